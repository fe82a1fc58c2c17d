/*
 * Summarizes routing choices in one row. Icons mark excluded transport modes, a group of icons
 * shows the avoided road features, and dividers separate the groups. onFinishInflate collects the
 * child views and keys the mode icons by id. It also creates the adapter and registers an observer
 * that rebuilds the avoid-icon container from the adapter whenever the data changes.
 * updateVisibility then sets the label, the icons, the overflow "more" icon and the dividers from
 * the chosen avoid options and modes. Every method that reads a view field must run after
 * onFinishInflate, because those fields are null until then.
 */
package com.here.routeplanner.planner;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.components.routing.RouteOptions;

import com.here.components.routeplanner.R;
import com.here.components.routing.TransportMode;
import com.here.components.utils.ThemeUtils;
import com.here.components.utils.ViewUtils;
import com.here.routeplanner.DisplayMode;
import com.here.routeplanner.utils.TransportModeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows transportation modes supported by application and {@link RouteOptions.RoutingOptions} that user
 * wants to avoid.
 */
public class RoutingOptionsSummaryView extends LinearLayout {

    /**
     * Fixes the display order of avoid icons. toOrderedOptions walks this list, so an option
     * missing here is never shown.
     */
    public static final List<RouteOptions.RoutingOptions> routeOptionOrder = new ArrayList<>();

    static {
        routeOptionOrder.add(RouteOptions.RoutingOptions.AVOID_HIGHWAY);
        routeOptionOrder.add(RouteOptions.RoutingOptions.AVOID_TOLLROAD);
        routeOptionOrder.add(RouteOptions.RoutingOptions.AVOID_BOATFERRY);
        routeOptionOrder.add(RouteOptions.RoutingOptions.AVOID_TUNNEL);
        routeOptionOrder.add(RouteOptions.RoutingOptions.AVOID_DIRTROAD);
        routeOptionOrder.add(RouteOptions.RoutingOptions.AVOID_CAR_SHUTTLE_TRAIN);
    }

    /**
     * Ids of the six mode icons. This order is also the insertion order of iconViews and the order
     * in which visible modes are counted.
     */
    public static final List<Integer> iconIds = new ArrayList<>();

    static {
        iconIds.add(R.id.driveIcon);
        iconIds.add(R.id.transitIcon);
        iconIds.add(R.id.walkIcon);
        iconIds.add(R.id.bicycleIcon);
        iconIds.add(R.id.taxiIcon);
        iconIds.add(R.id.carShareIcon);
    }

    public View regularOptions;
    public TextView optionsText;
    public ImageView moreOptionsIcon;
    public LinearLayout optionsIcons;
    public ImageView optionButtonIcon;
    @NonNull
    public final Map<Integer, ImageView> iconViews = new LinkedHashMap<>();

    public View firstDivider;
    public View secondDivider;
    public View thirdDivider;
    public View fourthDivider;
    public View fifthDivider;

    public RoutingOptionsSummaryViewAdapter adapter;
    public final int modeCount;
    public final int maxVisibleOptions;
    public View settingsButton;

    public RoutingOptionsSummaryView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        modeCount = TransportModeUtils.getOrderedTransportModes().size();
        // Reserves at least five icon slots. For example, six modes give 6 slots and three modes
        // give 5.
        maxVisibleOptions = Math.max(modeCount, 5);
    }

    /**
     * Updates icon colors.
     */
    public void updateIconColor(DisplayMode mapSchemeType) {
        final boolean whiteBackground = (mapSchemeType == DisplayMode.IN_PALM);
        // In-palm mode tints the settings icon with colorForeground6, and other modes use
        // colorPrimaryAccent1. The adapter receives the same mode, which it uses for its item
        // icons.
        optionButtonIcon.setColorFilter(
                ThemeUtils.getColor(
                        getContext(),
                        (whiteBackground ?
                                R.attr.colorForeground6 : R.attr.colorPrimaryAccent1)));

        adapter.setDisplayMode(mapSchemeType);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        regularOptions = findViewById(R.id.regular_options);

        optionsText = (TextView) findViewById(R.id.routingOptionsText);
        optionsIcons = (LinearLayout) findViewById(R.id.routingOptionsIcons);
        moreOptionsIcon = (ImageView) findViewById(R.id.moreOptionsIcon);
        optionButtonIcon = (ImageView) findViewById(R.id.routingOptionButtonIcon);

        // Ids the layout lacks are skipped rather than stored as null.
        for (final int iconId : iconIds) {
            ImageView icon = (ImageView) findViewById(iconId);
            if (icon != null) {
                iconViews.put(iconId, icon);
            }
        }

        firstDivider = findViewById(R.id.firstDivider);
        secondDivider = findViewById(R.id.secondDivider);
        thirdDivider = findViewById(R.id.thirdDivider);
        fourthDivider = findViewById(R.id.fourthDivider);
        fifthDivider = findViewById(R.id.fifthDivider);

        settingsButton = findViewById(R.id.routingOptionsButton);
        adapter = new RoutingOptionsSummaryViewAdapter(getContext());
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                // Each change clears the container and re-adds one freshly built view per adapter
                // item. No convertView is passed, so no views are reused.
                optionsIcons.removeAllViews();
                for (int index = 0; index < adapter.getCount(); index++) {
                    optionsIcons.addView(adapter.getView(index, null, null));
                }
            }
        });

        // Runs only in the layout editor preview.
        if (isInEditMode()) {
            populateDefaults();
        }
    }

    /**
     * Sets the OnClickListener for the settings button.
     *
     * @param onClickListener
     *         to set to.
     */
    public void setSettingsButtonOnClickListener(@Nullable final OnClickListener
                                                         onClickListener) {
        settingsButton.setOnClickListener(onClickListener);
    }

    public void updateVisibility(EnumSet<RouteOptions.RoutingOptions> avoidOptions, List<TransportMode> modes) {
        if (hasMissingIconViews()) {
            return; // not all icon views are available
        }
        // The "include all" text appears only when nothing is avoided and the mode count equals
        // modeCount. Otherwise the "don't include" text is shown.
        optionsText.setText(
                avoidOptions.isEmpty() && modes.size() == modeCount
                        ? R.string.rp_route_options_include_all
                        : R.string.rp_route_options_dont_include
        );
        boolean car = modes.contains(TransportMode.CAR);
        // Each excluded mode takes one icon slot, so totalOptions is the number of slots the row
        // needs.
        int hidden = modeCount - modes.size();
        int totalOptions = avoidOptions.size() + hidden;
        // The drive icon shows only when car is excluded, and the avoid group shows only when car
        // is included and something is avoided. The two therefore never appear together.
        iconViews.get(R.id.driveIcon).setVisibility(car ? View.GONE : View.VISIBLE);
        optionsIcons.setVisibility(car && !avoidOptions.isEmpty() ? View.VISIBLE : View.GONE);

        if (car && !avoidOptions.isEmpty()) {
            // Example: with 6 slots, 2 modes hidden and 5 avoid options, the total is 7 > 6.
            // remainingSize is 6 - 2 - 1 = 3, so the first three ordered options are shown next to
            // the "more" icon. If remainingSize falls outside the list bounds, no avoid icons are
            // shown but the "more" icon still is.
            if (totalOptions > maxVisibleOptions) {
                int remainingSize = maxVisibleOptions - hidden - 1;  // - 1 for more icon
                adapter.setData(remainingSize >= 0 && remainingSize <= toOrderedOptions(avoidOptions).size()
                        ? toOrderedOptions(avoidOptions).subList(0, remainingSize)
                        : Collections.<RouteOptions.RoutingOptions>emptyList());
                moreOptionsIcon.setVisibility(View.VISIBLE);
            } else {
                adapter.setData(
                        toOrderedOptions(avoidOptions));
                moreOptionsIcon.setVisibility(View.GONE);
            }
        } else {
            // The avoid group is hidden here, so there is nothing to overflow.
            moreOptionsIcon.setVisibility(View.GONE);
        }

        iconViews.get(R.id.transitIcon)
                .setVisibility(modes.contains(TransportMode.PUBLIC_TRANSPORT) ? GONE : View.VISIBLE);
        iconViews.get(R.id.walkIcon)
                .setVisibility(modes.contains(TransportMode.PEDESTRIAN) ? GONE : View.VISIBLE);
        iconViews.get(R.id.bicycleIcon)
                .setVisibility(modes.contains(TransportMode.BICYCLE) ? GONE : View.VISIBLE);
        iconViews.get(R.id.taxiIcon)
                .setVisibility(modes.contains(TransportMode.TAXI) ? GONE : View.VISIBLE);
        iconViews.get(R.id.carShareIcon)
                .setVisibility(modes.contains(TransportMode.CAR_SHARE) ? GONE : View.VISIBLE);


        final boolean walkVisible = isIconVisible(R.id.walkIcon);
        final boolean transitVisible = isIconVisible(R.id.transitIcon);
        // The car segment counts as visible either as the drive icon or as the avoid-icon group.
        final boolean carVisible = isIconVisible(R.id.driveIcon) || optionsIcons.getVisibility() == View.VISIBLE;
        final boolean bicycleVisible = isIconVisible(R.id.bicycleIcon);
        final boolean taxiVisible = isIconVisible(R.id.taxiIcon);
        final boolean carShareVisible = isIconVisible(R.id.carShareIcon);

        // Counts only the six mode icons; the avoid group is not included in the count.
        int availableModes = 0;
        if (!hasMissingIconViews()) {
            for (final int iconId : iconIds) {
                final ImageView view = iconViews.get(iconId);
                if (view.getVisibility() == View.VISIBLE) {
                    availableModes++;
                }
            }
        }

        // Dividers appear only when at least two mode icons are visible. Each then depends on
        // which neighbouring segments show. Example: car included with nothing avoided, walk and
        // bicycle excluded, all else included. That makes availableModes 2, so the third divider
        // shows and all others stay hidden.
        firstDivider.setVisibility(availableModes > 1 && carVisible ? View.VISIBLE : GONE);
        secondDivider.setVisibility(availableModes > 1 && transitVisible && (walkVisible || bicycleVisible) ? View.VISIBLE : GONE);
        thirdDivider.setVisibility(availableModes > 1 && walkVisible && bicycleVisible ? View.VISIBLE : GONE);
        fourthDivider.setVisibility(availableModes > 1 && taxiVisible && (walkVisible || bicycleVisible || transitVisible) ? View.VISIBLE : GONE);
        fifthDivider.setVisibility(availableModes > 1 && carShareVisible ? View.VISIBLE : GONE);
    }

    private void setRoutingOptions(EnumSet<RouteOptions.RoutingOptions> options) {
        // Sets data and text without touching visibility. Here "include all" depends on the
        // options alone, whereas updateVisibility also checks the modes.
        adapter.setData(toOrderedOptions(options));
        optionsText.setText(options.isEmpty() ?
                R.string.rp_route_options_include_all :
                R.string.rp_route_options_dont_include);
    }

    /**
     * The result follows routeOptionOrder, not enum order. For example, {AVOID_TUNNEL,
     * AVOID_HIGHWAY} gives [AVOID_HIGHWAY, AVOID_TUNNEL]. avoidOptions must not be null.
     */
    public List<RouteOptions.RoutingOptions> toOrderedOptions(@NonNull EnumSet<RouteOptions.RoutingOptions> avoidOptions) {
        List<RouteOptions.RoutingOptions> ordered = new ArrayList<>();
        for (final RouteOptions.RoutingOptions next : routeOptionOrder) {
            if (avoidOptions.contains(next) && !ordered.contains(next)) {
                ordered.add(next);
            }
        }
        return ordered;
    }


    /**
     * Returns true as soon as any of the six ids was not found during inflation.
     */
    public final boolean hasMissingIconViews() {
        for (final int iconId : iconIds) {
            if (!iconViews.containsKey(iconId)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isIconVisible(final int iconId) {
        // An id that was never found gives false instead of a call on a null view.
        return iconViews.containsKey(iconId) && iconViews.get(iconId).getVisibility() == View.VISIBLE;
    }

    public void showRegularOptions() {
        ViewUtils.updateViewVisibility(regularOptions, true);
    }

    /**
     * Builds a sample set of avoid options.
     */
    public void populateDefaults() {
        final EnumSet<RouteOptions.RoutingOptions> routingOptions = EnumSet.noneOf(RouteOptions.RoutingOptions.class);
        routingOptions.add(RouteOptions.RoutingOptions.AVOID_BOATFERRY);
        routingOptions.add(RouteOptions.RoutingOptions.AVOID_DIRTROAD);
        routingOptions.add(RouteOptions.RoutingOptions.AVOID_TUNNEL);
    }

    /**
     * @return Returns associated {@link RoutingOptionsSummaryViewAdapter}.
     */
    @VisibleForTesting
    public RoutingOptionsSummaryViewAdapter getRoutingOptionsSummaryViewAdapter() {
        return adapter;
    }

    public void setRoutingOptions(RouteOptions routeOptions) {
        // Converts the options into a set of avoid options and passes it to the private overload
        // above.
        this.setRoutingOptions(RouteOptions.RoutingOptions.fromRouteOptions(routeOptions));
    }
}
