/*
 * View model for one voice note in a data-binding layout. It exposes the note's download address,
 * the author's avatar and name, and a one-letter author initial shown only when there is no
 * avatar. The initial is computed once in the constructor, so a later change to the owner's name
 * is not reflected unless setUserInitial is called. Selection is a plain flag with no change
 * notification, and equality compares note ids through safeCompareStrings.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.model.VoiceNote;
import co.ixletro.utils.StringUtils;

public class VoiceNoteViewModel extends BaseObservable {
    private VoiceNote mVoiceNote;
    private String mUserInital;
    private boolean mSelected;

    public VoiceNoteViewModel(VoiceNote voiceNote) {
        // Injection runs before any field is set, and it needs the application instance to exist
        // already.
        JoyApplication.getInstance().getApplicationComponent().inject(this);
        mVoiceNote = voiceNote;
        // The sanitized name's first character becomes the initial; a null or empty result leaves
        // the initial null.
        String authorName = StringUtils.sanitizeString(getAuthorName());
        if (!TextUtils.isEmpty(authorName))
            mUserInital = String.valueOf(authorName.charAt(0));
    }

    public String getDownloadUri() {
        return mVoiceNote != null ? mVoiceNote.getDownloadUri() : null;
    }

    @Bindable
    public String getAuthorAvatarUrl() {
        return mVoiceNote != null && mVoiceNote.getOwner() != null ? mVoiceNote.getOwner().getAvatarUri() : null;
    }

    @Bindable
    public String getUserInital()
    {
        String avatarUrl = getAuthorAvatarUrl();
        // Example: with an avatar URL the initial is hidden as null; with no avatar and author
        // "Ann" it returns "A".
        return avatarUrl != null ? null : mUserInital;
    }

    public void setUserInitial(String userInitial) {
        mUserInital = userInitial;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public String getVoiceNoteId() {
        return mVoiceNote.getId();
    }

    public String getAuthorName() {
        return mVoiceNote != null && mVoiceNote.getOwner() != null ? mVoiceNote.getOwner().getName() : null;
    }

    public VoiceNote getVoiceNote() {
        return mVoiceNote;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;

        if (obj instanceof VoiceNoteViewModel) {
            VoiceNoteViewModel voiceNoteViewModel = (VoiceNoteViewModel)obj;
            return StringUtils.safeCompareStrings(voiceNoteViewModel.getVoiceNoteId(), getVoiceNoteId());
        }
        return false;
    }
}
