package com.here.components.widget;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Defines an abstract adapter for a list view in a {@link android.app.AlertDialog}, providing
 * additional functionality to allow a parent to react to changes in the current selection.
 */
public abstract class HereAlertDialogListAdapter<T extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<T> {

    /**
     * A listener that notifies of changes in the current selection.
     */
    public interface OnItemSelectedListener {
        void onSelected(int position);
    }

    /**
     * Null when nobody listens, so callers must check it before calling onSelected.
     */
    public @Nullable OnItemSelectedListener m_listener;

    public @Nullable OnItemSelectedListener getListener() {
        return m_listener;
    }

    public void setListener(final @Nullable OnItemSelectedListener listener) {
        m_listener = listener;
    }

    /**
     * Always reports position 0 here; a subclass that tracks a selection has to override this.
     */
    public int getSelectedItemPosition() {
        return 0;
    }
}
