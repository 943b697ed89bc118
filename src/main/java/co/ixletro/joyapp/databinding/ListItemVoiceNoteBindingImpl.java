/*
 * Binds the voice note row's initial text to a VoiceNoteViewModel and keeps it current.
 * setVoiceNote registers the model in observed slot 0, so property changes the model reports come
 * back through onFieldChange. Both setVoiceNote and onFieldChange set bits in mDirtyFlags and lead
 * to a rebind. executeBindings then takes and clears those bits under the lock before reading
 * getUserInital. The avatar image is only found by id and is never bound.
 */
package co.ixletro.joyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;

public class ListItemVoiceNoteBindingImpl extends ListItemVoiceNoteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the avatar is found by id, at slot 2. Slot 1 is textUserInitial, found by its
        // binding tag because it carries an expression.
        sViewsWithIds.put(R.id.image_avatar, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ListItemVoiceNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemVoiceNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which updateRegistration uses for the voice note
        // model.
        super(bindingComponent, root, 1
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (co.ixletro.views.JoyTextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textUserInitial.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full rebind. It lies inside the 0x7 mask that executeBindings
                // tests, so the text is applied even before a model is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 33, the voiceNote variable, is accepted. Any other id returns false.
        boolean variableSet = true;
        // variable id 33: voiceNote
        if (33 == variableId) {
            setVoiceNote((co.ixletro.joyapp.fragments.viewmodels.VoiceNoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVoiceNote(@Nullable co.ixletro.joyapp.fragments.viewmodels.VoiceNoteViewModel VoiceNote) {
        // Registering before the field is assigned moves the slot 0 listener from the old model to
        // the new one. A null model leaves the slot with no listener.
        updateRegistration(0, VoiceNote);
        this.mVoiceNote = VoiceNote;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the binding itself that voiceNote changed, separately from scheduling
        // the view update.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVoiceNote((co.ixletro.joyapp.fragments.viewmodels.VoiceNoteViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true makes the library request a rebind. Field ids other than 0 and 31 return
     * false and leave the views alone.
     */
    private boolean onChangeVoiceNote(co.ixletro.joyapp.fragments.viewmodels.VoiceNoteViewModel VoiceNote, int fieldId) {
        // field id 0: all properties
        if (fieldId == 0) {
            // Field id 0 means the model reported that all its properties changed, so it is
            // handled like a new model.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // field id 31: userInital
        else if (fieldId == 31) {
            // Example: the model notifies id 31, bit 0x2 is set, and the next executeBindings
            // rereads getUserInital into the text.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String voiceNoteUserInital = null;
        co.ixletro.joyapp.fragments.viewmodels.VoiceNoteViewModel voiceNote = mVoiceNote;

        // Any of the three bits leads to rereading the initial. A null model leaves the value
        // null, so setText receives null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (voiceNote != null) {
                    // read voiceNote.userInital
                    voiceNoteUserInital = voiceNote.getUserInital();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUserInitial, voiceNoteUserInital);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): voiceNote
        flag 1 (0x2L): voiceNote.userInital
        flag 2 (0x4L): null
    flag mapping end*/
}
