/*
 * Immutable carrier of a suggestion's title and cover, both fixed in the constructor and possibly
 * null.
 */
package co.ixletro.joyapp.services.events.system;

/**
 * Asks MainActivity to start creating an album from a suggestion, with its title and cover.
 * Posted sticky.
 */
public class CreateFromSuggestionEvent {

    private final String mTitle;
    private final String mCover;

    public CreateFromSuggestionEvent(String title, String cover) {
        mTitle = title;
        mCover = cover;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getCover() {
        return mCover;
    }
}
