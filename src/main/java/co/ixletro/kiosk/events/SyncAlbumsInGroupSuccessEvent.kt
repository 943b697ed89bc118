/*
 * Carries a group's albums, fetched alphabetically, as a SUCCESS event.
 */
package co.ixletro.kiosk.events

import co.ixletro.repository.dto.AlbumFirestore
import co.ixletro.services.events.BaseEvent

class SyncAlbumsInGroupSuccessEvent(val albums: List<AlbumFirestore>): BaseEvent(BaseEvent.Type.SUCCESS)
