/*
 * Declares the single content frame of R.layout.activity_create_album_details and the static
 * inflate and bind factories for it. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those ask
 * ViewDataBinding for the binding tied to this layout ID and cast the result.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;

/**
 * Binding for R.layout.activity_create_album_details. The constructor sets each view field once.
 */
public abstract class ActivityCreateAlbumDetailsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout content;

    protected ActivityCreateAlbumDetailsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout content) {
        // _localFieldCount is the number of observed slots; the subclass for this layout passes 0
        // since it watches nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }

    @NonNull
    public static ActivityCreateAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCreateAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root is used for layout parameters and, when attachToRoot is true, as the parent the
        // inflated tree is added to.
        return ViewDataBinding.<ActivityCreateAlbumDetailsBinding>inflateInternal(inflater, R.layout.activity_create_album_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCreateAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCreateAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent here, so the caller gets a detached root view to place itself.
        return ViewDataBinding.<ActivityCreateAlbumDetailsBinding>inflateInternal(inflater, R.layout.activity_create_album_details, null, false, component);
    }

    @NonNull
    public static ActivityCreateAlbumDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCreateAlbumDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout ID selects which binding to build for the view, so the view should be the
        // root of this layout.
        return (ActivityCreateAlbumDetailsBinding) bind(component, view, R.layout.activity_create_album_details);
    }
}
