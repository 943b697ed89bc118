/*
 * Binds the bottom_sheet_comment_box_alt layout while exposing no view fields, so callers use it
 * for inflation and for the root view. The static factories inflate the layout or bind an existing
 * view from it. The plain overloads add DataBindingUtil's default component and forward to the
 * deprecated ones, which pass R.layout.bottom_sheet_comment_box_alt to ViewDataBinding to create
 * the concrete binding.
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

/**
 * Binding for R.layout.bottom_sheet_comment_box_alt, a layout with no views of its own to expose.
 */
public abstract class BottomSheetCommentBoxAltBinding extends ViewDataBinding {

    /**
     * Takes only the arguments ViewDataBinding needs, since there are no view fields to assign.
     */
    protected BottomSheetCommentBoxAltBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static BottomSheetCommentBoxAltBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and passes the other arguments through.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetCommentBoxAltBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BottomSheetCommentBoxAltBinding>inflateInternal(inflater, R.layout.bottom_sheet_comment_box_alt, root, attachToRoot, component);
    }

    @NonNull
    public static BottomSheetCommentBoxAltBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetCommentBoxAltBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root stays detached until the
        // caller adds it.
        return ViewDataBinding.<BottomSheetCommentBoxAltBinding>inflateInternal(inflater, R.layout.bottom_sheet_comment_box_alt, null, false, component);
    }

    @NonNull
    public static BottomSheetCommentBoxAltBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetCommentBoxAltBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding for this layout; the result is narrowed to
        // BottomSheetCommentBoxAltBinding.
        return (BottomSheetCommentBoxAltBinding) bind(component, view, R.layout.bottom_sheet_comment_box_alt);
    }
}
