/*
 * Fluent setup contract for a text button row, implemented by TextButtonItemModel_. It sets the
 * label, the label color and a click handler, along with the usual Epoxy id, layout, span and
 * lifecycle listeners. Every method returns the builder so calls chain.
 */
package co.ixletro.joyapp.fragments.epoxy.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link TextButtonItemModel_} using a fluent API. It is implemented
 * by the generated TextButtonItemModel_ class and should not be implemented by hand.
 */
@EpoxyBuildScope
public interface TextButtonItemModelBuilder {

  TextButtonItemModelBuilder onBind(OnModelBoundListener<TextButtonItemModel_, TextButtonItemModel.Holder> listener);

  TextButtonItemModelBuilder onUnbind(OnModelUnboundListener<TextButtonItemModel_, TextButtonItemModel.Holder> listener);

  TextButtonItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TextButtonItemModel_, TextButtonItemModel.Holder> listener);

  TextButtonItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TextButtonItemModel_, TextButtonItemModel.Holder> listener);

  TextButtonItemModelBuilder buttonLabel(String buttonLabel);

  TextButtonItemModelBuilder buttonLabelColor(int buttonLabelColor);

  /**
   * Of the two click forms, this one is called with the model, its holder, the clicked view and
   * the adapter position. The next form is a plain Android View.OnClickListener that receives only
   * the clicked view.
   */
  TextButtonItemModelBuilder onClickListener(OnModelClickListener<TextButtonItemModel_, TextButtonItemModel.Holder> listener);

  TextButtonItemModelBuilder onClickListener(View.OnClickListener onClickListener);

  TextButtonItemModelBuilder id(long id);

  TextButtonItemModelBuilder id(Number... ids);

  /**
   * The id forms set the one stable id matched across rebuilds; the multi-value forms fold their
   * arguments into it.
   */
  TextButtonItemModelBuilder id(long key1, long key2);

  TextButtonItemModelBuilder id(CharSequence key);

  TextButtonItemModelBuilder id(CharSequence key, CharSequence... keys);

  TextButtonItemModelBuilder id(CharSequence key, long value);

  TextButtonItemModelBuilder layout(int layoutRes);

  TextButtonItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
