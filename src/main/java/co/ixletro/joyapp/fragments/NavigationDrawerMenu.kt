/*
 * Shows the navigation drawer: the signed-in user's avatar and details above a list of groups,
 * with a create-group button. The layout is inflated off the main thread while a bare placeholder
 * View stands in, and when inflation finishes the real view takes the placeholder's slot and the
 * observers and click handlers are attached. Observers are dropped in onPause and re-attached in
 * onResume, which also asks the view model to reload. A group click is sent to the view model as a
 * selection, and the selection LiveData then marks it in the list and forwards it to the host's
 * Listener.
 */
package co.ixletro.joyapp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import co.ixletro.joyapp.JoyApplication
import co.ixletro.joyapp.R
import co.ixletro.joyapp.databinding.FragmentNavigationDrawerBinding
import co.ixletro.joyapp.fragments.epoxy.models.GroupItemModel
import co.ixletro.joyapp.fragments.epoxy.models.GroupsController
import co.ixletro.joyapp.fragments.viewmodels.NavigationViewModel
import co.ixletro.joyapp.fragments.viewmodels.NavigationViewModel.GroupDetails
import co.ixletro.joyapp.fragments.viewmodels.NavigationViewModel.UserDetails
import co.ixletro.joyapp.views.decorators.GroupsListItemDecorator
import co.ixletro.model.Group
import co.ixletro.services.tooltips.ITooltipService
import com.bumptech.glide.Glide
import javax.inject.Inject

/**
 * Fragment with the navigation drawer menu (the logged in user and the list of groups).
 * Its UI is inflated asynchronously and swapped in for a placeholder view.
 */
class NavigationDrawerMenu: Fragment(), GroupsController.Listener {

    /**
     * Listener for anyone who wants to respond to clicks in the navigation menu.
     */
    interface Listener {
        /**
         * byUser is true when the selection came from a tap on a list item here; groupEntry is
         * passed through from the selected GroupDetails.
         */
        fun onGroupClicked(byUser: Boolean, groupEntry: Group?)

        fun onProfileSettingsClicked()

        fun onCreateGroupClicked()
    }

    /**
     * Filled by the inject call at the start of onCreate.
     */
    @Inject lateinit var mTooltipService: ITooltipService

    /**
     * Taken from the activity's ViewModelProviders, so the instance and its LiveData outlive this
     * fragment and are shared with anything else using the same activity scope.
     */
    private lateinit var navigationViewModel: NavigationViewModel

    /**
     * Null until the asynchronous inflation callback binds the view, so every use goes through
     * safe calls.
     */
    private var binding: FragmentNavigationDrawerBinding? = null

    private lateinit var viewPlaceholder: View

    /**
     * Lets onResume know whether the binding exists yet; before that, handler registration is left
     * to the inflation callback.
     */
    private var uiInflated = false

    private val groupsController by lazy {
        GroupsController(null)
    }

    var navigationListener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity!!.application as JoyApplication).applicationComponent.inject(this)

        val applicationComponent = (activity!!.application as JoyApplication).applicationComponent
        // The factory gets the application component, presumably so the view model can be built
        // with its dependencies.
        val factory =
                NavigationViewModel.Factory(applicationComponent)
        navigationViewModel = activity!!.run {
            ViewModelProviders.of(this, factory)
                    .get(NavigationViewModel::class.java)!!
        }

        // The base onCreate runs only after injection and view-model setup.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // inflate UI asynchronously
        context?.let {
            // The callback is posted to the main thread, so viewPlaceholder is already assigned by
            // the time it runs.
            AsyncLayoutInflater(it).inflate(R.layout.fragment_navigation_drawer,
                    null
            ) { view, _, _ ->
                binding = DataBindingUtil.bind<FragmentNavigationDrawerBinding>(view)
                uiInflated = true
                val rootView = binding?.root
                if (rootView != null) {
                    replaceViewPlaceholder(rootView)
                }
            }
        }

        // make a placeholder (replaced by the real UI once inflation finishes)
        viewPlaceholder = View(context)

        // The container receives this empty View at first; the real layout is swapped in later by
        // replaceViewPlaceholder.
        return viewPlaceholder
    }

    // puts the inflated UI at the placeholder's position, reusing its layout params if any
    private fun replaceViewPlaceholder(rootView: View) {
        // Needs the placeholder to be attached by the time inflation finishes; does nothing if
        // it has no parent.
        val parent = (viewPlaceholder.parent as? ViewGroup) ?: return
        // The index is read before removal so the real view lands in the same position, e.g. index
        // 1 among three children.
        val indexInParent = parent.indexOfChild(viewPlaceholder)

        // removeViewInLayout removes the placeholder without asking for a new layout pass; the
        // addView that follows triggers one.
        parent.removeViewInLayout(viewPlaceholder)

        // Layout params the container gave the placeholder are reused so the real view is sized
        // the same way.
        viewPlaceholder.layoutParams?.also {
            parent.addView(rootView, indexInParent, it)
        } ?: parent.addView(rootView, indexInParent)
        onUiReady()
    }

    private fun onUiReady() {
        registerHandlers()

        binding?.recyclerView?.adapter = groupsController.adapter
        val decoration = GroupsListItemDecorator(context)
        // onUiReady runs after inflation and again on every resume, so the decoration is added
        // only when none is present, keeping it from stacking.
        if (binding?.recyclerView?.itemDecorationCount == 0) {
            binding?.recyclerView?.addItemDecoration(decoration)
        }
    }

    override fun onPause() {
        unregisterHandlers()
        super.onPause()
    }

    private fun unregisterHandlers() {
        binding?.loggedInUserAvatar?.setOnClickListener(null)
        binding?.profileDetails?.setOnClickListener(null)
        groupsController.listener = null
        // Removing the observers here is paired with registerHandlers in onUiReady, which adds
        // them again on resume.
        navigationViewModel.userLiveData.removeObservers(this)
        navigationViewModel.groupsLiveData.removeObservers(this)
        navigationViewModel.currentSelectionLiveData.removeObservers(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloading happens on every resume, even before inflation has finished.
        navigationViewModel.loadData()

        if (uiInflated) {
            onUiReady()
        }
    }

    private fun registerHandlers() {
        navigationViewModel.userLiveData.observe(this, Observer { updatedUser ->
            updateLoggedInUserUi(updatedUser)
        })

        navigationViewModel.groupsLiveData.observe(this, Observer { updatedGroups ->
            updateGroupsUi(updatedGroups)
        })

        navigationViewModel.currentSelectionLiveData.observe(this, Observer  {
            // The selection value is destructured into the flag and the group; a null value throws
            // here.
            val (byUser, group) = it!!
            handleSelectionChanged(byUser, group)
        })

        binding?.loggedInUserAvatar?.setOnClickListener {
            handleProfileSettingsClicked()
        }

        binding?.profileDetails?.setOnClickListener {
            handleProfileSettingsClicked()
        }

        binding?.createGroupButton?.setOnClickListener {
            handleCreateGroup()
        }

        groupsController.listener = this
    }

    private fun handleSelectionChanged(byUser: Boolean, group: GroupDetails?) {
        // A null group clears the selection in the controller, while the host is told only about a
        // non-null group.
        groupsController.selection = group?.groupEntry?.id
        groupsController.requestModelBuild()
        if (group != null) {
            navigationListener?.onGroupClicked(byUser, group.groupEntry)
        }
    }

    private fun handleCreateGroup() {
        navigationListener?.onCreateGroupClicked()
    }

    private fun updateGroupsUi(updatedGroups: List<GroupDetails>) {
        if (updatedGroups.isNotEmpty()) {
            if (binding?.recyclerView?.visibility != View.VISIBLE) {
                binding?.recyclerView?.visibility = View.VISIBLE
                // The empty-state stub may never have been inflated, so it is hidden only if it
                // exists.
                if (binding?.emptyStateView?.isInflated == true) {
                    binding?.emptyStateView?.root?.visibility = View.GONE
                }
            }

            // Items are replaced in place and then rebuilt; if groupItems is null, nothing is
            // stored.
            groupsController.groupItems?.clear()
            groupsController.groupItems?.addAll(updatedGroups)
            groupsController.requestModelBuild()
        } else {
            // show empty state
            binding?.recyclerView?.visibility = View.GONE
            // The stub is inflated only the first time the list is empty and is merely shown after
            // that.
            if (binding?.emptyStateView?.isInflated == false) {
                binding?.emptyStateView?.viewStub?.inflate()
            }
            binding?.emptyStateView?.root?.visibility = View.VISIBLE
        }
    }

    private fun handleProfileSettingsClicked() {
        navigationListener?.onProfileSettingsClicked()
    }

    private fun updateLoggedInUserUi(updatedUser: UserDetails) {
        // Only the id is stored here; the list picks it up on its next model build.
        groupsController.loggedInUser = updatedUser.userId

        binding?.let {
            Glide.with(requireContext())
                .load(updatedUser.userAvatarModel)
                .into(it.loggedInUserAvatar)

            val profileDetails = it.profileDetails
            // Measurement params come from the target TextView so the text laid out in the
            // background matches how that view will draw it.
            val params: PrecomputedTextCompat.Params = TextViewCompat.getTextMetricsParams(profileDetails)
            // The text is precomputed in the background, and the TextView waits for the result
            // before it measures.
            profileDetails.setTextFuture(PrecomputedTextCompat.getTextFuture(updatedUser.userDetailsText, params, null))
        }
    }

    override fun onItemClicked(model: GroupItemModel, position: Int) {
        // The view model is updated rather than the UI, and the change comes back through the
        // selection observer with byUser set to true.
        navigationViewModel.setCurrentSelection(model.groupId, true)
    }

}
