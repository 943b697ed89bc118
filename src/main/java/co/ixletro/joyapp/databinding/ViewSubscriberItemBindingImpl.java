/*
 * Binds an AlbumSubscriber to the row's textName, showing the subscriber's name and falling back
 * to the email when the name is empty. The other six views are only handed to the parent as fields
 * and are not bound here. The subscriber is not observed, because localFieldCount is zero and
 * onFieldChange always returns false. Updates therefore come only from setSubscriber or
 * invalidateAll, which set dirty bits that executeBindings takes and clears under the object lock.
 */
package co.ixletro.joyapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.ixletro.joyapp.R;
import co.ixletro.model.AlbumSubscriber;

public class ViewSubscriberItemBindingImpl extends ViewSubscriberItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.container_avatar, 2);
    sViewsWithIds.put(R.id.image_avatar, 3);
    sViewsWithIds.put(R.id.text_user_initial, 4);
    sViewsWithIds.put(R.id.text_email, 5);
    sViewsWithIds.put(R.id.text_status, 6);
    // Slots 2 to 7 are the views with ids. Slot 0 is the root LinearLayout, and slot 1, textName,
    // is found without an id.
    sViewsWithIds.put(R.id.view_divider, 7);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ViewSubscriberItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root, textName and the six views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ViewSubscriberItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are not in constructor order. For example, slot 5 becomes textEmail and slot 1
    // becomes textName.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
        , (co.ixletro.views.JoyTextView) bindings[5]
        , (co.ixletro.views.JoyTextView) bindings[1]
        , (co.ixletro.views.JoyTextView) bindings[6]
        , (co.ixletro.views.JoyTextView) bindings[4]
        , (android.view.View) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the tag that mapping left on the one view that gets bound.
    this.textName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit, and the 0x3 mask below tests it together with the
        // subscriber bit 0x1.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // variable id of subscriber
    if (27 == variableId) {
      setSubscriber((AlbumSubscriber) variable);
    } else  {
      // Any id other than 27, the subscriber id, is rejected and nothing is stored.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSubscriber(@Nullable AlbumSubscriber Subscriber) {
    // Unlike the error bar's setViewModel, this setter does not register the value, so no field
    // callbacks ever arrive.
    this.mSubscriber = Subscriber;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is ever registered, so this is never called with a field to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    java.lang.String subscriberName1 = null;
    boolean subscriberNameEmpty2 = false;
    java.lang.String subscriberName = null;
    java.lang.String subscriberEmail = null;
    co.ixletro.model.AlbumSubscriber subscriber = mSubscriber;

    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing under the lock keeps a setSubscriber call that happens during the
      // view update from being lost.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // With a null subscriber, the name stays null and TextUtils.isEmpty treats it as empty.
      if (subscriber != null) {
        // read subscriber.name
        subscriberName1 = subscriber.getName();
      }

      // read TextUtils.isEmpty(subscriber.name)
      subscriberNameEmpty2 = android.text.TextUtils.isEmpty(subscriberName1);
      if((dirtyFlags & 0x3L) != 0) {
        // An empty name sets 0x8 so the email is read below. A non-empty name sets 0x4.
        if(subscriberNameEmpty2) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }
    }
    // 0x8 is only set earlier in this same pass, so the email is fetched only when it will be
    // shown.
    if ((dirtyFlags & 0x8L) != 0) {

      if (subscriber != null) {
        // read subscriber.email
        subscriberEmail = subscriber.getEmail();
      }
    }

    // For example, name "" with email "a@b" shows "a@b", and name "Ann" shows "Ann". A null
    // subscriber leaves both values null.
    if ((dirtyFlags & 0x3L) != 0) {

      // read TextUtils.isEmpty(subscriber.name) ? subscriber.email : subscriber.name
      subscriberName = ((subscriberNameEmpty2) ? (subscriberEmail) : (subscriberName1));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Runs on the same condition as the lines above, so textName is set only when the subscriber
      // or invalidate-all bit is dirty.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, subscriberName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): subscriber
      flag 1 (0x2L): invalidate all
      flag 2 (0x4L): subscriber.name is not empty
      flag 3 (0x8L): subscriber.name is empty, subscriber.email is used
    flag mapping end*/
}
