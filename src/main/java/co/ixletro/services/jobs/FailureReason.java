/*
 * Failure categories; FailureReasonMapper only returns NETWORK_TIMEOUT, NETWORK_HOST_UNREACHABLE
 * or UNKNOWN.
 */
package co.ixletro.services.jobs;

public enum FailureReason {
    NETWORK_HOST_UNREACHABLE,
    NETWORK_TIMEOUT,
    UNAUTHORIZED,
    NOT_FOUND,
    NOT_FOUND_IN_CACHE,
    UNKNOWN
}
