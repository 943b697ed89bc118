/*
 * Runs one background invitation request. It reads the group id and the email array from the work
 * input, waits for the repository's task, and turns the outcome into a WorkManager result.
 */
package co.ixletro.joyapp.services.workers;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.repository.Repository;

import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;

import javax.inject.Inject;

/**
 * Invites the emails of PARAM_NAME_EMAILS_LIST to the group PARAM_NAME_GROUP_ID through the
 * repository. A failed invitation is retried with the backoff of the work request.
 */
public class AddGroupMembersWorker extends Worker {

    private static final String TAG = AddGroupMembersWorker.class.getSimpleName();

    public static final String PARAM_NAME_EMAILS_LIST = "emails";
    public static final String PARAM_NAME_GROUP_ID = "groupId";

    /**
     * Assigned by the inject call in doWork, so it stays null until doWork runs.
     */
    @Inject Repository repository;

    public AddGroupMembersWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // WorkManager builds workers itself, so the fields are injected here.
        ((JoyApplication) getApplicationContext()).getApplicationComponent().inject(this);

        // Both values come only from the input data; a missing key gives null.
        String groupId = getInputData().getString(PARAM_NAME_GROUP_ID);
        String[] emails = getInputData().getStringArray(PARAM_NAME_EMAILS_LIST);

        try {
            // Runs on the worker's background thread, so waiting on the task is allowed.
            Tasks.await(repository.addUsersToGroup(groupId, Arrays.asList(emails)));
            return Result.success();
        } catch (Exception e) {
            Log.e(TAG, "Unable to add the members to group " + groupId, e);
            return Result.retry();
        }
    }
}
