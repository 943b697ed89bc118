/*
 * Exposes the search layout's clear button, content frame, search input and toolbar as typed
 * public fields, with static inflate and bind factories. Factory overloads without a component
 * obtain DataBindingUtil's default one and forward to deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_search. All four fields are
 * assigned only in the protected constructor, after the base class has stored the root.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.views.JoyEditText;

/**
 * Binding for R.layout.activity_search. The constructor sets each view field once.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    /**
     * Public final fields let callers reach each view directly, such as binding.buttonClear,
     * without looking it up by id.
     */
    @NonNull
    public final ImageButton buttonClear;
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final JoyEditText tabInputSearch;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Each view comes from its own slot in the subclass's binding array; for example, buttonClear
     * comes from slot 2.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton buttonClear, FrameLayout content, JoyEditText tabInputSearch,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonClear = buttonClear;
        this.content = content;
        this.tabInputSearch = tabInputSearch;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, then the four-argument overload does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot adds the inflated view to root only when root is non-null.
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root view is not attached and gets no layout parameters
        // from a parent.
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base bind's result for R.layout.activity_search to this class.
        return (ActivitySearchBinding) bind(component, view, R.layout.activity_search);
    }
}
