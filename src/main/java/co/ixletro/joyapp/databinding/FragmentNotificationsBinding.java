/*
 * Gives typed access to the notification-settings layout: one switch for the digest email and four
 * text options for new albums shared, new photos or videos, new subscribers and new comments. The
 * static inflate and bind methods all route through ViewDataBinding with
 * R.layout.fragment_notifications, so the returned object is the concrete subclass built for that
 * layout. Fields are final and set once by the constructor; the class holds no other state.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.views.JoySwitch;
import co.ixletro.views.JoyTextOption;

/**
 * Binding for R.layout.fragment_notifications. The constructor sets each view field once.
 */
public abstract class FragmentNotificationsBinding extends ViewDataBinding {
    @NonNull
    public final JoySwitch switchDigestEmail;
    @NonNull
    public final JoyTextOption textOptionNewAlbumSubscribers;
    @NonNull
    public final JoyTextOption textOptionNewAlbumsShared;
    @NonNull
    public final JoyTextOption textOptionNewComments;
    @NonNull
    public final JoyTextOption textOptionNewPhotoVideo;

    /**
     * Subclasses pass the five views already found in the tree. They arrive in parameter order,
     * not in the order they appear in the layout.
     */
    protected FragmentNotificationsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, JoySwitch switchDigestEmail,
            JoyTextOption textOptionNewAlbumSubscribers, JoyTextOption textOptionNewAlbumsShared,
            JoyTextOption textOptionNewComments, JoyTextOption textOptionNewPhotoVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchDigestEmail = switchDigestEmail;
        this.textOptionNewAlbumSubscribers = textOptionNewAlbumSubscribers;
        this.textOptionNewAlbumsShared = textOptionNewAlbumsShared;
        this.textOptionNewComments = textOptionNewComments;
        this.textOptionNewPhotoVideo = textOptionNewPhotoVideo;
    }

    /**
     * Uses the default component from DataBindingUtil. A non-null root provides layout parameters
     * whether or not the view is attached to it.
     */
    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_notifications with the given parent and component; the component may
        // be null.
        return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the result stays detached and has no parent layout parameters.
     */
    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and attachToRoot of false give a standalone view tree.
        return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, null, false, component);
    }

    /**
     * For a view already inflated from this layout, for example one inflated by a fragment itself.
     * The view must be that layout's root.
     */
    @NonNull
    public static FragmentNotificationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is sound because the lookup is keyed by this layout id, whose binding extends
        // this class.
        return (FragmentNotificationsBinding) bind(component, view, R.layout.fragment_notifications);
    }
}
