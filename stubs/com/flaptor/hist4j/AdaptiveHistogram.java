// Stand-in for hist4j's AdaptiveHistogram (com.flaptor.hist4j, not served): keeps the values added and answers
// percentiles exactly (nearest rank) instead of from adaptive buckets.
package com.flaptor.hist4j;

import java.util.Arrays;

public class AdaptiveHistogram {

    /**
     * Every value added is kept, so memory grows with the count, doubling from 64 slots, unlike
     * hist4j's bounded set of adaptive buckets.
     */
    private float[] values = new float[64];
    private int count;
    private boolean sorted = true;

    public AdaptiveHistogram() {
    }

    public synchronized void addValue(float value) {
        if (count == values.length) {
            values = Arrays.copyOf(values, count * 2);
        }
        values[count++] = value;
        sorted = false;
    }

    /**
     * The value below or at which the given percent of the added values fall (nearest rank), or 0
     * when nothing has been added. For 1..10, percentile 20 gives 2.
     */
    public synchronized float getValueForPercentile(int percentile) {
        if (count == 0) {
            return 0f;
        }
        if (!sorted) {
            Arrays.sort(values, 0, count);
            sorted = true;
        }
        int rank = (int) Math.ceil(percentile / 100.0 * count);
        int index = Math.min(Math.max(rank - 1, 0), count - 1);
        return values[index];
    }
}
