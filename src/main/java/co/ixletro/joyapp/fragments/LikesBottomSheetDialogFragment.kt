/*
 * Shows, in a bottom sheet, the users who liked one media item in a group, with a count above the
 * list. The group and media ids travel in the fragment's arguments and are read back in onCreate.
 * They are then passed to LikesViewModel through its Factory. The view model's usersLiveData feeds
 * both the Epoxy controller and the count text, and is observed only while the current view
 * exists.
 */
package co.ixletro.joyapp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.ixletro.joyapp.JoyApplication
import co.ixletro.joyapp.R
import co.ixletro.joyapp.databinding.FragmentLikesListBinding
import co.ixletro.joyapp.fragments.epoxy.models.likes.LikesController
import co.ixletro.joyapp.fragments.viewmodels.LikesViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LikesBottomSheetDialogFragment() : BottomSheetDialogFragment() {

    lateinit var mMediaId: String
    lateinit var mGroupId: String
    lateinit var mLikesViewModel: LikesViewModel
    internal lateinit var mBinding: FragmentLikesListBinding
    val likesController: LikesController = LikesController()

    /**
     * Putting the ids in arguments rather than fields lets the system rebuild the sheet through
     * the empty constructor and still find them in onCreate.
     */
    constructor(groupId: String, mediaId: String) : this() {
        val b = Bundle()
        b.putString(EXTRA_MEDIA_ID, mediaId)
        b.putString(EXTRA_GROUP_ID, groupId)
        arguments = b
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet made with the empty constructor has no arguments, so these lines throw rather
        // than leave the ids unset.
        mMediaId = arguments?.getString(EXTRA_MEDIA_ID)!!
        mGroupId = arguments?.getString(EXTRA_GROUP_ID)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_likes_list, container, false)

        val factory = LikesViewModel.Factory(mGroupId,
            mMediaId,
            JoyApplication.getInstance().applicationComponent)

        // Scoped to this fragment, so the same view model is returned when the view is rebuilt.
        mLikesViewModel = ViewModelProviders
            .of(this, factory)
            .get(LikesViewModel::class.java)

        setupRecyclerView()

        return mBinding.root
    }

    private fun setupRecyclerView() {
        // Null emissions are skipped. The observer tied to viewLifecycleOwner is removed along
        // with the view, so recreating the view does not stack observers.
        mLikesViewModel.usersLiveData.observe(viewLifecycleOwner, Observer {
            it?.let { updateLikesModel(it) }
        })

        // Starts with an empty list so the adapter has models before the first data arrives.
        likesController.setModels(ArrayList())
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding.recyclerView.adapter = likesController.adapter
    }

    private fun updateLikesModel(it: List<LikesViewModel.LikedByUser>) {
        likesController.setModels(it)
        // The count comes from the list size, so three liking users format likes_count with 3.
        mBinding.likesCount.text = resources.getString(R.string.likes_count, it.size)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    companion object {
        const val EXTRA_MEDIA_ID = "EXTRA_MEDIA_ID"
        const val EXTRA_GROUP_ID = "EXTRA_GROUP_ID"
    }
}
