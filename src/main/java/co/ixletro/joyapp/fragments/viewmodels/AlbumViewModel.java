/*
 * Data-binding view model for one album that wraps an Album and a group id and tracks selection
 * and the current user's role. Its bindable getters for cover thumbnail, name, localized creation
 * date and description return null when there is no album. The constructor injects the EventBus
 * and reads the logged-in user from its sticky LoggedInState. Equality goes by album id.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import android.text.Spannable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.model.Album;
import co.ixletro.model.Media;
import co.ixletro.model.User;
import co.ixletro.services.events.sessionstate.LoggedInState;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

public class AlbumViewModel extends BaseObservable {

    enum LoggedInUserRole {OWNER, ADMIN, READ}

    @Inject
    EventBus mEventBus;
    private Album mAlbum;
    private Spannable renderedTitle;

    private boolean mSelected;
    private User mLoggedInUser;

    private String mGroupId;
    private LoggedInUserRole mCurrentUserRole;

    /**
     * Injection must come first, because mEventBus is null until the component fills it. If no
     * sticky LoggedInState has been posted, mLoggedInUser stays null.
     */
    public AlbumViewModel(Album album, String groupId) {
        JoyApplication.getInstance().getApplicationComponent().inject(this);
        this.mAlbum = album;
        this.mGroupId = groupId;
        LoggedInState loggedInState = mEventBus.getStickyEvent(LoggedInState.class);
        if (loggedInState != null)
            mLoggedInUser = loggedInState.getUser();
    }

    @Bindable
    public String getCoverUrl() {
        // An album gets its cover media with its first processed upload; until then it has none.
        return mAlbum != null && mAlbum.getCoverMedia() != null ? mAlbum.getCoverMedia().getThumbnailUri() : null;
    }

    @Bindable
    public String getTitle() {
        return mAlbum != null ? mAlbum.getName() : null;
    }

    @Bindable
    public String getCreatedAt() {
        if (mAlbum != null) {
            // Uses the default locale's long localized date style.
            return mAlbum.getCreatedAt().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG));
        } else {
            return null;
        }
    }

    @Bindable
    public String getDescription() {
        return mAlbum != null ? mAlbum.getDescription() : null;
    }

    @Bindable
    public String getSize() {
        // Always formats the same byte count. With si set, exp is 2, the prefix is M and 203000000
        // / 10^6 = 203, giving "203 MB".
        return humanReadableByteCount(203000000, true);
    }

    @Bindable
    public boolean isOwnedByLoggedInUser() {
        // A role that was never set is null, which counts as not owned.
        return mCurrentUserRole == LoggedInUserRole.ADMIN || mCurrentUserRole == LoggedInUserRole.OWNER;
    }

    @Bindable
    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        this.mSelected = selected;
        // data binding id of the "selected" property
        notifyPropertyChanged(22);
    }

    public Album getAlbum() {
        return mAlbum;
    }

    public void setAlbum(Album album) {
        this.mAlbum = album;
    }


    /**
     * Unlike the bindable getters, this and getCoverMedia need a non-null album.
     */
    public String getAlbumId() {
        return mAlbum.getId();
    }

    public Media getCoverMedia() {
        return mAlbum.getCoverMedia();
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        } else if (object instanceof AlbumViewModel) {
            AlbumViewModel oa = (AlbumViewModel) object;
            // Album ids compare without regard to case, and the other side's id must be non-null.
            return oa.getAlbumId().equalsIgnoreCase(this.getAlbumId());
        } else {
            return false;
        }
    }

    /**
     * Picks the largest power of the unit not above bytes. For 1536 with si false, unit is 1024,
     * exp = (int)(log 1536 / log 1024) = 1, the prefix is Ki, and 1.5 rounds half-up to "2 KiB".
     * Values under one unit, including zero and negatives, come back as plain bytes.
     */
    public static String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        // exp - 1 indexes the prefix letters, so exp 1 maps to k or K and the six letters reach
        // exponent 6.
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) +
                (si ? "" : "i");
        return String.format("%.0f %sB", bytes / Math.pow(unit, exp), pre);
    }

    public Spannable getRenderedTitle() {
        return renderedTitle;
    }

    public void setRenderedTitle(Spannable renderedTitle) {
        this.renderedTitle = renderedTitle;
    }

    public String getGroupId() {
        return mGroupId;
    }

    public void setGroupId(String groupId) {
        this.mGroupId = groupId;
    }

    public LoggedInUserRole getCurrentUserRole() {
        return mCurrentUserRole;
    }

    public void setCurrentUserRole(LoggedInUserRole currentUserRole) {
        this.mCurrentUserRole = currentUserRole;
    }
}
