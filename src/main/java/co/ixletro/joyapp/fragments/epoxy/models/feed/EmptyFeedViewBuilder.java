/*
 * Declares the chained setters for an empty-feed placeholder model; unlike the content builders it
 * carries no data, only an id, an optional layout, lifecycle and visibility hooks, and a span size
 * override.
 */
package co.ixletro.joyapp.fragments.epoxy.models.feed;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface EmptyFeedViewBuilder {

    /**
     * Any of the id overloads gives the placeholder its identity, and each returns the builder for
     * chaining.
     */
    EmptyFeedViewBuilder id(long id);

    EmptyFeedViewBuilder id(Number... ids);

    EmptyFeedViewBuilder id(long id1, long id2);

    EmptyFeedViewBuilder id(CharSequence id);

    EmptyFeedViewBuilder id(CharSequence key, long id);

    EmptyFeedViewBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Replaces the default layout. If this is never called, EmptyFeedView_ inflates
     * R.layout.basic_empty_view.
     */
    EmptyFeedViewBuilder layout(int layoutRes);

    /**
     * Hooks are typed on EmptyFeedView_ and its nested ViewHolder rather than on a view class.
     */
    EmptyFeedViewBuilder onBind(OnModelBoundListener<EmptyFeedView_, EmptyFeedView.ViewHolder> listener);

    EmptyFeedViewBuilder onUnbind(OnModelUnboundListener<EmptyFeedView_, EmptyFeedView.ViewHolder> listener);

    EmptyFeedViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EmptyFeedView_, EmptyFeedView.ViewHolder> listener);

    EmptyFeedViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EmptyFeedView_, EmptyFeedView.ViewHolder> listener);

    /**
     * The callback decides how many grid spans the placeholder occupies.
     */
    EmptyFeedViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
