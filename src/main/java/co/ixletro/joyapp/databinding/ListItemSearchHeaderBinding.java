/*
 * Declares the binding type for the search header layout: one title text view and a bindable model
 * of type SearchResultEntry. The subclass's setModel stores the entry, marks it dirty and notifies
 * id 19. getModel returns the last stored value, or null before any set. Static inflate and bind
 * overloads reach the layout through ViewDataBinding, filling in DataBindingUtil's default
 * component where none is given.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.adapters.SearchResultsAdapter;
import co.ixletro.views.JoyTextView;

/**
 * Binding for R.layout.list_item_search_header. The constructor sets each view field once.
 */
public abstract class ListItemSearchHeaderBinding extends ViewDataBinding {
    @NonNull
    public final JoyTextView textTitle;
    @Bindable
    protected SearchResultsAdapter.SearchResultEntry mModel;

    protected ListItemSearchHeaderBinding(Object _bindingComponent, View _root,
            int _localFieldCount, JoyTextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textTitle = textTitle;
    }

    /**
     * The implementation only schedules a rebind, so the title changes on the next bind pass
     * rather than at once.
     */
    public abstract void setModel(@Nullable SearchResultsAdapter.SearchResultEntry model);

    @Nullable
    public SearchResultsAdapter.SearchResultEntry getModel() {
        return mModel;
    }

    @NonNull
    public static ListItemSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the view stays detached.
        return ViewDataBinding.<ListItemSearchHeaderBinding>inflateInternal(inflater, R.layout.list_item_search_header, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent: the returned view is detached and has no parent layout params.
        return ViewDataBinding.<ListItemSearchHeaderBinding>inflateInternal(inflater, R.layout.list_item_search_header, null, false, component);
    }

    @NonNull
    public static ListItemSearchHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemSearchHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding class the library builds, and the cast relies on it.
        return (ListItemSearchHeaderBinding) bind(component, view, R.layout.list_item_search_header);
    }
}
