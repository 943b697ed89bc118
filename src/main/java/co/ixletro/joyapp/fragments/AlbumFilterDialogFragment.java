/*
 * Popup menu dialog with multiple-choice items taken from a PopupDialogConfig. It reports the full
 * item list to its result listener on each selection and to its dismiss listener on dismiss. The
 * config travels in the arguments under the MENU_CONFIG key and is unwrapped in onCreate into
 * mPopupConfig, which the adapter and both listeners then read.
 */
package co.ixletro.joyapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.adapters.MultipleChoiceMenuAdapter;
import co.ixletro.joyapp.fragments.viewmodels.PopupDialogConfig;

import org.parceler.Parcels;

public class AlbumFilterDialogFragment extends PopupDialogFragment {
  public static AlbumFilterDialogFragment newInstance(PopupDialogConfig popupDialogConfig) {
    Bundle args = new Bundle();
    args.putParcelable("MENU_CONFIG", Parcels.wrap(popupDialogConfig));
    AlbumFilterDialogFragment instance = new AlbumFilterDialogFragment();
    instance.setArguments(args);
    return instance;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Reads the same key newInstance wrote. Only a null item list is rejected, so an empty list
    // still passes.
    mPopupConfig = Parcels.unwrap(getArguments().getParcelable("MENU_CONFIG"));
    if (mPopupConfig.getMenuItems() == null) {
      throw new RuntimeException("Invalid menu option list. Provide a non null, non empty");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override protected void setRecyclerAdapter(RecyclerView recyclerView) {
    final MultipleChoiceMenuAdapter adapter = new MultipleChoiceMenuAdapter(mPopupConfig);
    // Every selection change reports the full menu item list
    adapter.setOnItemClickListener((menuItem, position) -> {
      if (mOnResultListener != null) {
        mOnResultListener.onResult(mPopupConfig.getMenuItems());
      }
    });
    recyclerView.setAdapter(adapter);
  }

  @Override
  protected void handleDismiss() {
    // The dismiss listener receives the current menu item list. When no listener is set,
    // dismissing reports nothing.
    if (mOnDismissListener != null) {
      mOnDismissListener.onDismiss(mPopupConfig.getMenuItems());
    }
  }
}
