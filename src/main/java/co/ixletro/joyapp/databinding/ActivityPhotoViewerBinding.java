/*
 * Exposes the four views of the photo viewer layout that carry ids as typed public fields, and
 * offers static inflate and bind entry points. The inflate overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal with R.layout.activity_photo_viewer, and bind forwards the same
 * way to ViewDataBinding.bind. Subclasses fill the fields through the protected constructor, so
 * every field stays fixed for the binding's lifetime.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.views.JoyTextView;

/**
 * Binding for R.layout.activity_photo_viewer. The constructor sets each view field once.
 */
public abstract class ActivityPhotoViewerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final ImageView imageAvatar;
    @NonNull
    public final JoyTextView textTitle;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The subclass passes the located views in this parameter order (content, imageAvatar,
     * textTitle, toolbar), not in the order their slots were assigned.
     */
    protected ActivityPhotoViewerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout content, ImageView imageAvatar,
            JoyTextView textTitle, Toolbar toolbar) {
        // The base class receives the root view and the count of observed fields before the view
        // fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.imageAvatar = imageAvatar;
        this.textTitle = textTitle;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot only takes effect when root is non-null; with a parent given and
        // attachToRoot false, the parent only supplies layout parameters for the inflated root.
        return ViewDataBinding.<ActivityPhotoViewerBinding>inflateInternal(inflater, R.layout.activity_photo_viewer, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null parent and false returns the inflated tree detached and without layout
        // parameters from any parent.
        return ViewDataBinding.<ActivityPhotoViewerBinding>inflateInternal(inflater, R.layout.activity_photo_viewer, null, false, component);
    }

    @NonNull
    public static ActivityPhotoViewerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPhotoViewerBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks the binding up by layout id, and the cast narrows its
        // ViewDataBinding result to this type.
        return (ActivityPhotoViewerBinding) bind(component, view, R.layout.activity_photo_viewer);
    }
}
