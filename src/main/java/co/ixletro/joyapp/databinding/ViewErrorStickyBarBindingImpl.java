/*
 * Binds an ErrorStickyBarViewModel to the error sticky bar. The root LinearLayout is visible only
 * while the model reports an error, and the JoyTextView in slot 1 shows its error message. Changes
 * arrive through setViewModel or through onFieldChange callbacks from the registered model. Each
 * one ORs a bit into mDirtyFlags while holding the object lock. executeBindings takes the bits and
 * clears them in one step, then reads only the properties whose bits are set and touches only the
 * views they affect.
 */
package co.ixletro.joyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;

public class ViewErrorStickyBarBindingImpl extends ViewErrorStickyBarBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.image_failed, 2);
		// Slots 2 and 3 hold the two image views. Slot 0 is the root, and slot 1, the message text
		// view, is found without an id.
		sViewsWithIds.put(R.id.button_close, 3);
	}
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	@NonNull
	private final co.ixletro.views.JoyTextView mboundView1;

	public ViewErrorStickyBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Four slots: root, message text, failure image and close button.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private ViewErrorStickyBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A localFieldCount of 1 reserves local field 0 for the view model that setViewModel
		// registers.
		super(bindingComponent, root, 1
			, (android.widget.ImageView) bindings[3]
			, (android.widget.ImageView) bindings[2]
			);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (co.ixletro.views.JoyTextView) bindings[1];
		this.mboundView1.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x8 is the invalidate-all bit, and it is part of every mask in executeBindings
				// (0xf, 0xb and 0xd), so both the visibility and the text are refreshed.
				mDirtyFlags = 0x8L;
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
		// variable id of viewModel
		if (32 == variableId) {
			setViewModel((co.ixletro.joyapp.fragments.viewmodels.creation.ErrorStickyBarViewModel) variable);
		}
		else {
			// Any id other than 32, the viewModel id, is rejected and nothing is stored.
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable co.ixletro.joyapp.fragments.viewmodels.creation.ErrorStickyBarViewModel ViewModel) {
		// Registering as local field 0 moves the change listener from the previous model to this
		// one, so later property changes reach onFieldChange with localFieldId 0.
		updateRegistration(0, ViewModel);
		this.mViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		// Observers of this binding hear about the new model now, but the views are updated later,
		// in executeBindings, after requestRebind.
		notifyPropertyChanged(32);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				// Only local field 0 exists, so every other localFieldId is ignored.
				return onChangeViewModel((co.ixletro.joyapp.fragments.viewmodels.creation.ErrorStickyBarViewModel) object, fieldId);
		}
		return false;
	}
	/**
	 * Maps property ids to dirty bits: 0 (the whole object) to 0x1, 9 (error) to 0x2 and 10
	 * (errorMessage) to 0x4. Any other id returns false and sets no bit.
	 */
	private boolean onChangeViewModel(co.ixletro.joyapp.fragments.viewmodels.creation.ErrorStickyBarViewModel ViewModel, int fieldId) {
		// whole view model changed
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		// viewModel.error changed
		else if (fieldId == 9) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		// viewModel.errorMessage changed
		else if (fieldId == 10) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		boolean viewModelError = false;
		java.lang.String viewModelErrorMessage = null;
		int viewModelErrorGetViewVisibilityView0VISIBLEViewGONE = 0;
		co.ixletro.joyapp.fragments.viewmodels.creation.ErrorStickyBarViewModel viewModel = mViewModel;

		synchronized(this) {
			// Copying and clearing the flags under the lock means a change that arrives while the
			// views are being updated sets a fresh bit for the next pass instead of being wiped
			// out.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		if ((dirtyFlags & 0xfL) != 0) {

			// 0xd is 0x8, 0x4 and 0x1 combined. The message is reread only when invalidate-all,
			// errorMessage or the whole model is dirty, so a change to error alone (0x2) skips it.
			if ((dirtyFlags & 0xdL) != 0) {
					if (viewModel != null) {
						// read viewModel.errorMessage
						viewModelErrorMessage = viewModel.getErrorMessage();
					}
			}
			// 0xb is 0x8, 0x2 and 0x1 combined. With a null model, error keeps its default of
			// false.
			if((dirtyFlags & 0xbL) != 0) {
					if (viewModel != null) {
						// read viewModel.error
						viewModelError = viewModel.isError();
					}
				if(viewModelError) {
						// 0x20 or 0x10 records which branch of the condition was taken, and
						// nothing later in this method reads those bits.
						dirtyFlags |= 0x20L;
				}
				else {
						dirtyFlags |= 0x10L;
				}
			}


					// read viewModel.error ? View.VISIBLE : View.GONE
					viewModelErrorGetViewVisibilityView0VISIBLEViewGONE = ((viewModelError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
		}
		// Visibility is applied only under 0xb, so after a change to errorMessage alone (0x4) the
		// GONE computed from the unread default false is thrown away.
		if ((dirtyFlags & 0xbL) != 0) {

			// For example, isError true gives VISIBLE, while false or a null model gives GONE and
			// hides the whole bar.
			this.mboundView0.setVisibility(viewModelErrorGetViewVisibilityView0VISIBLEViewGONE);
		}
		if ((dirtyFlags & 0xdL) != 0) {

			// When this runs with a null model, the text set here is null.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelErrorMessage);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): viewModel
		flag 1 (0x2L): viewModel.error
		flag 2 (0x4L): viewModel.errorMessage
		flag 3 (0x8L): invalidate all
		flag 4 (0x10L): viewModel.error is false
		flag 5 (0x20L): viewModel.error is true
	flag mapping end*/
}
