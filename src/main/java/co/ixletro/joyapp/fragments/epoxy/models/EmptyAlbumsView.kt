/*
 * Declares an Epoxy model for the empty-albums layout whose holder binds nothing, so the layout is
 * shown exactly as inflated.
 */
package co.ixletro.joyapp.fragments.epoxy.models

import android.view.View
import co.ixletro.joyapp.R
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.empty_albums_view)
abstract class EmptyAlbumsView : EpoxyModelWithHolder<EmptyAlbumsView.ViewHolder>() {

  inner class ViewHolder : EpoxyHolder() {
    /**
     * No views are looked up or filled, because the layout carries no per-item data.
     */
    override fun bindView(itemView: View) {

    }

  }
}
