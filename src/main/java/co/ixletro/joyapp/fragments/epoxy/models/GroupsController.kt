/*
 * Async Epoxy controller that turns the group list into one GroupItemModel_ row per group and
 * routes row clicks back through its Listener. Callers fill groupItems and call requestModelBuild,
 * which copies the list before the background build runs. Later edits to groupItems only appear
 * after another request.
 */
package co.ixletro.joyapp.fragments.epoxy.models

import android.view.View
import co.ixletro.glide.GroupAvatarModel
import co.ixletro.joyapp.fragments.viewmodels.NavigationViewModel
import com.airbnb.epoxy.AsyncEpoxyController
import com.airbnb.epoxy.OnModelClickListener

class GroupsController(var loggedInUser: String?): AsyncEpoxyController(), OnModelClickListener<GroupItemModel_, GroupItemModel.GroupHolder> {

    var listener: Listener? = null

    var groupItems: MutableList<NavigationViewModel.GroupDetails>? = ArrayList()
    var selection: String? = null
    internal var groupItemsCopy: MutableList<NavigationViewModel.GroupDetails>? = null

    override fun buildModels() {

        // A null snapshot, from a null groupItems, builds no rows; the group entry id is the Epoxy
        // id, so each group should appear only once.
        groupItemsCopy?.forEach { groupItem ->

            GroupItemModel_()
                    .id(groupItem.groupEntry.id)
                    .groupId(groupItem.groupEntry.id)
                    .onClickListener(this)
                    .authorProfileUri(GroupAvatarModel(
                            groupItem.groupEntry,
                            emptyList(),
                            loggedInUser))
                    .loggedInUserId(loggedInUser)
                    .showBadge(groupItem.hasNotifications)
                    .details(groupItem.groupDescription)
                    .from(groupItem.from)
                    .addTo(this)
        }
    }

    override fun requestModelBuild() {
        // Snapshot the items so the async model build works on a stable list
        this.groupItemsCopy = groupItems?.toMutableList()
        super.requestModelBuild()
    }

    /**
     * Receives every row click, since each row takes the controller as its listener; with no
     * listener set, the click is dropped.
     */
    override fun onClick(model: GroupItemModel_?, parentView: GroupItemModel.GroupHolder?, clickedView: View?, position: Int) {
        listener?.onItemClicked(model as GroupItemModel, position)
    }

    interface Listener {
        fun onItemClicked(model: GroupItemModel, position: Int)
    }
}
