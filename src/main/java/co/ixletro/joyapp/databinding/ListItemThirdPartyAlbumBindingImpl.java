/*
 * Keeps the album row in step with its ThirdPartyAlbumViewModel. setViewModel registers the model
 * as observable slot 0, and each property change arrives through onFieldChange, which sets one bit
 * in mDirtyFlags. executeBindings then takes and clears those flags under the lock, calls only the
 * getters whose bits are set, and writes the results into the views. Bit 0x1 marks a new model or
 * a change to all properties, 0x20 marks invalidateAll, and 0x2, 0x4, 0x8 and 0x10 mark title,
 * status text, retry visibility and cancel visibility.
 */
package co.ixletro.joyapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;

public class ListItemThirdPartyAlbumBindingImpl extends ListItemThirdPartyAlbumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These three views carry no binding tag; they are found by id and stored at indexes 6 to
        // 8, after the tagged views at 0 to 5.
        sViewsWithIds.put(R.id.center_content, 6);
        sViewsWithIds.put(R.id.buttons_container, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public ListItemThirdPartyAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: indexes 0 to 5 come from binding tags and 6 to 8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListItemThirdPartyAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor, not index order. Cancel is bindings[5] and
        // retry is bindings[4]; title is bindings[2] and subscribers is bindings[3]. The leading 1
        // is the single observable slot, used for the view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[8]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (co.ixletro.views.JoyTextView) bindings[3]
            , (co.ixletro.views.JoyTextView) bindings[2]
            );
        this.buttonCancel.setTag(null);
        this.buttonRetry.setTag(null);
        this.imageCover.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textSubscribers.setTag(null);
        this.textTitle.setTag(null);
        // Marks the root so the binding can be found again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside every mask executeBindings tests, so the next pass refreshes
                // every view even with no model set.
                mDirtyFlags = 0x20L;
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
        // 32 is the id this binding accepts for its view model; any other id returns false and
        // changes nothing.
        if (32 == variableId) {
            setViewModel((co.ixletro.joyapp.fragments.viewmodels.upload.ThirdPartyAlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.ixletro.joyapp.fragments.viewmodels.upload.ThirdPartyAlbumViewModel ViewModel) {
        // Moves observation in slot 0 to the new model, so later changes on the previous model no
        // longer reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 appears in every read mask, so replacing the model refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding itself that the view model property changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((co.ixletro.joyapp.fragments.viewmodels.upload.ThirdPartyAlbumViewModel) object, fieldId);
        }
        return false;
    }
    // Maps a changed view model property to its dirty flag
    private boolean onChangeViewModel(co.ixletro.joyapp.fragments.viewmodels.upload.ThirdPartyAlbumViewModel ViewModel, int fieldId) {
        // fieldId 0 means all properties changed and maps to 0x1, which refreshes everything. Each
        // other id sets the bit that gates one getter: for example 24 sets 0x8, which 0x29 tests
        // for showRetryButton. An unlisted id returns false, so no rebind is triggered.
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
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a change that arrives
            // during this pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the model is null, these defaults are what gets bound: a null title and both
        // buttons GONE.
        java.lang.String viewModelTitle = null;
        int viewModelStatusResId = 0;
        boolean viewModelShowRetryButton = false;
        boolean viewModelShowCancelButton = false;
        co.ixletro.joyapp.fragments.viewmodels.upload.ThirdPartyAlbumViewModel viewModel = mViewModel;

        // 0x3f is the union of all six input bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x23 is 0x20, 0x2 and 0x1, so the title is reread on invalidateAll, on a new model
            // or on a title change, but not when only a button flag changed.
            if ((dirtyFlags & 0x23L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusResId
                        viewModelStatusResId = viewModel.getStatusResId();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showRetryButton
                        viewModelShowRetryButton = viewModel.getShowRetryButton();
                    }
                if((dirtyFlags & 0x29L) != 0) {
                    if(viewModelShowRetryButton) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showCancelButton
                        viewModelShowCancelButton = viewModel.getShowCancelButton();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelShowCancelButton) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Example: a showCancelButton change sets 0x10; since 0x10 & 0x31 is non-zero, only
            // the cancel button's visibility is reapplied and the title and status text are left
            // alone.
            this.buttonCancel.setVisibility(((viewModelShowCancelButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.buttonRetry.setVisibility(((viewModelShowRetryButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The static adapter on ThirdPartyAlbumViewModel receives the whole model, and runs
            // only for 0x21, which is a new or fully changed model, or invalidateAll.
            co.ixletro.joyapp.fragments.viewmodels.upload.ThirdPartyAlbumViewModel.setImageUrl(this.imageCover, viewModel);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The int overload of setText treats the value as a string resource id.
            this.textSubscribers.setText(viewModelStatusResId);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // The adapter compares the new text with the current text and skips the call when it
            // is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, viewModelTitle);
        }
    }
}
