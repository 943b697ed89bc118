/*
 * Reports a failed media sync, tagged with its group id, as a FAILED event.
 */
package co.ixletro.kiosk.events

import co.ixletro.services.events.BaseEvent

class SyncMediaInGroupErrorEvent(val groupId: String, val error: Exception): BaseEvent(BaseEvent.Type.FAILED)
