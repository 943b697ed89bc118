/*
 * Copies the fields of a JoyAppDialogHelper.DialogModel onto the confirmation dialog's title,
 * message and two buttons. setModel and invalidateAll mark bits in mDirtyFlags and call
 * requestRebind. The library then runs executeBindings, which takes and clears the flags under the
 * lock, reads each model getter once, and writes text, text colour, background colour and
 * visibility to the views. The message view is hidden whenever the model's message is empty, and
 * the negative button's visibility comes straight from the model.
 */
package co.ixletro.joyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

public class DialogConfirmationLayoutBindingImpl extends DialogConfirmationLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped, so mapBindings finds all five views through the binding tags placed
        // on them at inflation.
        sViewsWithIds = null;
    }

    public DialogConfirmationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, one per view that carries a binding expression; the root LinearLayout takes
        // slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogConfirmationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the tag numbers: title 1, message 2, negative button 3, positive button 4.
        super(bindingComponent, root, 0
            , (co.ixletro.views.JoyButton) bindings[3]
            , (co.ixletro.views.JoyButton) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (co.ixletro.views.JoyTextView) bindings[2]
            , (co.ixletro.views.JoyTextView) bindings[1]
            );
        // Each view's binding tag is cleared once mapping has used it.
        this.joyAlertButtonNegative.setTag(null);
        this.joyAlertButtonPositive.setTag(null);
        this.joyAlertDialog.setTag(null);
        this.joyAlertMessage.setTag(null);
        this.joyAlertTitle.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so the first pass runs even before any model is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 from setModel; both bits fall under the
                // 0x3 mask in executeBindings, so the pass does the same work either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the binding id of the "model" variable
        if (19 == variableId) {
            // The cast throws ClassCastException if variable is not a DialogModel.
            setModel((co.ixletro.joyapp.utils.JoyAppDialogHelper.DialogModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable co.ixletro.joyapp.utils.JoyAppDialogHelper.DialogModel Model) {
        // Stored before the flag is set, so the pass that the flag triggers reads this model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that the model changed; requestRebind then
        // schedules executeBindings instead of running it at once.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a setModel that arrives mid-pass sets
            // a fresh flag and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGetButtonNegativeText = null;
        int modelGetButtonPositiveTextColor = 0;
        // Read once into a local so every view in this pass sees the same model even if setModel
        // runs meanwhile.
        co.ixletro.joyapp.utils.JoyAppDialogHelper.DialogModel model = mModel;
        java.lang.String modelGetMessage = null;
        int modelGetButtonNegativeBackground = 0;
        int androidxDatabindingViewDataBindingSafeUnboxModelButtonPositiveBackground = 0;
        int modelNegativeButtonVisibility = 0;
        java.lang.String modelGetTitle = null;
        boolean nullStrModelGetMessage = false;
        java.lang.String modelGetButtonPositiveText = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelGetButtonNegativeTextColor = 0;
        int trueAnbooleantruetrueundefinedfalseundefined = 0;

        // Either flag 0x1 (model set) or 0x2 (invalidateAll) refreshes every view; after the
        // constructor the flags are 0x2, and 0x2 & 0x3 is 2, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the locals keep their defaults: null strings, and 0 for the
                // colours and for the negative button visibility, which is View.VISIBLE.
                if (model != null) {
                    // read model.buttonNegativeBackground
                    modelGetButtonNegativeBackground = model.getButtonNegativeBackground();
                    // read model.buttonPositiveTextColor
                    modelGetButtonPositiveTextColor = model.getButtonPositiveTextColor();
                    // read model.message
                    modelGetMessage = model.getMessage();
                    // read model.title
                    modelGetTitle = model.getTitle();
                    // read model.buttonNegativeText
                    modelGetButtonNegativeText = model.getButtonNegativeText();
                    // read model.buttonNegativeTextColor
                    androidxDatabindingViewDataBindingSafeUnboxModelGetButtonNegativeTextColor = model.getButtonNegativeTextColor();
                    // read model.buttonPositiveBackground
                    androidxDatabindingViewDataBindingSafeUnboxModelButtonPositiveBackground = model.getButtonPositiveBackground();
                    // read model.negativeButtonVisibility()
                    modelNegativeButtonVisibility = model.negativeButtonVisibility();
                    // read model.buttonPositiveText
                    modelGetButtonPositiveText = model.getButtonPositiveText();
                }


                // read TextUtils.isEmpty(model.message)
                nullStrModelGetMessage = android.text.TextUtils.isEmpty(modelGetMessage);
            if((dirtyFlags & 0x3L) != 0) {
                if(nullStrModelGetMessage) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(model.message) ? View.GONE : View.VISIBLE
                trueAnbooleantruetrueundefinedfalseundefined = ((nullStrModelGetMessage) ? (8) : (0));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Converters.convertColorToDrawable wraps the colour int in a ColorDrawable; a colour
            // of 0, as with a null model, is fully transparent.
            ViewBindingAdapter.setBackground(this.joyAlertButtonNegative, Converters.convertColorToDrawable(modelGetButtonNegativeBackground));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.joyAlertButtonNegative, modelGetButtonNegativeText);
            // setTextColor takes an ARGB colour int, not a resource id, so a model value of 0
            // gives transparent text.
            this.joyAlertButtonNegative.setTextColor(androidxDatabindingViewDataBindingSafeUnboxModelGetButtonNegativeTextColor);
            // The model's int goes straight to setVisibility, so it has to be a View visibility
            // constant such as View.GONE (8).
            this.joyAlertButtonNegative.setVisibility(modelNegativeButtonVisibility);
            ViewBindingAdapter.setBackground(this.joyAlertButtonPositive, Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxModelButtonPositiveBackground));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.joyAlertButtonPositive, modelGetButtonPositiveText);
            this.joyAlertButtonPositive.setTextColor(modelGetButtonPositiveTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.joyAlertMessage, modelGetMessage);
            // A message of "" or null makes TextUtils.isEmpty true, so the message view gets 8
            // (View.GONE); any other text gives 0 (View.VISIBLE).
            this.joyAlertMessage.setVisibility(trueAnbooleantruetrueundefinedfalseundefined);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.joyAlertTitle, modelGetTitle);
        }
    }

    /**
     * All bits set initially; the constructor's invalidateAll replaces this with 0x2 before any
     * pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(model.message) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): TextUtils.isEmpty(model.message) ? View.GONE : View.VISIBLE
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is not observed field by field, so only setModel or invalidateAll trigger a
        // refresh.
        return false;
    }
}
