/*
 * Splash screen that calls fetchSplashAd with its container and skip view, then opens MenuActivity
 * and finishes itself. The readyToJump flag makes the jump wait for two events, a resume and the
 * ad-closed callback, in either order; onPause disarms it whenever the screen is left. A failed ad
 * load skips the flag and opens the menu at once.
 */
package telneria.me.hskflashcards;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wdy.hskcy.R;

public class SplashActivity extends Activity implements com.qq.e.ads.b.b {

    public boolean readyToJump = false;

    /**
     * The first call only arms the flag; a second call with no pause in between opens the menu and
     * finishes.
     */
    private void jumpToMenu() {
        if (readyToJump) {
            Intent intent = new Intent(this, MenuActivity.class);
            startActivity(intent);
            finish();
        } else {
            readyToJump = true;
        }
    }

    private com.qq.e.ads.b.a splashAd;
    private ViewGroup splashContainer;
    private TextView skipView;
    private ImageView splashHolder;

    private void fetchSplashAd(Activity activity, ViewGroup adContainer, View skipContainer, String appId, String posId, com.qq.e.ads.b.b adListener, int fetchDelay) {
        splashAd = new com.qq.e.ads.b.a(activity, adContainer, skipContainer, appId, posId, adListener, fetchDelay);
    }

    @Override
    public void a(int eCode) {
        // The failure path logs the error code and goes straight to the menu.
        Log.i("AD_DEMO", "LoadSplashADFail, eCode=" + eCode);
        /**
         * 拉取广告失败的情况。
         */
        startActivity(new Intent(SplashActivity.this, MenuActivity.class));
        finish();
    }

    @Override
    public void a() {
        // The shown ad has closed: the menu opens now, or on the next resume if the ad was clicked
        // away from.
        jumpToMenu();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        splashContainer = (ViewGroup) findViewById(R.id.splash_container);
        skipView = (TextView) findViewById(R.id.skip_view);
        splashHolder = (ImageView) findViewById(R.id.splash_holder);
        fetchSplashAd(this, splashContainer, skipView, "YOUR_APP_ID", "YOUR_SPLASH_POS_ID", this, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home presses are reported as handled, so the default back action does not leave
        // the splash.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        readyToJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first start the flag is false, so this only arms it. After a pause, a close callback
        // that arrived meanwhile has re-armed the flag, and the menu opens now.
        if (readyToJump) {
            jumpToMenu();
        }
        readyToJump = true;
    }
}
