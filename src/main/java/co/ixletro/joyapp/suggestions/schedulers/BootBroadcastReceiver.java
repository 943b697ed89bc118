/*
 * Re-registers the suggestions processing job when the broadcast arrives, off the main thread, and
 * logs whether it worked. The callable builds a scheduler helper from the application component
 * and calls ensureProcessingJobRegistered. Any exception is turned into false, so the subscriber
 * only ever sees true or false.
 */
package co.ixletro.joyapp.suggestions.schedulers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.logging.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

/**
 * Broadcast receiver attached for receiving boot completed action.
 */
public class BootBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "BootBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "Boot receiver started");
        // onReceive returns right after subscribing and does not wait for the registration to
        // finish. subscribeOn puts the callable on the io scheduler, and observeOn delivers the
        // result log on the main thread.
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                try {
                    SuggestionsServiceSchedulerHelper helper = new SuggestionsServiceSchedulerHelper(
                            JoyApplication.getInstance().getApplicationComponent());

                    helper.ensureProcessingJobRegistered();

                    return true;
                } catch (Exception e) {
                    // Returning false instead of rethrowing matters because the subscriber below
                    // has no error handler.
                    return false;
                }
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) throws Exception {
                        Log.d(TAG, "Boot receiver - the processing job rearmed: " + success);
                    }
                });
    }
}
