/*
 * Holds the display values for one feed entry: the entry itself, plus media, text, album name and
 * id, actor, avatar, aspect ratio, formatted text and thumbnail URL filled in through setters.
 * Most accessors simply return what was set. The text gets a trailing period, and the age label is
 * computed on first read and then cached. There is no change notification, so readers see whatever
 * was last set.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import android.text.SpannableStringBuilder;

import co.ixletro.model.FeedEntry;
import co.ixletro.model.Media;
import co.ixletro.model.User;
import co.ixletro.utils.DateUtils;

import java.util.List;

public class FeedEntryViewModel {

    private FeedEntry mEntry;
    private List<Media> mMediaList;
    private String mText;
    private String mAge;
    private String mAlbumName;
    private String mAlbumId;
    private float mAspectRatio;
    private SpannableStringBuilder mFormattedText;
    private User mActorUser;
    /**
     * Kept as Object, so the caller decides what kind of avatar value is stored and read back.
     */
    private Object mAuthorProfileAvatar;
    private int mThumbHeight;
    private int mThumbWidth;
    private String mThumbFetchUrl;

    public FeedEntryViewModel(FeedEntry entry) {
        mEntry = entry;
    }

    public FeedEntry getEntry() {
        return mEntry;
    }

    public List<Media> getMediaList() {
        return mMediaList;
    }

    public void setMediaList(List<Media> mediaList) {
        mMediaList = mediaList;
    }

    public String getText() {
        return mText;
    }

    /**
     * Appends a period unless one is already there: "Shared" becomes "Shared." while "Done." stays
     * as is. Requires non-null text, since endsWith is called on it.
     */
    public void setText(String text) {
        mText = text;
        if (!mText.endsWith("."))
            mText += ".";
    }

    /**
     * The label is computed once from the entry's creation time and cached, so it does not advance
     * as time passes.
     */
    public String getAge() {
        if (mAge == null)
            computeAgeString();
        return mAge;
    }

    /**
     * Integer division truncates within each bucket. Under 60 seconds, DateUtils formats the time;
     * 3599 seconds gives "59m", 7200 gives "2h" and 90000 gives "1d". Formatting uses the default
     * locale.
     */
    private void computeAgeString() {
        long dateDiff = DateUtils.getAgeInSeconds(mEntry.getCreatedAt());

        if (dateDiff < 60) {
            mAge = DateUtils.getFormatedTime(mEntry.getCreatedAt());
        } else if (dateDiff < 3600) {
            mAge = String.format("%dm", dateDiff / 60);
        } else if (dateDiff < 86400) {
            mAge = String.format("%dh", dateDiff / 3600);
        } else {
            mAge = String.format("%dd", dateDiff / 86400);
        }
    }

    public void setAlbumName(String albumName) {
        mAlbumName = albumName;
    }

    public String getAlbumName() {
        return mAlbumName;
    }

    public void setActor(User user) {
        mActorUser = user;
    }

    public String getAlbumId() {
        return mAlbumId;
    }

    public void setAlbumId(String albumId) {
        mAlbumId = albumId;
    }

    public User getActor() {
        return mActorUser;
    }

    public float getAspectRatio() {
        return mAspectRatio;
    }

    public void setAspectRatio(float aspectRatio) {
        mAspectRatio = aspectRatio;
    }

    public void setFormattedText(SpannableStringBuilder formattedText) {
        mFormattedText = formattedText;
    }

    public SpannableStringBuilder getFormattedText() {
        return mFormattedText;
    }

    public Object getAuthorProfileAvatar() {
        return mAuthorProfileAvatar;
    }

    public void setAuthorProfileAvatar(Object profileAvatarUri) {
        mAuthorProfileAvatar = profileAvatarUri;
    }

    public String getThumbFetchUrl() {
        return mThumbFetchUrl;
    }

    public void setThumbFetchUrl(String thumbFetchUrl) {
        mThumbFetchUrl = thumbFetchUrl;
    }
}
