/*
 * Renders one place row in a list: title, address, distance and a category icon. Child views and
 * colors are looked up in onFinishInflate, so setPlace, showIcon and setHighlightString need an
 * inflated view. setPlace fills only the texts and title color; the icon comes from refreshIcon.
 * refreshIcon asks a CategoryIconProvider for a bitmap, and on a miss shows a default icon and
 * waits for the provider's callback. It then redraws and notifies the RefreshListener so the owner
 * can refresh the list.
 */
package com.here.routeplanner.planner;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.here.components.data.LocationPlaceLink;
import com.here.components.data.PlaceItem;
import com.here.components.resources.R;
import com.here.components.utils.CategoryIconProvider;
import com.here.components.utils.HighlightUtils;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.ResourceImageView;
import com.here.routeplanner.DisplayMode;

public class PlaceListItem extends RelativeLayout {

    /**
     * Notified after a late-loading icon has been drawn into this row.
     */
    public interface RefreshListener {
        void onRefresh();
    }

    private DisplayMode displayMode;
    private PlaceItem place;
    private TextView titleText;
    private TextView addressText;
    private TextView distanceText;
    private int defaultTextColor;
    private int highlightTextColor;
    private int inverseTextColor;
    private ResourceImageView categoryIcon;
    /**
     * Category id whose icon is awaited; keys the provider reports are compared against it so
     * callbacks for other icons are ignored.
     */
    private String pendingImageKey;
    private RefreshListener listener;
    private CategoryIconProvider imageProvider;

    /**
     * Fires for each icon the provider loads. On a matching key it detaches itself from the
     * provider, then redraws through refreshIcon using the current place. If the bitmap is still
     * missing, showIcon attaches this listener again.
     */
    private final CategoryIconProvider.Listener imageReadyListener = new CategoryIconProvider.Listener() {

        @Override
        public void onIconLoaded(String key) {
            if (key.equals(pendingImageKey)) {
                imageProvider.clearListener();
                refreshIcon(imageProvider);

                if (listener != null) {
                    listener.onRefresh();
                }
            }
        }
    };

    public PlaceListItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaceListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Records the awaited key and the provider, then attaches imageReadyListener so onIconLoaded
     * can compare keys and redraw.
     */
    private void requestIcon(String categoryId, CategoryIconProvider imageProvider) {
        pendingImageKey = categoryId;
        this.imageProvider = imageProvider;
        this.imageProvider.setListener(imageReadyListener);
    }

    private void setTexts(String title, String address, String distance) {

        titleText.setText(title);
        addressText.setText(address);
        distanceText.setText(distance);
    }

    private void setIsCollected(boolean isCollected) {

        // Collected places get the highlight color; all others get the title color the layout
        // defined, captured in onFinishInflate.
        int color = isCollected ? highlightTextColor : defaultTextColor;
        titleText.setTextColor(color);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        inverseTextColor = ThemeUtils.getColor(getContext(), R.attr.colorTextInverse);
        titleText = (TextView)findViewById(R.id.titleText);
        addressText = (TextView)findViewById(R.id.addressText);
        distanceText = (TextView)findViewById(R.id.distanceText);
        categoryIcon = (ResourceImageView)findViewById(R.id.categoryIcon);
        // Read right after lookup, so it holds the layout's own title color before any highlight
        // color is applied.
        defaultTextColor = titleText.getTextColors().getDefaultColor();
        highlightTextColor = ThemeUtils.getColor(getContext(), R.attr.colorSecondaryAccent2Inverse);

        // Only the layout editor preview gets sample texts and the default icon.
        if (isInEditMode()) {
            showSampleContent();
        }
    }

    void showSampleContent() {

        titleText.setText("Modern Pastry");
        addressText.setText("44 Hanover St., Boston");
        distanceText.setText(".8 km");
        categoryIcon.setBackgroundResource(R.drawable.poi_default_icon_list);
        setIsCollected(false);
    }

    public void refreshIcon(CategoryIconProvider imageProvider) {
        // Does nothing until setPlace has been called; passes the place's category id and
        // collected flag to showIcon.
        if (place != null) {
            showIcon(place.getPlaceLink().getCategoryId(), imageProvider, place.getPlaceLink().isCollected());
        }
    }

    void showIcon(String imageId, CategoryIconProvider imageProvider, boolean isCollected) {

        // A null category id hides the icon instead of requesting one.
        if (imageId != null) {
            // Only DisplayMode.IN_PALM uses list-sized icons; any other mode, including an unset
            // null one, uses the in-car variant.
            CategoryIconProvider.IconType iconType = this.displayMode == DisplayMode.IN_PALM
                    ? CategoryIconProvider.IconType.LIST
                    : CategoryIconProvider.IconType.LIST_INCAR;

            Bitmap bitmap = imageProvider.getIcon(imageId, iconType, isCollected);

            if (bitmap != null) {
                categoryIcon.setImageBitmap(bitmap);
            } else {
                categoryIcon.setImageResource(R.drawable.poi_default_icon_list);
                requestIcon(imageId, imageProvider);
            }
            categoryIcon.setVisibility(VISIBLE);
            // The tint applies on both branches, to a loaded bitmap and to the default drawable
            // alike.
            categoryIcon.setImageColor(ThemeUtils.getColor(getContext(), R.attr.colorForegroundInverse));
        } else {
            categoryIcon.setVisibility(GONE);
        }
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
    }
    /**
     * Matches are highlighted in the highlight color for collected places. Otherwise, or when no
     * place is set, the inverse text color is used.
     */
    public void setHighlightString(String matchedText) {
        final LocationPlaceLink details = place == null ? null : place.getPlaceLink();
        final int color = details != null && details.isCollected() ? highlightTextColor : inverseTextColor;
        HighlightUtils.highlight(titleText, matchedText, color);
    }

    public void setListener(RefreshListener listener) {
        this.listener = listener;
    }

    /**
     * place must not be null. Sets color and texts only; call refreshIcon afterwards to show the
     * icon.
     */
    public void setPlace(PlaceItem place) {
        this.place = place;
        final LocationPlaceLink details = place.getPlaceLink();
        setIsCollected(details.isCollected());
        setTexts(details.getName(), details.getAddress(), place.getDistanceText());
    }
}
