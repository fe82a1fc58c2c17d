/*
 * Drag-and-drop list of the selected waypoints. It accepts only a WaypointListAdapter. Setting a
 * listener attaches or detaches all the click, drag, drop and data observers at once. When a drag
 * starts, the adapter switches to the drag builder, and when it stops, back to the normal builder.
 * The add button and drag permission are recomputed from the adapter's count whenever the data
 * changes. setAdapter must come before setBuilder and setListener, because both use the adapter.
 */
package com.here.routeplanner.waypoints;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.here.utils.Preconditions;
import com.here.components.utils.ViewUtils;
import com.here.components.widget.DragDropListView;

/**
 * ListView for selected waypoints
 */
public class WaypointListView extends DragDropListView {

    private WaypointListener listener;
    private WaypointListAdapter adapter;
    private WaypointBuilder builder;
    private WaypointDragBuilder dragBuilder;
    private View addWaypointButton;
    private View parentView;

    /**
     * This listener is attached to the button only while a WaypointListener is set, so the
     * listener is there whenever a click reaches it.
     */
    private final View.OnClickListener addClickListener =
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAddWaypointClicked();
                }
            };

    private final View.OnClickListener removeClickListener =
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The remove icon sits directly inside its row view, so the parent's list
                    // position identifies the waypoint to remove.
                    View item = (View) view.getParent();
                    listener.onWaypointRemoved(getPositionForView(item));
                }
            };

    private final AdapterView.OnItemClickListener itemClickListener =
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(
                        AdapterView<?> parent, View view, int position, long id) {
                    listener.onWaypointSelected(position);
                }
            };

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateAddButton();
        }
    };

    private final DragDropListView.DragListener dragListener =
            new DragDropListView.DragListener() {
                @Override
                public View onStartDrag(View item) {
                    // Builds the floating drag view for the dragged position, passing the total
                    // count and that waypoint. Rows then render through the drag builder until the
                    // drag stops.
                    int from = getPositionForView(item);
                    View dragView = dragBuilder.createView(from, adapter.getCount(),
                            adapter.getWaypoint(from));
                    adapter.setBuilder(dragBuilder);
                    return dragView;
                }

                @Override
                public void onDrag(int from, int to, ListView parent) {
                }

                @Override
                public void onStopDrag(View item) {
                    // Switches rows back to the normal builder when the drag ends.
                    adapter.setBuilder(builder);
                }
            };

    private final DragDropListView.DropListener dropListener =
            new DragDropListView.DropListener() {
                @Override
                public void onDrop(int from, int to) {
                    // The drop listener is wired only while a listener is set, but the null check
                    // also covers a drop that ends after the listener was cleared.
                    if (listener != null) {
                        listener.onWaypointMoved(from, to);
                    }
                }
            };

    public WaypointListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Any other adapter type is rejected with an exception.
        Preconditions.checkArgument(adapter instanceof WaypointListAdapter,
                "Only WaypointListAdapter is accepted");
        super.setAdapter(adapter);
        this.adapter = (WaypointListAdapter) adapter;
    }

    public void setBuilder(WaypointBuilder builder) {
        this.builder = builder;
        // Passes the builder straight to the adapter, so setAdapter must already have been called.
        adapter.setBuilder(builder);
    }

    public void setDragBuilder(WaypointDragBuilder dragBuilder) {
        this.dragBuilder = dragBuilder;
    }

    public void setAddWaypointButton(View button) {
        this.addWaypointButton = button;
    }

    public void setParent(View parentView) {
        this.parentView = parentView;
    }

    public void setListener(WaypointListener listener) {
        // Rewires only on a real change, so setting the same listener twice does not register the
        // data set observer twice.
        if (this.listener != listener) {
            this.listener = listener;
            setDropListener(this.listener != null ? dropListener : null);
            setDragListener(this.listener != null ? dragListener : null);
            setOnItemClickListener(this.listener != null ? itemClickListener : null);
            // Passing null to the remove click listener, like the calls above, detaches each hook
            // when the listener is cleared.
            adapter.setRemoveClickListener(this.listener != null ? removeClickListener : null);
            if (this.listener == null) {
                adapter.unregisterDataSetObserver(dataSetObserver);
            } else {
                adapter.registerDataSetObserver(dataSetObserver);
            }
            if (addWaypointButton != null) {
                addWaypointButton.setOnClickListener(this.listener != null ? addClickListener
                        : null);
            }
        }
    }

    public void updateAddButton() {
        // Dragging is allowed only with more than two waypoints: 3 waypoints allow it, 2 do not.
        setDragAllowed(adapter.getCount() > 2);
        if (addWaypointButton != null) {
            // The button shows only when no drag is running and there are fewer than 10 waypoints.
            // INVISIBLE keeps its space in the layout, so hiding it does not shift the layout.
            boolean enabled = !isDragging() && adapter.getCount() < 10;
            ViewUtils.updateViewVisibility(addWaypointButton,
                    enabled ? View.VISIBLE : View.INVISIBLE
            );
        }
    }

    @Override
    public void setBackground(Drawable background) {
        // When a parent is set, the background goes to it instead. With WaypointChooserView as
        // parent, the drawable is then chosen there by drag state.
        if (parentView != null) {
            parentView.setBackground(background);
        } else {
            super.setBackground(background);
        }
    }

    /**
     * This callback interface is required to provide more information related to the user's actions
     * on the {@link WaypointChooserView}.
     */
    public interface WaypointListener {
        /**
         * Positions are list indexes of the waypoint rows.
         */
        void onWaypointRemoved(int position);
        void onWaypointMoved(int oldPosition, int newPosition);
        void onAddWaypointClicked();
        void onWaypointSelected(int position);
    }
}
