package com.here.components.widget;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * This class displays address text, respecting line breaks, and collapsing single line breaks.
 */
public class HereAddressTextView extends HereTextView {

    public float lineSpacingMultiplier = 1;
    public float lineSpacingExtra;
    public int maxLines = Integer.MAX_VALUE;

    /**
     * Set while text is being replaced so the overridden setText ignores re-entrant calls.
     */
    public boolean updatingText;
    public CharSequence sourceText;

    public HereAddressTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HereAddressTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Field initializers ran after the parent constructor, so values it set are read back.
        final int attrMaxLines = getMaxLines();
        if (attrMaxLines >= 0) {
            maxLines = attrMaxLines;
        }
        lineSpacingMultiplier = getLineSpacingMultiplier();
        lineSpacingExtra = getLineSpacingExtra();
    }

    public final String formatAddress(CharSequence text) {
        String plainTextAddress = text != null ? text.toString() : "";

        final int availableWidth = getMeasuredWidth() - getCompoundPaddingLeft()
                - getCompoundPaddingRight();
        if (availableWidth <= 0) {
            // this being called before [on]Measure() and / or size change
            return plainTextAddress;
        }

        // split by blank lines to exclude them
        final String[] blocks = plainTextAddress.split("\n\n");

        // split into lines, remove empty lines and concatenate with blanks using a separator
        final List<String> addressLines = new ArrayList<>();
        final StringBuilder stripped = new StringBuilder();
        for (String block : blocks) {
            if (!TextUtils.isEmpty(block)) {
                final String[] lines = block.split("\n");
                final StringBuilder newLine = new StringBuilder();
                for (String line : lines) {
                    line = line.trim();
                    if (!TextUtils.isEmpty(line)) {
                        if (newLine.length() > 0) {
                            // A comma is added only when the text so far does not already end in
                            // one, e.g. "Main St" + "Springfield" gives "Main St, Springfield".
                            if (newLine.charAt(newLine.length() - 1) != ',') {
                                newLine.append(',');
                            }
                            newLine.append(' ');
                        }
                        newLine.append(line);
                        // Each trimmed input line is recorded so trailing lines can be removed one
                        // at a time below.
                        addressLines.add(line);
                    }
                }

                if (newLine.length() > 0) {
                    if (stripped.length() > 0) {
                        stripped.append("\n");
                    }
                    stripped.append(newLine);
                }
            }
        }

        final TextPaint paint = getPaint();
        final CharSequence linebreakAdjustedCurrent;
        StaticLayout layout = new StaticLayout(stripped.toString(), paint, availableWidth,
                Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, true);

        // From the last to the 1st, remove 1 line at a time until it can fit in max lines
        int lastLineRemovalIdx = addressLines.size() - 1;
        // Index 0 is never removed, so at least the first address line stays even if it still
        // exceeds maxLines.
        while (layout.getLineCount() > maxLines && lastLineRemovalIdx > 0) {
            int len = stripped.length();
            // Removes the last recorded line plus its separator: the newline before it, or
            // otherwise the two characters before it.
            int start = len - addressLines.get(lastLineRemovalIdx).length();
            stripped.delete(stripped.charAt(start - 1) == '\n' ? start - 1 : start - 2, len);

            layout = new StaticLayout(stripped.toString(), paint, availableWidth,
                    Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, true);
            lastLineRemovalIdx--;
        }

        linebreakAdjustedCurrent = stripped.toString();
        return linebreakAdjustedCurrent.toString();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The width may have just changed, so the stored source text is reformatted for it.
        if (!TextUtils.isEmpty(sourceText)) {
            // there is a possibility the measured width has just changed.
            // if so, we need to recompute the source text and set the modified text.
            final String addressText = formatAddress(sourceText);
            updatingText = true;
            super.setText(addressText, TextView.BufferType.NORMAL);
            updatingText = false;
        }
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        // Stored because formatAddress builds its StaticLayout with the same spacing values.
        lineSpacingMultiplier = mult;
        lineSpacingExtra = add;
    }

    @Override
    public void setMaxLines(int lines) {
        super.setMaxLines(lines);
        maxLines = lines;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Re-entrant calls are ignored so sourceText keeps the unformatted text.
        if (updatingText) {
            return;
        }

        updatingText = true;
        sourceText = text;
        final String addressText = formatAddress(sourceText);
        super.setText(addressText, type);
        updatingText = false;
    }
}
