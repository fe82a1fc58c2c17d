/*
 * Base list adapter for collected places that holds the rendering resources each row needs: a
 * light typeface, accent colors, an offline category-icon loader and an image downloader that
 * decodes bitmaps at half size. Subclasses build rows in getView from these fields and the
 * ViewHolder. The setters here change view mode, listeners and download or fade-in behaviour, and
 * redraw the list where the new state changes what rows show. The last known valid position is
 * cached in m_currentPosition for distance labels and is refreshed through updateCurrentPosition.
 */
package com.here.collections.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.collections.models.CollectedPlaceModel;
import com.here.collections.utils.ViewMode;
import com.here.components.collections.R;
import com.here.components.imagestore.ImageCache;
import com.here.components.imagestore.ImageDownloader;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.utils.PlaceIconStorage;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.HereTypefaceCreator;

import java.util.List;

/**
 * Array adapter class that collects a bunch of things needed to display the items in the list
 */
public abstract class AbstractCollectedPlacesAdapter extends ArrayAdapter<CollectedPlaceModel> {

    public static final String LOG_TAG = AbstractCollectedPlacesAdapter.class.getSimpleName();

    @NonNull
    public final FetchPlaceDetailsAdapter m_fetchPlaceDetailsAdapter;

    @NonNull
    public final Context m_context;

    /**
     * Looks up category icons for places in local storage; it is passed to
     * CollectedPlaceModel.getIcon when rows are bound.
     */
    public final PlaceIconStorage m_offlineIconLoader;

    public final int m_selectedIconColor;
    public final Typeface m_typeface;
    public final int m_emptyDescriptionTextColor;

    /**
     * Tints a touched ImageView while it is pressed: the accent color on ACTION_DOWN, then back to
     * the button accent on ACTION_UP or ACTION_CANCEL; views of any other type are left alone.
     */
    public final View.OnTouchListener m_highlightOnTouch;

    /**
     * Subclasses read these when a row is inflated, so a listener set later only reaches rows
     * inflated after that.
     */
    public View.OnClickListener m_onRemovePlaceClickListener;
    public View.OnClickListener m_onAddPhotoClickListener;

    /**
     * Null when no fix is available or the reported one is invalid; distance text is computed
     * against this value.
     */
    public GeoCoordinate m_currentPosition;

    public final ImageDownloader m_imageDownloader;

    /**
     * EDIT turns rows into removable items; any other mode counts as normal display.
     */
    @NonNull
    public ViewMode m_viewMode = ViewMode.NORMAL;

    public AbstractCollectedPlacesAdapter(
            @NonNull Context context,
            @NonNull List<CollectedPlaceModel> collectedPlaceList,
            @NonNull FetchPlaceDetailsAdapter fetchPlaceDetailsAdapter) {
        super(context, 0, collectedPlaceList);
        m_context = context;
        m_fetchPlaceDetailsAdapter = fetchPlaceDetailsAdapter;
        // The listener reads the two color fields when a touch arrives, not when it is created, so
        // it sees the values assigned further down in this constructor.
        m_highlightOnTouch = new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v instanceof ImageView) {
                    ImageView imageView = (ImageView) v;
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        imageView.setColorFilter(new PorterDuffColorFilter(
                                m_selectedIconColor, PorterDuff.Mode.MULTIPLY));
                    } else if (event.getAction() == MotionEvent.ACTION_UP
                            || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        imageView.setColorFilter(new PorterDuffColorFilter(
                                m_emptyDescriptionTextColor, PorterDuff.Mode.MULTIPLY));
                    }
                }
                // Returning false leaves the event unconsumed, so the view's own click listener
                // still fires after the tint change.
                return false;
            }
        };
        m_typeface = HereTypefaceCreator.createTypeface(HereTypefaceCreator.HereTypeface.LIGHT);
        m_selectedIconColor = ThemeUtils.getColor(
                m_context, R.attr.colorPrimaryAccent2Inverse);
        m_emptyDescriptionTextColor = m_context.getResources().getColor(
                R.color.collection_button_accent);
        m_offlineIconLoader = new PlaceIconStorage(m_context);
        m_imageDownloader = new ImageDownloader(context.getResources());
        // A sample size of 2 decodes images at half their width and height, which is a quarter of
        // the pixels.
        m_imageDownloader.setBitmapSampleSize(2);
        updateCurrentPosition();
    }

    public void disableDownloading() {
        m_imageDownloader.disableDownloading();
    }

    public void enableDownloading() {
        // Captured before enabling so the list is only redrawn on a real change from off to on;
        // the redraw lets rows that skipped fetching while downloads were disabled start it.
        boolean shouldUpdate = !m_imageDownloader.isDownloadingEnabled();
        m_imageDownloader.enableDownloading();
        if (shouldUpdate) {
            notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int position) {
        // Uses the place's local id as a stable row id; if there is no item at the position, the
        // position itself is returned, so position 3 gives 3.
        CollectedPlaceModel item = getItem(position);
        if (item != null) {
            return item.getLocalId();
        }
        return position;
    }

    /**
     * Returns whether the adapter is in edit mode.
     */
    public boolean isEditModeActive(){
        return m_viewMode == ViewMode.EDIT;
    }

    /**
     * Returns if the fade in effect is enabled on the view.
     */
    public boolean isFadeInEnabled() {
        return m_imageDownloader.isFadeInEnabled();
    }

    /**
     * Enables/disables a "fade in" effect for this list view.
     */
    public void setFadeInEnabled(boolean value) {
        // Only enabling redraws the list, and only when fade-in was off before; disabling applies
        // only to images loaded afterwards.
        if (value) {
            boolean shouldUpdate = !m_imageDownloader.isFadeInEnabled();
            m_imageDownloader.enableFadeIn();
            if (shouldUpdate) {
                notifyDataSetChanged();
            }
        } else {
            m_imageDownloader.disableFadeIn();
        }
    }

    public void setImageCache(@Nullable ImageCache cache) {
        m_imageDownloader.setImageCache(cache);
    }

    public void setOnAddPhotoClickListener(@Nullable View.OnClickListener onAddPhotoClickListener) {
        m_onAddPhotoClickListener = onAddPhotoClickListener;
    }

    public void setOnRemovePlaceClickListener(
            @Nullable View.OnClickListener onRemovePlaceClickListener) {
        m_onRemovePlaceClickListener = onRemovePlaceClickListener;
    }

    public void setViewMode(@NonNull ViewMode viewMode) {
        m_viewMode = viewMode;
        // Redraws so that getView rebuilds each row's contents for the new mode.
        notifyDataSetChanged();
    }

    public void updateCurrentPosition() {
        m_currentPosition = PositioningManagerAdapter.getPosition(m_context);
        // An invalid fix is treated the same as no fix, so callers only need to check for null.
        if (m_currentPosition != null && !m_currentPosition.isValid()) {
            m_currentPosition = null;
        }
    }

    /**
     * ViewHolder design pattern to avoid querying UI elements.
     */
    public static class ViewHolder {
        public final ImageView thumbnailImage;
        public final ImageView categoryIcon;
        public final TextView nameLabel;
        public final TextView categoryLabel;
        public final TextView descriptionLabel;
        public final TextView distanceLabel;
        /**
         * Local id of the place the row currently shows; async callbacks compare it to detect that
         * the row has been reused for another place.
         */
        public int localId;
        /**
         * When true, getView inflates a fresh row instead of reusing this one.
         */
        public boolean needsInflate = false;

        public ViewHolder(View rowView) {
            thumbnailImage = (ImageView) rowView.findViewById(R.id.place_thumbnail_image);
            categoryIcon = (ImageView) rowView.findViewById(R.id.place_category_icon);
            nameLabel = (TextView) rowView.findViewById(R.id.place_name);
            categoryLabel = (TextView) rowView.findViewById(R.id.place_category);
            descriptionLabel = (TextView) rowView.findViewById(R.id.place_description);
            distanceLabel = (TextView) rowView.findViewById(R.id.place_distance);
        }
    }
}
