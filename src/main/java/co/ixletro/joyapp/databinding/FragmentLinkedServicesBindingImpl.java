/*
 * Binds the linked-services screen: its views are looked up by id once, stored in an array, and
 * passed to the superclass as typed fields. The screen has a header text and four services, and
 * each service has a container, an icon, a name text, a connect text and an arrow. There are no
 * variables and no observed fields. The dirty flag only records whether a first or forced rebind
 * is still pending, and executeBindings just clears it.
 */
package co.ixletro.joyapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;

public class FragmentLinkedServicesBindingImpl extends FragmentLinkedServicesBinding  {

    /**
     * Null because the layout has no include tags, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is taken by the
     * root, so the ids use slots 1 to 21.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_subscribers_header, 1);
        sViewsWithIds.put(R.id.google_photos_layout, 2);
        sViewsWithIds.put(R.id.icon_google_photos, 3);
        sViewsWithIds.put(R.id.text_google_photos, 4);
        sViewsWithIds.put(R.id.text_connect_google_photos, 5);
        sViewsWithIds.put(R.id.arrow_google_photos, 6);
        sViewsWithIds.put(R.id.instagram_layout, 7);
        sViewsWithIds.put(R.id.icon_instagram, 8);
        sViewsWithIds.put(R.id.text_instagram, 9);
        sViewsWithIds.put(R.id.text_connect_instagram, 10);
        sViewsWithIds.put(R.id.arrow_instagram, 11);
        sViewsWithIds.put(R.id.facebook_layout, 12);
        sViewsWithIds.put(R.id.icon_facebook, 13);
        sViewsWithIds.put(R.id.text_facebook, 14);
        sViewsWithIds.put(R.id.text_connect_facebook, 15);
        sViewsWithIds.put(R.id.arrow_facebook, 16);
        sViewsWithIds.put(R.id.dropbox_layout, 17);
        sViewsWithIds.put(R.id.icon_dropbox, 18);
        sViewsWithIds.put(R.id.text_dropbox, 19);
        sViewsWithIds.put(R.id.text_connect_dropbox, 20);
        sViewsWithIds.put(R.id.arrow_dropbox, 21);
    }

    public FragmentLinkedServicesBindingImpl(@SuppressWarnings("unused") androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the root plus the 21 ids above, so it must stay one more than the highest slot
        // number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentLinkedServicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. Each cast reads the slot its id was given in the map:
        // bindings[21] is arrow_dropbox and bindings[0] is the root. Renumbering a slot means
        // changing the matching cast too, or the wrong view lands in a field or the cast fails.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (co.ixletro.views.JoyTextView) bindings[20]
            , (co.ixletro.views.JoyTextView) bindings[15]
            , (co.ixletro.views.JoyTextView) bindings[5]
            , (co.ixletro.views.JoyTextView) bindings[10]
            , (co.ixletro.views.JoyTextView) bindings[19]
            , (co.ixletro.views.JoyTextView) bindings[14]
            , (co.ixletro.views.JoyTextView) bindings[4]
            , (co.ixletro.views.JoyTextView) bindings[9]
            , (co.ixletro.views.JoyTextView) bindings[1]
            );
        // Clears the layout's binding tag from the root, then setRootTag stores this binding on it
        // so the view can be mapped back to its binding.
        this.containerRoot.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding sets.
                mDirtyFlags = 0x1L;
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

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound here; clearing the flags is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
