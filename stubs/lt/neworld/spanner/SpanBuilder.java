package lt.neworld.spanner;

/*
 * Stand-in for lt.neworld.spanner's SpanBuilder (not served): makes a fresh span object each time
 * a Span is applied.
 */
public interface SpanBuilder {
    Object build();
}
