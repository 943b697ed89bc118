/*
 * Binds the view_error_sticky_bar layout, exposing its close and failure image views plus an
 * ErrorStickyBarViewModel as its one bindable variable. The inflate and bind factories follow the
 * usual pattern: the overloads without a component fetch DataBindingUtil's default component and
 * delegate to the deprecated ones. Those call ViewDataBinding with R.layout.view_error_sticky_bar
 * and cast the result. Writing the model is left to the subclass through setViewModel, and
 * getViewModel returns whatever that call last stored.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.fragments.viewmodels.creation.ErrorStickyBarViewModel;

public abstract class ViewErrorStickyBarBinding extends ViewDataBinding {

	@NonNull
	public final ImageView buttonClose;

	@NonNull
	public final ImageView imageFailed;

	/**
	 * Written only by the subclass's setViewModel, so it stays null until that first call.
	 */
	@Bindable
	protected ErrorStickyBarViewModel mViewModel;

	/**
	 * The parent takes localFieldCount, and ViewErrorStickyBarBindingImpl passes 1 for the single
	 * observed view model.
	 */
	protected ViewErrorStickyBarBinding(Object bindingComponent, View root, int localFieldCount,
			ImageView buttonClose, ImageView imageFailed) {
		super(bindingComponent, root, localFieldCount);
		this.buttonClose = buttonClose;
		this.imageFailed = imageFailed;
	}

	/**
	 * ViewErrorStickyBarBindingImpl stores the model here, registers it for property-change
	 * callbacks and schedules a rebind. It accepts null, which leaves the bar hidden.
	 */
	public abstract void setViewModel(@Nullable ErrorStickyBarViewModel viewModel);

	@Nullable
	public ErrorStickyBarViewModel getViewModel() {
		return mViewModel;
	}

	@NonNull
	public static ViewErrorStickyBarBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// The default component is looked up on every call.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ViewErrorStickyBarBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// With attachToRoot true, the inflated bar is added to root as well as returned.
		return (ViewErrorStickyBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_error_sticky_bar,
				root, attachToRoot, component);
	}

	@NonNull
	public static ViewErrorStickyBarBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ViewErrorStickyBarBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Inflates with no parent and does not attach, so the caller must add the returned root
		// view itself.
		return (ViewErrorStickyBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_error_sticky_bar,
				null, false, component);
	}

	@NonNull
	public static ViewErrorStickyBarBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ViewErrorStickyBarBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast throws ClassCastException if the library returns a binding of another type for
		// this view.
		return (ViewErrorStickyBarBinding) bind(component, view, R.layout.view_error_sticky_bar);
	}

}
