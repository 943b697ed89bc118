/*
 * Declares the typed handle for R.layout.fragment_group_details. It exposes five views as public
 * final fields: a close ImageButton, two JoyTextView fields, a JoyErrorStickyBar and a
 * RecyclerView. Callers obtain an instance through the inflate overloads, which call
 * ViewDataBinding.inflateInternal with this layout id, or through the bind overloads for a view
 * that is already inflated. Overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). The subclass FragmentGroupDetailsBindingImpl passes the
 * views in through the protected constructor.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.views.JoyErrorStickyBar;
import co.ixletro.views.JoyTextView;

/**
 * Binding for R.layout.fragment_group_details. The constructor sets each view field once.
 */
public abstract class FragmentGroupDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton close;
    @NonNull
    public final JoyTextView groupMembersCount;
    @NonNull
    public final JoyTextView groupName;
    @NonNull
    public final JoyErrorStickyBar joyErrorStickyBar;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The view parameters follow the alphabetical order of the fields, not the slot order used
     * when the tree is mapped, so a subclass must match views by name.
     */
    protected FragmentGroupDetailsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageButton close, JoyTextView groupMembersCount,
            JoyTextView groupName, JoyErrorStickyBar joyErrorStickyBar, RecyclerView recyclerView) {
        // The base class receives the binding component, the root view and the number of observed
        // fields. The views are assigned only after this call returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.groupMembersCount = groupMembersCount;
        this.groupName = groupName;
        this.joyErrorStickyBar = joyErrorStickyBar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated entry point for inflating into a parent. root supplies layout params,
        // and attachToRoot controls whether the new tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads accept the component as a plain Object, and inflateInternal
        // uses it for this layout id.
        return ViewDataBinding.<FragmentGroupDetailsBinding>inflateInternal(inflater, R.layout.fragment_group_details, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGroupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates so that only the component-taking overload knows how to reach inflateInternal.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false are passed, so the root view comes back detached and without
        // parent layout params.
        return ViewDataBinding.<FragmentGroupDetailsBinding>inflateInternal(inflater, R.layout.fragment_group_details, null, false, component);
    }

    @NonNull
    public static FragmentGroupDetailsBinding bind(@NonNull View view) {
        // For a view that has already been inflated from fragment_group_details, this builds or
        // returns its binding without inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGroupDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding the base class returns for this layout id is a
        // FragmentGroupDetailsBinding.
        return (FragmentGroupDetailsBinding) bind(component, view, R.layout.fragment_group_details);
    }
}
