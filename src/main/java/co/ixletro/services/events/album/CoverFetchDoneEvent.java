package co.ixletro.services.events.album;

/**
 * Holds no fields, so listeners learn neither the album nor the outcome.
 */
public class CoverFetchDoneEvent {
    // Signals that an album cover fetch has finished.
}
