/*
 * Declares chainable setters for configuring an InstantsItemView_, which binds through
 * InstantsItemView.Holder rather than a view. It offers a layout resource setter, a list of
 * instant albums and an action listener for them. Its listener callbacks receive the holder.
 */
package co.ixletro.joyapp.fragments.epoxy.models.album;

import co.ixletro.joyapp.instant.data.model.InstantAlbum;
import co.ixletro.joyapp.instant.ui.InstantAlbumActionListener;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

/**
 * A builder interface to generate {@link InstantsItemView_} instances.
 */
@EpoxyBuildScope
public interface InstantsItemViewBuilder {
  /**
   * Sets the layout resource used to create this item.
   */
  InstantsItemViewBuilder layout(int layoutRes);

  InstantsItemViewBuilder id(long id);

  InstantsItemViewBuilder id(long id1, long id2);

  InstantsItemViewBuilder id(CharSequence key);

  InstantsItemViewBuilder id(CharSequence key1, long id2);

  InstantsItemViewBuilder id(CharSequence key1, CharSequence... otherKeys);

  /**
   * @param ids Model ids generated from the `hashCode` of each value in the iteratible
   */
  InstantsItemViewBuilder id(Number... ids);

  InstantsItemViewBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The wildcard accepts a list of any InstantAlbum subtype.
   */
  InstantsItemViewBuilder instantAlbums(List<? extends InstantAlbum> instantAlbums);

  /**
   * The listener that receives actions on the instant albums.
   */
  InstantsItemViewBuilder instantAlbumActionListener(
      InstantAlbumActionListener instantAlbumActionListener);

  /**
   * The bound listener receives the holder for this model, not a view.
   */
  InstantsItemViewBuilder onBind(
      OnModelBoundListener<InstantsItemView_, InstantsItemView.Holder> onModelBoundListener);

  InstantsItemViewBuilder onUnbind(
      OnModelUnboundListener<InstantsItemView_, InstantsItemView.Holder> onModelUnboundListener);

  InstantsItemViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InstantsItemView_, InstantsItemView.Holder> onModelVisibilityStateChangedListener);

  /**
   * Receives visible percentages and pixel sizes whenever this item's visibility changes.
   */
  InstantsItemViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<InstantsItemView_, InstantsItemView.Holder> onModelVisibilityChangedListener);
}
