/*
 * Wraps a ThirdPartyAlbum for data-bound list rows, deriving button visibility, a status string
 * resource and a title from the album's state and folder name. Equality and hashCode go by folder
 * id alone. customHashCode adds the state's ordinal so a list can see that an equal album has
 * changed state. The static setImageUrl helper loads the album thumbnail into an ImageView with
 * Glide.
 */
package co.ixletro.joyapp.fragments.viewmodels.upload;

import android.widget.ImageView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import co.ixletro.joyapp.R;
import co.ixletro.services.album_creation.model.ThirdPartyAlbum;
import co.ixletro.utils.StringUtils;

import com.bumptech.glide.Glide;

public class ThirdPartyAlbumViewModel extends BaseObservable  implements CustomHashCode {
    ThirdPartyAlbum mAlbum;

    public ThirdPartyAlbumViewModel(ThirdPartyAlbum album) {
        this.mAlbum = album;
    }

    @Bindable
    public boolean getShowRetryButton() {
        return mAlbum.getState()  == ThirdPartyAlbum.State.FAILED;
    }

    @Bindable
    public boolean getShowCancelButton() {
        // Cancel shows in every state except COMPLETED, including FAILED, so a failed row shows
        // both retry and cancel.
        return mAlbum.getState()  != ThirdPartyAlbum.State.COMPLETED;
    }

    @Bindable
    public int getStatusResId() {
        // CREATED and CREATING share one message. A null state makes this switch throw
        // NullPointerException.
        switch (mAlbum.getState()) {
            case CREATED:
            case CREATING:
                return R.string.creating_album_message;
            case ADDING:
                return R.string.adding_album_message;
            case FETCHING:
                return R.string.fetching_album_message;
            case COMPLETED:
                return R.string.state_completed;
            case FAILED:
                return R.string.state_failed_album;
            case EMPTY:
                return R.string.state_empty_album;
            case PENDING:
                return R.string.state_pending_album;
        }
        // Reached only for a state that has no case above.
        return R.string.empty;
    }


    /*
    *Row binding methods
     */
    public static void setImageUrl(ImageView view, ThirdPartyAlbumViewModel album) {
        Glide.with(view.getContext())
                .load(album.getAlbum().getThumbnail())
                .into(view);
    }

    public ThirdPartyAlbum getAlbum() {
        return mAlbum;
    }

    @Bindable
    public String getTitle() {
        return mAlbum.getFolderName();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof ThirdPartyAlbumViewModel) {
            ThirdPartyAlbumViewModel vm = (ThirdPartyAlbumViewModel) obj;
            // Only folder ids are compared; the album's state, name and thumbnail play no part in
            // equality.
            return StringUtils.safeCompareStrings(vm.getAlbum().getFolderId(), getAlbum().getFolderId());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Keys on folder id alone, like equals; a null folder id hashes to 0.
        return getAlbum().getFolderId() != null ? getAlbum().getFolderId().hashCode() : 0;
    }

    @Override
    public int customHashCode() {
        // Example: a folder id hashing to 500 with a state of ordinal 2 gives 502, and the same
        // album at ordinal 3 gives 503, so the value changes while equals still holds.
        return hashCode() + mAlbum.getState().ordinal();

    }
}
