package lt.neworld.spanner;

/*
 * Stand-in for lt.neworld.spanner's Spanner (not served): a SpannableStringBuilder whose append
 * puts the given spans over the text it appends.
 */
import android.text.SpannableStringBuilder;

public class Spanner extends SpannableStringBuilder {

    public Spanner() {
        super();
    }

    @Override
    public Spanner append(CharSequence text) {
        super.append(text);
        return this;
    }

    public Spanner append(CharSequence text, Span... spans) {
        int start = length();
        super.append(text);
        for (Span span : spans) {
            span.apply(this, start, length());
        }
        return this;
    }
}
