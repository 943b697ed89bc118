package lt.neworld.spanner;

/*
 * Stand-in for lt.neworld.spanner's Spans (not served): only the factory the app calls.
 */
public final class Spans {

    private Spans() {}

    /** A span whose object comes from the given builder. */
    public static Span custom(SpanBuilder builder) {
        return new Span(builder);
    }
}
