/*
 * Drives the level-choosing screen through its radio group of levels and its include-lower-levels
 * box, starting it with or without level extras and checking what Save hands to the menu. Levels
 * count from 1 while the group's children count from 0, so level 3 is child 2.
 */
package telneria.me.hskflashcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import com.wdy.hskcy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The choose-a-level job. */
@RunWith(RobolectricTestRunner.class)
public class ConfigActivityTest {
    @Test
    public void withoutExtrasFirstLevelIsCheckedAndLowerLevelsHidden() {
        // Started with no level extras, the screen falls back to level 1, where the include-lower
        // box is hidden.
        ConfigActivity config = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        RadioGroup levels = (RadioGroup) config.findViewById(R.id.hskGroup);
        CheckBox includeLower = (CheckBox) config.findViewById(R.id.includeLowerCards);

        assertEquals(levels.getChildAt(0).getId(), levels.getCheckedRadioButtonId());
        assertEquals(View.INVISIBLE, includeLower.getVisibility());
    }

    @Test
    public void restoresGivenLevelAndSubmitsItToTheMenu() {
        // Level 3 with lower levels included must come back as the third radio button checked and
        // the box shown and ticked.
        Intent start = Screens.withLevel(ConfigActivity.class, 3, true);
        ConfigActivity config = Robolectric.buildActivity(ConfigActivity.class, start).setup().get();
        RadioGroup levels = (RadioGroup) config.findViewById(R.id.hskGroup);
        CheckBox includeLower = (CheckBox) config.findViewById(R.id.includeLowerCards);

        assertEquals(levels.getChildAt(2).getId(), levels.getCheckedRadioButtonId());
        assertTrue(includeLower.isChecked());
        assertEquals(View.VISIBLE, includeLower.getVisibility());

        // Save must open the menu with exactly the restored choice; a missing extra fails, since
        // the check's default is the opposite value.
        Screens.clickOpensWithLevel(config, R.string.save, MenuActivity.class, 3, true);
    }

    @Test
    public void firstLevelAlwaysSendsNoLowerLevels() {
        Intent start = Screens.withLevel(ConfigActivity.class, 2, true);
        ConfigActivity config = Robolectric.buildActivity(ConfigActivity.class, start).setup().get();
        RadioGroup levels = (RadioGroup) config.findViewById(R.id.hskGroup);
        // Choosing level 1 by hand after starting with level 2 and lower levels on.
        levels.check(levels.getChildAt(0).getId());

        // Level 1 has no lower levels, so includeLower must be sent as false even though the
        // screen started with true.
        Screens.clickOpensWithLevel(config, R.string.save, MenuActivity.class, 1, false);
    }
}
