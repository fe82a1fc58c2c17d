/*
 * Hosts the thumbnail, photo-count label and progress indicator of the images module, all inflated
 * from one layout. PlaceDetailsImagesModule fills it. The thumbnail shows a loading state, a
 * loaded drawable cropped to fill, or a placeholder centred inside. Call order matters: showing
 * the progress wipes the image, so an image has to be set before or after that, as the module does
 * when it sets the image and then hides the progress.
 */
package com.here.placedetails.modules;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.here.components.resources.R;
import com.here.components.utils.ViewUtils;
import com.here.utils.Preconditions;

public class PlaceDetailsImagesView extends LinearLayout {

    public final ImageView thumbnailImageView;
    public final TextView photosCountTextView;
    public final View progressThumbnailView;

    public PlaceDetailsImagesView(Context context) {
        this(context, null);
    }

    public PlaceDetailsImagesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each child is passed to Preconditions.checkNotNull before being cast and stored, so a layout
     * without one of these ids is caught at construction rather than in a later setter.
     */
    public PlaceDetailsImagesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.details_page_images_module, this);

        View view;
        view = findViewById(R.id.thumbnailImageView);
        Preconditions.checkNotNull(view);
        thumbnailImageView = (ImageView) view;
        view = findViewById(R.id.photosCountTextView);
        Preconditions.checkNotNull(view);
        photosCountTextView = (TextView) view;
        view = findViewById(R.id.progressThumbnailView);
        Preconditions.checkNotNull(view);
        progressThumbnailView = view;
    }

    public ImageView getThumbnailImageView() {
        return thumbnailImageView;
    }

    public void setPhotosCountText(String text) {
        photosCountTextView.setText(text);
    }

    /**
     * Showing the progress also clears the thumbnail's image, so a drawable set earlier is
     * dropped. Hiding it leaves the current image in place.
     */
    public void setProgressBarVisible(boolean visible) {
        progressThumbnailView.setVisibility(ViewUtils.toVisibility(visible));
        if (visible) {
            thumbnailImageView.setImageDrawable(null);
        }
    }

    public void setThumbnailClickListener(@Nullable View.OnClickListener listener) {
        thumbnailImageView.setOnClickListener(listener);
    }

    /**
     * With a drawable, CENTER_CROP fills the frame. With null, as onDataInvalidated passes, the
     * placeholder resource is shown with CENTER_INSIDE so it is not cropped.
     */
    public void setThumbnailImage(@Nullable Drawable drawable) {
        if (drawable != null) {
            thumbnailImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumbnailImageView.setImageDrawable(drawable);
        } else {
            thumbnailImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            thumbnailImageView.setImageResource(R.drawable.photo_gallery_placeholder);
        }
    }
}
