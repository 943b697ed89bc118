/*
 * Wraps one word as a content tag, readable through getWord.
 */
package co.ixletro.joyapp.suggestions.model;

public class ContentTag {
    String mWord;
    int mFrequency;

    public ContentTag(final String word) {
        mWord = word;
    }

    public String getWord() {
        return mWord;
    }
}
