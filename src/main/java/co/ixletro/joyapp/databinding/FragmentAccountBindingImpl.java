/*
 * Concrete binding for the account layout. A static table gives each identified view a slot, and
 * the public constructor walks the inflated tree once through mapBindings to fill a 22-slot array.
 * The private constructor then casts each slot into the matching base-class field. There are no
 * variables or expressions, so the binding cycle only tracks a dirty flag: invalidateAll sets it
 * and schedules a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package co.ixletro.joyapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;

public class FragmentAccountBindingImpl extends FragmentAccountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps a view id to its slot in the bindings array; slot 0 is kept for the root, so ids use 1
   * through 21. Example: R.id.text_name maps to 2, so that view lands in bindings[2] and becomes
   * textName.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_label_name, 1);
    sViewsWithIds.put(R.id.text_name, 2);
    sViewsWithIds.put(R.id.text_label_photo, 3);
    sViewsWithIds.put(R.id.image_avatar, 4);
    sViewsWithIds.put(R.id.progress_avatar_upload, 5);
    sViewsWithIds.put(R.id.change_password_container, 6);
    sViewsWithIds.put(R.id.layout_change_password, 7);
    sViewsWithIds.put(R.id.text_change_password, 8);
    sViewsWithIds.put(R.id.text_password_details, 9);
    sViewsWithIds.put(R.id.text_label_phone, 10);
    sViewsWithIds.put(R.id.text_phone, 11);
    sViewsWithIds.put(R.id.layoutBirthday, 12);
    sViewsWithIds.put(R.id.text_label_birthday, 13);
    sViewsWithIds.put(R.id.text_birthday, 14);
    sViewsWithIds.put(R.id.emails_section, 15);
    sViewsWithIds.put(R.id.container_emails, 16);
    sViewsWithIds.put(R.id.linked_account_section, 17);
    sViewsWithIds.put(R.id.layout_linked_accounts, 18);
    sViewsWithIds.put(R.id.delete_account_section, 19);
    sViewsWithIds.put(R.id.layout_delete_account, 20);
    sViewsWithIds.put(R.id.text_label_delete_account, 21);
  }

  public FragmentAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 22 covers slot 0 for the root plus the 21 slots listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private FragmentAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index here must agree with sViewsWithIds: index 0, the root NestedScrollView, goes to
    // scrollingContainer, and index 6 goes to changePasswordContainer.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[15]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[20]
        , (android.widget.RelativeLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.ProgressBar) bindings[5]
        , (androidx.core.widget.NestedScrollView) bindings[0]
        , (co.ixletro.views.JoyTextView) bindings[14]
        , (co.ixletro.views.JoyTextView) bindings[8]
        , (co.ixletro.views.JoyTextView) bindings[13]
        , (co.ixletro.views.JoyTextView) bindings[21]
        , (co.ixletro.views.JoyTextView) bindings[1]
        , (co.ixletro.views.JoyTextView) bindings[10]
        , (co.ixletro.views.JoyTextView) bindings[3]
        , (co.ixletro.views.JoyTextView) bindings[2]
        , (co.ixletro.views.JoyTextView) bindings[9]
        , (co.ixletro.views.JoyTextView) bindings[11]
        );
    // Clears the root's tag after mapBindings has used it, then stores this binding as the root's
    // tag so it can be found from the view.
    this.scrollingContainer.setTag(null);
    setRootTag(root);
    // Starts the binding dirty so the first executeBindings pass runs; with no expressions, that
    // pass only clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // invalidateAll, hasPendingBindings and executeBindings all read or write the flag under this
    // instance's lock, so their updates do not race.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction or any invalidateAll until executeBindings has run.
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
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
