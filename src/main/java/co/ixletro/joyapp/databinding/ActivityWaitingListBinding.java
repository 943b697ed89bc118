/*
 * Exposes the content frame and toolbar of the activity_waiting_list layout as typed fields. It
 * provides static factories to inflate that layout or bind a view already inflated from it. The
 * overloads without a component insert DataBindingUtil's default component and forward to the
 * deprecated variants. Those variants pass R.layout.activity_waiting_list to ViewDataBinding to
 * obtain the concrete binding.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;

/**
 * Binding for R.layout.activity_waiting_list. The constructor sets each view field once.
 */
public abstract class ActivityWaitingListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The parameters run content then toolbar, the opposite of their slot order in the Impl, so
     * the Impl's casts depend on this order.
     */
    protected ActivityWaitingListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout content, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityWaitingListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and passes root and attachToRoot through.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWaitingListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWaitingListBinding>inflateInternal(inflater, R.layout.activity_waiting_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWaitingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWaitingListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the view returned is detached.
        return ViewDataBinding.<ActivityWaitingListBinding>inflateInternal(inflater, R.layout.activity_waiting_list, null, false, component);
    }

    @NonNull
    public static ActivityWaitingListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWaitingListBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes this layout's id to ViewDataBinding and casts the returned binding to
        // ActivityWaitingListBinding.
        return (ActivityWaitingListBinding) bind(component, view, R.layout.activity_waiting_list);
    }
}
