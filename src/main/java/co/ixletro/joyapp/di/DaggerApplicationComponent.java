/*
 * Builds the app's shared object graph from a single ApplicationModule and injects those objects
 * into activities, fragments, view models, adapters, jobs and services. The Builder checks that a
 * module was given, then the private constructor runs initialize, which wraps every module factory
 * in a caching DoubleCheck provider. No module method runs at that point: each object is created
 * on the first get() of its provider and reused after that. Each public inject override forwards
 * to a private helper. The helper reads the providers it needs and hands the values to the
 * target's members injector, calling the base-class injector first where one is used. Ten
 * overrides leave their argument untouched.
 */
package co.ixletro.joyapp.di;

import android.content.Context;

import co.ixletro.analytics.IAnalyticsSettings;
import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.analytics.JoyFirebaseAnalyticsProvider;
import co.ixletro.analytics.JoyFirebaseAnalyticsProvider_MembersInjector;
import co.ixletro.analytics.MixpanelAnalyticsProvider;
import co.ixletro.analytics.MixpanelAnalyticsProvider_MembersInjector;
import co.ixletro.apiv2.ICustomNetworkInterceptorsProvider;
import co.ixletro.database.DBExclusiveTransaction;
import co.ixletro.database.DBExclusiveTransaction_MembersInjector;
import co.ixletro.database.managers.IMediaDownloadManager;
import co.ixletro.database.managers.IUploadManager;
import co.ixletro.database.managers.UploadManager;
import co.ixletro.glide.DropboxThumbnailLoader;
import co.ixletro.glide.DropboxThumbnailLoader_MembersInjector;
import co.ixletro.glide.JoyGroupAvatarLoader;
import co.ixletro.glide.JoyGroupAvatarLoader_MembersInjector;
import co.ixletro.googlephotos.GoogleNativeOAuthHandler;
import co.ixletro.googlephotos.GoogleNativeOAuthHandler_MembersInjector;
import co.ixletro.googlephotos.GoogleOAuthHandler;
import co.ixletro.googlephotos.GoogleOAuthHandler_MembersInjector;
import co.ixletro.googlephotos.api.GooglePhotosApi;
import co.ixletro.googlephotos.api.GooglePhotosApi_MembersInjector;
import co.ixletro.googlephotos.api.GoogleTokenApi;
import co.ixletro.googlephotos.api.GoogleTokenApi_MembersInjector;
import co.ixletro.instagram.InstagramOAuthHandler;
import co.ixletro.instagram.InstagramOAuthHandler_MembersInjector;
import co.ixletro.instagram.api.InstagramApi;
import co.ixletro.instagram.api.InstagramApi_MembersInjector;
import co.ixletro.instagram.api.InstagramLongLivedTokenApi;
import co.ixletro.instagram.api.InstagramLongLivedTokenApi_MembersInjector;
import co.ixletro.instagram.api.InstagramMediaApi;
import co.ixletro.instagram.api.InstagramMediaApi_MembersInjector;
import co.ixletro.instagram.api.InstagramTokenApi;
import co.ixletro.instagram.api.InstagramTokenApi_MembersInjector;
import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.activities.BaseActivity;
import co.ixletro.joyapp.activities.BaseActivity_MembersInjector;
import co.ixletro.joyapp.activities.ChooseTargetActivity;
import co.ixletro.joyapp.activities.ChooseTargetActivity_MembersInjector;
import co.ixletro.joyapp.activities.CreateAlbumActivity;
import co.ixletro.joyapp.activities.CreateAlbumActivity_MembersInjector;
import co.ixletro.joyapp.activities.CreateGroupActivity;
import co.ixletro.joyapp.activities.CreateGroupActivity_MembersInjector;
import co.ixletro.joyapp.activities.LinkedServiceConnectionActivity;
import co.ixletro.joyapp.activities.LinkedServiceConnectionActivity_MembersInjector;
import co.ixletro.joyapp.activities.MainActivity;
import co.ixletro.joyapp.activities.MainActivity_MembersInjector;
import co.ixletro.joyapp.activities.MainActivity_NotificationsBootstrap_MembersInjector;
import co.ixletro.joyapp.activities.MediaPickerAlbumActivity;
import co.ixletro.joyapp.activities.MediaPickerAlbumActivity_MembersInjector;
import co.ixletro.joyapp.activities.MediaSingleDetailsActivity;
import co.ixletro.joyapp.activities.MediaSingleDetailsActivity_MembersInjector;
import co.ixletro.joyapp.activities.PhotoViewerActivity;
import co.ixletro.joyapp.activities.PhotoViewerActivity_MembersInjector;
import co.ixletro.joyapp.activities.SplashActivity;
import co.ixletro.joyapp.activities.SplashActivity_MembersInjector;
import co.ixletro.joyapp.activities.WaitingListActivity;
import co.ixletro.joyapp.activities.WaitingListActivity_MembersInjector;
import co.ixletro.joyapp.adapters.AlbumPickerListAdapter;
import co.ixletro.joyapp.adapters.AlbumPickerListAdapter_MembersInjector;
import co.ixletro.joyapp.adapters.FacesListAdapter;
import co.ixletro.joyapp.adapters.FacesListAdapter_MembersInjector;
import co.ixletro.joyapp.adapters.FeedPhotoListAdapter;
import co.ixletro.joyapp.adapters.FeedPhotoListAdapter_MembersInjector;
import co.ixletro.joyapp.adapters.GroupPickerListAdapter;
import co.ixletro.joyapp.adapters.GroupPickerListAdapter_MembersInjector;
import co.ixletro.joyapp.adapters.MediaGridAdapter;
import co.ixletro.joyapp.adapters.MediaGridAdapter_MembersInjector;
import co.ixletro.joyapp.adapters.MediaProviderAdapter;
import co.ixletro.joyapp.adapters.MediaProviderAdapter_MembersInjector;
import co.ixletro.joyapp.adapters.PhotoPickerAdapter;
import co.ixletro.joyapp.adapters.PhotoPickerAdapter_MembersInjector;
import co.ixletro.joyapp.adapters.PhotoViewPagerAdapter;
import co.ixletro.joyapp.adapters.PhotoViewPagerAdapter_MembersInjector;
import co.ixletro.joyapp.adapters.PhotoViewerAdapter;
import co.ixletro.joyapp.adapters.PhotoViewerAdapter_MembersInjector;
import co.ixletro.joyapp.adapters.SearchResultsAdapter;
import co.ixletro.joyapp.adapters.SearchResultsAdapter_MembersInjector;
import co.ixletro.joyapp.adapters.UserAutoCompleteAdapter;
import co.ixletro.joyapp.adapters.UserAutoCompleteAdapter_MembersInjector;
import co.ixletro.joyapp.adapters.VoiceNotesAdapter;
import co.ixletro.joyapp.adapters.VoiceNotesAdapter_MembersInjector;
import co.ixletro.joyapp.fragments.AboutFragment;
import co.ixletro.joyapp.fragments.AboutFragment_MembersInjector;
import co.ixletro.joyapp.fragments.AccountAddEmailFragment;
import co.ixletro.joyapp.fragments.AccountAddEmailFragment_MembersInjector;
import co.ixletro.joyapp.fragments.AccountEmailFragment;
import co.ixletro.joyapp.fragments.AccountEmailFragment_MembersInjector;
import co.ixletro.joyapp.fragments.AccountFragment;
import co.ixletro.joyapp.fragments.AccountFragment_MembersInjector;
import co.ixletro.joyapp.fragments.AddMediaTooltipDialogFragment;
import co.ixletro.joyapp.fragments.AddMediaTooltipDialogFragment_MembersInjector;
import co.ixletro.joyapp.fragments.AlbumListFragment;
import co.ixletro.joyapp.fragments.AlbumListFragment_MembersInjector;
import co.ixletro.joyapp.fragments.AlbumNewFragment;
import co.ixletro.joyapp.fragments.AlbumNewFragment_MembersInjector;
import co.ixletro.joyapp.fragments.BaseFragment;
import co.ixletro.joyapp.fragments.BaseFragment_MembersInjector;
import co.ixletro.joyapp.fragments.ChangePasswordFragment;
import co.ixletro.joyapp.fragments.ChangePasswordFragment_MembersInjector;
import co.ixletro.joyapp.fragments.CommentsFragment;
import co.ixletro.joyapp.fragments.CommentsFragment_MembersInjector;
import co.ixletro.joyapp.fragments.CreateAlbumDetailsFragment;
import co.ixletro.joyapp.fragments.CreateAlbumDetailsFragment_MembersInjector;
import co.ixletro.joyapp.fragments.EditAccountFieldFragment;
import co.ixletro.joyapp.fragments.EditAccountFieldFragment_MembersInjector;
import co.ixletro.joyapp.fragments.EditAlbumDetailsFragment;
import co.ixletro.joyapp.fragments.EditAlbumDetailsFragment_MembersInjector;
import co.ixletro.joyapp.fragments.EditAlbumFieldFragment;
import co.ixletro.joyapp.fragments.EditAlbumFieldFragment_MembersInjector;
import co.ixletro.joyapp.fragments.EditAlbumFragment;
import co.ixletro.joyapp.fragments.EditAlbumFragment_MembersInjector;
import co.ixletro.joyapp.fragments.EditAvatarFragment;
import co.ixletro.joyapp.fragments.EditAvatarFragment_MembersInjector;
import co.ixletro.joyapp.fragments.EditGroupAddContactsNewFragment;
import co.ixletro.joyapp.fragments.EditGroupAddContactsNewFragment_MembersInjector;
import co.ixletro.joyapp.fragments.FAQFragment;
import co.ixletro.joyapp.fragments.FAQFragment_MembersInjector;
import co.ixletro.joyapp.fragments.FeedGroupFragment;
import co.ixletro.joyapp.fragments.FeedGroupFragment_MembersInjector;
import co.ixletro.joyapp.fragments.GoogleAuthFragment;
import co.ixletro.joyapp.fragments.GoogleAuthFragment_MembersInjector;
import co.ixletro.joyapp.fragments.GoogleNativeAuthFragment;
import co.ixletro.joyapp.fragments.GoogleNativeAuthFragment_MembersInjector;
import co.ixletro.joyapp.fragments.HelpFragment;
import co.ixletro.joyapp.fragments.HelpFragment_MembersInjector;
import co.ixletro.joyapp.fragments.ImagePreviewDialogFragment;
import co.ixletro.joyapp.fragments.ImagePreviewDialogFragment_MembersInjector;
import co.ixletro.joyapp.fragments.InstagramAuthFragment;
import co.ixletro.joyapp.fragments.InstagramAuthFragment_MembersInjector;
import co.ixletro.joyapp.fragments.InvitePeopleFragment;
import co.ixletro.joyapp.fragments.InvitePeopleFragment_MembersInjector;
import co.ixletro.joyapp.fragments.LinkedServiceConnectionFragment;
import co.ixletro.joyapp.fragments.LinkedServiceConnectionFragment_MembersInjector;
import co.ixletro.joyapp.fragments.LinkedServicesFragment;
import co.ixletro.joyapp.fragments.LinkedServicesFragment_MembersInjector;
import co.ixletro.joyapp.fragments.MainModel;
import co.ixletro.joyapp.fragments.MainModel_MembersInjector;
import co.ixletro.joyapp.fragments.MediaDetailFragment;
import co.ixletro.joyapp.fragments.MediaDetailFragment_MembersInjector;
import co.ixletro.joyapp.fragments.MediaProviderListFragment;
import co.ixletro.joyapp.fragments.MediaProviderListFragment_MembersInjector;
import co.ixletro.joyapp.fragments.NavigationDrawerMenu;
import co.ixletro.joyapp.fragments.NavigationDrawerMenu_MembersInjector;
import co.ixletro.joyapp.fragments.NotificationsFragment;
import co.ixletro.joyapp.fragments.NotificationsFragment_MembersInjector;
import co.ixletro.joyapp.fragments.PhotoFragment;
import co.ixletro.joyapp.fragments.PhotoFragment_MembersInjector;
import co.ixletro.joyapp.fragments.PhotoPickerFragment;
import co.ixletro.joyapp.fragments.PhotoPickerFragment_MembersInjector;
import co.ixletro.joyapp.fragments.PickAlbumFragment;
import co.ixletro.joyapp.fragments.PickAlbumFragment_MembersInjector;
import co.ixletro.joyapp.fragments.PickGroupFragment;
import co.ixletro.joyapp.fragments.PickGroupFragment_MembersInjector;
import co.ixletro.joyapp.fragments.ProfileFragment;
import co.ixletro.joyapp.fragments.ProfileFragment_MembersInjector;
import co.ixletro.joyapp.fragments.RegistrationFragment;
import co.ixletro.joyapp.fragments.RegistrationFragment_MembersInjector;
import co.ixletro.joyapp.fragments.ResetPasswordFragment;
import co.ixletro.joyapp.fragments.ResetPasswordFragment_MembersInjector;
import co.ixletro.joyapp.fragments.SearchFragment;
import co.ixletro.joyapp.fragments.SearchFragment_MembersInjector;
import co.ixletro.joyapp.fragments.SelectAlbumCoverFragment;
import co.ixletro.joyapp.fragments.SelectAlbumCoverFragment_MembersInjector;
import co.ixletro.joyapp.fragments.UploadQueueFragment;
import co.ixletro.joyapp.fragments.UploadQueueFragment_MembersInjector;
import co.ixletro.joyapp.fragments.VideoPlayerFragment;
import co.ixletro.joyapp.fragments.VideoPlayerFragment_MembersInjector;
import co.ixletro.joyapp.fragments.VideoPlayerFullscreenFragment;
import co.ixletro.joyapp.fragments.VideoPlayerFullscreenFragment_MembersInjector;
import co.ixletro.joyapp.fragments.VideoPreviewDialogFragment;
import co.ixletro.joyapp.fragments.VideoPreviewDialogFragment_MembersInjector;
import co.ixletro.joyapp.fragments.VoiceNoteConfirmationFragment;
import co.ixletro.joyapp.fragments.VoiceNoteConfirmationFragment_MembersInjector;
import co.ixletro.joyapp.fragments.VoiceNoteDeleteConfirmationFragment;
import co.ixletro.joyapp.fragments.VoiceNoteDeleteConfirmationFragment_MembersInjector;
import co.ixletro.joyapp.fragments.WaitingListFragment;
import co.ixletro.joyapp.fragments.WaitingListFragment_MembersInjector;
import co.ixletro.joyapp.fragments.controllers.ContentReceiverController;
import co.ixletro.joyapp.fragments.controllers.ContentReceiverController_MembersInjector;
import co.ixletro.joyapp.fragments.controllers.InstantAlbumsController;
import co.ixletro.joyapp.fragments.controllers.InstantAlbumsController_MembersInjector;
import co.ixletro.joyapp.fragments.controllers.MediaProvidersController;
import co.ixletro.joyapp.fragments.controllers.MediaProvidersController_MembersInjector;
import co.ixletro.joyapp.fragments.controllers.MediaSelectionVideoModel;
import co.ixletro.joyapp.fragments.controllers.MediaSelectionVideoModel_MembersInjector;
import co.ixletro.joyapp.fragments.controllers.PopupCommentBoxController;
import co.ixletro.joyapp.fragments.controllers.PopupCommentBoxController_MembersInjector;
import co.ixletro.joyapp.fragments.controllers.VoiceNoteRecordingController;
import co.ixletro.joyapp.fragments.controllers.VoiceNoteRecordingController_MembersInjector;
import co.ixletro.joyapp.fragments.repository.OnboardingRepository;
import co.ixletro.joyapp.fragments.repository.OnboardingRepository_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.AlbumEditViewModel;
import co.ixletro.joyapp.fragments.viewmodels.AlbumEditViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.AlbumFirestoreListViewModel;
import co.ixletro.joyapp.fragments.viewmodels.AlbumFirestoreListViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.AlbumViewModel;
import co.ixletro.joyapp.fragments.viewmodels.AlbumViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.AllGroupAlbumViewModel;
import co.ixletro.joyapp.fragments.viewmodels.AllGroupAlbumViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.CommentsViewModel;
import co.ixletro.joyapp.fragments.viewmodels.CommentsViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.ContactsViewModel;
import co.ixletro.joyapp.fragments.viewmodels.ContactsViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.CoverViewModel;
import co.ixletro.joyapp.fragments.viewmodels.CoverViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.EditGroupNameViewModel;
import co.ixletro.joyapp.fragments.viewmodels.EditGroupNameViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.GroupDetailsViewModel;
import co.ixletro.joyapp.fragments.viewmodels.GroupDetailsViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.GroupViewModel;
import co.ixletro.joyapp.fragments.viewmodels.GroupViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.InstantAlbumsViewModel;
import co.ixletro.joyapp.fragments.viewmodels.InstantAlbumsViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.InstantsViewModel;
import co.ixletro.joyapp.fragments.viewmodels.InvitePeopleViewModel;
import co.ixletro.joyapp.fragments.viewmodels.InvitePeopleViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.LikesViewModel;
import co.ixletro.joyapp.fragments.viewmodels.LikesViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.MediaViewModel;
import co.ixletro.joyapp.fragments.viewmodels.MediaViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.NavigationViewModel;
import co.ixletro.joyapp.fragments.viewmodels.NavigationViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.OnboardingViewModel;
import co.ixletro.joyapp.fragments.viewmodels.OnboardingViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.SelectAlbumCoverViewModel;
import co.ixletro.joyapp.fragments.viewmodels.SelectAlbumCoverViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.SharingViewModel;
import co.ixletro.joyapp.fragments.viewmodels.SharingViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.SingleMediaViewModel;
import co.ixletro.joyapp.fragments.viewmodels.SingleMediaViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.UserEmailsViewModel;
import co.ixletro.joyapp.fragments.viewmodels.UserEmailsViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.VoiceNoteViewModel;
import co.ixletro.joyapp.fragments.viewmodels.creation.CreateSelectAlbumViewModel;
import co.ixletro.joyapp.fragments.viewmodels.creation.CreateSelectAlbumViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.mediamodel.AlbumNewViewModel;
import co.ixletro.joyapp.fragments.viewmodels.mediamodel.FeedViewModel;
import co.ixletro.joyapp.fragments.viewmodels.upload.UploadOverallProgressViewModel;
import co.ixletro.joyapp.fragments.viewmodels.upload.UploadOverallProgressViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.upload.UploadViewModel;
import co.ixletro.joyapp.fragments.viewmodels.upload.UploadViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.upload.UploadsQueueViewModel;
import co.ixletro.joyapp.fragments.viewmodels.upload.UploadsQueueViewModel_MembersInjector;
import co.ixletro.joyapp.instant.data.InstantAlbumManager;
import co.ixletro.joyapp.instant.data.InstantAlbumManager_MembersInjector;
import co.ixletro.joyapp.instant.data.InstantAlbumsRetriever;
import co.ixletro.joyapp.instant.data.InstantAlbumsRetriever_MembersInjector;
import co.ixletro.joyapp.instant.ui.InstantAlbumItemAdapter;
import co.ixletro.joyapp.instant.ui.InstantAlbumItemAdapter_MembersInjector;
import co.ixletro.joyapp.services.albums.creation.AlbumImporterService;
import co.ixletro.joyapp.services.albums.creation.CreateAlbumContext;
import co.ixletro.joyapp.services.albums.creation.CreateAlbumContext_MembersInjector;
import co.ixletro.joyapp.services.badging.GroupBadgeService;
import co.ixletro.joyapp.services.composer.GroupsAvatarService;
import co.ixletro.joyapp.services.jobs.system.ClearImagesCacheJob;
import co.ixletro.joyapp.services.jobs.system.ClearImagesCacheJob_MembersInjector;
import co.ixletro.joyapp.services.jobs.system.ContentProviderExtractorJob;
import co.ixletro.joyapp.services.jobs.system.ContentProviderExtractorJob_MembersInjector;
import co.ixletro.joyapp.services.jobs.system.ContentProviderMediaIntegrityCheckerJob;
import co.ixletro.joyapp.services.jobs.system.ContentProviderMediaIntegrityCheckerJob_MembersInjector;
import co.ixletro.joyapp.services.model.ApplicationModel;
import co.ixletro.joyapp.services.model.ApplicationModel_MembersInjector;
import co.ixletro.joyapp.services.notifications.JoyFcmListenerService;
import co.ixletro.joyapp.services.notifications.JoyFcmListenerService_MembersInjector;
import co.ixletro.joyapp.services.notifications.NotificationsService;
import co.ixletro.joyapp.services.notifications.NotificationsService_MembersInjector;
import co.ixletro.joyapp.services.system.FeatureFlagsStore;
import co.ixletro.joyapp.services.system.FirstMileService;
import co.ixletro.joyapp.services.system.FirstMileService_MembersInjector;
import co.ixletro.joyapp.services.tooltips.TooltipService;
import co.ixletro.joyapp.services.tooltips.TooltipService_MembersInjector;
import co.ixletro.joyapp.services.workers.AddGroupMembersWorker;
import co.ixletro.joyapp.services.workers.AddGroupMembersWorker_MembersInjector;
import co.ixletro.joyapp.suggestions.SimplifiedSuggestionsService;
import co.ixletro.joyapp.suggestions.SimplifiedSuggestionsService_MembersInjector;
import co.ixletro.joyapp.suggestions.SuggestionsStore;
import co.ixletro.joyapp.suggestions.SuggestionsStore_MembersInjector;
import co.ixletro.joyapp.suggestions.location.HomeDetectionService;
import co.ixletro.joyapp.suggestions.location.HomeDetectionService_MembersInjector;
import co.ixletro.joyapp.suggestions.location.MovementChangeProcessor;
import co.ixletro.joyapp.suggestions.location.MovementChangeProcessor_MembersInjector;
import co.ixletro.joyapp.suggestions.schedulers.ISuggestionsProcessingScheduler;
import co.ixletro.joyapp.suggestions.schedulers.SuggestionsServiceSchedulerHelper;
import co.ixletro.joyapp.suggestions.schedulers.SuggestionsServiceSchedulerHelper_MembersInjector;
import co.ixletro.kiosk.AccountContentWalker;
import co.ixletro.kiosk.AccountContentWalker_MembersInjector;
import co.ixletro.kiosk.GroupProcessor;
import co.ixletro.kiosk.GroupProcessor_MembersInjector;
import co.ixletro.kiosk.MediaProcessor;
import co.ixletro.kiosk.MediaProcessor_MembersInjector;
import co.ixletro.kiosk.jobs.SyncAlbumsInGroupJob;
import co.ixletro.kiosk.jobs.SyncAlbumsInGroupJob_MembersInjector;
import co.ixletro.kiosk.jobs.SyncAllGroupsJob;
import co.ixletro.kiosk.jobs.SyncAllGroupsJob_MembersInjector;
import co.ixletro.kiosk.jobs.SyncMediaInGroupJob;
import co.ixletro.kiosk.jobs.SyncMediaInGroupJob_MembersInjector;
import co.ixletro.photopicker.sources.CameraRollPhotoSource;
import co.ixletro.photopicker.sources.CameraRollPhotoSource_MembersInjector;
import co.ixletro.photopicker.sources.DropboxPhotoSource;
import co.ixletro.photopicker.sources.DropboxPhotoSource_MembersInjector;
import co.ixletro.photopicker.sources.FacebookPhotoSource;
import co.ixletro.photopicker.sources.FacebookPhotoSource_MembersInjector;
import co.ixletro.photopicker.sources.GooglePhotoSource;
import co.ixletro.photopicker.sources.GooglePhotoSource_MembersInjector;
import co.ixletro.photopicker.sources.ISuggestionsStore;
import co.ixletro.photopicker.sources.InstagramPhotoSource;
import co.ixletro.photopicker.sources.InstagramPhotoSource_MembersInjector;
import co.ixletro.photopicker.sources.SuggestionsPhotoSource;
import co.ixletro.photopicker.sources.SuggestionsPhotoSource_MembersInjector;
import co.ixletro.repository.Repository;
import co.ixletro.repository.UploadRepository;
import co.ixletro.services.AlbumsService;
import co.ixletro.services.AlbumsService_MembersInjector;
import co.ixletro.services.DevicePreferencesService;
import co.ixletro.services.LongSyncCoordinator;
import co.ixletro.services.PhotoMetricsService;
import co.ixletro.services.PhotoMetricsService_MembersInjector;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.RegistrationService;
import co.ixletro.services.RegistrationService_MembersInjector;
import co.ixletro.services.SearchService;
import co.ixletro.services.SearchService_MembersInjector;
import co.ixletro.services.StaticPageService;
import co.ixletro.services.StaticPageService_MembersInjector;
import co.ixletro.services.TokenService;
import co.ixletro.services.TokenService_MembersInjector;
import co.ixletro.services.UserService;
import co.ixletro.services.UserService_MembersInjector;
import co.ixletro.services.album_creation.AlbumCreationService;
import co.ixletro.services.album_creation.AlbumCreationService_MembersInjector;
import co.ixletro.services.album_creation.AlbumImporterController;
import co.ixletro.services.album_creation.AlbumImporterController_MembersInjector;
import co.ixletro.services.album_creation.manager.ThirdPartyAlbumManager;
import co.ixletro.services.jobs.BaseNetworkJob_MembersInjector;
import co.ixletro.services.jobs.DBJobManager;
import co.ixletro.services.jobs.JobManagerHelper;
import co.ixletro.services.jobs.JobManagerHelper_MembersInjector;
import co.ixletro.services.jobs.albums.FastGetAlbumMediaJob;
import co.ixletro.services.jobs.albums.FastGetAlbumMediaJob_MembersInjector;
import co.ixletro.services.jobs.albums.GetAlbumsJob;
import co.ixletro.services.jobs.albums.GetAlbumsJob_MembersInjector;
import co.ixletro.services.jobs.albums.ThirdPartyAlbumImportJob;
import co.ixletro.services.jobs.albums.ThirdPartyAlbumImportJob_MembersInjector;
import co.ixletro.services.jobs.albums.UpdateAlbumWithImagesJob;
import co.ixletro.services.jobs.albums.UpdateAlbumWithImagesJob_MembersInjector;
import co.ixletro.services.jobs.photosources.FetchDropboxFoldersJob;
import co.ixletro.services.jobs.photosources.FetchDropboxFoldersJob_MembersInjector;
import co.ixletro.services.jobs.photosources.FetchFoldersFromLocalGalleryJob;
import co.ixletro.services.jobs.photosources.FetchFoldersFromLocalGalleryJob_MembersInjector;
import co.ixletro.services.jobs.photosources.FetchPhotosFromLocalGalleryJob;
import co.ixletro.services.jobs.photosources.FetchPhotosFromLocalGalleryJob_MembersInjector;
import co.ixletro.services.jobs.photosources.FetchRootFoldersFromLocalGalleryJob;
import co.ixletro.services.jobs.photosources.FetchRootFoldersFromLocalGalleryJob_MembersInjector;
import co.ixletro.services.jobs.photosources.GetDropboxMediaLinkJob;
import co.ixletro.services.jobs.photosources.GetDropboxMediaLinkJob_MembersInjector;
import co.ixletro.services.jobs.photosources.GetDropboxPhotosJob;
import co.ixletro.services.jobs.photosources.GetDropboxPhotosJob_MembersInjector;
import co.ixletro.services.jobs.photosources.GetFacebookAlbumsJob;
import co.ixletro.services.jobs.photosources.GetFacebookAlbumsJob_MembersInjector;
import co.ixletro.services.jobs.photosources.GetFacebookPhotosJob;
import co.ixletro.services.jobs.photosources.GetFacebookPhotosJob_MembersInjector;
import co.ixletro.services.jobs.photosources.GetFacebookVideosJob;
import co.ixletro.services.jobs.photosources.GetFacebookVideosJob_MembersInjector;
import co.ixletro.services.jobs.photosources.GetGoogleAdHocAlbumsDetailsJob;
import co.ixletro.services.jobs.photosources.GetGoogleAdHocAlbumsDetailsJob_MembersInjector;
import co.ixletro.services.jobs.photosources.GetGoogleAlbumsJob;
import co.ixletro.services.jobs.photosources.GetGoogleAlbumsJob_MembersInjector;
import co.ixletro.services.jobs.photosources.GetGooglePhotosJob;
import co.ixletro.services.jobs.photosources.GetGooglePhotosJob_MembersInjector;
import co.ixletro.services.jobs.photosources.GetInstagramMediaJob;
import co.ixletro.services.jobs.photosources.GetInstagramMediaJob_MembersInjector;
import co.ixletro.services.jobs.registration.LogOutUserJob;
import co.ixletro.services.jobs.registration.LogOutUserJob_MembersInjector;
import co.ixletro.services.jobs.staticpages.GetFAQJob;
import co.ixletro.services.jobs.staticpages.GetFAQJob_MembersInjector;
import co.ixletro.services.jobs.staticpages.db.GetFAQDBJob;
import co.ixletro.services.jobs.staticpages.db.GetFAQDBJob_MembersInjector;
import co.ixletro.services.jobs.user.GetGoogleAccessTokenJob;
import co.ixletro.services.jobs.user.GetGoogleAccessTokenJob_MembersInjector;
import co.ixletro.services.mediaproviders.CameraRollProvider;
import co.ixletro.services.mediaproviders.CameraRollProviderAndroidQ;
import co.ixletro.services.mediaproviders.CameraRollProviderAndroidQ_MembersInjector;
import co.ixletro.services.mediaproviders.CameraRollProvider_MembersInjector;
import co.ixletro.services.mediaproviders.DropboxProvider;
import co.ixletro.services.mediaproviders.DropboxProvider_MembersInjector;
import co.ixletro.services.mediaproviders.FacebookProvider;
import co.ixletro.services.mediaproviders.GooglePhotosProvider;
import co.ixletro.services.mediaproviders.GooglePhotosProvider_MembersInjector;
import co.ixletro.services.mediaproviders.ICameraRollProvider;
import co.ixletro.services.mediaproviders.IGooglePhotosProvider;
import co.ixletro.services.mediaproviders.InstagramProvider;
import co.ixletro.services.mediaproviders.InstagramProvider_MembersInjector;
import co.ixletro.services.network.INetworkService;
import co.ixletro.services.network.NetworkService;
import co.ixletro.services.network.NetworkService_MembersInjector;
import co.ixletro.services.system.IDeviceIdProvider;
import co.ixletro.services.system.IUserAgentService;
import co.ixletro.services.tooltips.ITooltipService;
import co.ixletro.services.upload.BackgroundMonitor;
import co.ixletro.services.upload.BackgroundMonitor_MembersInjector;
import co.ixletro.services.upload.FirestoreAllocateUploadSessionsJob;
import co.ixletro.services.upload.FirestoreAllocateUploadSessionsJob_MembersInjector;
import co.ixletro.services.upload.FirestoreMediaUploadTask;
import co.ixletro.services.upload.FirestoreMediaUploadTask_MembersInjector;
import co.ixletro.services.upload.IUploadNotificationHandler;
import co.ixletro.services.upload.MediaUploadMeteredPolicy;
import co.ixletro.services.upload.MediaUploadMeteredPolicy_MembersInjector;
import co.ixletro.services.upload.MediaUploadTracker;
import co.ixletro.services.upload.MediaUploadTracker_MembersInjector;
import co.ixletro.services.upload.MediaUploaderController;
import co.ixletro.services.upload.MediaUploaderController_MembersInjector;
import co.ixletro.services.upload.MediaUploaderHelper;
import co.ixletro.services.upload.MediaUploaderHelper_MembersInjector;
import co.ixletro.services.upload.MediaUploaderService;
import co.ixletro.services.upload.MeteredUploadControllerWorker;
import co.ixletro.services.upload.MeteredUploadControllerWorker_MembersInjector;
import co.ixletro.services.upload.UnmeteredUploadControllerWorker;
import co.ixletro.services.upload.UnmeteredUploadControllerWorker_MembersInjector;
import co.ixletro.services.upload.UploadStateModelFactory;
import co.ixletro.services.upload.UploadStateModelFactory_MembersInjector;
import co.ixletro.utils.VideoPlayer;
import co.ixletro.utils.VideoPlayer_MembersInjector;
import co.ixletro.viewmodels.BaseMediaListViewModel;
import co.ixletro.viewmodels.BaseMediaListViewModel_MembersInjector;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.network.NetworkUtil;
import com.bumptech.glide.Glide;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps one provider field per shared dependency, and each field belongs to this component object.
 * Every object handed out by one field is therefore the same instance for as long as the component
 * lives, whichever class asks for it.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Cached JobManager, the job queue given to services, controllers and a few fragments:
   * RegistrationService, AlbumsService, MediaUploaderController, StaticPageService, SearchService,
   * AlbumImporterController, AccountContentWalker, ProfileFragment, GoogleAuthFragment and others.
   */
  private Provider<JobManager> jobManagerProvider;

  /**
   * Cached Context and the most widely shared value here. Jobs, media providers, adapters, view
   * models and API helpers all receive this one object rather than a Context of their own.
   */
  private Provider<Context> providesContextProvider;

  /**
   * Cached Repository given to services, sync jobs, view models and several activities. All of
   * them get the same Repository instance, so any state it keeps is shared across screens and
   * background work.
   */
  private Provider<Repository> repositoryProvider;

  /**
   * Cached EventBus. Almost every helper below passes this one bus, so an event posted by a job or
   * service reaches subscribers registered from any fragment or view model injected here.
   */
  private Provider<EventBus> providesEventBusProvider;

  /**
   * Cached DBJobManager, a separate object from jobManagerProvider. AlbumsService, UserService,
   * StaticPageService, SearchService, NotificationsService, CreateAlbumActivity,
   * ContentReceiverController and the photo sources receive it.
   */
  private Provider<DBJobManager> jobDBManagerProvider;

  /**
   * Cached IUploadManager, typed as the interface. It is shared by the upload path: the helper,
   * the controller, both upload workers, BackgroundMonitor, LogOutUserJob, AlbumsService,
   * AlbumCreationService and FirestoreAllocateUploadSessionsJob.
   */
  private Provider<IUploadManager> uploadManagerProvider;

  /**
   * Cached MediaUploaderHelper, given to upload classes, view models and every BaseActivity
   * subclass through its base injector. The class also has its own inject entry point, which fills
   * its members from these same providers.
   */
  private Provider<MediaUploaderHelper> mediaUploaderHelperProvider;

  /**
   * Cached UploadRepository. It is received by UserService, FirestoreMediaUploadTask,
   * CommentsViewModel and every view model filled through BaseMediaListViewModel's injector.
   */
  private Provider<UploadRepository> uploadRepositoryProvider;

  /**
   * Cached PreferencesService, a separate object from devicePreferencesServiceProvider. It goes to
   * OAuth handlers, photo sources, jobs, workers and screens that read stored settings.
   */
  private Provider<PreferencesService> preferencesServiceProvider;

  /**
   * Cached network service, declared as INetworkService, so consumers such as the upload workers,
   * MediaUploadMeteredPolicy and the upload view models see only the interface type.
   */
  private Provider<INetworkService> networkServiceProvider;

  /**
   * Cached upload notification handler. MediaUploaderController is the only class in this
   * component that receives it.
   */
  private Provider<IUploadNotificationHandler> uploadNotificationHandlerProvider;

  /**
   * Cached NetworkUtil from the job queue library. The BaseFragment, BaseActivity and
   * BaseNetworkJob injectors all set it, and several jobs also take it through their own injector.
   */
  private Provider<NetworkUtil> networkUtilProvider;

  /**
   * Cached IGooglePhotosProvider. It goes to the Google album jobs, both Google auth fragments,
   * AlbumCreationService and MediaProvidersController; GetGooglePhotosJob receives it through its
   * injectMGoogleOAuthHandler method.
   */
  private Provider<IGooglePhotosProvider> googlePhotosProvider;

  /**
   * Cached camera-roll source, typed as ICameraRollProvider. The local gallery jobs,
   * AlbumCreationService and InstantAlbumManager receive it.
   */
  private Provider<ICameraRollProvider> cameraRollProvider;

  /**
   * Cached DropboxProvider, typed as the concrete class. It is given to the Dropbox jobs,
   * DropboxThumbnailLoader, AlbumCreationService and MediaProvidersController.
   */
  private Provider<DropboxProvider> dropboxProvider;

  /**
   * Cached GoogleOAuthHandler. It is shared by GooglePhotosApi, GooglePhotosProvider, the
   * photosources GetGoogleAccessTokenJob, both Google auth fragments, RegistrationFragment and
   * MediaProvidersController.
   */
  private Provider<GoogleOAuthHandler> googleOAuthHandlerProvider;

  /**
   * Cached GoogleTokenApi. GoogleNativeOAuthHandler is the only class in this component that
   * receives it.
   */
  private Provider<GoogleTokenApi> googleTokenApiProvider;

  /**
   * Cached LongSyncCoordinator. DBExclusiveTransaction is its only consumer here.
   */
  private Provider<LongSyncCoordinator> syncCoordinatorProvider;

  /**
   * Cached FacebookProvider, used by AlbumCreationService, the Facebook album, photo and video
   * jobs, and MediaProvidersController. The inject(FacebookProvider) override below fills nothing.
   */
  private Provider<FacebookProvider> facebookProvider;

  /**
   * Cached InstagramProvider, shared by AlbumCreationService, GetInstagramMediaJob and
   * MediaProvidersController.
   */
  private Provider<InstagramProvider> instagramProvider;

  /**
   * Cached Glide instance. It goes to every adapter and screen that loads images here, and also to
   * ClearImagesCacheJob, so they all work through the same Glide object.
   */
  private Provider<Glide> providesGlideProvider;

  /**
   * Cached network interceptors provider. VideoPlayer, GooglePhotosApi, GoogleTokenApi and the
   * four Instagram API classes receive it.
   */
  private Provider<ICustomNetworkInterceptorsProvider> networkInterceptorsProvider;

  /**
   * Cached GooglePhotosApi, consumed by GooglePhotosProvider and GoogleNativeAuthFragment.
   */
  private Provider<GooglePhotosApi> googlePhotosApiProvider;

  /**
   * Cached store typed as ISuggestionsStore. SuggestionsPhotoSource is its only consumer, and the
   * SuggestionsStore class also has its own inject entry point.
   */
  private Provider<ISuggestionsStore> suggestionsStoreProvider;

  /**
   * Cached IMediaDownloadManager, handed to MediaProcessor and GroupProcessor.
   */
  private Provider<IMediaDownloadManager> mediaDownloadManagerProvider;

  /**
   * Cached InstagramOAuthHandler, shared by InstagramProvider, InstagramMediaApi and
   * InstagramAuthFragment.
   */
  private Provider<InstagramOAuthHandler> instagramOAuthHandlerProvider;

  /**
   * Cached GroupBadgeService, used by JoyFcmListenerService and NavigationViewModel, so both work
   * on one badge object.
   */
  private Provider<GroupBadgeService> groupBadgeServiceProvider;

  /**
   * Cached NotificationsService. JoyFcmListenerService, ProfileFragment, AccountFragment,
   * WaitingListFragment, GroupDetailsViewModel and MainActivity.NotificationsBootstrap all get
   * this one instance.
   */
  private Provider<NotificationsService> notificationsServiceProvider;

  /**
   * Cached JoyAnalytics. It is set on every base fragment and base activity, and on a few
   * controllers and view models. The inject(JoyAnalytics) override fills nothing.
   */
  private Provider<JoyAnalytics> joyAnalyticsProvider;

  /**
   * Cached RegistrationService, given to RegistrationFragment and ResetPasswordFragment.
   */
  private Provider<RegistrationService> registrationServiceProvider;

  /**
   * Cached AlbumsService, shared by many fragments, view models, activities and adapters that read
   * or change albums.
   */
  private Provider<AlbumsService> albumsServiceProvider;

  /**
   * Cached FeatureFlagsStore, read by RegistrationFragment, SplashActivity, the media provider and
   * linked service screens, the instant album classes and AddMediaTooltipDialogFragment.
   */
  private Provider<FeatureFlagsStore> featureFlagsStoreProvider;

  /**
   * Cached UserService. It is set by the BaseActivity injector and by many fragments and view
   * models directly.
   */
  private Provider<UserService> userServiceProvider;

  /**
   * Cached tooltip service typed as ITooltipService, set on every base activity and on several
   * fragments and controllers. TooltipService also has its own inject entry point.
   */
  private Provider<ITooltipService> tooltipServiceProvider;

  /**
   * Cached DevicePreferencesService, a separate object from the plain PreferencesService.
   * InstantAlbumManager receives this object through its injectMPreferenceService method.
   */
  private Provider<DevicePreferencesService> devicePreferencesServiceProvider;

  /**
   * Cached MediaUploadTracker, given to AlbumListFragment, AlbumNewFragment and the two upload
   * view models, so they observe one tracker.
   */
  private Provider<MediaUploadTracker> mediaUploadTrackerProvider;

  /**
   * Cached ISuggestionsProcessingScheduler. AlbumListFragment receives it as its daily suggestions
   * member and SimplifiedSuggestionsService receives it as its processing scheduler.
   */
  private Provider<ISuggestionsProcessingScheduler> dailySuggestionsServiceProvider;

  /**
   * Cached ApplicationModel. It is set by the BaseActivity injector and on many fragments and view
   * models, so they all share one model object.
   */
  private Provider<ApplicationModel> applicationModelProvider;

  /**
   * Cached MediaProvidersController, shared by the creation activity, the provider and linked
   * service screens, the instant album classes and MediaSelectionVideoModel.
   */
  private Provider<MediaProvidersController> mediaProvidersControllerProvider;

  /**
   * Cached FirstMileService, shared by CreateAlbumActivity, PhotoPickerFragment,
   * EditAlbumDetailsFragment and SharingViewModel.
   */
  private Provider<FirstMileService> firstMileServiceProvider;

  /**
   * Cached CreateAlbumContext. CreateAlbumActivity, PhotoPickerFragment, EditAlbumDetailsFragment,
   * MediaPickerAlbumActivity and MediaSelectionVideoModel all get this one object, so any state it
   * keeps is seen by every screen in the album creation flow.
   */
  private Provider<CreateAlbumContext> createAlbumContextProvider;

  /**
   * Cached JoyApplication, offered alongside the plain Context. PhotoPickerFragment is the only
   * class that asks for the application type.
   */
  private Provider<JoyApplication> providesApplicationProvider;

  /**
   * Cached PhotoMetricsService, handed to the image adapters: MediaGridAdapter,
   * FeedPhotoListAdapter, SearchResultsAdapter, FacesListAdapter, PhotoViewerAdapter and
   * AlbumPickerListAdapter.
   */
  private Provider<PhotoMetricsService> metricsServiceProvider;

  /**
   * Cached SearchService. SearchFragment is its only consumer here.
   */
  private Provider<SearchService> searchServiceProvider;

  /**
   * Cached StaticPageService. FAQFragment is its only consumer here.
   */
  private Provider<StaticPageService> staticPageServiceProvider;

  /**
   * Cached AlbumImporterService, used by the two upload view models and MediaSelectionVideoModel.
   * The inject(AlbumImporterService) override fills nothing.
   */
  private Provider<AlbumImporterService> albumImporterServiceProvider;

  /**
   * Cached IDeviceIdProvider. MixpanelAnalyticsProvider is its only consumer.
   */
  private Provider<IDeviceIdProvider> deviceIdProvider;

  /**
   * Cached IAnalyticsSettings, which also goes only to MixpanelAnalyticsProvider.
   */
  private Provider<IAnalyticsSettings> analyticsSettingsProvider;

  /**
   * Private, so outside code can only get a component through Builder.build(). Running initialize
   * here means every provider field is set before the object escapes, so no inject method can meet
   * a null provider.
   */
  private DaggerApplicationComponent(ApplicationModule builder) {
    // Must come before any inject call, because every helper below dereferences provider fields
    // that only initialize assigns.
    initialize(builder);
  }

  /**
   * Returns a fresh Builder with no module set. build() fails until applicationModule has been
   * called on it with a non-null module.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * DoubleCheck.provider wraps each module factory so that the first get() calls the factory under
   * a lock and later gets return the cached result; two threads asking at once still get one
   * instance. Each factory here is made from the module alone and takes no other provider, so the
   * order of these lines does not matter to the graph.
   */
  private void initialize(final ApplicationModule builder) {
    // Example: the first jobManagerProvider.get(), say from injectRegistrationService, runs the
    // module's JobManager factory. A later get() from injectAlbumsService returns that same
    // JobManager without calling the factory again.
    this.jobManagerProvider = DoubleCheck.provider(ApplicationModule_JobManagerFactory.create(builder));
    this.providesContextProvider = DoubleCheck.provider(ApplicationModule_ProvidesContextFactory.create(builder));
    this.repositoryProvider = DoubleCheck.provider(ApplicationModule_RepositoryFactory.create(builder));
    this.providesEventBusProvider = DoubleCheck.provider(ApplicationModule_ProvidesEventBusFactory.create(builder));
    this.jobDBManagerProvider = DoubleCheck.provider(ApplicationModule_JobDBManagerFactory.create(builder));
    this.uploadManagerProvider = DoubleCheck.provider(ApplicationModule_UploadManagerFactory.create(builder));
    // The helper's provider is cached like all the others. An object passed to
    // inject(MediaUploaderHelper) is filled from these providers but is not placed into this
    // provider.
    this.mediaUploaderHelperProvider = DoubleCheck.provider(ApplicationModule_MediaUploaderHelperFactory.create(builder));
    this.uploadRepositoryProvider = DoubleCheck.provider(ApplicationModule_UploadRepositoryFactory.create(builder));
    this.preferencesServiceProvider = DoubleCheck.provider(ApplicationModule_PreferencesServiceFactory.create(builder));
    this.networkServiceProvider = DoubleCheck.provider(ApplicationModule_NetworkServiceFactory.create(builder));
    this.uploadNotificationHandlerProvider = DoubleCheck.provider(ApplicationModule_UploadNotificationHandlerFactory.create(builder));
    this.networkUtilProvider = DoubleCheck.provider(ApplicationModule_NetworkUtilFactory.create(builder));
    this.googlePhotosProvider = DoubleCheck.provider(ApplicationModule_GooglePhotosProviderFactory.create(builder));
    this.cameraRollProvider = DoubleCheck.provider(ApplicationModule_CameraRollProviderFactory.create(builder));
    this.dropboxProvider = DoubleCheck.provider(ApplicationModule_DropboxProviderFactory.create(builder));
    this.googleOAuthHandlerProvider = DoubleCheck.provider(ApplicationModule_GoogleOAuthHandlerFactory.create(builder));
    this.googleTokenApiProvider = DoubleCheck.provider(ApplicationModule_GoogleTokenApiFactory.create(builder));
    this.syncCoordinatorProvider = DoubleCheck.provider(ApplicationModule_SyncCoordinatorFactory.create(builder));
    this.facebookProvider = DoubleCheck.provider(ApplicationModule_FacebookProviderFactory.create(builder));
    this.instagramProvider = DoubleCheck.provider(ApplicationModule_InstagramProviderFactory.create(builder));
    this.providesGlideProvider = DoubleCheck.provider(ApplicationModule_ProvidesGlideFactory.create(builder));
    this.networkInterceptorsProvider = DoubleCheck.provider(ApplicationModule_NetworkInterceptorsProviderFactory.create(builder));
    this.googlePhotosApiProvider = DoubleCheck.provider(ApplicationModule_GooglePhotosApiFactory.create(builder));
    this.suggestionsStoreProvider = DoubleCheck.provider(ApplicationModule_SuggestionsStoreFactory.create(builder));
    this.mediaDownloadManagerProvider = DoubleCheck.provider(ApplicationModule_MediaDownloadManagerFactory.create(builder));
    // Both OAuth handlers are cached here, so the API classes, providers and fragments that
    // receive a handler share one object and any token or session state it holds.
    this.instagramOAuthHandlerProvider = DoubleCheck.provider(ApplicationModule_InstagramOAuthHandlerFactory.create(builder));
    this.groupBadgeServiceProvider = DoubleCheck.provider(ApplicationModule_GroupBadgeServiceFactory.create(builder));
    this.notificationsServiceProvider = DoubleCheck.provider(ApplicationModule_NotificationsServiceFactory.create(builder));
    this.joyAnalyticsProvider = DoubleCheck.provider(ApplicationModule_JoyAnalyticsFactory.create(builder));
    this.registrationServiceProvider = DoubleCheck.provider(ApplicationModule_RegistrationServiceFactory.create(builder));
    this.albumsServiceProvider = DoubleCheck.provider(ApplicationModule_AlbumsServiceFactory.create(builder));
    this.featureFlagsStoreProvider = DoubleCheck.provider(ApplicationModule_FeatureFlagsStoreFactory.create(builder));
    this.userServiceProvider = DoubleCheck.provider(ApplicationModule_UserServiceFactory.create(builder));
    this.tooltipServiceProvider = DoubleCheck.provider(ApplicationModule_TooltipServiceFactory.create(builder));
    this.devicePreferencesServiceProvider = DoubleCheck.provider(ApplicationModule_DevicePreferencesServiceFactory.create(builder));
    this.mediaUploadTrackerProvider = DoubleCheck.provider(ApplicationModule_MediaUploadTrackerFactory.create(builder));
    this.dailySuggestionsServiceProvider = DoubleCheck.provider(ApplicationModule_DailySuggestionsServiceFactory.create(builder));
    // ApplicationModel is both supplied here and has its own inject entry point, which gives an
    // object passed to it the repository, bus and preferences from this component.
    this.applicationModelProvider = DoubleCheck.provider(ApplicationModule_ApplicationModelFactory.create(builder));
    this.mediaProvidersControllerProvider = DoubleCheck.provider(ApplicationModule_MediaProvidersControllerFactory.create(builder));
    this.firstMileServiceProvider = DoubleCheck.provider(ApplicationModule_FirstMileServiceFactory.create(builder));
    this.createAlbumContextProvider = DoubleCheck.provider(ApplicationModule_CreateAlbumContextFactory.create(builder));
    // Separate from providesContextProvider even though both may yield the app. Each is cached on
    // its own, so the two providers are never compared or merged.
    this.providesApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvidesApplicationFactory.create(builder));
    this.metricsServiceProvider = DoubleCheck.provider(ApplicationModule_MetricsServiceFactory.create(builder));
    this.searchServiceProvider = DoubleCheck.provider(ApplicationModule_SearchServiceFactory.create(builder));
    this.staticPageServiceProvider = DoubleCheck.provider(ApplicationModule_StaticPageServiceFactory.create(builder));
    this.albumImporterServiceProvider = DoubleCheck.provider(ApplicationModule_AlbumImporterServiceFactory.create(builder));
    this.deviceIdProvider = DoubleCheck.provider(ApplicationModule_DeviceIdProviderFactory.create(builder));
    this.analyticsSettingsProvider = DoubleCheck.provider(ApplicationModule_AnalyticsSettingsFactory.create(builder));
  }

  /**
   * Like every override below that has a body, this forwards to its private helper and ignores the
   * helper's return value, because the helper fills and returns the same object it was given.
   */
  @Override
  public void inject(RegistrationService registrationService) {
    injectRegistrationService(registrationService);
  }

  /**
   * AlbumsService gets both job queues plus the upload manager and upload helper; see
   * injectAlbumsService.
   */
  @Override
  public void inject(AlbumsService albumsService) {
    injectAlbumsService(albumsService);
  }

  @Override
  public void inject(UserService userService) {
    injectUserService(userService);
  }

  @Override
  public void inject(LogOutUserJob logOutUserJob) {
    injectLogOutUserJob(logOutUserJob);
  }

  /**
   * Fills an outside MediaUploaderHelper object from the same providers that back
   * mediaUploaderHelperProvider.
   */
  @Override
  public void inject(MediaUploaderHelper mediaUploaderHelper) {
    injectMediaUploaderHelper(mediaUploaderHelper);
  }

  /**
   * Entry point for the controller that alone receives the upload notification handler.
   */
  @Override
  public void inject(MediaUploaderController mediaUploaderController) {
    injectMediaUploaderController(mediaUploaderController);
  }

  /**
   * UpdateAlbumWithImagesJob is filled in two passes: BaseNetworkJob's members first, then its
   * own.
   */
  @Override
  public void inject(UpdateAlbumWithImagesJob updateAlbumWithImagesJob) {
    injectUpdateAlbumWithImagesJob(updateAlbumWithImagesJob);
  }

  @Override
  public void inject(BackgroundMonitor backgroundMonitor) {
    injectBackgroundMonitor(backgroundMonitor);
  }

  @Override
  public void inject(MediaUploadTracker mediaUploadTracker) {
    injectMediaUploadTracker(mediaUploadTracker);
  }

  /**
   * TokenService has no provider field of its own here; this entry point only gives it the shared
   * Repository.
   */
  @Override
  public void inject(TokenService tokenService) {
    injectTokenService(tokenService);
  }

  @Override
  public void inject(PhotoMetricsService photoMetricsService) {
    injectPhotoMetricsService(photoMetricsService);
  }

  @Override
  public void inject(GetFAQJob getFAQJob) {
    injectGetFAQJob(getFAQJob);
  }

  @Override
  public void inject(StaticPageService staticPageService) {
    injectStaticPageService(staticPageService);
  }

  /**
   * The database FAQ job, filled with context and bus only, without the base network job members.
   */
  @Override
  public void inject(GetFAQDBJob getFAQDBJob) {
    injectGetFAQDBJob(getFAQDBJob);
  }

  @Override
  public void inject(JobManagerHelper jobManagerHelper) {
    injectJobManagerHelper(jobManagerHelper);
  }

  /**
   * GetGooglePhotosJob's Google handler member is filled from the IGooglePhotosProvider field; see
   * its helper.
   */
  @Override
  public void inject(GetGooglePhotosJob getGooglePhotosJob) {
    injectGetGooglePhotosJob(getGooglePhotosJob);
  }

  @Override
  public void inject(GetGoogleAlbumsJob getGoogleAlbumsJob) {
    injectGetGoogleAlbumsJob(getGoogleAlbumsJob);
  }

  @Override
  public void inject(CameraRollPhotoSource cameraRollPhotoSource) {
    injectCameraRollPhotoSource(cameraRollPhotoSource);
  }

  @Override
  public void inject(FetchPhotosFromLocalGalleryJob fetchPhotosFromLocalGalleryJob) {
    injectFetchPhotosFromLocalGalleryJob(fetchPhotosFromLocalGalleryJob);
  }

  @Override
  public void inject(FetchFoldersFromLocalGalleryJob fetchFoldersFromLocalGalleryJob) {
    injectFetchFoldersFromLocalGalleryJob(fetchFoldersFromLocalGalleryJob);
  }

  @Override
  public void inject(GooglePhotoSource googlePhotoSource) {
    injectGooglePhotoSource(googlePhotoSource);
  }

  @Override
  public void inject(FetchDropboxFoldersJob fetchDropboxFoldersJob) {
    injectFetchDropboxFoldersJob(fetchDropboxFoldersJob);
  }

  @Override
  public void inject(DropboxPhotoSource dropboxPhotoSource) {
    injectDropboxPhotoSource(dropboxPhotoSource);
  }

  @Override
  public void inject(GetDropboxPhotosJob getDropboxPhotosJob) {
    injectGetDropboxPhotosJob(getDropboxPhotosJob);
  }

  @Override
  public void inject(GetDropboxMediaLinkJob getDropboxMediaLinkJob) {
    injectGetDropboxMediaLinkJob(getDropboxMediaLinkJob);
  }

  @Override
  public void inject(SearchService searchService) {
    injectSearchService(searchService);
  }

  @Override
  public void inject(GetGoogleAccessTokenJob getGoogleAccessTokenJob) {
    injectGetGoogleAccessTokenJob(getGoogleAccessTokenJob);
  }

  /**
   * A different class with the same simple name as the user-package job above, so it is written
   * with its full name. Its helper, injectGetGoogleAccessTokenJob2, also sets preferences, network
   * util and the Google OAuth handler.
   */
  @Override
  public void inject(co.ixletro.services.jobs.photosources.GetGoogleAccessTokenJob getGoogleAccessTokenJob) {
    injectGetGoogleAccessTokenJob2(getGoogleAccessTokenJob);
  }

  @Override
  public void inject(GoogleOAuthHandler googleOAuthHandler) {
    injectGoogleOAuthHandler(googleOAuthHandler);
  }

  /**
   * The helper runs GoogleOAuthHandler's injector on this object before the native handler's own
   * injector.
   */
  @Override
  public void inject(GoogleNativeOAuthHandler googleOAuthHandler) {
    injectGoogleNativeOAuthHandler(googleOAuthHandler);
  }

  /**
   * Gives the transaction the one cached LongSyncCoordinator; nothing else in this component
   * receives it.
   */
  @Override
  public void inject(DBExclusiveTransaction dbExclusiveTransaction) {
    injectDBExclusiveTransaction(dbExclusiveTransaction);
  }

  @Override
  public void inject(DropboxThumbnailLoader dropboxThumbnailLoader) {
    injectDropboxThumbnailLoader(dropboxThumbnailLoader);
  }

  /**
   * NetworkService gets only the Context. Consumers receive the cached INetworkService from
   * networkServiceProvider, not objects passed here.
   */
  @Override
  public void inject(NetworkService networkService) {
    injectNetworkService(networkService);
  }

  @Override
  public void inject(UploadStateModelFactory uploadStateModelFactory) {
    injectUploadStateModelFactory(uploadStateModelFactory);
  }

  @Override
  public void inject(MediaUploadMeteredPolicy mediaUploadMeteredPolicy) {
    injectMediaUploadMeteredPolicy(mediaUploadMeteredPolicy);
  }

  @Override
  public void inject(FetchRootFoldersFromLocalGalleryJob fetchRootFoldersFromLocalGalleryJob) {
    injectFetchRootFoldersFromLocalGalleryJob(fetchRootFoldersFromLocalGalleryJob);
  }

  @Override
  public void inject(AlbumCreationService albumCreationService) {
    injectAlbumCreationService(albumCreationService);
  }

  /**
   * Only the Context is set. The cached camera-roll source handed to jobs comes from
   * cameraRollProvider, typed as ICameraRollProvider.
   */
  @Override
  public void inject(CameraRollProvider cameraRollProvider) {
    injectCameraRollProvider(cameraRollProvider);
  }

  @Override
  public void inject(AlbumImporterController albumImporterController) {
    injectAlbumImporterController(albumImporterController);
  }

  @Override
  public void inject(ThirdPartyAlbumImportJob thirdPartyAlbumImportJob) {
    injectThirdPartyAlbumImportJob(thirdPartyAlbumImportJob);
  }

  @Override
  public void inject(VideoPlayer videoPlayer) {
    injectVideoPlayer(videoPlayer);
  }

  @Override
  public void inject(GooglePhotosApi googlePhotosApi) {
    injectGooglePhotosApi(googlePhotosApi);
  }

  @Override
  public void inject(GooglePhotosProvider googlePhotosProvider) {
    injectGooglePhotosProvider(googlePhotosProvider);
  }

  @Override
  public void inject(GetGoogleAdHocAlbumsDetailsJob getGoogleAdHocAlbumsDetailsJob) {
    injectGetGoogleAdHocAlbumsDetailsJob(getGoogleAdHocAlbumsDetailsJob);
  }

  /**
   * Unmetered and metered workers (next override) receive the same five dependencies.
   */
  @Override
  public void inject(UnmeteredUploadControllerWorker unmeteredUploadControllerWorker) {
    injectUnmeteredUploadControllerWorker(unmeteredUploadControllerWorker);
  }

  @Override
  public void inject(MeteredUploadControllerWorker meteredUploadControllerWorker) {
    injectMeteredUploadControllerWorker(meteredUploadControllerWorker);
  }

  @Override
  public void inject(GoogleTokenApi googleTokenApi) {
    injectGoogleTokenApi(googleTokenApi);
  }

  @Override
  public void inject(SuggestionsPhotoSource suggestionsPhotoSource) {
    injectSuggestionsPhotoSource(suggestionsPhotoSource);
  }

  /**
   * The upload task's injector uses method names without the M prefix but takes the same cached
   * repositories and bus.
   */
  @Override
  public void inject(FirestoreMediaUploadTask firestoreMediaUploadTask) {
    injectFirestoreMediaUploadTask(firestoreMediaUploadTask);
  }

  @Override
  public void inject(FirestoreAllocateUploadSessionsJob firestoreAllocateUploadSessionsJob) {
    injectFirestoreAllocateUploadSessionsJob(firestoreAllocateUploadSessionsJob);
  }

  /**
   * MediaProcessor, AccountContentWalker and GroupProcessor form the kiosk group filled next to
   * one another.
   */
  @Override
  public void inject(MediaProcessor mediaProcessor) {
    injectMediaProcessor(mediaProcessor);
  }

  @Override
  public void inject(AccountContentWalker accountContentWalker) {
    injectAccountContentWalker(accountContentWalker);
  }

  @Override
  public void inject(GroupProcessor groupProcessor) {
    injectGroupProcessor(groupProcessor);
  }

  @Override
  public void inject(FastGetAlbumMediaJob fastGetAlbumMediaJob) {
    injectFastGetAlbumMediaJob(fastGetAlbumMediaJob);
  }

  @Override
  public void inject(GetAlbumsJob getAlbumsJob) {
    injectGetAlbumsJob(getAlbumsJob);
  }

  @Override
  public void inject(JoyGroupAvatarLoader joyGroupAvatarLoader) {
    injectJoyGroupAvatarLoader(joyGroupAvatarLoader);
  }

  @Override
  public void inject(FacebookPhotoSource facebookPhotoSource) {
    injectFacebookPhotoSource(facebookPhotoSource);
  }

  @Override
  public void inject(GetFacebookAlbumsJob getFacebookAlbumsJob) {
    injectGetFacebookAlbumsJob(getFacebookAlbumsJob);
  }

  @Override
  public void inject(GetFacebookPhotosJob getFacebookPhotosJob) {
    injectGetFacebookPhotosJob(getFacebookPhotosJob);
  }

  @Override
  public void inject(GetFacebookVideosJob getFacebookVideosJob) {
    injectGetFacebookVideosJob(getFacebookVideosJob);
  }

  @Override
  public void inject(InstagramTokenApi instagramTokenApi) {
    injectInstagramTokenApi(instagramTokenApi);
  }

  @Override
  public void inject(InstagramProvider instagramProvider) {
    injectInstagramProvider(instagramProvider);
  }

  @Override
  public void inject(InstagramOAuthHandler instagramOAuthHandler) {
    injectInstagramOAuthHandler(instagramOAuthHandler);
  }

  @Override
  public void inject(InstagramApi instagramApi) {
    injectInstagramApi(instagramApi);
  }

  @Override
  public void inject(InstagramLongLivedTokenApi instagramLongLivedTokenApi) {
    injectInstagramLongLivedTokenApi(instagramLongLivedTokenApi);
  }

  @Override
  public void inject(InstagramMediaApi instagramMediaApi) {
    injectInstagramMediaApi(instagramMediaApi);
  }


  /**
   * The overrides from here on declare their parameter final; this does not change what is
   * injected.
   */
  @Override
  public void inject(final InstagramPhotoSource instagramPhotoSource) {
    injectInstagramPhotoSource(instagramPhotoSource);
  }

  @Override
  public void inject(final GetInstagramMediaJob getInstagramMediaJob) {
    injectGetInstagramMediaJob(getInstagramMediaJob);
  }

  /**
   * The Android Q camera-roll class, filled with the Context only, like CameraRollProvider.
   */
  @Override
  public void inject(final CameraRollProviderAndroidQ cameraRollProviderAndroidQ) {
    injectCameraRollProviderAndroidQ(cameraRollProviderAndroidQ);
  }

  /**
   * The three kiosk sync jobs (all groups, media in group, albums in group) receive the same four
   * members.
   */
  @Override
  public void inject(final SyncAllGroupsJob syncAllGroupsJob) {
    injectSyncAllGroupsJob(syncAllGroupsJob);
  }

  @Override
  public void inject(final SyncMediaInGroupJob syncMediaInGroupJob) {
    injectSyncMediaInGroupJob(syncMediaInGroupJob);
  }

  @Override
  public void inject(final SyncAlbumsInGroupJob syncAlbumsInGroupJob) {
    injectSyncAlbumsInGroupJob(syncAlbumsInGroupJob);
  }

  /**
   * The FCM listener gets bus, preferences, badge service, notifications service and repository,
   * the same badge and notification objects the UI uses.
   */
  @Override
  public void inject(final JoyFcmListenerService joyFcmListenerService) {
    injectJoyFcmListenerService(joyFcmListenerService);
  }

  @Override
  public void inject(final RegistrationFragment registrationFragment) {
    injectRegistrationFragment(registrationFragment);
  }

  @Override
  public void inject(final ResetPasswordFragment resetPasswordFragment) {
    injectResetPasswordFragment(resetPasswordFragment);
  }

  @Override
  public void inject(final ProfileFragment profileFragment) {
    injectProfileFragment(profileFragment);
  }

  @Override
  public void inject(final AlbumListFragment albumListFragment) {
    injectAlbumListFragment(albumListFragment);
  }

  @Override
  public void inject(final AlbumViewModel albumViewModel) {
    injectAlbumViewModel(albumViewModel);
  }

  @Override
  public void inject(final SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  /**
   * MainActivity also receives this component itself; see injectMainActivity.
   */
  @Override
  public void inject(final MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(final CreateAlbumActivity createAlbumActivity) {
    injectCreateAlbumActivity(createAlbumActivity);
  }

  @Override
  public void inject(final PhotoPickerFragment photoPickerFragment) {
    injectPhotoPickerFragment(photoPickerFragment);
  }

  @Override
  public void inject(final PhotoPickerAdapter photoPickerAdapter) {
    injectPhotoPickerAdapter(photoPickerAdapter);
  }

  /**
   * MediaViewModel is filled with the user service and bus.
   */
  @Override
  public void inject(final MediaViewModel mediaViewModel) {
    injectMediaViewModel(mediaViewModel);
  }

  @Override
  public void inject(final UserAutoCompleteAdapter userAutoCompleteAdapter) {
    injectUserAutoCompleteAdapter(userAutoCompleteAdapter);
  }

  @Override
  public void inject(final PhotoViewPagerAdapter photoViewPagerAdapter) {
    injectPhotoViewPagerAdapter(photoViewPagerAdapter);
  }

  @Override
  public void inject(final MediaGridAdapter mediaGridAdapter) {
    injectMediaGridAdapter(mediaGridAdapter);
  }

  @Override
  public void inject(final AccountFragment accountFragment) {
    injectAccountFragment(accountFragment);
  }

  @Override
  public void inject(final NotificationsFragment notificationsFragment) {
    injectNotificationsFragment(notificationsFragment);
  }

  @Override
  public void inject(final VoiceNotesAdapter voiceNotesAdapter) {
    injectVoiceNotesAdapter(voiceNotesAdapter);
  }

  @Override
  public void inject(final FeedPhotoListAdapter feedPhotoListAdapter) {
    injectFeedPhotoListAdapter(feedPhotoListAdapter);
  }

  @Override
  public void inject(final AboutFragment aboutFragment) {
    injectAboutFragment(aboutFragment);
  }

  @Override
  public void inject(final HelpFragment helpFragment) {
    injectHelpFragment(helpFragment);
  }

  @Override
  public void inject(final SearchResultsAdapter searchResultsAdapter) {
    injectSearchResultsAdapter(searchResultsAdapter);
  }

  @Override
  public void inject(final FacesListAdapter facesListAdapter) {
    injectFacesListAdapter(facesListAdapter);
  }

  @Override
  public void inject(final PhotoViewerActivity photoViewerActivity) {
    injectPhotoViewerActivity(photoViewerActivity);
  }

  @Override
  public void inject(final PhotoViewerAdapter photoViewerAdapter) {
    injectPhotoViewerAdapter(photoViewerAdapter);
  }

  @Override
  public void inject(final ChangePasswordFragment changePasswordFragment) {
    injectChangePasswordFragment(changePasswordFragment);
  }

  @Override
  public void inject(final ClearImagesCacheJob clearImagesCacheJob) {
    injectClearImagesCacheJob(clearImagesCacheJob);
  }

  @Override
  public void inject(final SearchFragment searchFragment) {
    injectSearchFragment(searchFragment);
  }

  @Override
  public void inject(final FAQFragment faqFragment) {
    injectFAQFragment(faqFragment);
  }

  @Override
  public void inject(final WaitingListFragment waitingListFragment) {
    injectWaitingListFragment(waitingListFragment);
  }

  @Override
  public void inject(final EditAvatarFragment editAvatarFragment) {
    injectEditAvatarFragment(editAvatarFragment);
  }

  @Override
  public void inject(final AccountAddEmailFragment accountAddEmailFragment) {
    injectAccountAddEmailFragment(accountAddEmailFragment);
  }

  @Override
  public void inject(final AccountEmailFragment accountEmailFragment) {
    injectAccountEmailFragment(accountEmailFragment);
  }

  @Override
  public void inject(final VoiceNoteConfirmationFragment voiceNoteConfirmationFragment) {
    injectVoiceNoteConfirmationFragment(voiceNoteConfirmationFragment);
  }

  @Override
  public void inject(final EditAlbumDetailsFragment editAlbumDetailsFragment) {
    injectEditAlbumDetailsFragment(editAlbumDetailsFragment);
  }

  /**
   * Firebase analytics provider, filled with context and bus.
   */
  @Override
  public void inject(final JoyFirebaseAnalyticsProvider joyFirebaseAnalyticsProvider) {
    injectJoyFirebaseAnalyticsProvider(joyFirebaseAnalyticsProvider);
  }

  /**
   * Fills only the analytics member; see injectVoiceNoteDeleteConfirmationFragment.
   */
  @Override
  public void inject(
      final VoiceNoteDeleteConfirmationFragment voiceNoteDeleteConfirmationFragment) {
    injectVoiceNoteDeleteConfirmationFragment(voiceNoteDeleteConfirmationFragment);
  }

  @Override
  public void inject(final EditAccountFieldFragment editAccountFieldFragment) {
    injectEditAccountFieldFragment(editAccountFieldFragment);
  }

  @Override
  public void inject(final CoverViewModel coverViewModel) {
    injectCoverViewModel(coverViewModel);
  }

  @Override
  public void inject(final EditAlbumFieldFragment editAlbumFieldFragment) {
    injectEditAlbumFieldFragment(editAlbumFieldFragment);
  }

  @Override
  public void inject(final EditAlbumFragment editAlbumFragment) {
    injectEditAlbumFragment(editAlbumFragment);
  }

  @Override
  public void inject(final SelectAlbumCoverFragment selectAlbumCoverFragment) {
    injectSelectAlbumCoverFragment(selectAlbumCoverFragment);
  }

  @Override
  public void inject(final ImagePreviewDialogFragment imagePreviewDialogFragment) {
    injectImagePreviewDialogFragment(imagePreviewDialogFragment);
  }

  @Override
  public void inject(final VideoPreviewDialogFragment videoPreviewDialogFragment) {
    injectVideoPreviewDialogFragment(videoPreviewDialogFragment);
  }

  @Override
  public void inject(final VideoPlayerFragment videoPlayerFragment) {
    injectVideoPlayerFragment(videoPlayerFragment);
  }

  @Override
  public void inject(final PhotoFragment photoFragment) {
    injectPhotoFragment(photoFragment);
  }

  @Override
  public void inject(final GoogleAuthFragment googleAuthFragment) {
    injectGoogleAuthFragment(googleAuthFragment);
  }

  @Override
  public void inject(final GoogleNativeAuthFragment googleNativeAuthFragment) {
    injectGoogleNativeAuthFragment(googleNativeAuthFragment);
  }

  @Override
  public void inject(final WaitingListActivity waitingListActivity) {
    injectWaitingListActivity(waitingListActivity);
  }

  @Override
  public void inject(final NotificationsService notificationsService) {
    injectNotificationsService(notificationsService);
  }

  @Override
  public void inject(final VideoPlayerFullscreenFragment videoPlayerFullscreenFragment) {
    injectVideoPlayerFullscreenFragment(videoPlayerFullscreenFragment);
  }

  @Override
  public void inject(final MediaProviderAdapter mediaProviderAdapter) {
    injectMediaProviderAdapter(mediaProviderAdapter);
  }

  /**
   * Fills an outside MediaProvidersController; the cached one from
   * mediaProvidersControllerProvider is the one the screens receive.
   */
  @Override
  public void inject(final MediaProvidersController mediaProvidersController) {
    injectMediaProvidersController(mediaProvidersController);
  }

  @Override
  public void inject(final DropboxProvider dropboxProvider) {
    injectDropboxProvider(dropboxProvider);
  }

  @Override
  public void inject(final MediaProviderListFragment mediaProviderListFragment) {
    injectMediaProviderListFragment(mediaProviderListFragment);
  }

  @Override
  public void inject(final InvitePeopleFragment invitePeopleFragment) {
    injectInvitePeopleFragment(invitePeopleFragment);
  }

  @Override
  public void inject(final LinkedServicesFragment linkedServicesFragment) {
    injectLinkedServicesFragment(linkedServicesFragment);
  }

  @Override
  public void inject(final LinkedServiceConnectionActivity linkedServiceConnectionActivity) {
    injectLinkedServiceConnectionActivity(linkedServiceConnectionActivity);
  }

  @Override
  public void inject(final LinkedServiceConnectionFragment linkedServiceConnectionFragment) {
    injectLinkedServiceConnectionFragment(linkedServiceConnectionFragment);
  }

  /**
   * Fills an outside TooltipService with device preferences; screens get the cached
   * ITooltipService from tooltipServiceProvider.
   */
  @Override
  public void inject(final TooltipService tooltipService) {
    injectTooltipService(tooltipService);
  }

  @Override
  public void inject(final FirstMileService firstMileService) {
    injectFirstMileService(firstMileService);
  }

  @Override
  public void inject(final ChooseTargetActivity chooseTargetActivity) {
    injectChooseTargetActivity(chooseTargetActivity);
  }

  @Override
  public void inject(final ContentProviderExtractorJob contentProviderExtractorJob) {
    injectContentProviderExtractorJob(contentProviderExtractorJob);
  }

  @Override
  public void inject(
      final ContentProviderMediaIntegrityCheckerJob contentProviderMediaIntegrityCheckerJob) {
    injectContentProviderMediaIntegrityCheckerJob(contentProviderMediaIntegrityCheckerJob);
  }

  @Override
  public void inject(final AlbumPickerListAdapter albumPickerListAdapter) {
    injectAlbumPickerListAdapter(albumPickerListAdapter);
  }

  @Override
  public void inject(final PickAlbumFragment pickAlbumFragment) {
    injectPickAlbumFragment(pickAlbumFragment);
  }

  /**
   * Fills an outside CreateAlbumContext with the bus; the creation screens share the cached one
   * from createAlbumContextProvider.
   */
  @Override
  public void inject(final CreateAlbumContext createAlbumContext) {
    injectCreateAlbumContext(createAlbumContext);
  }

  @Override
  public void inject(final ContentReceiverController contentReceiverController) {
    injectContentReceiverController(contentReceiverController);
  }

  @Override
  public void inject(final CreateAlbumDetailsFragment createAlbumDetailsFragment) {
    injectCreateAlbumDetailsFragment(createAlbumDetailsFragment);
  }

  @Override
  public void inject(final UploadsQueueViewModel uploadsQueueViewModel) {
    injectUploadsQueueViewModel(uploadsQueueViewModel);
  }

  @Override
  public void inject(final UploadQueueFragment uploadQueueFragment) {
    injectUploadQueueFragment(uploadQueueFragment);
  }

  @Override
  public void inject(final UploadViewModel uploadViewModel) {
    injectUploadViewModel(uploadViewModel);
  }

  @Override
  public void inject(final UploadOverallProgressViewModel uploadOverallProgressViewModel) {
    injectUploadOverallProgressViewModel(uploadOverallProgressViewModel);
  }

  @Override
  public void inject(final InvitePeopleViewModel invitePeopleViewModel) {
    injectInvitePeopleViewModel(invitePeopleViewModel);
  }

  @Override
  public void inject(final MediaPickerAlbumActivity mediaPickerAlbumActivity) {
    injectMediaPickerAlbumActivity(mediaPickerAlbumActivity);
  }

  @Override
  public void inject(final MediaSelectionVideoModel mediaSelectionVideoModel) {
    injectMediaSelectionVideoModel(mediaSelectionVideoModel);
  }

  @Override
  public void inject(final CreateSelectAlbumViewModel createSelectAlbumViewModel) {
    injectCreateSelectAlbumViewModel(createSelectAlbumViewModel);
  }

  @Override
  public void inject(final InstantAlbumItemAdapter instantAlbumItemAdapter) {
    injectInstantAlbumItemAdapter(instantAlbumItemAdapter);
  }

  @Override
  public void inject(final InstantAlbumsRetriever instantAlbumsRetriever) {
    injectInstantAlbumsRetriever(instantAlbumsRetriever);
  }

  @Override
  public void inject(final InstantAlbumManager instantAlbumManager) {
    injectInstantAlbumManager(instantAlbumManager);
  }

  /**
   * Mixpanel provider entry, the only consumer of the device id and analytics settings providers.
   */
  @Override
  public void inject(final MixpanelAnalyticsProvider mixpanelAnalyticsProvider) {
    injectMixpanelAnalyticsProvider(mixpanelAnalyticsProvider);
  }

  /**
   * Fills a SuggestionsStore with the Context; SuggestionsPhotoSource is given the cached
   * ISuggestionsStore instead.
   */
  @Override
  public void inject(final SuggestionsStore suggestionsStore) {
    injectSuggestionsStore(suggestionsStore);
  }

  @Override
  public void inject(final HomeDetectionService homeDetectionService) {
    injectHomeDetectionService(homeDetectionService);
  }

  @Override
  public void inject(final SuggestionsServiceSchedulerHelper suggestionsServiceSchedulerHelper) {
    injectSuggestionsServiceSchedulerHelper(suggestionsServiceSchedulerHelper);
  }

  @Override
  public void inject(final SimplifiedSuggestionsService simplifiedSuggestionsService) {
    injectSimplifiedSuggestionsService(simplifiedSuggestionsService);
  }

  @Override
  public void inject(final MovementChangeProcessor movementChangeProcessor) {
    injectMovementChangeProcessor(movementChangeProcessor);
  }

  @Override
  public void inject(final FeedGroupFragment feedGroupFragment) {
    injectFeedGroupFragment(feedGroupFragment);
  }

  @Override
  public void inject(final InstantAlbumsController instantAlbumsController) {
    injectInstantAlbumsController(instantAlbumsController);
  }

  @Override
  public void inject(final InstantAlbumsViewModel instantAlbumsViewModel) {
    injectInstantAlbumsViewModel(instantAlbumsViewModel);
  }

  @Override
  public void inject(final VoiceNoteRecordingController voiceNoteRecordingController) {
    injectVoiceNoteRecordingController(voiceNoteRecordingController);
  }

  @Override
  public void inject(final PopupCommentBoxController popupCommentBoxController) {
    injectPopupCommentBoxController(popupCommentBoxController);
  }

  @Override
  public void inject(final AlbumNewFragment albumNewFragment) {
    injectAlbumNewFragment(albumNewFragment);
  }

  /**
   * AlbumNewViewModel is filled through BaseMediaListViewModel's injector only; see its helper.
   */
  @Override
  public void inject(final AlbumNewViewModel albumNewViewModel) {
    injectAlbumNewViewModel(albumNewViewModel);
  }

  @Override
  public void inject(final OnboardingViewModel onboardingViewModel) {
    injectOnboardingViewModel(onboardingViewModel);
  }

  @Override
  public void inject(final CommentsViewModel commentsViewModel) {
    injectCommentsViewModel(commentsViewModel);
  }

  @Override
  public void inject(final CommentsFragment commentsFragment) {
    injectCommentsFragment(commentsFragment);
  }

  @Override
  public void inject(final NavigationViewModel navigationViewModel) {
    injectNavigationViewModel(navigationViewModel);
  }

  @Override
  public void inject(final OnboardingRepository onboardingRepository) {
    injectOnboardingRepository(onboardingRepository);
  }

  @Override
  public void inject(final EditGroupNameViewModel editGroupNameViewModel) {
    injectEditGroupNameViewModel(editGroupNameViewModel);
  }

  @Override
  public void inject(final ContactsViewModel contactsViewModel) {
    injectContactsViewModel(contactsViewModel);
  }

  @Override
  public void inject(final GroupDetailsViewModel groupDetailsViewModel) {
    injectGroupDetailsViewModel(groupDetailsViewModel);
  }

  @Override
  public void inject(final AlbumFirestoreListViewModel albumFirestoreListViewModel) {
    injectAlbumFirestoreListViewModel(albumFirestoreListViewModel);
  }

  @Override
  public void inject(final AlbumEditViewModel albumEditViewModel) {
    injectAlbumEditViewModel(albumEditViewModel);
  }

  /**
   * Fills an outside ApplicationModel; the cached one in applicationModelProvider is what screens
   * receive.
   */
  @Override
  public void inject(final ApplicationModel applicationModel) {
    injectApplicationModel(applicationModel);
  }

  @Override
  public void inject(final SelectAlbumCoverViewModel selectAlbumCoverViewModel) {
    injectSelectAlbumCoverViewModel(selectAlbumCoverViewModel);
  }

  /**
   * FeedViewModel, like AlbumNewViewModel, gets only the four BaseMediaListViewModel members.
   */
  @Override
  public void inject(final FeedViewModel feedViewModel) {
    injectFeedViewModel(feedViewModel);
  }

  @Override
  public void inject(final MediaDetailFragment mediaDetailFragment) {
    injectMediaDetailFragment(mediaDetailFragment);
  }

  @Override
  public void inject(final MainModel mainModel) {
    injectMainModel(mainModel);
  }

  @Override
  public void inject(final UserEmailsViewModel userEmailsViewModel) {
    injectUserEmailsViewModel(userEmailsViewModel);
  }

  /**
   * Entry point for the nested MainActivity.NotificationsBootstrap type, filled with the shared
   * NotificationsService.
   */
  @Override
  public void inject(final MainActivity.NotificationsBootstrap notificationsBootstrap) {
    injectNotificationsBootstrap(notificationsBootstrap);
  }

  @Override
  public void inject(final AddGroupMembersWorker addGroupMembersWorker) {
    injectAddGroupMembersWorker(addGroupMembersWorker);
  }

  @Override
  public void inject(final SingleMediaViewModel singleMediaViewModel) {
    injectSingleMediaViewModel(singleMediaViewModel);
  }

  @Override
  public void inject(final AllGroupAlbumViewModel allGroupAlbumViewModel) {
    injectAllGroupAlbumViewModel(allGroupAlbumViewModel);
  }

  @Override
  public void inject(final LikesViewModel likesViewModel) {
    injectLikesViewModel(likesViewModel);
  }

  /**
   * Overloads are chosen by static type. A subclass such as FeedViewModel passed through a
   * BaseMediaListViewModel reference lands here and gets only the four base members.
   */
  @Override
  public void inject(final BaseMediaListViewModel baseMediaListViewModel) {
    injectBaseMediaListViewModel(baseMediaListViewModel);
  }



  /**
   * The overrides from here take no final modifier; behaviour is the same as above.
   */
  @Override
  public void inject(MediaSingleDetailsActivity activity) {
    injectMediaSingleDetailsActivity(activity);
  }

  @Override
  public void inject(CreateGroupActivity activity) {
    injectCreateGroupActivity(activity);
  }

  @Override
  public void inject(SharingViewModel viewModel) {
    injectSharingViewModel(viewModel);
  }

  @Override
  public void inject(PickGroupFragment fragment) {
    injectPickGroupFragment(fragment);
  }

  @Override
  public void inject(GroupPickerListAdapter adapter) {
    injectGroupPickerListAdapter(adapter);
  }

  @Override
  public void inject(GroupViewModel viewModel) {
    injectGroupViewModel(viewModel);
  }

  @Override
  public void inject(InstagramAuthFragment fragment) {
    injectInstagramAuthFragment(fragment);
  }

  @Override
  public void inject(EditGroupAddContactsNewFragment fragment) {
    injectEditGroupAddContactsNewFragment(fragment);
  }

  @Override
  public void inject(NavigationDrawerMenu menu) {
    injectNavigationDrawerMenu(menu);
  }

  @Override
  public void inject(AddMediaTooltipDialogFragment dialogFragment) {
    injectAddMediaTooltipDialogFragment(dialogFragment);
  }

  /**
   * Fills only the eight BaseActivity members. A subclass passed through a BaseActivity-typed
   * reference resolves to this overload and gets none of its own members, because Java picks the
   * overload by static type.
   */
  @Override
  public void inject(BaseActivity BaseActivity) {
    injectBaseActivity(BaseActivity);
  }

  /**
   * Fills only analytics and network util. A fragment subclass passed through a BaseFragment-typed
   * reference resolves here and misses its own members.
   */
  @Override
  public void inject(BaseFragment BaseFragment) {
    injectBaseFragment(BaseFragment);
  }

  /**
   * Sets job manager, app context, repository and bus, then returns the same instance. If this is
   * the first get() on any of these four providers, the module's factory runs now; an exception
   * there leaves the earlier fields already set.
   */
  private RegistrationService injectRegistrationService(RegistrationService instance) {
    RegistrationService_MembersInjector.injectMJobManager(instance, jobManagerProvider.get());
    RegistrationService_MembersInjector.injectMAppContext(instance, providesContextProvider.get());
    RegistrationService_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    RegistrationService_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Gives the service both job queues (jobManagerProvider and jobDBManagerProvider) and the upload
   * manager and helper. Album work and upload work therefore go through the same shared objects as
   * the upload classes.
   */
  private AlbumsService injectAlbumsService(AlbumsService instance) {
    AlbumsService_MembersInjector.injectMJobManager(instance, jobManagerProvider.get());
    AlbumsService_MembersInjector.injectMDBJobManager(instance, jobDBManagerProvider.get());
    AlbumsService_MembersInjector.injectMAppContext(instance, providesContextProvider.get());
    AlbumsService_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    AlbumsService_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    AlbumsService_MembersInjector.injectMUploadManager(instance, uploadManagerProvider.get());
    AlbumsService_MembersInjector.injectMUploadHelper(instance, mediaUploaderHelperProvider.get());
    return instance;
  }

  /**
   * Takes the DB job manager but not the plain JobManager, plus both repositories. The
   * UploadRepository here is the same instance the feed and comments view models receive.
   */
  private UserService injectUserService(UserService instance) {
    UserService_MembersInjector.injectMDBJobManager(instance, jobDBManagerProvider.get());
    UserService_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    UserService_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    UserService_MembersInjector.injectMUploadRepository(instance, uploadRepositoryProvider.get());
    return instance;
  }

  /**
   * Sets context, bus, upload helper, upload manager, repository and preferences. These are the
   * shared instances the rest of the app holds, so any change the job makes to them is seen
   * app-wide.
   */
  private LogOutUserJob injectLogOutUserJob(LogOutUserJob instance) {
    LogOutUserJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    LogOutUserJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    LogOutUserJob_MembersInjector.injectMMediaUploaderHelper(
        instance, mediaUploaderHelperProvider.get());
    LogOutUserJob_MembersInjector.injectMUploadManager(instance, uploadManagerProvider.get());
    LogOutUserJob_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    LogOutUserJob_MembersInjector.injectMPreferencesService(
        instance, preferencesServiceProvider.get());
    return instance;
  }

  /**
   * Fills upload manager, context, preferences and network service. These four are also what the
   * metered and unmetered workers and BackgroundMonitor receive, so the helper and the workers
   * share them.
   */
  private MediaUploaderHelper injectMediaUploaderHelper(MediaUploaderHelper instance) {
    MediaUploaderHelper_MembersInjector.injectMUploadManager(instance, uploadManagerProvider.get());
    MediaUploaderHelper_MembersInjector.injectMContext(instance, providesContextProvider.get());
    MediaUploaderHelper_MembersInjector.injectMPreferencesService(
        instance, preferencesServiceProvider.get());
    MediaUploaderHelper_MembersInjector.injectMNetworkService(
        instance, networkServiceProvider.get());
    return instance;
  }

  /**
   * The widest upload consumer: eight members, and the only class that receives the upload
   * notification handler. It also gets the cached MediaUploaderHelper, the same instance
   * activities and view models hold.
   */
  private MediaUploaderController injectMediaUploaderController(
      MediaUploaderController instance) {
    MediaUploaderController_MembersInjector.injectMContext(instance, providesContextProvider.get());
    MediaUploaderController_MembersInjector.injectMUploadManager(
        instance, uploadManagerProvider.get());
    MediaUploaderController_MembersInjector.injectMJobManager(instance, jobManagerProvider.get());
    MediaUploaderController_MembersInjector.injectMNetworkService(
        instance, networkServiceProvider.get());
    MediaUploaderController_MembersInjector.injectMUploadNotificationHandler(
        instance, uploadNotificationHandlerProvider.get());
    MediaUploaderController_MembersInjector.injectMUploadHelper(
        instance, mediaUploaderHelperProvider.get());
    MediaUploaderController_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    MediaUploaderController_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * BaseNetworkJob's injector runs first for the base members. The job's own injector then sets
   * its own context and bus members and the upload helper; the cached providers return the same
   * objects both times.
   */
  private UpdateAlbumWithImagesJob injectUpdateAlbumWithImagesJob(
      UpdateAlbumWithImagesJob instance) {
    BaseNetworkJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseNetworkJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    BaseNetworkJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    UpdateAlbumWithImagesJob_MembersInjector.injectMContext(
        instance, providesContextProvider.get());
    UpdateAlbumWithImagesJob_MembersInjector.injectMEventBus(
        instance, providesEventBusProvider.get());
    UpdateAlbumWithImagesJob_MembersInjector.injectMMediaUploaderHelper(
        instance, mediaUploaderHelperProvider.get());
    return instance;
  }

  /**
   * Receives the same five dependencies as the upload workers: context, upload helper, upload
   * manager, preferences and network service.
   */
  private BackgroundMonitor injectBackgroundMonitor(BackgroundMonitor instance) {
    BackgroundMonitor_MembersInjector.injectMContext(instance, providesContextProvider.get());
    BackgroundMonitor_MembersInjector.injectMediaUploaderHelper(
        instance, mediaUploaderHelperProvider.get());
    BackgroundMonitor_MembersInjector.injectMUploadManager(instance, uploadManagerProvider.get());
    BackgroundMonitor_MembersInjector.injectMPreferencesService(
        instance, preferencesServiceProvider.get());
    BackgroundMonitor_MembersInjector.injectMNetworkService(instance, networkServiceProvider.get());
    return instance;
  }

  /**
   * Only the bus is set. The tracker the screens use comes from mediaUploadTrackerProvider, not
   * from objects passed here.
   */
  private MediaUploadTracker injectMediaUploadTracker(MediaUploadTracker instance) {
    MediaUploadTracker_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * TokenService has no cached provider in this component; an object passed here gets just the
   * shared Repository.
   */
  private TokenService injectTokenService(TokenService instance) {
    TokenService_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Sets only preferences. The PhotoMetricsService given to adapters is the cached one from
   * metricsServiceProvider, not an object passed here.
   */
  private PhotoMetricsService injectPhotoMetricsService(PhotoMetricsService instance) {
    PhotoMetricsService_MembersInjector.injectMPreferencesService(
        instance, preferencesServiceProvider.get());
    return instance;
  }

  /**
   * Base job members first, then GetFAQJob's own bus and network util from the same cached
   * providers.
   */
  private GetFAQJob injectGetFAQJob(GetFAQJob instance) {
    BaseNetworkJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseNetworkJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    BaseNetworkJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    GetFAQJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    GetFAQJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    return instance;
  }

  /**
   * Gets both job queues. FAQFragment receives the cached StaticPageService from
   * staticPageServiceProvider, not an object passed here.
   */
  private StaticPageService injectStaticPageService(StaticPageService instance) {
    StaticPageService_MembersInjector.injectMJobManager(instance, jobManagerProvider.get());
    StaticPageService_MembersInjector.injectMDBJobManager(instance, jobDBManagerProvider.get());
    return instance;
  }

  /**
   * Unlike GetFAQJob, no BaseNetworkJob injector runs; only context and bus are set, through the
   * job's own injector.
   */
  private GetFAQDBJob injectGetFAQDBJob(GetFAQDBJob instance) {
    GetFAQDBJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    GetFAQDBJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * The single member is the cached JobManager, the same queue services such as AlbumsService and
   * SearchService use.
   */
  private JobManagerHelper injectJobManagerHelper(JobManagerHelper instance) {
    JobManagerHelper_MembersInjector.injectMJobManager(instance, jobManagerProvider.get());
    return instance;
  }

  /**
   * No BaseNetworkJob injector runs. Context, bus and network util go through the job's own
   * injector, along with preferences.
   */
  private GetGooglePhotosJob injectGetGooglePhotosJob(GetGooglePhotosJob instance) {
    GetGooglePhotosJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    GetGooglePhotosJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    GetGooglePhotosJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    GetGooglePhotosJob_MembersInjector.injectMPreferencesService(
        instance, preferencesServiceProvider.get());
    // The member named for a Google OAuth handler is filled from googlePhotosProvider, the
    // IGooglePhotosProvider, not from googleOAuthHandlerProvider.
    GetGooglePhotosJob_MembersInjector.injectMGoogleOAuthHandler(
        instance, googlePhotosProvider.get());
    return instance;
  }

  /**
   * Base job members first, then preferences, network util and the Google photos provider through
   * the job's own injector.
   */
  private GetGoogleAlbumsJob injectGetGoogleAlbumsJob(GetGoogleAlbumsJob instance) {
    BaseNetworkJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseNetworkJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    BaseNetworkJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    GetGoogleAlbumsJob_MembersInjector.injectMPreferencesService(
        instance, preferencesServiceProvider.get());
    GetGoogleAlbumsJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    GetGoogleAlbumsJob_MembersInjector.injectMGooglePhotosProvider(
        instance, googlePhotosProvider.get());
    return instance;
  }

  /**
   * Sets bus and DB job manager. Unlike the Google, Dropbox, Facebook and Instagram photo sources,
   * no preferences service is given.
   */
  private CameraRollPhotoSource injectCameraRollPhotoSource(CameraRollPhotoSource instance) {
    CameraRollPhotoSource_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    CameraRollPhotoSource_MembersInjector.injectMDBJobManager(instance, jobDBManagerProvider.get());
    return instance;
  }

  /**
   * Context, bus and the camera-roll source typed as ICameraRollProvider, the same three that the
   * folder jobs receive.
   */
  private FetchPhotosFromLocalGalleryJob injectFetchPhotosFromLocalGalleryJob(
      FetchPhotosFromLocalGalleryJob instance) {
    FetchPhotosFromLocalGalleryJob_MembersInjector.injectMContext(
        instance, providesContextProvider.get());
    FetchPhotosFromLocalGalleryJob_MembersInjector.injectMEventBus(
        instance, providesEventBusProvider.get());
    FetchPhotosFromLocalGalleryJob_MembersInjector.injectMCameraRollProvider(
        instance, cameraRollProvider.get());
    return instance;
  }

  /**
   * Same three members as FetchPhotosFromLocalGalleryJob and FetchRootFoldersFromLocalGalleryJob.
   */
  private FetchFoldersFromLocalGalleryJob injectFetchFoldersFromLocalGalleryJob(
      FetchFoldersFromLocalGalleryJob instance) {
    FetchFoldersFromLocalGalleryJob_MembersInjector.injectMContext(
        instance, providesContextProvider.get());
    FetchFoldersFromLocalGalleryJob_MembersInjector.injectMEventBus(
        instance, providesEventBusProvider.get());
    FetchFoldersFromLocalGalleryJob_MembersInjector.injectMCameraRollProvider(
        instance, cameraRollProvider.get());
    return instance;
  }

  /**
   * Bus, DB job manager and preferences: the same trio as the Dropbox, Facebook and Instagram
   * photo sources.
   */
  private GooglePhotoSource injectGooglePhotoSource(GooglePhotoSource instance) {
    GooglePhotoSource_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    GooglePhotoSource_MembersInjector.injectMDBJobManager(instance, jobDBManagerProvider.get());
    GooglePhotoSource_MembersInjector.injectMPreferencesService(
        instance, preferencesServiceProvider.get());
    return instance;
  }

  /**
   * Base job members first. The job's own injector then sets preferences, network util, context
   * and the cached DropboxProvider.
   */
  private FetchDropboxFoldersJob injectFetchDropboxFoldersJob(FetchDropboxFoldersJob instance) {
    BaseNetworkJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseNetworkJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    BaseNetworkJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    FetchDropboxFoldersJob_MembersInjector.injectMPreferencesService(
        instance, preferencesServiceProvider.get());
    FetchDropboxFoldersJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    FetchDropboxFoldersJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    FetchDropboxFoldersJob_MembersInjector.injectMDropboxProvider(
        instance, dropboxProvider.get());
    return instance;
  }

  /**
   * Same trio as GooglePhotoSource: bus, DB job manager and preferences.
   */
  private DropboxPhotoSource injectDropboxPhotoSource(DropboxPhotoSource instance) {
    DropboxPhotoSource_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    DropboxPhotoSource_MembersInjector.injectMDBJobManager(instance, jobDBManagerProvider.get());
    DropboxPhotoSource_MembersInjector.injectMPreferencesService(
        instance, preferencesServiceProvider.get());
    return instance;
  }

  /**
   * No BaseNetworkJob injector runs. Context, bus, network util, preferences and the
   * DropboxProvider are all set through the job's own injector.
   */
  private GetDropboxPhotosJob injectGetDropboxPhotosJob(GetDropboxPhotosJob instance) {
    GetDropboxPhotosJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    GetDropboxPhotosJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    GetDropboxPhotosJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    GetDropboxPhotosJob_MembersInjector.injectMPreferencesService(
        instance, preferencesServiceProvider.get());
    GetDropboxPhotosJob_MembersInjector.injectMDropboxProvider(
        instance, dropboxProvider.get());
    return instance;
  }

  /**
   * Base job members, then its own context, bus, network util and preferences. It receives no
   * DropboxProvider.
   */
  private GetDropboxMediaLinkJob injectGetDropboxMediaLinkJob(GetDropboxMediaLinkJob instance) {
    BaseNetworkJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseNetworkJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    BaseNetworkJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    GetDropboxMediaLinkJob_MembersInjector.injectMContext(
        instance, providesContextProvider.get());
    GetDropboxMediaLinkJob_MembersInjector.injectMEventBus(
        instance, providesEventBusProvider.get());
    GetDropboxMediaLinkJob_MembersInjector.injectMNetworkUtil(
        instance, networkUtilProvider.get());
    GetDropboxMediaLinkJob_MembersInjector.injectMPreferencesService(
        instance, preferencesServiceProvider.get());
    return instance;
  }

  /**
   * Both job queues. SearchFragment uses the cached SearchService from searchServiceProvider.
   */
  private SearchService injectSearchService(SearchService instance) {
    SearchService_MembersInjector.injectMJobManager(instance, jobManagerProvider.get());
    SearchService_MembersInjector.injectMDBJobManager(instance, jobDBManagerProvider.get());
    return instance;
  }

  /**
   * Base job members, then the job's own bus. This is the user-package job, not the photosources
   * one below.
   */
  private GetGoogleAccessTokenJob injectGetGoogleAccessTokenJob(
      GetGoogleAccessTokenJob instance) {
    BaseNetworkJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseNetworkJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    BaseNetworkJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    GetGoogleAccessTokenJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }



  /**
   * The only place syncCoordinatorProvider is read, so every injected transaction shares one
   * LongSyncCoordinator.
   */
  private DBExclusiveTransaction injectDBExclusiveTransaction(DBExclusiveTransaction instance) {
    DBExclusiveTransaction_MembersInjector.injectMLongSyncCoordinator(instance, syncCoordinatorProvider.get());
    return instance;
  }

  /**
   * The photosources GetGoogleAccessTokenJob is spelled out by its full name because the
   * user-package class is the one imported. After the base members it gets bus, preferences,
   * network util and the cached GoogleOAuthHandler.
   */
  private co.ixletro.services.jobs.photosources.GetGoogleAccessTokenJob injectGetGoogleAccessTokenJob2(
      co.ixletro.services.jobs.photosources.GetGoogleAccessTokenJob instance) {
    BaseNetworkJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseNetworkJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    BaseNetworkJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    co.ixletro.services.jobs.photosources.GetGoogleAccessTokenJob_MembersInjector.injectMEventBus(instance,
        providesEventBusProvider.get());
    co.ixletro.services.jobs.photosources.GetGoogleAccessTokenJob_MembersInjector.injectMPreferencesService(instance,
        preferencesServiceProvider.get());
    co.ixletro.services.jobs.photosources.GetGoogleAccessTokenJob_MembersInjector.injectMNetworkUtil(instance,
        networkUtilProvider.get());
    co.ixletro.services.jobs.photosources.GetGoogleAccessTokenJob_MembersInjector.injectMGoogleOAuthHandler(instance,
        googleOAuthHandlerProvider.get());
    return instance;
  }

  /**
   * Sets preferences only. The handler shared by the API classes and fragments is the cached one
   * from googleOAuthHandlerProvider.
   */
  private GoogleOAuthHandler injectGoogleOAuthHandler(GoogleOAuthHandler instance) {
    GoogleOAuthHandler_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    return instance;
  }

  /**
   * GoogleOAuthHandler's injector runs first, then the native handler's own injector. This object
   * is the only consumer of the Google token API.
   */
  private GoogleNativeOAuthHandler injectGoogleNativeOAuthHandler(
      GoogleNativeOAuthHandler instance) {
    GoogleOAuthHandler_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    // Receives the same cached preferences object that the line above already set through the
    // parent injector.
    GoogleNativeOAuthHandler_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    GoogleNativeOAuthHandler_MembersInjector.injectMContext(instance, providesContextProvider.get());
    GoogleNativeOAuthHandler_MembersInjector.injectMGoogleTokenApi(instance, googleTokenApiProvider.get());
    return instance;
  }

  /**
   * Takes the cached DropboxProvider, so thumbnail loading uses the same provider object as the
   * Dropbox jobs.
   */
  private DropboxThumbnailLoader injectDropboxThumbnailLoader(DropboxThumbnailLoader instance) {
    DropboxThumbnailLoader_MembersInjector.injectMDropboxProvider(instance, dropboxProvider.get());
    return instance;
  }

  /**
   * Only the Context is set; see the matching override above.
   */
  private NetworkService injectNetworkService(NetworkService instance) {
    NetworkService_MembersInjector.injectMContext(instance, providesContextProvider.get());
    return instance;
  }

  /**
   * Network service and upload helper, the same instances the upload workers hold.
   */
  private UploadStateModelFactory injectUploadStateModelFactory(UploadStateModelFactory instance) {
    UploadStateModelFactory_MembersInjector.injectMNetworkService(instance, networkServiceProvider.get());
    UploadStateModelFactory_MembersInjector.injectMMediaUploaderHelper(instance, mediaUploaderHelperProvider.get());
    return instance;
  }

  /**
   * Network service and preferences, the same instances the upload workers hold.
   */
  private MediaUploadMeteredPolicy injectMediaUploadMeteredPolicy(
      MediaUploadMeteredPolicy instance) {
    MediaUploadMeteredPolicy_MembersInjector.injectMNetworkService(instance, networkServiceProvider.get());
    MediaUploadMeteredPolicy_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    return instance;
  }

  /**
   * Same three members as the other local gallery jobs.
   */
  private FetchRootFoldersFromLocalGalleryJob injectFetchRootFoldersFromLocalGalleryJob(
      FetchRootFoldersFromLocalGalleryJob instance) {
    FetchRootFoldersFromLocalGalleryJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    FetchRootFoldersFromLocalGalleryJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    FetchRootFoldersFromLocalGalleryJob_MembersInjector.injectMCameraRollProvider(instance, cameraRollProvider.get());
    return instance;
  }

  /**
   * Eleven members, including all five media sources: Dropbox, Facebook, Instagram, Google photos
   * and camera roll. MediaProvidersController gets four of these but no camera-roll source.
   */
  private AlbumCreationService injectAlbumCreationService(AlbumCreationService instance) {
    AlbumCreationService_MembersInjector.injectMMediaUploaderHelper(instance, mediaUploaderHelperProvider.get());
    AlbumCreationService_MembersInjector.injectMDropboxProvider(instance, dropboxProvider.get());
    AlbumCreationService_MembersInjector.injectMFacebookProvider(instance, facebookProvider.get());
    AlbumCreationService_MembersInjector.injectMInstagramProvider(instance, instagramProvider.get());
    AlbumCreationService_MembersInjector.injectMGooglePhotosProvider(instance, googlePhotosProvider.get());
    AlbumCreationService_MembersInjector.injectMCameraRollProvider(instance, cameraRollProvider.get());
    AlbumCreationService_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    AlbumCreationService_MembersInjector.injectMContext(instance, providesContextProvider.get());
    AlbumCreationService_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    AlbumCreationService_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    AlbumCreationService_MembersInjector.injectMUploadManager(instance, uploadManagerProvider.get());
    return instance;
  }

  /**
   * Only the Context; see the override note on CameraRollProvider.
   */
  private CameraRollProvider injectCameraRollProvider(CameraRollProvider instance) {
    CameraRollProvider_MembersInjector.injectMContext(instance, providesContextProvider.get());
    return instance;
  }

  /**
   * Job manager, bus, network service and preferences; no repository is given.
   */
  private AlbumImporterController injectAlbumImporterController(AlbumImporterController instance) {
    AlbumImporterController_MembersInjector.injectMJobManager(instance, jobManagerProvider.get());
    AlbumImporterController_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    AlbumImporterController_MembersInjector.injectMNetworkService(instance, networkServiceProvider.get());
    AlbumImporterController_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    return instance;
  }

  /**
   * No BaseNetworkJob injector runs; the job gets context, bus and repository through its own
   * injector.
   */
  private ThirdPartyAlbumImportJob injectThirdPartyAlbumImportJob(ThirdPartyAlbumImportJob instance) {
    ThirdPartyAlbumImportJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    ThirdPartyAlbumImportJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    ThirdPartyAlbumImportJob_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Only the interceptors provider, shared with the Google and Instagram API classes.
   */
  private VideoPlayer injectVideoPlayer(VideoPlayer instance) {
    VideoPlayer_MembersInjector.injectMInterceptorsProvider(instance, networkInterceptorsProvider.get());
    return instance;
  }

  /**
   * Interceptors plus the cached GoogleOAuthHandler. Photo API calls made through this object
   * therefore use the same handler as the auth fragments.
   */
  private GooglePhotosApi injectGooglePhotosApi(GooglePhotosApi instance) {
    GooglePhotosApi_MembersInjector.injectMInterceptorsProvider(instance, networkInterceptorsProvider.get());
    GooglePhotosApi_MembersInjector.injectMGoogleOAuthHandler(instance, googleOAuthHandlerProvider.get());
    return instance;
  }

  /**
   * Handler, API and context. The handler and API are the cached module instances, not objects
   * passed to the inject overrides for those types.
   */
  private GooglePhotosProvider injectGooglePhotosProvider(GooglePhotosProvider instance) {
    GooglePhotosProvider_MembersInjector.injectMGoogleOAuthHandler(instance, googleOAuthHandlerProvider.get());
    GooglePhotosProvider_MembersInjector.injectMGooglePhotosApi(instance, googlePhotosApiProvider.get());
    GooglePhotosProvider_MembersInjector.injectMContext(instance, providesContextProvider.get());
    return instance;
  }

  /**
   * Base job members, then preferences, network util and the Google photos provider, the same set
   * as GetGoogleAlbumsJob.
   */
  private GetGoogleAdHocAlbumsDetailsJob injectGetGoogleAdHocAlbumsDetailsJob(
      GetGoogleAdHocAlbumsDetailsJob instance) {
    BaseNetworkJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseNetworkJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    BaseNetworkJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    GetGoogleAdHocAlbumsDetailsJob_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    GetGoogleAdHocAlbumsDetailsJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    GetGoogleAdHocAlbumsDetailsJob_MembersInjector.injectMGooglePhotosProvider(instance, googlePhotosProvider.get());
    return instance;
  }

  /**
   * Same five members as MeteredUploadControllerWorker and BackgroundMonitor.
   */
  private UnmeteredUploadControllerWorker injectUnmeteredUploadControllerWorker(
      UnmeteredUploadControllerWorker instance) {
    UnmeteredUploadControllerWorker_MembersInjector.injectMContext(instance, providesContextProvider.get());
    UnmeteredUploadControllerWorker_MembersInjector.injectMediaUploaderHelper(instance, mediaUploaderHelperProvider.get());
    UnmeteredUploadControllerWorker_MembersInjector.injectMUploadManager(instance, uploadManagerProvider.get());
    UnmeteredUploadControllerWorker_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    UnmeteredUploadControllerWorker_MembersInjector.injectMNetworkService(instance, networkServiceProvider.get());
    return instance;
  }

  /**
   * Identical to the unmetered worker's set, so both workers share upload manager, helper,
   * preferences and network service.
   */
  private MeteredUploadControllerWorker injectMeteredUploadControllerWorker(
      MeteredUploadControllerWorker instance) {
    MeteredUploadControllerWorker_MembersInjector.injectMContext(instance, providesContextProvider.get());
    MeteredUploadControllerWorker_MembersInjector.injectMediaUploaderHelper(instance, mediaUploaderHelperProvider.get());
    MeteredUploadControllerWorker_MembersInjector.injectMUploadManager(instance, uploadManagerProvider.get());
    MeteredUploadControllerWorker_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    MeteredUploadControllerWorker_MembersInjector.injectMNetworkService(instance, networkServiceProvider.get());
    return instance;
  }

  /**
   * Only the interceptors provider; the cached token API goes to GoogleNativeOAuthHandler.
   */
  private GoogleTokenApi injectGoogleTokenApi(GoogleTokenApi instance) {
    GoogleTokenApi_MembersInjector.injectMInterceptorsProvider(instance, networkInterceptorsProvider.get());
    return instance;
  }

  /**
   * Context, bus, DB job manager and the cached ISuggestionsStore; this is the only consumer of
   * suggestionsStoreProvider.
   */
  private SuggestionsPhotoSource injectSuggestionsPhotoSource(SuggestionsPhotoSource instance) {
    SuggestionsPhotoSource_MembersInjector.injectMContext(instance, providesContextProvider.get());
    SuggestionsPhotoSource_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    SuggestionsPhotoSource_MembersInjector.injectMDBJobManager(instance, jobDBManagerProvider.get());
    SuggestionsPhotoSource_MembersInjector.injectMSuggestionsStore(instance, suggestionsStoreProvider.get());
    return instance;
  }

  /**
   * Both repositories and the bus; the injector methods for the repositories carry no M prefix.
   */
  private FirestoreMediaUploadTask injectFirestoreMediaUploadTask(FirestoreMediaUploadTask instance) {
    FirestoreMediaUploadTask_MembersInjector.injectUploadRepository(instance, uploadRepositoryProvider.get());
    FirestoreMediaUploadTask_MembersInjector.injectRepository(instance, repositoryProvider.get());
    FirestoreMediaUploadTask_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Base job members first, then network util, context, upload manager, upload helper and
   * repository through the job's own injector.
   */
  private FirestoreAllocateUploadSessionsJob injectFirestoreAllocateUploadSessionsJob(
      FirestoreAllocateUploadSessionsJob instance) {
    BaseNetworkJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseNetworkJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    BaseNetworkJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    FirestoreAllocateUploadSessionsJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    FirestoreAllocateUploadSessionsJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    FirestoreAllocateUploadSessionsJob_MembersInjector.injectMUploadManager(instance, uploadManagerProvider.get());
    FirestoreAllocateUploadSessionsJob_MembersInjector.injectMMediaUploaderHelper(instance, mediaUploaderHelperProvider.get());
    FirestoreAllocateUploadSessionsJob_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Context, bus, media download manager and repository.
   */
  private MediaProcessor injectMediaProcessor(MediaProcessor instance) {
    MediaProcessor_MembersInjector.injectContext(instance, providesContextProvider.get());
    MediaProcessor_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    MediaProcessor_MembersInjector.injectMediaDownloadManager(instance, mediaDownloadManagerProvider.get());
    MediaProcessor_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Job manager, bus, network util and context; no repository is given.
   */
  private AccountContentWalker injectAccountContentWalker(AccountContentWalker instance) {
    AccountContentWalker_MembersInjector.injectMJobManager(instance, jobManagerProvider.get());
    AccountContentWalker_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    AccountContentWalker_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    AccountContentWalker_MembersInjector.injectMContext(instance, providesContextProvider.get());
    return instance;
  }

  /**
   * Same as MediaProcessor without the Context: bus, media download manager and repository.
   */
  private GroupProcessor injectGroupProcessor(GroupProcessor instance) {
    GroupProcessor_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    GroupProcessor_MembersInjector.injectMediaDownloadManager(instance, mediaDownloadManagerProvider.get());
    GroupProcessor_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Context, bus, network util and repository through the job's own injector, with no
   * BaseNetworkJob call.
   */
  private FastGetAlbumMediaJob injectFastGetAlbumMediaJob(FastGetAlbumMediaJob instance) {
    FastGetAlbumMediaJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    FastGetAlbumMediaJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    FastGetAlbumMediaJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    FastGetAlbumMediaJob_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Context, bus and network util; no repository, unlike FastGetAlbumMediaJob.
   */
  private GetAlbumsJob injectGetAlbumsJob(GetAlbumsJob instance) {
    GetAlbumsJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    GetAlbumsJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    GetAlbumsJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    return instance;
  }

  /**
   * Only the Context.
   */
  private JoyGroupAvatarLoader injectJoyGroupAvatarLoader(JoyGroupAvatarLoader instance) {
    JoyGroupAvatarLoader_MembersInjector.injectMContext(instance, providesContextProvider.get());
    return instance;
  }

  /**
   * Bus, DB job manager and preferences, like the other remote photo sources.
   */
  private FacebookPhotoSource injectFacebookPhotoSource(FacebookPhotoSource instance) {
    FacebookPhotoSource_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    FacebookPhotoSource_MembersInjector.injectMDBJobManager(instance, jobDBManagerProvider.get());
    FacebookPhotoSource_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    return instance;
  }



  /**
   * Base job members, then network util and the cached FacebookProvider through the job's own
   * injector; no preferences are given.
   */
  private GetFacebookAlbumsJob injectGetFacebookAlbumsJob(GetFacebookAlbumsJob instance) {
    BaseNetworkJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseNetworkJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    BaseNetworkJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    GetFacebookAlbumsJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    GetFacebookAlbumsJob_MembersInjector.injectMFacebookProvider(instance, facebookProvider.get());
    return instance;
  }

  /**
   * No base job injector and no Context: only bus, network util and the FacebookProvider.
   */
  private GetFacebookPhotosJob injectGetFacebookPhotosJob(GetFacebookPhotosJob instance) {
    GetFacebookPhotosJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    GetFacebookPhotosJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    GetFacebookPhotosJob_MembersInjector.injectMFacebookProvider(instance, facebookProvider.get());
    return instance;
  }

  /**
   * Context, bus, network util, preferences and FacebookProvider through the job's own injector.
   */
  private GetFacebookVideosJob injectGetFacebookVideosJob(GetFacebookVideosJob instance) {
    GetFacebookVideosJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    GetFacebookVideosJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    GetFacebookVideosJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    GetFacebookVideosJob_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    GetFacebookVideosJob_MembersInjector.injectMFacebookProvider(instance, facebookProvider.get());
    return instance;
  }

  /**
   * Only the interceptors provider.
   */
  private InstagramTokenApi injectInstagramTokenApi(InstagramTokenApi instance) {
    InstagramTokenApi_MembersInjector.injectMInterceptorsProvider(instance, networkInterceptorsProvider.get());
    return instance;
  }

  /**
   * Context and the cached InstagramOAuthHandler, the same handler InstagramMediaApi and
   * InstagramAuthFragment use.
   */
  private InstagramProvider injectInstagramProvider(InstagramProvider instance) {
    InstagramProvider_MembersInjector.injectMContext(instance, providesContextProvider.get());
    InstagramProvider_MembersInjector.injectMInstagramOAuthHandler(instance, instagramOAuthHandlerProvider.get());
    return instance;
  }

  /**
   * Context and preferences. The injector's context method has no M prefix, unlike the preferences
   * one.
   */
  private InstagramOAuthHandler injectInstagramOAuthHandler(InstagramOAuthHandler instance) {
    InstagramOAuthHandler_MembersInjector.injectContext(instance, providesContextProvider.get());
    InstagramOAuthHandler_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    return instance;
  }

  /**
   * Only the interceptors provider.
   */
  private InstagramApi injectInstagramApi(InstagramApi instance) {
    InstagramApi_MembersInjector.injectMInterceptorsProvider(instance, networkInterceptorsProvider.get());
    return instance;
  }

  /**
   * Only the interceptors provider, like the other token API classes.
   */
  private InstagramLongLivedTokenApi injectInstagramLongLivedTokenApi(
      InstagramLongLivedTokenApi instance) {
    InstagramLongLivedTokenApi_MembersInjector.injectMInterceptorsProvider(instance, networkInterceptorsProvider.get());
    return instance;
  }

  /**
   * Interceptors plus the cached InstagramOAuthHandler.
   */
  private InstagramMediaApi injectInstagramMediaApi(InstagramMediaApi instance) {
    InstagramMediaApi_MembersInjector.injectMInterceptorsProvider(instance, networkInterceptorsProvider.get());
    InstagramMediaApi_MembersInjector.injectMInstagramOAuthHandler(instance, instagramOAuthHandlerProvider.get());
    return instance;
  }

  /**
   * Bus, DB job manager and preferences, like the other remote photo sources.
   */
  private InstagramPhotoSource injectInstagramPhotoSource(InstagramPhotoSource instance) {
    InstagramPhotoSource_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    InstagramPhotoSource_MembersInjector.injectMDBJobManager(instance, jobDBManagerProvider.get());
    InstagramPhotoSource_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    return instance;
  }

  /**
   * Context, bus, network util, preferences and the cached InstagramProvider.
   */
  private GetInstagramMediaJob injectGetInstagramMediaJob(GetInstagramMediaJob instance) {
    GetInstagramMediaJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    GetInstagramMediaJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    GetInstagramMediaJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    GetInstagramMediaJob_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    GetInstagramMediaJob_MembersInjector.injectMInstagramProvider(instance, instagramProvider.get());
    return instance;
  }

  /**
   * Only the Context, like CameraRollProvider.
   */
  private CameraRollProviderAndroidQ injectCameraRollProviderAndroidQ(
      CameraRollProviderAndroidQ instance) {
    CameraRollProviderAndroidQ_MembersInjector.injectMContext(instance, providesContextProvider.get());
    return instance;
  }

  /**
   * Context, bus, network util and repository, the same four as the other two sync jobs.
   */
  private SyncAllGroupsJob injectSyncAllGroupsJob(SyncAllGroupsJob instance) {
    SyncAllGroupsJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    SyncAllGroupsJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    SyncAllGroupsJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    SyncAllGroupsJob_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Same four members as SyncAllGroupsJob.
   */
  private SyncMediaInGroupJob injectSyncMediaInGroupJob(SyncMediaInGroupJob instance) {
    SyncMediaInGroupJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    SyncMediaInGroupJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    SyncMediaInGroupJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    SyncMediaInGroupJob_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Same four members as the other two sync jobs.
   */
  private SyncAlbumsInGroupJob injectSyncAlbumsInGroupJob(SyncAlbumsInGroupJob instance) {
    SyncAlbumsInGroupJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    SyncAlbumsInGroupJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    SyncAlbumsInGroupJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    SyncAlbumsInGroupJob_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Bus, preferences, group badge service, notifications service and repository. Push handling
   * therefore updates the same badge and notification objects NavigationViewModel and the screens
   * read.
   */
  private JoyFcmListenerService injectJoyFcmListenerService(JoyFcmListenerService instance) {
    JoyFcmListenerService_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    JoyFcmListenerService_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    JoyFcmListenerService_MembersInjector.injectMGroupBadgeService(instance, groupBadgeServiceProvider.get());
    JoyFcmListenerService_MembersInjector.injectMNotificationService(instance, notificationsServiceProvider.get());
    JoyFcmListenerService_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Base fragment members first, then six of its own, including the cached GoogleOAuthHandler and
   * FeatureFlagsStore.
   */
  private RegistrationFragment injectRegistrationFragment(RegistrationFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    RegistrationFragment_MembersInjector.injectMRegistrationService(instance, registrationServiceProvider.get());
    RegistrationFragment_MembersInjector.injectMBus(instance, providesEventBusProvider.get());
    RegistrationFragment_MembersInjector.injectMAlbumsService(instance, albumsServiceProvider.get());
    RegistrationFragment_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    RegistrationFragment_MembersInjector.injectMGoogleAuthHandler(instance, googleOAuthHandlerProvider.get());
    RegistrationFragment_MembersInjector.injectMFeatureFlagsStore(instance, featureFlagsStoreProvider.get());
    return instance;
  }

  /**
   * Base members, then the registration service and bus.
   */
  private ResetPasswordFragment injectResetPasswordFragment(ResetPasswordFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    ResetPasswordFragment_MembersInjector.injectMRegistrationService(instance, registrationServiceProvider.get());
    ResetPasswordFragment_MembersInjector.injectMBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Base members plus nine of its own, more than any other fragment here. It holds the JobManager
   * directly and both preferences services.
   */
  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    ProfileFragment_MembersInjector.injectMNotificationsService(instance, notificationsServiceProvider.get());
    ProfileFragment_MembersInjector.injectMBus(instance, providesEventBusProvider.get());
    ProfileFragment_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    ProfileFragment_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    ProfileFragment_MembersInjector.injectMJobManager(instance, jobManagerProvider.get());
    ProfileFragment_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    ProfileFragment_MembersInjector.injectMTooltipService(instance, tooltipServiceProvider.get());
    ProfileFragment_MembersInjector.injectMDevicePreferencesService(instance, devicePreferencesServiceProvider.get());
    ProfileFragment_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Base members, then bus, preferences, upload tracker, network service and the suggestions
   * scheduler.
   */
  private AlbumListFragment injectAlbumListFragment(AlbumListFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    AlbumListFragment_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    AlbumListFragment_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    AlbumListFragment_MembersInjector.injectMUploadTracker(instance, mediaUploadTrackerProvider.get());
    AlbumListFragment_MembersInjector.injectMNetworkService(instance, networkServiceProvider.get());
    // The scheduler is the cached ISuggestionsProcessingScheduler, the same object
    // SimplifiedSuggestionsService receives as its processing scheduler.
    AlbumListFragment_MembersInjector.injectMDailySuggestionsWmService(instance, dailySuggestionsServiceProvider.get());
    return instance;
  }

  /**
   * Only the bus.
   */
  private AlbumViewModel injectAlbumViewModel(AlbumViewModel instance) {
    AlbumViewModel_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * The eight BaseActivity members first, then four SplashActivity members. Preferences is set by
   * both injectors with the same cached object.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseActivity_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    BaseActivity_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    BaseActivity_MembersInjector.injectMTooltipService(instance, tooltipServiceProvider.get());
    BaseActivity_MembersInjector.injectMMediaUploaderHelper(instance, mediaUploaderHelperProvider.get());
    BaseActivity_MembersInjector.injectMApplicationModel(instance, applicationModelProvider.get());
    SplashActivity_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    SplashActivity_MembersInjector.injectMAlbumsService(instance, albumsServiceProvider.get());
    SplashActivity_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    SplashActivity_MembersInjector.injectMFeatureFlagsStore(instance, featureFlagsStoreProvider.get());
    return instance;
  }

  /**
   * The eight BaseActivity members, then five of MainActivity's own. Preferences, ApplicationModel
   * and tooltip service are set twice with the same cached objects.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseActivity_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    BaseActivity_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    BaseActivity_MembersInjector.injectMTooltipService(instance, tooltipServiceProvider.get());
    BaseActivity_MembersInjector.injectMMediaUploaderHelper(instance, mediaUploaderHelperProvider.get());
    BaseActivity_MembersInjector.injectMApplicationModel(instance, applicationModelProvider.get());
    MainActivity_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    // Passes this component itself rather than a provider value, so the activity can later inject
    // other objects into the same graph and get the same cached instances.
    MainActivity_MembersInjector.injectMApplicationComponent(instance, this);
    MainActivity_MembersInjector.injectMApplicationModel(instance, applicationModelProvider.get());
    MainActivity_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    MainActivity_MembersInjector.injectMTooltipService(instance, tooltipServiceProvider.get());
    return instance;
  }

  /**
   * The eight BaseActivity members, then seven of its own. The CreateAlbumContext it gets is the
   * one later shared with the picker and detail screens.
   */
  private CreateAlbumActivity injectCreateAlbumActivity(CreateAlbumActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseActivity_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    BaseActivity_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    BaseActivity_MembersInjector.injectMTooltipService(instance, tooltipServiceProvider.get());
    BaseActivity_MembersInjector.injectMMediaUploaderHelper(instance, mediaUploaderHelperProvider.get());
    BaseActivity_MembersInjector.injectMApplicationModel(instance, applicationModelProvider.get());
    CreateAlbumActivity_MembersInjector.injectMMediaProvidersController(instance, mediaProvidersControllerProvider.get());
    CreateAlbumActivity_MembersInjector.injectMAlbumsService(instance, albumsServiceProvider.get());
    CreateAlbumActivity_MembersInjector.injectMDBJobManager(instance, jobDBManagerProvider.get());
    CreateAlbumActivity_MembersInjector.injectMDevicePreferencesService(instance, devicePreferencesServiceProvider.get());
    CreateAlbumActivity_MembersInjector.injectMFirstMileService(instance, firstMileServiceProvider.get());
    CreateAlbumActivity_MembersInjector.injectMCreateAlbumContext(instance, createAlbumContextProvider.get());
    CreateAlbumActivity_MembersInjector.injectMApplicationModel(instance, applicationModelProvider.get());
    return instance;
  }

  /*
   Generated DI component of the application. The private helpers below inject
   dependencies into fragments, adapters, activities and jobs, each pulling its
   values from the component's provider fields.
   */


  private PhotoPickerFragment injectPhotoPickerFragment(PhotoPickerFragment instance) {
    // Base members, then seven of its own; this is the only consumer of the JoyApplication
    // provider. It shares CreateAlbumContext and FirstMileService with CreateAlbumActivity.
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    PhotoPickerFragment_MembersInjector.injectMApplication(instance, providesApplicationProvider.get());
    PhotoPickerFragment_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    PhotoPickerFragment_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    PhotoPickerFragment_MembersInjector.injectMDevicePreferencesService(instance, devicePreferencesServiceProvider.get());
    PhotoPickerFragment_MembersInjector.injectMTooltipService(instance, tooltipServiceProvider.get());
    PhotoPickerFragment_MembersInjector.injectMFirstMileService(instance, firstMileServiceProvider.get());
    PhotoPickerFragment_MembersInjector.injectMCreateAlbumContext(instance, createAlbumContextProvider.get());
    return instance;
  }

  /**
   * Glide and bus.
   */
  private PhotoPickerAdapter injectPhotoPickerAdapter(PhotoPickerAdapter instance) {
    PhotoPickerAdapter_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    PhotoPickerAdapter_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * User service and bus.
   */
  private MediaViewModel injectMediaViewModel(MediaViewModel instance) {
    MediaViewModel_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    MediaViewModel_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Albums service, context and Glide.
   */
  private UserAutoCompleteAdapter injectUserAutoCompleteAdapter(UserAutoCompleteAdapter instance) {
    UserAutoCompleteAdapter_MembersInjector.injectMAlbumsService(instance, albumsServiceProvider.get());
    UserAutoCompleteAdapter_MembersInjector.injectMContext(instance, providesContextProvider.get());
    UserAutoCompleteAdapter_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    return instance;
  }

  /**
   * Only the Context.
   */
  private PhotoViewPagerAdapter injectPhotoViewPagerAdapter(PhotoViewPagerAdapter instance) {
    PhotoViewPagerAdapter_MembersInjector.injectMContext(instance, providesContextProvider.get());
    return instance;
  }

  /**
   * Glide, metrics service and bus.
   */
  private MediaGridAdapter injectMediaGridAdapter(MediaGridAdapter instance) {
    MediaGridAdapter_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    MediaGridAdapter_MembersInjector.injectMPhotoMetricsService(instance, metricsServiceProvider.get());
    MediaGridAdapter_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Base members, then bus, Glide, user service, preferences, notifications service and
   * repository.
   */
  private AccountFragment injectAccountFragment(AccountFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    AccountFragment_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    AccountFragment_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    AccountFragment_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    AccountFragment_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    AccountFragment_MembersInjector.injectMNotificationsService(instance, notificationsServiceProvider.get());
    AccountFragment_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Base members, then bus, Glide and user service.
   */
  private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    NotificationsFragment_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    NotificationsFragment_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    NotificationsFragment_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    return instance;
  }

  /**
   * Context and Glide.
   */
  private VoiceNotesAdapter injectVoiceNotesAdapter(VoiceNotesAdapter instance) {
    VoiceNotesAdapter_MembersInjector.injectMContext(instance, providesContextProvider.get());
    VoiceNotesAdapter_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    return instance;
  }

  /**
   * Metrics service and Glide.
   */
  private FeedPhotoListAdapter injectFeedPhotoListAdapter(FeedPhotoListAdapter instance) {
    FeedPhotoListAdapter_MembersInjector.injectMPhotoMetricsService(instance, metricsServiceProvider.get());
    FeedPhotoListAdapter_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    return instance;
  }

  /**
   * Base members, then bus and user service, the same pattern as HelpFragment.
   */
  private AboutFragment injectAboutFragment(AboutFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    AboutFragment_MembersInjector.injectMBus(instance, providesEventBusProvider.get());
    AboutFragment_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    return instance;
  }

  /**
   * Same pattern as AboutFragment: base members, bus and user service.
   */
  private HelpFragment injectHelpFragment(HelpFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    HelpFragment_MembersInjector.injectMBus(instance, providesEventBusProvider.get());
    HelpFragment_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    return instance;
  }

  /**
   * Context, Glide and metrics service.
   */
  private SearchResultsAdapter injectSearchResultsAdapter(SearchResultsAdapter instance) {
    SearchResultsAdapter_MembersInjector.injectMContext(instance, providesContextProvider.get());
    SearchResultsAdapter_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    SearchResultsAdapter_MembersInjector.injectMPhotoMetricsService(instance, metricsServiceProvider.get());
    return instance;
  }

  /**
   * Glide and metrics service.
   */
  private FacesListAdapter injectFacesListAdapter(FacesListAdapter instance) {
    FacesListAdapter_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    FacesListAdapter_MembersInjector.injectMPhotoMetricsService(instance, metricsServiceProvider.get());
    return instance;
  }

  /**
   * The eight BaseActivity members, then the cached Glide.
   */
  private PhotoViewerActivity injectPhotoViewerActivity(PhotoViewerActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseActivity_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    BaseActivity_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    BaseActivity_MembersInjector.injectMTooltipService(instance, tooltipServiceProvider.get());
    BaseActivity_MembersInjector.injectMMediaUploaderHelper(instance, mediaUploaderHelperProvider.get());
    BaseActivity_MembersInjector.injectMApplicationModel(instance, applicationModelProvider.get());
    PhotoViewerActivity_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    return instance;
  }

  /**
   * Glide and metrics service, like FacesListAdapter.
   */
  private PhotoViewerAdapter injectPhotoViewerAdapter(PhotoViewerAdapter instance) {
    PhotoViewerAdapter_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    PhotoViewerAdapter_MembersInjector.injectMPhotoMetricsService(instance, metricsServiceProvider.get());
    return instance;
  }

  /**
   * Base members, bus and user service.
   */
  private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    ChangePasswordFragment_MembersInjector.injectMBus(instance, providesEventBusProvider.get());
    ChangePasswordFragment_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    return instance;
  }

  /**
   * Context, bus and Glide. The Glide here is the same cached instance the adapters load images
   * with, so clearing through it affects what they see.
   */
  private ClearImagesCacheJob injectClearImagesCacheJob(ClearImagesCacheJob instance) {
    ClearImagesCacheJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    ClearImagesCacheJob_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    ClearImagesCacheJob_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    return instance;
  }

  /**
   * Base members, bus and the cached SearchService.
   */
  private SearchFragment injectSearchFragment(SearchFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    SearchFragment_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    SearchFragment_MembersInjector.injectMSearchService(instance, searchServiceProvider.get());
    return instance;
  }

  /**
   * Base members, the cached StaticPageService and bus.
   */
  private FAQFragment injectFAQFragment(FAQFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    FAQFragment_MembersInjector.injectMStaticPageService(instance, staticPageServiceProvider.get());
    FAQFragment_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Base members, bus, user service, preferences and notifications service.
   */
  private WaitingListFragment injectWaitingListFragment(WaitingListFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    WaitingListFragment_MembersInjector.injectMBus(instance, providesEventBusProvider.get());
    WaitingListFragment_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    WaitingListFragment_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    WaitingListFragment_MembersInjector.injectMNotificationsService(instance, notificationsServiceProvider.get());
    return instance;
  }

  /**
   * Base members and Glide.
   */
  private EditAvatarFragment injectEditAvatarFragment(EditAvatarFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    EditAvatarFragment_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    return instance;
  }

  /**
   * Base members, bus and user service, the same as AccountEmailFragment.
   */
  private AccountAddEmailFragment injectAccountAddEmailFragment(AccountAddEmailFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    AccountAddEmailFragment_MembersInjector.injectMBus(instance, providesEventBusProvider.get());
    AccountAddEmailFragment_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    return instance;
  }

  /**
   * Same members as AccountAddEmailFragment.
   */
  private AccountEmailFragment injectAccountEmailFragment(AccountEmailFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    AccountEmailFragment_MembersInjector.injectMBus(instance, providesEventBusProvider.get());
    AccountEmailFragment_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    return instance;
  }

  /**
   * No BaseFragment injector is called; this fragment's own injector sets network util and
   * analytics.
   */
  private VoiceNoteConfirmationFragment injectVoiceNoteConfirmationFragment(VoiceNoteConfirmationFragment instance) {
    VoiceNoteConfirmationFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    VoiceNoteConfirmationFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    return instance;
  }

  /**
   * Base members first, then ten of its own. Network util is set twice, by both injectors, with
   * the same cached object.
   */
  private EditAlbumDetailsFragment injectEditAlbumDetailsFragment(EditAlbumDetailsFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    EditAlbumDetailsFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    EditAlbumDetailsFragment_MembersInjector.injectMAlbumsService(instance, albumsServiceProvider.get());
    EditAlbumDetailsFragment_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    EditAlbumDetailsFragment_MembersInjector.injectMCreateAlbumContext(instance, createAlbumContextProvider.get());
    EditAlbumDetailsFragment_MembersInjector.injectMMediaProvidersController(instance, mediaProvidersControllerProvider.get());
    EditAlbumDetailsFragment_MembersInjector.injectMFirstMileService(instance, firstMileServiceProvider.get());
    EditAlbumDetailsFragment_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    EditAlbumDetailsFragment_MembersInjector.injectMApplicationModel(instance, applicationModelProvider.get());
    return instance;
  }

  /**
   * Context and bus.
   */
  private JoyFirebaseAnalyticsProvider injectJoyFirebaseAnalyticsProvider(
      JoyFirebaseAnalyticsProvider instance) {
    JoyFirebaseAnalyticsProvider_MembersInjector.injectMContext(instance, providesContextProvider.get());
    JoyFirebaseAnalyticsProvider_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Only analytics is set, through the fragment's own injector; no network util is given.
   */
  private VoiceNoteDeleteConfirmationFragment injectVoiceNoteDeleteConfirmationFragment(
      VoiceNoteDeleteConfirmationFragment instance) {
    VoiceNoteDeleteConfirmationFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    return instance;
  }

  /**
   * Base members, bus and user service.
   */
  private EditAccountFieldFragment injectEditAccountFieldFragment(
      EditAccountFieldFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    EditAccountFieldFragment_MembersInjector.injectMBus(instance, providesEventBusProvider.get());
    EditAccountFieldFragment_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    return instance;
  }



  /**
   * Context, albums service, bus and the user service, which goes into the injector's
   * MUsersService member.
   */
  private CoverViewModel injectCoverViewModel(CoverViewModel instance) {
    CoverViewModel_MembersInjector.injectMContext(instance, providesContextProvider.get());
    CoverViewModel_MembersInjector.injectMAlbumsService(instance, albumsServiceProvider.get());
    CoverViewModel_MembersInjector.injectMUsersService(instance, userServiceProvider.get());
    CoverViewModel_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Base members and the albums service.
   */
  private EditAlbumFieldFragment injectEditAlbumFieldFragment(EditAlbumFieldFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    EditAlbumFieldFragment_MembersInjector.injectMAlbumsService(instance, albumsServiceProvider.get());
    return instance;
  }

  /**
   * Base members, Glide, albums service and bus.
   */
  private EditAlbumFragment injectEditAlbumFragment(EditAlbumFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    EditAlbumFragment_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    EditAlbumFragment_MembersInjector.injectMAlbumsService(instance, albumsServiceProvider.get());
    EditAlbumFragment_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Base members, albums service and bus.
   */
  private SelectAlbumCoverFragment injectSelectAlbumCoverFragment(
      SelectAlbumCoverFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    SelectAlbumCoverFragment_MembersInjector.injectMAlbumsService(
        instance, albumsServiceProvider.get());
    SelectAlbumCoverFragment_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Only Glide.
   */
  private ImagePreviewDialogFragment injectImagePreviewDialogFragment(
      ImagePreviewDialogFragment instance) {
    ImagePreviewDialogFragment_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    return instance;
  }

  /**
   * Glide, job manager and bus.
   */
  private VideoPreviewDialogFragment injectVideoPreviewDialogFragment(
      VideoPreviewDialogFragment instance) {
    VideoPreviewDialogFragment_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    VideoPreviewDialogFragment_MembersInjector.injectMJobManager(instance, jobManagerProvider.get());
    VideoPreviewDialogFragment_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Base members, bus and user service.
   */
  private VideoPlayerFragment injectVideoPlayerFragment(VideoPlayerFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    VideoPlayerFragment_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    VideoPlayerFragment_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    return instance;
  }

  /**
   * Base members and Glide.
   */
  private PhotoFragment injectPhotoFragment(PhotoFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    PhotoFragment_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    return instance;
  }

  /**
   * Base members, then bus, job manager, preferences, the Google OAuth handler and the Google
   * photos provider.
   */
  private GoogleAuthFragment injectGoogleAuthFragment(GoogleAuthFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    GoogleAuthFragment_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    GoogleAuthFragment_MembersInjector.injectMJobManager(instance, jobManagerProvider.get());
    GoogleAuthFragment_MembersInjector.injectMPreferencesService(
        instance, preferencesServiceProvider.get());
    GoogleAuthFragment_MembersInjector.injectMGoogleOAuthHandler(
        instance, googleOAuthHandlerProvider.get());
    GoogleAuthFragment_MembersInjector.injectMGooglePhotosProvider(
        instance, googlePhotosProvider.get());
    return instance;
  }

  /**
   * Base members, then job manager, preferences, OAuth handler, photos provider and the cached
   * GooglePhotosApi. There is no bus, unlike GoogleAuthFragment.
   */
  private GoogleNativeAuthFragment injectGoogleNativeAuthFragment(
      GoogleNativeAuthFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    GoogleNativeAuthFragment_MembersInjector.injectMJobManager(instance, jobManagerProvider.get());
    GoogleNativeAuthFragment_MembersInjector.injectMPreferencesService(
        instance, preferencesServiceProvider.get());
    GoogleNativeAuthFragment_MembersInjector.injectMGoogleOAuthHandler(
        instance, googleOAuthHandlerProvider.get());
    GoogleNativeAuthFragment_MembersInjector.injectMGooglePhotosProvider(
        instance, googlePhotosProvider.get());
    GoogleNativeAuthFragment_MembersInjector.injectMGooglePhotosApi(
        instance, googlePhotosApiProvider.get());
    return instance;
  }

  /**
   * The eight BaseActivity members, then its own bus, the same cached object the base injector
   * already set.
   */
  private WaitingListActivity injectWaitingListActivity(WaitingListActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseActivity_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    BaseActivity_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    BaseActivity_MembersInjector.injectMTooltipService(instance, tooltipServiceProvider.get());
    BaseActivity_MembersInjector.injectMMediaUploaderHelper(instance, mediaUploaderHelperProvider.get());
    BaseActivity_MembersInjector.injectMApplicationModel(instance, applicationModelProvider.get());
    WaitingListActivity_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * DB job manager, bus, repository and preferences. An object passed here is filled, but the
   * screens receive the cached one from notificationsServiceProvider.
   */
  private NotificationsService injectNotificationsService(NotificationsService instance) {
    NotificationsService_MembersInjector.injectMDbJobManager(instance, jobDBManagerProvider.get());
    NotificationsService_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    NotificationsService_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    NotificationsService_MembersInjector.injectMPrefsService(instance, preferencesServiceProvider.get());
    return instance;
  }

  /**
   * Base members, bus and user service.
   */
  private VideoPlayerFullscreenFragment injectVideoPlayerFullscreenFragment(
      VideoPlayerFullscreenFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    VideoPlayerFullscreenFragment_MembersInjector.injectMBus(instance, providesEventBusProvider.get());
    VideoPlayerFullscreenFragment_MembersInjector.injectMUserService(
        instance, userServiceProvider.get());
    return instance;
  }

  /**
   * Glide, context and the cached MediaProvidersController.
   */
  private MediaProviderAdapter injectMediaProviderAdapter(MediaProviderAdapter instance) {
    MediaProviderAdapter_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    MediaProviderAdapter_MembersInjector.injectMContext(instance, providesContextProvider.get());
    MediaProviderAdapter_MembersInjector.injectMMediaProvidersController(
        instance, mediaProvidersControllerProvider.get());
    return instance;
  }

  /**
   * Eight members: context, the four remote media sources, the Google OAuth handler, preferences
   * and bus.
   */
  private MediaProvidersController injectMediaProvidersController(
      MediaProvidersController instance) {
    MediaProvidersController_MembersInjector.injectMContext(instance, providesContextProvider.get());
    MediaProvidersController_MembersInjector.injectMDropboxProvider(
        instance, dropboxProvider.get());
    MediaProvidersController_MembersInjector.injectMGoogleOAuthHandler(
        instance, googleOAuthHandlerProvider.get());
    MediaProvidersController_MembersInjector.injectMFacebookProvider(
        instance, facebookProvider.get());
    MediaProvidersController_MembersInjector.injectMInstagramProvider(
        instance, instagramProvider.get());
    MediaProvidersController_MembersInjector.injectMGooglePhotosProvider(
        instance, googlePhotosProvider.get());
    MediaProvidersController_MembersInjector.injectMPreferencesService(
        instance, preferencesServiceProvider.get());
    MediaProvidersController_MembersInjector.injectMEventBus(
        instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Preferences and context. The DropboxProvider shared by jobs is the cached one from
   * dropboxProvider.
   */
  private DropboxProvider injectDropboxProvider(DropboxProvider instance) {
    DropboxProvider_MembersInjector.injectMPreferencesService(
        instance, preferencesServiceProvider.get());
    DropboxProvider_MembersInjector.injectMContext(instance, providesContextProvider.get());
    return instance;
  }

  /**
   * Feature flags and the cached MediaProvidersController; no base fragment injector is called.
   */
  private MediaProviderListFragment injectMediaProviderListFragment(
      MediaProviderListFragment instance) {
    MediaProviderListFragment_MembersInjector.injectMFeatureFlagsStore(
        instance, featureFlagsStoreProvider.get());
    MediaProviderListFragment_MembersInjector.injectMMediaProvidersController(
        instance, mediaProvidersControllerProvider.get());
    return instance;
  }

  /**
   * Base members and the albums service.
   */
  private InvitePeopleFragment injectInvitePeopleFragment(InvitePeopleFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    InvitePeopleFragment_MembersInjector.injectMAlbumsService(instance, albumsServiceProvider.get());
    return instance;
  }

  /**
   * Base members, user service, MediaProvidersController and feature flags.
   */
  private LinkedServicesFragment injectLinkedServicesFragment(LinkedServicesFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    LinkedServicesFragment_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    LinkedServicesFragment_MembersInjector.injectMMediaProvidersController(
        instance, mediaProvidersControllerProvider.get());
    LinkedServicesFragment_MembersInjector.injectMFeatureFlagsStore(
        instance, featureFlagsStoreProvider.get());
    return instance;
  }

  /**
   * The eight BaseActivity members, then the cached MediaProvidersController.
   */
  private LinkedServiceConnectionActivity injectLinkedServiceConnectionActivity(
      LinkedServiceConnectionActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseActivity_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    BaseActivity_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    BaseActivity_MembersInjector.injectMTooltipService(instance, tooltipServiceProvider.get());
    BaseActivity_MembersInjector.injectMMediaUploaderHelper(instance, mediaUploaderHelperProvider.get());
    BaseActivity_MembersInjector.injectMApplicationModel(instance, applicationModelProvider.get());
    LinkedServiceConnectionActivity_MembersInjector.injectMMediaProvidersController(
        instance, mediaProvidersControllerProvider.get());
    return instance;
  }

  /**
   * Base members, bus, user service and MediaProvidersController.
   */
  private LinkedServiceConnectionFragment injectLinkedServiceConnectionFragment(
      LinkedServiceConnectionFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    LinkedServiceConnectionFragment_MembersInjector.injectMBus(instance, providesEventBusProvider.get());
    LinkedServiceConnectionFragment_MembersInjector.injectMUserService(
        instance, userServiceProvider.get());
    LinkedServiceConnectionFragment_MembersInjector.injectMMediaProvidersController(
        instance, mediaProvidersControllerProvider.get());
    return instance;
  }

  /**
   * Only device preferences.
   */
  private TooltipService injectTooltipService(TooltipService instance) {
    TooltipService_MembersInjector.injectMDevicePreferencesService(
        instance, devicePreferencesServiceProvider.get());
    return instance;
  }

  /**
   * Device preferences, the cached ITooltipService and bus.
   */
  private FirstMileService injectFirstMileService(FirstMileService instance) {
    FirstMileService_MembersInjector.injectMDevicePreferencesService(
        instance, devicePreferencesServiceProvider.get());
    FirstMileService_MembersInjector.injectMTooltipService(instance, tooltipServiceProvider.get());
    FirstMileService_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * The eight BaseActivity members, then the repository through a method with no M prefix.
   */
  private ChooseTargetActivity injectChooseTargetActivity(ChooseTargetActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseActivity_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    BaseActivity_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    BaseActivity_MembersInjector.injectMTooltipService(instance, tooltipServiceProvider.get());
    BaseActivity_MembersInjector.injectMMediaUploaderHelper(instance, mediaUploaderHelperProvider.get());
    BaseActivity_MembersInjector.injectMApplicationModel(instance, applicationModelProvider.get());
    ChooseTargetActivity_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Context and bus, like ContentProviderMediaIntegrityCheckerJob.
   */
  private ContentProviderExtractorJob injectContentProviderExtractorJob(
      ContentProviderExtractorJob instance) {
    ContentProviderExtractorJob_MembersInjector.injectMContext(instance, providesContextProvider.get());
    ContentProviderExtractorJob_MembersInjector.injectMEventBus(
        instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Context and bus, the same pair as the extractor job.
   */
  private ContentProviderMediaIntegrityCheckerJob injectContentProviderMediaIntegrityCheckerJob(
      ContentProviderMediaIntegrityCheckerJob instance) {
    ContentProviderMediaIntegrityCheckerJob_MembersInjector.injectMContext(
        instance, providesContextProvider.get());
    ContentProviderMediaIntegrityCheckerJob_MembersInjector.injectMEventBus(
        instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Metrics service, Glide and context.
   */
  private AlbumPickerListAdapter injectAlbumPickerListAdapter(AlbumPickerListAdapter instance) {
    AlbumPickerListAdapter_MembersInjector.injectMPhotoMetricsService(
        instance, metricsServiceProvider.get());
    AlbumPickerListAdapter_MembersInjector.injectMGlide(instance, providesGlideProvider.get());
    AlbumPickerListAdapter_MembersInjector.injectMContext(instance, providesContextProvider.get());
    return instance;
  }

  /*
   * Injection helpers that fill members of fragments, activities,
   * view models, controllers and services from the component's providers.
   */


  private PickAlbumFragment injectPickAlbumFragment(PickAlbumFragment instance) {
    // Base members, bus and ApplicationModel, the same pattern as PickGroupFragment.
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    PickAlbumFragment_MembersInjector.injectMBus(instance, providesEventBusProvider.get());
    PickAlbumFragment_MembersInjector.injectMApplicationModel(instance, applicationModelProvider.get());
    return instance;
  }

  /**
   * Only the bus; see the override note on CreateAlbumContext.
   */
  private CreateAlbumContext injectCreateAlbumContext(CreateAlbumContext instance) {
    CreateAlbumContext_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Context, DB job manager and bus.
   */
  private ContentReceiverController injectContentReceiverController(ContentReceiverController instance) {
    ContentReceiverController_MembersInjector.injectMContext(instance, providesContextProvider.get());
    ContentReceiverController_MembersInjector.injectMDBJobManager(instance, jobDBManagerProvider.get());
    ContentReceiverController_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Base members, then network util again, albums service and bus.
   */
  private CreateAlbumDetailsFragment injectCreateAlbumDetailsFragment(CreateAlbumDetailsFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    CreateAlbumDetailsFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    CreateAlbumDetailsFragment_MembersInjector.injectMAlbumsService(instance, albumsServiceProvider.get());
    CreateAlbumDetailsFragment_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Six members, the same set as UploadOverallProgressViewModel, so both read one tracker and one
   * importer service.
   */
  private UploadsQueueViewModel injectUploadsQueueViewModel(UploadsQueueViewModel instance) {
    UploadsQueueViewModel_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    UploadsQueueViewModel_MembersInjector.injectMContext(instance, providesContextProvider.get());
    UploadsQueueViewModel_MembersInjector.injectMMediaUploaderHelper(instance, mediaUploaderHelperProvider.get());
    UploadsQueueViewModel_MembersInjector.injectMNetworkService(instance, networkServiceProvider.get());
    UploadsQueueViewModel_MembersInjector.injectMUploadTracker(instance, mediaUploadTrackerProvider.get());
    UploadsQueueViewModel_MembersInjector.injectMAlbumImporterService(instance, albumImporterServiceProvider.get());
    return instance;
  }

  /**
   * Base members, bus and user service.
   */
  private UploadQueueFragment injectUploadQueueFragment(UploadQueueFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    UploadQueueFragment_MembersInjector.injectMBus(instance, providesEventBusProvider.get());
    UploadQueueFragment_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    return instance;
  }

  /**
   * Only the Context.
   */
  private UploadViewModel injectUploadViewModel(UploadViewModel instance) {
    UploadViewModel_MembersInjector.injectMContext(instance, providesContextProvider.get());
    return instance;
  }

  /**
   * The same six members as UploadsQueueViewModel.
   */
  private UploadOverallProgressViewModel injectUploadOverallProgressViewModel(UploadOverallProgressViewModel instance) {
    UploadOverallProgressViewModel_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    UploadOverallProgressViewModel_MembersInjector.injectMContext(instance, providesContextProvider.get());
    UploadOverallProgressViewModel_MembersInjector.injectMMediaUploaderHelper(instance, mediaUploaderHelperProvider.get());
    UploadOverallProgressViewModel_MembersInjector.injectMNetworkService(instance, networkServiceProvider.get());
    UploadOverallProgressViewModel_MembersInjector.injectMUploadTracker(instance, mediaUploadTrackerProvider.get());
    UploadOverallProgressViewModel_MembersInjector.injectMAlbumImporterService(instance, albumImporterServiceProvider.get());
    return instance;
  }

  /**
   * Context, albums service and bus.
   */
  private InvitePeopleViewModel injectInvitePeopleViewModel(InvitePeopleViewModel instance) {
    InvitePeopleViewModel_MembersInjector.injectMContext(instance, providesContextProvider.get());
    InvitePeopleViewModel_MembersInjector.injectMAlbumsService(instance, albumsServiceProvider.get());
    InvitePeopleViewModel_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * The eight BaseActivity members, then the shared CreateAlbumContext.
   */
  private MediaPickerAlbumActivity injectMediaPickerAlbumActivity(MediaPickerAlbumActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseActivity_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    BaseActivity_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    BaseActivity_MembersInjector.injectMTooltipService(instance, tooltipServiceProvider.get());
    BaseActivity_MembersInjector.injectMMediaUploaderHelper(instance, mediaUploaderHelperProvider.get());
    BaseActivity_MembersInjector.injectMApplicationModel(instance, applicationModelProvider.get());
    MediaPickerAlbumActivity_MembersInjector.injectMCreateAlbumContext(instance, createAlbumContextProvider.get());
    return instance;
  }

  /**
   * Eight members, including CreateAlbumContext, MediaProvidersController, analytics and
   * AlbumImporterService.
   */
  private MediaSelectionVideoModel injectMediaSelectionVideoModel(MediaSelectionVideoModel instance) {
    MediaSelectionVideoModel_MembersInjector.injectMCreateAlbumContext(instance, createAlbumContextProvider.get());
    MediaSelectionVideoModel_MembersInjector.injectMContext(instance, providesContextProvider.get());
    MediaSelectionVideoModel_MembersInjector.injectMAlbumsService(instance, albumsServiceProvider.get());
    MediaSelectionVideoModel_MembersInjector.injectMMediaProvidersController(instance, mediaProvidersControllerProvider.get());
    MediaSelectionVideoModel_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    MediaSelectionVideoModel_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    MediaSelectionVideoModel_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    MediaSelectionVideoModel_MembersInjector.injectMAlbumImporterService(instance, albumImporterServiceProvider.get());
    return instance;
  }

  /**
   * Albums service, bus and ApplicationModel.
   */
  private CreateSelectAlbumViewModel injectCreateSelectAlbumViewModel(CreateSelectAlbumViewModel instance) {
    CreateSelectAlbumViewModel_MembersInjector.injectMAlbumsService(instance, albumsServiceProvider.get());
    CreateSelectAlbumViewModel_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    CreateSelectAlbumViewModel_MembersInjector.injectMApplicationModel(instance, applicationModelProvider.get());
    return instance;
  }

  /**
   * Context and Glide, through injector methods with no M prefix.
   */
  private InstantAlbumItemAdapter injectInstantAlbumItemAdapter(InstantAlbumItemAdapter instance) {
    InstantAlbumItemAdapter_MembersInjector.injectContext(instance, providesContextProvider.get());
    InstantAlbumItemAdapter_MembersInjector.injectGlide(instance, providesGlideProvider.get());
    return instance;
  }

  /**
   * MediaProvidersController, context and feature flags.
   */
  private InstantAlbumsRetriever injectInstantAlbumsRetriever(InstantAlbumsRetriever instance) {
    InstantAlbumsRetriever_MembersInjector.injectMMediaProvidersController(instance, mediaProvidersControllerProvider.get());
    InstantAlbumsRetriever_MembersInjector.injectMContext(instance, providesContextProvider.get());
    InstantAlbumsRetriever_MembersInjector.injectMFeatureFlagsStore(instance, featureFlagsStoreProvider.get());
    return instance;
  }

  /**
   * MediaProvidersController, the camera-roll source, context, feature flags and a preferences
   * member.
   */
  private InstantAlbumManager injectInstantAlbumManager(InstantAlbumManager instance) {
    InstantAlbumManager_MembersInjector.injectMMediaProvidersController(instance, mediaProvidersControllerProvider.get());
    InstantAlbumManager_MembersInjector.injectMCameraRollProvider(instance, cameraRollProvider.get());
    // The member named MPreferenceService receives the DevicePreferencesService, not the plain
    // PreferencesService.
    InstantAlbumManager_MembersInjector.injectMPreferenceService(instance, devicePreferencesServiceProvider.get());
    InstantAlbumManager_MembersInjector.injectContext(instance, providesContextProvider.get());
    InstantAlbumManager_MembersInjector.injectMFeatureFlagsStore(instance, featureFlagsStoreProvider.get());
    return instance;
  }

  /**
   * Context and bus, plus device id and analytics settings; this is the only consumer of those
   * last two providers.
   */
  private MixpanelAnalyticsProvider injectMixpanelAnalyticsProvider(MixpanelAnalyticsProvider instance) {
    MixpanelAnalyticsProvider_MembersInjector.injectMContext(instance, providesContextProvider.get());
    MixpanelAnalyticsProvider_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    MixpanelAnalyticsProvider_MembersInjector.injectMDeviceIdProvider(instance, deviceIdProvider.get());
    MixpanelAnalyticsProvider_MembersInjector.injectMAnalyticsSettings(instance, analyticsSettingsProvider.get());
    return instance;
  }

  /**
   * Only the Context.
   */
  private SuggestionsStore injectSuggestionsStore(SuggestionsStore instance) {
    SuggestionsStore_MembersInjector.injectMContext(instance, providesContextProvider.get());
    return instance;
  }

  /**
   * Only the Context.
   */
  private HomeDetectionService injectHomeDetectionService(HomeDetectionService instance) {
    HomeDetectionService_MembersInjector.injectMContext(instance, providesContextProvider.get());
    return instance;
  }

  /**
   * Only the Context.
   */
  private SuggestionsServiceSchedulerHelper injectSuggestionsServiceSchedulerHelper(SuggestionsServiceSchedulerHelper instance) {
    SuggestionsServiceSchedulerHelper_MembersInjector.injectMContext(instance, providesContextProvider.get());
    return instance;
  }

  /**
   * Only the processing scheduler is set.
   */
  private SimplifiedSuggestionsService injectSimplifiedSuggestionsService(SimplifiedSuggestionsService instance) {
    // The same cached scheduler AlbumListFragment receives.
    SimplifiedSuggestionsService_MembersInjector.injectMProcessingScheduler(instance, dailySuggestionsServiceProvider.get());
    return instance;
  }

  /**
   * Only the Context.
   */
  private MovementChangeProcessor injectMovementChangeProcessor(MovementChangeProcessor instance) {
    MovementChangeProcessor_MembersInjector.injectMContext(instance, providesContextProvider.get());
    return instance;
  }

  /**
   * Base members, bus, user service and ApplicationModel.
   */
  private FeedGroupFragment injectFeedGroupFragment(FeedGroupFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    FeedGroupFragment_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    FeedGroupFragment_MembersInjector.injectMUsersService(instance, userServiceProvider.get());
    FeedGroupFragment_MembersInjector.injectMApplicationModel(instance, applicationModelProvider.get());
    return instance;
  }

  /**
   * Context and analytics.
   */
  private InstantAlbumsController injectInstantAlbumsController(InstantAlbumsController instance) {
    InstantAlbumsController_MembersInjector.injectContext(instance, providesContextProvider.get());
    InstantAlbumsController_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    return instance;
  }

  /**
   * Preferences, albums service and bus.
   */
  private InstantAlbumsViewModel injectInstantAlbumsViewModel(InstantAlbumsViewModel instance) {
    InstantAlbumsViewModel_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    InstantAlbumsViewModel_MembersInjector.injectMAlbumsService(instance, albumsServiceProvider.get());
    InstantAlbumsViewModel_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Only the bus.
   */
  private VoiceNoteRecordingController injectVoiceNoteRecordingController(VoiceNoteRecordingController instance) {
    VoiceNoteRecordingController_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Only the tooltip service, through a method with no M prefix.
   */
  private PopupCommentBoxController injectPopupCommentBoxController(PopupCommentBoxController instance) {
    PopupCommentBoxController_MembersInjector.injectTooltipService(instance, tooltipServiceProvider.get());
    return instance;
  }

  /**
   * Base members, bus and the shared upload tracker.
   */
  private AlbumNewFragment injectAlbumNewFragment(AlbumNewFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    AlbumNewFragment_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    AlbumNewFragment_MembersInjector.injectMUploadTracker(instance, mediaUploadTrackerProvider.get());
    return instance;
  }

  /**
   * Uses only BaseMediaListViewModel's injector, so this view model gets the four base members and
   * nothing of its own.
   */
  private AlbumNewViewModel injectAlbumNewViewModel(AlbumNewViewModel instance) {
    BaseMediaListViewModel_MembersInjector.injectContext(instance, providesContextProvider.get());
    BaseMediaListViewModel_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    BaseMediaListViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    BaseMediaListViewModel_MembersInjector.injectUploadRepository(instance, uploadRepositoryProvider.get());
    return instance;
  }

  /**
   * Bus and repository, the repository going into a member named DataRepository.
   */
  private OnboardingViewModel injectOnboardingViewModel(OnboardingViewModel instance) {
    OnboardingViewModel_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    OnboardingViewModel_MembersInjector.injectDataRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Context, bus, repository and upload repository: the same four values the media list view
   * models receive.
   */
  private CommentsViewModel injectCommentsViewModel(CommentsViewModel instance) {
    CommentsViewModel_MembersInjector.injectContext(instance, providesContextProvider.get());
    CommentsViewModel_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    CommentsViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    CommentsViewModel_MembersInjector.injectUploadRepository(instance, uploadRepositoryProvider.get());
    return instance;
  }



  /**
   * Base members and bus.
   */
  private CommentsFragment injectCommentsFragment(CommentsFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    CommentsFragment_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Repository, preferences, ApplicationModel and the group badge service, which is shared with
   * the FCM listener.
   */
  private NavigationViewModel injectNavigationViewModel(NavigationViewModel instance) {
    NavigationViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    NavigationViewModel_MembersInjector.injectPreferencesService(instance, preferencesServiceProvider.get());
    NavigationViewModel_MembersInjector.injectApplicationModel(instance, applicationModelProvider.get());
    NavigationViewModel_MembersInjector.injectGroupBadgingService(instance, groupBadgeServiceProvider.get());
    return instance;
  }

  /**
   * Device preferences, repository, preferences and bus.
   */
  private OnboardingRepository injectOnboardingRepository(OnboardingRepository instance) {
    OnboardingRepository_MembersInjector.injectDevicePreferencesService(instance, devicePreferencesServiceProvider.get());
    OnboardingRepository_MembersInjector.injectRepository(instance, repositoryProvider.get());
    OnboardingRepository_MembersInjector.injectPreferencesService(instance, preferencesServiceProvider.get());
    OnboardingRepository_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Only the repository.
   */
  private EditGroupNameViewModel injectEditGroupNameViewModel(EditGroupNameViewModel instance) {
    EditGroupNameViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Context, repository and bus.
   */
  private ContactsViewModel injectContactsViewModel(ContactsViewModel instance) {
    ContactsViewModel_MembersInjector.injectMContext(instance, providesContextProvider.get());
    ContactsViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    ContactsViewModel_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Repository, bus, notifications service and ApplicationModel.
   */
  private GroupDetailsViewModel injectGroupDetailsViewModel(GroupDetailsViewModel instance) {
    GroupDetailsViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    GroupDetailsViewModel_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    GroupDetailsViewModel_MembersInjector.injectNotificationsService(instance, notificationsServiceProvider.get());
    GroupDetailsViewModel_MembersInjector.injectApplicationModel(instance, applicationModelProvider.get());
    return instance;
  }

  /**
   * Bus, repository, ApplicationModel and context.
   */
  private AlbumFirestoreListViewModel injectAlbumFirestoreListViewModel(
      AlbumFirestoreListViewModel instance) {
    AlbumFirestoreListViewModel_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    AlbumFirestoreListViewModel_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    AlbumFirestoreListViewModel_MembersInjector.injectMApplicationModel(instance, applicationModelProvider.get());
    AlbumFirestoreListViewModel_MembersInjector.injectContext(instance, providesContextProvider.get());
    return instance;
  }

  /**
   * Only the repository.
   */
  private AlbumEditViewModel injectAlbumEditViewModel(AlbumEditViewModel instance) {
    AlbumEditViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Repository, bus and preferences; see the override note on ApplicationModel.
   */
  private ApplicationModel injectApplicationModel(ApplicationModel instance) {
    ApplicationModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    ApplicationModel_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    ApplicationModel_MembersInjector.injectPreferencesService(instance, preferencesServiceProvider.get());
    return instance;
  }

  /**
   * Only the repository.
   */
  private SelectAlbumCoverViewModel injectSelectAlbumCoverViewModel(
      SelectAlbumCoverViewModel instance) {
    SelectAlbumCoverViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * The same four BaseMediaListViewModel members as AlbumNewViewModel, and none of its own.
   */
  private FeedViewModel injectFeedViewModel(FeedViewModel instance) {
    BaseMediaListViewModel_MembersInjector.injectContext(instance, providesContextProvider.get());
    BaseMediaListViewModel_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    BaseMediaListViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    BaseMediaListViewModel_MembersInjector.injectUploadRepository(instance, uploadRepositoryProvider.get());
    return instance;
  }

  /**
   * Base members and ApplicationModel.
   */
  private MediaDetailFragment injectMediaDetailFragment(MediaDetailFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    MediaDetailFragment_MembersInjector.injectApplicationModel(instance, applicationModelProvider.get());
    return instance;
  }

  /**
   * Only the bus.
   */
  private MainModel injectMainModel(MainModel instance) {
    MainModel_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Only the repository.
   */
  private UserEmailsViewModel injectUserEmailsViewModel(UserEmailsViewModel instance) {
    UserEmailsViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * The nested bootstrap type gets only the cached NotificationsService.
   */
  private MainActivity.NotificationsBootstrap injectNotificationsBootstrap(
      MainActivity.NotificationsBootstrap instance) {
    MainActivity_NotificationsBootstrap_MembersInjector.injectMNotificationsService(instance, notificationsServiceProvider.get());
    return instance;
  }

  /**
   * Only the repository.
   */
  private AddGroupMembersWorker injectAddGroupMembersWorker(AddGroupMembersWorker instance) {
    AddGroupMembersWorker_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Only the repository.
   */
  private SingleMediaViewModel injectSingleMediaViewModel(SingleMediaViewModel instance) {
    SingleMediaViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Repository, ApplicationModel and bus.
   */
  private AllGroupAlbumViewModel injectAllGroupAlbumViewModel(AllGroupAlbumViewModel instance) {
    AllGroupAlbumViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    AllGroupAlbumViewModel_MembersInjector.injectApplicationModel(instance, applicationModelProvider.get());
    AllGroupAlbumViewModel_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Only the repository.
   */
  private LikesViewModel injectLikesViewModel(LikesViewModel instance) {
    LikesViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * The four base members; also used for any object whose static type is BaseMediaListViewModel.
   */
  private BaseMediaListViewModel injectBaseMediaListViewModel(BaseMediaListViewModel instance) {
    BaseMediaListViewModel_MembersInjector.injectContext(instance, providesContextProvider.get());
    BaseMediaListViewModel_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    BaseMediaListViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    BaseMediaListViewModel_MembersInjector.injectUploadRepository(instance, uploadRepositoryProvider.get());
    return instance;
  }

  /**
   * The eight BaseActivity members, then ApplicationModel again through the activity's own
   * injector.
   */
  private MediaSingleDetailsActivity injectMediaSingleDetailsActivity(
      MediaSingleDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseActivity_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    BaseActivity_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    BaseActivity_MembersInjector.injectMTooltipService(instance, tooltipServiceProvider.get());
    BaseActivity_MembersInjector.injectMMediaUploaderHelper(instance, mediaUploaderHelperProvider.get());
    BaseActivity_MembersInjector.injectMApplicationModel(instance, applicationModelProvider.get());
    MediaSingleDetailsActivity_MembersInjector.injectApplicationModel(instance, applicationModelProvider.get());
    return instance;
  }

  /**
   * The eight BaseActivity members, then preferences again through the activity's own injector.
   */
  private CreateGroupActivity injectCreateGroupActivity(CreateGroupActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseActivity_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    BaseActivity_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    BaseActivity_MembersInjector.injectMTooltipService(instance, tooltipServiceProvider.get());
    BaseActivity_MembersInjector.injectMMediaUploaderHelper(instance, mediaUploaderHelperProvider.get());
    BaseActivity_MembersInjector.injectMApplicationModel(instance, applicationModelProvider.get());
    CreateGroupActivity_MembersInjector.injectPreferencesService(instance, preferencesServiceProvider.get());
    return instance;
  }

  /**
   * Six members: repository, context, albums service, FirstMileService, bus and analytics.
   */
  private SharingViewModel injectSharingViewModel(SharingViewModel instance) {
    SharingViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    SharingViewModel_MembersInjector.injectContext(instance, providesContextProvider.get());
    SharingViewModel_MembersInjector.injectMAlbumsService(instance, albumsServiceProvider.get());
    SharingViewModel_MembersInjector.injectMFirstMileService(instance, firstMileServiceProvider.get());
    SharingViewModel_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    SharingViewModel_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    return instance;
  }

  /**
   * Base members, bus and ApplicationModel, the same as PickAlbumFragment.
   */
  private PickGroupFragment injectPickGroupFragment(PickGroupFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    PickGroupFragment_MembersInjector.injectMBus(instance, providesEventBusProvider.get());
    PickGroupFragment_MembersInjector.injectMApplicationModel(instance, applicationModelProvider.get());
    return instance;
  }

  /**
   * Only the Context.
   */
  private GroupPickerListAdapter injectGroupPickerListAdapter(GroupPickerListAdapter instance) {
    GroupPickerListAdapter_MembersInjector.injectMContext(instance, providesContextProvider.get());
    return instance;
  }

  /**
   * Only the bus.
   */
  private GroupViewModel injectGroupViewModel(GroupViewModel instance) {
    GroupViewModel_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  /**
   * Base members and the cached InstagramOAuthHandler.
   */
  private InstagramAuthFragment injectInstagramAuthFragment(InstagramAuthFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    InstagramAuthFragment_MembersInjector.injectMInstagramOAuthHandler(instance, instagramOAuthHandlerProvider.get());
    return instance;
  }

  /**
   * Base members and the repository.
   */
  private EditGroupAddContactsNewFragment injectEditGroupAddContactsNewFragment(
      EditGroupAddContactsNewFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    EditGroupAddContactsNewFragment_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Only the tooltip service.
   */
  private NavigationDrawerMenu injectNavigationDrawerMenu(NavigationDrawerMenu instance) {
    NavigationDrawerMenu_MembersInjector.injectMTooltipService(instance, tooltipServiceProvider.get());
    return instance;
  }

  /**
   * Only feature flags.
   */
  private AddMediaTooltipDialogFragment injectAddMediaTooltipDialogFragment(
      AddMediaTooltipDialogFragment instance) {
    AddMediaTooltipDialogFragment_MembersInjector.injectMFeatureFlagsStore(instance, featureFlagsStoreProvider.get());
    return instance;
  }

  /**
   * The same eight calls that open every activity helper above, without any subclass members.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseActivity_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    BaseActivity_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    BaseActivity_MembersInjector.injectMTooltipService(instance, tooltipServiceProvider.get());
    BaseActivity_MembersInjector.injectMMediaUploaderHelper(instance, mediaUploaderHelperProvider.get());
    BaseActivity_MembersInjector.injectMApplicationModel(instance, applicationModelProvider.get());
    return instance;
  }

  /**
   * The same two calls that open every BaseFragment-based helper above.
   */
  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    return instance;
  }

  /**
   * The body is empty: a JoyAnalytics passed here is returned to the caller with no members set.
   */
  @Override
  public void inject(JoyAnalytics joyAnalytics) {
  }

  /**
   * Empty: an UploadManager passed here gets nothing from this component.
   */
  @Override
  public void inject(UploadManager uploadManager) {
  }

  /**
   * Empty: InstantsViewModel is not filled here.
   */
  @Override
  public void inject(InstantsViewModel model) {
  }

  /**
   * Empty: VoiceNoteViewModel is not filled here.
   */
  @Override
  public void inject(VoiceNoteViewModel model) {
  }

  /**
   * Empty, even though albumImporterServiceProvider supplies a cached AlbumImporterService to
   * other classes.
   */
  @Override
  public void inject(AlbumImporterService model) {
  }

  /**
   * Empty: GroupsAvatarService is not filled here.
   */
  @Override
  public void inject(GroupsAvatarService model) {
  }

  /**
   * Empty: ThirdPartyAlbumManager is not filled here.
   */
  @Override
  public void inject(ThirdPartyAlbumManager thirdPartyAlbumManager) {
  }

  /**
   * Empty, even though facebookProvider supplies a cached FacebookProvider to jobs and
   * controllers.
   */
  @Override
  public void inject(FacebookProvider facebookProvider) {
  }

  /**
   * Empty: the argument is an IUserAgentService interface type and nothing is set on it.
   */
  @Override
  public void inject(IUserAgentService userAgentService) {
  }

  /**
   * Empty: MediaUploaderService is not filled here.
   */
  @Override
  public void inject(MediaUploaderService mediaUploaderService) {
  }

  /**
   * Collects the one module the component needs. build() succeeds only after applicationModule has
   * been given a non-null module.
   */
  public static final class Builder {
    /**
     * Stays null until applicationModule is called; build() checks this field.
     */
    private ApplicationModule applicationModule;

    /**
     * Private, so builder() is the only way to get one.
     */
    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Preconditions.checkNotNull throws NullPointerException right away on null, instead of
      // letting build fail later. A second call replaces the first module, and returning this lets
      // the calls chain.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      // Throws IllegalStateException naming ApplicationModule when no module was set. For example,
      // builder().build() with no applicationModule call fails here before any provider is made.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // Each build call makes a new component with its own caching providers. Two builds from one
      // module therefore keep separate caches, unless the module itself returns shared objects.
      return new DaggerApplicationComponent(applicationModule);
    }
  }
}
