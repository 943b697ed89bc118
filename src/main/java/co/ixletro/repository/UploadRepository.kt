/*
 * Starts Firebase Storage uploads of local files into per-user folders, and looks up or cancels
 * the uploads that are still running. Each enqueue method builds a path under /users/ from the
 * signed-in user's id, so where an upload lands depends on who is signed in when it starts.
 */
package co.ixletro.repository

import android.content.Context
import android.net.Uri
import co.ixletro.repository.auth.FirebaseAuthWrapper
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata
import com.google.firebase.storage.UploadTask
import java.io.File

class UploadRepository(context: Context) {
    val storage = FirebaseStorage.getInstance()
    val auth = FirebaseAuthWrapper.getInstance(context)

    fun enqueueMediaUpload(localPath: String, mediaId: String): UploadTask {
        val storageRef = storage.reference
        val file = Uri.fromFile(File(localPath))
        // With mediaId "m1" and a local path ending in clip.mp4, the path is
        // /users/<uid>/media/m1.mp4. With no user signed in, the id segment becomes the text
        // "null".
        val mediaRef = storageRef.child("/users/${auth.getCurrentUser()?.uid}/media/$mediaId${file.extension()}")
        return mediaRef.putFile(file)
    }

    fun enqueueAvatarUpload(localPath: String): UploadTask {
        val storageRef = storage.reference
        val file = Uri.fromFile(File(localPath))
        val mediaRef = storageRef.child("/users/${auth.getCurrentUser()?.uid}/avatar${file.extension()}")
        return mediaRef.putFile(file)
    }

    fun enqueueVoiceNoteUpload(localPath: String, mediaId: String, commentId: String): UploadTask {
        val storageRef = storage.reference
        val file = Uri.fromFile(File(localPath))
        val voiceRef = storageRef.child("/users/${auth.getCurrentUser()?.uid}/voice-notes/$commentId${file.extension()}")
        // The content type is always audio/m4a, whatever the file's real extension.
        val metadata = StorageMetadata.Builder().setContentType("audio/m4a").build()
        return voiceRef.putFile(file, metadata)
    }

    fun getMediaUploads(userId: String): MutableList<UploadTask> {
        val storageRef = storage.reference
        val userRef = storageRef.child("/users/$userId")
        return userRef.activeUploadTasks
    }

    fun cancelMediaUploads(uploadPathRef: String) {
        val mediaRef = storage.getReferenceFromUrl(uploadPathRef)
        val uploads = mediaRef.activeUploadTasks
        uploads.forEach {
            it.cancel()
        }
    }
}
