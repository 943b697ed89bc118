/*
 * Carries the user from a Google sign-in and whether that user is new.
 */
package co.ixletro.repository.dto

data class GoogleAuthResult(val user: UserFirestore, val isNewUser: Boolean)
