/*
 * Implements the sticky bar binding. It locates the views of the inflated layout, watches the view
 * model for property changes and copies the model's values into those views. Each change is
 * recorded as a bit in mDirtyFlags: one bit per observed property, plus 0x1 for the whole model
 * and 0x100 for invalidateAll. executeBindings later takes and clears those bits and refreshes
 * only the views whose inputs changed. setViewModel and onChangeViewModel only mark bits and
 * request a rebind, so views change in the following executeBindings pass, not inside the setter.
 */
package co.ixletro.joyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.BR;
import co.ixletro.joyapp.R;

public class ViewUploadStickyBarBindingImpl extends ViewUploadStickyBarBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the layout ids of the six views kept as public fields to their slots in the
        // bindings array (8 to 13). The views in slots 0 to 7 are found by their binding tags
        // instead, which is why the constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_spinner, 8);
        sViewsWithIds.put(R.id.arrow_right, 9);
        sViewsWithIds.put(R.id.progress_spinner_waiting, 10);
        sViewsWithIds.put(R.id.arrow_waiting_right, 11);
        sViewsWithIds.put(R.id.image_failed, 12);
        sViewsWithIds.put(R.id.arrow_failed_right, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This progress bar takes its max from the view model's maxProgress and its position from
     * progress.
     */
    @NonNull
    private final co.ixletro.views.JoyProgressBar mboundView2;
    /**
     * mboundView3, mboundView5 and mboundView7 all show the same message value.
     */
    @NonNull
    private final co.ixletro.views.JoyTextView mboundView3;
    /**
     * This container is visible only while displayProgressMessage is true.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final co.ixletro.views.JoyTextView mboundView5;
    /**
     * This container is visible only while failed is true.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final co.ixletro.views.JoyTextView mboundView7;

    public ViewUploadStickyBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the bindings array to 14, one slot for each view index from 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewUploadStickyBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 holds the view model's change
        // listener.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.cunoraz.gifview.library.GifView) bindings[8]
            , (com.cunoraz.gifview.library.GifView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (co.ixletro.views.JoyProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (co.ixletro.views.JoyTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (co.ixletro.views.JoyTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (co.ixletro.views.JoyTextView) bindings[7];
        this.mboundView7.setTag(null);
        // Clears the tags after lookup so they no longer point at binding slots.
        this.progressContainer.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so the views show the model's values, or the null defaults,
        // before any property changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x100 is needed, because every update mask in executeBindings includes
                // it, so this single bit refreshes all views.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any change bit is still unprocessed, including the all-ones
            // starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than viewModel, so the caller can tell the variable was
        // not handled. A value of the wrong type fails with ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((co.ixletro.joyapp.fragments.viewmodels.upload.UploadStickyBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable co.ixletro.joyapp.fragments.viewmodels.upload.UploadStickyBarViewModel ViewModel) {
        // Moves the change listener from the previous model to the new one, or drops it on null.
        // Later property notifications then arrive at onFieldChange with local field id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every update mask, so replacing the model refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding object itself that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed object; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((co.ixletro.joyapp.fragments.viewmodels.upload.UploadStickyBarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(co.ixletro.joyapp.fragments.viewmodels.upload.UploadStickyBarViewModel viewModel, int fieldId) {
        // Returning true makes the base class request a rebind. The bit chosen decides which views
        // executeBindings refreshes: for example, BR.progress sets 0x10, which only the 0x111 mask
        // guarding setProgress contains. BR._all sets 0x1, which marks every view as stale. An
        // unknown field id returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.idle) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.inProgress) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.maxProgress) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.progress) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.message) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.displayProgressMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.failed) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives while the views are
        // being updated sets a fresh bit. That change is then handled in the next pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.ixletro.joyapp.fragments.viewmodels.upload.UploadStickyBarViewModel viewModel = mViewModel;
        // These are the values used when the view model is null: every flag false, message null
        // and numbers 0. The result is a visible root, hidden progress, message and failure
        // containers, and a progress bar at 0 of 0.
        boolean viewModelFailed = false;
        java.lang.CharSequence viewModelMessage = null;
        int viewModelProgressProgressBarAndroidViewVisibilityViewGONEViewVISIBLE = 0;
        boolean viewModelDisplayProgressMessage_viewModelProgressProgressBarAndroidViewVisibilityViewGONEViewVISIBLE = false;
        boolean viewModelInProgress = false;
        int viewModelProgressMessageAndroidViewVisibilityViewVISIBLEViewGONE = 0;
        int viewModelMaxProgress = 0;
        int viewModelFailedAndroidViewVisibilityViewVISIBLEViewGONE = 0;
        boolean viewModelIdle = false;
        int viewModelIdleAndroidViewVisibilityViewGONEViewVISIBLE = 0;
        int viewModelProgress = 0;

        // The mask 0x1ff covers flags 0 through 8; when none of them is set, all the getter calls
        // are skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each read is guarded by its property bit plus 0x1 and 0x100, so a getter runs only
            // when a view that depends on it will be updated. For example, 0x181 is failed (0x80)
            // plus 0x100 plus 0x1.
            if (((dirtyFlags & 0x181L) != 0) && (viewModel != null)) {
                // read viewModel.failed
                viewModelFailed = viewModel.isFailed();
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
            }
            if (((dirtyFlags & 0x141L) != 0) && (viewModel != null)) {
                // read viewModel.displayProgressMessage
                viewModelDisplayProgressMessage_viewModelProgressProgressBarAndroidViewVisibilityViewGONEViewVISIBLE = viewModel.isDisplayProgressMessage();
            }
            // idle drives only the root view, so its mask is 0x103: idle (0x2) plus the whole
            // model plus invalidateAll.
            if (((dirtyFlags & 0x103L) != 0) && (viewModel != null)) {
                // read viewModel.idle
                viewModelIdle = viewModel.isIdle();
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
            }
            if (((dirtyFlags & 0x105L) != 0) && (viewModel != null)) {
                // read viewModel.inProgress
                viewModelInProgress = viewModel.isInProgress();
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maxProgress
                        viewModelMaxProgress = viewModel.getMaxProgress();
                    }
            }

            // Converts failed into a visibility: true gives View.VISIBLE and false gives
            // View.GONE.
            if (((dirtyFlags & 0x181L) != 0)) {
                if (viewModelFailed) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                    // read viewModel.failed ? View.VISIBLE : View.GONE
                    viewModelFailedAndroidViewVisibilityViewVISIBLEViewGONE = ((viewModelFailed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x141L) != 0)) {
                if (viewModelDisplayProgressMessage_viewModelProgressProgressBarAndroidViewVisibilityViewGONEViewVISIBLE) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                    // read viewModel.displayProgressMessage ? View.VISIBLE : View.GONE
                    viewModelProgressMessageAndroidViewVisibilityViewVISIBLEViewGONE = ((viewModelDisplayProgressMessage_viewModelProgressProgressBarAndroidViewVisibilityViewGONEViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // idle is inverted: true hides the whole bar with View.GONE, and false shows it.
            if (((dirtyFlags & 0x103L) != 0)) {
                if (viewModelIdle) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                    // read viewModel.idle ? View.GONE : View.VISIBLE
                    viewModelIdleAndroidViewVisibilityViewGONEViewVISIBLE = ((viewModelIdle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if (((dirtyFlags & 0x105L) != 0)) {
                if (viewModelInProgress) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                    // read viewModel.inProgress ? View.VISIBLE : View.GONE
                    viewModelProgressProgressBarAndroidViewVisibilityViewGONEViewVISIBLE = ((viewModelInProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each setter runs only when its mask matches. For example, dirtyFlags 0x2 from an idle
        // change updates the root's visibility here, while 0x2 & 0x109 and every other mask give
        // 0, so the progress bar, texts and containers are left untouched.
        if ((dirtyFlags & 0x103L) != 0) {

            this.mboundView0.setVisibility(viewModelIdleAndroidViewVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            this.mboundView2.setMax(viewModelMaxProgress);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            this.mboundView2.setProgress(viewModelProgress);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // One message value feeds all three text views, so they always show identical text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelMessage);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.mboundView4.setVisibility(viewModelProgressMessageAndroidViewVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.mboundView6.setVisibility(viewModelFailedAndroidViewVisibilityViewVISIBLEViewGONE);
        }
        // progressContainer is the public field built from slot 1, and it is visible only while
        // inProgress is true.
        if ((dirtyFlags & 0x105L) != 0) {

            this.progressContainer.setVisibility(viewModelProgressProgressBarAndroidViewVisibilityViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel._all
        flag 1 (0x2L): viewModel.idle
        flag 2 (0x4L): viewModel.inProgress
        flag 3 (0x8L): viewModel.maxProgress
        flag 4 (0x10L): viewModel.progress
        flag 5 (0x20L): viewModel.message
        flag 6 (0x40L): viewModel.displayProgressMessage
        flag 7 (0x80L): viewModel.failed
        flag 8 (0x100L): null
        flags 9 to 16: branch taken by each visibility ternary
      flag mapping end*/
}
