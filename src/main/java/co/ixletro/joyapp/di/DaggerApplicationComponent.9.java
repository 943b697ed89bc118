package co.ixletro.joyapp.di;

import android.content.Context;
import co.ixletro.analytics.JoyAnalytics;
import co.ixletro.database.managers.UploadManager;
import co.ixletro.instagram.InstagramOAuthHandler;
import co.ixletro.joyapp.activities.BaseActivity;
import co.ixletro.joyapp.activities.BaseActivity_MembersInjector;
import co.ixletro.joyapp.activities.CreateGroupActivity;
import co.ixletro.joyapp.activities.CreateGroupActivity_MembersInjector;
import co.ixletro.joyapp.activities.MainActivity;
import co.ixletro.joyapp.activities.MainActivity_NotificationsBootstrap_MembersInjector;
import co.ixletro.joyapp.activities.MediaSingleDetailsActivity;
import co.ixletro.joyapp.activities.MediaSingleDetailsActivity_MembersInjector;
import co.ixletro.joyapp.adapters.GroupPickerListAdapter;
import co.ixletro.joyapp.adapters.GroupPickerListAdapter_MembersInjector;
import co.ixletro.joyapp.fragments.AddMediaTooltipDialogFragment;
import co.ixletro.joyapp.fragments.AddMediaTooltipDialogFragment_MembersInjector;
import co.ixletro.joyapp.fragments.BaseFragment;
import co.ixletro.joyapp.fragments.BaseFragment_MembersInjector;
import co.ixletro.joyapp.fragments.CommentsFragment;
import co.ixletro.joyapp.fragments.CommentsFragment_MembersInjector;
import co.ixletro.joyapp.fragments.EditGroupAddContactsNewFragment;
import co.ixletro.joyapp.fragments.EditGroupAddContactsNewFragment_MembersInjector;
import co.ixletro.joyapp.fragments.InstagramAuthFragment;
import co.ixletro.joyapp.fragments.InstagramAuthFragment_MembersInjector;
import co.ixletro.joyapp.fragments.MainModel;
import co.ixletro.joyapp.fragments.MainModel_MembersInjector;
import co.ixletro.joyapp.fragments.MediaDetailFragment;
import co.ixletro.joyapp.fragments.MediaDetailFragment_MembersInjector;
import co.ixletro.joyapp.fragments.NavigationDrawerMenu;
import co.ixletro.joyapp.fragments.NavigationDrawerMenu_MembersInjector;
import co.ixletro.joyapp.fragments.PickGroupFragment;
import co.ixletro.joyapp.fragments.PickGroupFragment_MembersInjector;
import co.ixletro.joyapp.fragments.repository.OnboardingRepository;
import co.ixletro.joyapp.fragments.repository.OnboardingRepository_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.AlbumEditViewModel;
import co.ixletro.joyapp.fragments.viewmodels.AlbumEditViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.AlbumFirestoreListViewModel;
import co.ixletro.joyapp.fragments.viewmodels.AlbumFirestoreListViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.AllGroupAlbumViewModel;
import co.ixletro.joyapp.fragments.viewmodels.AllGroupAlbumViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.ContactsViewModel;
import co.ixletro.joyapp.fragments.viewmodels.ContactsViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.EditGroupNameViewModel;
import co.ixletro.joyapp.fragments.viewmodels.EditGroupNameViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.GroupDetailsViewModel;
import co.ixletro.joyapp.fragments.viewmodels.GroupDetailsViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.GroupViewModel;
import co.ixletro.joyapp.fragments.viewmodels.GroupViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.InstantsViewModel;
import co.ixletro.joyapp.fragments.viewmodels.LikesViewModel;
import co.ixletro.joyapp.fragments.viewmodels.LikesViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.NavigationViewModel;
import co.ixletro.joyapp.fragments.viewmodels.NavigationViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.SelectAlbumCoverViewModel;
import co.ixletro.joyapp.fragments.viewmodels.SelectAlbumCoverViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.SharingViewModel;
import co.ixletro.joyapp.fragments.viewmodels.SharingViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.SingleMediaViewModel;
import co.ixletro.joyapp.fragments.viewmodels.SingleMediaViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.UserEmailsViewModel;
import co.ixletro.joyapp.fragments.viewmodels.UserEmailsViewModel_MembersInjector;
import co.ixletro.joyapp.fragments.viewmodels.VoiceNoteViewModel;
import co.ixletro.joyapp.fragments.viewmodels.mediamodel.FeedViewModel;
import co.ixletro.joyapp.services.albums.creation.AlbumImporterService;
import co.ixletro.joyapp.services.badging.GroupBadgeService;
import co.ixletro.joyapp.services.composer.GroupsAvatarService;
import co.ixletro.joyapp.services.model.ApplicationModel;
import co.ixletro.joyapp.services.model.ApplicationModel_MembersInjector;
import co.ixletro.joyapp.services.notifications.NotificationsService;
import co.ixletro.joyapp.services.system.FeatureFlagsStore;
import co.ixletro.joyapp.services.system.FirstMileService;
import co.ixletro.joyapp.services.workers.AddGroupMembersWorker;
import co.ixletro.joyapp.services.workers.AddGroupMembersWorker_MembersInjector;
import co.ixletro.repository.Repository;
import co.ixletro.repository.UploadRepository;
import co.ixletro.services.AlbumsService;
import co.ixletro.services.DevicePreferencesService;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.UserService;
import co.ixletro.services.album_creation.manager.ThirdPartyAlbumManager;
import co.ixletro.services.mediaproviders.FacebookProvider;
import co.ixletro.services.system.IUserAgentService;
import co.ixletro.services.tooltips.ITooltipService;
import co.ixletro.services.upload.MediaUploaderHelper;
import co.ixletro.services.upload.MediaUploaderService;
import co.ixletro.viewmodels.BaseMediaListViewModel;
import co.ixletro.viewmodels.BaseMediaListViewModel_MembersInjector;
import com.birbit.android.jobqueue.network.NetworkUtil;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Object graph behind ApplicationComponent. Each private inject method takes an object that
 * already exists, sets its injectable members from the providers below and returns the same
 * reference, so a caller can inject and use the result in one expression. None of these methods
 * constructs its target.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Dependencies are read through a Provider at the moment of injection. A member set from get()
   * keeps that value afterwards. Whether two targets end up sharing an instance depends on how
   * each provider was bound, not on anything in this class.
   */
  private Provider<Context> providesContextProvider;

  private Provider<EventBus> providesEventBusProvider;

  private Provider<NetworkUtil> networkUtilProvider;

  private Provider<UserService> userServiceProvider;

  private Provider<DevicePreferencesService> devicePreferencesServiceProvider;

  private Provider<PreferencesService> preferencesServiceProvider;

  private Provider<NotificationsService> notificationsServiceProvider;

  private Provider<GroupBadgeService> groupBadgeServiceProvider;

  private Provider<AlbumsService> albumsServiceProvider;

  private Provider<JoyAnalytics> joyAnalyticsProvider;

  private Provider<FirstMileService> firstMileServiceProvider;

  private Provider<FeatureFlagsStore> featureFlagsStoreProvider;

  private Provider<Repository> repositoryProvider;

  private Provider<ApplicationModel> applicationModelProvider;

  private Provider<UploadRepository> uploadRepositoryProvider;

  private Provider<InstagramOAuthHandler> instagramOAuthHandlerProvider;

  private Provider<MediaUploaderHelper> mediaUploaderHelperProvider;

  private Provider<ITooltipService> tooltipServiceProvider;

  /**
   * Superclass members (BaseFragment) are set before the subclass's own ones, the same order every
   * fragment method here follows. The two BaseFragment calls are repeated in each fragment method.
   * If BaseFragment gains or loses an injected member, CommentsFragment, MediaDetailFragment,
   * PickGroupFragment, InstagramAuthFragment, EditGroupAddContactsNewFragment and
   * injectBaseFragment all need the same change.
   */
  private CommentsFragment injectCommentsFragment(CommentsFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    CommentsFragment_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  private NavigationViewModel injectNavigationViewModel(NavigationViewModel instance) {
    NavigationViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    NavigationViewModel_MembersInjector.injectPreferencesService(instance, preferencesServiceProvider.get());
    NavigationViewModel_MembersInjector.injectApplicationModel(instance, applicationModelProvider.get());
    NavigationViewModel_MembersInjector.injectGroupBadgingService(instance, groupBadgeServiceProvider.get());
    return instance;
  }

  private OnboardingRepository injectOnboardingRepository(OnboardingRepository instance) {
    OnboardingRepository_MembersInjector.injectDevicePreferencesService(instance, devicePreferencesServiceProvider.get());
    OnboardingRepository_MembersInjector.injectRepository(instance, repositoryProvider.get());
    OnboardingRepository_MembersInjector.injectPreferencesService(instance, preferencesServiceProvider.get());
    OnboardingRepository_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  private EditGroupNameViewModel injectEditGroupNameViewModel(EditGroupNameViewModel instance) {
    EditGroupNameViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  private ContactsViewModel injectContactsViewModel(ContactsViewModel instance) {
    ContactsViewModel_MembersInjector.injectMContext(instance, providesContextProvider.get());
    ContactsViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    ContactsViewModel_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  private GroupDetailsViewModel injectGroupDetailsViewModel(GroupDetailsViewModel instance) {
    GroupDetailsViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    GroupDetailsViewModel_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    GroupDetailsViewModel_MembersInjector.injectNotificationsService(instance, notificationsServiceProvider.get());
    GroupDetailsViewModel_MembersInjector.injectApplicationModel(instance, applicationModelProvider.get());
    return instance;
  }

  private AlbumFirestoreListViewModel injectAlbumFirestoreListViewModel(
      AlbumFirestoreListViewModel instance) {
    AlbumFirestoreListViewModel_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    AlbumFirestoreListViewModel_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    AlbumFirestoreListViewModel_MembersInjector.injectMApplicationModel(instance, applicationModelProvider.get());
    AlbumFirestoreListViewModel_MembersInjector.injectContext(instance, providesContextProvider.get());
    return instance;
  }

  private AlbumEditViewModel injectAlbumEditViewModel(AlbumEditViewModel instance) {
    AlbumEditViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  private ApplicationModel injectApplicationModel(ApplicationModel instance) {
    ApplicationModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    ApplicationModel_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    ApplicationModel_MembersInjector.injectPreferencesService(instance, preferencesServiceProvider.get());
    return instance;
  }

  private SelectAlbumCoverViewModel injectSelectAlbumCoverViewModel(
      SelectAlbumCoverViewModel instance) {
    SelectAlbumCoverViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * FeedViewModel receives only the four BaseMediaListViewModel members and nothing of its own.
   * These lines must stay identical to injectBaseMediaListViewModel, or a feed and a plain media
   * list would be wired differently.
   */
  private FeedViewModel injectFeedViewModel(FeedViewModel instance) {
    BaseMediaListViewModel_MembersInjector.injectContext(instance, providesContextProvider.get());
    BaseMediaListViewModel_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    BaseMediaListViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    BaseMediaListViewModel_MembersInjector.injectUploadRepository(instance, uploadRepositoryProvider.get());
    return instance;
  }

  private MediaDetailFragment injectMediaDetailFragment(MediaDetailFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    MediaDetailFragment_MembersInjector.injectApplicationModel(instance, applicationModelProvider.get());
    return instance;
  }

  private MainModel injectMainModel(MainModel instance) {
    MainModel_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  private UserEmailsViewModel injectUserEmailsViewModel(UserEmailsViewModel instance) {
    UserEmailsViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Members of the nested MainActivity.NotificationsBootstrap are injected on their own. Injecting
   * a MainActivity does not reach this object; it has to be passed here itself.
   */
  private MainActivity.NotificationsBootstrap injectNotificationsBootstrap(
      MainActivity.NotificationsBootstrap instance) {
    MainActivity_NotificationsBootstrap_MembersInjector.injectMNotificationsService(instance, notificationsServiceProvider.get());
    return instance;
  }

  private AddGroupMembersWorker injectAddGroupMembersWorker(AddGroupMembersWorker instance) {
    AddGroupMembersWorker_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  private SingleMediaViewModel injectSingleMediaViewModel(SingleMediaViewModel instance) {
    SingleMediaViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  private AllGroupAlbumViewModel injectAllGroupAlbumViewModel(AllGroupAlbumViewModel instance) {
    AllGroupAlbumViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    AllGroupAlbumViewModel_MembersInjector.injectApplicationModel(instance, applicationModelProvider.get());
    AllGroupAlbumViewModel_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  private LikesViewModel injectLikesViewModel(LikesViewModel instance) {
    LikesViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Same four members, in the same order, as injectFeedViewModel above. Keep the two in step.
   */
  private BaseMediaListViewModel injectBaseMediaListViewModel(BaseMediaListViewModel instance) {
    BaseMediaListViewModel_MembersInjector.injectContext(instance, providesContextProvider.get());
    BaseMediaListViewModel_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    BaseMediaListViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    BaseMediaListViewModel_MembersInjector.injectUploadRepository(instance, uploadRepositoryProvider.get());
    return instance;
  }

  /**
   * The eight BaseActivity calls are repeated verbatim in injectCreateGroupActivity and
   * injectBaseActivity. A change to the set of members BaseActivity takes needs all three methods
   * updated, always ahead of the subclass's own calls.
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
    // ApplicationModel is fetched a second time, for this subclass's own member, separately from
    // the BaseActivity one above. The two members refer to one object only if the binding returns
    // the same instance on each get().
    MediaSingleDetailsActivity_MembersInjector.injectApplicationModel(instance, applicationModelProvider.get());
    return instance;
  }

  private CreateGroupActivity injectCreateGroupActivity(CreateGroupActivity instance) {
    BaseActivity_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    BaseActivity_MembersInjector.injectMUserService(instance, userServiceProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesService(instance, preferencesServiceProvider.get());
    BaseActivity_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    BaseActivity_MembersInjector.injectMTooltipService(instance, tooltipServiceProvider.get());
    BaseActivity_MembersInjector.injectMMediaUploaderHelper(instance, mediaUploaderHelperProvider.get());
    BaseActivity_MembersInjector.injectMApplicationModel(instance, applicationModelProvider.get());
    // PreferencesService is likewise fetched twice: once for BaseActivity and once for
    // CreateGroupActivity's own member. Each get() is a separate call on the provider.
    CreateGroupActivity_MembersInjector.injectPreferencesService(instance, preferencesServiceProvider.get());
    return instance;
  }

  private SharingViewModel injectSharingViewModel(SharingViewModel instance) {
    SharingViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    SharingViewModel_MembersInjector.injectContext(instance, providesContextProvider.get());
    SharingViewModel_MembersInjector.injectMAlbumsService(instance, albumsServiceProvider.get());
    SharingViewModel_MembersInjector.injectMFirstMileService(instance, firstMileServiceProvider.get());
    SharingViewModel_MembersInjector.injectEventBus(instance, providesEventBusProvider.get());
    SharingViewModel_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    return instance;
  }

  private PickGroupFragment injectPickGroupFragment(PickGroupFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    PickGroupFragment_MembersInjector.injectMBus(instance, providesEventBusProvider.get());
    PickGroupFragment_MembersInjector.injectMApplicationModel(instance, applicationModelProvider.get());
    return instance;
  }

  private GroupPickerListAdapter injectGroupPickerListAdapter(GroupPickerListAdapter instance) {
    GroupPickerListAdapter_MembersInjector.injectMContext(instance, providesContextProvider.get());
    return instance;
  }

  private GroupViewModel injectGroupViewModel(GroupViewModel instance) {
    GroupViewModel_MembersInjector.injectMEventBus(instance, providesEventBusProvider.get());
    return instance;
  }

  private InstagramAuthFragment injectInstagramAuthFragment(InstagramAuthFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    InstagramAuthFragment_MembersInjector.injectMInstagramOAuthHandler(instance, instagramOAuthHandlerProvider.get());
    return instance;
  }

  private EditGroupAddContactsNewFragment injectEditGroupAddContactsNewFragment(
      EditGroupAddContactsNewFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    EditGroupAddContactsNewFragment_MembersInjector.injectMRepository(instance, repositoryProvider.get());
    return instance;
  }

  private NavigationDrawerMenu injectNavigationDrawerMenu(NavigationDrawerMenu instance) {
    NavigationDrawerMenu_MembersInjector.injectMTooltipService(instance, tooltipServiceProvider.get());
    return instance;
  }

  private AddMediaTooltipDialogFragment injectAddMediaTooltipDialogFragment(
      AddMediaTooltipDialogFragment instance) {
    AddMediaTooltipDialogFragment_MembersInjector.injectMFeatureFlagsStore(instance, featureFlagsStoreProvider.get());
    return instance;
  }

  /**
   * Covers activities that add no injected members beyond BaseActivity's eight. A subclass with
   * its own members needs a method of its own, like the two above, or those members stay unset.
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
   * Covers fragments that add no injected members of their own. A fragment with extra members
   * passed here gets only analytics and NetworkUtil.
   */
  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectMJoyAnalytics(instance, joyAnalyticsProvider.get());
    BaseFragment_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider.get());
    return instance;
  }

  @Override
  public void inject(JoyAnalytics joyAnalytics) {
  }

  @Override
  public void inject(UploadManager uploadManager) {
  }

  @Override
  public void inject(InstantsViewModel model) {
  }

  @Override
  public void inject(VoiceNoteViewModel model) {
  }

  @Override
  public void inject(AlbumImporterService model) {
  }

  @Override
  public void inject(GroupsAvatarService model) {
  }

  @Override
  public void inject(ThirdPartyAlbumManager thirdPartyAlbumManager) {
  }

  @Override
  public void inject(FacebookProvider facebookProvider) {
  }

  @Override
  public void inject(IUserAgentService userAgentService) {
  }

  @Override
  public void inject(MediaUploaderService mediaUploaderService) {
  }

  /**
   * The only way shown to obtain a DaggerApplicationComponent. An ApplicationModule must be
   * supplied before build().
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    /**
     * Private, so only code inside this class can create a Builder.
     */
    private Builder() {
    }

    /**
     * A null module is rejected at once with a NullPointerException from
     * Preconditions.checkNotNull, rather than failing later inside build(). Calling this again
     * replaces the module set earlier.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      // Throws IllegalStateException when applicationModule() was never called, naming the missing
      // module class.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // Every call creates a new component from the current module, so calling build() twice gives
      // two separate components.
      return new DaggerApplicationComponent(applicationModule);
    }
  }
}
