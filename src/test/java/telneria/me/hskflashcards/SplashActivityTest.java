package telneria.me.hskflashcards;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The launch job: the launcher SplashActivity goes on to the menu when no splash ad comes. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void launchGoesOnToMenuAndSwallowsBack() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Back is consumed while the splash shows, so the user cannot leave before the menu opens.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        // The ad stub reports its failed fetch through a post to the main looper, which runs only
        // when the looper is idled.
        ShadowLooper.idleMainLooper();
        Screens.started(splash, MenuActivity.class);
        assertTrue(splash.isFinishing());
    }
}
