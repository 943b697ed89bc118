/*
 * Declares the view fields of R.layout.activity_create_album and the static factories for this
 * layout. One field, sourceToolbar, is a nested binding for an included layout rather than a plain
 * view. The short inflate and bind overloads add DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones. Those look up the binding for the layout ID through
 * ViewDataBinding and cast it to this type.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.views.JoyBottomToolbar;

/**
 * Binding for R.layout.activity_create_album. The constructor sets each view field once.
 */
public abstract class ActivityCreateAlbumBinding extends ViewDataBinding {
    @NonNull
    public final JoyBottomToolbar bottomToolbar;
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final LinearLayout noPhotosView;
    /**
     * Typed as ToolbarPhotopickerLayoutBinding, so callers reach the included toolbar's views
     * through this object's own fields.
     */
    @NonNull
    public final ToolbarPhotopickerLayoutBinding sourceToolbar;

    protected ActivityCreateAlbumBinding(Object _bindingComponent, View _root,
            int _localFieldCount, JoyBottomToolbar bottomToolbar, FrameLayout content,
            LinearLayout noPhotosView, ToolbarPhotopickerLayoutBinding sourceToolbar) {
        // The subclass for this layout passes 1 here, reserving one observed slot that it uses to
        // follow sourceToolbar.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomToolbar = bottomToolbar;
        this.content = content;
        this.noPhotosView = noPhotosView;
        this.sourceToolbar = sourceToolbar;
    }

    @NonNull
    public static ActivityCreateAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCreateAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Takes the same path as the no-parent overload below, but lets the caller give a parent
        // for layout parameters and choose whether to attach.
        return ViewDataBinding.<ActivityCreateAlbumBinding>inflateInternal(inflater, R.layout.activity_create_album, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCreateAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCreateAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityCreateAlbumBinding>inflateInternal(inflater, R.layout.activity_create_album, null, false, component);
    }

    @NonNull
    public static ActivityCreateAlbumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCreateAlbumBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up by this layout's ID, so the view must be the root of an inflated
        // activity_create_album.
        return (ActivityCreateAlbumBinding) bind(component, view, R.layout.activity_create_album);
    }
}
