package com.here.components.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public class LineBreakOnCharLimit implements InputFilter {

    private final int m_maxNumOfCharsInLine;

    public LineBreakOnCharLimit(final int maxNumOfCharsInLine) {
        m_maxNumOfCharsInLine = maxNumOfCharsInLine;
    }

    /**
     * Rewrites the whole source and ignores start, end and dest. Runs of whitespace, including
     * newlines, collapse into single spaces or line breaks.
     */
    @Override
    public CharSequence filter(final CharSequence source, final int start, final int end,
                               final Spanned dest, final int dstart, final int dend) {
        final String input = source.toString();
        if (TextUtils.isEmpty(input)) {
            return input;
        }

        final StringBuilder result = new StringBuilder();
        int curCharCountInLine = 0;

        // split source string into words
        for (final String word: input.split("\\s+")) {
            // if word doesn't fit in current line, put it into a new line
            if (curCharCountInLine > 0
                    && curCharCountInLine + word.length() > m_maxNumOfCharsInLine) {
                // A word longer than the limit is never split. It moves to a fresh line only if
                // the current line already has text, so it ends up alone there.
                result.append('\n');
                curCharCountInLine = 0;
            }
            // add word
            result.append(word);
            curCharCountInLine += word.length();
            // if there is still room in the line after the word,
            // append one space after the word.
            if (curCharCountInLine + 1 <= m_maxNumOfCharsInLine) {
                // A trailing space is kept even after the last word. With limit 10, "aaa bbbb
                // ccccc" gives "aaa bbbb \nccccc ".
                result.append(' ');
                curCharCountInLine++;
            }
        }
        return result.toString();
    }
}
