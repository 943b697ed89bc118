/*
 * Declares the typed view fields and the bindable media view model for the fragment_media layout,
 * plus the static ways to get a binding for it. The inflate overloads without a component pass the
 * default component to the deprecated overloads, which inflate fragment_media through
 * inflateInternal. bind attaches to a view already inflated from that layout. A subclass fills the
 * fields through the constructor and must implement setMedia; getMedia returns whatever was last
 * stored in mMedia.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.fragments.viewmodels.MediaViewModel;
import co.ixletro.joyapp.views.HackyViewPager;
import co.ixletro.views.JoyVerticalGradientView;

public abstract class FragmentMediaBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerRoot;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final FrameLayout frameTransition;

  @NonNull
  public final JoyVerticalGradientView gradientBottom;

  @NonNull
  public final JoyVerticalGradientView gradientTop;

  @NonNull
  public final ImageView imagePlayback;

  @NonNull
  public final ImageView imageRecord;

  @NonNull
  public final ImageView imageTransition;

  @NonNull
  public final HackyViewPager pagerSlideshow;

  @NonNull
  public final View recordingOverlay;

  @NonNull
  public final RecyclerView recyclerVoiceNotes;

  @NonNull
  public final LinearLayout viewRecordHint;

  @Bindable
  protected MediaViewModel mMedia;

  /**
   * The view arguments arrive in the order listed here, not the order of the views in the layout,
   * so a subclass must pass them in this same order.
   */
  protected FragmentMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerRoot, RelativeLayout footer, FrameLayout frameTransition,
      JoyVerticalGradientView gradientBottom, JoyVerticalGradientView gradientTop,
      ImageView imagePlayback, ImageView imageRecord, ImageView imageTransition,
      HackyViewPager pagerSlideshow, View recordingOverlay, RecyclerView recyclerVoiceNotes,
      LinearLayout viewRecordHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerRoot = containerRoot;
    this.footer = footer;
    this.frameTransition = frameTransition;
    this.gradientBottom = gradientBottom;
    this.gradientTop = gradientTop;
    this.imagePlayback = imagePlayback;
    this.imageRecord = imageRecord;
    this.imageTransition = imageTransition;
    this.pagerSlideshow = pagerSlideshow;
    this.recordingOverlay = recordingOverlay;
    this.recyclerVoiceNotes = recyclerVoiceNotes;
    this.viewRecordHint = viewRecordHint;
  }

  public abstract void setMedia(@Nullable MediaViewModel media);

  @Nullable
  public MediaViewModel getMedia() {
    return mMedia;
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    // Passes on the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; root also supplies the
    // layout parameters for the inflated root view.
    return ViewDataBinding.<FragmentMediaBinding>inflateInternal(inflater, co.ixletro.joyapp.R.layout.fragment_media, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}}.
   */
  @Deprecated
  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout parameters are not resolved against one and nothing is
    // attached; the caller adds the view itself.
    return ViewDataBinding.<FragmentMediaBinding>inflateInternal(inflater, co.ixletro.joyapp.R.layout.fragment_media, null, false, component);
  }

  @NonNull
  public static FragmentMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Deprecated
  @NonNull
  public static FragmentMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for the fragment_media layout id, and the result is
    // cast to this type.
    return (FragmentMediaBinding)bind(component, view, co.ixletro.joyapp.R.layout.fragment_media);
  }
}
