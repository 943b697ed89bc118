/*
 * Builds the list of people a user can invite to an album and exposes it as LiveData. The first
 * getSuggestionsLiveData call creates the LiveData and starts getSuggestions, which runs
 * gatherAllContacts on the io scheduler and sets the result on the main thread; refreshData reruns
 * the same load. gatherAllContacts joins a recents section when it has entries, an all-contacts
 * header and the device email contacts from getContactEmails into one list without duplicates. The
 * subscriber list passed in through the factory is used to leave out people already subscribed.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import co.ixletro.joyapp.R;
import co.ixletro.joyapp.di.ApplicationComponent;
import co.ixletro.joyapp.fragments.viewmodels.autocomplete.GroupItem;
import co.ixletro.joyapp.fragments.viewmodels.autocomplete.Section;
import co.ixletro.joyapp.fragments.viewmodels.autocomplete.SingleItem;
import co.ixletro.joyapp.fragments.viewmodels.autocomplete.SuggestionItem;
import co.ixletro.joyapp.logging.Log;
import co.ixletro.model.AlbumSubscriber;
import co.ixletro.model.User;
import co.ixletro.services.AlbumsService;
import co.ixletro.services.events.sessionstate.LoggedInState;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class InvitePeopleViewModel extends ViewModel {

    private static final String TAG = "InvitePeopleViewModel";

    /**
     * Taken once from the sticky LoggedInState at construction; null when no such event was
     * posted.
     */
    private final User mUserModel;
    private CompositeDisposable mDisposables;

    private MutableLiveData<List<SuggestionItem>> mSuggestionsLiveData;

    @Inject
    EventBus mEventBus;

    @Inject
    Context mContext;

    @Inject
    AlbumsService mAlbumsService;

    /**
     * People already on the album; getContactEmails leaves out any contact equal to one of them.
     */
    private List<AlbumSubscriber> mSubscribedUsers;

    public InvitePeopleViewModel(ApplicationComponent applicationComponent, List<AlbumSubscriber> subscribedUsers) {

        applicationComponent.inject(this);

        mSubscribedUsers = subscribedUsers;
        LoggedInState loggedInState = mEventBus.getStickyEvent(LoggedInState.class);
        mUserModel = (loggedInState != null) ? loggedInState.getUser() : null;

        mDisposables = new CompositeDisposable();
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        mDisposables.clear();
    }

    /**
     * Get all contacts and frequently contacted into a List<SuggestionItem>
     *
     * @return the live data holding the suggestions, loaded on first access
     */
    public LiveData<List<SuggestionItem>> getSuggestionsLiveData() {
        // Lazy start: the load begins only on first access, and later calls return the same
        // LiveData without reloading.
        if (mSuggestionsLiveData == null) {
            mSuggestionsLiveData = new MutableLiveData<>();
            getSuggestions();
        }
        return mSuggestionsLiveData;
    }

    private void getSuggestions() {
        // The contacts query runs off the main thread, and setValue is valid because results are
        // observed on the main thread. Each call adds its own subscription, so a refresh during a
        // running load lets both finish and set the list in turn.
        mDisposables.add(Single.fromCallable(this::gatherAllContacts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    mSuggestionsLiveData.setValue(list);
                }, throwable -> Log.e(TAG, "Exception while getting contacts ", throwable)));
    }

    private List<SuggestionItem> gatherAllContacts() {
        List<SuggestionItem> list = new ArrayList<>();

        List<String> already_subscribed = Stream.of(mSubscribedUsers).map(AlbumSubscriber::getEmail).collect(Collectors.toList());
        Map<String, List<AlbumSubscriber>> frequent = new HashMap<>();
        // Each map entry becomes a group, a group with exactly one subscriber is reduced to that
        // single item, and at most 3 distinct results are kept; for example, entries of sizes 1, 2
        // and 0 give one SingleItem and one GroupItem, with the empty entry filtered out.
        List<SuggestionItem> visible_subscribed = Stream.of(frequent)
                .filter((e) -> e.getValue().size() > 0)
                .map((e) -> new GroupItem(toSingleItemList(e.getValue())))
                .map((e) -> (e.getItems().size() == 1) ? (SuggestionItem) e.getItems().get(0) : (SuggestionItem) e)
                .distinct()
                .limit(3)
                .collect(Collectors.toList());
        list.addAll(visible_subscribed);
        // The recents header goes to index 0 only when recents exist, so an empty recents part
        // leaves no header behind.
        if (list.size() > 0) {
            list.add(0, new Section(mContext.getString(R.string.recents_header)));
        }

        list.add(new Section(mContext.getString(R.string.all_contacts_header)));
        list.addAll(Stream.of(frequent)
                .map(Map.Entry::getValue)
                .flatMap(Stream::of)
                .distinct()
                .map(SingleItem::new)
                .collect(Collectors.toList()));
        // Without contacts read permission the query throws SecurityException; the list then keeps
        // its headers and recents instead of failing the whole load.
        try {
            list.addAll(getContactEmails());
        } catch (SecurityException e) {
            Log.e(TAG, "Exception while getting contacts ", e);
        }

        // Remove duplicates
        return Stream.of(list).distinct().collect(Collectors.toList());
    }

    private List<SuggestionItem> getContactEmails() {
        // Cursor for where data is held
        Cursor cursor;

        // ArrayList to store contacts found
        List<SuggestionItem> contacts = new ArrayList<>();

        // HashSet to save contacts with unique emails
        Set<String> contactsEmail = new HashSet<>();

        // Content resolver to query contacts
        ContentResolver contentResolver = mContext.getContentResolver();

        // Get contacts as a Cursor for email fields only
        String[] projection = new String[]{
                ContactsContract.CommonDataKinds.Email._ID,
                ContactsContract.CommonDataKinds.Email.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Email.PHOTO_THUMBNAIL_URI,
                ContactsContract.CommonDataKinds.Email.DATA,
                ContactsContract.CommonDataKinds.Email.CONTACT_ID
        };

        // Set sorting order
        String sort = "CASE WHEN " + ContactsContract.CommonDataKinds.Email.DISPLAY_NAME + " NOT LIKE '%@%' THEN 1 ELSE 2 END, " + ContactsContract.CommonDataKinds.Email.DISPLAY_NAME + ", " + ContactsContract.CommonDataKinds.Email.DATA + " COLLATE NOCASE";

        // Rows come back with display names lacking an @ first, then those containing one, then
        // ordered by display name and by email ignoring case; for example, a contact named Ann
        // comes before one whose display name is an email address.
        cursor = contentResolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, projection, null, null, sort);

        // Get values from cursor here, and select email fields only !
        if (cursor.moveToFirst()) {
            do {
                // Columns are read by their position in projection: 1 is the name, 2 the thumbnail
                // uri, 3 the email; 0 (_ID) and 4 (CONTACT_ID) are not read.
                String name = cursor.getString(1);
                String photoUri = cursor.getString(2);
                String email = cursor.getString(3);

                // Check if the email already exists
                boolean isNewEmail = contactsEmail.add(email.toLowerCase());

                if (isNewEmail) {
                    AlbumSubscriber subscriber = new AlbumSubscriber();
                    subscriber.setName(name);
                    subscriber.setEmail(email);
                    subscriber.setAvatarUri(photoUri);
                    // contains relies on AlbumSubscriber's equality, which decides whether a
                    // contact counts as already subscribed.
                    if (!mSubscribedUsers.contains(subscriber)) {
                        contacts.add(new SingleItem(subscriber));
                    }
                }

            } while (cursor.moveToNext());
        }

        cursor.close();

        return contacts;
    }

    /**
     * Drops repeated subscribers by equality before wrapping each in a SingleItem, keeping
     * first-seen order.
     */
    private List<SingleItem> toSingleItemList(List<AlbumSubscriber> subscriberList) {
        return Stream.of(subscriberList)
                .distinct()
                .map(SingleItem::new)
                .collect(Collectors.toList());
    }

    public void refreshData() {
        getSuggestions();
    }

    //region Factory
    @SuppressWarnings("WeakerAccess")
    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        private final ApplicationComponent mApplicationComponent;
        private List<AlbumSubscriber> mSubscribedUsers;

        /**
         * The list is stored by reference and handed to every view model this factory creates.
         */
        public Factory(ApplicationComponent applicationComponent, List<AlbumSubscriber> subscribedUsers) {
            mApplicationComponent = applicationComponent;
            mSubscribedUsers = subscribedUsers;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            //noinspection unchecked
            return (T) new InvitePeopleViewModel(mApplicationComponent, mSubscribedUsers);
        }
    }
    //endregion
}
