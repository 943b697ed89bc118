/*
 * Declares the typed binding for the voice note list row, exposing its avatar image and initial
 * text and holding one bindable VoiceNoteViewModel. Callers get it from a static inflate method
 * for list_item_voice_note or from bind on an existing view. They then call setVoiceNote, and the
 * subclass keeps the initial text in step with the model.
 */
package co.ixletro.joyapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.fragments.viewmodels.VoiceNoteViewModel;
import co.ixletro.views.JoyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ListItemVoiceNoteBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final JoyTextView textUserInitial;

  /**
   * The subclass reads this when rebinding. It may be null, and assigning it through setVoiceNote
   * registers the model for change tracking.
   */
  @Bindable
  protected VoiceNoteViewModel mVoiceNote;

  protected ListItemVoiceNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imageAvatar, JoyTextView textUserInitial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAvatar = imageAvatar;
    this.textUserInitial = textUserInitial;
  }

  /**
   * The subclass observes the model and copies its user initial into textUserInitial.
   */
  public abstract void setVoiceNote(@Nullable VoiceNoteViewModel voiceNote);

  @Nullable
  public VoiceNoteViewModel getVoiceNote() {
    return mVoiceNote;
  }

  @NonNull
  public static ListItemVoiceNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemVoiceNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root. The binding is returned either way.
    return ViewDataBinding.<ListItemVoiceNoteBinding>inflateInternal(inflater, R.layout.list_item_voice_note, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemVoiceNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemVoiceNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller adds the root to a container.
    return ViewDataBinding.<ListItemVoiceNoteBinding>inflateInternal(inflater, R.layout.list_item_voice_note, null, false, component);
  }

  public static ListItemVoiceNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemVoiceNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from list_item_voice_note for the cast to hold.
    return (ListItemVoiceNoteBinding)bind(component, view, R.layout.list_item_voice_note);
  }
}
