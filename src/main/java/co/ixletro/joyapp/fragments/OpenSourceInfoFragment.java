/*
 * Shows a scrollable list of credits for third-party libraries. onCreateView inflates the layout,
 * gives its RecyclerView a vertical LinearLayoutManager with divider lines, and hands an
 * OpenSourceInfoAdapter the list built by getOpenSourceViewModel. That list is hard-coded: each
 * entry is made through getDependency from four strings, and rows appear in the order they are
 * added. Nothing is fetched or cached, so the list is rebuilt whenever the view is created.
 */
package co.ixletro.joyapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.adapters.OpenSourceInfoAdapter;
import co.ixletro.joyapp.databinding.FragmentOpensourceLayoutBinding;
import co.ixletro.joyapp.fragments.viewmodels.OpenSourceViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no state besides the binding, because the entries come from code rather than from
 * arguments or saved state.
 */
public class OpenSourceInfoFragment extends BaseFragment {

    private static final String TAG = "OpenSourceInfoFragment";

    /**
     * Set in onCreateView and replaced each time the view is recreated; it is the only handle the
     * fragment keeps on its layout.
     */
    FragmentOpensourceLayoutBinding mBinding;

    /**
     * A public no-argument constructor lets the framework re-create the fragment by reflection
     * after a configuration change or process restore, so keep it even though newInstance exists.
     */
    public OpenSourceInfoFragment() {
    }

    /**
     * Passes no Bundle because everything the screen shows is built in code.
     */
    public static OpenSourceInfoFragment newInstance() {
        return new OpenSourceInfoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself; attaching it here as well would give the view a parent before the
        // framework tries to add it.
        mBinding = (FragmentOpensourceLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_opensource_layout, container, false);
        // The single-argument constructor gives a vertical, top-to-bottom list, and the divider
        // below copies that orientation.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mBinding.dependenciesList.setLayoutManager(layoutManager);
        // Reading the orientation from the layout manager keeps the dividers in line with the
        // scroll direction: for the vertical list a horizontal line is drawn between rows.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation());
        mBinding.dependenciesList.addItemDecoration(itemDecoration);
        // The adapter gets a freshly built list on each view creation and the fragment keeps no
        // reference to it, so changing the entries means editing getOpenSourceViewModel.
        OpenSourceInfoAdapter adapter = new OpenSourceInfoAdapter(getOpenSourceViewModel());
        mBinding.dependenciesList.setAdapter(adapter);

        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration comes after super.onResume and removal comes before super.onPause,
        // mirroring each other so listeners live only between the two callbacks.
        registerListeners();
    }

    @Override
    public void onPause() {
        unregisterListeners();
        super.onPause();
    }

    private void registerListeners() {
    }

    private void unregisterListeners() {
    }

    /**
     * Builds a new mutable ArrayList of 28 entries in display order, and the caller owns it. To
     * add a library, append another getDependency call in the position where its row should
     * appear.
     */
    private List<OpenSourceViewModel> getOpenSourceViewModel() {
        List<OpenSourceViewModel> openSourceViewModel = new ArrayList<>();
        openSourceViewModel.add(getDependency("Android Priority Job Queue",
                "Copyright (c) 2013 Path, Inc.",
                "https://github.com/yigit/android-priority-jobqueue",
                "https://opensource.org/licenses/MIT"));

        // The license field is free text, not always a URL. This entry holds a sentence and others
        // hold a bare name, so code that reads the fourth field cannot assume it is a link.
        openSourceViewModel.add(getDependency("Glide",
                "Copyright 2014 Google, Inc.",
                "https://github.com/bumptech/glide",
                "BSD, part MIT and Apache 2.0. See the LICENSE file for details."));

        openSourceViewModel.add(getDependency("Expandable Layout",
                "Copyright (C) 2015 A.Akira",
                "https://github.com/AAkira/ExpandableLayout",
                "http://www.apache.org/licenses/LICENSE-2.0"));

        // A bare license name, another of the forms the fourth field takes.
        openSourceViewModel.add(getDependency("DBFlow",
                "Copyright (c) 2014 Raizlabs",
                "https://github.com/Raizlabs/DBFlow",
                "MIT"));

        openSourceViewModel.add(getDependency("EventBus",
                "Copyright (C) 2012-2016 Markus Junginger, greenrobot (http://greenrobot.org)",
                "https://github.com/greenrobot/EventBus",
                " Apache License, Version 2.0"));

        openSourceViewModel.add(getDependency("Retrofit 2",
                "Copyright 2013 Square, Inc.",
                "https://github.com/square/retrofit",
                "http://www.apache.org/licenses/LICENSE-2.0"));

        openSourceViewModel.add(getDependency("Lightweight-Stream-API",
                "Copyright 2015 Victor Melnik",
                "https://github.com/aNNiMON/Lightweight-Stream-API",
                "Apache License Version 2.0"));

        openSourceViewModel.add(getDependency("ThreeTenABP",
                "Copyright (C) 2015 Jake Wharton",
                "https://github.com/JakeWharton/ThreeTenABP",
                "http://www.apache.org/licenses/LICENSE-2.0"));

        openSourceViewModel.add(getDependency("JSONAPI-Converter",
                "Copyright (c) 2016 Jasmin Begic",
                "https://github.com/jasminb/jsonapi-converter/",
                "http://www.apache.org/licenses/LICENSE-2.0"));

        openSourceViewModel.add(getDependency("MapStruct",
                "Copyright 2012-2017 Gunnar Morling",
                "https://github.com/mapstruct/mapstruct",
                "http://www.apache.org/licenses/LICENSE-2.0"));

        openSourceViewModel.add(getDependency("Parceler",
                "Copyright 2011-2015 John Ericksen",
                "https://github.com/johncarl81/parceler",
                "http://www.apache.org/licenses/LICENSE-2.0"));

        openSourceViewModel.add(getDependency("Dagger2",
                "Copyright 2012 The Dagger Authors",
                "https://github.com/google/dagger",
                "http://www.apache.org/licenses/LICENSE-2.0"));

        openSourceViewModel.add(getDependency("CircleImageView",
                "Copyright 2014 - 2016 Henning Dodenhof",
                "https://github.com/hdodenhof/CircleImageView",
                "http://www.apache.org/licenses/LICENSE-2.0"));

        openSourceViewModel.add(getDependency("RoundedImageView",
                "Copyright 2017 Vincent Mi",
                "https://github.com/vinc3m1/RoundedImageView",
                "http://www.apache.org/licenses/LICENSE-2.0"));

        openSourceViewModel.add(getDependency("PermissionsDispatcher",
                "Copyright 2016 Shintaro Katafuchi, Marcel Schnelle, Yoshinori Isogai",
                "https://github.com/hotchemi/PermissionsDispatcher",
                "http://www.apache.org/licenses/LICENSE-2.0"));

        openSourceViewModel.add(getDependency("TokenAutoComplete",
                "Copyright (c) 2013, 2014 splitwise, Wouter Dullaert",
                "https://github.com/splitwise/TokenAutoComplete",
                "http://www.apache.org/licenses/LICENSE-2.0"));

        openSourceViewModel.add(getDependency("Email Intent Builder",
                "Copyright 2015 cketti",
                "https://github.com/cketti/EmailIntentBuilder",
                "http://www.apache.org/licenses/LICENSE-2.0"));

        openSourceViewModel.add(getDependency("Android-ExpandableTextView",
                "Copyright 2016 Cliff Ophalvens (Blogc.at)",
                "https://github.com/Blogcat/Android-ExpandableTextView",
                "http://www.apache.org/licenses/LICENSE-2.0"));

        openSourceViewModel.add(getDependency("AndroidSwipeLayout",
                "Copyright (c) 2015 daimajia",
                "https://github.com/daimajia/AndroidSwipeLayout",
                "MIT"));

        openSourceViewModel.add(getDependency("subsampling-scale-image-view",
                "Copyright 2016 David Morrissey",
                "https://github.com/davemorrissey/subsampling-scale-image-view",
                "Apache License, Version 2.0"));

        openSourceViewModel.add(getDependency("ExoPlayer",
                "Copyright (C) 2014 The Android Open Source Project.",
                "https://github.com/google/ExoPlayer",
                "Apache License, Version 2.0"));

        openSourceViewModel.add(getDependency("Expandable Recycler View",
                "Copyright (c) 2015 Big Nerd Ranch",
                "https://github.com/bignerdranch/expandable-recycler-view",
                "  The MIT License"));

        openSourceViewModel.add(getDependency("Android Multipicker Library",
                "Copyright 2016 Kumar Bibek",
                "https://github.com/coomar2841/android-multipicker-library",
                "Apache License, Version 2.0"));

        openSourceViewModel.add(getDependency("PickView",
                "Copyright 2016 Kumar Bibek",
                "https://github.com/brucetoo/PickView",
                "Apache License, Version 2.0"));

        openSourceViewModel.add(getDependency("cookie-cutter",
                "Copyright 2016 Adam Styrc",
                "https://github.com/adamstyrc/cookie-cutter",
                "Apache License, Version 2.0"));

        openSourceViewModel.add(getDependency("endless-recycler-view",
                "Copyright 2015 yasevich",
                "https://github.com/yasevich/endless-recycler-view",
                "Apache License, Version 2.0"));

        openSourceViewModel.add(getDependency("Blurry",
                "Copyright 2017 Wasabeef",
                "https://github.com/wasabeef/Blurry",
                "Apache License, Version 2.0"));

        // The final entry; the order of these calls is the order of rows on screen.
        openSourceViewModel.add(getDependency("Android-DirectoryChooser",
                "Copyright 2013-2016 Pascal Hartig",
                "https://github.com/passy/Android-DirectoryChooser",
                "Apache License, Version 2.0"));

        return openSourceViewModel;
    }

    /**
     * Passes the four strings to the view model unchanged, with no checks or defaults, so null or
     * empty values go straight through to what the adapter receives.
     */
    private OpenSourceViewModel getDependency(String title, String copyright, String url, String license) {
        return new OpenSourceViewModel(title, copyright, url, license);
    }
}
