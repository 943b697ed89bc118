/*
 * Concrete binding for fragment_sharing_options that finds every view with an id in one pass over
 * the inflated tree and hands them to the abstract parent's fields. The static id map fixes each
 * view's slot in the bindings array. The private constructor casts those slots into the parent's
 * parameter order. A single dirty flag drives the rebind cycle, and because the layout has no
 * variables or observed fields, a rebind only clears that flag.
 */
package co.ixletro.joyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;

public class FragmentSharingOptionsBindingImpl extends FragmentSharingOptionsBinding  {

    /**
     * No included layouts, so mapBindings has nothing to resolve through include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved
        // for the root view, so the ids take slots 1 to 21. For example, R.id.button_share goes to
        // slot 20, which the constructor casts to JoyImageView for buttonShare.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 1);
        sViewsWithIds.put(R.id.layout_public_section, 2);
        sViewsWithIds.put(R.id.text_subscribers_header, 3);
        sViewsWithIds.put(R.id.container_invite_people, 4);
        sViewsWithIds.put(R.id.text_invite_people, 5);
        sViewsWithIds.put(R.id.expand_button, 6);
        sViewsWithIds.put(R.id.layout_subscribers, 7);
        sViewsWithIds.put(R.id.container_owner_permissions, 8);
        sViewsWithIds.put(R.id.switch_invite_people, 9);
        sViewsWithIds.put(R.id.switch_add_media, 10);
        sViewsWithIds.put(R.id.switch_download_media, 11);
        sViewsWithIds.put(R.id.text_subscribers_permissions, 12);
        sViewsWithIds.put(R.id.container_web_link_options, 13);
        sViewsWithIds.put(R.id.radio_group_view_options, 14);
        sViewsWithIds.put(R.id.checkbox_subscribers_only, 15);
        sViewsWithIds.put(R.id.checkbox_anyone_with_the_link, 16);
        sViewsWithIds.put(R.id.container_web_link, 17);
        sViewsWithIds.put(R.id.label_web_link, 18);
        sViewsWithIds.put(R.id.text_share_link, 19);
        sViewsWithIds.put(R.id.button_share, 20);
        sViewsWithIds.put(R.id.text_subscribers_hint, 21);
    }

    public FragmentSharingOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array length: the root in slot 0 plus the 21 mapped ids. It must grow whenever
        // an id is added to the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentSharingOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields. The casts follow the parent's parameter order, not slot order;
        // bindings[0] is the root ScrollView and becomes scrollingContainer.
        super(bindingComponent, root, 0
            , (co.ixletro.joyapp.views.JoyImageView) bindings[20]
            , (co.ixletro.views.JoyRadioButton) bindings[16]
            , (co.ixletro.views.JoyRadioButton) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (co.ixletro.joyapp.views.JoyImageView) bindings[6]
            , (co.ixletro.views.JoyTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RadioGroup) bindings[14]
            , (android.widget.ScrollView) bindings[0]
            , (co.ixletro.views.JoySwitch) bindings[10]
            , (co.ixletro.views.JoySwitch) bindings[11]
            , (co.ixletro.views.JoySwitch) bindings[9]
            , (co.ixletro.views.JoyTextView) bindings[5]
            , (co.ixletro.views.JoyTextView) bindings[19]
            , (co.ixletro.views.JoyTextView) bindings[3]
            , (co.ixletro.views.JoyTextView) bindings[21]
            , (co.ixletro.views.JoyTextView) bindings[12]
            );
        // Clears the layout tag on the root view now that mapBindings has used it.
        this.scrollingContainer.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones initial value of mDirtyFlags is set before the constructor body
                // runs, then narrowed here to bit 0, the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set while storing nothing, since this binding has no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing only clears the flag that
            // invalidateAll set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
