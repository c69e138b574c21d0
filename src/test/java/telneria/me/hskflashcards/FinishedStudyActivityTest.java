package telneria.me.hskflashcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

        Screens.click(finished, R.string.study_again);
        Intent study = Screens.started(finished, FlashStudyActivity.class);
        assertEquals(6, study.getIntExtra("selectedLevel", 0));
        assertTrue(study.getBooleanExtra("includeLower", false));

        Screens.click(finished, R.string.change_level);
        Intent config = Screens.started(finished, ConfigActivity.class);
        assertEquals(6, config.getIntExtra("selectedLevel", 0));
        assertTrue(config.getBooleanExtra("includeLower", false));
    }
}
