/*
 * Starts FAQ loading through two job queues; both managers are injected by the CommonsComponent in
 * the constructor.
 */
package co.ixletro.services;

import co.ixletro.di.CommonsComponent;
import co.ixletro.services.jobs.DBJobManager;
import co.ixletro.services.jobs.staticpages.GetFAQJob;
import co.ixletro.services.jobs.staticpages.db.GetFAQDBJob;

import com.birbit.android.jobqueue.JobManager;

import javax.inject.Inject;

public class StaticPageService {

    @Inject
    JobManager mJobManager;

    @Inject
    DBJobManager mDBJobManager;

    /**
     * Instantiates a new StaticPageService
     */
    public StaticPageService(CommonsComponent commonsComponent) {
        commonsComponent.inject(this);
    }

    /**
     * Always queues the database job first, and adds the remote GetFAQJob only when isFromDBOnly
     * is false. Both calls return without waiting for the jobs to run.
     */
    public void getFAQ(boolean isFromDBOnly) {
        mDBJobManager.addJobInBackground(new GetFAQDBJob());
        if (!isFromDBOnly) {
            mJobManager.addJobInBackground(new GetFAQJob());
        }
    }
}
