/*
 * Holds typed references to the video_preview layout's imagePhoto ImageView, textUnavailable
 * JoyTextView and videoView JoyExoplayerView. It also offers static factories that inflate that
 * layout or wrap an existing view of it. No data variables are declared, so the binding only saves
 * view lookups. Overloads without a component use DataBindingUtil's default component; the ones
 * taking an Object component are deprecated.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class VideoPreviewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imagePhoto;
    @NonNull
    public final co.ixletro.views.JoyTextView textUnavailable;
    @NonNull
    public final co.ixletro.views.JoyExoplayerView videoView;

    /**
     * _localFieldCount goes straight to ViewDataBinding; VideoPreviewBindingImpl passes 0 because
     * nothing is observed.
     */
    protected VideoPreviewBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , android.widget.ImageView imagePhoto
            , co.ixletro.views.JoyTextView textUnavailable
            , co.ixletro.views.JoyExoplayerView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imagePhoto = imagePhoto;
        this.textUnavailable = textUnavailable;
        this.videoView = videoView;
    }

    @NonNull
    public static VideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (VideoPreviewBinding) ViewDataBinding.inflateInternal(inflater, co.ixletro.joyapp.R.layout.video_preview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching to anything.
        return (VideoPreviewBinding)ViewDataBinding.inflateInternal(inflater, co.ixletro.joyapp.R.layout.video_preview, null, false, bindingComponent);
    }
    @NonNull
    public static VideoPreviewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoPreviewBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id tells the binder which binding to create for view, and the result is cast
        // to this type.
        return (VideoPreviewBinding)bind(bindingComponent, view, co.ixletro.joyapp.R.layout.video_preview);
    }
}
