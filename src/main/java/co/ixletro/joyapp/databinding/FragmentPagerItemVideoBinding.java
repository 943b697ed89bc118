/*
 * Declares the typed handle for the video pager item layout, exposing the fullscreen button, the
 * thumbnail and the player view, along with static factories. inflate creates a new tree from
 * fragment_pager_item_video and bind wraps one that already exists; the overloads without a
 * component pass DataBindingUtil's default component to the deprecated forms, which delegate to
 * ViewDataBinding.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import co.ixletro.joyapp.R;

/**
 * Binding for R.layout.fragment_pager_item_video. The constructor sets each view field once.
 */
public abstract class FragmentPagerItemVideoBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton buttonFullscreen;
    @NonNull
    public final ImageView exoThumbnail;
    @NonNull
    public final PlayerView videoView;

    /**
     * The views arrive in alphabetical field order, not slot order;
     * FragmentPagerItemVideoBindingImpl maps slots 3, 2 and 1 to these three parameters.
     */
    protected FragmentPagerItemVideoBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageButton buttonFullscreen, ImageView exoThumbnail,
            PlayerView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonFullscreen = buttonFullscreen;
        this.exoThumbnail = exoThumbnail;
        this.videoView = videoView;
    }

    @NonNull
    public static FragmentPagerItemVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root provides layout parameters; with attachToRoot true, the new tree is also added
        // under it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPagerItemVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPagerItemVideoBinding>inflateInternal(inflater, R.layout.fragment_pager_item_video, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPagerItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPagerItemVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without any parent, so the caller must add the returned root view to a
        // container.
        return ViewDataBinding.<FragmentPagerItemVideoBinding>inflateInternal(inflater, R.layout.fragment_pager_item_video, null, false, component);
    }

    @NonNull
    public static FragmentPagerItemVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPagerItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for an existing view by this layout id and narrows it to this type.
        return (FragmentPagerItemVideoBinding) bind(component, view, R.layout.fragment_pager_item_video);
    }
}
