/*
 * Builds a Bundle of parameters for each kind of analytics event and passes it to
 * JoyAnalytics.trackEvent with a fixed category per method: users, media, albums, group_members,
 * selection or auth. The companion methods keep no state and differ only in which keys they fill.
 * The two media methods share one category and are told apart by their keys: objectId for a single
 * item, count for a bulk action.
 */
package co.ixletro.analytics

import android.os.Bundle

class AnalyticsEventHelper {

    companion object {

        fun sendUserEvent(analytics: JoyAnalytics, eventName: String, screenName: String, provider: String? = null, invited: Boolean? = null) {
            val params = Bundle().apply {
                putString("screen_name", screenName)
                // Optional values are left out of the Bundle entirely when null, so a missing
                // auth_provider or invited key means the caller passed nothing.
                provider?.let { putString("auth_provider", it) }
                invited?.let { putBoolean("invited", it) }
            }
            analytics.trackEvent("users", eventName, params)
        }

        fun sendMediaEvent(analytics: JoyAnalytics, eventName: String, screenName: String, mediaId: String, groupId: String) {
            val params = Bundle().apply {
                putString("screen_name", screenName)
                // The item id goes under the generic objectId key, which sendAlbumEvent also uses
                // for the album id.
                putString("objectId", mediaId)
                putString("groupId", groupId)
            }
            analytics.trackEvent("media", eventName, params)
        }

        fun sendBulkMediaEvent(analytics: JoyAnalytics, eventName: String, screenName: String, groupId: String, count: Int) {
            val params = Bundle().apply {
                putString("screen_name", screenName)
                putInt("count", count)
                putString("groupId", groupId)
            }
            analytics.trackEvent("media", eventName, params)
        }

        fun sendAlbumEvent(analytics: JoyAnalytics, eventName: String, screenName: String, albumId: String, groupId: String, mediaCount: Int?) {
            val params = Bundle().apply {
                putString("screen_name", screenName)
                putString("objectId", albumId)
                putString("groupId", groupId)
                // The media count, when given, is sent under the key value.
                mediaCount?.let { putInt("value", it) }
            }
            analytics.trackEvent("albums", eventName, params)
        }

        fun sendGroupMembersEvent(analytics: JoyAnalytics, eventName: String, groupId: String, count: Int) {
            val params = Bundle().apply {
                putString("groupId", groupId)
                putInt("count", count)
            }
            analytics.trackEvent("group_members", eventName, params)
        }

        fun sendSelectionEvent(analytics: JoyAnalytics, eventName: String, permission: String) {
            val params = Bundle().apply {
                putString("permission_type", permission)
            }
            analytics.trackEvent("selection", eventName, params)
        }

        fun sendAuthEvent(analytics: JoyAnalytics, eventName: String, provider: String) {
            val params = Bundle().apply {
                putString("auth_provider", provider)
            }
            analytics.trackEvent("auth", eventName, params)
        }
    }

}
