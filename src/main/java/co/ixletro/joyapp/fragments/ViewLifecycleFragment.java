/*
 * Gives subclasses an accessor with different capitalisation that forwards straight to the
 * AndroidX view LifecycleOwner.
 */
package co.ixletro.joyapp.fragments;

import androidx.lifecycle.LifecycleOwner;

/**
 * A BaseFragment whose LiveData observers follow the lifecycle of its view rather than of the
 * fragment, so they are removed when the view is destroyed and not added twice when it is
 * recreated.
 */
public class ViewLifecycleFragment extends BaseFragment {

    /**
     * Valid between onCreateView and onDestroyView.
     */
    public LifecycleOwner getViewLifeCycleOwner() {
        // AndroidX throws IllegalStateException here when the fragment has no view, such as after
        // onDestroyView.
        return getViewLifecycleOwner();
    }
}
