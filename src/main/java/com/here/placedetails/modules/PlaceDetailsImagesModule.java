package com.here.placedetails.modules;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.data.LocationPlaceLink;
import com.here.components.resources.R;
import com.here.placedetails.AnalyticsClickListener;
import com.here.placedetails.datalayer.ResultSet;

/**
 * Shows the first image of a place along with the total number of photos available for the place.
 */
public class PlaceDetailsImagesModule
        extends AbsPlaceDetailsModule<PlaceDetailsImagesModule.PlaceDetailsThumbnailListener> {

    /**
     * Thumbnail events from this module; onThumbnailGalleryPopulated is always given index 1 here.
     */
    public interface PlaceDetailsThumbnailListener extends PlaceDetailsModuleListener {

        /**
         * It is called when the preview image is shown and the initial data is loaded.
         *
         * @param thumbnailIndex it is the index of the thumbnail.
         * @param source         it is the View of the thumbnail.
         */
        void onThumbnailGalleryPopulated(int thumbnailIndex, @NonNull ImageView source);

        /**
         * It is called when the user selects one image from the module placed on Place Details.
         *
         * @param locationPlaceLink it holds the place info.
         * @param source            it is the View of the selected thumbnail.
         * @param previewDrawable   it is the drawable currently shown in the thumbnail.
         */
        void onThumbnailSelected(@NonNull LocationPlaceLink locationPlaceLink,
                                 @NonNull View source,
                                 @NonNull BitmapDrawable previewDrawable);
    }

    /**
     * The controller creates this module only when hasContent returns true for the current result
     * set.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public PlaceDetailsModule create(@NonNull Context context) {
            return new PlaceDetailsImagesModule(context, new ImagesModuleData());
        }

        @Override
        public boolean hasContent(@Nullable ResultSet resultSet) {
            return ImagesModuleData.hasContent(resultSet);
        }
    };

    @NonNull
    public final Context context;
    @Nullable
    public PlaceDetailsImagesView imagesView;
    @Nullable
    public PlaceDetailsThumbnailListener thumbnailListener;

    public PlaceDetailsImagesModule(@NonNull Context context, @NonNull AbsModuleData moduleData) {
        super(moduleData);
        this.context = context;
    }

    /**
     * Nothing to cancel: this module starts no work of its own.
     */
    @Override
    public void cancel() {

    }

    @NonNull
    @Override
    public ImagesModuleData getData() {
        // The cast holds for modules built by CREATOR, which passes ImagesModuleData; other data
        // types throw ClassCastException here.
        return (ImagesModuleData) super.getData();
    }

    @NonNull
    @Override
    public PlaceDetailsImagesView getView() {
        // Created once on first use and then reused.
        if (imagesView == null) {
            imagesView = new PlaceDetailsImagesView(context);
        }
        return imagesView;
    }

    @Override
    public void onDataChanged(@NonNull AbsModuleData moduleData) {
        final PlaceDetailsImagesView view = getView();
        final ImagesModuleData imageModuleData = getData();
        final LocationPlaceLink locationPlaceLink = imageModuleData.getPlaceLink();

        // With no place link nothing is updated, and the view keeps whatever visibility it had.
        if (locationPlaceLink == null) {
            Log.e("PlaceDetailsImagesModule",
                    "The LocationPlaceLink in ImageModuleData is null " + imageModuleData);
            return;
        }
        view.setVisibility(View.VISIBLE);

        // Set count of photos
        view.setPhotosCountText(context.getResources().getString(
                R.string.pd_details_image_thumbnail_photos,
                String.valueOf(imageModuleData.getTotalPhotoCount())));

        final Drawable previewDrawable = imageModuleData.getPreviewDrawable();

        // The drawable is read at click time, so it is whatever the thumbnail shows then. Clicks
        // are ignored while no listener is set.
        final View.OnClickListener onClickListener = new AnalyticsClickListener(v -> {
            if (thumbnailListener == null) {
                return;
            }
            ImageView imageView = view.getThumbnailImageView();
            final Drawable shownDrawable = imageView.getDrawable();
            if (!(shownDrawable instanceof BitmapDrawable)) {
                return;
            }
            thumbnailListener.onThumbnailSelected(locationPlaceLink, imageView,
                    (BitmapDrawable) shownDrawable);
        }, locationPlaceLink, null);

        view.setThumbnailClickListener(onClickListener);

        // Showing the progress bar also clears the thumbnail image.
        if (previewDrawable == null) {
            view.setProgressBarVisible(true);
        } else {
            view.setThumbnailImage(previewDrawable);
            view.setProgressBarVisible(false);

            // Fires only once a preview exists and initial data is loaded, and again on each later
            // data change that still meets both.
            if (imageModuleData.isInitialDataLoaded()) {
                if (thumbnailListener != null) {
                    thumbnailListener.onThumbnailGalleryPopulated(1, view.getThumbnailImageView());
                }
            }
        }
    }

    @Override
    public void onDataInvalidated() {
        final PlaceDetailsImagesView view = getView();
        // Placeholder first, then progress off; hiding progress does not clear the image.
        view.setThumbnailImage(null);
        view.setProgressBarVisible(false);
        view.setVisibility(View.GONE);
    }

    @Override
    public void setListener(@Nullable PlaceDetailsThumbnailListener listener) {
        thumbnailListener = listener;
    }
}
