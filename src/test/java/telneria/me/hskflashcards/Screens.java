package telneria.me.hskflashcards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** Reads and works the screens as a learner does: by the words on them. */
final class Screens {
    private Screens() {
    }

    /** An intent for the screen with the level choice that ConfigActivity hands on. */
    static Intent withLevel(Class<? extends Activity> screen, int selectedLevel, boolean includeLower) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // These extra keys must match the ones the screens read, so renaming a key means changing
        // both sides.
        intent.putExtra("selectedLevel", selectedLevel);
        intent.putExtra("includeLower", includeLower);
        return intent;
    }

    /** Clicks the button that shows the given string, through its layout's onClick. */
    static void click(Activity activity, int textId) {
        String label = activity.getString(textId);
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the label, ignoring case, so
        // only a Button whose text is exactly the label is clicked.
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof Button && ((Button) view).getText().toString().equals(label)) {
                view.performClick();
                return;
            }
        }
        // Finding no exact match fails the test instead of silently clicking nothing.
        throw new AssertionError("No button " + label);
    }

    /** Clicks the button and checks that it opens the screen with the given level choice. */
    static void clickOpensWithLevel(Activity activity, int textId, Class<?> screen, int selectedLevel, boolean includeLower) {
        click(activity, textId);
        Intent intent = started(activity, screen);
        // The defaults are values that cannot pass: 0 is no level, and the opposite of
        // includeLower fails the check. A missing extra therefore fails the test.
        assertEquals(selectedLevel, intent.getIntExtra("selectedLevel", 0));
        assertEquals(includeLower, intent.getBooleanExtra("includeLower", !includeLower));
    }

    static String text(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    /** The next activity started from this one, checked to be of the given class. */
    static Intent started(Activity activity, Class<?> expected) {
        // getNextStartedActivity takes the intent off the queue, so each started activity can be
        // checked only once, in the order started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // A null intent means nothing was started.
        if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("Expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return intent;
    }

    /** The shipped word list of one HSK level. */
    static String wordList(Activity activity, int level) throws IOException {
        try (InputStream stream = activity.getAssets().open("hsk-xmls/HSK_" + level + ".xml")) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static int cardCount(Activity activity, int level) throws IOException {
        // With limit -1 the trailing empty parts are kept, so there is always one more part than
        // there are <card> tags. For example, "<card>a<card>b" gives 3 parts and 2 cards.
        return wordList(activity, level).split("<card>", -1).length - 1;
    }
}
