/*
 * Exception that also exposes its message as msg, plus a no-argument constructor.
 */
package co.ixletro.repository.exceptions

class FirebaseUnexpectedException(val msg: String) : Exception(msg) {

    constructor() : this("")
}
