/*
 * Concrete binding for the comment bottom sheet: the public constructor finds every view in one
 * walk of the tree, passes them to the parent constructor, tags the root with this binding and
 * marks itself dirty. The layout binds no expressions, so the rebind cycle of invalidateAll,
 * requestRebind and executeBindings only sets and clears one dirty flag, and setVariable stores
 * nothing.
 */
package co.ixletro.joyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;

public class BottomSheetCommentBoxBindingImpl extends BottomSheetCommentBoxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills; slot 0 is the root, so these
        // ids take 1 to 8, and R.id.action_button in slot 5 becomes actionButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loggedInUserAvatar, 1);
        sViewsWithIds.put(R.id.comment_background, 2);
        sViewsWithIds.put(R.id.comment_edit_text, 3);
        sViewsWithIds.put(R.id.recording_counter_overlay, 4);
        sViewsWithIds.put(R.id.action_button, 5);
        sViewsWithIds.put(R.id.clear_button, 6);
        sViewsWithIds.put(R.id.play_button, 7);
        sViewsWithIds.put(R.id.like_button, 8);
    }

    public BottomSheetCommentBoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BottomSheetCommentBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match a put call above; pairing a slot with the wrong view type would
        // fail the cast with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (co.ixletro.views.JoyEditText) bindings[3]
            , (co.ixletro.joyapp.views.JoyAnimatedIconLikeButton) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (co.ixletro.joyapp.views.JoyTextViewProgress) bindings[4]
            );
        // Clears the marker tag that inflation left on the top view; setRootTag then stores this
        // binding on root so it can be looked up from the view later.
        this.commentBottomSheet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now; until that pass runs,
        // hasPendingBindings reports true.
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
        // Accepts any id and stores nothing, since there is no variable to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x1 before any
     * pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
