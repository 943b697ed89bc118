/*
 * Abstract binding for the album-cover selection layout. It exposes a Toolbar, a title JoyTextView
 * and a RecyclerView. The static inflate overloads fall back to the default DataBindingComponent
 * and call inflateInternal with R.layout.fragment_select_album_cover. The bind overloads wrap a
 * view that is already inflated. A concrete subclass hands in the three views through the
 * protected constructor, in the order recycler, title, toolbar.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.R;
import co.ixletro.views.JoyTextView;

/**
 * Binding for R.layout.fragment_select_album_cover. The constructor sets each view field once.
 */
public abstract class FragmentSelectAlbumCoverBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final JoyTextView tabTitleTextview;
    @NonNull
    public final Toolbar toolbar;

    protected FragmentSelectAlbumCoverBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView recyclerView, JoyTextView tabTitleTextview,
            Toolbar toolbar) {
        // _localFieldCount is the number of observable fields the subclass watches. The Impl
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tabTitleTextview = tabTitleTextview;
        // All three fields are final, so they refer to the same views for the life of the binding.
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentSelectAlbumCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fetches the default component and delegates. root may be null, and attachToRoot decides
        // attachment.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSelectAlbumCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_select_album_cover and casts the binding that inflateInternal returns.
        return ViewDataBinding.<FragmentSelectAlbumCoverBinding>inflateInternal(inflater, R.layout.fragment_select_album_cover, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSelectAlbumCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSelectAlbumCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false give a detached view with no parent layout params.
        return ViewDataBinding.<FragmentSelectAlbumCoverBinding>inflateInternal(inflater, R.layout.fragment_select_album_cover, null, false, component);
    }

    @NonNull
    public static FragmentSelectAlbumCoverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSelectAlbumCoverBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts what the base bind returns for this layout id.
        return (FragmentSelectAlbumCoverBinding) bind(component, view, R.layout.fragment_select_album_cover);
    }
}
