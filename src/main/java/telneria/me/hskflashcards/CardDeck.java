/*
 * A study session over a list of cards. drawNextCard removes a card from the remaining pile and
 * makes it current; applyReview then puts that card back into the pile at a position set by the
 * rating, or moves it to the reviewed list. The session is finished once the reviewed list holds
 * as many cards as were counted at construction, and the whole state can be saved to and restored
 * from a Parcel.
 */
package telneria.me.hskflashcards;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CardDeck implements Parcelable {
    private Card currentCard;
    private final int sampleSize = 12;
    private static Random random = new Random();
    private List<Card> remainingCards;
    private List<Card> reviewedCards;
    private int totalCount;


    /**
     * Fields are read in writeToParcel's order; the readValue and writeValue pair also carries a
     * null current card.
     */
    private CardDeck(Parcel p) {
        totalCount = p.readInt();
        currentCard = (Card) p.readValue(getClass().getClassLoader());
        remainingCards = p.createTypedArrayList(Card.CREATOR);
        reviewedCards = p.createTypedArrayList(Card.CREATOR);
    }

    /**
     * The given list itself becomes the remaining pile, so each draw removes from that list.
     */
    public CardDeck(List<Card> cards) {
        remainingCards = cards;
        reviewedCards = new ArrayList<Card>();
        this.totalCount = cards.size();
    }

    public void applyReview(ReviewStatus reviewStatus) {
        int cardCount = remainingCards.size();
        switch (reviewStatus) {
            case CRITICAL_NEEDS_REVIEW:
                // cardCount excludes the current card, which was removed when it was drawn. With
                // 40 remaining it goes back at index 8, inside the next draw window of indices 0
                // to 9.
                int earlyReviewIndex = (int) (cardCount * 0.2);
                remainingCards.add(earlyReviewIndex, currentCard);
                break;
            case SOMEWHAT_NEEDS_REVIEW:
                // With 40 remaining this gives index 22, past the draw window, so the cards ahead
                // of it are seen first.
                int adequateReviewIndex = (int) (cardCount * 0.55);
                remainingCards.add(adequateReviewIndex, currentCard);
                break;
            case NO_REVIEW:
                reviewedCards.add(currentCard);
                break;
            default:
                break;
        }
    }

    public boolean isFinished() {
        return reviewedCards.size() == totalCount;
    }

    public Card drawNextCard() {
        Card nextDraw;
        if (isFinished()) {
            nextDraw = null;
        } else {
            // A pile of 12 or more is drawn only from its first quarter, e.g. 40 cards give
            // indices 0 to 9; a smaller pile is drawn from the whole list.
            int upperRange = remainingCards.size() < sampleSize ? remainingCards.size() : remainingCards.size() / 4;
            int drawIndex = random.nextInt(upperRange);
            nextDraw = remainingCards.get(drawIndex);
            remainingCards.remove(drawIndex);
            currentCard = nextDraw;
        }

        return nextDraw;
    }

    public int getReviewedCount() {
        return reviewedCards.size();
    }

    public int getTotalCount() {
        return totalCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Card getCurrentCard() {
        return currentCard;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeInt(totalCount);
        dest.writeValue(currentCard);
        dest.writeTypedList(remainingCards);
        dest.writeTypedList(reviewedCards);
    }

    public static final Parcelable.Creator<CardDeck> CREATOR = new Creator<CardDeck>() {
        @Override
        public CardDeck createFromParcel(Parcel source) {
            return new CardDeck(source);
        }

        @Override
        public CardDeck[] newArray(int size) {
            return new CardDeck[size];
        }
    };
}
