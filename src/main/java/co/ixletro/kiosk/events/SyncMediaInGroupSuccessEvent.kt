/*
 * Carries the media list fetched for one group, keyed by its group id, as a SUCCESS event.
 */
package co.ixletro.kiosk.events

import co.ixletro.repository.dto.MediaFirestore
import co.ixletro.services.events.BaseEvent

class SyncMediaInGroupSuccessEvent(val groupId: String, val mediaList: List<MediaFirestore>): BaseEvent(BaseEvent.Type.SUCCESS)
