/*
 * Meets the job queue interface while storing nothing: inserts report false, lookups return null,
 * counts return zero, and removing, cancelling, clearing and substituting do nothing. A queue
 * built on it therefore never has a job to run.
 */
package co.ixletro.utils;

import com.birbit.android.jobqueue.Constraint;
import com.birbit.android.jobqueue.JobHolder;
import com.birbit.android.jobqueue.JobQueue;

import java.util.HashSet;
import java.util.Set;

/**
 * NOOP implementation of the Job queue.
 */
public class NoopJobQueue implements JobQueue {

    @Override
    public Set<JobHolder> findJobs(Constraint constraint) {
        // A new empty set on each call, so a caller that adds to it doesn't change later results.
        return new HashSet<JobHolder>();
    }

    @Override
    public JobHolder findJobById(String id) {
        return null;
    }

    @Override
    public boolean insert(JobHolder jobHolder) {
        return false;
    }

    @Override
    public boolean insertOrReplace(JobHolder jobHolder) {
        return false;
    }

    @Override
    public void remove(JobHolder jobHolder) {

    }

    @Override
    public void onJobCancelled(JobHolder holder) {

    }

    @Override
    public JobHolder nextJobAndIncRunCount(Constraint constraint) {
        // null tells the caller that no job is ready.
        return null;
    }

    @Override
    public int countReadyJobs(Constraint constraint) {
        return 0;
    }

    @Override
    public int count() {
        return 0;
    }

    @Override
    public void clear() {

    }

    @Override
    public Long getNextJobDelayUntilNs(Constraint constraint) {
        return null;
    }

    @Override
    public void substitute(JobHolder oldJob, JobHolder newJob) {

    }
}
