/*
 * Processing lifecycle states, adding DELETED to the two states Status has.
 */
package co.ixletro.repository.dto

enum class ProcessingStatus {
    CREATED,
    PROCESSED,
    DELETED
}
