/*
 * Serializable pair of a token that defaults to empty and a queue name the caller must supply.
 */
package co.ixletro.repository.dto

import kotlinx.serialization.Serializable

@Serializable
class NotificationsConnectionData (var token :String ="", var queueName:String)
