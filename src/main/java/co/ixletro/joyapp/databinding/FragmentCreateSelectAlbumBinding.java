/*
 * Gives typed public handles to the three views of the create-or-select album layout: a bottom
 * toolbar, a search field and a recycler view. The protected constructor stores the views a
 * subclass finds in the inflated tree. The static inflate overloads build
 * R.layout.fragment_create_select_album through inflateInternal, and bind wraps a view that
 * already exists. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated counterpart.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.views.JoyBottomToolbar;
import co.ixletro.views.JoyEditText;

/**
 * Binding for R.layout.fragment_create_select_album. The constructor sets each view field once.
 */
public abstract class FragmentCreateSelectAlbumBinding extends ViewDataBinding {
    @NonNull
    public final JoyBottomToolbar bottomToolbar;
    @NonNull
    public final JoyEditText editSearch;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Parameters are in field-name order: bottomToolbar, editSearch, recyclerView. Each has a
     * distinct type, so a misordered call fails to compile.
     */
    protected FragmentCreateSelectAlbumBinding(Object _bindingComponent, View _root,
            int _localFieldCount, JoyBottomToolbar bottomToolbar, JoyEditText editSearch,
            RecyclerView recyclerView) {
        // _localFieldCount is passed straight to the base class, which uses it to size its
        // tracking of observable local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomToolbar = bottomToolbar;
        this.editSearch = editSearch;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentCreateSelectAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCreateSelectAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // provides layout parameters, and a null root provides none.
        return ViewDataBinding.<FragmentCreateSelectAlbumBinding>inflateInternal(inflater, R.layout.fragment_create_select_album, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCreateSelectAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCreateSelectAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes null and false, so the new tree has no parent and no container layout parameters
        // until the caller adds it somewhere.
        return ViewDataBinding.<FragmentCreateSelectAlbumBinding>inflateInternal(inflater, R.layout.fragment_create_select_album, null, false, component);
    }

    @NonNull
    public static FragmentCreateSelectAlbumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCreateSelectAlbumBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind finds the binding for this layout id on the view, and the cast narrows it
        // to this class.
        return (FragmentCreateSelectAlbumBinding) bind(component, view, R.layout.fragment_create_select_album);
    }
}
