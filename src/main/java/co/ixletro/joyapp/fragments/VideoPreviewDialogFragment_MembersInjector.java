/*
 * Fills VideoPreviewDialogFragment's three injectable fields, Glide, JobManager and EventBus, from
 * Dagger providers. It calls no BaseFragment injector, which fits the fragment's
 * AppCompatDialogFragment parent.
 */
package co.ixletro.joyapp.fragments;

import com.birbit.android.jobqueue.JobManager;
import com.bumptech.glide.Glide;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class VideoPreviewDialogFragment_MembersInjector
    implements MembersInjector<VideoPreviewDialogFragment> {
  private final Provider<Glide> mGlideProvider;

  private final Provider<JobManager> mJobManagerProvider;

  private final Provider<EventBus> mEventBusProvider;

  public VideoPreviewDialogFragment_MembersInjector(
      Provider<Glide> mGlideProvider,
      Provider<JobManager> mJobManagerProvider,
      Provider<EventBus> mEventBusProvider) {
    // Providers are only stored, and nothing is resolved until injectMembers runs.
    this.mGlideProvider = mGlideProvider;
    this.mJobManagerProvider = mJobManagerProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<VideoPreviewDialogFragment> create(
      Provider<Glide> mGlideProvider,
      Provider<JobManager> mJobManagerProvider,
      Provider<EventBus> mEventBusProvider) {
    return new VideoPreviewDialogFragment_MembersInjector(
        mGlideProvider,
        mJobManagerProvider,
        mEventBusProvider);
  }

  @Override
  public void injectMembers(VideoPreviewDialogFragment instance) {
    // Sets Glide, then JobManager, then EventBus; each get() runs once per call, so provider
    // scopes decide whether instances are shared.
    injectMGlide(instance, mGlideProvider.get());
    injectMJobManager(instance, mJobManagerProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
  }

  /**
   * Each static setter writes a package-private field directly, so those fields must stay
   * non-private for injection to compile.
   */
  public static void injectMGlide(VideoPreviewDialogFragment instance, Glide mGlide) {
    instance.mGlide = mGlide;
  }

  public static void injectMJobManager(VideoPreviewDialogFragment instance, JobManager mJobManager) {
    instance.mJobManager = mJobManager;
  }

  public static void injectMEventBus(VideoPreviewDialogFragment instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
