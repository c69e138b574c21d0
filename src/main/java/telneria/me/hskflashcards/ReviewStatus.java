/*
 * The three ratings CardDeck.applyReview uses to place a reviewed card.
 */
package telneria.me.hskflashcards;

enum ReviewStatus {
    CRITICAL_NEEDS_REVIEW,
    SOMEWHAT_NEEDS_REVIEW,
    NO_REVIEW
}
