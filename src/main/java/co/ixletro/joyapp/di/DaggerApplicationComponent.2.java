package co.ixletro.joyapp.di;
import co.ixletro.analytics.JoyFirebaseAnalyticsProvider;
import co.ixletro.analytics.MixpanelAnalyticsProvider;
import co.ixletro.joyapp.activities.ChooseTargetActivity;
import co.ixletro.joyapp.activities.CreateAlbumActivity;
import co.ixletro.joyapp.activities.LinkedServiceConnectionActivity;
import co.ixletro.joyapp.activities.MainActivity;
import co.ixletro.joyapp.activities.MediaPickerAlbumActivity;
import co.ixletro.joyapp.activities.PhotoViewerActivity;
import co.ixletro.joyapp.activities.SplashActivity;
import co.ixletro.joyapp.activities.WaitingListActivity;
import co.ixletro.joyapp.adapters.AlbumPickerListAdapter;
import co.ixletro.joyapp.adapters.FacesListAdapter;
import co.ixletro.joyapp.adapters.FeedPhotoListAdapter;
import co.ixletro.joyapp.adapters.MediaGridAdapter;
import co.ixletro.joyapp.adapters.MediaProviderAdapter;
import co.ixletro.joyapp.adapters.PhotoPickerAdapter;
import co.ixletro.joyapp.adapters.PhotoViewPagerAdapter;
import co.ixletro.joyapp.adapters.PhotoViewerAdapter;
import co.ixletro.joyapp.adapters.SearchResultsAdapter;
import co.ixletro.joyapp.adapters.UserAutoCompleteAdapter;
import co.ixletro.joyapp.adapters.VoiceNotesAdapter;
import co.ixletro.joyapp.fragments.AboutFragment;
import co.ixletro.joyapp.fragments.AccountAddEmailFragment;
import co.ixletro.joyapp.fragments.AccountEmailFragment;
import co.ixletro.joyapp.fragments.AccountFragment;
import co.ixletro.joyapp.fragments.AlbumListFragment;
import co.ixletro.joyapp.fragments.AlbumNewFragment;
import co.ixletro.joyapp.fragments.ChangePasswordFragment;
import co.ixletro.joyapp.fragments.CommentsFragment;
import co.ixletro.joyapp.fragments.CreateAlbumDetailsFragment;
import co.ixletro.joyapp.fragments.EditAccountFieldFragment;
import co.ixletro.joyapp.fragments.EditAlbumDetailsFragment;
import co.ixletro.joyapp.fragments.EditAlbumFieldFragment;
import co.ixletro.joyapp.fragments.EditAlbumFragment;
import co.ixletro.joyapp.fragments.EditAvatarFragment;
import co.ixletro.joyapp.fragments.FAQFragment;
import co.ixletro.joyapp.fragments.FeedGroupFragment;
import co.ixletro.joyapp.fragments.GoogleAuthFragment;
import co.ixletro.joyapp.fragments.GoogleNativeAuthFragment;
import co.ixletro.joyapp.fragments.HelpFragment;
import co.ixletro.joyapp.fragments.ImagePreviewDialogFragment;
import co.ixletro.joyapp.fragments.InvitePeopleFragment;
import co.ixletro.joyapp.fragments.LinkedServiceConnectionFragment;
import co.ixletro.joyapp.fragments.LinkedServicesFragment;
import co.ixletro.joyapp.fragments.MainModel;
import co.ixletro.joyapp.fragments.MediaDetailFragment;
import co.ixletro.joyapp.fragments.MediaProviderListFragment;
import co.ixletro.joyapp.fragments.NotificationsFragment;
import co.ixletro.joyapp.fragments.PhotoFragment;
import co.ixletro.joyapp.fragments.PhotoPickerFragment;
import co.ixletro.joyapp.fragments.PickAlbumFragment;
import co.ixletro.joyapp.fragments.ProfileFragment;
import co.ixletro.joyapp.fragments.RegistrationFragment;
import co.ixletro.joyapp.fragments.ResetPasswordFragment;
import co.ixletro.joyapp.fragments.SearchFragment;
import co.ixletro.joyapp.fragments.SelectAlbumCoverFragment;
import co.ixletro.joyapp.fragments.UploadQueueFragment;
import co.ixletro.joyapp.fragments.VideoPlayerFragment;
import co.ixletro.joyapp.fragments.VideoPlayerFullscreenFragment;
import co.ixletro.joyapp.fragments.VideoPreviewDialogFragment;
import co.ixletro.joyapp.fragments.VoiceNoteConfirmationFragment;
import co.ixletro.joyapp.fragments.VoiceNoteDeleteConfirmationFragment;
import co.ixletro.joyapp.fragments.WaitingListFragment;
import co.ixletro.joyapp.fragments.controllers.ContentReceiverController;
import co.ixletro.joyapp.fragments.controllers.InstantAlbumsController;
import co.ixletro.joyapp.fragments.controllers.MediaProvidersController;
import co.ixletro.joyapp.fragments.controllers.MediaSelectionVideoModel;
import co.ixletro.joyapp.fragments.controllers.PopupCommentBoxController;
import co.ixletro.joyapp.fragments.controllers.VoiceNoteRecordingController;
import co.ixletro.joyapp.fragments.repository.OnboardingRepository;
import co.ixletro.joyapp.fragments.viewmodels.AlbumEditViewModel;
import co.ixletro.joyapp.fragments.viewmodels.AlbumFirestoreListViewModel;
import co.ixletro.joyapp.fragments.viewmodels.AlbumViewModel;
import co.ixletro.joyapp.fragments.viewmodels.AllGroupAlbumViewModel;
import co.ixletro.joyapp.fragments.viewmodels.CommentsViewModel;
import co.ixletro.joyapp.fragments.viewmodels.ContactsViewModel;
import co.ixletro.joyapp.fragments.viewmodels.CoverViewModel;
import co.ixletro.joyapp.fragments.viewmodels.EditGroupNameViewModel;
import co.ixletro.joyapp.fragments.viewmodels.GroupDetailsViewModel;
import co.ixletro.joyapp.fragments.viewmodels.InstantAlbumsViewModel;
import co.ixletro.joyapp.fragments.viewmodels.InvitePeopleViewModel;
import co.ixletro.joyapp.fragments.viewmodels.LikesViewModel;
import co.ixletro.joyapp.fragments.viewmodels.MediaViewModel;
import co.ixletro.joyapp.fragments.viewmodels.NavigationViewModel;
import co.ixletro.joyapp.fragments.viewmodels.OnboardingViewModel;
import co.ixletro.joyapp.fragments.viewmodels.SelectAlbumCoverViewModel;
import co.ixletro.joyapp.fragments.viewmodels.SingleMediaViewModel;
import co.ixletro.joyapp.fragments.viewmodels.UserEmailsViewModel;
import co.ixletro.joyapp.fragments.viewmodels.creation.CreateSelectAlbumViewModel;
import co.ixletro.joyapp.fragments.viewmodels.mediamodel.AlbumNewViewModel;
import co.ixletro.joyapp.fragments.viewmodels.mediamodel.FeedViewModel;
import co.ixletro.joyapp.fragments.viewmodels.upload.UploadOverallProgressViewModel;
import co.ixletro.joyapp.fragments.viewmodels.upload.UploadViewModel;
import co.ixletro.joyapp.fragments.viewmodels.upload.UploadsQueueViewModel;
import co.ixletro.joyapp.instant.data.InstantAlbumManager;
import co.ixletro.joyapp.instant.data.InstantAlbumsRetriever;
import co.ixletro.joyapp.instant.ui.InstantAlbumItemAdapter;
import co.ixletro.joyapp.services.albums.creation.CreateAlbumContext;
import co.ixletro.joyapp.services.jobs.system.ClearImagesCacheJob;
import co.ixletro.joyapp.services.jobs.system.ContentProviderExtractorJob;
import co.ixletro.joyapp.services.jobs.system.ContentProviderMediaIntegrityCheckerJob;
import co.ixletro.joyapp.services.model.ApplicationModel;
import co.ixletro.joyapp.services.notifications.JoyFcmListenerService;
import co.ixletro.joyapp.services.notifications.NotificationsService;
import co.ixletro.joyapp.services.system.FirstMileService;
import co.ixletro.joyapp.services.tooltips.TooltipService;
import co.ixletro.joyapp.services.workers.AddGroupMembersWorker;
import co.ixletro.joyapp.suggestions.SimplifiedSuggestionsService;
import co.ixletro.joyapp.suggestions.SuggestionsStore;
import co.ixletro.joyapp.suggestions.location.HomeDetectionService;
import co.ixletro.joyapp.suggestions.location.MovementChangeProcessor;
import co.ixletro.joyapp.suggestions.schedulers.SuggestionsServiceSchedulerHelper;
import co.ixletro.kiosk.jobs.SyncAlbumsInGroupJob;
import co.ixletro.kiosk.jobs.SyncAllGroupsJob;
import co.ixletro.kiosk.jobs.SyncMediaInGroupJob;
import co.ixletro.photopicker.sources.InstagramPhotoSource;
import co.ixletro.services.jobs.photosources.GetInstagramMediaJob;
import co.ixletro.services.mediaproviders.CameraRollProviderAndroidQ;
import co.ixletro.services.mediaproviders.DropboxProvider;
import co.ixletro.viewmodels.BaseMediaListViewModel;

/**
 * Implements every members-injection entry point of ApplicationComponent. Each overload takes an
 * object that already exists and hands it to a per-type helper, which fills in that object's
 * dependencies. Nothing here constructs the target. Because the class is final, no subclass can
 * change how any of these overloads dispatch.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

  @Override
  public void inject(final InstagramPhotoSource instagramPhotoSource) {
    injectInstagramPhotoSource(instagramPhotoSource);
  }

  @Override
  public void inject(final GetInstagramMediaJob getInstagramMediaJob) {
    injectGetInstagramMediaJob(getInstagramMediaJob);
  }

  @Override
  public void inject(final CameraRollProviderAndroidQ cameraRollProviderAndroidQ) {
    injectCameraRollProviderAndroidQ(cameraRollProviderAndroidQ);
  }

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

  /**
   * The view model passed in here is built by its caller, not by this component. Any dependency it
   * reads during construction will not be available yet. Use of those dependencies has to wait
   * until after this call.
   */
  @Override
  public void inject(final AlbumViewModel albumViewModel) {
    injectAlbumViewModel(albumViewModel);
  }

  @Override
  public void inject(final SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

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
   * Java picks among these overloads by the argument's static type at the call site, not by its
   * runtime class. Passing a more specific object through a variable of a broader type selects the
   * broader overload. Only the members that overload's helper knows about get filled.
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
   * The two analytics providers in this class, this one and MixpanelAnalyticsProvider, each have
   * their own overload. Injecting one does nothing to the other. Each must be passed in
   * separately.
   */
  @Override
  public void inject(final JoyFirebaseAnalyticsProvider joyFirebaseAnalyticsProvider) {
    injectJoyFirebaseAnalyticsProvider(joyFirebaseAnalyticsProvider);
  }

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

  /**
   * The three upload view models (queue, per-upload and overall progress) each have a distinct
   * overload. Injecting one has no effect on the others.
   */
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

  @Override
  public void inject(final MixpanelAnalyticsProvider mixpanelAnalyticsProvider) {
    injectMixpanelAnalyticsProvider(mixpanelAnalyticsProvider);
  }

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

  @Override
  public void inject(final ApplicationModel applicationModel) {
    injectApplicationModel(applicationModel);
  }

  @Override
  public void inject(final SelectAlbumCoverViewModel selectAlbumCoverViewModel) {
    injectSelectAlbumCoverViewModel(selectAlbumCoverViewModel);
  }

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
   * The parameter is the nested type MainActivity.NotificationsBootstrap, not MainActivity itself.
   * Calling inject with the enclosing activity selects the MainActivity overload above and leaves
   * the bootstrap object untouched. The bootstrap needs its own call.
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
   * Overload resolution is static, so the declared type of the argument decides which helper runs.
   * A subclass instance held in a BaseMediaListViewModel-typed variable lands here. Only the
   * members this helper handles for the base type get filled, and fields declared only on the
   * subclass stay as they were. Passing the same object through its own, more specific overload,
   * where one exists, selects that overload's helper instead.
   */
  @Override
  public void inject(final BaseMediaListViewModel baseMediaListViewModel) {
    injectBaseMediaListViewModel(baseMediaListViewModel);
  }
}
