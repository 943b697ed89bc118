/*
 * Binds a TooltipModel to a tooltip layout in both directions: its title, message and button text
 * are copied into three JoyTextViews, and edits to those views are written back through the
 * model's setters. mapBindings fills a ten-slot array from the inflated tree, with slot 0 the root
 * FrameLayout, slots 1–3 the text views and slots 4–9 the views listed in sViewsWithIds, and the
 * constructor hands slots 4–9 to the superclass. setModel and invalidateAll record what changed in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and updates
 * only what they cover: bit 0x1 means a new model, and bit 0x2 a full refresh that also attaches
 * the text watchers.
 */
package co.ixletro.joyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;

public class TooltipAddMediaLayoutBindingImpl extends TooltipAddMediaLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the array mapBindings returns; slots 1–3 have no entry
        // here, so those views are located without an id.
        sViewsWithIds.put(R.id.bubble_layout, 4);
        sViewsWithIds.put(R.id.google_photos_logo, 5);
        sViewsWithIds.put(R.id.dropbox_logo, 6);
        sViewsWithIds.put(R.id.facebook_logo, 7);
        sViewsWithIds.put(R.id.instagram_logo, 8);
        sViewsWithIds.put(R.id.button_confirm, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final co.ixletro.views.JoyTextView mboundView1;
    @NonNull
    private final co.ixletro.views.JoyTextView mboundView2;
    @NonNull
    private final co.ixletro.views.JoyTextView mboundView3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when mboundView1's text changes: reads the text and passes it to model.setTitle,
        // and does nothing while no model is set. Reading mModel into a local once keeps the null
        // check and the call on the same object even if setModel runs meanwhile.
        @Override
        public void onChange() {
            // Inverse of model.title
            //         is model.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // model
            co.ixletro.services.tooltips.model.TooltipModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.setTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern as the title listener, but sends mboundView2's text to model.setMessage.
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
     * Same pattern again, sending mboundView3's text to model.setButtonText when a model is set.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.buttonText
            //         is model.setButtonText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // model
            co.ixletro.services.tooltips.model.TooltipModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.setButtonText(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public TooltipAddMediaLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before the private constructor can cast its slots, so it is
        // evaluated inside the this(...) argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TooltipAddMediaLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: nothing is observed, which matches onFieldChange
        // returning false unconditionally.
        super(bindingComponent, root, 0
            , (com.daasuu.bl.BubbleLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the layout gave this view once the view has been captured in its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (co.ixletro.views.JoyTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (co.ixletro.views.JoyTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (co.ixletro.views.JoyTextView) bindings[3];
        this.mboundView3.setTag(null);
        // Ties root to this binding so later lookups on that view can find it.
        setRootTag(root);
        // Runs after the field initializers, so the all-ones starting value of mDirtyFlags is
        // replaced by 0x2 here. The first pass therefore both copies the text and attaches the
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, and 0x2 alone suffices, because executeBindings
                // applies text when any bit of 0x3 is set and watchers when 0x2 is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Every read and write of mDirtyFlags in this class happens under this object's lock;
            // any set bit means executeBindings still has work, and only that method clears the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the same id setModel passes to notifyPropertyChanged; any other id is ignored and
        // reported as not set. A value that is not a TooltipModel throws ClassCastException at the
        // cast.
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
        // mModel is written outside the lock; only the flag update is synchronized.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The model's getters are read only during the next pass. Later changes inside the same
        // model object are not observed, so the text refreshes only when setModel or invalidateAll
        // is called again.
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
            // Taking and clearing the flags under one lock means a setModel arriving during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String javaLangStringModelMessage = null;
        // model
        co.ixletro.services.tooltips.model.TooltipModel model = mModel;
        // model.title
        java.lang.String modelTitle = null;
        // model.buttonText
        java.lang.String modelButtonText = null;

        // With no model the three strings stay null, so the views are set to empty text rather
        // than keeping old values.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.message
                javaLangStringModelMessage = model.getMessage();
                // read model.title
                modelTitle = model.getTitle();
                // read model.buttonText
                modelButtonText = model.getButtonText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringModelMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelButtonText);
        }
        // Watchers are attached only on a full refresh. A plain setModel sets 0x1 alone and leaves
        // the watchers already in place.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
