/*
 * Adapts the Instagram media API to the app's Provider interface by turning API pages into gallery
 * items. getFolderContents treats a missing Instagram id as unauthorized. Otherwise it fetches one
 * page and expands each post through extractMediaFromDTO. That step makes one extra API call per
 * carousel album to get its children. mapDtoToMedia turns each post or child into a photo or video
 * item with remote id, thumbnail and date taken. The next-page cursor comes from the page's
 * "after" cursor, and hasMore is set only when that cursor is non-empty. Credentials and
 * connection state come from the injected OAuth handler.
 */
package co.ixletro.services.mediaproviders

import android.content.Context
import android.util.Log
import co.ixletro.di.CommonsComponent
import co.ixletro.instagram.InstagramOAuthHandler
import co.ixletro.instagram.api.InstagramMediaApi
import co.ixletro.instagram.api.model.InstagramMedia
import co.ixletro.photopicker.bulk.ProviderAuthException
import co.ixletro.photopicker.bulk.ProviderDataRequest
import co.ixletro.photopicker.bulk.ProviderResponse
import co.ixletro.photopicker.model.GalleryItem
import co.ixletro.photopicker.model.GalleryItemMedia
import co.ixletro.photopicker.model.GalleryItemPhoto
import co.ixletro.photopicker.model.GalleryItemVideo
import co.ixletro.photopicker.sources.PhotoSource
import co.ixletro.utils.StringUtils
import java.io.IOException
import javax.inject.Inject
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class InstagramProvider(val commonsComponent: CommonsComponent) : Provider {

    @Inject
    lateinit var mInstagramOAuthHandler: InstagramOAuthHandler

    @Inject
    lateinit var mContext: Context

    private var mPageSize = DEFAULT_PAGE_SIZE

    var mInstagramMediaApi : InstagramMediaApi

    init {
        // Injection runs before the API object is built, so both injected fields are set before
        // any method can use them.
        commonsComponent.inject(this)
        mInstagramMediaApi = InstagramMediaApi(commonsComponent)
    }

    override fun getFolderContents(request: ProviderDataRequest?): ProviderResponse {
        // A null id from getMyId counts as not authorized, and the call falls through to the
        // ProviderAuthException at the end.
        if(mInstagramMediaApi.getMyId() != null) {
            val response = mInstagramMediaApi.getMedia(DEFAULT_PAGE_SIZE, request?.cursor)

            Log.d("INSTAGRAM","received media page "+response)
            // A null response or null data gives an empty list and zero loop passes. The size is
            // only a starting capacity, because a carousel post can add several items.
            val folderContents : MutableList<GalleryItem> = ArrayList(response?.data?.size ?: 0)
            val loopCount = response?.data?.size ?: 0
            for (i in 0 until loopCount) {
                // Null entries in the data list are skipped.
                val item = response?.data?.get(i)
                item?.let{
                    val mediaList = extractMediaFromDTO( item )
                    mediaList?.let { folderContents.addAll(mediaList) }
                }
            }

            val providerResponse = ProviderResponse()
            providerResponse.items = folderContents
            // If the paging cursors carry "after" as "abc", then cursor is "abc" and hasMore is
            // true. If it is missing or empty, hasMore is false.
            providerResponse.cursor = response?.paging?.cursors?.after
            providerResponse.setHasMore(!StringUtils.isEmpty(providerResponse.cursor))
            return providerResponse
        }

        throw ProviderAuthException("Unauthorized")
    }

    /**
     * Returns null when the OAuth handler has no stored credentials.
     */
    override fun getAccessToken(): String? {
        val credentials = mInstagramOAuthHandler.getCredentials()
        return credentials?.accessToken
    }

    override fun clearCache() {

    }

    override fun getPageSize(): Int {
        return mPageSize
    }

    override fun getSourceType(): PhotoSource.SourceType {
        return PhotoSource.SourceType.INSTAGRAM
    }

    override fun setPageSize(pageSize: Int) {
        mPageSize = pageSize
    }

    fun isConnected() : Boolean {
        return mInstagramOAuthHandler.isConnected
    }

    fun disconnect() {
        mInstagramOAuthHandler.disconnect()
    }

    @Throws(IOException::class)
    private fun extractMediaFromDTO(post: InstagramMedia) : List<GalleryItem>? {
        val folderContents = mutableListOf<GalleryItem>()

        if(!StringUtils.safeCompareStringsIgnoreCase(post.media_type,"CAROUSEL_ALBUM")) {
            val media = mapDtoToMedia(post, false)
            media?.let{folderContents.add(media)}
        } else {
            val mediaPage = post.id?.let { mInstagramMediaApi.getAlbumMedia(it) }

            mediaPage?.data?.forEach { media ->
                val mediaItem = mapDtoToMedia(media, true)
                mediaItem?.let{ folderContents.add(it) }
            }
        }

        return folderContents
    }

    private fun mapDtoToMedia(instagramPost: InstagramMedia, fromCarousel: Boolean) : GalleryItemMedia {
        // VIDEO and CAROUSEL_ALBUM types, compared ignoring case, become video items. Any other
        // type, including null, becomes a photo.
        val media: GalleryItemMedia =
            if(StringUtils.safeCompareStringsIgnoreCase(instagramPost.media_type,"VIDEO") ||
                StringUtils.safeCompareStringsIgnoreCase(instagramPost.media_type,"CAROUSEL_ALBUM")) {
                GalleryItemVideo(PhotoSource.SourceType.INSTAGRAM, instagramPost.media_url)
            } else {
                GalleryItemPhoto(PhotoSource.SourceType.INSTAGRAM, instagramPost.media_url)
            }

        media.setRemoteId(instagramPost.id)
        media.setThumbnailPhotoUri(instagramPost.thumbnail_url)
        // The local time from parseDateTime is paired with the device's default zone.
        media.setDateTaken(ZonedDateTime.of(parseDateTime(instagramPost.timestamp), ZoneOffset.systemDefault()))

        return media;
    }

    /**
     * Reads Instagram's timestamps (offsets written like +0000) as the device's local time. Any
     * other text, including null, gives the current time rather than failing the whole page.
     */
    fun parseDateTime(str: String?) : LocalDateTime {

        var dt : LocalDateTime
        try{
            dt = ZonedDateTime.parse(str, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"))
                .withZoneSameInstant(ZoneOffset.systemDefault()).toLocalDateTime()
        } catch(e:Exception) {
            dt = LocalDateTime.now()
        }

        return dt
    }

    companion object {
        /**
         * The default page size used for paging
         */
        const val DEFAULT_PAGE_SIZE = 25
        const val ROOT_FOLDER_ID = "0"
    }
}
