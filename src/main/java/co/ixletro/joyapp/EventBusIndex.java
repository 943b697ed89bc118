/*
 * Builds a lookup table, once when the class loads, that tells greenrobot EventBus which handler
 * methods each subscriber class declares, so registering a subscriber can read these entries
 * instead of scanning its class by reflection. The static block describes each subscriber class
 * and its handlers and stores them through putIndex, keyed by that class. getSubscriberInfo is the
 * only read path and answers the bus's per-class queries. Every entry uses the method name
 * onEventMainThread with ThreadMode.MAIN and passes true as the superclass-check flag. Entries
 * built with the five-argument form (priority 0, true) are sticky. The bus consults this table
 * once the index is added to its builder.
 */
package co.ixletro.joyapp;

import co.ixletro.joyapp.fragments.VideoPlayerFragment;
import co.ixletro.joyapp.services.events.activity.ActivityNotificationReceivedEvent;
import co.ixletro.joyapp.services.events.system.CacheClearedEvent;
import co.ixletro.joyapp.services.events.system.ContentProviderExtractionFailedEvent;
import co.ixletro.joyapp.services.events.system.ContentProviderExtractionSuccessEvent;
import co.ixletro.joyapp.services.events.system.ContentProviderMediaIntegrityCheckerEvent;
import co.ixletro.joyapp.services.events.system.CreateFromSuggestionEvent;
import co.ixletro.joyapp.services.model.ApplicationModel;
import co.ixletro.services.events.album.CreateAlbumFailedEvent;
import co.ixletro.services.events.album.CreateAlbumSuccessEvent;
import co.ixletro.services.events.album.DeleteAlbumFailedEvent;
import co.ixletro.services.events.album.DeleteAlbumSuccessEvent;
import co.ixletro.services.events.album.GetAlbumsFailedEvent;
import co.ixletro.services.events.album.GetAlbumsSuccessEvent;
import co.ixletro.services.events.album.UpdateAlbumCoverFailedEvent;
import co.ixletro.services.events.album.UpdateAlbumCoverSuccessEvent;
import co.ixletro.services.events.album.UpdateAlbumWithImagesFailedEvent;
import co.ixletro.services.events.album.UpdateAlbumWithImagesSuccessEvent;
import co.ixletro.services.events.album.UploadOverallReportEvent;
import co.ixletro.services.events.media.AllUploadsCompletedEvent;
import co.ixletro.services.events.media.CreateVoiceNoteUploadFailedEvent;
import co.ixletro.services.events.media.CreateVoiceNoteUploadSuccessEvent;
import co.ixletro.services.events.media.UploadMediaCancelEvent;
import co.ixletro.services.events.media.UploadMediaFailedEvent;
import co.ixletro.services.events.media.UploadMediaProgressEvent;
import co.ixletro.services.events.media.UploadMediaSuccessEvent;
import co.ixletro.services.events.media.UploadStateChangeEvent;
import co.ixletro.services.events.media.UploadStateDetailedReportEvent;
import co.ixletro.services.events.photosources.FetchSourceFoldersSuccessEvent;
import co.ixletro.services.events.photosources.GetDropboxMediaLinkSuccessEvent;
import co.ixletro.services.events.photosources.GetGoogleAccessTokenFailedEvent;
import co.ixletro.services.events.photosources.GetGoogleAccessTokenSuccessEvent;
import co.ixletro.services.events.photosources.MediaProviderAutorizationFailedEvent;
import co.ixletro.services.events.registration.CheckUserFailedEvent;
import co.ixletro.services.events.registration.CheckUserSuccessEvent;
import co.ixletro.services.events.registration.CreateUserFailedEvent;
import co.ixletro.services.events.registration.CreateUserSuccessEvent;
import co.ixletro.services.events.registration.LoginUserFailedEvent;
import co.ixletro.services.events.registration.ResetPasswordFailedEvent;
import co.ixletro.services.events.registration.ResetPasswordSuccessEvent;
import co.ixletro.services.events.search.SearchSuccessEvent;
import co.ixletro.services.events.sessionstate.LoggedInState;
import co.ixletro.services.events.staticpages.GetFAQFailedEvent;
import co.ixletro.services.events.staticpages.GetFAQSuccessEvent;
import co.ixletro.services.events.user.AddDeviceFailedEvent;
import co.ixletro.services.events.user.AddDeviceSuccessEvent;
import co.ixletro.services.events.user.AddUserEmailFailedEvent;
import co.ixletro.services.events.user.AddUserEmailSuccessEvent;
import co.ixletro.services.events.user.GetUserSuccessEvent;
import co.ixletro.services.events.user.RemoveUserEmailFailedEvent;
import co.ixletro.services.events.user.RemoveUserEmailSuccessEvent;
import co.ixletro.services.events.user.UpdatePasswordFailedEvent;
import co.ixletro.services.events.user.UpdatePasswordSuccessEvent;
import co.ixletro.services.events.user.UpdateUserEmailFailedEvent;
import co.ixletro.services.events.user.UpdateUserEmailSuccessEvent;
import co.ixletro.services.events.user.UpdateUserFailedEvent;
import co.ixletro.services.events.user.UpdateUserSettingsFailedEvent;
import co.ixletro.services.events.user.UpdateUserSettingsSuccessEvent;
import co.ixletro.services.events.user.UpdateUserSuccessEvent;
import co.ixletro.services.events.user.UploadAvatarFailedEvent;
import co.ixletro.services.events.user.UploadAvatarSuccessEvent;
import co.ixletro.services.jobs.user.UploadAvatarProgressEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/** EventBus subscriber index mapping subscriber classes to their event handler methods. */
public class EventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber class. The map is written only inside the static block and
     * afterwards only read, and nothing ever removes an entry.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // A plain HashMap is enough because every put happens inside the class initializer, before
        // any caller can reach getSubscriberInfo.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Sticky LoggedInState handler: when this fragment registers, the bus immediately delivers
        // the most recent LoggedInState posted with postSticky, if there is one, so the fragment
        // sees the current session without waiting for the next post. The three-argument form used
        // elsewhere leaves priority at 0 and sticky off.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.PickAlbumFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoggedInState.class, ThreadMode.MAIN, 0, true),
        }));

        // Two overloads share the name onEventMainThread and differ only by parameter type. The
        // bus calls the one whose type matches the posted event, so the token success and token
        // failure results each reach their own method.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.GoogleAuthFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", GetGoogleAccessTokenSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", GetGoogleAccessTokenFailedEvent.class, ThreadMode.MAIN),
        }));

        // A single sticky session-state handler, the same pattern as the entry for
        // PickAlbumFragment.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.WaitingListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoggedInState.class, ThreadMode.MAIN, 0, true),
        }));

        // Four non-sticky handlers. A creation or image-update result posted before this view
        // model registers is not replayed, so it only reacts to results posted while it is
        // registered.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.viewmodels.SharingViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", CreateAlbumSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UpdateAlbumWithImagesSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UpdateAlbumWithImagesFailedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", CreateAlbumFailedEvent.class, ThreadMode.MAIN),
        }));

        // GetAlbumsFailedEvent is also indexed for CreateSelectAlbumViewModel and
        // RegistrationFragment. Each registered instance of these classes receives every such
        // post, because the bus delivers an event to all subscribers of its type.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.SearchFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoggedInState.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", SearchSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", GetAlbumsFailedEvent.class, ThreadMode.MAIN),
        }));

        // DeleteAlbumSuccessEvent is sticky here but DeleteAlbumFailedEvent is not. On
        // registration only a stored success is replayed, and a failure posted while the fragment
        // was unregistered never reaches it.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.AlbumListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoggedInState.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", DeleteAlbumSuccessEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", UploadMediaSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", DeleteAlbumFailedEvent.class, ThreadMode.MAIN),
        }));

        // ApplicationModel is used as an event type here, and the same class is also a subscriber
        // in its own entry further down. Sticky delivery hands a newly registered view model the
        // latest ApplicationModel instance that was posted sticky.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.viewmodels.AlbumFirestoreListViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoggedInState.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", ApplicationModel.class, ThreadMode.MAIN, 0, true),
        }));

        // A single non-sticky user-fetch handler. The library finds each listed method by its name
        // and event parameter type, so renaming the handler or changing its parameter breaks the
        // match with this entry.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.viewmodels.MediaViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", GetUserSuccessEvent.class, ThreadMode.MAIN),
        }));

        // Only the voice note upload outcomes are listed for this controller. The general
        // UploadMedia event types are not part of its entry.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.controllers.VoiceNoteRecordingController.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", CreateVoiceNoteUploadFailedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", CreateVoiceNoteUploadSuccessEvent.class, ThreadMode.MAIN),
        }));

        // The order of handlers inside the array does not decide routing; each handler is matched
        // by event type. The authorization failure handler and the sticky session-state handler
        // therefore work independently.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.controllers.MediaProvidersController.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MediaProviderAutorizationFailedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", LoggedInState.class, ThreadMode.MAIN, 0, true),
        }));

        // Sticky session state is the only event indexed for this fragment.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.HelpFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoggedInState.class, ThreadMode.MAIN, 0, true),
        }));

        // Although this class is not a screen, ThreadMode.MAIN makes its handler run on the
        // Android main thread. A LoggedInState posted from a background thread is queued onto the
        // main thread before the handler is called.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.services.system.FeatureFlagsStore.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoggedInState.class, ThreadMode.MAIN, 0, true),
        }));

        // Sticky session state only, the same pattern as HelpFragment.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.UploadQueueFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoggedInState.class, ThreadMode.MAIN, 0, true),
        }));

        // The settings success and failure handlers are non-sticky. A settings update must
        // complete while the fragment is registered for it to react.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.NotificationsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoggedInState.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", UpdateUserSettingsSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UpdateUserSettingsFailedEvent.class, ThreadMode.MAIN),
        }));

        // The sticky LoggedInState can be delivered during registration itself, before either
        // email result arrives, so the session handler may run first.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.AccountAddEmailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AddUserEmailSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", AddUserEmailFailedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", LoggedInState.class, ThreadMode.MAIN, 0, true),
        }));

        // This entry has no session-state handler; the FAQ success and failure pair is all it
        // contains.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.FAQFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", GetFAQSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", GetFAQFailedEvent.class, ThreadMode.MAIN),
        }));

        // Only the success event for the media link request is indexed for this dialog. No failure
        // type is listed for it.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.VideoPreviewDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", GetDropboxMediaLinkSuccessEvent.class, ThreadMode.MAIN),
        }));

        // GetAlbumsSuccessEvent appears only in this entry, so this view model is the only
        // subscriber in the table that receives a successful album list.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.viewmodels.creation.CreateSelectAlbumViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", GetAlbumsSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", GetAlbumsFailedEvent.class, ThreadMode.MAIN),
        }));

        // The three avatar upload types (success, progress and failure) are also indexed for
        // AccountFragment. While both are registered, each avatar event reaches both of them.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.ProfileFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", CacheClearedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UploadAvatarSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UploadAvatarProgressEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UploadAvatarFailedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", LoggedInState.class, ThreadMode.MAIN, 0, true),
        }));

        // Two sticky types and one non-sticky type. Registering can trigger up to two immediate
        // calls, one for each sticky type with a stored event, before any notification event
        // arrives.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.FeedGroupFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoggedInState.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", ApplicationModel.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", ActivityNotificationReceivedEvent.class, ThreadMode.MAIN),
        }));

        // Sticky session state only, delivered on the main thread even though the subscriber is a
        // service class.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.services.system.FirstMileService.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoggedInState.class, ThreadMode.MAIN, 0, true),
        }));

        // A single sticky ApplicationModel handler. The view model receives the latest stored
        // model as soon as it registers.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.viewmodels.AllGroupAlbumViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ApplicationModel.class, ThreadMode.MAIN, 0, true),
        }));

        // The same non-sticky album creation pair that SharingViewModel subscribes to. When both
        // are registered, each creation result is delivered to both.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.EditAlbumDetailsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", CreateAlbumSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", CreateAlbumFailedEvent.class, ThreadMode.MAIN),
        }));

        // The device registration pair is also indexed for MainActivity, so when both activities
        // are registered each result reaches both.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.activities.WaitingListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AddDeviceSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", AddDeviceFailedEvent.class, ThreadMode.MAIN),
        }));

        // The class that several other entries receive as a sticky event is itself a subscriber
        // here. It reacts to the sticky LoggedInState on the main thread.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.services.model.ApplicationModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoggedInState.class, ThreadMode.MAIN, 0, true),
        }));

        // Covers two request kinds, removing and updating an email, each with a success and a
        // failure handler. With the sticky session state that makes five handlers.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.AccountEmailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", RemoveUserEmailSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", RemoveUserEmailFailedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UpdateUserEmailSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UpdateUserEmailFailedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", LoggedInState.class, ThreadMode.MAIN, 0, true),
        }));

        // The same image-update success and failure pair that SharingViewModel subscribes to, both
        // non-sticky.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.controllers.MediaSelectionVideoModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UpdateAlbumWithImagesSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UpdateAlbumWithImagesFailedEvent.class, ThreadMode.MAIN),
        }));

        // Both event types are nested classes of VideoPlayerFragment. These references must be
        // updated if either nested type is moved or renamed.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.VideoPlayerFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", VideoPlayerFragment.VoiceNotePlaybackChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", VideoPlayerFragment.ToolbarVisibilityChangeEvent.class, ThreadMode.MAIN),
        }));

        // The album cover update pair, both non-sticky, so only results posted while the fragment
        // is registered reach it.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.SelectAlbumCoverFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UpdateAlbumCoverSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UpdateAlbumCoverFailedEvent.class, ThreadMode.MAIN),
        }));

        // Sticky session state only.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.viewmodels.mediamodel.FeedViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoggedInState.class, ThreadMode.MAIN, 0, true),
        }));

        // User update results and the avatar upload events all share the single onEventMainThread
        // name. Each overload is found by its parameter type, so adding a handler for a type
        // already listed here would clash with the existing method.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.AccountFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoggedInState.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", UpdateUserSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UpdateUserFailedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UploadAvatarSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UploadAvatarProgressEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UploadAvatarFailedEvent.class, ThreadMode.MAIN),
        }));

        // Sticky session state only.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.AboutFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoggedInState.class, ThreadMode.MAIN, 0, true),
        }));

        // Three content provider events, none sticky. An integrity check or extraction result
        // posted while this controller is unregistered is not delivered to it later.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.controllers.ContentReceiverController.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ContentProviderMediaIntegrityCheckerEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ContentProviderExtractionSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ContentProviderExtractionFailedEvent.class, ThreadMode.MAIN),
        }));

        // Sticky session state only.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.PickGroupFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoggedInState.class, ThreadMode.MAIN, 0, true),
        }));

        // Sticky session state only.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.CommentsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoggedInState.class, ThreadMode.MAIN, 0, true),
        }));

        // Sticky session state only.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.viewmodels.mediamodel.AlbumNewViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoggedInState.class, ThreadMode.MAIN, 0, true),
        }));

        // Sticky session state only.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.viewmodels.OnboardingViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoggedInState.class, ThreadMode.MAIN, 0, true),
        }));

        // Both types are sticky. If both were posted with postSticky before this activity
        // registers, and register is called on the main thread, both handlers can run inside the
        // register call.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.activities.SplashActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoggedInState.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", ApplicationModel.class, ThreadMode.MAIN, 0, true),
        }));

        // Sticky session state only.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.viewmodels.InstantAlbumsViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoggedInState.class, ThreadMode.MAIN, 0, true),
        }));

        // The password update pair plus the sticky session state. The update results are
        // non-sticky and are missed if the fragment is not registered when they are posted.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.ChangePasswordFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoggedInState.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", UpdatePasswordSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UpdatePasswordFailedEvent.class, ThreadMode.MAIN),
        }));

        // The service's only handler is the sticky LoggedInState, and it runs on the main thread.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.services.notifications.NotificationsService.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoggedInState.class, ThreadMode.MAIN, 0, true),
        }));

        // The largest screen entry, with seven handlers. It covers user check and creation
        // results, a login failure and an album fetch failure. No login success type is listed,
        // and LoggedInState is the only sticky handler here.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.RegistrationFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", GetAlbumsFailedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", CheckUserSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", CheckUserFailedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", CreateUserSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", CreateUserFailedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", LoggedInState.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", LoginUserFailedEvent.class, ThreadMode.MAIN),
        }));

        // The source folder fetch result is non-sticky, alongside the sticky session state.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.activities.CreateAlbumActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoggedInState.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", FetchSourceFoldersSuccessEvent.class, ThreadMode.MAIN),
        }));

        // The same split as AlbumListFragment: a deletion success is replayed to a newly
        // registered fragment, but a deletion failure is not.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.EditAlbumFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", DeleteAlbumSuccessEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", DeleteAlbumFailedEvent.class, ThreadMode.MAIN),
        }));

        // CreateFromSuggestionEvent is sticky here and appears in no other entry. A suggestion
        // posted with postSticky before this activity registers still reaches it when it
        // registers.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.activities.MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AddDeviceSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", CreateFromSuggestionEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", AddDeviceFailedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", LoggedInState.class, ThreadMode.MAIN, 0, true),
        }));

        // Seven upload lifecycle types. Success, progress, failure, cancel and state change are
        // shared with UploadsQueueViewModel; the overall report and the all-completed event appear
        // only here.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.viewmodels.upload.UploadOverallProgressViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UploadOverallReportEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UploadMediaSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UploadMediaProgressEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UploadMediaFailedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UploadMediaCancelEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UploadStateChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", AllUploadsCompletedEvent.class, ThreadMode.MAIN),
        }));

        // The same user update pair as AccountFragment; both fragments receive each result while
        // both are registered.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.EditAccountFieldFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UpdateUserSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UpdateUserFailedEvent.class, ThreadMode.MAIN),
        }));

        // A single sticky ApplicationModel handler.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.MainModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ApplicationModel.class, ThreadMode.MAIN, 0, true),
        }));

        // The password reset pair, both non-sticky.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.ResetPasswordFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ResetPasswordSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ResetPasswordFailedEvent.class, ThreadMode.MAIN),
        }));

        // A single sticky ApplicationModel handler. It hands this creation context the latest
        // stored model when it registers.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.services.albums.creation.CreateAlbumContext.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ApplicationModel.class, ThreadMode.MAIN, 0, true),
        }));

        // Lists the detailed state report instead of the overall report that
        // UploadOverallProgressViewModel uses. The other five upload types are shared between the
        // two view models.
        putIndex(new SimpleSubscriberInfo(co.ixletro.joyapp.fragments.viewmodels.upload.UploadsQueueViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UploadStateDetailedReportEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UploadMediaSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UploadMediaProgressEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UploadMediaFailedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UploadMediaCancelEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UploadStateChangeEvent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Takes the key from the info object itself, so the map key always matches the class that
     * entry describes.
     */
    private static void putIndex(SubscriberInfo info) {
        // HashMap.put replaces any earlier value, so a second entry for the same class would drop
        // the first one's handlers rather than merge them. All handlers of one class must go in a
        // single array.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * The bus may call this for a registering class and again for the classes above it while it
     * collects handlers.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // The lookup uses exact class identity. A subclass of a listed class gets no entry from
        // this lookup.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        // Handles the case where the class is listed.
        if (info != null) {
            // Returns the shared entry built in the static block. The same instance goes to every
            // caller for that class.
            return info;
        } else {
            // Returning null tells the bus that this index has no entry for the class.
            return null;
        }
    }
}
