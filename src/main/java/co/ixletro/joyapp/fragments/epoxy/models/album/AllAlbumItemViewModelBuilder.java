/*
 * Declares chainable setters for configuring an AllAlbumItemViewModel_, which implements this
 * interface and returns itself from each call. title and albumViewModel reject null and must be
 * set before the model is added. The model's addTo throws otherwise. coverUri and the click
 * listener are optional.
 */
package co.ixletro.joyapp.fragments.epoxy.models.album;

import android.text.Spannable;
import android.view.View;

import co.ixletro.joyapp.fragments.viewmodels.AllGroupAlbumViewModel;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link co.ixletro.joyapp.fragments.epoxy.models.album.AllAlbumItemViewModel_} instances.
 */
@EpoxyBuildScope
public interface AllAlbumItemViewModelBuilder {
  AllAlbumItemViewModelBuilder id(long id);

  /**
   * Combines two longs into one id. Each id overload overwrites whatever id was set before.
   */
  AllAlbumItemViewModelBuilder id(long id1, long id2);

  AllAlbumItemViewModelBuilder id(CharSequence key);

  AllAlbumItemViewModelBuilder id(CharSequence key1, long id2);

  /**
   * Builds the id from several string keys together.
   */
  AllAlbumItemViewModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  /**
   * @param ids Model ids generated from the `hashCode` of each value in the iteratible
   */
  AllAlbumItemViewModelBuilder id(Number... ids);

  /**
   * Lets the model report its own span size in a grid layout.
   */
  AllAlbumItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  AllAlbumItemViewModelBuilder title(Spannable title);

  AllAlbumItemViewModelBuilder coverUri(String coverUri);

  /**
   * Required. Later change checks on the model look only at whether this is null, not at its
   * contents.
   */
  AllAlbumItemViewModelBuilder albumViewModel(
      AllGroupAlbumViewModel.AllFolderModel albumViewModel);

  /**
   * Both clickItemListener overloads write the same stored listener, so the last call wins. This
   * form is wrapped into a View.OnClickListener.
   */
  AllAlbumItemViewModelBuilder clickItemListener(
      OnModelClickListener<AllAlbumItemViewModel_, AllAlbumItemView> clickItemListener);

  AllAlbumItemViewModelBuilder clickItemListener(View.OnClickListener clickItemListener);

  /**
   * Runs after the view's fields are set and before the model's post-bind state check.
   */
  AllAlbumItemViewModelBuilder onBind(
      OnModelBoundListener<AllAlbumItemViewModel_, AllAlbumItemView> onModelBoundListener);

  /**
   * Runs when the view is unbound, before the view's click listener is cleared.
   */
  AllAlbumItemViewModelBuilder onUnbind(
      OnModelUnboundListener<AllAlbumItemViewModel_, AllAlbumItemView> onModelUnboundListener);

  AllAlbumItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AllAlbumItemViewModel_, AllAlbumItemView> onModelVisibilityStateChangedListener);

  AllAlbumItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AllAlbumItemViewModel_, AllAlbumItemView> onModelVisibilityChangedListener);
}
