/*
 * Epoxy model for a loading row whose holder keeps no view references, so binding leaves the row
 * as inflated.
 */
package co.ixletro.joyapp.fragments.epoxy.models

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class LoaderModel: EpoxyModelWithHolder<LoaderModel.LoaderHolder>() {
    inner class LoaderHolder: EpoxyHolder() {
        override fun bindView(itemView: View) {
            // Nothing to bind for the loader item
        }
    }
}
