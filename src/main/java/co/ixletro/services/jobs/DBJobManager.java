/*
 * Adds no behavior to JobManager; the Configuration goes straight to the superclass constructor.
 */
package co.ixletro.services.jobs;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;

public class DBJobManager extends JobManager {
    public DBJobManager(Configuration configuration) {
        super(configuration);
    }
}
