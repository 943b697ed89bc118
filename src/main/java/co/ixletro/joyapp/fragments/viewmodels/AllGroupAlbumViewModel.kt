/*
 * Builds the "All Media" folder entry for the current group and publishes it through allLiveData.
 * On creation it injects its dependencies and registers with the event bus. Each sticky
 * ApplicationModel event, delivered on the main thread, looks up the group's cover in the
 * repository and, when a thumbnail URL exists, posts an AllFolderModel whose two-line styled title
 * comes from renderTitle. onCleared unregisters from the bus, matching the register call in init.
 */
package co.ixletro.joyapp.fragments.viewmodels

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.ixletro.joyapp.JoyApplication
import co.ixletro.joyapp.R
import co.ixletro.joyapp.di.ApplicationComponent
import co.ixletro.joyapp.services.model.ApplicationModel
import co.ixletro.repository.Repository
import co.ixletro.utils.FontHelper
import co.ixletro.views.CustomTypefaceSpan
import javax.inject.Inject
import lt.neworld.spanner.Span
import lt.neworld.spanner.SpanBuilder
import lt.neworld.spanner.Spanner
import lt.neworld.spanner.Spans
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AllGroupAlbumViewModel(val applicationComponent: ApplicationComponent) : ViewModel() {

    /**
     * One folder entry: the styled two-line label, the group it belongs to and the parsed cover
     * thumbnail.
     */
    data class AllFolderModel(
        val folderName: Spannable,
        val groupId: String,
        val thumbnailUri: Uri
    )

    @Inject
    lateinit var applicationModel: ApplicationModel

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var repository: Repository

    val allLiveData : MutableLiveData<AllFolderModel> = MutableLiveData()

    companion object {
        val TAG = "AlbumFirestoreListViewModel"

        // Zero means not yet loaded, so a color resource that itself resolves to 0 is read again
        // on each call.
        var regularTextColor: Int = 0
        var lightTextColor: Int = 0

        fun getRegularTextColor(context: Context): Int {
            if (regularTextColor == 0) {
                cacheColors(context)
            }
            return regularTextColor
        }

        fun getLightTextColor(context: Context): Int {
            if (lightTextColor == 0) {
                cacheColors(context)
            }
            return lightTextColor
        }

        private fun cacheColors(context: Context) {
            regularTextColor = context.resources.getColor(R.color.grey1)
            lightTextColor = context.resources.getColor(R.color.grey5)
        }
    }

    /**
     * Joins title and from with the platform line separator. The title uses the regular color and
     * the second line uses the light color at the small text size; a null from appears as the text
     * "null" because toString is called on it.
     */
    fun renderTitle(title:String?, from:String?):Spannable {


        val regularTextColor = getRegularTextColor(JoyApplication.getInstance().applicationContext)
        val lightTextColor = AlbumFirestoreListViewModel.getLightTextColor(JoyApplication.getInstance().applicationContext)
        return Spanner()
                .append(title, Spans.custom(GingerFontSpan(regularTextColor, Typeface.NORMAL)))
                .append(System.getProperty("line.separator"))
                .append(from.toString(), Spans.custom(GingerFontSpan(lightTextColor, Typeface.NORMAL,
                        JoyApplication.getInstance().applicationContext.resources.getDimension(R.dimen.text_size_small))))
    }

    /**
     * Injection must run before register, because a sticky event may be delivered during register
     * and the handler needs applicationModel and repository; allLiveData is declared above this
     * block, so it already exists by then.
     */
    init {
        applicationComponent.inject(this)
        eventBus.register(this)
    }

    /**
     * Spanner calls build to create the span, here using the "ginger" typeface in the given style.
     */
    inner class GingerFontSpan(val textColor: Int, val textStyle: Int,
                               val fontSize:Float = 0f) : SpanBuilder {
        override fun build(): Any {
            val typeface = FontHelper.selectTypeface(JoyApplication.getInstance().applicationContext, "ginger", textStyle)
            return CustomTypefaceSpan("", typeface, textColor, fontSize)
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ApplicationModel) {
        // Reads the injected applicationModel rather than the event argument; nothing is posted
        // when there is no current group, no group id, no media or no thumbnail URL.
        applicationModel.currentGroup?.apply {
            id?.let { groupId ->
                repository.getAllCoverForGroup(groupId).addOnSuccessListener { media ->
                    if (media != null && media.thumbFileUrl != null) {
                        allLiveData.value = AllFolderModel(renderTitle("All Media", "From group members"), groupId, Uri.parse(media.thumbFileUrl!!))
                    }
                }.addOnFailureListener {
                    // Failures are ignored; no cover is shown.
                }
            }
        }
    }

    class Factory(private val applicationComponent: ApplicationComponent) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds this view model, so it only suits requests for
            // AllGroupAlbumViewModel.
            return AllGroupAlbumViewModel(applicationComponent) as T
        }
    }

    override fun onCleared() {
        super.onCleared()
        eventBus.unregister(this)
    }
}
