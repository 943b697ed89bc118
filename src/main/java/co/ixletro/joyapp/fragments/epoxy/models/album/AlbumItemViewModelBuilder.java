/*
 * Declares the chained setter calls a controller uses to configure one album row before adding it
 * to an Epoxy list. Every method returns the builder, so calls can be strung together, and
 * AlbumItemViewModel_ supplies the behavior. The calls cover the row's content (title, cover,
 * index, separator, view model), two click slots, a swipe manager, Epoxy identity and lifecycle
 * callbacks.
 */
package co.ixletro.joyapp.fragments.epoxy.models.album;

import android.text.Spannable;
import android.view.View;

import co.ixletro.joyapp.fragments.epoxy.models.swipe.SwipeItemRecyclerMangerImpl;
import co.ixletro.joyapp.fragments.viewmodels.AlbumViewModel;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface AlbumItemViewModelBuilder {

  /**
   * The title of the album
   *
   * @param title Value for title
   */
  AlbumItemViewModelBuilder title(Spannable title);

  /**
   * Uri of cover photo
   *
   * @param uri Value for uri
   */
  AlbumItemViewModelBuilder coverUri(String uri);

  AlbumItemViewModelBuilder index(int index);

  AlbumItemViewModelBuilder showSeparator(boolean showSeparator);

  /**
   * Also required and non-null, with the same addTo check as title.
   */
  AlbumItemViewModelBuilder albumViewModel(AlbumViewModel albumViewModel);

  /**
   * Both overloads of a click slot fill one stored listener, so whichever is called last wins;
   * this form is handed the model and view on click.
   */
  AlbumItemViewModelBuilder clickDeleteButtonListener(
      OnModelClickListener<AlbumItemViewModel_, AlbumItemView> clickListener);

  AlbumItemViewModelBuilder clickDeleteButtonListener(
      View.OnClickListener clickListener);

  AlbumItemViewModelBuilder clickItemListener(
      OnModelClickListener<AlbumItemViewModel_, AlbumItemView> clickListener);

  AlbumItemViewModelBuilder clickItemListener(
      View.OnClickListener clickListener);

  AlbumItemViewModelBuilder swipeItemManager(
      SwipeItemRecyclerMangerImpl swipeItemManager);

  /**
   * Sets the stable identity Epoxy uses to match this row across list updates; the other forms
   * fold two values or several keys into one id.
   */
  AlbumItemViewModelBuilder id(long id);

  AlbumItemViewModelBuilder id(long id1, long id2);

  AlbumItemViewModelBuilder id(CharSequence key);

  AlbumItemViewModelBuilder id(CharSequence key1, long id2);

  AlbumItemViewModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  AlbumItemViewModelBuilder id(Number... keys);

  AlbumItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

  AlbumItemViewModelBuilder onBind(
      OnModelBoundListener<AlbumItemViewModel_, AlbumItemView> callback);

  AlbumItemViewModelBuilder onUnbind(
      OnModelUnboundListener<AlbumItemViewModel_, AlbumItemView> callback);

  AlbumItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AlbumItemViewModel_, AlbumItemView> callback);

  AlbumItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AlbumItemViewModel_, AlbumItemView> callback);
}
