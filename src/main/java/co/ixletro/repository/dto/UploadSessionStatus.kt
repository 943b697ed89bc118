/*
 * Holds an upload session's state for kotlinx.serialization, with the JSON key "id" filling
 * uploadSessionId.
 */
package co.ixletro.repository.dto

import co.ixletro.repository.api.JoyApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * sessionStatus and sessionType have no defaults, so decoding fails if either key is missing.
 */
@Serializable
class UploadSessionStatus(

    @SerialName("id")
    var uploadSessionId:String = "",

    var sessionStatus: SessionStatus,

    var sessionType: JoyApi.UploadSessionType,

    var props:List<String> = listOf(),
)
