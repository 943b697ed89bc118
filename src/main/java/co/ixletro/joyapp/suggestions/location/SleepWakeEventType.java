package co.ixletro.joyapp.suggestions.location;

/**
 *  Describes type of event that happens when user goes either to sleep or becomes awake.
 */
enum SleepWakeEventType {
    /**
     * The enum is package-private, so only this package can use these values.
     */
    SLEEP,
    AWAKE,
}
