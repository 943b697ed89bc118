/*
 * Exposes the fragment_container frame from the activity_single_media layout as a typed field, and
 * offers static factories that either inflate that layout or wrap a view already inflated from it.
 * The short inflate and bind overloads only supply DataBindingUtil's default component and then
 * delegate to their deprecated counterparts. Those counterparts pass
 * R.layout.activity_single_media to ViewDataBinding, which builds the concrete binding.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;

/**
 * Binding for R.layout.activity_single_media. The constructor sets each view field once.
 */
public abstract class ActivitySingleMediaBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the Impl subclass passes 0 because this
     * layout observes no fields.
     */
    protected ActivitySingleMediaBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static ActivitySingleMediaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so callers need not hold one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySingleMediaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySingleMediaBinding>inflateInternal(inflater, R.layout.activity_single_media, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySingleMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySingleMediaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the returned root has no parent until
        // the caller adds it to one.
        return ViewDataBinding.<ActivitySingleMediaBinding>inflateInternal(inflater, R.layout.activity_single_media, null, false, component);
    }

    @NonNull
    public static ActivitySingleMediaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySingleMediaBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build for the view; the result is
        // then narrowed to this type.
        return (ActivitySingleMediaBinding) bind(component, view, R.layout.activity_single_media);
    }
}
