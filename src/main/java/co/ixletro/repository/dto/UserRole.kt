/*
 * Three roles used as the values of UserFirestore's groups map.
 */
package co.ixletro.repository.dto

enum class UserRole {
    owner,
    admin,
    subscriber
}
