/*
 * Event for one page of gallery items, holding the items and the cursor for the next page. The
 * constructor is private, so instances come only from the companion factories: a success event
 * stores both values, and a failed event leaves them null.
 */
package co.ixletro.services.events.photosources

import co.ixletro.photopicker.model.GalleryItem
import co.ixletro.services.events.BaseEvent

class InstagramPhotoDataPageEvent private constructor(type: Type?) : BaseEvent(type) {

    var data: List<GalleryItem>? = null
    var nextUrl: String? = null
        private set
    /**
     * Neither factory sets this flag, so it stays false unless a caller assigns it after creation.
     */
    var isCachedData: Boolean = false

    companion object {
        fun createSuccessEvent(data: List<GalleryItem>?, nextPageCursor: String?): InstagramPhotoDataPageEvent {
            val event = InstagramPhotoDataPageEvent(Type.SUCCESS)
            event.data = data
            event.nextUrl = nextPageCursor
            return event
        }

        fun createFailedEvent(): InstagramPhotoDataPageEvent {
            return InstagramPhotoDataPageEvent(Type.FAILED)
        }
    }
}
