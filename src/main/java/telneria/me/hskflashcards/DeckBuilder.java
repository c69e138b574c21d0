/*
 * Collects cards from one or more XML streams into a single list and wraps that list in a
 * CardDeck. parseStream walks each document with a pull parser, keeping the text of the latest
 * phrase, definition and pinyin elements and adding a Card each time a card element closes.
 * Repeated calls append to the same list.
 */
package telneria.me.hskflashcards;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

class DeckBuilder {
    private ArrayList<Card> cards;

    public DeckBuilder() {
        cards = new ArrayList<>();
    }

    public CardDeck build() {
        return new CardDeck(cards);
    }

    public void parseStream(InputStream resourceStream) {
        try{
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xmlPullParser = factory.newPullParser();
            xmlPullParser.setInput(new InputStreamReader(resourceStream));
            // These values are not reset after each card, so a card element missing a field takes
            // that field from the card before it.
            String phrase = null;
            String definition = null;
            String pinyin = null;
            int event = xmlPullParser.getEventType();

            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    String tag = xmlPullParser.getName();
                    switch (tag) {
                        case "phrase":
                            // This steps onto the element's content; for an empty element it lands
                            // on the end tag, where getText gives null.
                            xmlPullParser.next();
                            phrase = xmlPullParser.getText();
                            break;
                        case "definition":
                            xmlPullParser.next();
                            definition = xmlPullParser.getText();
                            break;
                        case "pinyin":
                            xmlPullParser.next();
                            pinyin = xmlPullParser.getText();
                            break;
                        default:
                            break;
                    }
                } else if (event == XmlPullParser.END_TAG && xmlPullParser.getName().equals("card")) {
                    Card card = new Card(definition, phrase, pinyin);
                    cards.add(card);
                }
                event = xmlPullParser.next();
            }
        }catch (Exception e){
            // Any read or parse error stops this stream, and the cards already added stay in the
            // list.
            System.err.println("Cannot read XML. More info:"+e.getLocalizedMessage());
        }
    }
}
