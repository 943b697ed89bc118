/*
 * Holds a JobManager and a DBJobManager, both supplied by the CommonsComponent when the
 * constructor runs; search accepts a query and a server-mode flag.
 */
package co.ixletro.services;

import co.ixletro.di.CommonsComponent;
import co.ixletro.services.jobs.DBJobManager;

import com.birbit.android.jobqueue.JobManager;

import javax.inject.Inject;

public class SearchService {
    @Inject
    JobManager mJobManager;

    @Inject
    DBJobManager mDBJobManager;

    /**
     * Instantiates a new SearchService
     */
    public SearchService(CommonsComponent commonsComponent) {
        commonsComponent.inject(this);
    }

    public void search(String query, boolean setServerMode) {
    }
}
