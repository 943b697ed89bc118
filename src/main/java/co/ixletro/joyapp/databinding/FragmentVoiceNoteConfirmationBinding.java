/*
 * Holds direct references to the five id'd views of the fragment_voice_note_confirmation layout.
 * It also provides static factories that either inflate that layout or wrap a view already
 * inflated from it. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout
 * id, and each bind overload ends in ViewDataBinding.bind. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent(). The class is abstract, so instances come
 * from a subclass that locates the views and passes them to the protected constructor.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.views.JoyTextView;

public abstract class FragmentVoiceNoteConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonCancel;

  @NonNull
  public final ImageButton buttonYes;

  @NonNull
  public final RelativeLayout containerButtons;

  @NonNull
  public final JoyTextView labelMessage;

  @NonNull
  public final ProgressBar progressPlayback;

  /**
   * The subclass passes in the views it located, and _localFieldCount tells ViewDataBinding how
   * many observed objects to register. The fields are final, so each points at the same view for
   * the life of the binding.
   */
  protected FragmentVoiceNoteConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton buttonCancel, ImageButton buttonYes,
      RelativeLayout containerButtons, JoyTextView labelMessage, ProgressBar progressPlayback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonYes = buttonYes;
    this.containerButtons = containerButtons;
    this.labelMessage = labelMessage;
    this.progressPlayback = progressPlayback;
  }

  @NonNull
  public static FragmentVoiceNoteConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters for the inflated view, and
    // the caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentVoiceNoteConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentVoiceNoteConfirmationBinding>inflateInternal(inflater, R.layout.fragment_voice_note_confirmation, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentVoiceNoteConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentVoiceNoteConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false leaves the root view detached and without parent
    // layout parameters.
    return ViewDataBinding.<FragmentVoiceNoteConfirmationBinding>inflateInternal(inflater, R.layout.fragment_voice_note_confirmation, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentVoiceNoteConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static FragmentVoiceNoteConfirmationBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the runtime which binding class to build, so the view should come from
    // this layout.
    return (FragmentVoiceNoteConfirmationBinding)bind(bindingComponent, view, R.layout.fragment_voice_note_confirmation);
  }
}
