/*
 * Binds each collected place to a list row. In normal mode a row shows the category icon, distance
 * and thumbnail; in edit mode the category icon becomes a tinted trash button wired to the remove
 * listener. Placeholder bitmaps and drawables are built once in the constructor and reused across
 * rows. When a place has no loaded data but does have a places id, getView shows a loading
 * placeholder and asks the model to fetch details through the FetchPlaceDetailsAdapter. The
 * callback then fills in category, icon and thumbnail, but only if the ViewHolder still carries
 * the same local id.
 */
package com.here.collections.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.here.collections.models.CollectedPlaceModel;
import com.here.collections.widget.AddPhotoDrawable;
import com.here.components.collections.R;
import com.here.components.imagestore.ImageDownloader;
import com.here.components.utils.ThemeUtils;
import com.here.utils.annotations.SuppressFBWarnings;

import java.util.List;

/**
 * Extend the array adapter class to collect a bunch of things needed to display the items in list
 */
public class CollectedPlacesAdapter extends AbstractCollectedPlacesAdapter {

    public static final String LOG_TAG = CollectedPlacesAdapter.class.getSimpleName();

    public final int m_descriptionLabelTextColor;
    public final int m_descriptionLabelDisabledTextColor;

    public final Bitmap m_trashIcon;
    public final int m_trashIconColor;
    public final Drawable m_addPhotoPlaceholder;
    public final Drawable m_noPhotosPlaceholder;
    public final Bitmap m_loadingPlaceholder;
    public final Bitmap m_errorPlaceholderImage;
    public final Bitmap m_oomPlaceholderImage;
    /**
     * Controls whether rows without an image show the add-photo placeholder and make the thumbnail
     * clickable.
     */
    public boolean m_isAddPhotoEnabled = false;

    /**
     * Thumbnail width and maximum height in pixels, passed to the downloader as the target size
     * for loaded images.
     */
    public final ImageDownloader.BitmapDimension m_targetDimension;

    public CollectedPlacesAdapter(
            @NonNull Context context,
            @NonNull List<CollectedPlaceModel> collectedPlaceList,
            @NonNull FetchPlaceDetailsAdapter fetchPlaceDetailsAdapter) {
        super(context, collectedPlaceList, fetchPlaceDetailsAdapter);
        Resources resources = context.getResources();
        int thumbnailTargetWidth = resources.getDimensionPixelOffset(
                R.dimen.collected_place_thumbnail_width);
        int thumbnailTargetHeight = resources.getDimensionPixelOffset(
                R.dimen.collected_place_thumbnail_max_height);
        m_targetDimension =
                new ImageDownloader.BitmapDimension(thumbnailTargetWidth, thumbnailTargetHeight);
        m_trashIcon = BitmapFactory.decodeResource(resources, R.drawable.ic_trash_white);
        m_trashIconColor = ThemeUtils.getColor(m_context, R.attr.colorPrimaryAccent1);
        m_descriptionLabelTextColor = ThemeUtils.getColor(
                getContext(), R.attr.colorTextSubtitle);
        m_descriptionLabelDisabledTextColor = ThemeUtils.getColor(
                getContext(), R.attr.colorTextSubtitle);
        m_addPhotoPlaceholder = new AddPhotoDrawable(context);
        m_noPhotosPlaceholder = context.getDrawable(R.drawable.no_photo_placeholder);
        final int emptyMessageBackgroundColor =
                ThemeUtils.getColor(context, R.attr.colorForeground8);
        // create placeholder images
        Drawable placeholderImageSource =
                context.getDrawable(R.drawable.empty_placeholder);
        // Square bitmap whose side is the thumbnail width, drawn from the empty placeholder on the
        // foreground color with no text; it is shown while an image loads.
        m_loadingPlaceholder = AddPhotoDrawable.createBitmap(
                context,
                placeholderImageSource,
                emptyMessageBackgroundColor,
                "",
                thumbnailTargetWidth,
                thumbnailTargetWidth);
        m_oomPlaceholderImage = AddPhotoDrawable.createBitmap(
                context,
                m_noPhotosPlaceholder,
                ThemeUtils.getColor(context, R.attr.colorForeground8),
                "",
                thumbnailTargetWidth,
                thumbnailTargetWidth);
        // The out-of-memory and error cases share one bitmap, so both show the no-photo image.
        m_errorPlaceholderImage = m_oomPlaceholderImage;
    }

    /**
     * Returns padding in the order left, top, right, bottom, which matches the argument order of
     * View.setPadding.
     */
    public static int[] getPadding(@NonNull View target) {
        return new int[] {
                target.getPaddingLeft(),
                target.getPaddingTop(),
                target.getPaddingRight(),
                target.getPaddingBottom()};
    }
    /**
     * Replaces only the left value; for example, padding {8, 4, 8, 4} with leftPadding 0 becomes
     * {0, 4, 8, 4}.
     */
    public static void setLeftPadding(@NonNull View target, int leftPadding) {
        int [] padding = getPadding(target);
        padding[0] = leftPadding;
        target.setPadding(padding[0], padding[1], padding[2], padding[3]);
    }

    /**
     * Returns a view for each item in a list. This defines how each item looks.
     *
     * @param position    position in the list
     * @param convertView previous View object that may be reused
     * @param parent      parent View
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    @NonNull
    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH")
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        final CollectedPlaceModel collectedPlaceModel = getItem(position);
        final ViewHolder holder;

        // Retries the position lookup on each bind while no valid fix is known, so distances
        // appear once positioning delivers one.
        if (m_currentPosition == null) {
            updateCurrentPosition();
        }

        boolean isEditModeActive = isEditModeActive();
        boolean showDescription = collectedPlaceModel != null &&
                collectedPlaceModel.hasDescription();
        // The distance stays empty in edit mode.
        String distance = isEditModeActive || collectedPlaceModel == null ? ""
                : collectedPlaceModel.getFormattedDistanceFromPosition(
                        m_context, m_currentPosition);
        // A row is reused only if it carries a ViewHolder that is not marked for re-inflation;
        // otherwise a new layout is inflated.
        boolean updateRequired = (convertView == null);
        if (!updateRequired) {
            ViewHolder currentHolder = (ViewHolder) convertView.getTag();
            updateRequired = (currentHolder == null) || currentHolder.needsInflate;
        }

        if (updateRequired) {
            convertView = LayoutInflater.from(m_context).inflate(
                    R.layout.collected_places_list_item, parent, false);
            holder = new ViewHolder(convertView);
            holder.nameLabel.setTypeface(m_typeface);

            // The trash icon and listeners are set only when a row is inflated, so a reused row
            // keeps the setup it was inflated with.
            if (isEditModeActive) {
                holder.categoryIcon.setImageBitmap(m_trashIcon);
                holder.categoryIcon.setColorFilter(new PorterDuffColorFilter(
                        m_trashIconColor, PorterDuff.Mode.MULTIPLY));
                holder.categoryIcon.setScaleType(ImageView.ScaleType.CENTER);
                holder.categoryIcon.setOnClickListener(m_onRemovePlaceClickListener);
                holder.categoryIcon.setOnTouchListener(m_highlightOnTouch);
            } else if (m_isAddPhotoEnabled) {
                holder.thumbnailImage.setOnClickListener(m_onAddPhotoClickListener);
            }

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Recorded before any async fetch starts, so the callback can tell whether this row now
        // shows another place.
        holder.localId = collectedPlaceModel.getLocalId();
        // Stores the position, and in edit mode the row view, as tags under the list-item keys,
        // where a click listener can read which row was tapped.
        if (isEditModeActive) {
            holder.categoryIcon.setTag(
                    R.id.collection_details_list_item_key_position, position);
            holder.categoryIcon.setTag(
                    R.id.collection_details_list_item_key_parent, convertView);
        } else {
            holder.thumbnailImage.setTag(
                    R.id.collection_details_list_item_key_position, position);
        }

        // Reset on every bind; only the no-image paths below make the thumbnail clickable again.
        holder.thumbnailImage.setClickable(false);
        holder.nameLabel.setText(collectedPlaceModel.getTitle());

        holder.descriptionLabel.setVisibility(showDescription ? View.VISIBLE : View.GONE);
        if (showDescription) {
            // Clears the left padding and background on each bind, since a recycled row may have
            // been styled differently.
            setLeftPadding(holder.descriptionLabel, 0);
            holder.descriptionLabel.setBackgroundResource(0);
            holder.descriptionLabel.setText(collectedPlaceModel.getDescription());
            holder.descriptionLabel.setTextColor(
                    isEditModeActive
                            ? m_descriptionLabelDisabledTextColor
                            : m_descriptionLabelTextColor);
        }

        // In edit mode the category icon slot holds the trash icon, so the place icon is not set.
        if (!isEditModeActive) {
            Bitmap categoryIconBitmap = collectedPlaceModel.getIcon(m_offlineIconLoader);
            if (categoryIconBitmap != null) {
                holder.categoryIcon.setImageBitmap(categoryIconBitmap);
            } else {
                // Clears a recycled row's old icon; the fetch callback checks for a null drawable
                // before filling it in later.
                holder.categoryIcon.setImageDrawable(null);
            }
        }

        holder.distanceLabel.setText(distance);
        holder.categoryLabel.setText(collectedPlaceModel.getCategoryName());

        // There are three thumbnail cases. If place data is loaded and has a URL, the image is
        // downloaded. If it is loaded without a URL, a placeholder is shown. If it is not loaded,
        // the row shows either a loading or a no-photo placeholder, depending on whether a places
        // id links it to fetchable details.
        if (collectedPlaceModel.hasPlaceData()) {
            String latestImageUrl = collectedPlaceModel.getImageUrl();
            if (TextUtils.isEmpty(latestImageUrl)) {
                m_imageDownloader.cancelDownloadAndShowDrawable(
                        holder.thumbnailImage,
                        m_isAddPhotoEnabled ? m_addPhotoPlaceholder : m_noPhotosPlaceholder);
                if (m_isAddPhotoEnabled) {
                    // Taps on the placeholder are enabled only outside edit mode.
                    holder.thumbnailImage.setClickable(!isEditModeActive);
                }
            } else {
                m_imageDownloader.loadImageInto(
                        latestImageUrl,
                        holder.thumbnailImage,
                        m_loadingPlaceholder,
                        m_targetDimension,
                        m_oomPlaceholderImage,
                        m_errorPlaceholderImage);
            }
        } else {
            boolean isCollectedPlaceLinkedToPlaces =
                    !TextUtils.isEmpty(collectedPlaceModel.getPlacesId());
            if (isCollectedPlaceLinkedToPlaces) {
                // Keeps the loading placeholder visible while details are fetched below.
                m_imageDownloader.cancelDownload(holder.thumbnailImage, m_loadingPlaceholder);
            } else {
                m_imageDownloader.cancelDownloadAndShowDrawable(
                        holder.thumbnailImage, m_noPhotosPlaceholder);
            }

            // No fetch starts while downloading is disabled; enableDownloading redraws the list so
            // this branch runs again.
            if (isCollectedPlaceLinkedToPlaces && m_imageDownloader.isDownloadingEnabled()) {
                final ViewHolder lambdaHolder = holder;
                collectedPlaceModel.fetchDetails(
                    m_context, m_fetchPlaceDetailsAdapter, (place, errorCode) -> {

                    // the row may have been recycled for another place meanwhile
                    if (lambdaHolder.localId != collectedPlaceModel.getLocalId()) {
                        return;
                    }

                    if (place == null) {
                        String.format("getView(%s) place is null!",
                                collectedPlaceModel.getTitle());

                        // No details came back, so the no-photo placeholder replaces the loading
                        // one.
                        m_imageDownloader.cancelDownloadAndShowDrawable(
                                lambdaHolder.thumbnailImage, m_noPhotosPlaceholder);
                        return;
                    }

                    // Fills in the category and icon only where the first bind left them empty,
                    // leaving values set since then untouched.
                    if (lambdaHolder.categoryLabel.getText().toString().isEmpty()) {
                        lambdaHolder.categoryLabel.setText(collectedPlaceModel.getCategoryName());
                    }

                    // isEditModeActive is the value captured when the fetch began, not the current
                    // mode.
                    if (!isEditModeActive && lambdaHolder.categoryIcon.getDrawable() == null) {
                        Bitmap categoryIconBitmap = collectedPlaceModel.getIcon(
                                m_offlineIconLoader);
                        lambdaHolder.categoryIcon.setImageBitmap(categoryIconBitmap);
                    }

                    String latestImageUrl = collectedPlaceModel.getImageUrl();
                    if (!TextUtils.isEmpty(latestImageUrl)) {
                        m_imageDownloader.loadImageInto(
                                latestImageUrl,
                                lambdaHolder.thumbnailImage,
                                m_loadingPlaceholder,
                                m_targetDimension,
                                m_oomPlaceholderImage,
                                m_errorPlaceholderImage);
                    } else {
                        m_imageDownloader.cancelDownloadAndShowDrawable(
                                lambdaHolder.thumbnailImage,
                                m_isAddPhotoEnabled
                                        ? m_addPhotoPlaceholder
                                        : m_noPhotosPlaceholder);
                        if (m_isAddPhotoEnabled) {
                            lambdaHolder.thumbnailImage.setClickable(!isEditModeActive);
                        }
                    }
                });
            }
        }
        return convertView;
    }

    /**
     * Sets if the "add photo" feature is enabled.
     *
     * @param isEnabled true to enable add photo functionality
     */
    public void setAddPhotoEnabled(boolean isEnabled) {
        // Does not redraw the list; rows pick up the change on their next bind, and listeners only
        // reach newly inflated rows.
        m_isAddPhotoEnabled = isEnabled;
    }
}
