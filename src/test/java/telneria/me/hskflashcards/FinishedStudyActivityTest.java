/*
 * Starts the finished screen with level 6 and lower levels on, and checks that both of its buttons
 * pass that choice on unchanged.
 */
package telneria.me.hskflashcards;

import android.content.Intent;

import com.wdy.hskcy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The finished-screen job: both ways on keep the level choice. */
@RunWith(RobolectricTestRunner.class)
public class FinishedStudyActivityTest {
    @Test
    public void studyAgainAndChangeLevelHandTheLevelOn() {
        Intent start = Screens.withLevel(FinishedStudyActivity.class, 6, true);
        FinishedStudyActivity finished = Robolectric.buildActivity(FinishedStudyActivity.class, start).setup().get();

        // Each click must open the next screen with the same level and flag it was given.
        Screens.clickOpensWithLevel(finished, R.string.study_again, FlashStudyActivity.class, 6, true);
        Screens.clickOpensWithLevel(finished, R.string.change_level, ConfigActivity.class, 6, true);
    }
}
