/*
 * Two-state creation and processing status, matching ProcessingStatus without DELETED.
 */
package co.ixletro.repository.dto

enum class Status {
    CREATED,
    PROCESSED
}
