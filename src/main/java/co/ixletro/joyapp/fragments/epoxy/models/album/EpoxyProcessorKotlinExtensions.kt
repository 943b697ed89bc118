/*
 * Adds an Epoxy DSL helper that configures an instants item model and then adds it.
 */
package co.ixletro.joyapp.fragments.epoxy.models.album

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.instantsItemView(modelInitializer: InstantsItemViewBuilder.() -> Unit) {
    add(InstantsItemView_().apply {
        modelInitializer()
    })
}
