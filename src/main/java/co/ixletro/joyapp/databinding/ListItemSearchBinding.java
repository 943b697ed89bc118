/*
 * Declares the binding for one search-result row with four views: an expand button, a photo, an
 * album title and a count. The static factories either inflate list_item_search or wrap an
 * existing tree of it, passing that layout id to ViewDataBinding's inflateInternal or bind. A
 * caller is expected to supply a SearchResultsAdapter.SearchResultEntry through the abstract
 * setModel. The constructor stores the four views in final fields that adapters can read directly.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.adapters.SearchResultsAdapter;
import co.ixletro.joyapp.views.JoyImageView;
import co.ixletro.views.JoyTextView;

/**
 * Binding for R.layout.list_item_search. The constructor sets each view field once.
 */
public abstract class ListItemSearchBinding extends ViewDataBinding {
    /**
     * JoyImageView found in the row, fixed at construction.
     */
    @NonNull
    public final JoyImageView expandButton;
    /**
     * ImageView found in the row, fixed at construction.
     */
    @NonNull
    public final ImageView photo;
    /**
     * JoyTextView for the album title, fixed at construction.
     */
    @NonNull
    public final JoyTextView textAlbumTitle;
    /**
     * JoyTextView for the count, fixed at construction.
     */
    @NonNull
    public final JoyTextView textCount;
    @Bindable
    protected SearchResultsAdapter.SearchResultEntry mModel;

    protected ListItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            JoyImageView expandButton, ImageView photo, JoyTextView textAlbumTitle,
            JoyTextView textCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandButton = expandButton;
        this.photo = photo;
        this.textAlbumTitle = textAlbumTitle;
        this.textCount = textCount;
    }

    /**
     * The concrete subclass decides how the entry is stored and how its views are updated.
     */
    public abstract void setModel(@Nullable SearchResultsAdapter.SearchResultEntry model);

    @Nullable
    public SearchResultsAdapter.SearchResultEntry getModel() {
        // Returns the stored entry without copying it or touching any view.
        return mModel;
    }

    @NonNull
    public static ListItemSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component, matching the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the row is added to root. With false, root only provides layout
        // parameters and may be null.
        return ViewDataBinding.<ListItemSearchBinding>inflateInternal(inflater, R.layout.list_item_search, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that uses the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates a detached row with no parent layout parameters.
        return ViewDataBinding.<ListItemSearchBinding>inflateInternal(inflater, R.layout.list_item_search, null, false, component);
    }

    @NonNull
    public static ListItemSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a list_item_search tree, because the layout id decides which
        // binding class is built.
        return (ListItemSearchBinding) bind(component, view, R.layout.list_item_search);
    }
}
