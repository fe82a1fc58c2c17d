/*
 * Shows a one-line routing hint chosen by HintType. Tapping the whole view opens a help bubble
 * with a longer explanation and logs an analytics event for the tapped type. The constructor fills
 * two maps from type to string resource and reads two heights, and onFinishInflate finds the child
 * views and installs the click handler. showHint records the type, resolves bubbleText, and
 * resizes and fills the view. The click handler later reads that state. A type without hint text
 * hides the view.
 */
package com.here.routeplanner.routeresults;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.here.components.states.StateFragmentListenerResolver;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent.RouteHintViewClicked;
import com.here.components.core.BaseActivity;
import com.here.components.routeplanner.R;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.HereDialogFragment;
import com.here.components.widget.HereHelpBubbleBuilder;

import java.util.HashMap;

/**
 * Signals different hints back to the user.
 *
 * The possible types (e.g. online/offline, waypoints, estimated results..) get linked to a
 * String resource id. Clicking on the entire layout displays a bubble explaining the current
 * hint type in more detail.
 *
 */
public class RoutingHintView extends LinearLayout {

    /**
     * NONE has no entry in either map, so showHint(NONE) hides the view and a click logs no
     * analytics.
     */
    public enum HintType {
        NONE,
        ESTIMATED_ROUTING,
        WAYPOINTS_ROUTING,
        APP_OFFLINE_ROUTING,
        DEVICE_OFFLINE_ROUTING,
        NO_CONNECTIVITY,
        OPTIONS_VIOLATED,
        BICYCLE_DISCLAIMER
    }

    /**
     * Resolved string from the last showHint call that had bubble text; null until then, and the
     * click handler passes it to the bubble as is.
     */
    public String bubbleText;
    public TextView hintText;
    public View hintButton;

    /**
     * A type missing from this map makes showHint hide the view.
     */
    @NonNull
    public final HashMap<HintType, Integer> hintTextIds = new HashMap<>();

    /**
     * Consulted only for types that also have hint text.
     */
    @NonNull
    public final HashMap<HintType, Integer> bubbleTextIds = new HashMap<>();

    /**
     * Null until the first showHint call; the click handler skips analytics while it is null or
     * NONE.
     */
    public HintType type;
    /**
     * Pixel heights read once from dimension resources and truncated to int; BICYCLE_DISCLAIMER
     * uses bicycleHeight and every other shown type collapsedHeight.
     */
    public final int collapsedHeight;
    public final int bicycleHeight;

    public RoutingHintView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoutingHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hintTextIds.put(
                HintType.ESTIMATED_ROUTING,
                R.string.rp_routeresults_routing_hint_simplerouting
        );
        // Both offline types share one hint line, but their bubble texts below differ, so the tap
        // explanation still tells app-offline and device-offline apart.
        hintTextIds.put(HintType.APP_OFFLINE_ROUTING, R.string.rp_routeresults_routing_hint_offline);
        hintTextIds.put(HintType.DEVICE_OFFLINE_ROUTING, R.string.rp_routeresults_routing_hint_offline);
        hintTextIds.put(
                HintType.NO_CONNECTIVITY,
                R.string.rp_routeresults_routing_hint_noconnection
        );
        hintTextIds.put(
                HintType.OPTIONS_VIOLATED,
                R.string.rp_routing_hint_settings_not_applied
        );
        hintTextIds.put(
                HintType.WAYPOINTS_ROUTING,
                R.string.rp_routeresults_routing_hint_waypoints
        );
        hintTextIds.put(
                HintType.BICYCLE_DISCLAIMER,
                R.string.rp_routeresults_routing_bubble_bicycle
        );

        bubbleTextIds.put(
                HintType.ESTIMATED_ROUTING,
                R.string.rp_routeresults_routing_bubble_simplerouting
        );
        bubbleTextIds.put(HintType.APP_OFFLINE_ROUTING, R.string.rp_routeresults_routing_bubble_offline);
        bubbleTextIds.put(HintType.DEVICE_OFFLINE_ROUTING, R.string.rp_routeresults_routing_bubble_deviceoffline);
        bubbleTextIds.put(
                HintType.NO_CONNECTIVITY,
                R.string.rp_routeresults_routing_bubble_noconnection
        );
        bubbleTextIds.put(
                HintType.OPTIONS_VIOLATED,
                R.string.rp_error_settings_not_applied
        );
        // Waypoint routing reuses the estimated-routing bubble text.
        bubbleTextIds.put(
                HintType.WAYPOINTS_ROUTING,
                R.string.rp_routeresults_routing_bubble_simplerouting
        );
        bubbleTextIds.put(
                HintType.BICYCLE_DISCLAIMER,
                R.string.rp_routepreview_bicycle_disclaimer
        );

        collapsedHeight = (int) getResources().getDimension(R.dimen.routing_hint_height);
        bicycleHeight = (int) getResources().getDimension(R.dimen.bicycle_routing_hint_height);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        hintText = findHintText();
        hintButton = findViewById(R.id.hintButton);

        // The handler reads bubbleText and type at tap time, so it reflects the latest showHint
        // call rather than the state at inflation.
        setOnClickListener(view -> {
            HereHelpBubbleBuilder builder = createHelpBubble();
            builder.setText(bubbleText);
            // anchor the bubble to the hint button
            builder.setAttachedView(hintButton);
            builder.setDrawableLeft(R.drawable.help_bubble_default_icon);
            // Shown through the activity under a fixed tag; getBaseActivity casts the context, so
            // a context that is not a BaseActivity throws ClassCastException here.
            HereDialogFragment fragment = builder.buildFragment(
                    new StateFragmentListenerResolver());
            getBaseActivity().showFragmentSafely(fragment, "ROUTING_HELP_BUBBLE");
            // Each type other than NONE maps to its analytics counterpart; the default branch
            // throws for any enum type without a mapping in this switch.
            if (type != null && type != HintType.NONE) {
                RouteHintViewClicked.HintType reason;
                switch (type) {
                    case DEVICE_OFFLINE_ROUTING: reason = RouteHintViewClicked.HintType.DEVICEOFFLINEROUTING; break;
                    case NO_CONNECTIVITY: reason = RouteHintViewClicked.HintType.NOCONNECTIVITY; break;
                    case APP_OFFLINE_ROUTING: reason = RouteHintViewClicked.HintType.APPOFFLINEROUTING; break;
                    case ESTIMATED_ROUTING: reason = RouteHintViewClicked.HintType.ESTIMATEDROUTING; break;
                    case OPTIONS_VIOLATED: reason = RouteHintViewClicked.HintType.OPTIONSVIOLATED; break;
                    case BICYCLE_DISCLAIMER: reason = RouteHintViewClicked.HintType.BICYCLEDISCLAIMER; break;
                    case WAYPOINTS_ROUTING: reason = RouteHintViewClicked.HintType.WAYPOINTSROUTING; break;
                    default: throw new IllegalStateException("No Analytics can be logged for this HintType");
                }
                Analytics.log(new RouteHintViewClicked(reason));
            }
        });

        // In the layout editor the estimated-routing hint is shown as a preview.
        if (isInEditMode()) {
            showHint(HintType.ESTIMATED_ROUTING);
        }
    }

    /**
     * Changes the text shown and associates it with the corresponding string resource.
     *
     * Additionally, it loads the bubble text for the type or removes the click listener if there
     * is none, and sets visibility to {@link View#GONE} if no hint text is available, or shows
     * the view if it is.
     */
    public void showHint(@NonNull HintType hintType) {
        type = hintType;
        // Any type without hint text, including NONE, only sets GONE and leaves the previous
        // bubble text, height and text unchanged.
        if (hintTextIds.containsKey(hintType)) {
            if (bubbleTextIds.containsKey(hintType)) {
                int bubbleTextId = bubbleTextIds.get(hintType);
                bubbleText = getContext().getString(bubbleTextId);
            } else {
                setOnClickListener(null);
            }
            // Layout params are null before the view has a parent; then the height change is
            // skipped and the layout's own height applies.
            if (getLayoutParams() != null) {
                getLayoutParams().height = hintType == HintType.BICYCLE_DISCLAIMER ? bicycleHeight : collapsedHeight;
                requestLayout();
            }
            hintText.setText(hintTextIds.get(hintType));
            // Text size is reapplied on every call, in pixels, from the theme's textSizeSmall
            // attribute.
            hintText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ThemeUtils.getDimensionPixelSize(getContext(), R.attr.textSizeSmall)
            );
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * Public and non-final, like createHelpBubble and getBaseActivity, so a subclass can replace
     * how the text view, bubble builder and activity are obtained.
     */
    public TextView findHintText() {
        return (TextView) findViewById(R.id.hintText);
    }

    public HereHelpBubbleBuilder createHelpBubble() {
        return new HereHelpBubbleBuilder(getContext());
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getContext();
    }

    public HintType getType() {
        return type;
    }
}
