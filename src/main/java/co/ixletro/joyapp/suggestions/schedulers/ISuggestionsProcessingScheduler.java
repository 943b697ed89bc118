package co.ixletro.joyapp.suggestions.schedulers;

/**
 * Called from the boot receiver after every restart, so implementations see repeated calls.
 */
public interface ISuggestionsProcessingScheduler {
    /**
     * Ensures that the job used to compute new suggestions is registered and scheduled.
     */
    void ensureProcessingJobRegistered();
}
