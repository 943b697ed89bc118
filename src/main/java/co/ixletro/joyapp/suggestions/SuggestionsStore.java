/*
 * Serves cached album suggestions to the photo picker as gallery items. The constructor injects a
 * Context, opens the suggestions cache database and keeps its album and photo DAOs.
 * loadAlbumSuggestionMedia looks up one album by key and turns each of its photo file keys into a
 * GalleryItemPhoto with its date, pixel size and a preselection flag taken from the
 * perceptual-hash distance to the photo before it.
 */
package co.ixletro.joyapp.suggestions;

import android.content.Context;
import android.graphics.BitmapFactory;

import co.ixletro.joyapp.di.ApplicationComponent;
import co.ixletro.joyapp.suggestions.caching.CacheFactory;
import co.ixletro.joyapp.suggestions.caching.model.CachedAlbumSuggestion;
import co.ixletro.joyapp.suggestions.caching.model.CachedAlbumSuggestionDao;
import co.ixletro.joyapp.suggestions.caching.model.CachedPhotoDao;
import co.ixletro.joyapp.suggestions.caching.model.CachedPhotoMeta;
import co.ixletro.joyapp.suggestions.caching.model.SuggestionsCacheDatabase;
import co.ixletro.joyapp.suggestions.utils.PhotoSignature;
import co.ixletro.photopicker.model.GalleryItemMedia;
import co.ixletro.photopicker.model.GalleryItemPhoto;
import co.ixletro.photopicker.sources.ISuggestionsStore;
import co.ixletro.photopicker.sources.PhotoSource;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;

public class SuggestionsStore implements ISuggestionsStore {
    @Inject
    Context mContext;

    CachedAlbumSuggestionDao mAlbumSuggestionDao;
    CachedPhotoDao mCachedPhotoDao;

    public SuggestionsStore(ApplicationComponent applicationComponent) {
        // Must run first: mContext is null until the component injects it.
        applicationComponent.inject(this);
        SuggestionsCacheDatabase database = CacheFactory.createDatabase(mContext.getApplicationContext());
        mAlbumSuggestionDao = database.cachedAlbumSuggestionDao();
        mCachedPhotoDao = database.cachedPhotoDao();
    }

    @Override
    public Observable<List<GalleryItemMedia>> loadAlbumSuggestionMedia(String albumKey) {
        // Deferred until subscription and run on the subscriber's thread, since no scheduler is
        // set here; callers choose where the database and file reads happen.
        return Observable.fromCallable(() -> {
            CachedAlbumSuggestion cachedAlbumSuggestion = mAlbumSuggestionDao.fetchOneCachedAlbumSuggestionbyFileKey(albumKey);
            return loadPhotoForAlbum(cachedAlbumSuggestion);
        });
    }

    private List<GalleryItemMedia> loadPhotoForAlbum(CachedAlbumSuggestion cachedAlbumSuggestion) {
        // we add extra metadata, set photo as preselected.
        AtomicLong lastPhotoHash = new AtomicLong(0L);
        return Stream.of(cachedAlbumSuggestion.getAsList().getAsStringList())
                .map(fileKey -> {
                    CachedPhotoMeta photoMeta = mCachedPhotoDao.fetchOneCachedPhotobyFileKey(fileKey);
                    GalleryItemPhoto photo = new GalleryItemPhoto(PhotoSource.SourceType.SUGGESTION, fileKey);
                    photo.setDateTaken(photoMeta.getTakenAt());
                    // check image dimensions!
                    BitmapFactory.Options o = new BitmapFactory.Options();
                    // Reads only the file header for width and height without allocating pixels;
                    // if decoding fails, outWidth and outHeight are left at -1.
                    o.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(fileKey, o);
                    // Selects photos that differ enough from their predecessor, e.g. a distance of
                    // 12 selects the photo, while 3 counts as a near duplicate and leaves it
                    // unselected.
                    if (PhotoSignature.hammingDistance(photoMeta.getPHash(), lastPhotoHash.get()) >= 10) {
                        // TODO: choose the right threshold and check it.
                        photo.setSelected(true);
                    }
                    // Updated for every photo, including ones the filter below later drops, so
                    // each comparison is against the immediately preceding file key.
                    lastPhotoHash.set(photoMeta.getPHash());

                    photo.setWidth(o.outWidth);
                    photo.setHeight(o.outHeight);
                    return photo;
                })
                .filter(photo -> photo.getWidth() > 0 && photo.getHeight() > 0) // drop media whose bounds could not be decoded
                .collect(Collectors.toList());
    }
}
