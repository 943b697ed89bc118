/*
 * Names the remote operations as strings that request classes pass to the Request constructor.
 */
package co.ixletro.repository.api

class Method {
    /**
     * Plain companion vals, read as Method.NAME with no instance needed.
     */
    companion object {
        val UPDATE_UPLOAD_SESSION = "updateUploadSession"
        val GET_UPLOAD_SESSION = "getUploadSession"
        val UPDATE_MEDIA = "updateMedia"
        val DELETE_MEDIA = "deleteMedia"
        val CREATE_UPLOAD_SESSION = "createUploadSession"
        /**
         * Constant name and value differ: finishing an upload session is sent as
         * deleteUploadSession.
         */
        val FINISH_UPLOAD_SESSION = "deleteUploadSession"
        val CREATE_COMMENT = "createComment"
        val DELETE_COMMENT = "deleteComment"
        val UPDATE_COMMENT = "updateComment"
        val DELETE_ALBUM = "deleteAlbum"
        val UPDATE_ALBUM = "updateAlbum"
        val CREATE_ALBUM = "createAlbum"
        val CREATE_USER = "createUser"
        val UPDATE_USER = "updateUser"
        val CREATE_GROUP = "createGroup"
        val UPDATE_GROUP = "updateGroup"
        val DELETE_GROUP = "deleteGroup"
        val DELETE_USER = "deleteUser"
    }
}
