/*
 * Feeds small XML word lists to the deck builder and checks the deck it builds: cards from several
 * streams are joined into one deck, and a stream cut off mid-card keeps the cards completed before
 * the break.
 */
package telneria.me.hskflashcards;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** How word lists become one deck. */
@RunWith(RobolectricTestRunner.class)
public class DeckBuilderTest {
    private static ByteArrayInputStream xml(String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Text is pasted in without escaping, so arguments must hold no XML markup characters.
     */
    private static String card(String phrase, String pinyin, String definition) {
        return "<card><phrase>" + phrase + "</phrase><pinyin>" + pinyin + "</pinyin><definition>" + definition + "</definition></card>";
    }

    @Test
    public void collectsCardsAcrossStreams() {
        DeckBuilder builder = new DeckBuilder();
        builder.parseStream(xml("<cards>" + card("爱", "ài", "to love") + card("茶", "chá", "tea") + "</cards>"));
        // A second stream adds to the cards already read rather than replacing them.
        builder.parseStream(xml("<cards>" + card("咖啡", "kāfēi", "coffee") + "</cards>"));

        CardDeck deck = builder.build();
        assertEquals(3, deck.getTotalCount());
        Set<String> drawn = new HashSet<>();
        // Rating every card as known retires it, so each card is drawn once and the loop ends when
        // a draw gives null.
        for (Card card = deck.drawNextCard(); card != null; card = deck.drawNextCard()) {
            drawn.add(card.getPhrase() + " " + card.getPinyin() + " " + card.getDefinition());
            deck.applyReview(ReviewStatus.NO_REVIEW);
        }
        // Compared as a set because the draw order is not fixed.
        assertEquals(new HashSet<>(Arrays.asList("爱 ài to love", "茶 chá tea", "咖啡 kāfēi coffee")), drawn);
    }

    @Test
    public void brokenXmlKeepsTheCardsReadBeforeTheFault() {
        DeckBuilder builder = new DeckBuilder();
        // The second card breaks off inside its phrase tag, so only the first card is complete.
        builder.parseStream(xml("<cards>" + card("猫", "māo", "cat") + "<card><phrase>水</phr"));

        CardDeck deck = builder.build();
        assertEquals(1, deck.getTotalCount());
        assertEquals("猫", deck.drawNextCard().getPhrase());
    }
}
