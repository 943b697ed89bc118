/*
 * Implements the media fragment's binding with one observed slot for the media view model. The
 * constructor maps the eleven views that have ids, plus the root, into an array, passes them to
 * the superclass and forces a first rebind. Bit 0x1 of mDirtyFlags is set when the observed model
 * reports fieldId 0, and bit 0x2 by invalidateAll. executeBindings binds no expressions and just
 * clears both bits.
 */
package co.ixletro.joyapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;

public class FragmentMediaBindingImpl extends FragmentMediaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 11 follow this order; slot 0 is the root.
        sViewsWithIds.put(R.id.pager_slideshow, 1);
        sViewsWithIds.put(R.id.recording_overlay, 2);
        sViewsWithIds.put(R.id.gradient_top, 3);
        sViewsWithIds.put(R.id.gradient_bottom, 4);
        sViewsWithIds.put(R.id.frame_transition, 5);
        sViewsWithIds.put(R.id.image_transition, 6);
        sViewsWithIds.put(R.id.footer, 7);
        sViewsWithIds.put(R.id.image_playback, 8);
        sViewsWithIds.put(R.id.recycler_voice_notes, 9);
        sViewsWithIds.put(R.id.image_record, 10);
        sViewsWithIds.put(R.id.view_record_hint, 11);
    }

    public FragmentMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the 11 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is reserved for observing the media model. The casts read
        // the slot each id was given, so bindings[1] is the pager and bindings[0] is the root.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (co.ixletro.views.JoyVerticalGradientView) bindings[4]
            , (co.ixletro.views.JoyVerticalGradientView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (co.ixletro.joyapp.views.HackyViewPager) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            );
        this.containerRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2 rather than 0x1 because bit 0x1 belongs to media changes.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only variable id 17 is accepted and passed to setMedia, and any other id returns false.
        // The cast throws ClassCastException if the value is not a MediaViewModel.
        if (17 == variableId) {
            setMedia((co.ixletro.joyapp.fragments.viewmodels.MediaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMedia(@Nullable co.ixletro.joyapp.fragments.viewmodels.MediaViewModel Media) {
        this.mMedia = Media;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMedia((co.ixletro.joyapp.fragments.viewmodels.MediaViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMedia(co.ixletro.joyapp.fragments.viewmodels.MediaViewModel Media, int fieldId) {
        // fieldId 0 is the only field id handled. It sets bit 0x1 and returns true, which makes
        // the framework request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression reads mMedia here, so clearing the flags is all the work done.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
