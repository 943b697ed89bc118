/*
 * Declares the typed handle for R.layout.fragment_navigation_drawer, with public fields for a
 * JoyButton, a CircleImageView, a JoyTextView, a RecyclerView and a ViewStubProxy. Unlike the
 * other view fields, emptyStateView holds a proxy around a ViewStub rather than a view. The stub's
 * content exists only after it is inflated, so callers go through the proxy to reach it. The
 * inflate overloads use ViewDataBinding.inflateInternal with this layout id, the bind overloads
 * use ViewDataBinding.bind, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import co.ixletro.joyapp.R;
import co.ixletro.views.JoyButton;
import co.ixletro.views.JoyTextView;

/**
 * Binding for R.layout.fragment_navigation_drawer. The constructor sets each view field once.
 */
public abstract class FragmentNavigationDrawerBinding extends ViewDataBinding {
    @NonNull
    public final JoyButton createGroupButton;
    /**
     * Wraps the empty_state_view ViewStub. Before inflation only the stub is available, and after
     * inflation the proxy gives access to the inflated root and any binding for it.
     */
    @NonNull
    public final ViewStubProxy emptyStateView;
    @NonNull
    public final CircleImageView loggedInUserAvatar;
    @NonNull
    public final JoyTextView profileDetails;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The parameters follow alphabetical field order, and the subclass must map each one to the
     * right array slot.
     */
    protected FragmentNavigationDrawerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, JoyButton createGroupButton, ViewStubProxy emptyStateView,
            CircleImageView loggedInUserAvatar, JoyTextView profileDetails,
            RecyclerView recyclerView) {
        // The view fields are stored only after the base class has been set up with the component,
        // the root and the field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.createGroupButton = createGroupButton;
        this.emptyStateView = emptyStateView;
        this.loggedInUserAvatar = loggedInUserAvatar;
        this.profileDetails = profileDetails;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params for the drawer tree, and attachToRoot decides whether it is
        // added to root right away.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated path that forwards an Object-typed component to inflateInternal unchanged.
        return ViewDataBinding.<FragmentNavigationDrawerBinding>inflateInternal(inflater, R.layout.fragment_navigation_drawer, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component so that a single overload calls inflateInternal.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller adds the returned root to a
        // container.
        return ViewDataBinding.<FragmentNavigationDrawerBinding>inflateInternal(inflater, R.layout.fragment_navigation_drawer, null, false, component);
    }

    @NonNull
    public static FragmentNavigationDrawerBinding bind(@NonNull View view) {
        // Binds an already inflated fragment_navigation_drawer view instead of inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNavigationDrawerBinding bind(@NonNull View view, @Nullable Object component) {
        // Relies on the layout id resolving to a FragmentNavigationDrawerBinding for the cast.
        return (FragmentNavigationDrawerBinding) bind(component, view, R.layout.fragment_navigation_drawer);
    }
}
