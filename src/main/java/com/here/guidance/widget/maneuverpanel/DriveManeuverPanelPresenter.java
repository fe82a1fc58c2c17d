/*
 * Fills a DriveManeuverPanelView with the next maneuver's distance, street name, icon, signpost
 * exit text and a scaled next-road image. It relies on the flow in ManeuverPanelPresenter, which
 * decides when the panel is updated, reset or shows an error. The distance is also refreshed from
 * the tunnel extrapolation updater. Its listener is added in resume and removed in pause,
 * alongside the base class listeners.
 */
package com.here.guidance.widget.maneuverpanel;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.Image;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.routing.Maneuver;
import com.here.android.mpa.routing.Signpost;
import com.here.components.guidance.R;
import com.here.guidance.SimpleTunnelExtrapolationListener;
import com.here.guidance.TunnelExtrapolationUpdater;
import com.here.guidance.managers.GuidanceManager;
import com.here.guidance.managers.PositioningObservable;
import com.here.guidance.utils.DistanceStringFormatter;
import com.here.guidance.utils.ManeuverHelper;

public class DriveManeuverPanelPresenter extends ManeuverPanelPresenter {
    public static final String LOG_TAG = "DriveManeuverPanelPresenter";
    public final DriveManeuverPanelView m_view;
    public final TunnelExtrapolationUpdater m_tunnelExtrapolationUpdater;

    public DriveManeuverPanelPresenter(@NonNull final Context context,
                                       final DriveManeuverPanelView driveManeuverPanelView,
                                       final GuidanceManager guidanceNavigationManager,
                                       final PositioningManager mpaPositioningManager,
                                       final PositioningObservable guidancePositioningManager,
                                       @NonNull final DistanceStringFormatter distanceStringFormatter,
                                       final TunnelExtrapolationUpdater tunnelExtrapolationUpdater) {
        super(context, driveManeuverPanelView, guidanceNavigationManager, mpaPositioningManager, guidancePositioningManager, distanceStringFormatter);
        m_view = driveManeuverPanelView;
        m_tunnelExtrapolationUpdater = tunnelExtrapolationUpdater;
    }

    /**
     * Shows the maneuver's next-road image scaled to the panel limits when the image exists and
     * has positive height; otherwise the image view is hidden. The height check also keeps the
     * fallback branch of getScaledBitmap from dividing by zero.
     */
    private void setManeuverNextRoad(final Maneuver maneuver) {
        final Image image = maneuver.getNextRoadImage();

        if (image != null && image.getHeight() > 0) {
            m_view.setRoadImage(getScaledBitmap(image));
        } else {
            m_view.hideRoadImage();
        }
    }

    private void setManeuverSignpost(final Maneuver maneuver) {
        final Signpost signpost = maneuver.getSignpost();

        // A missing signpost or an empty exit number hides the exit text. Otherwise the screen
        // orientation picks one of two string resources, and the chosen one is formatted with the
        // exit number.
        if (signpost == null || signpost.getExitNumber().isEmpty()) {
            m_view.hideSignpostExitText();
        } else {
            boolean isLandscape =
                    m_resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            int textResource =
                    isLandscape ? R.string.guid_maneuver_exit_07n : R.string.guid_maneuver_exit_07j;
            String signpostText =
                    m_context.getResources().getString(textResource, signpost.getExitNumber());

            m_view.setSignpostExitText(signpostText);
        }
    }

    /**
     * Keeps the aspect ratio while fitting within the maximum width and height dimensions; the
     * products are computed in long and integer division truncates. Example with a 200x100
     * maximum: a 400x100 image gets height 200*100/400 = 50, giving 200x50. A 100x200 image gets
     * height 400, which exceeds 100, so the width becomes 100*100/200 = 50 and the result is
     * 50x100.
     */
    public Bitmap getScaledBitmap(final Image image) {
        final long nextRoadImageWidth = image.getWidth();
        final long nextRoadImageHeight = image.getHeight();
        final int maxNextRoadImageHeightPixels =
                m_resources
                        .getDimensionPixelSize(R.dimen.drive_maneuver_panel_next_road_image_max_height);
        final int maxNextRoadImageWidthPixels =
                m_resources
                        .getDimensionPixelSize(R.dimen.drive_maneuver_panel_next_road_image_max_width);
        // Fit to the maximum width first, then fall back to the maximum height if that is too tall
        int newHeight = (int) (maxNextRoadImageWidthPixels * nextRoadImageHeight / nextRoadImageWidth);
        int newWidth = maxNextRoadImageWidthPixels;

        if (newHeight > maxNextRoadImageHeightPixels) {
            newWidth = (int) (maxNextRoadImageHeightPixels * nextRoadImageWidth / nextRoadImageHeight);
            newHeight = maxNextRoadImageHeightPixels;
        }

        return image.getBitmap(newWidth, newHeight);
    }

    @Override
    public void setNextManeuverDistance(final String distance) {
        m_view.setManeuverDistance(distance);
    }

    @Override
    public boolean showContinue(final GuidanceManager guidanceManager, Maneuver maneuver) {
        return ManeuverHelper
                .showContinueOnRoad(guidanceManager, m_mpaPositioningManager, maneuver);
    }

    @Override
    public void showError(final String errorMessage) {
        // Reuses the signpost exit text slot to show the error and hides the road image, street
        // name and distance, leaving the maneuver icon as it was.
        m_view.setSignpostExitText(errorMessage);
        m_view.hideRoadImage();
        m_view.hideStreetName();
        m_view.hideDistance();
    }

    @Override
    public void resetManeuverPanel(final Drawable icon, final String streetName) {
        m_view.setManeuverImage(icon);
        m_view.setManeuverStreetName(streetName);
        m_view.hideDistance();
        m_view.hideRoadImage();
        m_view.hideSignpostExitText();
    }

    @Override
    public void updateManeuverPanel(@NonNull Maneuver maneuver) {
        // The int overload in the base class formats this value and skips it after a failed
        // reroute. The icon step below depends on m_continue, which handleManeuverEvent sets
        // before calling here.
        final int distance = m_guidanceManager.getNextManeuverDistance();

        setNextManeuverDistance(distance);
        m_view.setManeuverStreetName(getStreetName(maneuver));
        m_view.setManeuverImage(getIcon(maneuver));
        setManeuverSignpost(maneuver);
        setManeuverNextRoad(maneuver);
    }

    /**
     * Refreshes only the distance text whenever the tunnel extrapolation updater reports a new
     * estimated position. It is registered only between resume and pause.
     */
    public final TunnelExtrapolationUpdater.TunnelExtrapolationListener m_tunnelExtrapolationListener =
            new SimpleTunnelExtrapolationListener() {

                @Override
                public void onTunnelPositionUpdated() {
                    if (m_guidanceManager == null) {
                        return;
                    }
                    setNextManeuverDistance(m_guidanceManager.getNextManeuverDistance());
                }
            };

    @Override
    public void pause() {
        super.pause();
        m_tunnelExtrapolationUpdater.removeListener(m_tunnelExtrapolationListener);
    }

    @Override
    public void resume() {
        // Base listeners are registered and the panel is refreshed before the tunnel listener is
        // added.
        super.resume();
        m_tunnelExtrapolationUpdater.addListener(m_tunnelExtrapolationListener);
    }
}
