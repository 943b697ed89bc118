/*
 * Keeps an upload row in step with its UploadViewModel through one dirty bit per input. Bit 0x1 is
 * a new model or a change to all properties, and 0x80 is invalidateAll. Bits 0x2 to 0x40 are, in
 * order: title, status text, in-progress state, upload percentage, retry visibility and cancel
 * visibility. onFieldChange sets one of these bits per property change; executeBindings takes and
 * clears the flags under the lock, calls only the getters whose masks hit, and writes the values
 * into the views.
 */
package co.ixletro.joyapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;

public class ListItemUploadBindingImpl extends ListItemUploadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These ids mark untagged views, stored at indexes 7 to 9 after the tagged views at 0 to
        // 6.
        sViewsWithIds.put(R.id.center_content, 7);
        sViewsWithIds.put(R.id.buttons_container, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * -1 keeps every bit dirty until the constructor's invalidateAll sets the flags to 0x80.
     */
    private long mDirtyFlags = -1L;

    public ListItemUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: tagged views at 0 to 6 and id-only views at 7 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListItemUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass constructor: cancel is bindings[6], retry bindings[5],
        // progress bar bindings[4], subscribers bindings[3] and title bindings[2]. The 1 is the
        // single observable slot, which holds the view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[9]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (co.ixletro.views.JoyProgressBar) bindings[4]
            , (co.ixletro.views.JoyTextView) bindings[3]
            , (co.ixletro.views.JoyTextView) bindings[2]
            );
        this.buttonCancel.setTag(null);
        this.buttonRetry.setTag(null);
        this.imageCover.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.textSubscribers.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // Schedules a first pass; with no model yet, it binds the defaults: both buttons and the
        // progress bar GONE, and the subscriber text VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 sits above the seven property bits and inside every read mask, so every
                // view is refreshed.
                mDirtyFlags = 0x80L;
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
        // Only id 32 is taken, as the view model; any other id returns false and leaves the
        // binding unchanged.
        if (32 == variableId) {
            setViewModel((co.ixletro.joyapp.fragments.viewmodels.upload.UploadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.ixletro.joyapp.fragments.viewmodels.upload.UploadViewModel ViewModel) {
        // Moves observation in slot 0 from the old model to this one, so only the current model's
        // changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 belongs to every read mask, so a new model refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so changes from any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((co.ixletro.joyapp.fragments.viewmodels.upload.UploadViewModel) object, fieldId);
        }
        return false;
    }
    // Maps a changed view model property to its dirty flag
    private boolean onChangeViewModel(co.ixletro.joyapp.fragments.viewmodels.upload.UploadViewModel ViewModel, int fieldId) {
        // Example mapping: 14 sets 0x8, which 0x89 tests for isInProgress; 29 sets 0x10, which
        // 0x91 tests for uploadPercentage. Id 0 sets 0x1, so all views refresh. An unlisted id
        // returns false and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
            // Clearing the flags in the same locked block where they are read means a change made
            // during this pass starts another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        // Visibilities are computed into locals inside the read block and applied afterwards. With
        // a null model, the booleans stay false and the percentage stays 0.
        int viewModelShowRetryButtonViewGONEViewVISIBLE = 0;
        int viewModelIsInProgressProgressBarVISIBLEProgressBarGONE = 0;
        java.lang.String viewModelTitle = null;
        int viewModelShowCancelButtonViewGONEViewVISIBLE = 0;
        int viewModelUploadPercentage = 0;
        boolean viewModelShowRetryButton = false;
        int viewModelIsInProgressTextViewSubscribersVISIBLETextViewSubscribersGONE = 0;
        boolean viewModelShowCancelButton = false;
        int viewModelStatusResId = 0;
        boolean viewModelIsInProgress = false;
        co.ixletro.joyapp.fragments.viewmodels.upload.UploadViewModel viewModel = mViewModel;

        // 0xff is the union of the eight input bits.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xa1 is invalidateAll, retry and model bits, so retry visibility is recomputed only
            // for those.
            if ((dirtyFlags & 0xa1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showRetryButton
                        viewModelShowRetryButton = viewModel.getShowRetryButton();
                    }
                if((dirtyFlags & 0xa1L) != 0) {
                    if(viewModelShowRetryButton) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.showRetryButton ? View.VISIBLE : View.GONE
                    viewModelShowRetryButtonViewGONEViewVISIBLE = ((viewModelShowRetryButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showCancelButton
                        viewModelShowCancelButton = viewModel.getShowCancelButton();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelShowCancelButton) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.showCancelButton ? View.VISIBLE : View.GONE
                    viewModelShowCancelButtonViewGONEViewVISIBLE = ((viewModelShowCancelButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x83 rereads the title only on invalidateAll, a new model or a title change.
            if ((dirtyFlags & 0x83L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.uploadPercentage
                        viewModelUploadPercentage = viewModel.getUploadPercentage();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusResId
                        viewModelStatusResId = viewModel.getStatusResId();
                    }
            }
            // One getter feeds two views in opposite directions: in progress shows the bar and
            // hides the subscriber text, otherwise the reverse.
            if ((dirtyFlags & 0x89L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isInProgress
                        viewModelIsInProgress = viewModel.isInProgress();
                    }
                if((dirtyFlags & 0x89L) != 0) {
                    if(viewModelIsInProgress) {
                            dirtyFlags |= 0x800L;

                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;

                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.isInProgress ? View.VISIBLE : View.GONE
                    viewModelIsInProgressProgressBarVISIBLEProgressBarGONE = ((viewModelIsInProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read viewModel.isInProgress ? View.GONE : View.VISIBLE
                    viewModelIsInProgressTextViewSubscribersVISIBLETextViewSubscribersGONE = ((viewModelIsInProgress) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Example: a showCancelButton change sets 0x40; since 0x40 & 0xc1 is non-zero, this
            // setter runs while the retry setter, masked by 0xa1, is skipped.
            this.buttonCancel.setVisibility(viewModelShowCancelButtonViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.buttonRetry.setVisibility(viewModelShowRetryButtonViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // The static adapter on UploadViewModel takes the whole model, so it reruns only for a
            // new or fully changed model (0x1) or invalidateAll (0x80).
            co.ixletro.joyapp.fragments.viewmodels.upload.UploadViewModel.setImageUrl(this.imageCover, viewModel);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // The two views flip together, so exactly one of progressBar and textSubscribers is
            // VISIBLE after this pass.
            this.progressBar.setVisibility(viewModelIsInProgressProgressBarVISIBLEProgressBarGONE);
            this.textSubscribers.setVisibility(viewModelIsInProgressTextViewSubscribersVISIBLETextViewSubscribersGONE);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // Reapplied only for a percentage change (0x10), a new model or invalidateAll; with a
            // null model the progress is 0.
            this.progressBar.setProgress(viewModelUploadPercentage);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // The int is passed as a string resource id to the int overload of setText.
            this.textSubscribers.setText(viewModelStatusResId);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // The adapter compares against the current text and skips the call when the title is
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, viewModelTitle);
        }
    }
}
