/*
 * Home menu that shows the selected level range and starts either a study session or the
 * configuration screen, forwarding its extras to both. When the extras lack the level keys it
 * opens ConfigActivity on top and stays open beneath it. loadAd runs in both cases.
 */
package telneria.me.hskflashcards;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.wdy.hskcy.R;

public class MenuActivity extends AppCompatActivity {
    private Bundle extras;
    com.qq.e.ads.a.b interstitialAd;

    private com.qq.e.ads.a.b getInterstitialAd() {
        // The object is built once on first use and reused by later calls.
        if (interstitialAd == null) {
            interstitialAd = new com.qq.e.ads.a.b(this, "YOUR_APP_ID", "YOUR_INTERSTITIAL_POS_ID");
        }
        return interstitialAd;
    }

    private void loadAd() {
        getInterstitialAd().a(new com.qq.e.ads.a.a() {
        });
        // This uses the field directly, which works only because getInterstitialAd has just set
        // it.
        interstitialAd.a();
    }

    private boolean hasLevelSelected() {
        // Both keys are required before showCurrentLevel reads them.
        return extras != null && !extras.isEmpty() && extras.containsKey("selectedLevel") && extras.containsKey("includeLower");
    }

    private void showCurrentLevel() {
        TextView display = (TextView) findViewById(R.id.config_display);
        String selectedLevel = Integer.toString(extras.getInt("selectedLevel"));

        boolean includeLower = extras.getBoolean("includeLower");

        // With lower levels included the range is shown from 1, e.g. level 4 shows "1 - 4";
        // otherwise it shows just "4".
        display.setText(getString(R.string.current_level_display) + (includeLower ? "1 - " + selectedLevel : selectedLevel));
    }


    public void changeStudy_onClick(View view) {
        Intent intent = new Intent(this, ConfigActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        extras = getIntent().getExtras();


        if (hasLevelSelected()) {
            showCurrentLevel();
        } else {
            Intent intent = new Intent(this, ConfigActivity.class);
            startActivity(intent);
        }
        loadAd();
    }

    public void startStudy_onClick(View view) {
        Intent intent = new Intent(this, FlashStudyActivity.class);

        if (extras != null) {
            intent.putExtras(extras);
        }

        startActivity(intent);
    }
}
