/*
 * Wraps backend operations in one Firebase callable function: each method builds a request object,
 * turns it into a JSON object, and calls the same callable by name. Each returned Task is chained
 * with continueWith, so a failed call becomes a thrown Exception that wraps the original cause and
 * fails the resulting Task. Methods with no useful reply turn success into true. Methods that
 * return data pass the reply to handleTaskResult, which turns the callable's map into JSON text
 * and decodes it into the requested DTO, or yields null when decoding fails. The only state kept
 * is the injected FirebaseFunctions instance.
 */
package co.ixletro.repository.api

import android.util.Log
import co.ixletro.repository.Repository
import co.ixletro.repository.dto.AlbumFirestore
import co.ixletro.repository.dto.CommentFirestore
import co.ixletro.repository.dto.GroupFirestore
import co.ixletro.repository.dto.UploadSession
import co.ixletro.repository.dto.UploadSessionStatus
import co.ixletro.repository.dto.UserFirestore
import com.google.android.gms.tasks.Task
import com.google.firebase.Timestamp
import com.google.firebase.firestore.util.Executors
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.HttpsCallableResult
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.json.JSONObject

class JoyApi(
	private val functions: FirebaseFunctions,
) {
	/**
	 * createUploadSession sends the constant's name string, so renaming a constant changes the
	 * value the backend receives.
	 */
	enum class UploadSessionType {
		ALBUM_CREATED,
		MEDIA_ADDED_TO_ALBUM,
		MEDIA_ADDED_TO_GROUP
	}

	class CallableFunctions {
		companion object {
			/**
			 * Every method calls this one callable name, and handleTaskResult also uses it as its
			 * log tag, so changing it redirects every request.
			 */
			val JOY_API_FN = "httpsJoyApi"
		}
	}

	/**
	 * password and photoUrl default to null and are forwarded as given. The reply is decoded as
	 * UserFirestore, and the result is null if decoding fails.
	 */
	fun createUser(
		primaryEmail: String,
		displayName: String,
		password: String? = null,
		photoUrl: String? = null
	): Task<UserFirestore?> {
		return functions
			.getHttpsCallable(CallableFunctions.JOY_API_FN)
			.call(
				CreateUserRequest(
					primaryEmail,
					displayName,
					password,
					photoUrl
				).asJsonObject()
			)
			.continueWith { task ->
				handleTaskResult(task, UserFirestore.serializer())
			}
	}

	fun updateUser(
		signedInUserId: String,
		name: String?,
		primaryEmail: String?,
		emails: List<String>?,
		photoUrl: String?,
		birthday: Timestamp?,
		phone: String?
	): Task<Boolean> {
		return functions
			.getHttpsCallable(CallableFunctions.JOY_API_FN)
			.call(
				UpdateUserRequest(
					signedInUserId,
					name,
					primaryEmail,
					emails,
					photoUrl,
					birthday,
					phone
				).asJsonObject()
			)
			.continueWith { task ->
				if(!task.isSuccessful) {
					// An exception thrown inside continueWith fails the returned Task. Callers
					// therefore see an Exception whose cause is the original functions error.
					throw Exception(task.exception)
				}
				// The reply body is not read; only success of the call decides the result.
				true
			}
	}

	/**
	 * The notification choices, through the same updateUser method. Success yields true; any
	 * failure throws.
	 */
	fun updateUserSettings(
		signedInUserId: String,
		notificationAlbumShared: List<String>?,
		notificationMedia: List<String>?,
		notificationSubscribers: List<String>?,
		notificationVoiceNotes: List<String>?,
		dailyDigest: Boolean
	): Task<Boolean> {
		// The six nulls fill the profile fields in order (name, primaryEmail, emails, photoUrl,
		// birthday, phone). Each null notification list is replaced by an empty list, so the
		// request always carries all four lists.
		return functions
			.getHttpsCallable(CallableFunctions.JOY_API_FN)
			.call(
				UpdateUserRequest(
					signedInUserId, null, null, null, null, null, null,
					notificationAlbumShared ?: emptyList(),
					notificationMedia ?: emptyList(),
					notificationSubscribers ?: emptyList(),
					notificationVoiceNotes ?: emptyList(),
					dailyDigest
				).asJsonObject()
			)
			.continueWith { task ->
				if(!task.isSuccessful) {
					throw Exception(task.exception)
				}
				true
			}
	}

	fun deleteUser(userId: String): Task<Boolean> {
		return functions
			.getHttpsCallable(CallableFunctions.JOY_API_FN)
			.call(
				DeleteUserRequest(
					userId
				).asJsonObject()
			)
			.continueWith { task ->
				if(!task.isSuccessful) {
					throw Exception(task.exception)
				}
				true
			}
	}

	fun changePassword(signedInUserId: String, currentPassword: String, newPassword: String): Task<Boolean> {
		return functions
			.getHttpsCallable(CallableFunctions.JOY_API_FN)
			.call(
				ChangePasswordRequest(
					signedInUserId,
					currentPassword,
					newPassword
				).asJsonObject()
			)
			.continueWith { task ->
				if(!task.isSuccessful) {
					throw Exception(task.exception)
				}
				true
			}
	}

	fun createGroup(groupName: String, description: String? = null): Task<GroupFirestore?> {
		return functions
			.getHttpsCallable(CallableFunctions.JOY_API_FN)
			.call(
				CreateGroupRequest(
					groupName,
					description
				).asJsonObject()
			)
			.continueWith { task ->
				handleTaskResult(task, GroupFirestore.serializer())
			}
	}

	/**
	 * On success this yields the same group object that was passed in, not anything read from the
	 * reply.
	 */
	fun updateGroup(group: GroupFirestore): Task<GroupFirestore> {
		return functions.getHttpsCallable(CallableFunctions.JOY_API_FN)
			.call(
				UpdateGroupRequest(
					group
				).asJsonObject()
			)
			.continueWith { task ->
				if (!task.isSuccessful) {
					throw Exception(task.exception)
				}
				group
			}
	}

	fun deleteGroup(groupId: String): Task<Boolean> {
		return functions.getHttpsCallable(CallableFunctions.JOY_API_FN)
			.call(
				DeleteGroupRequest(
					groupId
				).asJsonObject()
			)
			.continueWith { task ->
				if (!task.isSuccessful) {
					throw Exception(task.exception)
				}
				true
			}
	}

	/**
	 * Named arguments map name and description onto albumName and albumDescription in the request.
	 */
	fun createAlbum(groupId: String, name: String, description: String?): Task<AlbumFirestore?> {
		return functions.getHttpsCallable(CallableFunctions.JOY_API_FN)
			.call(
				CreateAlbumRequest(
					groupId = groupId,
					albumName = name,
					albumDescription = description
				).asJsonObject()
			)
			.continueWith { task ->
				handleTaskResult(task, AlbumFirestore.serializer())
			}
	}

	fun deleteAlbum(groupId: String, albumId: String): Task<Boolean> {
		return functions.getHttpsCallable(CallableFunctions.JOY_API_FN)
			.call(
				DeleteAlbumRequest(
					groupId = groupId,
					albumId = albumId
				).asJsonObject()
			)
			.continueWith { task ->
				if (!task.isSuccessful) {
					throw Exception(task.exception)
				}
				true
			}
	}

	/**
	 * Each optional field defaults to null and is forwarded unchanged alongside the required
	 * groupId and albumId.
	 */
	fun updateAlbum(
		groupId: String,
		albumId: String,
		albumName: String? = null,
		albumDescription: String? = null,
		cover: String? = null,
	): Task<Boolean> {
		return functions.getHttpsCallable(CallableFunctions.JOY_API_FN)
			.call(
				UpdateAlbumRequest(
					groupId = groupId,
					albumId = albumId,
					albumName = albumName,
					albumDescription = albumDescription,
					cover = cover
				).asJsonObject()
			)
			.continueWith { task ->
				if (!task.isSuccessful) {
					throw Exception(task.exception)
				}
				true
			}
	}

	/**
	 * mediaCount defaults to -1 and media to null, and both are forwarded to the request
	 * unchanged.
	 */
	fun createUploadSession(
		sessionType: UploadSessionType,
		groupId: String,
		albumId: String?,
		mediaCount: Int = -1,
		media: List<RemoteMedia>? = null
	): Task<UploadSession?> {
		return functions.getHttpsCallable(CallableFunctions.JOY_API_FN)
			.call(
				CreateUploadSessionRequest(
					sessionType.name,
					groupId,
					albumId,
					mediaCount,
					media
				).asJsonObject()
			)
			.continueWith { task ->
				handleTaskResult(task, UploadSession.serializer())?.also { newSession ->
					Log.d(Repository.TAG, "Created upload session ${newSession.uploadSessionId} of type $sessionType")
				}
			}
	}

	fun finishUploadSession(uploadSessionId: String): Task<Boolean> {
		return functions.getHttpsCallable(CallableFunctions.JOY_API_FN)
			.call(
				FinishUploadSessionRequest(
					uploadSessionId
				).asJsonObject()
			)
			.continueWith { task ->
				if (!task.isSuccessful) {
					throw Exception(task.exception)
				}
				true
			}
	}

	fun getUploadSessionStatus(uploadSessionId: String): Task<UploadSessionStatus?> {
		return functions.getHttpsCallable(CallableFunctions.JOY_API_FN)
			.call(
				UploadSessionStatusRequest(
					uploadSessionId
				).asJsonObject()
			)
			.continueWith(Executors.DIRECT_EXECUTOR) { task ->
				handleTaskResult(task, UploadSessionStatus.serializer())?.also { sessionStatus ->
					Log.d(Repository.TAG, "Created upload session ${sessionStatus.uploadSessionId} of type ${sessionStatus.sessionType}")
				}
			}
	}

	/**
	 * Null mediaList and mediaCount are forwarded as null rather than being replaced with
	 * defaults.
	 */
	fun updateUploadSession(
		uploadSessionId: String,
		mediaList: List<RemoteMedia>? = null,
		mediaCount: Int? = null
	): Task<UploadSession?> {
		return functions.getHttpsCallable(CallableFunctions.JOY_API_FN)
			.call(
				UpdateUploadSessionRequest(
					uploadSessionId,
					mediaList,
					mediaCount
				).asJsonObject()
			)
			.continueWith { task ->
				handleTaskResult(task, UploadSession.serializer())?.also { session ->
					Log.d(Repository.TAG, "Update upload session ${session.uploadSessionId}")
				}
			}
	}

	/**
	 * content and duration are both nullable and are forwarded as given. The reply is decoded as
	 * CommentFirestore.
	 */
	fun addCommentToMedia(
		groupId: String, mediaId: String, content: String?, duration: Long?
	): Task<CommentFirestore?> {
		return functions.getHttpsCallable(CallableFunctions.JOY_API_FN)
			.call(
				CreateCommentRequest(
					groupId = groupId,
					mediaId = mediaId,
					content = content,
					duration = duration
				).asJsonObject()
			)
			.continueWith { task ->
				handleTaskResult(task, CommentFirestore.serializer())
			}
	}

	/**
	 * The request carries only groupId, mediaId and the new content. The reply is decoded as
	 * CommentFirestore, or is null if decoding fails.
	 */
	fun updateComment(groupId: String, mediaId: String, comment: String?,): Task<CommentFirestore?> {
		return functions.getHttpsCallable(CallableFunctions.JOY_API_FN)
			.call(
				UpdateCommentRequest(
					groupId = groupId,
					mediaId = mediaId,
					content = comment,
				).asJsonObject()
			)
			.continueWith { task ->
				handleTaskResult(task, CommentFirestore.serializer())
			}
	}

	fun removeCommentFromMedia(groupId: String, mediaId: String, commentId: String): Task<Boolean> {
		return functions.getHttpsCallable(CallableFunctions.JOY_API_FN)
			.call(
				DeleteCommentRequest(
					groupId = groupId,
					mediaId = mediaId,
					commentId = commentId
				).asJsonObject()
			)
			.continueWith { task ->
				if (!task.isSuccessful) {
					throw Exception(task.exception)
				}
				true
			}
	}

	/**
	 * The same request serves both liking and unliking, with the like flag choosing which.
	 */
	fun setMediumLiked(groupId: String, mediumId: String, like: Boolean): Task<Boolean> {
		return functions.getHttpsCallable(CallableFunctions.JOY_API_FN)
			.call(
				MediumLikedRequest(
					groupId,
					mediumId,
					like
				).asJsonObject()
			)
			.continueWith { task ->
				if (!task.isSuccessful) {
					throw Exception(task.exception)
				}
				true
			}
	}

	fun deleteMedium(groupId: String, mediaId: String): Task<Boolean> {
		return functions.getHttpsCallable(CallableFunctions.JOY_API_FN)
			.call(
				MediumDeleteRequest(
					groupId, mediaId
				).asJsonObject()
			)
			.continueWith { task ->
				if (!task.isSuccessful) {
					throw Exception(task.exception)
				}
				true
			}
	}

	/**
	 * Shared by every method that returns data. Failures are thrown, and a reply that cannot be
	 * decoded yields null instead of failing the Task.
	 */
	fun <T> handleTaskResult(
		task: Task<HttpsCallableResult>,
		strategy: DeserializationStrategy<T>
	): T? {
		// The failure is rethrown before the result is read, because reading the result of a
		// failed Task throws instead of returning.
		if (!task.isSuccessful) {
			throw Exception(task.exception)
		}
		// The callable's data arrives as a map, for example {"id": "g1", "name": "Trip"}.
		// JSONObject turns it into JSON text so kotlinx.serialization can decode it with the given
		// strategy.
		val result = task.result?.data
		@Suppress("UNCHECKED_CAST")
		val resultJson = JSONObject(result as Map<String, Any>).toString()
		return try {
			// ignoreUnknownKeys lets the reply carry fields the DTO lacks. isLenient accepts
			// relaxed JSON such as unquoted strings. allowSpecialFloatingPointValues accepts NaN
			// and Infinity. useArrayPolymorphism expects polymorphic values as two-element [type,
			// value] arrays.
			Json {
				ignoreUnknownKeys = true
				isLenient = true
				allowSpecialFloatingPointValues = true
				useArrayPolymorphism = true
			}.decodeFromString(strategy, resultJson)
		} catch (e: SerializationException) {
			Log.e(CallableFunctions.JOY_API_FN, "Failed to deserialize type:", e)
			null
		}
	}
}
