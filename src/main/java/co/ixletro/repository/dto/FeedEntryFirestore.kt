/*
 * Holds one feed entry: its event type, album, comment, media, users, creation time and a deleted
 * flag.
 */
package co.ixletro.repository.dto

import com.google.firebase.Timestamp

/**
 * Every parameter has a default, so a no-argument constructor exists.
 */
data class FeedEntryFirestore(
  val album: AlbumFirestore? = null,
  val comment: CommentFirestore? = null,
  var createdAt: Timestamp? = null,
  var createdBy: UserFirestore? = null,
  val event: EventType? = null,
  val mediaCount: Int = 0,
  var media: List<MediaFirestore>? = null,
  var user: UserFirestore? = null,
  @JvmField val deleted: Boolean = false,
) : Model()
