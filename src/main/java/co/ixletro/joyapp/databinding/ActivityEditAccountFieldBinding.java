/*
 * Holds typed references to the views of R.layout.activity_edit_account_field and offers static
 * ways to get a binding for that layout. The inflate overloads build a new view tree, and the bind
 * overloads attach to a tree that already exists. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those do the work through
 * ViewDataBinding, which creates the matching subclass, and that subclass hands the found views to
 * the protected constructor.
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
import co.ixletro.views.JoyButton;
import co.ixletro.views.JoyTextView;

/**
 * Binding for R.layout.activity_edit_account_field. The constructor sets each view field once.
 */
public abstract class ActivityEditAccountFieldBinding extends ViewDataBinding {
    /**
     * Each field refers to the view whose id matches its name, so renaming an id in the layout
     * renames the field.
     */
    @NonNull
    public final JoyButton btnTabAction;
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final JoyTextView tabTitleTextview;
    @NonNull
    public final Toolbar toolbar;

    /**
     * _localFieldCount tells the base class how many observable fields to track.
     * ActivityEditAccountFieldBindingImpl passes 0.
     */
    protected ActivityEditAccountFieldBinding(Object _bindingComponent, View _root,
            int _localFieldCount, JoyButton btnTabAction, FrameLayout content,
            JoyTextView tabTitleTextview, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTabAction = btnTabAction;
        this.content = content;
        this.tabTitleTextview = tabTitleTextview;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityEditAccountFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload using the default component from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEditAccountFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new tree is not
        // added to it. With true, the tree is added to root.
        return ViewDataBinding.<ActivityEditAccountFieldBinding>inflateInternal(inflater, R.layout.activity_edit_account_field, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEditAccountFieldBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout parameters from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEditAccountFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null parent and false means the caller must add the returned root view to a
        // container itself.
        return ViewDataBinding.<ActivityEditAccountFieldBinding>inflateInternal(inflater, R.layout.activity_edit_account_field, null, false, component);
    }

    @NonNull
    public static ActivityEditAccountFieldBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_edit_account_field tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEditAccountFieldBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind is not typed to this class, so the cast narrows its result. The layout id
        // tells it which binding to create.
        return (ActivityEditAccountFieldBinding) bind(component, view, R.layout.activity_edit_account_field);
    }
}
