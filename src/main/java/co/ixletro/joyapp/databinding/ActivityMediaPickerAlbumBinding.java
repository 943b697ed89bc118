/*
 * Gives typed access to the views of the album media picker layout. These are two toolbar
 * containers with the buttons inside them, an item counter, a content frame and a bottom toolbar.
 * The inflate and bind factories pass R.layout.activity_media_picker_album to the ViewDataBinding
 * helpers, which create ActivityMediaPickerAlbumBindingImpl. That class locates the views and
 * hands them to the protected constructor. The root CoordinatorLayout has no public field here and
 * is reached through getRoot().
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.views.JoyBottomToolbar;
import co.ixletro.views.JoyButton;
import co.ixletro.views.JoyTextView;

/**
 * Binding for R.layout.activity_media_picker_album. The constructor sets each view field once.
 */
public abstract class ActivityMediaPickerAlbumBinding extends ViewDataBinding {
    @NonNull
    public final JoyBottomToolbar bottomToolbar;
    @NonNull
    public final ImageButton buttonBack;
    @NonNull
    public final JoyButton buttonCancelSelection;
    @NonNull
    public final ImageButton buttonSelectAlbums;
    @NonNull
    public final JoyButton buttonSelectAllAlbums;
    /**
     * Slot 1 of the mapped views; the toolbar containers below sit in slots 2 and 6.
     */
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final FrameLayout content;
    /**
     * This container and selectionToolbar are both bound at once; no visibility is set on either
     * by these classes.
     */
    @NonNull
    public final RelativeLayout regularToolbar;
    @NonNull
    public final RelativeLayout selectionToolbar;
    @NonNull
    public final JoyTextView textItemCount;

    /**
     * Arguments follow field-name order. ActivityMediaPickerAlbumBindingImpl fills them from slots
     * 10, 3, 7, 5, 8, 1, 9, 2, 6 and 4 of its mapped array, so moving a parameter means changing
     * that call too. _localFieldCount is 0 from that subclass.
     */
    protected ActivityMediaPickerAlbumBinding(Object _bindingComponent, View _root,
            int _localFieldCount, JoyBottomToolbar bottomToolbar, ImageButton buttonBack,
            JoyButton buttonCancelSelection, ImageButton buttonSelectAlbums,
            JoyButton buttonSelectAllAlbums, CollapsingToolbarLayout collapsingToolbar,
            FrameLayout content, RelativeLayout regularToolbar, RelativeLayout selectionToolbar,
            JoyTextView textItemCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomToolbar = bottomToolbar;
        this.buttonBack = buttonBack;
        this.buttonCancelSelection = buttonCancelSelection;
        this.buttonSelectAlbums = buttonSelectAlbums;
        this.buttonSelectAllAlbums = buttonSelectAllAlbums;
        this.collapsingToolbar = collapsingToolbar;
        this.content = content;
        this.regularToolbar = regularToolbar;
        this.selectionToolbar = selectionToolbar;
        this.textItemCount = textItemCount;
    }

    @NonNull
    public static ActivityMediaPickerAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component; attachToRoot false keeps root for layout
        // params only, while true adds the inflated tree to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMediaPickerAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // component may be null and is handed unchanged to inflateInternal, which inflates the
        // layout and builds its binding.
        return ViewDataBinding.<ActivityMediaPickerAlbumBinding>inflateInternal(inflater, R.layout.activity_media_picker_album, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMediaPickerAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMediaPickerAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The layout is inflated with no parent, so its root gets no container layout params and
        // is attached nowhere.
        return ViewDataBinding.<ActivityMediaPickerAlbumBinding>inflateInternal(inflater, R.layout.activity_media_picker_album, null, false, component);
    }

    @NonNull
    public static ActivityMediaPickerAlbumBinding bind(@NonNull View view) {
        // view must be the root of an already inflated activity_media_picker_album layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMediaPickerAlbumBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding found for view being the one registered for this layout
        // id.
        return (ActivityMediaPickerAlbumBinding) bind(component, view, R.layout.activity_media_picker_album);
    }
}
