/*
 * Lays out four single-digit edit cells from a layout resource and treats them as one code entry.
 * init maps each Cell value to its view and gives each cell a text watcher and a key listener.
 * Typing one character moves focus to the next cell, and a change to any other length moves it
 * back. Every text change reports the joined code to an optional listener. The cell map is shared
 * by all the inner listeners, and the Cell order from ONE to FOUR sets both the focus chain and
 * the order of digits in getCode.
 */
package com.here.components.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * A component which holds 4 cells for each digit of a code so that it's easier to input it by user.
 * Automatically changes focus when a digit is inputted so you don't have to worry about it.
 */
public class CodeInputView extends LinearLayout {

    public static final String TAG = CodeInputView.class.getSimpleName();
    @NonNull
    public final Map<Cell, CodeCellView> m_cells = new HashMap<>();

    @Nullable
    public CodeInputView.OnCodeChangedListener m_onCodeChangedListener;

    public CodeInputView(final Context context) {
        super(context);
        init(context);
    }

    public CodeInputView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CodeInputView(final Context context,
                         @Nullable final AttributeSet attrs,
                         final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * At the ends (forward from FOUR or back from ONE) the neighbour is null and focus stays where
     * it is.
     */
    private void changeFocus(@NonNull final Cell from, final boolean forward) {
        Cell to = null;
        if (forward) {
            to = getNext(from);
        } else {
            to = getPrevious(from);
        }

        if (to != null) {
            final CodeCellView toView = m_cells.get(to);
            toView.requestFocus();
            // The cursor goes after any existing digit, so the next keystroke or backspace acts
            // after it.
            toView.setSelection(toView.getText().length());
        }
    }

    @Nullable
    private Cell getNext(@NonNull final Cell from) {
        switch (from) {
            case ONE:
                return Cell.TWO;
            case TWO:
                return Cell.THREE;
            case THREE:
                return Cell.FOUR;
            default:
                return null;
        }
    }

    @Nullable
    private Cell getPrevious(@NonNull final Cell from) {
        switch (from) {
            case TWO:
                return Cell.ONE;
            case THREE:
                return Cell.TWO;
            case FOUR:
                return Cell.THREE;
            default:
                return null;
        }
    }

    private void init(final Context context) {
        // Inflating with attachToRoot true adds the cells as children of this layout, so
        // findViewById can find them by each cell's id.
        LayoutInflater.from(context).inflate(R.layout.code_input, this, true);

        for (final Cell cell : Cell.values()) {
            final CodeCellView cellView = findViewById(cell.m_cellId);
            cellView.addTextChangedListener(new CellTextChangedListener(cell));
            cellView.setOnKeyListener(new BackspaceKeyListener(cell));
            m_cells.put(cell, cellView);
        }
    }

    @NonNull
    public String getCode() {
        final StringBuilder sb = new StringBuilder();
        for (final Cell cell : Cell.values()) {
            // Empty cells add nothing, so the result can be shorter than four characters, e.g.
            // "12" when only the first two cells hold digits.
            sb.append(m_cells.get(cell).getText());
        }

        return sb.toString();
    }

    public void setCode(@Nullable final String code) {
        if (!TextUtils.isEmpty(code)) {
            try {
                // The parsed value is discarded. The call only rejects strings that are not a
                // valid int, and in that case it logs and leaves the cells unchanged.
                Integer.parseInt(code);
            } catch (NumberFormatException e) {
                Log.e(TAG, "Code must contain only digits. Was: " + code);
                return;
            }
            // At most one digit per cell is written, so "12345" puts 1, 2, 3, 4 in the cells and
            // drops the 5. A shorter code fills only the leading cells and leaves the rest as they
            // were. Each setText also fires that cell's watcher, which moves focus and notifies
            // the listener.
            for (int i = 0; i < code.length() && i < m_cells.keySet().size(); i++) {
                final Cell cell = Cell.from(i);
                if (cell != null) {
                    m_cells.get(cell).setText(code.substring(i, i + 1));
                }
            }
        } else {
            // clear
            for (final CodeCellView codeCellView : m_cells.values()) {
                // Each cleared cell fires its watcher with empty text, which moves focus back and
                // reports the shortened code.
                codeCellView.setText(null);
            }
        }
    }

    /**
     * Sets the view in error state - will color the outline of the cells accordingly.
     */
    public void setError(final boolean error) {
        for (final CodeCellView codeCellView : m_cells.values()) {
            codeCellView.setError(error);
        }

        // After an error is flagged, focus returns to the first cell so the whole code can be
        // retyped.
        if (error) {
            m_cells.get(Cell.ONE).requestFocus();
        }
    }

    public void setOnCodeChangedListener(@Nullable final OnCodeChangedListener onCodeChangedListener) {
        m_onCodeChangedListener = onCodeChangedListener;
    }

    /**
     * Represents a cell in the layout and relates it to the respective resource id.
     */
    public enum Cell {
        ONE(R.id.cell_1),
        TWO(R.id.cell_2),
        THREE(R.id.cell_3),
        FOUR(R.id.cell_4);

        @IdRes
        public int m_cellId;

        private Cell(@IdRes final int cellId) {
            m_cellId = cellId;
        }

        /**
         * Maps a 0-based position to the cell with that ordinal, e.g. 2 gives THREE. Any index
         * outside 0..3 gives null.
         */
        @Nullable
        public static Cell from(final int index) {
            for (final Cell cell : values()) {
                if (cell.ordinal() == index) {
                    return cell;
                }
            }
            return null;
        }
    }

    public class BackspaceKeyListener implements OnKeyListener {

        @NonNull
        public final Cell m_cell;

        private BackspaceKeyListener(@NonNull final Cell cell) {
            m_cell = cell;
        }

        @Override
        public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
            // Only the key-down of delete is handled, so one press does not act again on its
            // key-up event.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                final CodeCellView cellView = m_cells.get(m_cell);
                // Backspace in an empty cell clears and focuses the previous cell, so one press
                // erases the digit before it. In a non-empty cell the edit text's own deletion
                // runs, and the watcher then moves focus back.
                if (cellView.getText().length() == 0) {
                    final Cell cell2focus = getPrevious(m_cell);
                    if (cell2focus != null) {
                        final CodeCellView focusedView = m_cells.get(cell2focus);
                        focusedView.setText(null);
                        focusedView.requestFocus();
                    }
                }
            }
            // Returning false lets the edit text process the key as well.
            return false;
        }
    }

    public class CellTextChangedListener extends BaseTextWatcher {

        @NonNull
        public final Cell m_cell;

        private CellTextChangedListener(@NonNull final Cell cell) {
            m_cell = cell;
        }

        @Override
        public void afterTextChanged(final Editable s) {
            // Exactly one character moves focus forward. Any other length, including empty after a
            // delete, moves it back.
            if (s.length() == 1) {
                changeFocus(m_cell, true);
            } else {
                changeFocus(m_cell, false);
            }

            if (m_onCodeChangedListener != null) {
                m_onCodeChangedListener.onCodeChanged(getCode());
            }
        }
    }

    public interface OnCodeChangedListener {
        void onCodeChanged(@NonNull String code);
    }
}
