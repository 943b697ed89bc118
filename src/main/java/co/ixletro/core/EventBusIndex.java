/*
 * Gives greenrobot EventBus a prebuilt table of each listed subscriber class and its handler
 * methods, so handlers can be found from this table rather than by scanning the class
 * reflectively. The static initializer fills one shared map once, at class load, through putIndex,
 * and getSubscriberInfo only reads it. Each method entry pairs a method name with the event type
 * it takes and the thread mode it runs in. Every name here is onEventMainThread, so a class's
 * handlers differ only by parameter type.
 */
package co.ixletro.core;

import co.ixletro.analytics.JoyFirebaseAnalyticsProvider;
import co.ixletro.analytics.MixpanelAnalyticsProvider;
import co.ixletro.kiosk.AccountContentWalker;
import co.ixletro.kiosk.GroupProcessor;
import co.ixletro.kiosk.events.SyncGroupsErrorEvent;
import co.ixletro.kiosk.events.SyncGroupsSuccessEvent;
import co.ixletro.kiosk.events.SyncMediaInGroupSuccessEvent;
import co.ixletro.photopicker.sources.CameraRollPhotoSource;
import co.ixletro.photopicker.sources.DropboxPhotoSource;
import co.ixletro.photopicker.sources.FacebookPhotoSource;
import co.ixletro.photopicker.sources.GooglePhotoSource;
import co.ixletro.photopicker.sources.InstagramPhotoSource;
import co.ixletro.services.album_creation.AlbumImporterController;
import co.ixletro.services.events.album.bulk.ThirdPartyAlbumCreationFailedEvent;
import co.ixletro.services.events.album.bulk.ThirdPartyAlbumCreationProgressEvent;
import co.ixletro.services.events.album.bulk.ThirdPartyAlbumCreationSuccessEvent;
import co.ixletro.services.events.media.GetMediaFailedEvent;
import co.ixletro.services.events.photosources.DropboxPhotoDataPageEvent;
import co.ixletro.services.events.photosources.FetchGalleryAlbumsSuccessEvent;
import co.ixletro.services.events.photosources.FetchGooglePhotosAlbumsSuccessEvent;
import co.ixletro.services.events.photosources.InstagramPhotoDataPageEvent;
import co.ixletro.services.events.photosources.PhotoDataPageSuccessEvent;
import co.ixletro.services.events.registration.CreateUserFailedEvent;
import co.ixletro.services.events.registration.CreateUserSuccessEvent;
import co.ixletro.services.events.registration.LoginUserFailedEvent;
import co.ixletro.services.events.sessionstate.LoggedInState;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by subscriber class. It is written only from the static initializer and only read
     * after that.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true flag asks EventBus to also look up subscriber info for the superclasses. Names
        // and event types must match real methods on the class. A renamed handler or a changed
        // parameter type makes registration of that class fail when EventBus resolves the method.
        putIndex(new SimpleSubscriberInfo(AccountContentWalker.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", SyncGroupsSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SyncGroupsErrorEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(AlbumImporterController.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ThirdPartyAlbumCreationProgressEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ThirdPartyAlbumCreationSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ThirdPartyAlbumCreationFailedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(InstagramPhotoSource.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", InstagramPhotoDataPageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(GooglePhotoSource.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", GetMediaFailedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", FetchGooglePhotosAlbumsSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PhotoDataPageSuccessEvent.class, ThreadMode.MAIN),
        }));

        // The two extra arguments are priority 0 and sticky true. On registration, each of these
        // handlers immediately receives the last sticky event of its type, if one was posted,
        // before any new events.
        putIndex(new SimpleSubscriberInfo(MixpanelAnalyticsProvider.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", CreateUserSuccessEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", LoginUserFailedEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", LoggedInState.class, ThreadMode.MAIN, 0, true),
        }));

        // Only the LoggedInState handler is sticky here. The remaining four use the default
        // priority and are not sticky, so they see only events posted after registration.
        putIndex(new SimpleSubscriberInfo(JoyFirebaseAnalyticsProvider.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoggedInState.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", CreateUserSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", CreateUserFailedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ThirdPartyAlbumCreationSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ThirdPartyAlbumCreationProgressEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(DropboxPhotoSource.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", DropboxPhotoDataPageEvent.class, ThreadMode.MAIN),
        }));

        // PhotoDataPageSuccessEvent is also subscribed by the Google and camera roll sources, so
        // every registered instance of all three classes receives each posted event of that type.
        putIndex(new SimpleSubscriberInfo(FacebookPhotoSource.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", FetchGalleryAlbumsSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PhotoDataPageSuccessEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(CameraRollPhotoSource.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", PhotoDataPageSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", FetchGalleryAlbumsSuccessEvent.class, ThreadMode.MAIN),
        }));

        // Despite the method name, this handler uses BACKGROUND mode. It runs on the posting
        // thread when that is not the main thread, and otherwise on EventBus's background thread.
        putIndex(new SimpleSubscriberInfo(GroupProcessor.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", SyncMediaInGroupSuccessEvent.class, ThreadMode.BACKGROUND),
        }));

    }

    /**
     * A second entry for the same class would replace the first, since the map holds one info per
     * class.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // A class missing from the map yields null, which tells EventBus this index has nothing
        // for that class.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
