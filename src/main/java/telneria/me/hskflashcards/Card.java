/*
 * A flashcard holding a phrase, its pinyin and its definition, which can be written to and rebuilt
 * from an Android Parcel so a deck's cards can be saved into a Bundle. Each constructed card takes
 * its id from a shared static counter, while a card rebuilt from a parcel keeps its saved id and
 * leaves the counter alone.
 */
package telneria.me.hskflashcards;

import android.os.Parcel;
import android.os.Parcelable;

public class Card implements Parcelable {
    private int id;
    private static int instanceCount = 0;
    private String phrase;
    private String definition;
    private String pinyin;

    /**
     * Fields are read in the order writeToParcel writes them (id, definition, phrase, pinyin);
     * changing only one of the two orders mixes up the fields.
     */
    private Card(Parcel p) {
        id = p.readInt();
        definition = p.readString();
        phrase = p.readString();
        pinyin = p.readString();
    }

    public Card(String definition, String phrase, String pinyin) {
        this.phrase = phrase;
        this.definition = definition;
        this.pinyin = pinyin;
        // The counter is incremented before it is assigned, so the first card built gets id 1.
        instanceCount++;
        this.id = instanceCount;
    }

    public String getDefinition() {
        return definition;
    }

    public String getPhrase() {
        return phrase;
    }

    public String getPinyin() {
        return pinyin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeInt(id);
        dest.writeString(definition);
        dest.writeString(phrase);
        dest.writeString(pinyin);
    }

    public static final Parcelable.Creator<Card> CREATOR = new Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel source) {
            return new Card(source);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };
}
