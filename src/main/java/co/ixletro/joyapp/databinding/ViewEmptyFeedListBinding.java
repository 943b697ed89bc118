/*
 * Binds the view_empty_feed_list layout and exposes its LinearLayout with id view_no_data. There
 * are no bindable variables. Each factory either inflates the layout or attaches to a view that is
 * already inflated. The overloads without a component look up DataBindingUtil's default component
 * and hand off to the deprecated overloads. Those pass R.layout.view_empty_feed_list to
 * ViewDataBinding and cast the binding that comes back to this type.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;

public abstract class ViewEmptyFeedListBinding extends ViewDataBinding {

	@NonNull
	public final LinearLayout viewNoData;

	/**
	 * Subclasses pass in the views they have already found in the inflated tree. localFieldCount
	 * is how many observable objects the subclass tracks, and ViewEmptyFeedListBindingImpl passes
	 * zero.
	 */
	protected ViewEmptyFeedListBinding(Object bindingComponent, View root, int localFieldCount,
			LinearLayout viewNoData) {
		super(bindingComponent, root, localFieldCount);
		this.viewNoData = viewNoData;
	}

	@NonNull
	public static ViewEmptyFeedListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// The default component is looked up on every call and is then treated as the explicit
		// component argument.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ViewEmptyFeedListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// root and attachToRoot go straight to the library, so with attachToRoot true the inflated
		// tree is added to root. The cast throws ClassCastException if the returned binding is not
		// a ViewEmptyFeedListBinding.
		return (ViewEmptyFeedListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_empty_feed_list,
				root, attachToRoot, component);
	}

	@NonNull
	public static ViewEmptyFeedListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ViewEmptyFeedListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Passing a null parent with attachToRoot false inflates a detached tree that is not
		// attached anywhere.
		return (ViewEmptyFeedListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_empty_feed_list,
				null, false, component);
	}

	@NonNull
	public static ViewEmptyFeedListBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ViewEmptyFeedListBinding bind(@NonNull View view, @Nullable Object component) {
		// Wraps a view that already exists instead of inflating a new one.
		return (ViewEmptyFeedListBinding) bind(component, view, R.layout.view_empty_feed_list);
	}

}
