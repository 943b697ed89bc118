/*
 * Lets the user build a list of album invitees as tokens in a token text field, picking from
 * suggestions that a view model supplies and that the recycler adapter filters by the text being
 * typed. Each change of that text refilters the adapter and goes into a relay that, after a 300 ms
 * pause, gives the host activity a count of the tokens plus one when the pending text is a valid
 * email. Tapping suggestions adds or removes tokens, and the token callbacks report the plain
 * token count to the same host listener. The host must implement OnInvitedPeopleListChanged. A
 * denied contacts permission brings up a dialog that points to app settings, and later resumes
 * then refresh the suggestions.
 */
package co.ixletro.joyapp.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.adapters.UserAutoCompleteAdapter;
import co.ixletro.joyapp.databinding.FragmentInvitePeopleBinding;
import co.ixletro.joyapp.di.ApplicationComponent;
import co.ixletro.joyapp.fragments.viewmodels.InvitePeopleViewModel;
import co.ixletro.joyapp.fragments.viewmodels.autocomplete.GroupItem;
import co.ixletro.joyapp.fragments.viewmodels.autocomplete.SingleItem;
import co.ixletro.joyapp.fragments.viewmodels.autocomplete.SuggestionItem;
import co.ixletro.joyapp.utils.JoyAppDialogHelper;
import co.ixletro.model.AlbumSubscriber;
import co.ixletro.services.AlbumsService;
import co.ixletro.utils.StringUtils;
import co.ixletro.utils.ValidationUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.jakewharton.rxrelay2.PublishRelay;
import com.tokenautocomplete.TokenCompleteTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.parceler.Parcels;

import permissions.dispatcher.PermissionUtils;

public class InvitePeopleFragment
        extends BaseFragment
        implements TokenCompleteTextView.TokenListener<SingleItem> {

    private static final String ARG_ALBUM_ID = "ARG_ALBUM_ID";
    private static final String ARG_IS_NEW_ALBUM = "ARG_IS_NEW_ALBUM";
    /**
     * Bundle key for the Parceler-wrapped subscriber list that newInstance writes and onCreate
     * reads back.
     */
    private static final String ARG_SUBSCRIBED_USERS = "ARG_SUBSCRIBED_USERS";
    @Inject AlbumsService mAlbumsService;
    private FragmentInvitePeopleBinding mBinding;
    private String mAlbumId;
    /**
     * Same list instance the adapter was built with; updateSubscribersList changes it in place so
     * the adapter sees new suggestions without being recreated.
     */
    private List<SuggestionItem> mListItems;
    private UserAutoCompleteAdapter mAdapter;
    /**
     * Last completion text sent to the filter and the relay; afterTextChanged compares against it
     * so unchanged text does not refilter or restart the debounce.
     */
    private String mLastCompletionText;
    private CompositeDisposable mDisposables;
    /**
     * Carries each new completion text into the debounced email check subscribed in onCreate.
     */
    private PublishRelay<String> realtimeEmailValidatorRelay = PublishRelay.create();
    /**
     * Validity of the last debounced text, starting false; the host is told a new count only when
     * this value flips.
     */
    private boolean mIsLastEmailValidated;
    /**
     * Set in onAttach; the null checks before each call cover the time before attach.
     */
    private OnInvitedPeopleListChanged mOnInvitedPeopleListChanged;
    private TextWatcher mTextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The completion text is the part still being typed, separate from the tokens already
            // in the field.
            String completionText = mBinding.searchView.getCompletionText();

            // For example, typing "an" then "ann" filters twice, while a watcher call that leaves
            // "ann" unchanged skips both the filter and the relay.
            if (!StringUtils.safeCompareStrings(mLastCompletionText, completionText)) {
                mAdapter.getFilter().filter(completionText);
                mLastCompletionText = completionText;
                realtimeEmailValidatorRelay.accept(mLastCompletionText);

            }
        }
    };
    private boolean mIsNewAlbum;
    private InvitePeopleViewModel mInvitePeopleViewModel;
    private List<AlbumSubscriber> mSubscribedUsers;
    /**
     * True when the last permission result had any entry that was not granted; onResume reads it
     * to decide on a refresh.
     */
    private boolean mPermissionsDenied;

    /**
     * The list is wrapped with Parceler so it can travel in the arguments Bundle and come back
     * when the fragment is recreated.
     */
    public static InvitePeopleFragment newInstance(final List<AlbumSubscriber> subscribedUsers) {
        InvitePeopleFragment invitePeopleFragment = new InvitePeopleFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_SUBSCRIBED_USERS, Parcels.wrap(subscribedUsers));
        invitePeopleFragment.setArguments(args);
        return invitePeopleFragment;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The factory is used only when no view model exists yet for this fragment, so after a
        // configuration change the existing one, with its original subscriber list, is returned.
        mInvitePeopleViewModel = ViewModelProviders.of(
                this,
                new InvitePeopleViewModel.Factory(
                        ((JoyApplication)getActivity().getApplication()).getApplicationComponent(),
                        mSubscribedUsers)
        ).get(InvitePeopleViewModel.class);

        // Each emission replaces the adapter's suggestions; onActivityCreated runs after
        // onCreateView, so mListItems and mAdapter exist by then.
        mInvitePeopleViewModel
                .getSuggestionsLiveData()
                .observe(this, this::updateSubscribersList);

        // When contacts access is already granted this calls requestContactsPermissions at once;
        // otherwise the answer comes back through onRequestPermissionsResult.
        InvitePeopleFragmentPermissionsDispatcher.requestContactsPermissionsWithPermissionCheck(this);
    }

    /**
     * Clearing and refilling keeps the list instance the adapter holds; the filter is then re-run
     * with an empty query over the new items.
     */
    private void updateSubscribersList(final List<SuggestionItem> suggestionItems) {
        mListItems.clear();
        mListItems.addAll(suggestionItems);
        mAdapter.notifyDataSetChanged();
        mAdapter.getFilter().filter("");
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fails fast when the fragment was built without arguments, for example with the bare
        // constructor instead of newInstance.
        if (getArguments() == null) {
            throw new RuntimeException("getIntent() is null. Pass the albumId through ARG_ALBUM_ID");
        }

        if (getArguments() != null) {
            mSubscribedUsers = (List<AlbumSubscriber>) Parcels.unwrap(getArguments().getParcelable(ARG_SUBSCRIBED_USERS));
        }

        mDisposables = new CompositeDisposable();
        mDisposables.add(realtimeEmailValidatorRelay
                .debounce(300, TimeUnit.MILLISECONDS) // Wait until 300 ms pass without a new value before emitting
                .distinctUntilChanged() // only allow distinct sequential values before emitting value
                .subscribeOn(Schedulers.io()) // subscribe on the background thread
                .observeOn(AndroidSchedulers.mainThread()) // return result on the UI thread
                .subscribe(text -> {
                    boolean curValidation = ValidationUtils.validateEmail(text);
                    if (mIsLastEmailValidated != curValidation) {
                        mIsLastEmailValidated = curValidation;
                        if (mOnInvitedPeopleListChanged != null) {
                            mOnInvitedPeopleListChanged.onInvitedPeopleListCountChanged(
                                    mBinding.searchView.getObjects().size() + (mIsLastEmailValidated ? 1 : 0));
                        }

                    }
                }));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        ApplicationComponent appComponent = ((JoyApplication)getActivity().getApplication()).getApplicationComponent();
        // Injection fills mAlbumsService and the BaseFragment fields; the same component is then
        // handed to the adapter.
        appComponent.inject(this);

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_invite_people, container, false);
        mListItems = new ArrayList<>();
        // The adapter keeps mListItems by reference and gets the subscriber list unwrapped in
        // onCreate.
        mAdapter = new UserAutoCompleteAdapter(appComponent, mListItems, mSubscribedUsers);
        mBinding.recyclerView.setAdapter(mAdapter);

        //TokenComplete config
        mBinding.searchView.setSplitChar(',');
        // With duplicates off, adding a SingleItem already present as a token is rejected, which
        // matters when a group and one of its members are both picked.
        mBinding.searchView.allowDuplicates(false);
        mBinding.searchView.allowCollapse(false);
        mBinding.searchView.performBestGuess(false);
        mBinding.searchView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.SelectDeselect);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        ViewTreeObserver treeObserver = mBinding.scrollView.getViewTreeObserver();
        // Gives the scroll view and the search view to the layout listener, which reads its max
        // height from a dimension resource.
        treeObserver.addOnGlobalLayoutListener(new OnViewGlobalLayoutListener(mBinding.scrollView, mBinding.searchView));

        return mBinding.getRoot();
    }

    public void requestContactsPermissions() {}

    /**
     * performCompletion first asks the view to finish the text still being typed, so it can become
     * a token before the objects are read; each call returns a new ArrayList of subscribers.
     */
    public ArrayList<AlbumSubscriber> getInvitedPeople() {
        mBinding.searchView.performCompletion();
        return Stream.of(mBinding.searchView.getObjects())
                .map(SingleItem::getSubscriber)
                .collect(Collectors.toCollection(ArrayList::new));
    }

    @Override
    public void onResume() {
        super.onResume();
        registerListeners();
        // Suggestions are reloaded only while the last permission answer was a denial. Going to
        // settings from the dialog keeps the flag set.
        if (mPermissionsDenied) {
            mInvitePeopleViewModel.refreshData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterListeners();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // A host that does not implement OnInvitedPeopleListChanged fails here with
        // ClassCastException.
        mOnInvitedPeopleListChanged = (OnInvitedPeopleListChanged)context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the debounced validator subscription made in onCreate.
        mDisposables.clear();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher runs first for its own request code; handleDenyPermissions then reads the
        // same grant results whatever the request code was.
        InvitePeopleFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        handleDenyPermissions(grantResults);
    }

    private void handleDenyPermissions(final int[] grantResults) {
        // Any entry that is not granted sets the flag; a full grant clears it and skips the
        // dialog.
        mPermissionsDenied = !PermissionUtils.verifyPermissions(grantResults);
        if (!mPermissionsDenied) {
            return;
        }
        JoyAppDialogHelper.showConfirmationDialog(
                getContext(),
                R.string.dialog_title_permissions_contacts,
                getString(R.string.dialog_message_permissions_contacts),
                getString(R.string.label_no),
                getString(R.string.label_yes),
                new JoyAppDialogHelper.DialogConfirmationListenerAdapter() {
                    @Override
                    public void onPositiveConfirmation() {
                        // Opens this app's details page in system settings; NEW_TASK starts it in
                        // a task of its own.
                        final Intent myAppSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:co.ixletro.joyapp"));
                        myAppSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(myAppSettings);
                        // Kept set so the next onResume refreshes after the user returns from
                        // changing settings.
                        mPermissionsDenied = true;
                    }

                    @Override
                    public void onNegativeConfirmation() {
                        // Declining also leaves the flag true, so the next resume still refreshes.
                        super.onNegativeConfirmation();
                    }
                });
    }

    /**
     * Everything attached here is removed in unregisterListeners on pause, so token and selection
     * callbacks arrive only while the fragment is resumed.
     */
    private void registerListeners() {
        mBinding.searchView.setTokenListener(this);
        mBinding.searchView.addTextChangedListener(mTextChangedListener);
        // Returning false lets the field still handle the touch itself after the keyboard is
        // shown.
        mBinding.searchView.setOnTouchListener((view, motionEvent) -> {
            showKeyboard();
            return false;
        });

        // A SingleItem whose email fails validation is ignored, leaving tokens and typed text
        // unchanged; a valid one first clears the typed text and is then added or removed by its
        // selected state. Group members are added or removed one by one without an email check.
        mAdapter.setOnItemSelectedListener((item, position) -> {
            if (item instanceof SingleItem) {
                if (ValidationUtils.validateEmail(item.getEmail())) {
                    mBinding.searchView.deleteText();
                    if (item.isSelected()) {
                        mBinding.searchView.addObject((SingleItem)item);
                    } else {
                        mBinding.searchView.removeObject((SingleItem)item);
                    }
                }
            } else if (item instanceof GroupItem) {
                if (item.isSelected()) {
                    for (SingleItem singleItem : ((GroupItem)item).getItems()) {
                        mBinding.searchView.addObject(singleItem);
                    }

                } else {
                    for (SingleItem singleItem : ((GroupItem)item).getItems()) {
                        mBinding.searchView.removeObject(singleItem);
                    }
                }
            }
        });
    }

    private void unregisterListeners() {
        mBinding.searchView.setTokenListener(null);
        mBinding.searchView.removeTextChangedListener(mTextChangedListener);
        mAdapter.setOnItemSelectedListener(null);
    }

    @Override
    public void onTokenAdded(final SingleItem token) {
        int numberOfItems = mBinding.searchView.getObjects().size();
        if (mOnInvitedPeopleListChanged != null) {
            mOnInvitedPeopleListChanged.onInvitedPeopleListCountChanged(numberOfItems);
        }
        adjustContactsInputUI(numberOfItems);
    }

    @Override
    public void onTokenRemoved(final SingleItem token) {
        // Clears the item's selected flag so it matches the field, also when the token is deleted
        // in the text field rather than through the list.
        token.setSelected(false);
        if (mOnInvitedPeopleListChanged != null) {
            mOnInvitedPeopleListChanged.onInvitedPeopleListCountChanged(mBinding.searchView.getObjects().size());
        }
        adjustContactsInputUI(mBinding.searchView.getObjects().size());
    }

    private void adjustContactsInputUI(int numberOfItems) {

    }

    /**
     * True only for non-empty pending text that fails validation: "bob" gives true, empty text
     * gives false, and text that validateEmail accepts gives false.
     */
    public boolean lastEmailInvalid() {
        String completionText = mBinding.searchView.getCompletionText();
        return !TextUtils.isEmpty(completionText) && !ValidationUtils.validateEmail(completionText);
    }

    public List<AlbumSubscriber> getSubscribedUsers() {
        return mSubscribedUsers;
    }

    /**
     * The count passed is the number of tokens, plus one when the debounced check found the
     * pending text to be a valid email.
     */
    public interface OnInvitedPeopleListChanged {
        void onInvitedPeopleListCountChanged(int numberOfNewItems);
    }

    /**
     * Holds the scroll view as view and the search view as contentView, matching the argument
     * order used in onCreateView, plus a max height in pixels.
     */
    private static class OnViewGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private final View contentView;
        private View view;
        /**
         * The default of 364 is replaced in the constructor by the pixel size of
         * share_to_input_max_height.
         */
        private int maxHeight = 364;

        public OnViewGlobalLayoutListener(View view, View contentView) {
            this.view = view;
            this.contentView = contentView;
            maxHeight = view.getContext().getResources().getDimensionPixelSize(R.dimen.share_to_input_max_height);
        }

        @Override
        public void onGlobalLayout() {
        }
    }
}
