/*
 * Exposes the compact playback control views of exo_playback_compact_control_view as typed fields:
 * the container, the position and duration labels, and the time bar. No variables are declared, so
 * the class only gives typed access to views found by id. Instances come from the static inflate
 * and bind factories. These use DataBindingUtil's default component unless a component is passed
 * to the deprecated overloads.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.views.JoyTextView;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public abstract class ExoPlaybackCompactControlViewBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout compactPlaybackControls;
    @NonNull
    public final TextView exoDuration;
    @NonNull
    public final JoyTextView exoPosition;
    @NonNull
    public final DefaultTimeBar exoProgress;

    /**
     * Receives the views already resolved by the subclass and stores them in final fields, so none
     * is reassigned after construction.
     */
    protected ExoPlaybackCompactControlViewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout compactPlaybackControls, TextView exoDuration,
            JoyTextView exoPosition, DefaultTimeBar exoProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.compactPlaybackControls = compactPlaybackControls;
        this.exoDuration = exoDuration;
        this.exoPosition = exoPosition;
        this.exoProgress = exoProgress;
    }

    @NonNull
    public static ExoPlaybackCompactControlViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ExoPlaybackCompactControlViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new hierarchy is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ExoPlaybackCompactControlViewBinding>inflateInternal(inflater, R.layout.exo_playback_compact_control_view, root, attachToRoot, component);
    }

    @NonNull
    public static ExoPlaybackCompactControlViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ExoPlaybackCompactControlViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the returned root has no layout parameters until it is added to a
        // container.
        return ViewDataBinding.<ExoPlaybackCompactControlViewBinding>inflateInternal(inflater, R.layout.exo_playback_compact_control_view, null, false, component);
    }

    @NonNull
    public static ExoPlaybackCompactControlViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ExoPlaybackCompactControlViewBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps an existing view of this layout instead of inflating a new one.
        return (ExoPlaybackCompactControlViewBinding)bind(component, view, R.layout.exo_playback_compact_control_view);
    }
}
