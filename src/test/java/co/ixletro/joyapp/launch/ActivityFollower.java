/*
 * Drives activity starts under Robolectric in place of the system. start, settle and settleOn all
 * run follow, which idles the main looper in 50 ms steps and takes each activity the app started
 * from the application's shadow, showing it through show. show resolves the intent against the
 * manifest and either delivers it through onNewIntent for singleTop, or sets up the new activity
 * and then stops or destroys the previous one. The controller on top and the route of names
 * persist across calls, so start must come first.
 */
package co.ixletro.joyapp.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Does the system's part in starting screens under Robolectric: it starts an activity, runs the
 * main looper while the app works, and whenever the app starts another activity it creates and
 * shows that one in turn, pausing, stopping (and, if finished, destroying) the one before.
 */
final class ActivityFollower {

    /**
     * Length of one looper step, and also of the real-time sleep between steps, in ms.
     */
    private static final long STEP_MS = 50;
    /**
     * Cap on activities followed in one follow call, so a redirect loop fails instead of running
     * forever.
     */
    private static final int MAX_HOPS = 20;
    /**
     * How long settleOn waits in real time for the wanted screen before returning whatever is
     * showing.
     */
    private static final long REACH_MS = 15_000;

    private final Application mApplication;
    /**
     * Quiet time in real ms, with no new activity started, after which follow returns; the tests
     * here pass 1000 and AppLauncher defaults to 3000.
     */
    private final long mSettleMs;
    private final List<String> mRoute = new ArrayList<>();
    /**
     * Null until the first show, yet settle and settleOn dereference it, so they need a start
     * beforehand.
     */
    private ActivityController<? extends Activity> mCurrent;

    ActivityFollower(Application application, long settleMs) {
        mApplication = application;
        mSettleMs = settleMs;
    }

    /** Starts the activity the intent resolves to and follows the app's routing until it settles. */
    Activity start(Intent intent) {
        show(intent);
        follow();
        return mCurrent.get();
    }

    /** Follows the app's routing after an act on the screen showing, until it settles. */
    Activity settle() {
        follow();
        return mCurrent.get();
    }

    /**
     * Follows the app's routing until the screen showing is of this class (the app may reach it
     * through work on other threads, which takes longer on a loaded machine), then until it settles.
     */
    Activity settleOn(Class<? extends Activity> screen) {
        long deadline = System.currentTimeMillis() + REACH_MS;
        // Matches the exact class; each follow returns after the quiet time, so this loops until
        // the screen matches or the deadline passes, and then returns whatever is showing so the
        // caller's assertion fails.
        while (mCurrent.get().getClass() != screen && System.currentTimeMillis() < deadline) {
            follow();
        }
        return mCurrent.get();
    }

    /** The simple names of the activities started, in order. */
    List<String> route() {
        return mRoute;
    }

    /**
     * Runs the main looper in steps (advancing its clock as real time passes) and follows every
     * activity started, until no activity has been started for the settle time.
     */
    private void follow() {
        long realQuietSince = System.currentTimeMillis();
        int hops = 0;
        while (true) {
            // idleFor advances the looper's clock by one step and runs the tasks due, so posted
            // delays such as timers elapse.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            // Each call takes one recorded start, so several starts made in one step are handled
            // one per loop pass.
            Intent next = shadowOf(mApplication).getNextStartedActivity();
            if (next != null) {
                // Counted per follow call: with MAX_HOPS at 20, the 21st start throws, listing the
                // route so far.
                if (++hops > MAX_HOPS) {
                    throw new IllegalStateException("More than " + MAX_HOPS + " activities started: " + mRoute);
                }
                show(next);
                // Every new screen restarts the quiet window, so settling means mSettleMs have
                // passed since the last start.
                realQuietSince = System.currentTimeMillis();
                continue;
            }
            if (System.currentTimeMillis() - realQuietSince >= mSettleMs) {
                return;
            }
            try {
                // The real sleep gives work on other threads time to finish and post its results
                // to the looper.
                Thread.sleep(STEP_MS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and returns without settling, so the calling thread
                // can stop.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private void show(Intent intent) {
        ActivityInfo info = resolve(intent);
        Class<? extends Activity> activityClass;
        try {
            // info.name is the manifest's fully qualified class name, which is loaded and checked
            // to be an Activity.
            activityClass = Class.forName(info.name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Activity class not found: " + info.name, e);
        }
        ActivityController<? extends Activity> previous = mCurrent;
        // A singleTop activity already on top gets the intent through onNewIntent.
        if (previous != null && previous.get().getClass() == activityClass && !previous.get().isFinishing()
                && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP
                        || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0)) {
            // No new controller is built, so mCurrent stays the same instance and the route
            // records the delivery with a suffix.
            previous.newIntent(intent);
            mRoute.add(activityClass.getSimpleName() + " (onNewIntent)");
            return;
        }
        if (previous != null) {
            // The previous activity pauses before the new one is created and stops only after the
            // new one is set up, the order a device uses.
            previous.pause();
        }
        // Makes the intent explicit, so the built activity's getIntent names the class it was
        // resolved to, including for intents resolved by action and type.
        intent.setClassName(mApplication, info.name);
        mCurrent = Robolectric.buildActivity(activityClass, intent).setup();
        mRoute.add(activityClass.getSimpleName());
        if (previous != null) {
            // A previous activity that called finish is stopped and destroyed; one still alive
            // first saves its state into a new Bundle and then stops, as if left in the back
            // stack.
            if (previous.get().isFinishing()) {
                previous.stop().destroy();
            } else {
                previous.saveInstanceState(new Bundle()).stop();
            }
        }
    }

    private ActivityInfo resolve(Intent intent) {
        // An explicit component is looked up directly; any lookup failure, such as a class absent
        // from the manifest, becomes IllegalStateException.
        if (intent.getComponent() != null) {
            try {
                return mApplication.getPackageManager().getActivityInfo(intent.getComponent(), 0);
            } catch (Exception e) {
                throw new IllegalStateException("Activity not in the manifest: " + intent.getComponent(), e);
            }
        }
        // An implicit intent, such as ACTION_SEND with a type, is matched against the manifest's
        // intent filters; null means no filter takes it.
        ResolveInfo resolved = mApplication.getPackageManager().resolveActivity(intent, 0);
        if (resolved == null || resolved.activityInfo == null) {
            throw new IllegalStateException("No activity in the manifest takes " + intent);
        }
        return resolved.activityInfo;
    }
}
