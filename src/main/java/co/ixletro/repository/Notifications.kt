/*
 * Turns this app instance's Firebase Cloud Messaging subscription to a group's topic on or off,
 * and returns the pending Task for callers to observe.
 */
package co.ixletro.repository

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

class Notifications {
    companion object {
        /**
         * For group id 42, both branches use the topic name groups.42.
         */
        fun subscribeForNotifications(groupId:String, subscribe:Boolean):Task<Void>{
            if(subscribe){
                return FirebaseMessaging.getInstance()
                    .subscribeToTopic("groups.$groupId")
            }else{
                return FirebaseMessaging.getInstance()
                    .unsubscribeFromTopic("groups.$groupId")
            }
        }
    }
}
