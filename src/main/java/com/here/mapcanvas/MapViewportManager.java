package com.here.mapcanvas;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;

import com.here.components.widget.AttachedHorizontalView;
import com.here.components.widget.AttachedVerticalView;
import com.here.components.widget.AttachedView;
import com.here.utils.Preconditions;

import java.util.ArrayList;

/**
 * Manages a viewport's content, taking into account all the attached views
 * located on the screen, and adjusts the margins to avoid obscuring the content.
 */
public class MapViewportManager implements MapCanvasView.SizeChangedListener {

    /**
     * Raised by checkViewsForContext. It keeps the offending view's toString() from construction
     * time, not the view itself.
     */
    public static class ViewportContentException extends Exception {
        /**
         * Exception is Serializable, so the UID is declared explicitly.
         */
        public static final long serialVersionUID = 6080414827299237334L;
        public String m_viewName;
        public ViewportContentException(View view) {
            super("Viewport has contents that belong to the previous context: " + view);
            m_viewName = view.toString();
        }

        public String getViewName() {
            return m_viewName;
        }
    }

    // Tag for logging
    public static final String LOG_TAG = "MapViewportManager";

    @NonNull
    public final MapViewport m_viewport;

    /**
     * Each list holds the views on one edge. updateViewport adds up their extents, so each view
     * must appear at most once.
     */
    @NonNull
    public final ArrayList<AttachedHorizontalView.AttachedLeftView> m_activeLeftViews;
    @NonNull
    public final ArrayList<AttachedHorizontalView.AttachedRightView> m_activeRightViews;
    @NonNull
    public final ArrayList<AttachedVerticalView.AttachedTopView> m_activeTopViews;
    @NonNull
    public final ArrayList<AttachedVerticalView.AttachedBottomView> m_activeBottomViews;

    /* Create a listener that's used in all attached views */
    @NonNull
    public final AttachedView.AttachedViewUpdateListener m_viewUpdateListener = () -> updateViewport();

    /**
     * Constructor to create the manager for the actual viewport
     * @param viewport The viewport that's managed.
     */
    public MapViewportManager(@NonNull MapViewport viewport) {
        m_activeLeftViews = new ArrayList<>();
        m_activeRightViews = new ArrayList<>();
        m_activeTopViews = new ArrayList<>();
        m_activeBottomViews = new ArrayList<>();

        m_viewport = viewport;
    }

    /**
     * Calculates the centre of the map area of the screen, given that the map area may be a
     * portion of the screen, or the entire screen.
     *
     * @param pointF The {@link PointF} instance that will hold the centre point.
     */
    public void calculateMapAreaTransformCenter(@NonNull PointF pointF) {
        m_viewport.calculateMapAreaTransformCenter(pointF);
    }

    /**
     * Calculates the centre of the visible part of the map screen, given that the map is visible in
     * a portion of the screen, or the entire screen.
     *
     * @param pointF The {@link PointF} instance that will hold the centre point.
     */
    public void calculateVisibleAreaTransformCenter(@NonNull PointF pointF) {
        m_viewport.calculateVisibleAreaTransformCenter(pointF);
    }

    /**
     * Checks whether any view in the given list belongs to the given context.
     *
     * @param context current context
     * @param views array containing all views to check
     * @throws ViewportContentException if a view's context is the given context
     */
    private void checkForContext(@NonNull Context context, ArrayList<?> views) throws ViewportContentException {
        // Entries that are not Views are skipped. Contexts are compared by identity, and the first
        // match throws.
        for (Object object : views) {
            if (object instanceof View) {
                final View view = (View) object;
                final Context subViewContext = view.getContext();
                if (subViewContext != null && subViewContext == context) {
                    throw new ViewportContentException(view);
                }
            }
        }
    }

    /**
     * Add an {@link AttachedVerticalView.AttachedBottomView} to this {@link MapViewportManager}.
     *
     * @param view The view that is added.
     */
    public void addAttachedBottomView(AttachedVerticalView.AttachedBottomView view) {
        // Removing first means re-adding a view keeps one entry (moved to the end). Without this,
        // its extent would be counted twice in updateViewport.
        m_activeBottomViews.remove(view);
        m_activeBottomViews.add(view);

        // Margins now include the new view. The listener set next makes later changes in that view
        // recompute them again.
        updateViewport();

        view.setAttachedViewUpdateListener(m_viewUpdateListener);
    }

    /**
     * Add an {@link AttachedHorizontalView.AttachedLeftView} to this {@link MapViewportManager}.
     *
     * @param view The view that is added.
     */
    public void addAttachedLeftView(AttachedHorizontalView.AttachedLeftView view) {
        // Same remove-then-add as for bottom views, so one left view is never counted twice.
        m_activeLeftViews.remove(view);
        m_activeLeftViews.add(view);

        updateViewport();

        view.setAttachedViewUpdateListener(m_viewUpdateListener);
    }

    /**
     * Add an {@link AttachedHorizontalView.AttachedRightView} to this {@link MapViewportManager}.
     *
     * @param view The view that is added.
     */
    public void addAttachedRightView(AttachedHorizontalView.AttachedRightView view) {
        // Same remove-then-add, so one right view is never counted twice.
        m_activeRightViews.remove(view);
        m_activeRightViews.add(view);

        updateViewport();

        view.setAttachedViewUpdateListener(m_viewUpdateListener);
    }

    /**
     * Add an {@link AttachedVerticalView.AttachedTopView} to this {@link MapViewportManager}.
     *
     * @param view The view that is added.
     */
    public void addAttachedTopView(AttachedVerticalView.AttachedTopView view) {
        // Same remove-then-add, so one top view is never counted twice.
        m_activeTopViews.remove(view);
        m_activeTopViews.add(view);

        updateViewport();

        view.setAttachedViewUpdateListener(m_viewUpdateListener);
    }

    /**
     * Checks if any views that are currently active are also associated with a given context.
     *
     * @param context Context that should not be associated with any view. This
     *                should be the current context. Usually it is an {@link android.app.Activity}.
     *
     * @throws ViewportContentException if one or more View from this manager contains the given
     *                                  context.
     */
    public void checkViewsForContext(@NonNull Context context) throws ViewportContentException {
        // Passing the application context is rejected with an argument failure. The check is meant
        // for a narrower context such as an Activity.
        Preconditions.checkArgument(!context.getApplicationContext().equals(context));
        checkForContext(context, m_activeTopViews);
        checkForContext(context, m_activeBottomViews);
        checkForContext(context, m_activeLeftViews);
        checkForContext(context, m_activeRightViews);
    }

    @NonNull
    public MapViewport getContentViewport() {
        return m_viewport;
    }

    /**
     * Check if the manager has any attached views.
     *
     * @return true if any attached view is registered, otherwise false
     */
    public boolean hasViews() {
        return !m_activeTopViews.isEmpty()
                || !m_activeLeftViews.isEmpty()
                || !m_activeRightViews.isEmpty()
                || !m_activeBottomViews.isEmpty();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSizeChanged(int width, int height) {
        // The new size is stored before the margins are recomputed and pushed to the viewport.
        m_viewport.setMapSize(width, height);
        updateViewport();
    }

    /**
     * Remove an {@link AttachedVerticalView.AttachedBottomView} from this {@link MapViewportManager}.
     *
     * @param view The view that is removed.
     */
    public void removeAttachedBottomView(AttachedVerticalView.AttachedBottomView view) {
        // remove returns false for a view that is not registered. Then the call does nothing: no
        // listener removal and no recompute.
        if (m_activeBottomViews.remove(view)) {
            view.removeAttachedViewUpdateListener();
            updateViewport();
        }
    }

    /**
     * Remove an {@link AttachedHorizontalView.AttachedLeftView} from this {@link MapViewportManager}.
     *
     * @param view The view that is removed.
     */
    public void removeAttachedLeftView(AttachedHorizontalView.AttachedLeftView view) {
        if (m_activeLeftViews.remove(view)) {
            view.removeAttachedViewUpdateListener();
            updateViewport();
        }
    }

    /**
     * Remove an {@link AttachedHorizontalView.AttachedRightView} from this {@link MapViewportManager}.
     *
     * @param view The view that is removed.
     */
    public void removeAttachedRightView(AttachedHorizontalView.AttachedRightView view) {
        if (m_activeRightViews.remove(view)) {
            view.removeAttachedViewUpdateListener();
            updateViewport();
        }
    }

    /**
     * Remove an {@link AttachedVerticalView.AttachedTopView} from this {@link MapViewportManager}.
     *
     * @param view The view that is removed.
     */
    public void removeAttachedTopView(AttachedVerticalView.AttachedTopView view) {
        if (m_activeTopViews.remove(view)) {
            view.removeAttachedViewUpdateListener();
            updateViewport();
        }
    }

    /**
     * Resets the transform center point to the center of the map area.
     */
    public void resetTransformCenterToMapArea() {
        m_viewport.resetTransformCenterToMapArea();
    }

    /**
     * Resets the transform center point to the center of the visible area.
     */
    public void resetTransformCenterToVisibleArea() {
        m_viewport.resetTransformCenterToVisibleArea();
    }

    /**
     * Sets the margin from the edges of the device screen on which the map content is displayed.
     * Views can be attached over the content at the edges of the device screen, but the content
     * itself will be dislocated from the very edges of the screen by this margin size.
     *
     * @param size Margin size
     */
    public void setMarginSize(@NonNull MapViewport.MarginSize size) {
        // Margins are recomputed after the size change, since each edge starts from
        // getDefaultMargin.
        m_viewport.setMarginSize(size);
        updateViewport();
    }

    /**
     * Have each view effect the viewport size
     */
    public void updateViewport() {
        // Each edge is the default margin plus, for every view on that edge, the larger of its
        // view offset and viewport offset. With a default of 16 and top views with offsets (100,
        // 120) and (40, 0), the top margin is 16 + 120 + 40 = 176. With no views, all four edges
        // equal the default. Values are not clamped.
        int defaultMargin = m_viewport.getDefaultMargin();
        int topMargin = defaultMargin;
        int bottomMargin = defaultMargin;
        int leftMargin = defaultMargin;
        int rightMargin = defaultMargin;

        for (AttachedVerticalView.AttachedTopView view : m_activeTopViews) {
            topMargin += Math.max(view.getViewOffsetHeight(), view.getViewportOffsetHeight());
        }
        for (AttachedVerticalView.AttachedBottomView view : m_activeBottomViews) {
            bottomMargin += Math.max(view.getViewOffsetHeight(), view.getViewportOffsetHeight());
        }
        for (AttachedHorizontalView.AttachedLeftView view : m_activeLeftViews) {
            leftMargin += Math.max(view.getViewOffsetWidth(), view.getViewportOffsetWidth());
        }
        for (AttachedHorizontalView.AttachedRightView view : m_activeRightViews) {
            rightMargin += Math.max(view.getViewOffsetWidth(), view.getViewportOffsetWidth());
        }

        // The argument order is left, top, right, bottom.
        m_viewport.setMarginPx(leftMargin, topMargin, rightMargin, bottomMargin);
    }

}
