/*
 * Carries the exception from a failed album sync as a FAILED event.
 */
package co.ixletro.kiosk.events

import co.ixletro.services.events.BaseEvent

class SyncAlbumsInGroupErrorEvent(val error: Exception): BaseEvent(BaseEvent.Type.FAILED)
