/*
 * Failure categories that a RepositoryException carries in its type field.
 */
package co.ixletro.repository.exceptions

enum class RepositoryExceptionType { UNKNOWN, DOCUMENT_DOES_NOT_EXISTS, OFFLINE }
