/*
 * Onboarding page whose content is whichever layout resource the caller passes. newInstance stores
 * that id in the fragment's arguments, and onCreateView inflates it.
 */
package co.ixletro.joyapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

/**
 * One onboarding page: shows the layout it was created with.
 */
public class WelcomeViewPagerFragment extends Fragment {

    private static final String ARG_LAYOUT = "ARG_LAYOUT";

    public static WelcomeViewPagerFragment newInstance(@LayoutRes int layout) {
        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT, layout);
        WelcomeViewPagerFragment fragment = new WelcomeViewPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads the id back from the arguments, so the fragment must be created through
        // newInstance. attachToRoot is false because the fragment manager attaches the returned
        // view.
        return inflater.inflate(getArguments().getInt(ARG_LAYOUT), container, false);
    }
}
