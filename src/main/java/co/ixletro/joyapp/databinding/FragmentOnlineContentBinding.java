/*
 * Gives typed access to the online-content layout, which has an unavailable-message text and a web
 * view, and carries an OnlineContentViewModel as a bindable property. Static inflate and bind
 * methods all pass R.layout.fragment_online_content to ViewDataBinding, so the returned object is
 * the concrete subclass for that layout. The view fields are final and set once in the
 * constructor. The model is set only through the abstract setViewModel that the subclass
 * implements.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.fragments.viewmodels.OnlineContentViewModel;
import co.ixletro.views.JoyTextView;

/**
 * Binding for R.layout.fragment_online_content. The constructor sets each view field once.
 */
public abstract class FragmentOnlineContentBinding extends ViewDataBinding {
    @NonNull
    public final JoyTextView textUnavailable;
    @NonNull
    public final WebView webviewHelp;
    @Bindable
    protected OnlineContentViewModel mViewModel;

    /**
     * Only subclasses call this, with both views already located in the inflated tree.
     */
    protected FragmentOnlineContentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, JoyTextView textUnavailable, WebView webviewHelp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textUnavailable = textUnavailable;
        this.webviewHelp = webviewHelp;
    }

    /**
     * Abstract, so the concrete binding for this layout decides how the model is stored and which
     * views react to it.
     */
    public abstract void setViewModel(@Nullable OnlineContentViewModel viewModel);

    /**
     * Returns the field as is, which is null until a model has been assigned.
     */
    @Nullable
    public OnlineContentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentOnlineContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. A non-null root gives the inflated view its layout
        // parameters even when it is not attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOnlineContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_online_content with the given parent and component; the component may
        // be null.
        return ViewDataBinding.<FragmentOnlineContentBinding>inflateInternal(inflater, R.layout.fragment_online_content, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the tree is detached and gets no parent layout parameters.
     */
    @NonNull
    public static FragmentOnlineContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOnlineContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and attachToRoot false produce a standalone tree.
        return ViewDataBinding.<FragmentOnlineContentBinding>inflateInternal(inflater, R.layout.fragment_online_content, null, false, component);
    }

    /**
     * Wraps a view that is already the root of this layout.
     */
    @NonNull
    public static FragmentOnlineContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOnlineContentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the binding found for this layout id is a subclass of this type.
        return (FragmentOnlineContentBinding) bind(component, view, R.layout.fragment_online_content);
    }
}
