/*
 * Binding handle for the toolbar_photopicker_layout layout, exposing ten views as final fields.
 * Among them are two RelativeLayouts named regularToolbar and selectionToolbar, along with
 * buttons, titles and a dropdown arrow, all set once in the constructor. The inflate overloads end
 * in ViewDataBinding.inflateInternal with that layout id, and bind wraps an existing root.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.views.JoyButton;
import co.ixletro.views.JoyTextView;

public abstract class ToolbarPhotopickerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final JoyButton buttonCancelSelection;

    @NonNull
    public final ImageButton buttonSelectAlbums;

    @NonNull
    public final JoyButton buttonSelectAllAlbums;

    @NonNull
    public final ImageButton close;

    @NonNull
    public final ImageView dropdownArrow;

    /**
     * regularToolbar and selectionToolbar are both held here, and nothing in this class changes
     * their visibility.
     */
    @NonNull
    public final RelativeLayout regularToolbar;

    @NonNull
    public final JoyTextView selectionModeTitle;

    @NonNull
    public final RelativeLayout selectionToolbar;

    @NonNull
    public final JoyTextView sourceSelectionButton;

    @NonNull
    public final RelativeLayout titleContainer;

    /**
     * The parameters follow the alphabetical field order, so a subclass must pass the views in
     * that order, not in layout order.
     */
    protected ToolbarPhotopickerLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, JoyButton buttonCancelSelection, ImageButton buttonSelectAlbums,
            JoyButton buttonSelectAllAlbums, ImageButton close, ImageView dropdownArrow,
            RelativeLayout regularToolbar, JoyTextView selectionModeTitle,
            RelativeLayout selectionToolbar, JoyTextView sourceSelectionButton,
            RelativeLayout titleContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancelSelection = buttonCancelSelection;
        this.buttonSelectAlbums = buttonSelectAlbums;
        this.buttonSelectAllAlbums = buttonSelectAllAlbums;
        this.close = close;
        this.dropdownArrow = dropdownArrow;
        this.regularToolbar = regularToolbar;
        this.selectionModeTitle = selectionModeTitle;
        this.selectionToolbar = selectionToolbar;
        this.sourceSelectionButton = sourceSelectionButton;
        this.titleContainer = titleContainer;
    }

    @NonNull
    public static ToolbarPhotopickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root. With false, root is used only for
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolbarPhotopickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_photopicker_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ToolbarPhotopickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolbarPhotopickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with false leaves the view detached, so the caller must add it to a
        // hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_photopicker_layout, null, false, component);
    }

    public static ToolbarPhotopickerLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarPhotopickerLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when view is a root inflated from toolbar_photopicker_layout.
        return (ToolbarPhotopickerLayoutBinding)bind(component, view, R.layout.toolbar_photopicker_layout);
    }
}
