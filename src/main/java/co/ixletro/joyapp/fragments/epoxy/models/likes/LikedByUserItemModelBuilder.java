/*
 * Declares the chained setters that Epoxy controller code calls to configure one liked-by-user
 * row. Each call returns the builder, so the calls can be chained in any order. The result is a
 * single model that is then added to a controller. LikedByUserItemModel_ is the only
 * implementation, so its rules for changing a model after it is added apply to every method here.
 */
package co.ixletro.joyapp.fragments.epoxy.models.likes;

import co.ixletro.joyapp.fragments.viewmodels.LikesViewModel;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link LikedByUserItemModel_} using a fluent API. It is
 * implemented by the generated LikedByUserItemModel_ class and should not be implemented by hand.
 */
@EpoxyBuildScope
public interface LikedByUserItemModelBuilder {

  /**
   * Every id overload ends in a single long id of the model; the implementation passes the
   * arguments on to EpoxyModel unchanged.
   */
  LikedByUserItemModelBuilder id(long id);

  LikedByUserItemModelBuilder id(long id1, long id2);

  LikedByUserItemModelBuilder id(CharSequence key);

  LikedByUserItemModelBuilder id(CharSequence key, long id);

  LikedByUserItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  LikedByUserItemModelBuilder id(Number... ids);

  LikedByUserItemModelBuilder layout(int layoutRes);

  /**
   * The listener types name LikedByUserItemModel_ and its Holder, so a callback gets the concrete
   * model and the holder of the bound views.
   */
  LikedByUserItemModelBuilder onBind(OnModelBoundListener<LikedByUserItemModel_, LikedByUserItemModel.Holder> listener);

  LikedByUserItemModelBuilder onUnbind(OnModelUnboundListener<LikedByUserItemModel_, LikedByUserItemModel.Holder> listener);

  LikedByUserItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LikedByUserItemModel_, LikedByUserItemModel.Holder> listener);

  LikedByUserItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LikedByUserItemModel_, LikedByUserItemModel.Holder> listener);

  /**
   * name, authorProfileUri and model are the row's data; the implementation includes all three in
   * equals and hashCode.
   */
  LikedByUserItemModelBuilder name(String name);

  LikedByUserItemModelBuilder authorProfileUri(Object authorProfileUri);

  LikedByUserItemModelBuilder model(LikesViewModel.LikedByUser model);

  LikedByUserItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
