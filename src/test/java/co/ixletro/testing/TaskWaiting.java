/*
 * Blocks the test thread until a condition holds, draining the paused main looper on each pass so
 * that queued Task callbacks can run. await and awaitFailure both wait through idleUntil on
 * task::isComplete, then read the task's result or its exception.
 */
package co.ixletro.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.function.BooleanSupplier;

/**
 * Waits on the test (main) thread for work finishing on the Firebase stand-ins' threads. Tasks
 * deliver listeners and continuations without an executor on the main looper, which Robolectric
 * holds paused, so the looper is run while waiting.
 */
public final class TaskWaiting {
    private static final long TIMEOUT_MS = 15_000;

    private TaskWaiting() {
    }

    /**
     * Each pass idles the looper before checking, so a condition met by a just-run callback is
     * seen at once. The test fails only after the 15 s deadline, and the 2 ms sleep keeps the loop
     * from spinning.
     */
    public static void idleUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("Timed out waiting for " + what);
            }
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure rather than retrying.
                throw new AssertionError(e);
            }
        }
    }

    /** The task's result; a failed task rethrows its exception (as Task.getResult does). */
    public static <T> T await(Task<T> task) {
        idleUntil("a task", task::isComplete);
        return task.getResult();
    }

    /** Waits for the task to fail and returns why. */
    public static Exception awaitFailure(Task<?> task) {
        idleUntil("a task", task::isComplete);
        if (task.isSuccessful()) {
            fail("The task succeeded with " + task.getResult());
        }
        return task.getException();
    }
}
