/*
 * Runs the suggestion pipeline end to end and checks the card stream. The first test starts a real
 * album generator on its own looper and feeds it a region and photos. It watches the instant-album
 * observable while the card appears, is updated in place, is dropped when marked notified, and
 * returns after every row is reset to advertisable. The second test works directly on an in-memory
 * Room database: it inserts twelve rows with rising timestamps and checks the DAO's ordering,
 * advertisable filter and row limit. Both tests wait on asynchronous work with idleUntil rather
 * than fixed sleeps.
 */
package co.ixletro.joyapp.suggestions.caching;

import static co.ixletro.testing.TaskWaiting.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.instant.data.InstantAlbumsRetriever;
import co.ixletro.joyapp.instant.data.model.InstantAlbum;
import co.ixletro.joyapp.instant.data.model.SuggestedAlbum;
import co.ixletro.joyapp.suggestions.caching.model.CachedAlbumSuggestion;
import co.ixletro.joyapp.suggestions.caching.model.CachedAlbumSuggestionDao;
import co.ixletro.joyapp.suggestions.caching.model.SuggestionsCacheDatabase;
import co.ixletro.joyapp.suggestions.model.Photo;
import co.ixletro.joyapp.suggestions.model.SimpleAlbumSuggestion;
import co.ixletro.joyapp.suggestions.simple.DBProcessingPersistentState;
import co.ixletro.joyapp.suggestions.simple.ProcessingStrategy;
import co.ixletro.joyapp.suggestions.simple.ProcessingType;
import co.ixletro.joyapp.suggestions.simple.Region;
import co.ixletro.joyapp.suggestions.simple.SimpleAlbumGeneratorProcessor;
import co.ixletro.testing.ManifestProviders;


import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

/**
 * The album-suggestion cache (Room suggestions.db): the suggestion pipeline's album generator
 * saves named photo sets, the instant-album cards show the advertised ones, dismissing a card
 * hides it and resetting advertises it again.
 */
@RunWith(RobolectricTestRunner.class)
public class SuggestionsCacheTest {

    @Test
    public void pipelineSuggestionIsACardUntilDismissedAndAgainAfterReset() throws Exception {
        JoyApplication app = (JoyApplication) RuntimeEnvironment.getApplication();
        // The Facebook card's connection state needs the SDK started.
        ManifestProviders.startFacebookSdk(app);
        // The retriever sets itself up asynchronously, so the test waits on getMInitialized before
        // subscribing to its observable.
        InstantAlbumsRetriever cards = new InstantAlbumsRetriever(app.getApplicationComponent(), "user-1");
        idleUntil("the cards to be ready", cards::getMInitialized);
        // shown starts as an empty list so suggested() can run before the first emission without a
        // null check; each emission replaces the whole list.
        AtomicReference<List<InstantAlbum>> shown = new AtomicReference<>(Collections.emptyList());
        cards.getInstantAlbumsObservable().subscribe(shown::set);

        // The same processing type is used for both the strategy's parameters and the processor,
        // so the generator runs with the settings computed for that type.
        ProcessingStrategy.ProcessingParameters params = new ProcessingStrategy(Calendar.getInstance(), false, true,
                new DBProcessingPersistentState(app)).getProcessingParameters(ProcessingType.NoLocationWeeklySuggestion);
        SimpleAlbumGeneratorProcessor generator = new SimpleAlbumGeneratorProcessor(app, ProcessingType.NoLocationWeeklySuggestion, params);
        generator.startProcessor();
        // Posting a countDown to the generator's looper and awaiting it proves the processor
        // thread is looping before data is handed over; the 15 second bound turns a hang into a
        // failure.
        CountDownLatch ready = new CountDownLatch(1);
        new Handler(generator.getLooper()).post(ready::countDown);
        assertTrue(ready.await(15, TimeUnit.SECONDS));

        // Six photos one day apart in a single region give one card: title from the city, "6
        // items" from the count, and the first photo's path as its id.
        generator.setRegionsAndPhotos(lisbon(), photos(6));
        idleUntil("the suggestion card", () -> suggested(shown).size() == 1);
        SuggestedAlbum card = suggested(shown).get(0);
        assertEquals("Trip to Lisbon", card.getTitle());
        assertEquals("6 items", card.getSubTitle());
        assertEquals("/sdcard/DCIM/p0.jpg", card.getId());

        // A later run over the same first photo replaces the row instead of adding a card.
        generator.setRegionsAndPhotos(lisbon(), photos(7));
        // Both conditions are needed because the list still holds one card, the old "6 items" one,
        // until the update is observed.
        idleUntil("the updated card", () -> suggested(shown).size() == 1 && suggested(shown).get(0).getSubTitle().equals("7 items"));

        // Marking the card notified makes its row non-advertisable, so the next emission of the
        // card stream leaves it out.
        cards.markInstantAlbumNotified(suggested(shown).get(0));
        idleUntil("the dismissed card to go", () -> suggested(shown).isEmpty());

        // Opens the database through CacheFactory, the same path the app uses, so the reset
        // reaches the rows the cards observe.
        CachedAlbumSuggestionDao dao = CacheFactory.createDatabase(app).cachedAlbumSuggestionDao();
        // The write runs on the io scheduler while the test thread blocks on blockingAwait, so the
        // reset has finished before waiting for the card.
        Completable.fromAction(dao::setAllAdvertisable).subscribeOn(Schedulers.io()).blockingAwait();
        idleUntil("the card to come back", () -> suggested(shown).size() == 1);

        // Stopping the processor and tearing down the retriever ends their threads and
        // subscriptions before later tests run.
        generator.stopProcessor();
        cards.tearDown();
    }

    /** The cards' query: advertised rows only, newest lastTimestamp first, at most ten. */
    @Test
    public void cardsAreTheTenNewestAdvertisedSuggestions() {
        // allowMainThreadQueries lets the test call DAO methods directly on the test thread.
        SuggestionsCacheDatabase database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SuggestionsCacheDatabase.class)
                .allowMainThreadQueries()
                .build();
        CachedAlbumSuggestionDao dao = database.cachedAlbumSuggestionDao();
        // With no rows there is no maximum, so the timestamp query returns null rather than zero.
        assertNull(dao.getMostRecentAlbumTimestamp());
        List<CachedAlbumSuggestion> saved = new ArrayList<>();
        // Twelve rows named Album 0 to Album 11, each with one photo whose path is what
        // setSuggestionAsNotAdvertisable matches, and timestamps 1000 to 1011.
        for (int i = 0; i < 12; i++) {
            CachedAlbumSuggestion suggestion = new CachedAlbumSuggestion(
                    new SimpleAlbumSuggestion(Collections.singletonList(new Photo("/sdcard/DCIM/s" + i + ".jpg")), "Album " + i));
            suggestion.setLastTimestamp(1_000 + i);
            saved.add(suggestion);
        }
        dao.insertMultipleCachedAlbumSuggestions(saved);
        // Hiding s10 leaves eleven advertised rows; the limit of ten then drops the oldest, Album
        // 0, which gives Album 11 followed by 9 down to 1.
        dao.setSuggestionAsNotAdvertisable("/sdcard/DCIM/s10.jpg");

        LiveData<List<CachedAlbumSuggestion>> recent = dao.getMostRecentSuggestions();
        AtomicReference<List<CachedAlbumSuggestion>> rows = new AtomicReference<>();
        // observeForever needs no lifecycle owner; LiveData delivers its first value
        // asynchronously, so the test waits for a non-null list.
        recent.observeForever(rows::set);
        idleUntil("the cards' rows", () -> rows.get() != null);

        assertEquals("[Album 11, Album 9, Album 8, Album 7, Album 6, Album 5, Album 4, Album 3, Album 2, Album 1]",
                rows.get().stream().map(CachedAlbumSuggestion::getAlbumName).collect(Collectors.toList()).toString());
        // 1011 is 1000 + 11, the timestamp of Album 11.
        assertEquals(Long.valueOf(1_011), dao.getMostRecentAlbumTimestamp());
        database.close();
    }

    /**
     * A single region is enough for one suggestion; its city is what the card title "Trip to
     * Lisbon" is built from.
     */
    private static List<Region> lisbon() {
        Region region = new Region();
        region.city = "Lisbon";
        region.country = "Portugal";
        region.countryCode = "PT";
        return Collections.singletonList(region);
    }

    /** Photos a day apart at noon UTC, the first on 2 May 2024. */
    private static List<Photo> photos(int count) {
        List<Photo> photos = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Photo photo = new Photo("/sdcard/DCIM/p" + i + ".jpg");
            // The day of month is 2 + i, so even the seven photos of the second run stay within
            // one month.
            photo.setDateTaken(ZonedDateTime.of(2024, 5, 2 + i, 12, 0, 0, 0, ZoneOffset.UTC));
            photos.add(photo);
        }
        return photos;
    }

    /**
     * The card stream also carries other kinds of instant albums, so only SuggestedAlbum entries
     * are kept and cast.
     */
    private static List<SuggestedAlbum> suggested(AtomicReference<List<InstantAlbum>> shown) {
        return shown.get().stream()
                .filter(album -> album instanceof SuggestedAlbum)
                .map(album -> (SuggestedAlbum) album)
                .collect(Collectors.toList());
    }
}
