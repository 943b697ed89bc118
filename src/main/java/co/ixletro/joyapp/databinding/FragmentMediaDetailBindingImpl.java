/*
 * Wires the media detail screen's views and its nested playback-controls binding together. The
 * constructor maps ten slots, with the included layout's binding in slot 1, makes that binding a
 * contained one, and forces a first rebind. Local field 0 observes the nested binding.
 * Invalidation, pending checks, the lifecycle owner and execution are each forwarded to the nested
 * binding so the two stay in step; this binding has no variables of its own.
 */
package co.ixletro.joyapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;

public class FragmentMediaDetailBindingImpl extends FragmentMediaDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 10 slots, matching the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits inside the view in slot 0, the root, and its binding is stored at slot
        // 1.
        sIncludes.setIncludes(0, new String[] {"exo_playback_compact_control_view"}, new int[] {1},
                new int[] {R.layout.exo_playback_compact_control_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 9 go to the views with ids; slot 1 is left for the include.
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.album_title, 3);
        sViewsWithIds.put(R.id.button_back, 4);
        sViewsWithIds.put(R.id.menu_button, 5);
        sViewsWithIds.put(R.id.info_section, 6);
        sViewsWithIds.put(R.id.likes_info, 7);
        sViewsWithIds.put(R.id.comments_info, 8);
        sViewsWithIds.put(R.id.comment_sheet, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMediaDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMediaDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (co.ixletro.views.JoyTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (co.ixletro.joyapp.views.CommentInputView) bindings[9]
            , (co.ixletro.views.JoyTextView) bindings[8]
            , (co.ixletro.joyapp.databinding.ExoPlaybackCompactControlViewBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (co.ixletro.views.JoyTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        // The root is not in the id map, so it is held privately.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the nested one, so the nested binding's rebind
        // requests go through this one.
        setContainedBinding(this.compactPlaybackControls);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit; 0x1 marks a change reported by the nested binding.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding too, so a full rebind also refreshes the playback
        // controls.
        compactPlaybackControls.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending when either this binding or the nested one still has work.
        if (compactPlaybackControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested binding observes with the same owner.
        compactPlaybackControls.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the nested binding; fieldId 0 from it sets bit 0x1 and returns true.
        switch (localFieldId) {
            case 0 :
                return onChangeCompactPlaybackControls((co.ixletro.joyapp.databinding.ExoPlaybackCompactControlViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCompactPlaybackControls(co.ixletro.joyapp.databinding.ExoPlaybackCompactControlViewBinding CompactPlaybackControls, int fieldId) {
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
            mDirtyFlags = 0;
        }
        // The nested binding runs after this binding's flags are cleared, so its views update in
        // the same pass.
        executeBindingsOn(compactPlaybackControls);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
