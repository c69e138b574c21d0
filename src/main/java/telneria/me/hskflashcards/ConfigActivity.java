/*
 * Lets the user pick a level from a radio group and choose whether to include lower levels, then
 * opens MenuActivity with the choice in the extras "selectedLevel" and "includeLower". Incoming
 * extras that hold both keys pre-select the previous choice; otherwise the first button is
 * checked. A change listener hides the include-lower box while level 1 is checked, and the screen
 * also loads a banner ad and an interstitial.
 */
package telneria.me.hskflashcards;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.wdy.hskcy.R;

public class ConfigActivity extends AppCompatActivity {
    private AdView adView;
    private InterstitialAd interstitialAd;

    private void restoreSelection() {
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.hskGroup);
        CheckBox includeLowerButton = (CheckBox) findViewById(R.id.includeLowerCards);

        RadioButton levelButton;
        boolean includeLower;

        Intent intent = getIntent();
        Bundle data = intent != null ? intent.getExtras() : null;

        // Both keys are needed to restore; anything less falls back to the first level with lower
        // levels off.
        if (data == null || data.isEmpty() || !data.containsKey("selectedLevel") || !data.containsKey("includeLower")) {
            levelButton = (RadioButton) radioGroup.getChildAt(0);
            includeLower = false;
        } else {
            int selectedLevel = data.getInt("selectedLevel");
            // Each level maps to the child one position below it, e.g. level 3 checks child index
            // 2.
            levelButton = (RadioButton) radioGroup.getChildAt(selectedLevel - 1);
            includeLower = data.getBoolean("includeLower");
        }

        // Checking here fires the change listener attached in onCreate, so the include-lower box
        // visibility matches the restored level.
        radioGroup.check(levelButton.getId());
        includeLowerButton.setChecked(includeLower);
    }

    private void openMenuWithSelection() {
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.hskGroup);
        RadioButton levelButton = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());
        // The level is the second space-separated word of the checked button's label, so a label
        // such as "HSK 4" gives 4.
        String preferredLevelName = levelButton.getText().toString().split(" ")[1];
        int preferredLevel = Integer.parseInt(preferredLevelName);

        CheckBox includeLowerButton = (CheckBox) findViewById(R.id.includeLowerCards);


        boolean includeLowerCards;
        // Level 1 has no lower levels, so the hidden checkbox's state is ignored and false is
        // sent.
        if (preferredLevel == 1) {
            includeLowerCards = false;
        } else {
            includeLowerCards = includeLowerButton.isChecked();
        }
        Intent intent = new Intent(this, MenuActivity.class);
        Bundle data = new Bundle();

        data.putBoolean("includeLower", includeLowerCards);
        data.putInt("selectedLevel", preferredLevel);

        intent.putExtras(data);

        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config);

        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.hskGroup);
        // The group is cleared before the listener is attached, so the listener is never called
        // here with the -1 id a cleared group reports, which findViewById could not resolve.
        radioGroup.clearCheck();
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) findViewById(checkedId);
                String levelName = radioButton.getText().toString();
                int selectedLevel = Integer.parseInt(levelName.split(" ")[1]);

                CheckBox includeLowerCards = (CheckBox) findViewById(R.id.includeLowerCards);
                if (selectedLevel == 1) {
                    includeLowerCards.setVisibility(View.INVISIBLE);
                } else {
                    includeLowerCards.setVisibility(View.VISIBLE);
                }
            }
        });

        restoreSelection();
        adView = (AdView) findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialRequest);
        interstitialAd.show();
    }

    public void submitButton_onClick(View view) {
        openMenuWithSelection();
        interstitialAd.show();
    }
}
