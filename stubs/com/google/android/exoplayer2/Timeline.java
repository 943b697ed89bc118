package com.google.android.exoplayer2;

/*
 * Stand-in for ExoPlayer 2.11's Timeline (the library is not served at 2.11): only the members the app calls.
 */
/**
 * The structure of the media: windows (what the user sees as items) made of periods. The stand-in
 * player builds a one-window, one-period timeline with {@link #createSingleWindow}.
 */
public abstract class Timeline {

    public static final Timeline EMPTY = new Timeline() {
        @Override
        public int getWindowCount() {
            return 0;
        }

        @Override
        public Window getWindow(int windowIndex, Window window) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public int getPeriodCount() {
            return 0;
        }

        @Override
        public Period getPeriod(int periodIndex, Period period) {
            throw new IndexOutOfBoundsException();
        }
    };

    public static final class Window {
        public long presentationStartTimeMs;
        public long windowStartTimeMs;
        public boolean isSeekable;
        public boolean isDynamic;
        public boolean isLive;
        public int firstPeriodIndex;
        public int lastPeriodIndex;
        public long defaultPositionUs;
        public long durationUs;
        public long positionInFirstPeriodUs;
    }

    /** A period without ad groups. */
    public static final class Period {
        public long durationUs;
        public long positionInWindowUs;

        public int getAdGroupCount() {
            return 0;
        }

        public long getAdGroupTimeUs(int adGroupIndex) {
            throw new IndexOutOfBoundsException();
        }

        public boolean hasPlayedAdGroup(int adGroupIndex) {
            throw new IndexOutOfBoundsException();
        }
    }

    public abstract int getWindowCount();

    public abstract Window getWindow(int windowIndex, Window window);

    public abstract int getPeriodCount();

    public abstract Period getPeriod(int periodIndex, Period period);

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    /** The next window, or C.INDEX_UNSET after the last one when repeat is off. */
    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        // REPEAT_MODE_ONE is treated like REPEAT_MODE_ALL and shuffleModeEnabled is ignored; the
        // library returns the same window for ONE and follows the shuffle order when shuffling.
        if (windowIndex == getWindowCount() - 1) {
            return repeatMode == Player.REPEAT_MODE_OFF ? C.INDEX_UNSET : 0;
        }
        return windowIndex + 1;
    }

    /** The previous window, or C.INDEX_UNSET before the first one when repeat is off. */
    public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        // This has the same limits as getNextWindowIndex: ONE acts as ALL and shuffle is ignored,
        // unlike the library.
        if (windowIndex == 0) {
            return repeatMode == Player.REPEAT_MODE_OFF ? C.INDEX_UNSET : getWindowCount() - 1;
        }
        return windowIndex - 1;
    }

    /** One window holding one period of the given duration (C.TIME_UNSET if unknown). */
    static Timeline createSingleWindow(long durationUs, boolean isSeekable) {
        return new Timeline() {
            @Override
            public int getWindowCount() {
                return 1;
            }

            @Override
            public Window getWindow(int windowIndex, Window window) {
                if (windowIndex != 0) {
                    throw new IndexOutOfBoundsException();
                }
                window.presentationStartTimeMs = C.TIME_UNSET;
                window.windowStartTimeMs = C.TIME_UNSET;
                window.isSeekable = isSeekable;
                window.isDynamic = false;
                window.isLive = false;
                window.firstPeriodIndex = 0;
                window.lastPeriodIndex = 0;
                window.defaultPositionUs = 0;
                window.durationUs = durationUs;
                window.positionInFirstPeriodUs = 0;
                return window;
            }

            @Override
            public int getPeriodCount() {
                return 1;
            }

            @Override
            public Period getPeriod(int periodIndex, Period period) {
                if (periodIndex != 0) {
                    throw new IndexOutOfBoundsException();
                }
                period.durationUs = durationUs;
                period.positionInWindowUs = 0;
                return period;
            }
        };
    }
}
