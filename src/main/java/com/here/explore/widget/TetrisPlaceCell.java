/*
 * Fills one place cell from a DisplayablePlaceLink: the title, category, rationale, favorite
 * marker, icon and a main image loaded through an ImageLoader using images from the inherited
 * cellStyle. populate first resets the caption, favorite marker and icon, so nothing from an
 * earlier call stays visible. It then applies whatever the link provides, and a null link gets a
 * placeholder image and an empty title.
 */
package com.here.explore.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.here.components.data.DisplayablePlaceLink;
import com.here.components.resources.R;
import com.here.components.utils.ImageLoader;
import com.here.components.widget.HereTextView;

public class TetrisPlaceCell extends TetrisCell {
    private static final String TAG = TetrisPlaceCell.class.getSimpleName();
    /**
     * Static switch for the diagnostic warnings in populate; while it is false nothing is logged.
     */
    private static boolean logEnabled = false;
    private static int instanceCount = 0;
    private HereTextView titleView;
    private HereTextView categoryView;
    private HereTextView rationaleView;
    private HereTextView photoTextView;
    private View favoriteView;

    /**
     * Link from the latest populate call, which may be null.
     */
    private DisplayablePlaceLink placeLink;
    private ImageView imageView;
    private ImageView iconImage;

    /**
     * (Constructor documented in super)
     */
    public TetrisPlaceCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setTitleForPlaceLink(String title) {
        titleView.setText(title);
    }

    @Override
    public final void populate(DisplayablePlaceLink placeLink, ImageLoader imageLoader) {
        // Both default to empty, so a null link or missing fields leave the category blank and the
        // rationale hidden.
        String rationale = "", categoryName = "";

        this.placeLink = placeLink;

        // Record the image size once the image view has a width.
        if (cellStyle.imageWidth == 0) {
            int width = imageView.getWidth();
            if (width != 0) {
                // The first non-zero width is kept. A view that is not yet laid out reports 0, so
                // recording waits for a populate call made after layout.
                cellStyle.imageWidth = width;
                cellStyle.imageHeight = imageView.getHeight();
            }
        }

        // set the default views before we process placeLink
        photoTextView.setVisibility(View.INVISIBLE);
        favoriteView.setVisibility(View.INVISIBLE);
        iconImage.setImageBitmap(null);

        if (placeLink != null) {
            String name = placeLink.getName();
            // May be null; the check below handles that.
            rationale = placeLink.rationale;
            // An explicit non-empty categoryName wins. Otherwise the category's localized name is
            // used when it is non-empty, and otherwise the category stays empty.
            if (placeLink.categoryName != null && !placeLink.categoryName.isEmpty()) {
                categoryName = placeLink.categoryName;
            } else if (placeLink.category != null) {
                String category = placeLink.category.getLocalizedName();
                if (category != null && !category.isEmpty()) {
                    categoryName = category;
                }
            }

            if (placeLink.favorite) {
                favoriteView.setVisibility(View.VISIBLE);
            }

            if (placeLink.iconBitmap != null) {
                iconImage.setImageBitmap(placeLink.iconBitmap);
            }

            // A URL loads through the loader with the loading, error and placeholder images. With
            // no URL but a photoId, the add-photo image and its caption are shown. With neither,
            // the image is cleared.
            if (placeLink.imageUrl != null && !placeLink.imageUrl.isEmpty()) {
                imageLoader.loadImage(
                  placeLink.imageUrl,
                  imageView,
                  null, 
                  cellStyle.loadingImage,
                  cellStyle.errorImage,
                  cellStyle.placeholderImage);
            } else {
                if (logEnabled) Log.w(TAG, "===TetrisPlaceCell===> populateView -- no image.");
                if (placeLink.photoId != null && !placeLink.photoId.isEmpty()) {
                    imageLoader.setImage(imageView, cellStyle.addPhotoImage);  // use photoId
                    photoTextView.setVisibility(View.VISIBLE);
                } else {
                    imageLoader.setImage(imageView, (Bitmap)null);
                }
            }

            placeLink.checkObsolete();
            setTitleForPlaceLink(name);
        } else {
            // A null link shows the placeholder image and an empty title; the rationale and
            // category are cleared by the shared code below.
            imageLoader.setImage(imageView, cellStyle.placeholderImage);
            setTitleForPlaceLink("");
            if (logEnabled) Log.w(TAG, "===TetrisPlaceCell===> populateView -- no data");
        }

        // INVISIBLE keeps the rationale's space, so the cell height does not change between links.
        if (rationale != null && !rationale.isEmpty()) {
            rationaleView.setText(rationale);
            rationaleView.setVisibility(View.VISIBLE);
        } else {
            rationaleView.setVisibility(View.INVISIBLE);
        }

        // An empty string clears any category left from an earlier link.
        categoryView.setText(categoryName);
    }

    public DisplayablePlaceLink getDisplayablePlaceLink() {
        return placeLink;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Every view used by populate is found here, so populate must run after inflation.
        titleView = (HereTextView) findViewById(R.id.landingResultTitle);
        categoryView = (HereTextView) findViewById(R.id.searchResultCategoryLable);
        rationaleView = (HereTextView) findViewById(R.id.rationale_text);
        photoTextView = (HereTextView) findViewById(R.id.addPhoto_text);
        favoriteView = (View) findViewById(R.id.isFavorite);
        imageView = (ImageView) findViewById(R.id.searchResultImage);
        iconImage = (ImageView) findViewById(R.id.searchResultIconImage);
    }

}
