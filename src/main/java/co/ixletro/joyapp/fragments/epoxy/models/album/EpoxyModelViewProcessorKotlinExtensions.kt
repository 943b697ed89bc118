/*
 * Provides Kotlin DSL helpers for Epoxy controllers. Each helper creates a model, runs the
 * initializer lambda on it to set its properties and only then adds it to the collector, so inside
 * buildModels a call like allAlbumItemView { … } declares one row.
 */
package co.ixletro.joyapp.fragments.epoxy.models.album

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.albumItemView(modelInitializer: AlbumItemViewModelBuilder.() -> Unit) {
    add(AlbumItemViewModel_().apply {
        modelInitializer()
    })
}

fun ModelCollector.allAlbumItemView(modelInitializer: AllAlbumItemViewModelBuilder.() -> Unit) {
    add(AllAlbumItemViewModel_().apply {
        modelInitializer()
    })
}

fun ModelCollector.lottieLoaderView(modelInitializer: LottieLoaderViewModelBuilder.() -> Unit) {
    add(LottieLoaderViewModel_().apply {
        modelInitializer()
    })
}

fun ModelCollector.photoItemDetailsModelView(modelInitializer: PhotoItemDetailsModelViewModelBuilder.() -> Unit) {
    add(PhotoItemDetailsModelViewModel_().apply {
        modelInitializer()
    })
}
