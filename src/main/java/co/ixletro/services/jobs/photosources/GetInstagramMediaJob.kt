/*
 * Fetches one page of Instagram media in a background job and reports the result on the event bus
 * rather than returning it. The job needs network, runs at high priority and is grouped under
 * "instagram-media", so the job queue runs such jobs one after another. The queue calls inject
 * first to fill the fields. onRun then asks InstagramProvider for the page at mNextUrl and posts
 * one of three events: a success event with items and next cursor, an authorization failure, or a
 * plain failure.
 */
package co.ixletro.services.jobs.photosources

import android.content.Context
import co.ixletro.di.CommonsComponent
import co.ixletro.photopicker.bulk.ProviderAuthException
import co.ixletro.photopicker.bulk.ProviderDataRequest
import co.ixletro.photopicker.bulk.ProviderException
import co.ixletro.photopicker.sources.PhotoSource
import co.ixletro.services.PreferencesService
import co.ixletro.services.events.photosources.InstagramPhotoDataPageEvent
import co.ixletro.services.events.photosources.MediaProviderAutorizationFailedEvent
import co.ixletro.services.jobs.BaseJob
import co.ixletro.services.jobs.JobPriority
import co.ixletro.services.mediaproviders.InstagramProvider
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.birbit.android.jobqueue.network.NetworkUtil
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * mNextUrl is passed as-is as the cursor of the provider request, which InstagramProvider hands to
 * the media API.
 */
class GetInstagramMediaJob(private val mNextUrl: String?) :
    BaseJob(Params(JobPriority.HIGH).setRequiresNetwork(true).groupBy("instagram-media")) {

    @Inject
    lateinit var mContext: Context

    @Inject
    lateinit var mEventBus: EventBus

    @Inject
    lateinit var mNetworkUtil: NetworkUtil

    @Inject
    lateinit var mInstagramProvider: InstagramProvider

    @Inject
    lateinit var mPreferencesService: PreferencesService

    /**
     * The parent's injection runs first, then the component fills this class's lateinit fields.
     * Any field read before this throws.
     */
    override fun inject(appComponent: CommonsComponent) {
        super.inject(appComponent)
        appComponent.inject(this)
    }

    override fun onAdded() {

    }

    override fun onRun() {
        // When offline, the job ends normally without posting any event, so listeners waiting for
        // a page get nothing.
        if (mNetworkUtil.getNetworkStatus(applicationContext) == NetworkUtil.DISCONNECTED) {
            return
        }
        try {
            val request = ProviderDataRequest()
            request.cursor = mNextUrl
            val providerResponse = mInstagramProvider.getFolderContents(request)
            val event = InstagramPhotoDataPageEvent.createSuccessEvent(providerResponse.items, providerResponse.cursor)
            mEventBus.post(event)
        } catch (e: ProviderAuthException) {
            // Reached, for example, when the provider finds no Instagram id. The exception message
            // is forwarded together with the source type.
            mEventBus.post(MediaProviderAutorizationFailedEvent(PhotoSource.SourceType.INSTAGRAM, e.message))
        } catch (e: ProviderException) {
            mEventBus.post(InstagramPhotoDataPageEvent.createFailedEvent())
        }
    }

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {

    }

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint {
        // Any throwable that onRun does not catch cancels the job instead of retrying it.
        return RetryConstraint.CANCEL
    }

    companion object {
        private val  TAG: String = GetInstagramMediaJob::class.java.simpleName
    }
}
