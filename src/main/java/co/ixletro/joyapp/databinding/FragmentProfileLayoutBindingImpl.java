/*
 * Concrete binding for fragment_profile_layout that shows the user's name and email in two text
 * views and writes edits back to the User. The constructor maps 26 view slots and then calls
 * invalidateAll, so the first executeBindings both sets the texts and installs the text watchers.
 * setUser sets flag 0x1 and requests a rebind, after which executeBindings copies the name and
 * email into the views. When the text in either view changes, its InverseBindingListener pushes
 * the new value into the current User through setName or setEmail.
 */
package co.ixletro.joyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;

public class FragmentProfileLayoutBindingImpl extends FragmentProfileLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 3 through 25. Slots 0 to 2 are not listed here, yet the constructor
        // reads them as the scroll container and the two bound text views.
        sViewsWithIds.put(R.id.profile_image_view, 3);
        sViewsWithIds.put(R.id.progress_avatar_upload, 4);
        sViewsWithIds.put(R.id.account_layout, 5);
        sViewsWithIds.put(R.id.account_label, 6);
        sViewsWithIds.put(R.id.expand_button, 7);
        sViewsWithIds.put(R.id.linked_services_layout, 8);
        sViewsWithIds.put(R.id.linked_services_label, 9);
        sViewsWithIds.put(R.id.notifications_layout, 10);
        sViewsWithIds.put(R.id.notifications_label, 11);
        sViewsWithIds.put(R.id.help_layout, 12);
        sViewsWithIds.put(R.id.help_label, 13);
        sViewsWithIds.put(R.id.about_layout, 14);
        sViewsWithIds.put(R.id.about_label, 15);
        sViewsWithIds.put(R.id.logout_layout, 16);
        sViewsWithIds.put(R.id.text_label_logout, 17);
        sViewsWithIds.put(R.id.clear_cache_separator, 18);
        sViewsWithIds.put(R.id.clear_cache_layout, 19);
        sViewsWithIds.put(R.id.clear_cache_label, 20);
        sViewsWithIds.put(R.id.send_db_as_email, 21);
        sViewsWithIds.put(R.id.send_db_label, 22);
        sViewsWithIds.put(R.id.reset_instant_album_states_separator, 23);
        sViewsWithIds.put(R.id.reset_instant_album_states_layout, 24);
        sViewsWithIds.put(R.id.reset_instant_album_states_label, 25);
    }
    @NonNull
    private final co.ixletro.views.JoyTextView mboundView1;
    @NonNull
    private final co.ixletro.views.JoyTextView mboundView2;
    /**
     * Installed on the first text view by setTextWatcher in executeBindings; on each text change
     * it reads the view's text and stores it as the user's name.
     */
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mUser.name
            //         is mUser.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            co.ixletro.model.User mUser = FragmentProfileLayoutBindingImpl.this.mUser;
            boolean mUserNameJavaLangObjectNull = false;



            // When no user is bound, the typed text is not stored anywhere.
            mUserNameJavaLangObjectNull = (mUser) != (null);
            if (mUserNameJavaLangObjectNull) {




                mUser.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * The email counterpart of the listener above: it reads the second text view and stores its
     * text through setEmail.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mUser.email
            //         is mUser.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            co.ixletro.model.User mUser = FragmentProfileLayoutBindingImpl.this.mUser;
            boolean mUserEmailJavaLangObjectNull = false;



            // Without a bound user the email edit is dropped.
            mUserEmailJavaLangObjectNull = (mUser) != (null);
            if (mUserEmailJavaLangObjectNull) {




                mUser.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public FragmentProfileLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is one more than the highest slot, 25; a view id given a higher slot would need this
        // count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentProfileLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, since onFieldChange tracks none, and passes the views in the
        // parent's field-name order. For example aboutLabel comes from slot 15, expandButton from
        // slot 7 and scrollingContainer from slot 0.
        super(bindingComponent, root, 0
            , (co.ixletro.views.JoyTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (co.ixletro.views.JoyTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (co.ixletro.views.JoyTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.view.View) bindings[18]
            , (co.ixletro.joyapp.views.JoyImageView) bindings[7]
            , (co.ixletro.views.JoyTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (co.ixletro.views.JoyTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (co.ixletro.views.JoyTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (co.ixletro.views.JoyTextView) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.view.View) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.LinearLayout) bindings[21]
            , (co.ixletro.views.JoyTextView) bindings[22]
            , (co.ixletro.views.JoyTextView) bindings[17]
            );
        this.mboundView1 = (co.ixletro.views.JoyTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (co.ixletro.views.JoyTextView) bindings[2];
        this.mboundView2.setTag(null);
        // The two text views and the root container get their tags cleared, and setRootTag then
        // attaches this binding to the root view.
        this.scrollingContainer.setTag(null);
        setRootTag(root);
        // Forces the first pass to set both texts and install both watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all flag; it also passes the 0x3 mask in executeBindings,
                // so a full invalidate refreshes the text as well as the watchers.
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
        // Accepts only variable id 30, the same id setUser notifies; any other id makes this
        // return false.
        if (30 == variableId) {
            setUser((co.ixletro.model.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable co.ixletro.model.User User) {
        this.mUser = User;
        synchronized(this) {
            // ORs in bit 0 so that a pending full invalidate (0x2) is kept rather than
            // overwritten.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 30 are notified before the rebind is scheduled.
        notifyPropertyChanged(30);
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
            // The flags are read and cleared together under the lock, so a change made during this
            // pass sets new flags and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.ixletro.model.User user = mUser;
        java.lang.String userNameGet = null;
        java.lang.String userEmailGet = null;

        // Example: after only setUser the flags are 0x1, and 0x1 & 0x3 is nonzero, so the texts
        // refresh; 0x1 & 0x2 is 0, so the watchers are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user both strings stay null, and null is what gets passed to both
                // text views.
                if (user != null) {
                    // read user.name
                    userNameGet = user.getName();
                    // read user.email
                    userEmailGet = user.getEmail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userNameGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userEmailGet);
        }
        // Watchers are installed only when bit 0x2 is set, which invalidateAll does, including the
        // call in the constructor.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
