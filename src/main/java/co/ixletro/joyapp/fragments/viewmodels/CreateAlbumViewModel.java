/*
 * Holds the create-album form state in public fields, which the parcel wrapper reads and writes
 * directly. It recomputes isValid on demand and notifies bindings after each check.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel(analyze = CreateAlbumViewModel.class)
public class CreateAlbumViewModel extends BaseObservable {

    public boolean isSuggestion;
    public String createdAlbumId;
    public String suggestionId;

    public List<String> mEmails = new ArrayList<>();
    public boolean sharingPrivate = false;

    public boolean isValid = false;
    public String albumTitle;
    public String description;

    /**
     * Sets isValid to true only when albumTitle is non-empty, so null or "" gives false.
     * validateTitle applies the same rule, and both rebind every property through notifyChange.
     */
    public void validateModel() {
        isValid = true;

        if (TextUtils.isEmpty(albumTitle))
            isValid = false;

        notifyChange();
    }

    public void validateTitle() {
        isValid = true;

        if (TextUtils.isEmpty(albumTitle))
            isValid = false;

        notifyChange();
    }
}
