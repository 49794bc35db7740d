/*
 * Builds styled text by appending pieces. Each style call spans from the start of the piece
 * appended last up to the current end of the builder.
 */
package com.wangjing.utilslibrary;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

/** Builds styled text piece by piece; a style applies to the piece appended last. */
public class SpanUtils {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * The offset where the last appended piece begins.
     */
    private int start;

    public SpanUtils append(CharSequence text) {
        // For example, after "ab", appending "cde" sets start to 2, so a following setFontSize
        // covers offsets 2 to 5.
        start = builder.length();
        builder.append(text == null ? "" : text);
        return this;
    }

    public SpanUtils setFontSize(int size, boolean isSp) {
        // The exclusive flags stop text appended later from taking this size.
        builder.setSpan(new AbsoluteSizeSpan(size, isSp), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder create() {
        // Returns the live builder and not a copy, so later appends also change text already
        // handed out.
        return builder;
    }
}
