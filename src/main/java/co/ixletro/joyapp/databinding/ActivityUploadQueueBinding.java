/*
 * Gives typed access to the activity_upload_queue layout's content frame, tab title text view and
 * toolbar. The static factories either inflate that layout or bind an existing view from it. The
 * plain overloads add DataBindingUtil's default component and call the deprecated overloads, which
 * hand R.layout.activity_upload_queue to ViewDataBinding. The concrete binding is created there,
 * and it fills the three fields through the protected constructor.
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
import co.ixletro.views.JoyTextView;

/**
 * Binding for R.layout.activity_upload_queue. The constructor sets each view field once.
 */
public abstract class ActivityUploadQueueBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final JoyTextView tabTitleTextview;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The argument order is content, tab title, toolbar, which is not the slot order used by the
     * Impl. Changing the order requires matching changes to the Impl's casts.
     */
    protected ActivityUploadQueueBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout content, JoyTextView tabTitleTextview,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.tabTitleTextview = tabTitleTextview;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityUploadQueueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and forwards every other argument unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUploadQueueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUploadQueueBinding>inflateInternal(inflater, R.layout.activity_upload_queue, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUploadQueueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUploadQueueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and attachToRoot false, the caller must attach the returned root itself.
        return ViewDataBinding.<ActivityUploadQueueBinding>inflateInternal(inflater, R.layout.activity_upload_queue, null, false, component);
    }

    @NonNull
    public static ActivityUploadQueueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUploadQueueBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding for this layout, and the cast narrows the result to
        // ActivityUploadQueueBinding.
        return (ActivityUploadQueueBinding) bind(component, view, R.layout.activity_upload_queue);
    }
}
