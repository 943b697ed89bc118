/*
 * Gives typed access to four controls of the album_view_action_bar layout: a tab action button and
 * the add, back and options image buttons. The static factories inflate that layout or bind an
 * existing view from it. The non-deprecated forms add DataBindingUtil's default component and
 * forward to the deprecated forms. Those forms pass R.layout.album_view_action_bar to
 * ViewDataBinding, which produces the concrete binding and populates the fields.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.views.JoyButton;

/**
 * Binding for R.layout.album_view_action_bar. The constructor sets each view field once.
 */
public abstract class AlbumViewActionBarBinding extends ViewDataBinding {
    @NonNull
    public final JoyButton btnTabAction;
    @NonNull
    public final ImageButton buttonAdd;
    @NonNull
    public final ImageButton buttonBack;
    @NonNull
    public final ImageButton buttonOptions;

    /**
     * Parameters follow field name order, not slot order, so btnTabAction arrives first although
     * it fills slot 2. The Impl's casts must follow any change here.
     */
    protected AlbumViewActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            JoyButton btnTabAction, ImageButton buttonAdd, ImageButton buttonBack,
            ImageButton buttonOptions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTabAction = btnTabAction;
        this.buttonAdd = buttonAdd;
        this.buttonBack = buttonBack;
        this.buttonOptions = buttonOptions;
    }

    @NonNull
    public static AlbumViewActionBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Only inserts the default component before forwarding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlbumViewActionBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AlbumViewActionBarBinding>inflateInternal(inflater, R.layout.album_view_action_bar, root, attachToRoot, component);
    }

    @NonNull
    public static AlbumViewActionBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlbumViewActionBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and attachToRoot false mean the returned root has no parent or
        // parent-derived layout params.
        return ViewDataBinding.<AlbumViewActionBarBinding>inflateInternal(inflater, R.layout.album_view_action_bar, null, false, component);
    }

    @NonNull
    public static AlbumViewActionBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlbumViewActionBarBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks ViewDataBinding for the binding of this layout id and narrows the result to
        // AlbumViewActionBarBinding.
        return (AlbumViewActionBarBinding) bind(component, view, R.layout.album_view_action_bar);
    }
}
