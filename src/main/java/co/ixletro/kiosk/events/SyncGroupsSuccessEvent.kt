/*
 * Carries the groups from a successful fetch as a SUCCESS event.
 */
package co.ixletro.kiosk.events

import co.ixletro.repository.dto.GroupFirestore
import co.ixletro.services.events.BaseEvent

class SyncGroupsSuccessEvent(val groups: List<GroupFirestore>): BaseEvent(BaseEvent.Type.SUCCESS)
