/*
 * Checks the deck's rules: where each review rating sends the current card, when the deck is
 * finished, which cards a draw from a large deck can give, and that a parcelled deck restores its
 * counts, current card and card order.
 */
package telneria.me.hskflashcards;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The rules by which a deck requeues, retires and draws its cards. */
@RunWith(RobolectricTestRunner.class)
public class CardDeckTest {
    /**
     * Makes count cards whose texts all carry their index, so no two cards are equal; a count of 0
     * gives an empty list.
     */
    private static List<Card> cards(int count) {
        List<Card> cards = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            cards.add(new Card("definition " + i, "phrase " + i, "pinyin " + i));
        }
        return cards;
    }

    @Test
    public void ratingsRequeueOrRetireTheCard() {
        // The assertions below read this list after each review, so they hold only while the deck
        // works on the very list it was given.
        List<Card> remaining = cards(11);
        CardDeck deck = new CardDeck(remaining);

        // With 11 cards, a critical rating puts the drawn card back at index 2, a somewhat rating
        // puts it at index 5, and only a known rating removes it and adds to the reviewed count.
        Card critical = deck.drawNextCard();
        deck.applyReview(ReviewStatus.CRITICAL_NEEDS_REVIEW);
        assertSame(critical, remaining.get(2));

        Card somewhat = deck.drawNextCard();
        deck.applyReview(ReviewStatus.SOMEWHAT_NEEDS_REVIEW);
        assertSame(somewhat, remaining.get(5));

        Card known = deck.drawNextCard();
        deck.applyReview(ReviewStatus.NO_REVIEW);
        assertFalse(remaining.contains(known));
        assertEquals(1, deck.getReviewedCount());
    }

    @Test
    public void finishesOnlyWhenEveryCardIsKnown() {
        CardDeck deck = new CardDeck(cards(3));
        deck.drawNextCard();
        deck.applyReview(ReviewStatus.CRITICAL_NEEDS_REVIEW);
        // The critically rated card stays in the deck, so all three cards still need a known
        // rating before the deck finishes; after that a draw gives null.
        for (int i = 0; i < 3; i++) {
            assertFalse(deck.isFinished());
            deck.drawNextCard();
            deck.applyReview(ReviewStatus.NO_REVIEW);
        }
        assertTrue(deck.isFinished());
        assertNull(deck.drawNextCard());
    }

    @Test
    public void atTwelveOrMoreTheDrawComesFromTheFirstQuarter() {
        // Repeated over 100 fresh decks, so a draw outside indexes 0 to 2, the first quarter of
        // 12, has many chances to show.
        for (int i = 0; i < 100; i++) {
            List<Card> remaining = cards(12);
            // Copied, since a subList view stops being usable once its backing list changes
            // structurally.
            List<Card> firstQuarter = new ArrayList<>(remaining.subList(0, 3));
            assertTrue(firstQuarter.contains(new CardDeck(remaining).drawNextCard()));
        }
    }

    @Test
    public void parcelledDeckComesBackWhole() {
        CardDeck deck = new CardDeck(cards(5));
        deck.drawNextCard();
        deck.applyReview(ReviewStatus.NO_REVIEW);
        Card current = deck.drawNextCard();

        Parcel parcel = Parcel.obtain();
        deck.writeToParcel(parcel, 0);
        // Rewinds so the copy is read from the first byte written.
        parcel.setDataPosition(0);
        CardDeck copy = CardDeck.CREATOR.createFromParcel(parcel);

        assertEquals(5, copy.getTotalCount());
        assertEquals(1, copy.getReviewedCount());
        assertEquals(current.getPhrase(), copy.getCurrentCard().getPhrase());
        Parcel again = Parcel.obtain();
        copy.writeToParcel(again, 0);
        // Equal bytes from the copy show that card order survived, not just the counts.
        assertArrayEquals("the remaining and retired cards keep their order", parcel.marshall(), again.marshall());
        again.recycle();
        parcel.recycle();
    }
}
