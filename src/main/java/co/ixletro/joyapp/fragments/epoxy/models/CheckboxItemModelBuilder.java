/*
 * Declares the chainable setters for a checkbox list row, each returning the builder so calls can
 * be strung together inside an Epoxy build block; CheckboxItemModel_ implements every one by
 * storing the value on itself and returning itself. The id overloads give the row the identity
 * Epoxy uses to match models between builds, layout replaces the default view resource, the
 * listener setters attach lifecycle, click and checked-change callbacks, and checkboxLabel and
 * value carry the row's text and checked state.
 */
package co.ixletro.joyapp.fragments.epoxy.models;

import android.view.View;
import android.widget.CompoundButton;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelCheckedChangeListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

// @formatter:off
@EpoxyBuildScope
public interface CheckboxItemModelBuilder {
    CheckboxItemModelBuilder id(long id);

    CheckboxItemModelBuilder id(long id1, long id2);

    CheckboxItemModelBuilder id(CharSequence key);

    CheckboxItemModelBuilder id(CharSequence key, long id);

    CheckboxItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

    CheckboxItemModelBuilder id(Number... ids);

    CheckboxItemModelBuilder layout(int layoutRes);

    CheckboxItemModelBuilder onBind(
            OnModelBoundListener<CheckboxItemModel_, CheckboxItemModel.Holder> onModelBoundListener);

    /**
     * The model-aware form also receives the model and holder; CheckboxItemModel_ wraps it in
     * WrappedEpoxyModelCheckedChangeListener, while the plain CompoundButton form below is stored
     * as given.
     */
    CheckboxItemModelBuilder onCheckedChangedListener(
            OnModelCheckedChangeListener<CheckboxItemModel_, CheckboxItemModel.Holder> listener
    );

    CheckboxItemModelBuilder onCheckedChangedListener(CompoundButton.OnCheckedChangeListener listener);

    CheckboxItemModelBuilder onClickListener(
            OnModelClickListener<CheckboxItemModel_, CheckboxItemModel.Holder> listener
    );

    CheckboxItemModelBuilder onClickListener(View.OnClickListener listener);

    CheckboxItemModelBuilder onUnbind(
            OnModelUnboundListener<CheckboxItemModel_, CheckboxItemModel.Holder> onModelUnboundListener);

    CheckboxItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<CheckboxItemModel_, CheckboxItemModel.Holder> onModelVisibilityChangedListener);

    CheckboxItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CheckboxItemModel_, CheckboxItemModel.Holder> onModelVisibilityStateChangedListener);

    CheckboxItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    CheckboxItemModelBuilder checkboxLabel(String checkboxLabel);

    CheckboxItemModelBuilder value(boolean value);
}
// @formatter:on
