package com.here.components.widget;

import com.here.components.utils.ViewUtils;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.data.DisplayableMapObject;
import com.here.components.data.DisplayablePlaceLink;
import com.here.components.data.LocationPlaceLink;
import com.here.components.utils.HighlightUtils;
import com.here.components.utils.PlaceIconStorage;
/**
 * Place row that shows title, address, distance and category icon. Favorites get the accent color
 * on both the title and the icon.
 */
public class PlaceListItem extends RelativeLayout {
    @Nullable
    public PlaceIconStorage.BitmapRequest loadTask;
    public TextView titleText;
    public TextView addressText;
    public TextView distanceText;
    public ImageView categoryIcon;
    public int defaultIconColor;
    public int accentTextColor;
    public int defaultTextColor;

    /**
     * Binds place link data into a PlaceListItem.
     */
    public static class PropertySetter {
        @NonNull
        public final LocationPlaceLink placeLink;
        @Nullable
        public final DisplayablePlaceLink linkSource;
        @NonNull
        public PlaceIconStorage.Usage iconSize = PlaceIconStorage.Usage.LIST;
        @NonNull
        public String highlightText = "";
        public boolean showExtras = true;

        /**
         * Creates a binder that resolves the place itself.
         */
        public PropertySetter(@NonNull LocationPlaceLink placeLink) {
            this.linkSource = null;
            this.placeLink = placeLink;
        }

        /**
         * Creates a binder that uses an existing resolver.
         */
        public PropertySetter(@NonNull DisplayablePlaceLink linkSource) {
            this.linkSource = linkSource;
            // The link is read from the source once, here; apply() always uses this stored link.
            this.placeLink = linkSource.getLink();
        }

        @NonNull
        public static PropertySetter with(@NonNull LocationPlaceLink placeLink) {
            return new PropertySetter(placeLink);
        }

        @NonNull
        public static PropertySetter with(@NonNull DisplayablePlaceLink linkSource) {
            return new PropertySetter(linkSource);
        }

        @NonNull
        public PropertySetter with(@NonNull PlaceIconStorage.Usage iconSize) {
            this.iconSize = iconSize;
            return this;
        }

        @NonNull
        public PropertySetter withHighlightString(@NonNull String highlightText) {
            this.highlightText = highlightText;
            return this;
        }

        @NonNull
        public PropertySetter withInfoButtonVisible(boolean showExtras) {
            this.showExtras = showExtras;
            return this;
        }

        /**
         * Fills the given item with the place link data and returns it.
         */
        @NonNull
        public PlaceListItem apply(@NonNull PlaceListItem item) {
            // A new icon storage is created on every apply; it is not kept between applies.
            PlaceIconStorage renderer = new PlaceIconStorage(item.getContext());
            Context context = item.getContext();

            // use resolver provided from outside, or generate one
            DisplayablePlaceLink resolver = linkSource == null
                    ? new DisplayablePlaceLink(context, placeLink)
                    : linkSource;
            // Only a resolver created here is resolved. A resolver passed in from outside is used
            // as it stands, with no position update.
            if (linkSource == null) {
                resolver.updateDistance(context,
                        DisplayableMapObject.DistanceUpdateType.USE_LAST_KNOWN_POSITION);
            }

            // choose titleText color, change if place is favorite
            int titleTextColor = placeLink.isFavorite()
                    ? accentColorOf(item)
                    : defaultTextColorOf(item);

            // cancel potentially running task
            cancelItemLoading(item);

            // divider and info button follow showExtras
            boolean fullExtras = showExtras;
            // Divider and info button are looked up on every bind and both follow showExtras.
            ViewUtils.updateViewVisibility((View) item.findViewById(R.id.dividerLine), fullExtras);
            ViewUtils.updateViewVisibility((View) item.findViewById(R.id.infoButton), fullExtras);

            // distance text
            String distanceString = resolver.getDistance();

            item.distanceText.setText(distanceString);

            // assign strings
            String title = resolver.getTitle();

            item.titleText.setTextColor(titleTextColor);
            item.titleText.setText(title);

            // highlight matching text in the title
            String wantHighlight = highlightText;
            // Runs after the title's text and color are set, so it works on the new title with the
            // same favorite or default color.
            HighlightUtils.highlightString(item.titleText, wantHighlight, titleTextColor);

            String secondaryText = resolver.getSubtitle();

            item.addressText.setText(secondaryText);

            // load category icon
            Bitmap iconBitmap = renderer.getBitmap(placeLink.getIconUrl(),
                    iconSize, false);

            // pick icon color
            int dotColor = placeLink.isFavorite()
                    ? accentColorOf(item)
                    : defaultIconColorOf(item);

            // reset potentially running image-loading task
            item.cancelLoading();

            // apply icon and its tint
            item.categoryIcon.setImageBitmap(iconBitmap);
            // Favorites use the same accent color here as the title does, so the icon and the
            // title always match.
            item.categoryIcon.setColorFilter(dotColor);

            // hide icon when none was loaded
            ViewUtils.updateViewVisibility(item.categoryIcon, iconBitmap != null);
            return item;
        }
    }

    /**
     * Returns the default icon color, used for places that are not favorites.
     */
    public static int defaultIconColorOf(PlaceListItem item) {
        return item.getDefaultIconColor();
    }

    /**
     * Returns the accent color, used for favorite places.
     */
    public static int accentColorOf(PlaceListItem view) {
        return view.getAccentTextColor();
    }

    /**
     * Returns the title's default text color.
     */
    public static int defaultTextColorOf(PlaceListItem view) {
        return view.getDefaultTextColor();
    }

    private int getDefaultTextColor() {
        return defaultTextColor;
    }

    private int getAccentTextColor() {
        return accentTextColor;
    }

    private int getDefaultIconColor() {
        return defaultIconColor;
    }

    /**
     * Cancels the item's icon loading and returns the item.
     */
    public static PlaceListItem cancelItemLoading(PlaceListItem view) {
        view.cancelLoading();
        return view;
    }

    public PlaceListItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only the icon and accent colors come from attributes. A missing attribute yields 0, which is
     * fully transparent.
     */
    public PlaceListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PlaceListItem,
                defStyleAttr, 0);
        defaultIconColor = array.getColor(R.styleable.PlaceListItem_categoryIconColor, 0);
        accentTextColor = array.getColor(R.styleable.PlaceListItem_titleTextAccentColor, 0);
        // A TypedArray must be recycled after use.
        array.recycle();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        titleText = (TextView) findViewById(R.id.titleText);
        addressText = (TextView) findViewById(R.id.addressText);
        distanceText = (TextView) findViewById(R.id.distanceText);
        categoryIcon = (ImageView) findViewById(R.id.categoryIcon);

        // Read once from the inflated layout. A reused row bound first as a favorite can then be
        // reset to this color for non-favorites.
        defaultTextColor = titleText.getCurrentTextColor();

        // Sample content for the layout editor preview only.
        if (isInEditMode()) {
            titleText.setText("Modern Pastry");
            addressText.setText("44 Hanover St., Boston");
            distanceText.setText(".8 km");

            categoryIcon.setBackgroundResource(R.drawable.poi_default_icon_list);
        }
    }

    /*
     * Cancels the pending icon task, if any
     */
    public final void cancelLoading() {
        // Cleared after cancelling, so a second call does nothing.
        if (loadTask != null) {
            loadTask.cancel();
            loadTask = null;
        }
    }
}
