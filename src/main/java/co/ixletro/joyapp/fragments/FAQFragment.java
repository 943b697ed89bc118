/*
 * Shows FAQ entries in an expandable list. On resume, if nothing is loaded yet, it shows a
 * progress dialog and asks StaticPageService for the FAQ. The answer arrives as a success or
 * failure event on the EventBus, which is registered only between onResume and onPause. On success
 * the list is rebuilt as a blank header, the mapped FAQ items and a footer, and a new adapter is
 * set.
 */
package co.ixletro.joyapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.adapters.FAQExpandableAdapter;
import co.ixletro.joyapp.databinding.FragmentFaqLayoutBinding;
import co.ixletro.joyapp.utils.JoyMappingUtils;
import co.ixletro.services.StaticPageService;
import co.ixletro.services.events.staticpages.GetFAQFailedEvent;
import co.ixletro.services.events.staticpages.GetFAQSuccessEvent;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FAQFragment extends BaseFragment {


    private static final String KEY_FIREBASE_JSON = "faq_json";
    private static final String JSON_KEY_TITLE = "title";
    private static final String JSON_KEY_CONTENT = "content";
    private static final String TAG = "FAQFragment";

    FragmentFaqLayoutBinding mBinding;
    /**
     * Created empty in onCreateView, so each new view starts empty and triggers a fresh load on
     * its first onResume.
     */
    private List<ParentListItem> mDataList;
    private FAQExpandableAdapter mAdapter;

    @Inject
    StaticPageService mStaticPageService;
    @Inject
    EventBus mEventBus;


    public FAQFragment(){

    }

    public static FAQFragment newInstance() {
        FAQFragment fragment = new FAQFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((JoyApplication) getActivity().getApplication()).getApplicationComponent().inject(this);

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_faq_layout, container,false);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mDataList = new ArrayList<>(10);

        return mBinding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
        mEventBus.register(this);
        registerListeners();
        // An empty list is the only trigger for loading, so returning to a view that already has
        // data does not refetch. After a failure the list stays empty, and the next resume tries
        // again.
        if(mDataList.size() == 0) {
            showProgressDialog(getString(R.string.loading_message));
            mStaticPageService.getFAQ(false);
        }

    }

    @Override
    public void onPause() {
        // Teardown runs before super.onPause, the reverse of the order in onResume.
        unregisterListeners();
        mEventBus.unregister(this);
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The adapter exists only after a successful load, hence the null check; it writes its own
        // state into the bundle.
        if (mAdapter != null) {
            mAdapter.onSaveInstanceState(outState);
        }
    }


    /* ---------------------------- *
     |  General methods             |
     * ---------------------------- */
    private void registerListeners() {

    }

    private void unregisterListeners() {

    }

    private void updateUI() {
        // Each success builds a new adapter rather than updating the old one, and the progress
        // dialog is hidden once it is attached.
        mAdapter = new FAQExpandableAdapter(getContext(), mDataList);
        mBinding.recyclerView.setAdapter(mAdapter);
        hideProgressDialog();
    }


    /* ---------------------------- *
     |  EventBus Receivers          |
     * ---------------------------- */


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetFAQSuccessEvent getFAQEvent) {
        // Clearing first stops repeated success events from duplicating entries. With three FAQ
        // items the list ends with five entries: a null header, the three items and the footer.
        mDataList.clear();
        mDataList.add(new FAQExpandableAdapter.SectionHeader(null));
        mDataList.addAll(JoyMappingUtils.toFAQDisplayableItems(getFAQEvent.getFaqItems()));
        mDataList.add(new FAQExpandableAdapter.SectionHeader(getString(R.string.faq_footer)));
        updateUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetFAQFailedEvent getFAQFailedEvent) {
        // Only hides the dialog; the list stays empty, so the next onResume loads again.
        hideProgressDialog();
    }

}
