/*
 * Shows a first-time-use help bubble next to a tapped building on the map, but only if the map has
 * stayed still and is zoomed in after a short delay. showFtuDialog builds the bubble at once,
 * records where the map center sits on screen, and posts a task to the main looper. That task
 * projects the same center again, and shows the bubble if the center moved less than
 * MAP_MOVE_LIMIT pixels and the zoom is above MAP_ZOOM_LEVEL_LIMIT. Shows are counted in a
 * persisted value unless a developer option is set, and m_dialogLock blocks overlapping requests
 * until the posted task has run.
 */
package com.here.experience.venues;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.core.BaseActivity;
import com.here.components.states.StateFragmentListenerResolver;
import com.here.components.widget.HereDialogFragment;
import com.here.components.widget.HereHelpBubble;
import com.here.components.widget.HereHelpBubbleBuilder;
import com.here.experience.R;
import com.here.experience.VenuesPersistentValueGroup;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapCanvasView;
import com.here.utils.Preconditions;

public class VenueFtuBuilder {

    public final static int MAP_ZOOM_LEVEL_LIMIT = 15;
    public final static int MAP_MOVE_LIMIT = 5;
    public final static int FTU_MAX_SHOW_COUNT = 3;
    public final static int SHOW_DIALOG_DELAY = 100;

    public static final String VENUE_FTU_HELP_BUBBLE_TAG = "VENUE_FTU_HELP_BUBBLE";
    /**
     * True from the start of showFtuDialog until its delayed task finishes; a call made in that
     * window returns without doing anything.
     */
    public boolean m_dialogLock;
    public HereDialogFragment m_ftuDialog;
    public boolean m_showVenueFtu;

    public void closeFtuDialog() {
        // Dismisses only when the dialog is added or resumed, so calling this before any show, or
        // after dismissal, has no effect.
        if (m_ftuDialog != null &&
                (m_ftuDialog.isAdded() || m_ftuDialog.isResumed())) {
            m_ftuDialog.dismiss();
        }
    }

    public void setShowVenueFtu(boolean showVenueFtu) {
        if (m_showVenueFtu != showVenueFtu) {
            m_showVenueFtu = showVenueFtu;
        }
    }

    public void showFtuDialog(final MapCanvasView mapCanvasView, final PointF point) {
        if (m_dialogLock) {
            return;
        }
        if (!m_showVenueFtu) {
            return;
        }

        // The lock is set before the map is read, so the early return below must clear it again,
        // or every later request would be blocked.
        m_dialogLock = true;
        final BaseActivity baseActivity = (BaseActivity) mapCanvasView.getContext();
        final Resources res = baseActivity.getResources();
        final HereMap map = mapCanvasView.getMap();
        final GeoCoordinate mapCenter = map.getCenter();

        if (mapCenter == null) {
            m_dialogLock = false;
            return;
        }
        // This is the screen position of the center before the delay; projecting the same geo
        // coordinate afterwards shows how far the map was panned.
        final PointF mapCenterXY = map.projectToPixel(mapCenter).getResult();

        // The bubble is built before the delay and replaces any earlier m_ftuDialog, but it is
        // only shown if the checks in the posted task pass.
        m_ftuDialog = createHelpDialog(baseActivity,
                        Preconditions.checkNotNull(res.getString(R.string.experience_ftu_tappable_building)),
                        (int) point.x, (int) point.y);
        Handler handler = new Handler(Looper.getMainLooper());

        // Post a delayed task to the UI thread
        handler.postDelayed(() -> {
            PointF newMapCenterXY = map.projectToPixel(mapCenter).getResult();
            PointF dxdy = new PointF(newMapCenterXY.x - mapCenterXY.x, newMapCenterXY.y - mapCenterXY.y);
            // For example, a center that moved from (100,200) to (103,204) gives a length of 5,
            // which is not below MAP_MOVE_LIMIT, so no dialog is shown.
            final double shiftLength = dxdy.length();
            double zoomLevel = map.getZoomLevel();
            // m_showVenueFtu is checked again because setShowVenueFtu may switch it off during the
            // 100 ms delay.
            if (shiftLength < MAP_MOVE_LIMIT && zoomLevel > MAP_ZOOM_LEVEL_LIMIT && m_showVenueFtu) {
                if (VenuesPersistentValueGroup.getInstance().DevOptionKeepContinuousVenuesFtu.getValue()) {
                    showDialog(baseActivity);
                } else {
                    int showCount = VenuesPersistentValueGroup.getInstance().VenuesFtuShowCount.getValue();
                    // With FTU_MAX_SHOW_COUNT at 3, stored counts 0, 1 and 2 allow a show; at 3
                    // this builder stops offering the FTU.
                    if (showCount < FTU_MAX_SHOW_COUNT) {
                        // The count is raised only when the dialog will actually be shown, and the
                        // layer manager's flag stops a second show from this path.
                        if(!mapCanvasView.getVenueLayerManager().isFtuDialogShown()
                                && baseActivity.isFragmentTransactionsAllowed()) {
                            VenuesPersistentValueGroup.getInstance().VenuesFtuShowCount.set(showCount + 1);
                            showDialog(baseActivity);
                            mapCanvasView.getVenueLayerManager().setFtuDialogShown(true);
                        }
                    } else {
                        setShowVenueFtu(false);
                    }
                }
            }
            // The lock is released whether or not a dialog appeared.
            m_dialogLock = false;
        }, SHOW_DIALOG_DELAY);
    }

    private HereDialogFragment createHelpDialog(Context context, @NonNull String ftuMessage, int helpFragmentXPos, int helpFragmentYPos) {
        HereHelpBubbleBuilder builder = new HereHelpBubbleBuilder(context);
        int helpFragmentMarginTop = (int) context.getResources().getDimension(R.dimen.venue_ftu_margin_top);
        int helpFragmentMarginBottom = (int) context.getResources().getDimension(R.dimen.venue_ftu_margin_bottom);

        return builder
                .setText(ftuMessage)
                .setShowMask(false)
                .setPositionBehavior(HereHelpBubble.PositionBehavior.BIGGEST_AREA)
                .setAttachedRect(new Rect(helpFragmentXPos, helpFragmentYPos - helpFragmentMarginTop,
                        helpFragmentXPos,helpFragmentYPos + helpFragmentMarginBottom))
                .setDrawableLeft(R.drawable.venue_enter_icon)
                .buildFragment(new StateFragmentListenerResolver());
    }

    private void showDialog(BaseActivity baseActivity) {
        // The developer-option path reaches here without checking first, so fragment transactions
        // are checked here before showing.
        if (baseActivity.isFragmentTransactionsAllowed()) {
            m_ftuDialog.show(baseActivity.getSupportFragmentManager(), VENUE_FTU_HELP_BUBBLE_TAG);
        }
    }
}
