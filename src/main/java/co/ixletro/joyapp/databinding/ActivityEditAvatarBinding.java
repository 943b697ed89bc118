/*
 * Holds typed references to the toolbar, the button_use button and the content frame of
 * R.layout.activity_edit_avatar. Static inflate overloads build the tree, and static bind
 * overloads wrap an existing root. Each overload without a component passes DataBindingUtil's
 * default component on to a deprecated overload, which calls ViewDataBinding. The subclass it
 * creates then passes the three found views to the protected constructor.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.views.JoyButton;

/**
 * Binding for R.layout.activity_edit_avatar. The constructor sets each view field once.
 */
public abstract class ActivityEditAvatarBinding extends ViewDataBinding {
    /**
     * The JoyButton with id button_use. Each field's name comes from its view's id.
     */
    @NonNull
    public final JoyButton buttonUse;
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Takes the observable field count and the three views. The order of the views in the
     * parameter list differs from their slot order in ActivityEditAvatarBindingImpl.
     */
    protected ActivityEditAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            JoyButton buttonUse, FrameLayout content, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonUse = buttonUse;
        this.content = content;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityEditAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEditAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root only affects layout parameters and the tree is returned
        // unattached.
        return ViewDataBinding.<ActivityEditAvatarBinding>inflateInternal(inflater, R.layout.activity_edit_avatar, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEditAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the tree comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEditAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, layout attributes on the root that depend on a container are
        // dropped.
        return ViewDataBinding.<ActivityEditAvatarBinding>inflateInternal(inflater, R.layout.activity_edit_avatar, null, false, component);
    }

    @NonNull
    public static ActivityEditAvatarBinding bind(@NonNull View view) {
        // The view must be the root of an activity_edit_avatar tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEditAvatarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the base bind's untyped result to this class.
        return (ActivityEditAvatarBinding) bind(component, view, R.layout.activity_edit_avatar);
    }
}
