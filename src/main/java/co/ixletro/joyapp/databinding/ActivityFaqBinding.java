/*
 * Holds typed references to the toolbar, the title text and the content frame of
 * R.layout.activity_faq, and provides static inflate and bind entry points. The inflate overloads
 * create the tree, and the bind overloads wrap the root of an existing one. Overloads without a
 * component look up DataBindingUtil's default component and forward to the deprecated overloads.
 * Those reach ViewDataBinding, which builds the matching subclass that fills these fields.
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
import co.ixletro.views.JoyTextView;

/**
 * Binding for R.layout.activity_faq. The constructor sets each view field once.
 */
public abstract class ActivityFaqBinding extends ViewDataBinding {
    /**
     * Each field is the view with the matching id, so renaming an id in the layout changes the
     * field name.
     */
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final JoyTextView tabTitleTextview;
    @NonNull
    public final Toolbar toolbar;

    /**
     * _localFieldCount is the number of observable fields the base class tracks for this binding.
     */
    protected ActivityFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout content, JoyTextView tabTitleTextview, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.tabTitleTextview = tabTitleTextview;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters and does not receive the
        // tree.
        return ViewDataBinding.<ActivityFaqBinding>inflateInternal(inflater, R.layout.activity_faq, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, returning a detached tree.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The null parent means the root's container-dependent layout attributes are not applied.
        return ViewDataBinding.<ActivityFaqBinding>inflateInternal(inflater, R.layout.activity_faq, null, false, component);
    }

    @NonNull
    public static ActivityFaqBinding bind(@NonNull View view) {
        // Expects the root view of an activity_faq tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFaqBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding, and the cast narrows it to this class.
        return (ActivityFaqBinding) bind(component, view, R.layout.activity_faq);
    }
}
