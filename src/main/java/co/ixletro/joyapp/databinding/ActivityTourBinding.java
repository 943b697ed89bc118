/*
 * Exposes three views of the activity_tour layout as typed fields: the bottom toolbar, the circle
 * indicator and the onboarding view pager. Callers get an instance either by inflating the layout
 * through the static inflate overloads or by wrapping an existing view with bind. The
 * non-deprecated overloads fill in DataBindingUtil's default component and forward to the
 * deprecated ones. These give ViewDataBinding the layout id R.layout.activity_tour so it can build
 * the concrete subclass.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.views.JoyBottomToolbar;

/**
 * Binding for R.layout.activity_tour. The constructor sets each view field once.
 */
public abstract class ActivityTourBinding extends ViewDataBinding {
    @NonNull
    public final JoyBottomToolbar bottomToolbar;
    @NonNull
    public final CircleIndicator circleIndicator;
    @NonNull
    public final ViewPager viewPagerOnboarding;

    /**
     * The view parameters arrive in this declared order, which differs from their slot order in
     * the Impl's bindings array. Reordering them here means changing the Impl's casts as well.
     */
    protected ActivityTourBinding(Object _bindingComponent, View _root, int _localFieldCount,
            JoyBottomToolbar bottomToolbar, CircleIndicator circleIndicator,
            ViewPager viewPagerOnboarding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomToolbar = bottomToolbar;
        this.circleIndicator = circleIndicator;
        this.viewPagerOnboarding = viewPagerOnboarding;
    }

    @NonNull
    public static ActivityTourBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Only adds the default component; root and attachToRoot pass through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTourBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTourBinding>inflateInternal(inflater, R.layout.activity_tour, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTourBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent with attachToRoot false: the root is returned detached and gets no layout
        // params from a parent.
        return ViewDataBinding.<ActivityTourBinding>inflateInternal(inflater, R.layout.activity_tour, null, false, component);
    }

    @NonNull
    public static ActivityTourBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTourBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding with this layout's id and narrows the returned binding to
        // ActivityTourBinding.
        return (ActivityTourBinding) bind(component, view, R.layout.activity_tour);
    }
}
