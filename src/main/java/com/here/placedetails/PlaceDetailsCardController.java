package com.here.placedetails;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.data.DisplayableMapObject;
import com.here.components.data.DisplayablePlaceLink;
import com.here.components.data.LocationPlaceLink;
import com.here.components.positioning.DisplayablePositionUpdater;
import com.here.components.utils.HereLog;
import com.here.components.widget.HorizontalListView;
import com.here.components.widget.TransitionStyle;

import java.util.List;

public class PlaceDetailsCardController {
    public static final String LOG_TAG = "PlaceDetailsCardController";

    public static final int TRANSIENT_POSITION = 0;
    /**
     * -1 means no transient card is in the adapter; otherwise it equals TRANSIENT_POSITION,
     * because transient cards always end up at index 0.
     */
    public int m_transientCardIndex = -1; // Index in the adapter of the transient card

    @NonNull public final PlaceCardAdapter m_adapter;
    @NonNull public final PlaceDetailsCardView m_view;
    @NonNull
    public final Activity m_activity;
    @NonNull
    public final DisplayablePositionUpdater m_positionUpdater = new DisplayablePositionUpdater();

    public PlaceDetailsCardController(@NonNull final Activity activity, @NonNull final PlaceCardAdapter adapter,
            @NonNull final PlaceDetailsCardView view) {
        m_adapter = adapter;
        m_view = view;
        m_activity = activity;

        m_view.setUseUniformItemWidth(true);
        m_view.setAdapter(m_adapter);

        // Registering the card strip lets a long press on it open the activity's context menu.
        m_activity.registerForContextMenu(m_view);
    }

    /**
     * Each position fix recomputes distances on every card. This only happens while
     * setUpdateDistance(true) has the updater started.
     */
    @NonNull
    public final DisplayablePositionUpdater.DisplayablePositionUpdateListener
            m_positionUpdateListener = coordinate -> updateDistance();

    /**
     * When addTransient() executes, we have an active place that doesn't exist in the pre-
     * populated places. Here we need to insert it in m_adapter.
     *
     * @param placeLink this is the location that is active, but doesn't exist in the m_adapter.
     */
    private void addTransient(@NonNull final LocationPlaceLink placeLink) {
        DisplayablePlaceLink displayablePlaceLink = new DisplayablePlaceLink(m_activity, placeLink);
        // The distance is computed before insertion, so the new card shows one without waiting for
        // the next position fix.
        displayablePlaceLink.updateDistance(m_activity, DisplayableMapObject.DistanceUpdateType.USE_CURRENT_POSITION);

        // An existing transient card is swapped out rather than joined by a second one, so there
        // is at most one transient card.
        if (m_transientCardIndex == -1) {
            add(displayablePlaceLink);
        } else {
            replace(displayablePlaceLink, m_transientCardIndex);
        }
        // Both add() and replace() leave the new card at index 0.
        m_transientCardIndex = TRANSIENT_POSITION;
    }

    public void add(@NonNull final DisplayablePlaceLink place) {
        // Inserting at the front shifts every existing card's index up by one.
        m_adapter.insert(place, 0);
    }

    /**
     * This is analogous to addOnScrollListener for ListView.
     * @param onScrollChangedListener listener to be added.
     */
    public void addOnScrollChangedListener(@NonNull final HorizontalListView.ScrollListener onScrollChangedListener) {
        m_view.addScrollListener(onScrollChangedListener);
    }

    public void clear() {
        // Clearing the adapter also drops any transient card, so the index must go back to -1.
        m_transientCardIndex = -1;
        m_adapter.clear();
    }

    public void clearTransient() {
        // -1 is not a valid adapter index, so nothing is removed when there is no transient card.
        if (m_transientCardIndex != -1) {
            remove(m_transientCardIndex);
            m_transientCardIndex = -1;
        }
    }

    @Nullable
    public DisplayablePlaceLink getDisplayablePlaceLink(final int index) {
        if (index < 0 || index >= m_adapter.getCount()) {
            HereLog.wtf(LOG_TAG,
                    "Trying to get index " + index + ", adapter has " + m_adapter.getCount() + " items.",
                    new ArrayIndexOutOfBoundsException(index));
        }
        return !m_adapter.isEmpty() ? m_adapter.getItem(index) : null;
    }

    @Nullable
    public DisplayablePlaceLink getItem(final int index) {
        // Unlike getDisplayablePlaceLink(), any out-of-range index quietly yields null, including
        // when the adapter is empty.
        DisplayablePlaceLink displayablePlaceLink = null;
        if (index >= 0 && m_adapter.getCount() > index) {
            displayablePlaceLink = m_adapter.getItem(index);
        }
        return displayablePlaceLink;
    }

    public int getSelectedIndex() {
        return m_view.getSelectedIndex();
    }

    public boolean isEmpty() {
        return m_adapter.isEmpty();
    }

    public boolean isScrollStartedByUser() {
        return m_view.dragging;
    }

    public void onResume() {
        // Scrolling is only enabled with two or more cards. The adapter is set again so the view
        // rebinds to the current contents.
        m_view.setScrollable(m_adapter.getCount() > 1);
        m_view.setAdapter(m_adapter);
    }

    /**
     * Removes a card at a given index
     * @param index index of the card to remove.
     */
    public void remove(final int index) {
        DisplayablePlaceLink placeForIndex = m_adapter.getItem(index);
        m_adapter.remove(placeForIndex);

        // If the removed card was selected, the view scrolls to the card that slid into its index.
        // With no cards left there is nothing to scroll to.
        if ((m_adapter.getCount() > 0) && (m_view.getSelectedIndex() == index)) {
            m_view.scrollToPosition(index, -1);
        }
    }

    /**
     * This is analogous to removeOnScrollListener for ListView.
     * @param onScrollChangedListener listener to be removed.
     */
    public void removeOnScrollChangedListener(@NonNull final HorizontalListView.ScrollListener onScrollChangedListener) {
        m_view.removeScrollListener(onScrollChangedListener);
    }

    /**
     * Replaces the card at a given index with a new Displayable.
     * @param place The new place to replace the card at index.
     * @param index The card index to replace with place. This should be a valid Index, because if
     *              it isn't, we can't add a card for this displayable place link.
     * @throws ArrayIndexOutOfBoundsException if index doesn't correspond to a position on the
     * adapter.
     */
    public void replace(@NonNull final DisplayablePlaceLink place, final int index) throws ArrayIndexOutOfBoundsException {
        // The bounds check comes before notifications are switched off, so a throw never leaves
        // them disabled.
        if (index < 0 || m_adapter.getCount() <= index) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        DisplayablePlaceLink oldValue = m_adapter.getItem(index);

        // Replace the item without updating the view, to avoid view flashes.
        m_adapter.setNotifyOnChange(false);

        m_adapter.remove(oldValue);
        // The new card goes to index 0, not to the given index. For example, replacing index 2 of
        // [A, B, C] gives [P, A, B].
        m_adapter.insert(place, 0);

        // Re-enabling alone redraws nothing; the single notifyDataSetChanged below redraws once
        // for both the remove and the insert.
        m_adapter.setNotifyOnChange(true);
        // Here the view is finally updated
        m_view.resetState();
        m_adapter.notifyDataSetChanged();
    }

    public void resetScrollPosition() {
        m_view.resetState();
    }

    public int setActivePlace(@NonNull final LocationPlaceLink activePlaceLink, @NonNull final TransitionStyle style) throws AdapterModelException {
        int foundIndex = -1;

        // An empty adapter means no results were set. This throws rather than adding a transient
        // card.
        if (m_adapter.getCount() == 0) {
            String message = "setActivePlace(): attempted to set active link without having a model. "
                    + "Link= " + activePlaceLink;
            throw new AdapterModelException();// We should not call this method without having model.
        } else {
            // Links are compared with equals(); the first match wins.
            for (int i = 0; i < m_adapter.getCount(); ++i) {
                if (activePlaceLink.equals(m_adapter.getItem(i).getLink())) {
                    foundIndex = i;
                    break;
                }
            }
        }

        if (foundIndex == -1) {
            addTransient(activePlaceLink);
            // A place not found in the results becomes the transient card at index 0, so that
            // index is selected.
            foundIndex = m_transientCardIndex;
        }

        m_view.setVisibility(View.VISIBLE);
        // INSTANT jumps straight to the card; any other style animates the scroll.
        if (style == TransitionStyle.INSTANT) {
            m_view.setSelection(foundIndex);
        } else {
            m_view.scrollToPosition(foundIndex, -1);
        }

        return foundIndex;
    }

    public void setResultType(@NonNull final PlaceDetailsController.PlaceLinkType deepLinkType) {
        // Reset transient state
        if( m_adapter.getCount() == 1 && deepLinkType == PlaceDetailsController.PlaceLinkType.TRANSIENT) {
            m_transientCardIndex = TRANSIENT_POSITION;
        } else {
            m_transientCardIndex = -1;
        }
    }

    public void setResults(List<DisplayablePlaceLink> results) {
        // Notifications are off during clear() and addAll(), so the view redraws once instead of
        // after each step.
        m_adapter.setNotifyOnChange(false);
        m_adapter.clear();
        m_adapter.addAll(results);
        m_adapter.setNotifyOnChange(true);
        m_adapter.notifyDataSetChanged();

        // Zero or one result disables scrolling.
        m_view.setScrollable(results.size() > 1);
    }

    /**
     * Update distance measurements.
     */
    public void setUpdateDistance(boolean isEnabled) {
        if (isEnabled) {
            m_positionUpdater.start(m_positionUpdateListener);
        } else {
            m_positionUpdater.stop();
        }
    }

    public void updateDistance() {
        m_adapter.updateDistance(m_activity);
    }

    /**
     * Update favorite status of a displayable place link
     *
     * @param placeLink that has changed
     */
    public void updateFavoriteStatus(final LocationPlaceLink placeLink) {
        m_adapter.notifyDataSetChanged();
    }

    public boolean updateSelectedItemTitle(@NonNull final String newTitle) {
        // Returns false when nothing valid is selected or the title is unchanged. Returns true
        // only after a real change has been pushed to the adapter.
        final int selectedIndex = m_view.getSelectedIndex();
        if (selectedIndex < 0 || selectedIndex >= m_adapter.getCount()) {
            return false;
        }

        DisplayablePlaceLink place = m_adapter.getItem(selectedIndex);
        if (!newTitle.equals(place.getTitle())) {
            place.setTitle(newTitle);
            m_adapter.notifyDataSetChanged();
            return true;
        }

        return false;
    }

    /**
     * This overload always writes both fields and notifies, even if nothing changed; a null
     * subtitle is passed through as is.
     */
    public boolean updateSelectedItemTitle(@NonNull final String newTitle, @Nullable final String newSubTitle) {
        final int selectedIndex = m_view.getSelectedIndex();
        if (selectedIndex < 0 || selectedIndex >= m_adapter.getCount()) {
            return false;
        }

        DisplayablePlaceLink place = m_adapter.getItem(selectedIndex);
        place.setTitle(newTitle);
        place.setSubtitle(newSubTitle);
        m_adapter.notifyDataSetChanged();

        return true;
    }

    /**
     * Unchecked, so callers of setActivePlace() need not declare it.
     */
    public static class AdapterModelException extends RuntimeException {
        public static final long serialVersionUID = -2682041720551758974L;
    }
}
