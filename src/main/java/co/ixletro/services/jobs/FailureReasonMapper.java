/*
 * Sorts a caught exception into a FailureReason by the type of its direct cause, so it can
 * classify network errors that arrive wrapped in another exception.
 */
package co.ixletro.services.jobs;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class FailureReasonMapper {

    private FailureReasonMapper() {
    }

    /**
     * Only e.getCause() is tested, never e itself or deeper causes, and a null cause gives
     * UNKNOWN. Example: an ExecutionException wrapping a SocketTimeoutException gives
     * NETWORK_TIMEOUT, while a bare SocketTimeoutException gives UNKNOWN.
     */
    public static FailureReason getReasonFromThrowable(Exception e) {
        if (e.getCause() instanceof SocketTimeoutException) {
            return FailureReason.NETWORK_TIMEOUT;
        } else if (e.getCause() instanceof NoRouteToHostException) {
            return FailureReason.NETWORK_HOST_UNREACHABLE;
        } else if (e.getCause() instanceof ConnectException) {
            return FailureReason.NETWORK_HOST_UNREACHABLE;
        } else if (e.getCause() instanceof NoRouteToHostException) {
            return FailureReason.NETWORK_HOST_UNREACHABLE;
        } else if (e.getCause() instanceof UnknownHostException) {
            return FailureReason.NETWORK_HOST_UNREACHABLE;
        } else {
            return FailureReason.UNKNOWN;
        }
    }

}
