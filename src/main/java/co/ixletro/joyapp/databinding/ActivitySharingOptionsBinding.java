/*
 * Exposes the sharing options layout's single content FrameLayout and provides static inflate and
 * bind factories. Overloads without a component resolve DataBindingUtil's default component and
 * forward to deprecated overloads. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_sharing_options. content is set only in the protected constructor.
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
 * Binding for R.layout.activity_sharing_options. The constructor sets each view field once.
 */
public abstract class ActivitySharingOptionsBinding extends ViewDataBinding {
    /**
     * The FrameLayout found by the id content in the inflated tree.
     */
    @NonNull
    public final FrameLayout content;

    /**
     * Called by the subclass with the view it found; the base class handles the root and the field
     * count.
     */
    protected ActivitySharingOptionsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }

    @NonNull
    public static ActivitySharingOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySharingOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot matters only when root is non-null.
        return ViewDataBinding.<ActivitySharingOptionsBinding>inflateInternal(inflater, R.layout.activity_sharing_options, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySharingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySharingOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, with no parent.
        return ViewDataBinding.<ActivitySharingOptionsBinding>inflateInternal(inflater, R.layout.activity_sharing_options, null, false, component);
    }

    @NonNull
    public static ActivitySharingOptionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySharingOptionsBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the base bind result for R.layout.activity_sharing_options to this type.
        return (ActivitySharingOptionsBinding) bind(component, view, R.layout.activity_sharing_options);
    }
}
