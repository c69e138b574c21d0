/*
 * Opens the menu with a chosen level and checks how the level is shown, that a missing choice
 * sends the user to level setup, and that both buttons pass the choice on.
 */
package telneria.me.hskflashcards;

import static org.junit.Assert.assertEquals;

import com.wdy.hskcy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The menu job: it shows the chosen level and hands it on. */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    private MenuActivity open(int level, boolean includeLower) {
        return Robolectric.buildActivity(MenuActivity.class, Screens.withLevel(MenuActivity.class, level, includeLower)).setup().get();
    }

    @Test
    public void showsTheLevelWithOrWithoutLowerLevels() {
        // With lower levels included the display shows a range from 1 to the level; without, the
        // level alone.
        MenuActivity range = open(4, true);
        assertEquals(range.getString(R.string.current_level_display) + "1 - 4", Screens.text(range, R.id.config_display));

        MenuActivity single = open(4, false);
        assertEquals(single.getString(R.string.current_level_display) + "4", Screens.text(single, R.id.config_display));
    }

    @Test
    public void withoutLevelOpensConfig() {
        // No level extras at all: the menu starts the config screen instead.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        Screens.started(menu, ConfigActivity.class);
    }

    @Test
    public void startAndChangeHandTheLevelOn() {
        MenuActivity menu = open(5, false);

        // Both buttons must pass level 5 and the off flag on unchanged.
        Screens.clickOpensWithLevel(menu, R.string.start_study, FlashStudyActivity.class, 5, false);
        Screens.clickOpensWithLevel(menu, R.string.change_level, ConfigActivity.class, 5, false);
    }
}
