/*
 * Lays out the departures module: an inline list of at most three departure rows, a see-more link,
 * an offline note, an error placeholder, a refresh button and a progress overlay over the list.
 * The module drives it by calling hideAll to reset, then setUpcomingDepartures or the error
 * setters, and then the visibility setters for the offline text, refresh button and overlay. Rows
 * are built through a DeparturesActivityAdapter. onMeasure sizes the overlay so it covers the list
 * plus the see-more area.
 */
package com.here.placedetails.modules;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.transit.TransitStationDeparture;
import com.here.components.widget.HerePlaceholderView;
import com.here.components.widget.HereTextView;
import com.here.placedetails.DeparturesActivity;

import com.here.components.utils.ViewUtils;
import com.here.utils.Preconditions;
import com.here.components.utils.ThemeUtils;
import com.here.placedetails.DeparturesActivityAdapter;

import java.util.List;

public class PlaceDetailsDeparturesView extends RelativeLayout {
    /**
     * Holds the departure rows and the dividers between them; cleared on every
     * setUpcomingDepartures.
     */
    public final LinearLayout departureList;
    public final HereTextView seeMoreButton;
    public final View seeMoreContainer;
    public final HereTextView offlineText;
    public final HerePlaceholderView errorMessageView;
    public final View progressOverlay;
    public final ImageView refreshButton;
    /**
     * Builds and enables the inline row views; it is cleared and refilled on every
     * setUpcomingDepartures.
     */
    public final DeparturesActivityAdapter
            departuresAdapter;
    /**
     * Tint colors for the refresh icon, read once from theme attributes in the constructor.
     */
    public final int refreshColorEnabled;
    public final int refreshColorDisabled;

    public PlaceDetailsDeparturesView(final Context context) {
        this(context, null);
    }

    public PlaceDetailsDeparturesView(final Context context, final AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PlaceDetailsDeparturesView(final Context context, final AttributeSet attributeSet,
                                      final int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        inflate(getContext(), R.layout.details_page_departures_module,
                this);

        departureList = (LinearLayout) findViewById(
                R.id.departureListView);
        seeMoreButton = (HereTextView) findViewById(R.id.seeMoreDepartures);
        seeMoreContainer = findViewById(R.id.seeMoreDeparturesContainer);
        offlineText = (HereTextView) findViewById(R.id.offlineDepartures);
        errorMessageView =
                (HerePlaceholderView) findViewById(R.id.errorMessageView);
        progressOverlay = findViewById(R.id.departuresProgressOverlay);
        refreshButton =
                (ImageView) findViewById(R.id.departuresModuleRefreshButton);

        final int subtitleColor = ThemeUtils.getColor(getContext(), R.attr.colorTextSubtitle);
        // Tints the left compound drawable, so the layout must give offlineText a left drawable.
        offlineText.getCompoundDrawables()[0].setColorFilter(subtitleColor, PorterDuff.Mode.SRC_ATOP);
        refreshColorEnabled = ThemeUtils.getColor(getContext(), R.attr.colorPrimaryAccent1);
        refreshColorDisabled = ThemeUtils.getColor(getContext(), R.attr.colorForeground7);
        departuresAdapter = new
                DeparturesActivityAdapter(context);

        // A new view starts in its loading state, with the overlay shown and refresh disabled.
        setProgressOverlayVisible(true);
        setRefreshButtonEnabled(false);
    }

    /**
     * Caps the inline rows; when there are more departures, the see-more link is shown.
     */
    public static int getMaxShownInline() {
        return 3;
    }

    /**
     * Resets to a hidden loading state. The list is made INVISIBLE, which keeps its space in
     * layout, and each old child is hidden too.
     */
    public void hideAll() {
        setVisibility(GONE);
        offlineText.setVisibility(GONE);
        errorMessageView.setVisibility(GONE);
        seeMoreContainer.setVisibility(GONE);
        departureList.setVisibility(INVISIBLE);
        // hide every row and divider of the previous list
        for (int i = 0; i < departureList.getChildCount(); ++i) {
            departureList.getChildAt(i).setVisibility(GONE);
        }
        setProgressOverlayVisible(true);
        setRefreshButtonEnabled(false);
    }

    public void setUpcomingDepartures(@NonNull final List<TransitStationDeparture> departures,
                                      @NonNull final DepartureClickListener listener) {
        departureList.removeAllViews();
        departuresAdapter.clear();

        // Example: 5 departures give maxShown 3, so rows 0 to 2 are added with dividers after rows
        // 0 and 1, then a trailing divider and the see-more link. With 2 departures there are 2
        // rows, one divider and no link.
        final int maxShown = Math.min(departures.size(), getMaxShownInline());

        for (int i = 0; i < maxShown; i++) {
            // Each departure is added to the adapter before being read back, so adapter position i
            // matches departures index i.
            departuresAdapter.add(Preconditions.checkNotNull(departures.get(i)));
            final TransitStationDeparture departure = Preconditions.checkNotNull(
                    departuresAdapter.getItem(i));
            // Passing a null convertView builds a fresh row each time, so no view is recycled.
            final View departureItem = departuresAdapter.getView(i, null, departureList);
            final boolean isEnabled = departuresAdapter.isEnabled(i);
            departureItem.setEnabled(isEnabled);
            // Disabled rows get no click listener, so taps on them never reach the
            // DepartureClickListener.
            if (isEnabled) {
                departureItem.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        listener.onItemClick(departure);
                    }
                });
            }
            departureList.addView(departureItem);

            if (i < maxShown - 1) {
                final View divider = new View(getContext(), null, R.attr.horizontalDividerStyle);
                departureList.addView(divider);
            }
        }

        departureList.setVisibility(VISIBLE);

        final boolean doesContainerRequireVisibility;
        // See-more shows only when some departures were cut off; exactly three departures show no
        // link.
        if (departures.size() > getMaxShownInline()) {
            doesContainerRequireVisibility = true;
        } else {
            doesContainerRequireVisibility = false;
        }

        if (doesContainerRequireVisibility) {
            /* Adds divider before See more departures */
            final View divider = new View(getContext(), null, R.attr.horizontalDividerStyle);
            departureList.addView(divider);
        }
        seeMoreContainer.setVisibility(ViewUtils.toVisibility(doesContainerRequireVisibility));
    }

    public void setSeeMoreClickListener(@Nullable View.OnClickListener listener) {
        seeMoreButton.setOnClickListener(listener);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The overlay's height is set to the combined measured heights of the list and the
        // see-more area, so it covers exactly those parts.
        final int maxDepartureListHeight = departureList.getMeasuredHeight() +
                seeMoreContainer.getMeasuredHeight();

        ((RelativeLayout.LayoutParams) progressOverlay.getLayoutParams()).height =
                maxDepartureListHeight;
        // A second measure pass is needed because the layout params height changed after
        // super.onMeasure had already measured the overlay.
        progressOverlay.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                maxDepartureListHeight, MeasureSpec.EXACTLY));
    }

    public void setRefreshClickListener(@Nullable final View.OnClickListener listener) {
        refreshButton.setOnClickListener(listener);
    }

    /**
     * Shows or hides the progress overlay and disables or enables the refresh button accordingly.
     *
     * @param refreshProgress information indicating which progress state to show.
     */
    public void setRefreshProgress(@NonNull final DeparturesActivity.RefreshState refreshProgress) {
        // Only IN_PROGRESS shows the overlay; every other state hides it and enables refresh.
        final boolean isProgressShown = refreshProgress.equals(
                DeparturesActivity.RefreshState.IN_PROGRESS);
        setProgressOverlayVisible(isProgressShown);
        setRefreshButtonEnabled(!isProgressShown);
    }

    public void setErrorMessageText(final CharSequence errorString) {
        errorMessageView.setSubtitleText(errorString);
    }

    /**
     * Showing the error hides the list and see-more; hiding the error leaves both as they are.
     */
    public void setErrorMessageVisible(final boolean shouldShow) {
        errorMessageView.setVisibility(ViewUtils.toVisibility(shouldShow));
        if (shouldShow) {
            departureList.setVisibility(GONE);
            seeMoreContainer.setVisibility(GONE);
        }
    }

    public void setOfflineDeparturesVisible(final boolean shouldShow) {
        offlineText.setVisibility(ViewUtils.toVisibility(shouldShow));
    }

    public void setProgressOverlayVisible(final boolean isVisible) {
        progressOverlay.setVisibility(ViewUtils.toVisibility(isVisible));
    }

    public void setRefreshButtonEnabled(final boolean isEnabled) {
        // The disabled state is shown by the tint color as well as by setEnabled.
        refreshButton.setColorFilter(isEnabled ? refreshColorEnabled : refreshColorDisabled);
        refreshButton.refreshDrawableState();
        refreshButton.setEnabled(isEnabled);
    }

    public void setRefreshButtonVisible(final boolean shouldShow) {
        refreshButton.setVisibility(ViewUtils.toVisibility(shouldShow));
    }

    public interface DepartureClickListener {
        void onItemClick(@NonNull TransitStationDeparture departure);
    }
}
