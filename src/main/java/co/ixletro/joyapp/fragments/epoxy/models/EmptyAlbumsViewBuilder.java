/*
 * A chainable builder interface for EmptyAlbumsView_ models, covering ids, layout, lifecycle and
 * visibility listeners, and span size. Every method returns the builder, and the listener types
 * tie callbacks to EmptyAlbumsView_ and its ViewHolder.
 */
package co.ixletro.joyapp.fragments.epoxy.models;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface EmptyAlbumsViewBuilder {
  /**
   * Ids can be given as one or two longs, a string key, a key plus a long, several keys, or a list
   * of Numbers.
   */
  EmptyAlbumsViewBuilder id(long id);

  EmptyAlbumsViewBuilder id(long id1, long id2);

  EmptyAlbumsViewBuilder id(CharSequence key);

  EmptyAlbumsViewBuilder id(CharSequence key, long id);

  EmptyAlbumsViewBuilder id(CharSequence key, CharSequence... otherKeys);

  EmptyAlbumsViewBuilder id(Number... ids);

  EmptyAlbumsViewBuilder layout(int layoutRes);

  /**
   * The bound and unbound listeners receive the model together with its
   * EmptyAlbumsView.ViewHolder.
   */
  EmptyAlbumsViewBuilder onBind(OnModelBoundListener<EmptyAlbumsView_, EmptyAlbumsView.ViewHolder> listener);

  EmptyAlbumsViewBuilder onUnbind(OnModelUnboundListener<EmptyAlbumsView_, EmptyAlbumsView.ViewHolder> listener);

  EmptyAlbumsViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EmptyAlbumsView_, EmptyAlbumsView.ViewHolder> listener);

  EmptyAlbumsViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EmptyAlbumsView_, EmptyAlbumsView.ViewHolder> listener);

  EmptyAlbumsViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
