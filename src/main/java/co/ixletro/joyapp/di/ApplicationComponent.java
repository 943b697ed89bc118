/*
 * Declares the Dagger component that links ApplicationModule's bindings to the app's activities,
 * fragments, view models, adapters, jobs, services and workers. It declares no constructor or
 * provision methods, only members-injection methods plus whatever it inherits from
 * CommonsComponent. Dagger generates the implementation at compile time. Each inject overload
 * fills the @Inject fields and methods of an already-built object of that exact declared type and
 * its superclasses. Every dependency those members ask for must be bindable from
 * ApplicationModule, or through an @Inject constructor, or the build fails rather than the app.
 */
package co.ixletro.joyapp.di;

import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.analytics.JoyFirebaseAnalyticsProvider;
import co.ixletro.analytics.MixpanelAnalyticsProvider;
import co.ixletro.di.CommonsComponent;
import co.ixletro.joyapp.activities.BaseActivity;
import co.ixletro.joyapp.activities.ChooseTargetActivity;
import co.ixletro.joyapp.activities.CreateAlbumActivity;
import co.ixletro.joyapp.activities.CreateGroupActivity;
import co.ixletro.joyapp.activities.LinkedServiceConnectionActivity;
import co.ixletro.joyapp.activities.MainActivity;
import co.ixletro.joyapp.activities.MediaPickerAlbumActivity;
import co.ixletro.joyapp.activities.MediaSingleDetailsActivity;
import co.ixletro.joyapp.activities.PhotoViewerActivity;
import co.ixletro.joyapp.activities.SplashActivity;
import co.ixletro.joyapp.activities.WaitingListActivity;
import co.ixletro.joyapp.adapters.AlbumPickerListAdapter;
import co.ixletro.joyapp.adapters.FacesListAdapter;
import co.ixletro.joyapp.adapters.FeedPhotoListAdapter;
import co.ixletro.joyapp.adapters.GroupPickerListAdapter;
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
import co.ixletro.joyapp.fragments.AddMediaTooltipDialogFragment;
import co.ixletro.joyapp.fragments.AlbumListFragment;
import co.ixletro.joyapp.fragments.AlbumNewFragment;
import co.ixletro.joyapp.fragments.BaseFragment;
import co.ixletro.joyapp.fragments.ChangePasswordFragment;
import co.ixletro.joyapp.fragments.CommentsFragment;
import co.ixletro.joyapp.fragments.CreateAlbumDetailsFragment;
import co.ixletro.joyapp.fragments.EditAccountFieldFragment;
import co.ixletro.joyapp.fragments.EditAlbumDetailsFragment;
import co.ixletro.joyapp.fragments.EditAlbumFieldFragment;
import co.ixletro.joyapp.fragments.EditAlbumFragment;
import co.ixletro.joyapp.fragments.EditAvatarFragment;
import co.ixletro.joyapp.fragments.EditGroupAddContactsNewFragment;
import co.ixletro.joyapp.fragments.FAQFragment;
import co.ixletro.joyapp.fragments.FeedGroupFragment;
import co.ixletro.joyapp.fragments.GoogleAuthFragment;
import co.ixletro.joyapp.fragments.GoogleNativeAuthFragment;
import co.ixletro.joyapp.fragments.HelpFragment;
import co.ixletro.joyapp.fragments.ImagePreviewDialogFragment;
import co.ixletro.joyapp.fragments.InstagramAuthFragment;
import co.ixletro.joyapp.fragments.InvitePeopleFragment;
import co.ixletro.joyapp.fragments.LinkedServiceConnectionFragment;
import co.ixletro.joyapp.fragments.LinkedServicesFragment;
import co.ixletro.joyapp.fragments.MainModel;
import co.ixletro.joyapp.fragments.MediaDetailFragment;
import co.ixletro.joyapp.fragments.MediaProviderListFragment;
import co.ixletro.joyapp.fragments.NavigationDrawerMenu;
import co.ixletro.joyapp.fragments.NotificationsFragment;
import co.ixletro.joyapp.fragments.PhotoFragment;
import co.ixletro.joyapp.fragments.PhotoPickerFragment;
import co.ixletro.joyapp.fragments.PickAlbumFragment;
import co.ixletro.joyapp.fragments.PickGroupFragment;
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
import co.ixletro.joyapp.fragments.viewmodels.GroupViewModel;
import co.ixletro.joyapp.fragments.viewmodels.InstantAlbumsViewModel;
import co.ixletro.joyapp.fragments.viewmodels.InstantsViewModel;
import co.ixletro.joyapp.fragments.viewmodels.InvitePeopleViewModel;
import co.ixletro.joyapp.fragments.viewmodels.LikesViewModel;
import co.ixletro.joyapp.fragments.viewmodels.MediaViewModel;
import co.ixletro.joyapp.fragments.viewmodels.NavigationViewModel;
import co.ixletro.joyapp.fragments.viewmodels.OnboardingViewModel;
import co.ixletro.joyapp.fragments.viewmodels.SelectAlbumCoverViewModel;
import co.ixletro.joyapp.fragments.viewmodels.SharingViewModel;
import co.ixletro.joyapp.fragments.viewmodels.SingleMediaViewModel;
import co.ixletro.joyapp.fragments.viewmodels.UserEmailsViewModel;
import co.ixletro.joyapp.fragments.viewmodels.VoiceNoteViewModel;
import co.ixletro.joyapp.fragments.viewmodels.creation.CreateSelectAlbumViewModel;
import co.ixletro.joyapp.fragments.viewmodels.mediamodel.AlbumNewViewModel;
import co.ixletro.joyapp.fragments.viewmodels.mediamodel.FeedViewModel;
import co.ixletro.joyapp.fragments.viewmodels.upload.UploadOverallProgressViewModel;
import co.ixletro.joyapp.fragments.viewmodels.upload.UploadViewModel;
import co.ixletro.joyapp.fragments.viewmodels.upload.UploadsQueueViewModel;
import co.ixletro.joyapp.instant.data.InstantAlbumManager;
import co.ixletro.joyapp.instant.data.InstantAlbumsRetriever;
import co.ixletro.joyapp.instant.ui.InstantAlbumItemAdapter;
import co.ixletro.joyapp.services.albums.creation.AlbumImporterService;
import co.ixletro.joyapp.services.albums.creation.CreateAlbumContext;
import co.ixletro.joyapp.services.composer.GroupsAvatarService;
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
import co.ixletro.services.mediaproviders.DropboxProvider;
import co.ixletro.viewmodels.BaseMediaListViewModel;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class})
public interface ApplicationComponent extends CommonsComponent {

	// Every method below is a members-injection method. The object must already exist, and its
	// @Inject fields stay null until the matching inject call returns. A dependency read before
	// that point, for example in a field initializer, sees null.
	void inject(SplashActivity splashActivity);
	// Java chooses the overload by the argument's compile-time type. If a subclass instance is
	// passed while typed as BaseActivity, only the @Inject members declared on BaseActivity and
	// its ancestors are filled. Members the subclass adds are left null. Passing `this` from
	// inside a class with its own entry selects that class's overload, which also fills the
	// inherited members.
	void inject(BaseActivity baseActivity);
	void inject(MainActivity mainActivity);
	// A nested class is a separate type for Dagger, so injecting the outer activity does not reach
	// its members. It needs its own call with an instance of the nested type.
	void inject(MainActivity.NotificationsBootstrap notificationsBootstrap);
	void inject(LinkedServiceConnectionActivity activity);
	void inject(CreateGroupActivity activity);

	void inject(FAQFragment faqFragment);
	void inject(NavigationDrawerMenu navigationDrawerMenu);
	void inject(AlbumEditViewModel albumEditViewModel);

	// Members injection is the route for objects whose creation Dagger does not perform. A class
	// whose constructor carries @Inject would get its fields injected during construction. It
	// would need an entry here only if instances are also built some other way.
	void inject(ContentProviderExtractorJob contentProviderExtractorJob);

	// This type lives in a different package from the app types around it. Its @Inject members
	// must still resolve against this app's module, because CommonsComponent is only a supertype
	// and contributes no bindings of its own to this graph.
	void inject(BaseMediaListViewModel baseMediaListViewModel);

	void inject(NavigationViewModel navigationViewModel);
	void inject(CreateSelectAlbumViewModel createSelectAlbumViewModel);
	void inject(AlbumViewModel albumViewModel);
	void inject(NotificationsFragment notificationsFragment);
	void inject(ProfileFragment profileFragment);

	void inject(InstantsViewModel instantsViewModel);

	// Adding an @Inject member to this provider, or to any type listed here, requires a binding
	// for that member's type in ApplicationModule or an @Inject constructor. Otherwise annotation
	// processing fails and the component class is not generated.
	void inject(DropboxProvider dropboxProvider);
	void inject(AllGroupAlbumViewModel allGroupAlbumViewModel);
	void inject(GroupViewModel groupViewModel);
	void inject(GroupDetailsViewModel groupDetailsViewModel);
	void inject(UploadViewModel uploadViewModel);
	void inject(ContentReceiverController contentReceiverController);
	void inject(MediaViewModel mediaViewModel);
	void inject(AlbumFirestoreListViewModel albumFirestoreListViewModel);
	void inject(SingleMediaViewModel singleMediaViewModel);
	void inject(AlbumNewViewModel albumNewViewModel);
	void inject(FeedViewModel feedViewModel);

	void inject(CreateAlbumContext createAlbumContext);
	void inject(EditGroupAddContactsNewFragment editGroupAddContactsNewFragment);
	void inject(PickGroupFragment pickGroupFragment);
	void inject(ContactsViewModel contactsViewModel);
	void inject(InvitePeopleViewModel inviteUserViewModel);

	void inject(ChooseTargetActivity chooseTargetActivity);
	void inject(EditGroupNameViewModel editGroupNameViewModel);
	void inject(CoverViewModel coverViewModel);

	// Only the listed overload can inject this service, so its @Inject members stay null until
	// that call is made on the instance.
	void inject(JoyFcmListenerService joyFcmListenerService);

	void inject(InstantAlbumsViewModel instantAlbumsViewModel);

	void inject(InstantAlbumManager instantAlbumManager);

	void inject(InstantAlbumsRetriever instantAlbumsRetriever);

	// Parameter names carry no meaning to Dagger. Renaming or mismatching them, as here, changes
	// nothing in the generated code. Only the parameter type selects the injector.
	void inject(MovementChangeProcessor service);
	void inject(SuggestionsServiceSchedulerHelper suggestionsServiceSchedulerHelper);
	void inject(SuggestionsStore suggestionsStore);
	void inject(HomeDetectionService homeDetectionService);

	// Calling inject a second time on the same object reassigns every @Inject field. @Singleton
	// bindings give back the same instances, while unscoped ones give fresh objects that replace
	// the earlier references.
	void inject(SimplifiedSuggestionsService simplifiedSuggestionsService);
	void inject(PopupCommentBoxController popupCommentBoxController);

	void inject(LikesViewModel likesViewModel);
	void inject(CommentsViewModel commentsViewModel);

	void inject(OnboardingRepository onboardingRepository);
	void inject(OnboardingViewModel onboardingViewModel);

	void inject(FeedGroupFragment feedGroupFragment);

	void inject(EditAlbumDetailsFragment editAlbumDetailsFragment);

    // A worker or job object may be created apart from this component. It therefore reaches these
    // dependencies only through this call, and each new instance needs its own call.
    void inject(AddGroupMembersWorker addGroupMembersWorker);

    void inject(SelectAlbumCoverViewModel selectAlbumCoverViewModel);
    void inject(SelectAlbumCoverFragment selectAlbumCoverFragment);

    void inject(NotificationsService notificationsService);
	void inject(UploadOverallProgressViewModel uploadOverallProgressViewModel);
    // Both analytics types and their providers come from the co.ixletro.analytics package, yet
    // they are injected here. Any binding they need must therefore be declared in
    // ApplicationModule.
    void inject(JoyAnalytics joyAnalytics);
    void inject(MixpanelAnalyticsProvider mixpanelAnalyticsProvider);

    void inject(InstantAlbumItemAdapter instantAlbumItemAdapter);

    void inject(VoiceNoteViewModel voiceNoteViewModel);

	// The same static-type rule applies as for BaseActivity. A fragment subclass passed as
	// BaseFragment gets only the base members. A subclass with its own overload below should be
	// injected through that one, which also covers BaseFragment's inherited members, so one call
	// is enough.
	void inject(BaseFragment baseFragment);

	void inject(MediaProvidersController mediaProvidersController);

	void inject(EditAlbumFragment editAlbumFragment);

	void inject(UserEmailsViewModel userEmailViewModel);

	void inject(EditAlbumFieldFragment editAlbumFieldFragment);

	void inject(CreateAlbumDetailsFragment createAlbumDetailsFragment);

    void inject(TooltipService tooltipService);

	void inject(MediaProviderAdapter mediaProviderAdapter);

	void inject(MainModel mainModel);
	void inject(MediaProviderListFragment mediaProviderListFragment);

	void inject(JoyFirebaseAnalyticsProvider joyFirebaseAnalyticsProvider);

	// Dagger does not check whether an object was injected before, so nothing stops repeated or
	// missing calls. Callers are responsible for calling this once before the object's
	// dependencies are first read.
	void inject(ApplicationModel applicationModel);

	void inject(VoiceNoteRecordingController voiceNoteRecordingController);

	void inject(VideoPreviewDialogFragment videoPreviewDialogFragment);

	void inject(InstantAlbumsController instantAlbumsController);

	void inject(ClearImagesCacheJob clearImagesCacheJob);

	void inject(ContentProviderMediaIntegrityCheckerJob contentProviderMediaIntegrityCheckerJob);

	void inject(AddMediaTooltipDialogFragment addMediaTooltipDialogFragment);

	void inject(EditAvatarFragment editAvatarFragment);

	// Adapters are injected like any other object. Their @Inject fields are empty until this runs,
	// so code that binds views before the call sees null dependencies.
	void inject(FeedPhotoListAdapter feedPhotoListAdapter);

	void inject(UploadsQueueViewModel uploadsQueueViewModel);

	void inject(PhotoViewerActivity photoViewerActivity);

	void inject(MediaGridAdapter mediaGridAdapter);

	void inject(InvitePeopleFragment invitePeopleFragment);

	void inject(FirstMileService firstMileService);

	void inject(WaitingListFragment waitingListFragment);

	void inject(CreateAlbumActivity createAlbumActivity);

	void inject(CommentsFragment commentsFragment);

	void inject(MediaPickerAlbumActivity mediaPickerAlbumActivity);

	void inject(RegistrationFragment registrationFragment);

	void inject(SearchResultsAdapter searchResultsAdapter);

	void inject(UserAutoCompleteAdapter userAutoCompleteAdapter);

	void inject(SearchFragment searchFragment);

	void inject(SharingViewModel sharingViewModel);

	void inject(GoogleAuthFragment googleAuthFragment);

	void inject(GoogleNativeAuthFragment googleNativeAuthFragment);

	void inject(MediaDetailFragment mediaDetailFragment);

	void inject(VoiceNoteDeleteConfirmationFragment voiceNoteDeleteConfirmationFragment);

	void inject(ChangePasswordFragment changePasswordFragment);

	void inject(AccountEmailFragment accountEmailFragment);

	void inject(AccountAddEmailFragment accountAddEmailFragment);

	void inject(AccountFragment accountFragment);
	// Each adapter type needs its own entry. One overload taking a shared adapter base class would
	// inject only that base class's members, never those a subclass declares.
	void inject(FacesListAdapter facesListAdapter);

	void inject(InstagramAuthFragment instagramAuthFragment);

	void inject(ImagePreviewDialogFragment imagePreviewDialogFragment);

	void inject(LinkedServiceConnectionFragment linkedServiceConnectionFragment);

	void inject(EditAccountFieldFragment editAccountFieldFragment);

	void inject(UploadQueueFragment uploadQueueFragment);

	// The order of these declarations is not significant. Dagger generates one independent
	// injector per type, and no call depends on another having run first.
	void inject(MediaSelectionVideoModel mediaSelectionVideoModel);

	void inject(PickAlbumFragment pickAlbumFragment);

	void inject(VideoPlayerFullscreenFragment videoPlayerFullscreenFragment);

	void inject(AlbumNewFragment albumNewFragment);

	void inject(LinkedServicesFragment linkedServicesFragment);

	void inject(AlbumListFragment albumListFragment);

	void inject(VoiceNoteConfirmationFragment voiceNoteConfirmationFragment);

	void inject(PhotoViewerAdapter photoViewerAdapter);

	void inject(WaitingListActivity waitingListActivity);

	void inject(VideoPlayerFragment videoPlayerFragment);

	void inject(PhotoFragment photoFragment);

	void inject(VoiceNotesAdapter voiceNotesAdapter);

	void inject(AlbumPickerListAdapter albumPickerListAdapter);

	void inject(GroupPickerListAdapter groupPickerListAdapter);

	// Services from co.ixletro.joyapp.services also rely on this component. Removing an overload
	// breaks compilation at every call site that passes that type, unless another overload accepts
	// one of its supertypes, in which case the call silently switches to injecting only that
	// supertype's members.
	void inject(AlbumImporterService albumImporterService);

	void inject(GroupsAvatarService groupsAvatarService);

	void inject(PhotoViewPagerAdapter photoViewPagerAdapter);

	void inject(PhotoPickerAdapter photoPickerAdapter);

	void inject(PhotoPickerFragment photoPickerFragment);

	// With this many unrelated overloads, a call whose argument is a bare null does not compile,
	// because the overload is ambiguous. The argument must have a concrete static type.
	void inject(HelpFragment frag);
	void inject(AboutFragment frag);
	void inject(MediaSingleDetailsActivity mediaSingleDetailsActivity);

	// New injectable types are added by declaring another overload with that exact type. After the
	// next build the generated component gains a matching injector without further changes.
	void inject(ResetPasswordFragment frag);
}
