/*
 * Holds references to the cancel button, yes button and message label of the
 * fragment_voice_note_delete_confirmation layout. It provides static factories that inflate that
 * layout or wrap a view already inflated from it. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload reaches
 * ViewDataBinding.bind. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). Instances come from a subclass that finds the views and
 * hands them to the protected constructor.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.views.JoyTextView;

public abstract class FragmentVoiceNoteDeleteConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonCancel;

  @NonNull
  public final ImageButton buttonYes;

  @NonNull
  public final JoyTextView labelMessage;

  /**
   * The fields are final, so each keeps pointing at the view it was given. _localFieldCount is the
   * number of observed objects ViewDataBinding should track.
   */
  protected FragmentVoiceNoteDeleteConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton buttonCancel, ImageButton buttonYes,
      JoyTextView labelMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonYes = buttonYes;
    this.labelMessage = labelMessage;
  }

  @NonNull
  public static FragmentVoiceNoteDeleteConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and the inflated view is added to it only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentVoiceNoteDeleteConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentVoiceNoteDeleteConfirmationBinding>inflateInternal(inflater, R.layout.fragment_voice_note_delete_confirmation, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentVoiceNoteDeleteConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentVoiceNoteDeleteConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<FragmentVoiceNoteDeleteConfirmationBinding>inflateInternal(inflater, R.layout.fragment_voice_note_delete_confirmation, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentVoiceNoteDeleteConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static FragmentVoiceNoteDeleteConfirmationBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Builds the binding for a view already inflated from this layout; the layout id selects the
    // binding class.
    return (FragmentVoiceNoteDeleteConfirmationBinding)bind(bindingComponent, view, R.layout.fragment_voice_note_delete_confirmation);
  }
}
