/*
 * Provides builder-block helpers for five generated view models. Each creates a fresh model, runs
 * the caller's block against that model's builder interface to set its id and properties, and then
 * adds it to the receiving collector. Because the functions are inline, the block does not
 * allocate a lambda per call.
 */
package co.ixletro.joyapp.fragments.epoxy.models

import com.airbnb.epoxy.ModelCollector

// ContactDetailsView
inline fun ModelCollector.contactDetailsView(modelInitializer: ContactDetailsViewModelBuilder.() -> Unit) {
    // apply returns the configured model itself, so add receives it with every property the block
    // set.
    add(ContactDetailsViewModel_().apply { modelInitializer() })
}

// LottieLoaderView
inline fun ModelCollector.lottieLoaderView(modelInitializer: LottieLoaderViewModelBuilder.() -> Unit) {
    add(LottieLoaderViewModel_().apply { modelInitializer() })
}

// PhotoItemModelView
inline fun ModelCollector.photoItemModelView(modelInitializer: PhotoItemModelViewModelBuilder.() -> Unit) {
    add(PhotoItemModelViewModel_().apply { modelInitializer() })
}

// SectionHeader
inline fun ModelCollector.sectionHeader(modelInitializer: SectionHeaderModelBuilder.() -> Unit) {
    add(SectionHeaderModel_().apply { modelInitializer() })
}

// VideoItemModelView
inline fun ModelCollector.videoItemModelView(modelInitializer: VideoItemModelViewModelBuilder.() -> Unit) {
    add(VideoItemModelViewModel_().apply { modelInitializer() })
}
