/*
 * Treats a media item as video whenever its duration is set.
 */
@file:JvmName("MediaFirestoreKt")

package co.ixletro.repository.dto

val MediaFirestore.isVideo: Boolean
    get() = duration != null
