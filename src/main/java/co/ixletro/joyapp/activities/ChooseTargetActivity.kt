/*
 * Lets a signed-in user choose where shared media goes and then starts the share; a user who is
 * not signed in is sent to the splash screen instead. onCreate injects the repository and inflates
 * the layout. Only when the user is signed in does it build a SharingViewModel from the launching
 * intent and observe its selection-validity and UI-state streams. Validity updates show or hide
 * the bottom toolbar, whose click listener exists only between onResume and onPause and asks the
 * view model to share. A done state opens MainActivity, then AlbumNewActivity, and finishes.
 */
package co.ixletro.joyapp.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import co.ixletro.joyapp.JoyApplication
import co.ixletro.joyapp.R
import co.ixletro.joyapp.databinding.ActivityPickAlbumBinding
import co.ixletro.joyapp.fragments.PickAlbumFragment
import co.ixletro.joyapp.fragments.viewmodels.SharingViewModel
import co.ixletro.repository.Repository
import javax.inject.Inject

class ChooseTargetActivity : BaseActivity() {

    @Inject
    internal lateinit var repository: Repository;

    private var mSharingViewModel: SharingViewModel? = null;
    private var mBinding: ActivityPickAlbumBinding? = null;
    private var mPickAlbumFragment: PickAlbumFragment? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        (application as JoyApplication).applicationComponent.inject(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pick_album);
        mBinding?.tabTitleTextview?.setText(R.string.title_share_to);
        // When not signed in, the view model is never created, so every later mSharingViewModel
        // call does nothing through the safe calls.
        if (!repository.isSignedIn()) {
            startSplashActivity();
            finish();
        } else {
            mSharingViewModel = ViewModelProviders.of(this, SharingViewModel.Factory(JoyApplication
                    .getInstance().applicationComponent, contentResolver, intent))
                    .get(SharingViewModel::class.java);
            mSharingViewModel?.selectionValidLiveData?.observe(this, Observer<Pair<Boolean, String?>> { pair -> onSharingModelValid(pair.first, pair.second) });

            mSharingViewModel?.uiStateLiveData?.observe(this, Observer<SharingViewModel.UiState> { state -> handleState(state) });
        }
    }

    private fun handleState(state: SharingViewModel.UiState) {
        if (state is SharingViewModel.SharingDoneState) {
            //Start MainActivity
            val mainIntent = Intent(this@ChooseTargetActivity, MainActivity::class.java);
            // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and drops the activities
            // above it, so AlbumNewActivity, started next, opens on top of it.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(mainIntent);

            //Start AlbumNewActivity
            val albumNewActivity = Intent(this@ChooseTargetActivity, AlbumNewActivity::class.java);
            albumNewActivity.putExtra(AlbumNewActivity.EXTRA_ALBUM_ID, state.albumId);
            albumNewActivity.putExtra(AlbumNewActivity.EXTRA_GROUP_ID, state.groupId);
            startActivity(albumNewActivity);
            finish();
        }
    }

    private fun onSharingModelValid(valid: Boolean, message: String?) {
        mBinding?.bottomToolbar?.setMessage(message);
        // INVISIBLE rather than GONE keeps the toolbar's layout space while it is hidden.
        mBinding?.bottomToolbar?.setVisibility(if(valid) View.VISIBLE else View.INVISIBLE);
    }

    override fun onResume() {
        super.onResume();
        registerListeners();
    }

    private fun registerListeners() {
        mBinding?.bottomToolbar?.setOnClickListener { completeSharingAction() };
    }

    private fun completeSharingAction() {
        mSharingViewModel?.shareMedia();
    }

    override fun onPause() {
        unregisterListeners();
        super.onPause();
    }

    private fun unregisterListeners() {
        mBinding?.bottomToolbar?.setOnClickListener(null);
    }

    override fun getDisplayHomeAsUpEnabled(): Boolean {
        return true;
    }
}
