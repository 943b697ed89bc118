/*
 * Shows an album's or a whole group's media and swaps in media detail and comments fragments,
 * tracking which one is showing in mViewState. onCreate reads the ids from the intent, treats a
 * missing album id as the whole-group view, and adds the album fragment only when none was
 * restored under its tag. openMediaDetail acts only from the album state, and openMediaComments
 * from album or detail. Both replace the content container and push onto the back stack. The
 * activity stays bound to the video player service from onCreate to onDestroy, and
 * videoPlaybackAvailable follows that connection.
 */
package co.ixletro.joyapp.activities

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import co.ixletro.joyapp.R
import co.ixletro.joyapp.databinding.ActivityAlbumNewBinding
import co.ixletro.joyapp.fragments.AlbumNewFragment
import co.ixletro.joyapp.fragments.CommentsFragment
import co.ixletro.joyapp.fragments.MediaDetailFragment
import co.ixletro.joyapp.fragments.viewmodels.mediamodel.AlbumNewViewModel
import co.ixletro.model.Media
import co.ixletro.services.video.client.VideoPlayerServiceUtils

class AlbumNewActivity : BaseActivity(), ServiceConnection, MediaDetailFragment.MediaDetailHostActivity {
    lateinit var mBinding: ActivityAlbumNewBinding
    val TAG = "javaClass"
    var mGroupId: String? = null
    var mAlbumId: String? = null
    /**
     * True when the intent has no album id; mGroupId then serves as the container id.
     */
    var mIsAllAlbum = false
    var mCoverAspectRatio: Float? = null
    /**
     * Starts at ALBUM, since onCreate always shows the album fragment first.
     */
    var mViewState: ViewState = ViewState.ALBUM
    /**
     * Mini player
     */
    private var mVideoPlaybackToken: VideoPlayerServiceUtils.ServiceToken? = null
    /**
     * Set only by the connection callbacks, so it is false until the service connects.
     */
    var videoPlaybackAvailable = false

    // Which view the activity is currently showing
    enum class ViewState {
        ALBUM, MEDIA_DETAIL, COMMENTS
    }

    companion object {
        @JvmField
        var EXTRA_ALBUM_ID = "EXTRA_ALBUM_ID"
        @JvmField
        var EXTRA_GROUP_ID = "EXTRA_GROUP_ID"
        @JvmField
        var EXTRA_COVER_ASPECT_RATIO = "EXTRA_COVER_ASPECT_RATIO"
    }

    /**
     * Opens the media detail view for the given media item
     * @param media
     * @param isVideo
     * @param thumbnailImageUri
     */
    fun openMediaDetail(
        media: Media,
        isVideo: Boolean,
        sharedElement: View,
        thumbnailImageUri: String,
        playbackSession: Long = -1L,
        playbackPosition: Long = -1L
    ) {
        // Acts only from the album state; once it runs, the state is MEDIA_DETAIL, so further
        // calls return here.
        if (mViewState != ViewState.ALBUM) return

        // The !! throws if the chosen id is null: mGroupId in the whole-group case, mAlbumId
        // otherwise.
        val containterId = if (mIsAllAlbum) mGroupId!! else mAlbumId!!
        val containterType = if (mIsAllAlbum) {
            AlbumNewViewModel.ContainerType.GROUP
        } else {
            AlbumNewViewModel.ContainerType.ALBUM
        }
        // The video transition needs a real session; -1 is the parameter default, so a video
        // opened without one falls back to the photo transition.
        val transitionInfo = if (isVideo && playbackSession != -1L) {
            MediaDetailFragment.buildVideoTransitionInfo(
                containterId, containterType, media, thumbnailImageUri, playbackSession, playbackPosition, ViewCompat.getTransitionName(sharedElement))
        } else {
            MediaDetailFragment.buildPhotoTransitionInfo(containterId, containterType, media, thumbnailImageUri, ViewCompat.getTransitionName(sharedElement))
        }
        val fragment = MediaDetailFragment.newInstance(transitionInfo)

        //replace the album fragment
        val transaction = supportFragmentManager.beginTransaction().setReorderingAllowed(true)
        // The shared element is looked up by its view transition name, which the platform supports
        // from Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            transaction.addSharedElement(sharedElement, sharedElement.transitionName)
        }

        // Adding to the back stack lets back navigation restore the album fragment in the same
        // container.
        transaction.replace(R.id.content, fragment, "#Fragment#Media")
            .addToBackStack(null)
            .commit()
        mViewState = ViewState.MEDIA_DETAIL
    }

    /**
     * Opens the comments view for a media item
     * @param mediaId
     */
    override fun openMediaComments(albumId: String?, groupId: String, mediaId: String) {
        // Accepted from album or detail; while comments are already showing, the call does
        // nothing.
        if (mViewState != ViewState.MEDIA_DETAIL && mViewState != ViewState.ALBUM) return

        val fragment = CommentsFragment.newInstance(albumId, groupId, mediaId)
        val transaction = supportFragmentManager.beginTransaction().setReorderingAllowed(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }

        transaction.replace(R.id.content, fragment, "#Fragment#Comments")
            .addToBackStack(null)
            .commit()
        mViewState = ViewState.COMMENTS
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        videoPlaybackAvailable = true
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        videoPlaybackAvailable = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_album_new)

        mGroupId = intent.getStringExtra(EXTRA_GROUP_ID)

        // Without an album id, mAlbumId stays null and the group id drives everything.
        if (intent.hasExtra(EXTRA_ALBUM_ID)) {
            mAlbumId = intent.getStringExtra(EXTRA_ALBUM_ID)
            mIsAllAlbum = false
        } else {
            mIsAllAlbum = true
        }
        // Defaults to 0 when the extra is absent, so the !! on mCoverAspectRatio below cannot
        // throw.
        mCoverAspectRatio = intent.getFloatExtra(EXTRA_COVER_ASPECT_RATIO, 0f)

        var fragment: AlbumNewFragment? = null
        // After recreation the fragment manager restores the album fragment under this tag, so a
        // new one is created and added only on first launch.
        if (supportFragmentManager.findFragmentByTag("#Fragment#Album") != null) {
            fragment = supportFragmentManager.findFragmentByTag("#Fragment#Album") as AlbumNewFragment
        }
        if (fragment == null){
            fragment = AlbumNewFragment.createInstance(mAlbumId, mGroupId, mCoverAspectRatio!!)
            supportFragmentManager.beginTransaction()
                .replace(R.id.content, fragment!!, "#Fragment#Album")
                .commit()
        }

        //Mini player
        mVideoPlaybackToken = VideoPlayerServiceUtils.bindToService(this, this)
    }

    override fun onPause() {
        unregisterListeners()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        registerListeners()
    }

    /**
     * Releases the binding made in onCreate and clears the token, so the unbind runs at most once.
     */
    override fun onDestroy() {
        //Unbind from the video player service
        if (mVideoPlaybackToken != null) {
            VideoPlayerServiceUtils.unbindFromService(mVideoPlaybackToken!!)
            mVideoPlaybackToken = null
        }
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    private fun registerListeners() {
    }

    private fun unregisterListeners() {
    }
}
