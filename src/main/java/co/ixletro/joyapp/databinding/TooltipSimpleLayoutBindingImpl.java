/*
 * Binds a TooltipModel to a simpler tooltip made of title and message JoyTextViews plus the
 * confirm button's text view, with two-way updates back into the model and visibility driven by
 * the data. mapBindings fills a six-slot array: slot 0 is the root, slots 1–3 are the text views,
 * and slots 4–5 are the bubble and button found by id. Slot 3 is passed up as textConfirmButton.
 * Changes are recorded in mDirtyFlags (0x1 for a new model, 0x2 for a full refresh) and applied in
 * executeBindings, which also hides the title when it is null and the message when it is empty.
 */
package co.ixletro.joyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;

public class TooltipSimpleLayoutBindingImpl extends TooltipSimpleLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the bubble and the confirm button are looked up by id; slots 1–3 are located
        // without one.
        sViewsWithIds.put(R.id.bubble_layout, 4);
        sViewsWithIds.put(R.id.button_confirm, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final co.ixletro.views.JoyTextView mboundView1;
    @NonNull
    private final co.ixletro.views.JoyTextView mboundView2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes mboundView1's text back through model.setTitle; edits made while no model is set
        // are not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of model.title
            //         is model.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            co.ixletro.services.tooltips.model.TooltipModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.setTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for the message view and model.setMessage.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.message
            //         is model.setMessage((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // model
            co.ixletro.services.tooltips.model.TooltipModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.setMessage(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for textConfirmButton and model.setButtonText; this view is held in the
     * superclass field, not in a local mboundView field.
     */
    private androidx.databinding.InverseBindingListener textConfirmButtonandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.buttonText
            //         is model.setButtonText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textConfirmButton);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            co.ixletro.services.tooltips.model.TooltipModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.setButtonText(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public TooltipSimpleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TooltipSimpleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes the public textConfirmButton, which is why this class has no mboundView3.
        super(bindingComponent, root, 0
            , (com.daasuu.bl.BubbleLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (co.ixletro.views.JoyTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (co.ixletro.views.JoyTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (co.ixletro.views.JoyTextView) bindings[2];
        this.mboundView2.setTag(null);
        // The superclass has already assigned textConfirmButton, so its tag is cleared through
        // that field.
        this.textConfirmButton.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, so the first pass sets text, visibility
        // and watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any pending 0x1 bit is dropped, which loses nothing because 0x2 passes the same
                // 0x3 tests.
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
        // Only the id setModel notifies with is accepted, and for it the value is cast to
        // TooltipModel, so a wrong type throws ClassCastException.
        if (19 == variableId) {
            setModel((co.ixletro.services.tooltips.model.TooltipModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable co.ixletro.services.tooltips.model.TooltipModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The model's getters are read only during the next pass. Changing the title on the same
        // model object later does not update the views until setModel or invalidateAll is called
        // again.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together, so flags set by a call arriving mid-pass survive
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        int javaLangStringEmptyModelMessageViewGONEViewVISIBLE = 0;
        java.lang.String javaLangStringModelMessage = null;
        // model
        co.ixletro.services.tooltips.model.TooltipModel model = mModel;
        // model.title
        java.lang.String modelTitle = null;
        // model.title != null
        boolean modelTitleJavaLangObjectNull = false;
        // model.buttonText
        java.lang.String modelButtonText = null;
        // android.text.TextUtils.isEmpty(model.getMessage())
        boolean androidTextTextUtilsIsEmptyModelMessage = false;
        // model.title != null ? View.VISIBLE : View.GONE
        int modelTitleJavaLangObjectNullViewVISIBLEViewGONE = 0;

        // The visibility values are computed only inside this block. Outside it they keep their
        // zero defaults but are never applied, since the apply block checks the same mask.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.message
                javaLangStringModelMessage = model.getMessage();
                // read model.title
                modelTitle = model.getTitle();
                // read model.buttonText
                modelButtonText = model.getButtonText();
            }


            // read android.text.TextUtils.isEmpty(model.getMessage())
            androidTextTextUtilsIsEmptyModelMessage = android.text.TextUtils.isEmpty(javaLangStringModelMessage);
            // read model.title != null
            modelTitleJavaLangObjectNull = (modelTitle) != (null);
        // The message view is shown only when TextUtils.isEmpty is false. A null or "" message, or
        // no model at all, gives GONE; a message of "Tap here" gives VISIBLE.
        if((dirtyFlags & 0x3L) != 0) {
            if(androidTextTextUtilsIsEmptyModelMessage) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        // The title test is a plain null check, not an emptiness check: a title of "" still makes
        // mboundView1 VISIBLE with no text, while a null title or a null model gives GONE.
        if((dirtyFlags & 0x3L) != 0) {
            if(modelTitleJavaLangObjectNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


            // read (android.text.TextUtils.isEmpty(model.getMessage())) ? (View.GONE) : (View.VISIBLE)
            javaLangStringEmptyModelMessageViewGONEViewVISIBLE = ((androidTextTextUtilsIsEmptyModelMessage) ? (View.GONE) : (View.VISIBLE));
            // read (model.title != null) ? (View.VISIBLE) : (View.GONE)
            modelTitleJavaLangObjectNullViewVISIBLEViewGONE = ((modelTitleJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
        }
        // Text and visibility are applied together on either a new model or a full refresh;
        // textConfirmButton only gets its text and is never hidden here.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelTitle);
            this.mboundView1.setVisibility(modelTitleJavaLangObjectNullViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringModelMessage);
            this.mboundView2.setVisibility(javaLangStringEmptyModelMessageViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textConfirmButton, modelButtonText);
        }
        // Watchers are attached only during a full refresh. setModel sets 0x1 alone and leaves the
        // watchers already attached.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textConfirmButton, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textConfirmButtonandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
