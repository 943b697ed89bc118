/*
 * Typed handle to the views of the remove_fragment_onboarding_contacts layout: seven views (an
 * album action bar, title and instruction texts, a search box with its text field and mic button,
 * and an Epoxy list) are held as final fields that are set once in the constructor. Callers get an
 * instance in one of two ways: by inflating the layout through an inflate overload, each of which
 * ends in ViewDataBinding.inflateInternal with that layout id, or by wrapping an already inflated
 * root with bind. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.views.JoyAlbumActionBar;
import co.ixletro.views.JoyEditText;
import co.ixletro.views.JoyTextView;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class RemoveFragmentOnboardingContactsBinding extends ViewDataBinding {
    @NonNull
    public final JoyAlbumActionBar albumActionBarFloating;

    @NonNull
    public final ImageButton buttonMic;

    @NonNull
    public final JoyTextView instructions;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    @NonNull
    public final FrameLayout searchInputBox;

    @NonNull
    public final JoyEditText searchView;

    @NonNull
    public final JoyTextView title;

    /**
     * Receives views a subclass has already located, in the alphabetical field order rather than
     * layout order. _localFieldCount is the number of observables the base class tracks.
     */
    protected RemoveFragmentOnboardingContactsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, JoyAlbumActionBar albumActionBarFloating, ImageButton buttonMic,
            JoyTextView instructions, EpoxyRecyclerView recyclerView, FrameLayout searchInputBox,
            JoyEditText searchView, JoyTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumActionBarFloating = albumActionBarFloating;
        this.buttonMic = buttonMic;
        this.instructions = instructions;
        this.recyclerView = recyclerView;
        this.searchInputBox = searchInputBox;
        this.searchView = searchView;
        this.title = title;
    }

    @NonNull
    public static RemoveFragmentOnboardingContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new view is added to root. With false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RemoveFragmentOnboardingContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.remove_fragment_onboarding_contacts, root, attachToRoot, component);
    }

    @NonNull
    public static RemoveFragmentOnboardingContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RemoveFragmentOnboardingContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with false means the view is neither attached nor given parent layout
        // parameters, so the caller must add it to a hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.remove_fragment_onboarding_contacts, null, false, component);
    }

    public static RemoveFragmentOnboardingContactsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RemoveFragmentOnboardingContactsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when view is the root of this layout, because the base bind picks
        // the binding class from the layout id.
        return (RemoveFragmentOnboardingContactsBinding)bind(component, view, R.layout.remove_fragment_onboarding_contacts);
    }
}
