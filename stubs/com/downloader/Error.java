// Stand-in for PRDownloader's Error (com.downloader, not served): why a download failed — an HTTP error answer from the
// server, or a connection/file failure.
package com.downloader;

/**
 * PRDownloader's Error has public setters for these fields; here only the two factory methods set
 * them.
 */
public class Error {

    private boolean isServerError;
    private boolean isConnectionError;
    private int responseCode;
    private String serverErrorMessage;
    private Throwable connectionException;

    public Error() {
    }

    static Error serverError(int responseCode, String message) {
        Error error = new Error();
        error.isServerError = true;
        error.responseCode = responseCode;
        error.serverErrorMessage = message;
        return error;
    }

    static Error connectionError(Throwable throwable) {
        Error error = new Error();
        error.isConnectionError = true;
        error.connectionException = throwable;
        return error;
    }

    public boolean isServerError() {
        return isServerError;
    }

    public boolean isConnectionError() {
        return isConnectionError;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }

    public Throwable getConnectionException() {
        return connectionException;
    }

    @Override
    public String toString() {
        if (isServerError) {
            return "Error{server error " + responseCode + ": " + serverErrorMessage + '}';
        }
        return "Error{connection error: " + connectionException + '}';
    }
}
