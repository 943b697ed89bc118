/*
 * Exposes the about screen's views from fragment_about_layout as typed fields. There are three row
 * layouts, for terms, privacy and open source, each with its text button, plus an expand button
 * and a version label. No variables are declared, so the class gives view access only, and any
 * text or click handling must be set by the caller. Instances come from the static inflate and
 * bind factories, and the short forms pass DataBindingUtil's default component to the deprecated
 * overloads.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.views.JoyImageView;
import co.ixletro.views.JoyTextView;

public abstract class FragmentAboutLayoutBinding extends ViewDataBinding {
    @NonNull
    public final JoyImageView expandButton;
    @NonNull
    public final JoyTextView opensourceButton;
    @NonNull
    public final LinearLayout opensourceLayout;
    @NonNull
    public final JoyTextView privacyButton;
    @NonNull
    public final LinearLayout privacyLayout;
    @NonNull
    public final JoyTextView tosButton;
    @NonNull
    public final LinearLayout tosLayout;
    @NonNull
    public final JoyTextView versionNumber;

    /**
     * Stores the view references resolved by the subclass. Each field is annotated non-null, so
     * the layout must contain every listed id.
     */
    protected FragmentAboutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            JoyImageView expandButton, JoyTextView opensourceButton, LinearLayout opensourceLayout,
            JoyTextView privacyButton, LinearLayout privacyLayout, JoyTextView tosButton,
            LinearLayout tosLayout, JoyTextView versionNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandButton = expandButton;
        this.opensourceButton = opensourceButton;
        this.opensourceLayout = opensourceLayout;
        this.privacyButton = privacyButton;
        this.privacyLayout = privacyLayout;
        this.tosButton = tosButton;
        this.tosLayout = tosLayout;
        this.versionNumber = versionNumber;
    }

    @NonNull
    public static FragmentAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // layout is also added to root.
        return ViewDataBinding.<FragmentAboutLayoutBinding>inflateInternal(inflater, R.layout.fragment_about_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAboutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root view lacks container layout parameters until it is
        // added.
        return ViewDataBinding.<FragmentAboutLayoutBinding>inflateInternal(inflater, R.layout.fragment_about_layout, null, false, component);
    }

    @NonNull
    public static FragmentAboutLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAboutLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast assumes the view came from
        // fragment_about_layout.
        return (FragmentAboutLayoutBinding)bind(component, view, R.layout.fragment_about_layout);
    }
}
