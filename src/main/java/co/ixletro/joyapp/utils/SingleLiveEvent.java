/*
 * A MutableLiveData that gates delivery with one shared pending flag: setValue raises it, and each
 * observer wrapper lowers it before passing a value on.
 */
package co.ixletro.joyapp.utils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData that delivers each value once: after a configuration change the observer does not
 * get the last event again. Only one observer is notified of a value.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                // compareAndSet lets exactly one wrapper consume a raised flag; a redelivery when
                // an observer becomes active again finds the flag false and is dropped.
                if (mPending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        // The flag is raised before super.setValue because that call dispatches to active
        // observers synchronously; postValue also ends up here on the main thread.
        mPending.set(true);
        super.setValue(t);
    }
}
