/*
 * Builds this binding from an array of root views rather than a single root, and passes roots[0]
 * to the parent as the binding's root. mapBindings fills four slots across all the roots, and the
 * private constructor casts them to the view types the parent expects. With no variables or
 * expressions, executeBindings only clears the dirty flag.
 */
package co.ixletro.joyapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.ixletro.joyapp.R;

public class ViewInvitePeopleBindingImpl extends ViewInvitePeopleBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.scroll_view, 2);
    // Only the scroll view and the search view are found by id, in slots 2 and 3. Slots 0 and 1,
    // the search container and the RecyclerView, have no entry here.
    sViewsWithIds.put(R.id.searchView, 3);
  }

  public ViewInvitePeopleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // Passes the whole roots array, so views under every root are searched when filling the four
    // slots.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
  }
  private ViewInvitePeopleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    super(bindingComponent, roots[0], 0
        , (android.widget.RelativeLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.ScrollView) bindings[2]
        , (co.ixletro.joyapp.views.ContactsCompletionView) bindings[3]
        );
    // Clears the tags that mapping left on slots 0 and 1.
    this.containerSearch.setTag(null);
    this.recyclerView.setTag(null);
    // Records this binding on each root in the array, not just on roots[0].
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1, meaning invalidate all, is the only flag defined here.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any variable id is reported as set, but nothing is stored because the layout has no
    // variables.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions, so a binding pass only resets the flags, and hasPendingBindings
      // then returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): invalidate all
    flag mapping end*/
}
