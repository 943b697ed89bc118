/*
 * Carries the exception from a failed fetch of all groups as a FAILED event.
 */
package co.ixletro.kiosk.events

import co.ixletro.services.events.BaseEvent

class SyncGroupsErrorEvent(val error: Exception): BaseEvent(BaseEvent.Type.FAILED)
