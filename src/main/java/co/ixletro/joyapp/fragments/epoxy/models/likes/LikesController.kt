package co.ixletro.joyapp.fragments.epoxy.models.likes

import co.ixletro.joyapp.fragments.epoxy.models.LottieLoaderViewModel_
import co.ixletro.joyapp.fragments.viewmodels.LikesViewModel.LikedByUser

import com.airbnb.epoxy.AsyncEpoxyController

/*
* Controller for rendering the users who liked and a progress spinner while loading
* */
class LikesController:  AsyncEpoxyController() {


    var isLoading = true
    var modelItems: MutableList<LikedByUser> = mutableListOf()

    lateinit var loaderModel: LottieLoaderViewModel_

    override fun buildModels() {
        // loaderModel must be assigned before the first build.
        loaderModel.addIf(isLoading, this)
        // Iterate over a copy so that later changes to modelItems do not alter this pass. The copy
        // is taken under the list's lock, as setModels refills it on the main thread.
        val modelSnapshot = mutableListOf<LikedByUser>()
        synchronized(modelItems) { modelSnapshot.addAll(modelItems) }
        modelSnapshot.forEach {
            LikedByUserItemModel_()
                .id(it.likedById)
                .name(it.userName)
                .authorProfileUri(it.avatar)
                .model(it)
                .addTo(this)
        }
        // The loader shows only on the first build unless isLoading is set back to true.
        isLoading = false

    }
    
    
    /**
     * Replaces the contents in place, so modelItems stays the same list object.
     */
    fun setModels(likes: List<LikedByUser>) {
        synchronized(modelItems) {
            modelItems.clear()
            modelItems.addAll(likes)
        }
        requestModelBuild()
    }

}
