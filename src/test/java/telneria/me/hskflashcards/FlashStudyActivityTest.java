/*
 * Runs the study screen against the shipped word lists: the status bar counts known cards over the
 * chosen levels' total, flip reveals the pinyin and definition of the shown phrase, rating each
 * card known ends on the finished screen, and recreation keeps progress and the revealed answer.
 */
package telneria.me.hskflashcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.wdy.hskcy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

/** The study job, and its survival of recreation. */
@RunWith(RobolectricTestRunner.class)
public class FlashStudyActivityTest {
    /**
     * setup() takes the screen through creation to resumed, as a launch would.
     */
    private static ActivityController<FlashStudyActivity> open(int level, boolean includeLower) {
        return Robolectric.buildActivity(FlashStudyActivity.class, Screens.withLevel(FlashStudyActivity.class, level, includeLower)).setup();
    }

    /**
     * The expected status text, built from the same format string the screen uses.
     */
    private static String status(FlashStudyActivity study, int known, int total) {
        return String.format(study.getString(R.string.completed_status), known, total);
    }

    @Test
    public void studiesOneDeckOfTheChosenLevelsUntilEveryCardIsKnown() throws IOException {
        // Level 2 alone counts only level 2's cards; with lower levels on, levels 1 and 2 are
        // summed.
        FlashStudyActivity single = open(2, false).get();
        assertEquals(status(single, 0, Screens.cardCount(single, 2)), Screens.text(single, R.id.stats_bar));

        FlashStudyActivity study = open(2, true).get();
        int total = Screens.cardCount(study, 1) + Screens.cardCount(study, 2);
        assertEquals(status(study, 0, total), Screens.text(study, R.id.stats_bar));

        String phrase = Screens.text(study, R.id.characterView);
        Screens.click(study, R.string.flip);
        String lists = Screens.wordList(study, 1) + Screens.wordList(study, 2);
        // Finds the shown phrase in the raw lists and cuts out its card element, up to its closing
        // tag, to check the revealed answer against.
        String card = lists.substring(lists.indexOf("<phrase>" + phrase + "</phrase>"));
        card = card.substring(0, card.indexOf("</card>"));
        assertEquals(phrase, Screens.text(study, R.id.characterView));
        assertTrue(card.contains("<pinyin>" + Screens.text(study, R.id.pinyinView) + "</pinyin>"));
        assertTrue(card.contains("<definition>" + Screens.text(study, R.id.definitionView) + "</definition>"));

        // The first card was flipped above; each pass rates the current card known, checks the
        // count rose by one, then flips the next card, stopping one short of the total.
        for (int known = 1; known < total; known++) {
            Screens.click(study, R.string.no_review);
            assertEquals(status(study, known, total), Screens.text(study, R.id.stats_bar));
            Screens.click(study, R.string.flip);
        }
        // Rating the last card known opens the finished screen with the chosen level and flag.
        Screens.clickOpensWithLevel(study, R.string.no_review, FinishedStudyActivity.class, 2, true);
        assertTrue("the finished deck's screen must not be returned to", study.isFinishing());
    }

    @Test
    public void recreationKeepsTheDeckTheCardAndTheRevealedAnswer() throws IOException {
        ActivityController<FlashStudyActivity> controller = open(1, false);
        FlashStudyActivity study = controller.get();
        int total = Screens.cardCount(study, 1);
        // Flip, rate known, flip again: one card counted and the second card's answer showing
        // before recreation.
        Screens.click(study, R.string.flip);
        Screens.click(study, R.string.no_review);
        Screens.click(study, R.string.flip);
        String phrase = Screens.text(study, R.id.characterView);
        String pinyin = Screens.text(study, R.id.pinyinView);

        FlashStudyActivity recreated = controller.recreate().get();
        assertEquals(status(recreated, 1, total), Screens.text(recreated, R.id.stats_bar));
        assertEquals(phrase, Screens.text(recreated, R.id.characterView));
        // Checked first so a missing pinyin view fails as an assertion rather than a null
        // dereference in the text helper.
        assertNotNull(recreated.findViewById(R.id.pinyinView));
        assertEquals(pinyin, Screens.text(recreated, R.id.pinyinView));
    }
}
