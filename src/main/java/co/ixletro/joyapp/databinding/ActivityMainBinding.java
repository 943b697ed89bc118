/*
 * Holds typed references to the views of the main activity layout so callers reach them without
 * lookups by id. Every static inflate and bind overload ends in a ViewDataBinding helper called
 * with R.layout.activity_main. That helper creates an ActivityMainBindingImpl, which finds each
 * view and passes it into the protected constructor here. Overloads without a component argument
 * fill in DataBindingUtil's default component, so both paths reach the same helpers.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.views.JoyErrorStickyBar;
import co.ixletro.joyapp.views.JoyUploadStickyBar;
import co.ixletro.views.JoyTextView;

/**
 * Binding for R.layout.activity_main. The constructor sets each view field once.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * A CoordinatorLayout inside the layout, not the root: ActivityMainBindingImpl passes the
     * DrawerLayout from slot 0 of its mapped views as drawerMenu.
     */
    @NonNull
    public final CoordinatorLayout activityMain;
    @NonNull
    public final ImageButton addMediaButton;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final FrameLayout btnGroupMembers;
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final DrawerLayout drawerMenu;
    /**
     * Wraps a ViewStub rather than a real view, so the views behind it exist only after the stub
     * is inflated and must be reached through the proxy.
     */
    @NonNull
    public final ViewStubProxy emptyStateView;
    @NonNull
    public final JoyTextView groupMembersCount;
    @NonNull
    public final JoyErrorStickyBar joyErrorStickyBar;
    @NonNull
    public final JoyUploadStickyBar joyUploadStickyBar;
    @NonNull
    public final JoyTextView tabTitleTextview;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final Toolbar toolbar;

    /**
     * _localFieldCount sizes ViewDataBinding's table of observed fields; ActivityMainBindingImpl
     * passes 0. The view arguments follow field-name order, not layout order, so a new view must
     * go in at the same position here and in the subclass's super call.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CoordinatorLayout activityMain, ImageButton addMediaButton, AppBarLayout appbar,
            FrameLayout btnGroupMembers, FrameLayout content, DrawerLayout drawerMenu,
            ViewStubProxy emptyStateView, JoyTextView groupMembersCount,
            JoyErrorStickyBar joyErrorStickyBar, JoyUploadStickyBar joyUploadStickyBar,
            JoyTextView tabTitleTextview, TabLayout tabs, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityMain = activityMain;
        this.addMediaButton = addMediaButton;
        this.appbar = appbar;
        this.btnGroupMembers = btnGroupMembers;
        this.content = content;
        this.drawerMenu = drawerMenu;
        this.emptyStateView = emptyStateView;
        this.groupMembersCount = groupMembersCount;
        this.joyErrorStickyBar = joyErrorStickyBar;
        this.joyUploadStickyBar = joyUploadStickyBar;
        this.tabTitleTextview = tabTitleTextview;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the caller adds the view
     * later; with true, the inflated tree is added to root.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // component is passed on unchanged and may be null; inflateInternal inflates the layout
        // and returns the binding created for it.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout is inflated with no parent, so its root gets no layout params from a container
     * and is attached nowhere.
     */
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    /**
     * view must be the root of an already inflated activity_main layout; the default component is
     * filled in as for inflate.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The downcast relies on the library returning the binding registered for
        // R.layout.activity_main.
        return (ActivityMainBinding) bind(component, view, R.layout.activity_main);
    }
}
