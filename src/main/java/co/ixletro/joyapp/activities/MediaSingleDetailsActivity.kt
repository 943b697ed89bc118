/*
 * Shows one media item on a screen driven by a navigation graph, and can go on to that item's
 * comments. createIntent packs the media, position, container and comment flags into extras.
 * onCreate reads them back through getTransitionInfo, which also sets the media and position
 * fields. It then builds the view model and the start arguments, and creates or restores the
 * NavHostFragment. On a fresh start only, onPostCreate then moves to the comments screen, which
 * needs host to be set already; the video player service is bound at creation and unbound on
 * destroy.
 */
package co.ixletro.joyapp.activities

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.os.PersistableBundle
import android.util.Log
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment

import co.ixletro.joyapp.JoyApplication
import co.ixletro.joyapp.R
import co.ixletro.joyapp.databinding.ActivitySingleMediaBinding
import co.ixletro.joyapp.fragments.CommentsFragment
import co.ixletro.joyapp.fragments.MediaDetailFragment
import co.ixletro.joyapp.fragments.details.BaseMediaFragment
import co.ixletro.joyapp.fragments.viewmodels.mediamodel.AlbumNewViewModel
import co.ixletro.joyapp.fragments.viewmodels.mediamodel.SingleMediaAlbumViewModel
import co.ixletro.joyapp.services.model.ApplicationModel
import co.ixletro.model.Media
import co.ixletro.services.video.client.VideoPlayerServiceUtils

import javax.inject.Inject

import org.parceler.Parcels

class MediaSingleDetailsActivity : BaseActivity(),
        BaseMediaFragment.SharedComponentListener,
        MediaDetailFragment.MediaDetailHostActivity, ServiceConnection {
    /**
     * Holds the token returned by the bind in onCreate, so that onDestroy can release that same
     * binding.
     */
    private var mVideoPlaybackToken: VideoPlayerServiceUtils.ServiceToken? = null

    /**
     * Assigned only inside getTransitionInfo, so any read of media before that call throws the
     * uninitialized-lateinit exception.
     */
    private lateinit var media: Media

    @Inject
    internal lateinit var applicationModel: ApplicationModel
    /**
     * Stays -1 when the launch intent carries no ARG_POSITION.
     */
    private var position = -1
    internal lateinit var viewModel: SingleMediaAlbumViewModel
    /**
     * Assigned only in the detailsInfo != null branch of onCreate; onPostCreate, openMediaComments
     * and onBackPressed all dereference it.
     */
    private lateinit var host: NavHostFragment
    private lateinit var mBinding: ActivitySingleMediaBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity passes itself as the ServiceConnection, so connect and disconnect events
        // arrive in onServiceConnected and onServiceDisconnected below.
        mVideoPlaybackToken = VideoPlayerServiceUtils.bindToService(this, this)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_single_media)
        (application as JoyApplication).applicationComponent.inject(this@MediaSingleDetailsActivity)
        // Must run before media.id is read on the next lines, because this call is what assigns
        // media.
        val detailsInfo = getTransitionInfo(intent)
        if (detailsInfo != null) {
            val hasComments = intent.getBooleanExtra(ARG_SHOW_COMMENTS, false)
            val mediaId: String = media.id
            val groupId: String = media.groupId
            val containerId: String = detailsInfo.containerId
            val albumType: AlbumNewViewModel.ContainerType = detailsInfo.containerType
            val applicationComponent = JoyApplication.getInstance().applicationComponent
            val factory = SingleMediaAlbumViewModel.Factory(mediaId, groupId, containerId, albumType, applicationComponent)
            // The instance is stored under the AlbumNewViewModel class key and then cast, so the
            // factory must yield a SingleMediaAlbumViewModel or this line throws
            // ClassCastException.
            viewModel = ViewModelProviders.of(this@MediaSingleDetailsActivity, factory).get(AlbumNewViewModel::class.java) as SingleMediaAlbumViewModel

            viewModel.currentlyFocusedPosition = 0
            val args = Bundle()
            // Parcels.wrap turns the Parceler-annotated info into a Parcelable so it can go into
            // the Bundle.
            args.putParcelable(MediaDetailFragment.EXTRA_TRANSITION_INFO, Parcels.wrap(detailsInfo))
            args.putString(CommentsFragment.EXTRA_GROUP_ID, detailsInfo.media.groupId)
            // The group id is always passed, but the album id, media id and comment flags are
            // added only when the intent asked to show comments.
            if (hasComments) {
                args.putString(CommentsFragment.EXTRA_ALBUM_ID, detailsInfo.media.albumId)
                args.putString(CommentsFragment.EXTRA_MEDIA_ID, detailsInfo.media.id)
                args.putBoolean(CommentsFragment.EXTRA_USE_NAVIGATION, true)
                args.putBoolean(CommentsFragment.EXTRA_ADD_COMMENT, intent.getBooleanExtra(ARG_ADD_COMMENT, false))

            }
            // On a fresh start a new host is created with args as its start arguments. After
            // recreation the fragment manager has already restored the host and its back stack, so
            // it is looked up instead of being replaced.
            if (savedInstanceState == null) {
                host = NavHostFragment.create(R.navigation.single_media_navigation, args)
                supportFragmentManager.beginTransaction().replace(R.id.fragment_container, host).setPrimaryNavigationFragment(host).commit()
            } else {
                host = supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
            }

        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // After recreation the restored navigation state already reflects any earlier move to
        // comments, so navigating again would stack a second comments screen.
        if (savedInstanceState != null) return

        /**
         * Finish onCreate processing and then navigate to comments
         */
        if (intent.hasExtra(ARG_NAVIGATE_TO_COMMENT)) {
            // A target comment id takes priority over the add-comment flag, and only its presence
            // matters here. For example, targetCommentId "x" with addComment true opens comments
            // through this branch, and openMediaComments still reads addComment as true from the
            // intent.
            if (intent.getStringExtra(ARG_NAVIGATE_TO_COMMENT) != null) {

                openMediaComments(media.albumId, media.groupId, media.id)

            }
        } else if (intent.hasExtra(ARG_ADD_COMMENT)) {
            // createIntent always writes ARG_ADD_COMMENT, so for its intents hasExtra is true and
            // this boolean decides.
            if (intent.getBooleanExtra(ARG_ADD_COMMENT, false)) {

                openMediaComments(media.albumId, media.groupId, media.id)
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onPostCreate(savedInstanceState, persistentState)
    }

    private fun getTransitionInfo(intent: Intent): MediaDetailFragment.TransitionExtraInfo? {
        media = Parcels.unwrap<Media>(intent.getParcelableExtra(ARG_MEDIA)) as Media

        position = intent.getIntExtra(ARG_POSITION, -1)

        // Inverse of the ordinal write in createIntent. If the extra is missing, the -1 default
        // indexes out of bounds and throws.
        val albumType = AlbumNewViewModel.ContainerType.values()[intent.getIntExtra(ARG_CONTAINER_TYPE, -1)]
        val albumId: String = intent.getStringExtra(ARG_CONTAINER_ID)

        if (media.isVideo) {
            val thumbnail = media.thumbnailUri
            return MediaDetailFragment.buildVideoTransitionInfo(albumId, albumType, media,
                    thumbnail, -1, -1, null)
        }
        val uri = media.thumbnailUri
        return MediaDetailFragment.buildPhotoTransitionInfo(albumId, albumType, media, uri, null)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Pairs with the bind in onCreate.
        VideoPlayerServiceUtils.unbindFromService(mVideoPlaybackToken)
        // Cleared after unbinding so the released token is not kept past destruction.
        mVideoPlaybackToken = null
        super.onDestroy()
    }

    /**
     * The add-comment flag comes from the launch intent, not from a parameter. The navigate call
     * needs the current destination to define this action id, or the nav controller rejects it.
     */
    override fun openMediaComments(albumId: String?, groupId: String, mediaId: String) {
        val mediaArgs = Bundle()
        mediaArgs.putString(CommentsFragment.EXTRA_ALBUM_ID, albumId)
        mediaArgs.putString(CommentsFragment.EXTRA_MEDIA_ID, mediaId)
        mediaArgs.putString(CommentsFragment.EXTRA_GROUP_ID, groupId)
        mediaArgs.putBoolean(CommentsFragment.EXTRA_ADD_COMMENT, intent.getBooleanExtra(ARG_ADD_COMMENT, false))

        host.navController.navigate(R.id.action_mediaFragment_to_commentsFragment, mediaArgs)
    }

    override fun onBackPressed() {
        // navigateUp returns false at the graph's start destination; the default back behavior
        // then finishes the activity.
        if (!host.navController.navigateUp()) super.onBackPressed()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        Log.e(TAG, "VideoService disconnected")
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        Log.d(TAG, "VideoService connected")

    }

    override fun onSharedComponentReadyForTransition(targetView: View) {
    }


    /**
     * The tag is the literal text "javaClass", not the class name.
     */
    val TAG = "javaClass"


    companion object {
        val MEDIA_VIEW = "detail:media:image"

        private const val ARG_POSITION = "ARG_POSITION"
        private const val ARG_MEDIA = "ARG_MEDIA"
        private const val ARG_ADD_COMMENT = "ARG_ADD_COMMENT"
        private const val ARG_NAVIGATE_TO_COMMENT = "ARG_NAVIGATE_TO_COMMENT"
        private const val ARG_CONTAINER_ID = "ARG_CONTAINER_ID"
        private const val ARG_CONTAINER_TYPE = "ARG_CONTAINER_TYPE"
        private const val ARG_SHOW_COMMENTS = "ARG_SHOW_COMMENTS"

        @JvmStatic
        fun createIntent(context: Context,
                         media: Media,
                         position: Int,
                         containerType: AlbumNewViewModel.ContainerType,
                         containerId: String,
                         showComments: Boolean = false,
                         targetCommentId: String? = null,
                         addComment: Boolean = false): Intent {

            val intent = Intent(context, MediaSingleDetailsActivity::class.java)
            intent.putExtra(ARG_MEDIA, Parcels.wrap(media))
            intent.putExtra(ARG_POSITION, position)
            intent.putExtra(ARG_CONTAINER_ID, containerId)
            intent.putExtra(ARG_CONTAINER_TYPE, containerType.ordinal)
            intent.putExtra(Companion.ARG_ADD_COMMENT, addComment)
            targetCommentId?.let {
                intent.putExtra(ARG_NAVIGATE_TO_COMMENT, it)
            }
            // Written only when true; the reader's default of false covers the other case.
            if (showComments) intent.putExtra(ARG_SHOW_COMMENTS, showComments)
            return intent
        }
    }
}
