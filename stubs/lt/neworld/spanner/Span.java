package lt.neworld.spanner;

import android.text.Spannable;

/*
 * Stand-in for lt.neworld.spanner's Span (not served): puts the object its builder makes on a
 * range of a Spannable.
 */
public class Span {

    private final SpanBuilder builder;

    Span(SpanBuilder builder) {
        this.builder = builder;
    }

    void apply(Spannable text, int start, int end) {
        text.setSpan(builder.build(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
