/*
 * Repository error with a required type and an optional expected class, document id and message.
 */
package co.ixletro.repository.exceptions

class RepositoryException constructor(
    val type: RepositoryExceptionType,
    val expectedDocumentClass: Any? = null,
    val documentId: String? = null,
    val msg: String? = null
) : Exception(msg)
