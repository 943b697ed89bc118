/*
 * Exposes a creator id that throws when createdBy is null.
 */
@file:JvmName("GroupFirestoreKt")

package co.ixletro.repository.dto

val GroupFirestore.creatorId: String get() = createdBy!!
