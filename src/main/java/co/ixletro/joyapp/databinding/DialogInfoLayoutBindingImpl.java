/*
 * Copies a DialogInfoModel into the info dialog's views. setModel and invalidateAll raise bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * those bits in one locked step. If either the model bit or the full-rebind bit was set, it reads
 * every model property and writes it to the title, the message and the confirm button. Title and
 * message are hidden with View.GONE when their text is null or empty, and the two icons are only
 * looked up by id and receive no data.
 */
package co.ixletro.joyapp.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.utils.JoyAppDialogHelper;
import co.ixletro.views.JoyTextView;

public class DialogInfoLayoutBindingImpl extends DialogInfoLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two icon ids to slots 5 and 6 of the bindings array. Slots 0 to 4 are found
        // through binding tags in the layout, which is why the constructor clears those views'
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_icon, 5);
        sViewsWithIds.put(R.id.right_icon, 6);
    }

    public DialogInfoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, one slot for each view at indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the field type in the order the parent constructor expects. The 0
        // means no observable fields are tracked, which matches onFieldChange, since it never
        // reports a change.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (LinearLayout) bindings[0]
            , (JoyTextView) bindings[2]
            , (JoyTextView) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (JoyTextView) bindings[4]
            );
        // Removes the binding tags that mapBindings used to find these views, so the views no
        // longer carry them.
        this.joyAlertButtonPositive.setTag(null);
        this.joyAlertDialog.setTag(null);
        this.joyAlertMessage.setTag(null);
        this.joyAlertTitle.setTag(null);
        this.textConfirmButton.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the views reflect the current model (null until setModel) once
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit and replaces any pending model bit. Both bits fall
                // inside the 0x3 mask checked in executeBindings, so the result is a full bind
                // either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has queued work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the model's, so the caller can tell that the
        // variable was not accepted.
        boolean variableSet = true;
        // 19 is the variable id of "model"
        if (19 == variableId) {
            setModel((JoyAppDialogHelper.DialogInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable JoyAppDialogHelper.DialogInfoModel Model) {
        // The field is written before the flag, so a rebind that reads mDirtyFlags afterwards
        // already sees the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 19 before scheduling the rebind.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen under one lock, so a setModel that runs during binding
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JoyAppDialogHelper.DialogInfoModel model = mModel;
        String modelMessage = null;
        String modelTitle = null;
        int modelButtonTextColor = 0;
        Drawable modelButtonBackground = null;
        String modelButtonText = null;
        int modelMessageJavaLangStringIsEmptyModelMessageViewGONEViewVISIBLE = 0;
        int modelTitleJavaLangStringIsEmptyModelTitleViewGONEViewVISIBLE = 0;
        boolean modelMessageJavaLangStringIsEmpty = false;
        boolean modelTitleJavaLangStringIsEmpty = false;

        // 0x3 covers the model bit 0x1 and the full-rebind bit 0x2; either one means every view is
        // rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the strings stay null, the colour stays 0 and the background
                // stays null, so the title and message end up hidden.
                if (model != null) {
                    modelMessage = model.getMessage();
                    modelTitle = model.getTitle();
                    modelButtonTextColor = model.getButtonTextColor();
                    modelButtonBackground = model.getButtonBackground();
                    modelButtonText = model.getButtonText();
                }

                // TextUtils.isEmpty is true for null as well as "", so a missing title is treated
                // like an empty one.
                modelMessageJavaLangStringIsEmpty = TextUtils.isEmpty(modelMessage);
                modelTitleJavaLangStringIsEmpty = TextUtils.isEmpty(modelTitle);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelMessageJavaLangStringIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelTitleJavaLangStringIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // hide the message and title when they are empty
                modelMessageJavaLangStringIsEmptyModelMessageViewGONEViewVISIBLE = ((modelMessageJavaLangStringIsEmpty) ? (View.GONE) : (View.VISIBLE));
                // For example, the title "Error" gives VISIBLE, while a title of "" or null gives
                // GONE, which also removes the view's space from the layout.
                modelTitleJavaLangStringIsEmptyModelTitleViewGONEViewVISIBLE = ((modelTitleJavaLangStringIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // All views are written in one block from the values computed above; with a null model
            // the button text colour 0 is fully transparent.
            ViewBindingAdapter.setBackground(this.joyAlertButtonPositive, modelButtonBackground);
            TextViewBindingAdapter.setText(this.joyAlertMessage, modelMessage);
            this.joyAlertMessage.setVisibility(modelMessageJavaLangStringIsEmptyModelMessageViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.joyAlertTitle, modelTitle);
            this.joyAlertTitle.setVisibility(modelTitleJavaLangStringIsEmptyModelTitleViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.textConfirmButton, modelButtonText);
            this.textConfirmButton.setTextColor(modelButtonTextColor);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here triggers a rebind; only setModel or
        // invalidateAll schedule one.
        return false;
    }

    // 0x1: model changed, 0x2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
