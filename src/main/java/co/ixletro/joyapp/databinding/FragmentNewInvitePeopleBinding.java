/*
 * Exposes the three views of the new-invite-people layout as typed fields and gives static entry
 * points that produce an instance, either by inflating that layout or by wrapping a view already
 * inflated from it. Every entry point ends in a ViewDataBinding call keyed by
 * R.layout.fragment_new_invite_people, so callers receive the concrete subclass the library builds
 * for that id. The class keeps no state of its own beyond the final view references handed to its
 * constructor.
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
import co.ixletro.joyapp.views.JoyBottomToolbar;
import co.ixletro.joyapp.views.controls.ContactsEditorView;

/**
 * Binding for R.layout.fragment_new_invite_people. The constructor sets each view field once.
 */
public abstract class FragmentNewInvitePeopleBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton actionButton;
    @NonNull
    public final JoyBottomToolbar bottomToolbar;
    @NonNull
    public final ContactsEditorView contactsEditor;

    /**
     * Only subclasses call this, after they have found the three views in the inflated tree.
     * _localFieldCount tells the base class how many observable slots to reserve.
     */
    protected FragmentNewInvitePeopleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageButton actionButton, JoyBottomToolbar bottomToolbar,
            ContactsEditorView contactsEditor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.bottomToolbar = bottomToolbar;
        this.contactsEditor = contactsEditor;
    }

    /**
     * Uses the default component. When root is given, it supplies layout parameters for the
     * inflated root even if attachToRoot is false.
     */
    @NonNull
    public static FragmentNewInvitePeopleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNewInvitePeopleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns the binding built for it. The component may be null and
        // is passed on to the binding unchanged.
        return ViewDataBinding.<FragmentNewInvitePeopleBinding>inflateInternal(inflater, R.layout.fragment_new_invite_people, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the result is not attached and gets no parent layout parameters.
     */
    @NonNull
    public static FragmentNewInvitePeopleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNewInvitePeopleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentNewInvitePeopleBinding>inflateInternal(inflater, R.layout.fragment_new_invite_people, null, false, component);
    }

    /**
     * Wraps an existing view, which must be the root of this layout because the lookup is keyed by
     * the layout id.
     */
    @NonNull
    public static FragmentNewInvitePeopleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNewInvitePeopleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the binding found for this layout id is a subclass of this type.
        return (FragmentNewInvitePeopleBinding) bind(component, view, R.layout.fragment_new_invite_people);
    }
}
