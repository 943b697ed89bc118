/*
 * A popup menu dialog built on PopupDialogFragment. newInstance wraps the PopupDialogConfig with
 * Parceler into the arguments, and onCreate unwraps it into mPopupConfig. The setRecyclerAdapter
 * override then builds the list from that config.
 */
package co.ixletro.joyapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.adapters.BottomMenuAdapter;
import co.ixletro.joyapp.fragments.viewmodels.PopupDialogConfig;

import org.parceler.Parcels;

public class BottomMenuDialogFragment extends PopupDialogFragment {
    public static BottomMenuDialogFragment newInstance(PopupDialogConfig popupDialogConfig) {
        Bundle args = new Bundle();
        args.putParcelable("MENU_CONFIG", Parcels.wrap(popupDialogConfig));
        BottomMenuDialogFragment fragment = new BottomMenuDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must hold MENU_CONFIG, so the fragment has to be created through
        // newInstance or this line fails.
        mPopupConfig =  (PopupDialogConfig) Parcels.unwrap(getArguments().getParcelable("MENU_CONFIG"));
        if (mPopupConfig.getMenuItems() == null) {
            // Only a null item list is rejected here.
            throw new RuntimeException("Invalid menu option list. Provide a non null, non empty");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void setRecyclerAdapter(RecyclerView recyclerView) {
       final BottomMenuAdapter adapter = new BottomMenuAdapter(mPopupConfig);
       // A tap marks the tapped item as checked and closes the dialog; nothing else happens with
       // the click here.
       adapter.setOnItemClickListener((item, position) -> {
           item.setChecked(true);
           dismiss();
       });
       recyclerView.setAdapter(adapter);
    }

    @Override
    protected float getCornerRadius() {
        return 0;
    }
}
