/*
 * Fluent build interface for the loading animation row, implemented by LottieLoaderViewModel_.
 * Every method returns the builder, so calls chain within an Epoxy build scope.
 */
package co.ixletro.joyapp.fragments.epoxy.models;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder for the loading animation row. It sets only id, lifecycle listeners and span size, with
 * no content properties.
 */
@EpoxyBuildScope
public interface LottieLoaderViewModelBuilder {

    /**
     * All the id overloads set the single stable id Epoxy uses to match this row across builds.
     * Use the same form and values for a given row on every build.
     */
    LottieLoaderViewModelBuilder id(long id);

    LottieLoaderViewModelBuilder id(Number... ids);

    LottieLoaderViewModelBuilder id(long id1, long id2);

    LottieLoaderViewModelBuilder id(CharSequence id);

    LottieLoaderViewModelBuilder id(CharSequence key, long id);

    LottieLoaderViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * The listener setters take callbacks typed to LottieLoaderViewModel_ and to the view itself,
     * because this row has no separate holder.
     */
    LottieLoaderViewModelBuilder onBind(OnModelBoundListener<LottieLoaderViewModel_, LottieLoaderView> listener);

    LottieLoaderViewModelBuilder onUnbind(OnModelUnboundListener<LottieLoaderViewModel_, LottieLoaderView> listener);

    LottieLoaderViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LottieLoaderViewModel_, LottieLoaderView> listener);

    LottieLoaderViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LottieLoaderViewModel_, LottieLoaderView> listener);

    /**
     * Lets the loader take a different number of grid columns than its default, for example the
     * full row width.
     */
    LottieLoaderViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
