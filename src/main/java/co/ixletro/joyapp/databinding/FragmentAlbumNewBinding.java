/*
 * Gives typed public handles to the eight views of the album page layout: cover image, three text
 * views, tab selector, recycler view and two bars. A subclass finds those views and passes them to
 * the protected constructor, which stores each in a final field. The static inflate overloads
 * build the layout through inflateInternal, while bind wraps a view that is already inflated.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent(); the deprecated ones
 * pass on whatever component they receive.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.views.EpoxyEnhancedBehaviorRV;
import co.ixletro.joyapp.views.JoyAlbumActionBar;
import co.ixletro.joyapp.views.JoyUploadStickyBar;
import co.ixletro.views.AspectRatioImageView;
import co.ixletro.views.JoyTextView;

/**
 * Binding for R.layout.fragment_album_new. The constructor sets each view field once.
 */
public abstract class FragmentAlbumNewBinding extends ViewDataBinding {
    @NonNull
    public final JoyAlbumActionBar albumActionBarFloating;
    @NonNull
    public final AspectRatioImageView coverImage;
    @NonNull
    public final JoyUploadStickyBar joyUploadStickyBar;
    @NonNull
    public final TabLayout layoutSelector;
    @NonNull
    public final EpoxyEnhancedBehaviorRV recyclerView;
    @NonNull
    public final JoyTextView textCreatedAt;
    @NonNull
    public final JoyTextView textDescription;
    @NonNull
    public final JoyTextView textTitle;

    /**
     * Views arrive in field-name order, not layout order. The three JoyTextView parameters share a
     * type, so only their position separates title, description and creation date.
     */
    protected FragmentAlbumNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            JoyAlbumActionBar albumActionBarFloating, AspectRatioImageView coverImage,
            JoyUploadStickyBar joyUploadStickyBar, TabLayout layoutSelector,
            EpoxyEnhancedBehaviorRV recyclerView, JoyTextView textCreatedAt,
            JoyTextView textDescription, JoyTextView textTitle) {
        // _localFieldCount tells the base class how many observable local fields it must keep
        // listeners for.
        super(_bindingComponent, _root, _localFieldCount);
        this.albumActionBarFloating = albumActionBarFloating;
        this.coverImage = coverImage;
        this.joyUploadStickyBar = joyUploadStickyBar;
        this.layoutSelector = layoutSelector;
        this.recyclerView = recyclerView;
        this.textCreatedAt = textCreatedAt;
        this.textDescription = textDescription;
        this.textTitle = textTitle;
    }

    @NonNull
    public static FragmentAlbumNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAlbumNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout parameters, and a null root supplies none.
        return ViewDataBinding.<FragmentAlbumNewBinding>inflateInternal(inflater, R.layout.fragment_album_new, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAlbumNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAlbumNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent and no attach flag, so the inflated tree stands alone, without layout
        // parameters from a container.
        return ViewDataBinding.<FragmentAlbumNewBinding>inflateInternal(inflater, R.layout.fragment_album_new, null, false, component);
    }

    @NonNull
    public static FragmentAlbumNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAlbumNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks up the binding for this layout id on the given view, and the cast
        // narrows that result to this type.
        return (FragmentAlbumNewBinding) bind(component, view, R.layout.fragment_album_new);
    }
}
