package co.ixletro.joyapp.fragments.epoxy.models.likes

import com.airbnb.epoxy.ModelCollector

/**
 * Extension methods to simplify accessing generated model builders from inside
 * EpoxyController implementations.
 */

fun ModelCollector.likedByUserItem(modelInitializer: LikedByUserItemModelBuilder.() -> Unit) {
    // Each call adds one new model, after the initializer has configured it.
    add(LikedByUserItemModel_().apply { modelInitializer() })
}
