/*
 * Runs a flashcard session. It builds a deck from the level XML assets named by the extras, shows
 * each drawn card's phrase, reveals the pinyin and definition on flip, and applies the user's
 * rating before drawing the next card. The deck, the reveal flag and the original extras are saved
 * in instance state, so a recreated activity resumes on the same card and side. When the deck
 * returns no card, the finished screen opens with the extras.
 */
package telneria.me.hskflashcards;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.wdy.hskcy.R;

import java.io.InputStream;

public class FlashStudyActivity extends AppCompatActivity {
    private DeckBuilder deckBuilder;
    private Card currentCard;
    private CardDeck deck;
    private Bundle studyExtras;
    private boolean answerRevealed;

    private void loadDeck() {
        int selectedLevel = studyExtras.getInt("selectedLevel");
        // With lower levels included the loop starts at 1, so level 3 loads HSK_1, HSK_2 and
        // HSK_3; otherwise only the selected level's file is read.
        int currentLevel = studyExtras.getBoolean("includeLower") ? 1 : selectedLevel;

        deckBuilder = new DeckBuilder();
        try {
            while (currentLevel <= selectedLevel) {
                String xmlPath = "hsk-xmls/HSK_" + currentLevel + ".xml";
                InputStream stream = getAssets().open(xmlPath);
                deckBuilder.parseStream(stream);
                stream.close();
                ++currentLevel;
            }
        } catch (Exception e) {
            // A file that fails to open ends the loop, yet the deck is still built from whatever
            // was parsed before it.
            System.err.println("Cannot load one or more XML files. More info: " + e.getMessage());
            e.printStackTrace();
        }
        deck = deckBuilder.build();
    }

    private void restoreState() {
        deck = studyExtras.getParcelable("cards");
        currentCard = deck.getCurrentCard();
        answerRevealed = studyExtras.getBoolean("revealed");
    }

    private void openFinishedScreen() {
        Intent intent = new Intent(this, FinishedStudyActivity.class);
        intent.putExtras(studyExtras);
        startActivity(intent);
    }

    private void updateStatsBar() {
        TextView statsBar = (TextView) findViewById(R.id.stats_bar);
        int reviewedCards = deck.getReviewedCount();
        int totalCards = deck.getTotalCount();
        statsBar.setText(String.format(getString(R.string.completed_status), reviewedCards, totalCards));
    }

    private void showQuestion() {
        // Each side of the card has its own layout, so views are looked up again after every
        // setContentView.
        setContentView(R.layout.activity_flashstudy);
        TextView phraseView = (TextView) findViewById(R.id.characterView);
        phraseView.setText(currentCard.getPhrase());
        updateStatsBar();
    }

    private void nextCard() {
        currentCard = deck.drawNextCard();
        answerRevealed = false;
        // A null card means every card was rated NO_REVIEW, so the session ends and its screen
        // closes, leaving no finished deck to return to.
        if (currentCard == null) {
            openFinishedScreen();
            finish();
        } else {
            showQuestion();
        }
    }

    private void showAnswer() {
        answerRevealed = true;
        setContentView(R.layout.activity_flashstudy_reveal);
        TextView pinyinView = (TextView) findViewById(R.id.pinyinView);
        TextView phraseView = (TextView) findViewById(R.id.characterView);
        TextView definitionView = (TextView) findViewById(R.id.definitionView);
        pinyinView.setText(currentCard.getPinyin());
        phraseView.setText(currentCard.getPhrase());
        definitionView.setText(currentCard.getDefinition());
        updateStatsBar();
    }

    public void flip_onClick(View view) {
        showAnswer();
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        setContentView(R.layout.activity_flashstudy);
        studyExtras = getIntent().getExtras();
        answerRevealed = false;

        if (savedState != null && savedState.containsKey("cards")) {
            // Saved state also holds the original extras, copied in onSaveInstanceState, so it can
            // fully replace them.
            studyExtras = savedState;
            restoreState();

            if (answerRevealed) {
                showAnswer();
            } else {
                showQuestion();
            }

        } else {
            loadDeck();
            nextCard();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The original extras are copied first so a restored activity still has the level keys;
        // "cards" and "revealed" are added after them and are later carried to the finished screen
        // too.
        outState.putAll(studyExtras);
        outState.putParcelable("cards", deck);
        outState.putBoolean("revealed", answerRevealed);
        super.onSaveInstanceState(outState);
    }

    public void submit_criticalNeedsReview(View view) {
        // The rating must come before nextCard, because applyReview places the deck's current card
        // and the next draw replaces it.
        deck.applyReview(ReviewStatus.CRITICAL_NEEDS_REVIEW);
        nextCard();
    }

    public void submit_noReview(View view) {
        deck.applyReview(ReviewStatus.NO_REVIEW);
        nextCard();
    }

    public void submit_somewhatNeedsReview(View view) {
        deck.applyReview(ReviewStatus.SOMEWHAT_NEEDS_REVIEW);
        nextCard();
    }
}
