/*
 * Container for the editable waypoint list. It wires the list to its adapter, builders and add
 * button, and it chooses its own background depending on whether a drag is in progress.
 * onFinishInflate connects everything, and WaypointListView sends its background changes back
 * here. Waypoint data arriving through onChanged goes to the adapter. Slide animation is handed to
 * a WaypointAnimator, which must be set before any animation method or isShown is called. A
 * pending delayed animation is cancelled whenever another one starts.
 */
package com.here.routeplanner.waypoints;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.here.components.routing.RouteWaypointData;
import com.here.components.utils.ThemeUtils;
import com.here.experience.waypoints.RouteWaypointDataController;

/**
 * Shows current list of waypoints
 */
public class WaypointChooserView extends LinearLayout
        implements RouteWaypointDataController.Listener {

    private WaypointListView waypointList;
    /**
     * The delayed animation that has been posted but not yet run. It is kept so a later request
     * can remove it.
     */
    private Runnable pendingRunnable;
    private final Drawable hereBackground;
    private final Drawable dragBackground;
    private WaypointAnimator animator;
    private WaypointListAdapter adapter;

    public WaypointChooserView(Context context) {
        super(context);
        // Views built in code have no attributes, so both backgrounds start as null.
        hereBackground = null;
        dragBackground = null;
    }

    public WaypointChooserView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaypointChooserView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                com.here.components.routeplanner.R.styleable.WaypointChooserView, defStyle, 0);
        int hereBackgroundColorResId = typedArray.getResourceId(
                com.here.components.routeplanner.R.styleable.WaypointChooserView_hereBackground,
                0
        );
        // Each background comes from its attribute resource if one is set, or else from a colour
        // drawable for a theme attribute.
        hereBackground = hereBackgroundColorResId != 0
                ? context.getResources().getDrawable(hereBackgroundColorResId)
                : ThemeUtils.getColorDrawable(context,
                        com.here.components.routeplanner.R.attr.colorBackgroundInverse);
        int dragBackgroundColorResId = typedArray.getResourceId(
                com.here.components.routeplanner.R.styleable.WaypointChooserView_dragBackground,
                0
        );
        dragBackground = dragBackgroundColorResId != 0
                ? context.getResources().getDrawable(dragBackgroundColorResId)
                : ThemeUtils.getColorDrawable(context,
                        com.here.components.routeplanner.R.attr.colorBackground);
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        waypointList = findViewById(com.here.components.routeplanner.R.id.waypointList);
        // Makes this view the list's parent for backgrounds. Calls to the list's setBackground are
        // forwarded here, where the drawable is chosen by drag state.
        waypointList.setParent(this);
        waypointList.setAddWaypointButton(findViewById(com.here.components.routeplanner.R.id.addWaypointButton));
        adapter = new WaypointListAdapter();
        waypointList.setAdapter(adapter);
        waypointList.setBuilder(new WaypointBuilder(getContext(), LayoutInflater.from(getContext())));
        waypointList.setDragBuilder(
                new WaypointDragBuilder(getContext(), LayoutInflater.from(getContext()))
        );
        // The argument is ignored by the override below, so this call simply applies the
        // background for the current drag state.
        setBackground(hereBackground);
    }

    @Override
    public void setBackground(Drawable background) {
        // Every caller's drawable is replaced: while the list is dragging the drag background is
        // used, and otherwise the normal background.
        super.setBackground(waypointList.isDragging() ? dragBackground : hereBackground);
    }

    public void setListener(WaypointListView.WaypointListener listener) {
        waypointList.setListener(listener);
        // Brings the add button and drag permission into line with the current item count as soon
        // as a listener is attached.
        waypointList.updateAddButton();
    }

    public void setAnimator(WaypointAnimator animator) {
        this.animator = animator;
    }

    public void startAnimation(final int top) {
        // Cancels any delayed animation first, so a stale delayed target cannot run after this
        // immediate one.
        cancelPendingAnimation();
        animator.animateTo(top);
    }

    public void startAnimationDelayed(final int top) {
        cancelPendingAnimation();
        // The runnable captures top and later calls startAnimation, which clears pendingRunnable
        // again through cancelPendingAnimation.
        pendingRunnable = new Runnable() {
            @Override
            public void run() {
                startAnimation(top);
            }
        };

        // The delay comes from the animator, so it must be set before this is called.
        postDelayed(pendingRunnable, animator.getDelay());
    }

    @Override
    public boolean isShown() {
        // Visibility is reported from the animator's state rather than from the view hierarchy.
        return animator.isVisible();
    }

    private void cancelPendingAnimation() {
        if (pendingRunnable != null) {
            removeCallbacks(pendingRunnable);
            pendingRunnable = null;
        }
    }

    @Override
    public void onChanged(RouteWaypointData data, boolean selected) {
        // Only the adapter gets the data. Once a listener is set, the list's data set observer
        // refreshes the add button.
        adapter.setWaypointData(data, selected);
    }
}
