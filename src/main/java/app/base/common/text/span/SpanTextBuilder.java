/*
 * Collects text in one SpannableStringBuilder and remembers the bounds of the latest append, so
 * each span setter styles exactly that part. Calls go in order: append first, then its setters. A
 * setter called after a later append styles the newer part instead.
 */
package app.base.common.text.span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Builds a styled text part by part: each append adds a part, and the setters that follow style
 * that part.
 */
public class SpanTextBuilder {

    public final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Bounds of the part appended last.
     */
    public int partStart;
    public int partEnd;

    public static SpanTextBuilder create(CharSequence text) {
        return new SpanTextBuilder().append(text);
    }

    public static SpanTextBuilder from(CharSequence text) {
        return create(text);
    }

    /**
     * partStart is read before appending, so "ab" then "cd" makes the second part span 2 to 4.
     */
    public SpanTextBuilder append(CharSequence text) {
        partStart = builder.length();
        builder.append(text);
        partEnd = builder.length();
        return this;
    }

    public SpanTextBuilder setForegroundColor(int color) {
        return setPartSpan(new ForegroundColorSpan(color));
    }

    public SpanTextBuilder setBackgroundColor(int color) {
        return setPartSpan(new BackgroundColorSpan(color));
    }

    public SpanTextBuilder setClickSpan(ClickableSpan clickSpan) {
        return setPartSpan(clickSpan);
    }

    /**
     * An empty part, such as before any append or after appending "", gets no span, so no
     * zero-length span is ever set.
     */
    public final SpanTextBuilder setPartSpan(Object span) {
        if (partEnd > partStart) {
            builder.setSpan(span, partStart, partEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /**
     * Returns the live builder, not a copy, so later appends still change the text already
     * returned.
     */
    public SpannableStringBuilder build() {
        return builder;
    }

    public SpannableStringBuilder create() {
        return build();
    }
}
