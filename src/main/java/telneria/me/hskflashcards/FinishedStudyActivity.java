/*
 * Completion screen that keeps the extras it was started with and passes them on, when present, to
 * ConfigActivity to choose a new study or to FlashStudyActivity to study the same selection again.
 */
package telneria.me.hskflashcards;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.wdy.hskcy.R;

public class FinishedStudyActivity extends AppCompatActivity {
    private Bundle studyExtras;

    public void configStudy_onClick(View view) {
        Intent intent = new Intent(this, ConfigActivity.class);

        if (studyExtras != null) {
            intent.putExtras(studyExtras);
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flashstudy_complete);
        // The extras are read once here and reused by both buttons; with null extras the next
        // screen starts without any.
        studyExtras = getIntent().getExtras();
    }

    public void studyAgain_onClick(View view) {
        Intent intent = new Intent(this, FlashStudyActivity.class);

        if (studyExtras != null) {
            intent.putExtras(studyExtras);
        }

        startActivity(intent);
    }
}
