/*
 * Shows a collection's cover photo, name, privacy label and an optional description, and switches
 * their decorations between normal and edit view modes. The constructor inflates the layout, looks
 * up the child views and loads the icons and placeholder bitmap. It then calls
 * setViewMode(NORMAL), so the buttons and gradient start in a consistent state. updateAll passes a
 * CollectionModel through updateCoverPhoto, inflates the description stub once, and then refreshes
 * the description, name and type label. Cover photos download asynchronously through the image
 * store. The last requested URL and the image view's tag together discard stale results and skip
 * reloading a URL that is already shown.
 */
package com.here.collections.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.here.collections.models.CollectionModel;
import com.here.collections.utils.ViewMode;
import com.here.components.collections.R;
import com.here.components.core.DataStoreProvider;
import com.here.components.imagestore.ImageStore;
import com.here.utils.Preconditions;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * For displaying info about a collection.
 */
public class CollectedPlacesListHeaderView extends RelativeLayout {

    public static final boolean DEBUG = false;
    public static final String LOG_TAG = CollectedPlacesListHeaderView.class.getSimpleName();

    @NonNull public final View m_coverPhotoGradient;
    @NonNull public final ImageView m_toggleEditModeButton;
    @NonNull public final ImageView m_coverPhotoImageView;
    @NonNull public final TextView m_coverPhotoButton;
    @NonNull public final TextView m_collectionNameLabel;
    @NonNull public final TextView m_collectionTypeLabel;
    /**
     * Prompt text and accent color shown in edit mode when the description is empty or null.
     */
    public final String m_emptyDescriptionText;
    public final int m_emptyDescriptionTextColor;
    @NonNull public final String m_privateCollectionText;
    @NonNull public final Drawable m_lockIcon;
    @NonNull public final Bitmap m_editIcon;
    @NonNull public final Bitmap m_saveIcon;
    @NonNull public final Bitmap m_placeholderImage;

    /**
     * Null after inflateViewStub has run, or when the layout has no stub; m_description may
     * instead come straight from the layout.
     */
    public ViewStub m_viewStub;
    public TextView m_description;
    /**
     * Kept so a listener set before the description exists can be attached when the stub is
     * inflated later.
     */
    public OnClickListener m_descriptionClickListener;
    /**
     * When false, updateCoverPhoto still refreshes m_isDecorationShown but then returns without
     * touching the image.
     */
    public boolean m_downloadingEnabled = true;
    /**
     * URL of the most recently requested cover photo; only a download for this URL is applied.
     */
    private String m_requestedCoverUrl;
    /**
     * Starts null rather than NORMAL, so the constructor's setViewMode(NORMAL) call is not skipped
     * by the equality check.
     */
    public ViewMode m_viewMode = null;
    /**
     * Set by updateCoverPhoto; false only for local-only models, and it gates only the name
     * label's edit outline.
     */
    public boolean m_isDecorationShown = true;

    /**
     * Inflates the description view from the view stub and attaches the description listener.
     */
    private void inflateViewStub() {
        m_viewStub.setLayoutResource(R.layout.fragment_collection_description);
        m_viewStub.setInflatedId(R.id.collection_description);
        m_description = (TextView) m_viewStub.inflate();
        // Attaches any listener that was stored before the description view existed.
        setDescriptionOnClickListener(m_descriptionClickListener);
        // updateAll checks the stub for null, so inflation happens only once; a ViewStub cannot be
        // inflated a second time.
        m_viewStub = null;
    }

    private boolean isEditModeActive() {
        return m_viewMode == ViewMode.EDIT;
    }

    /**
     * Updates the CollectedPlacesListHeaderView according to the current ViewMode.
     */
    public void applyViewModeDecorations() {
        final boolean isEditModeActive = isEditModeActive();

        // Show title edit field if in edit mode
        if (isEditModeActive && m_isDecorationShown) {
            m_collectionNameLabel.setBackgroundResource(R.drawable.blue_outline_bg);
        } else {
            m_collectionNameLabel.setBackground(null);
        }

        // Show description edit field if in edit mode
        if (m_description != null) {
            if (isEditModeActive) {
                m_description.setBackgroundResource(R.drawable.blue_outline_bg);
            } else {
                m_description.setBackground(null);
            }
        }

        // Set correct gradient
        final int gradient = isEditModeActive
                ? R.drawable.cover_photo_edit_mode_gradient
                : R.drawable.cover_photo_gradient;
        m_coverPhotoGradient.setBackgroundResource(gradient);
    }

    /**
     * See {@link TextView#setOnClickListener(View.OnClickListener)}
     */
    public void setDescriptionOnClickListener(OnClickListener listener) {
        m_descriptionClickListener = listener;
        // Before the stub is inflated, the listener is only stored and is applied later in
        // inflateViewStub.
        if (m_description != null) {
            m_description.setOnClickListener(listener);
        }
    }

    /**
     * @param enabled
     * Should be set true to enable all things download related (a.k.a cover photo) and false
     * otherwise.
     */
    public void setDownloadingEnabled(boolean enabled) {
        m_downloadingEnabled = enabled;
    }

    /**
     * See {@link TextView#setOnClickListener}.
     */
    public void setTitleOnClickListener(OnClickListener listener) {
        m_collectionNameLabel.setOnClickListener(listener);
    }

    /**
     * See {@link ImageView#setOnClickListener} for details.
     */
    public void setToggleEditModeOnClickListener(OnClickListener listener) {
        m_toggleEditModeButton.setOnClickListener(listener);
    }


    /**
     * Sets the ViewMode of the CollectionsLists.
     *
     * @param viewMode
     */
    public void setViewMode(ViewMode viewMode) {
        // The early return avoids redundant redraws when the mode does not change.
        if (m_viewMode == viewMode) {
            return;
        }

        m_viewMode = viewMode;
        final boolean isEditModeActive = isEditModeActive();
        // INVISIBLE rather than GONE keeps each view's space in the layout, so toggling modes does
        // not shift neighbouring views.
        m_coverPhotoButton.setVisibility(isEditModeActive ? View.VISIBLE : View.INVISIBLE);
        m_collectionTypeLabel.setVisibility(isEditModeActive ? View.INVISIBLE : View.VISIBLE);
        final Bitmap toggleEditBitmap = isEditModeActive ? m_saveIcon : m_editIcon;
        m_toggleEditModeButton.setImageBitmap(toggleEditBitmap);
        applyViewModeDecorations();
    }

    /**
     * Updates all the collection's properties.
     *
     * @param collectionModel cannot be null.
     */
    public void updateAll(@NonNull final CollectionModel collectionModel) {
        // The cover photo goes first because it also updates m_isDecorationShown, which
        // applyViewModeDecorations reads.
        updateCoverPhoto(collectionModel);

        if (m_viewStub != null) {
            inflateViewStub();
        }

        if (m_description != null) {
            updateCollectionDescription(collectionModel.getDescription());
        }
        updateCollectionNameLabel(collectionModel.draft.name);
        updateCollectionTypeLabel(collectionModel);
    }

    private Bitmap decodeBitmap(int drawableId) {
        return BitmapFactory.decodeResource(getContext().getResources(), drawableId);
    }

    public void updateCollectionDescription(String description) {
        if (m_description != null) {
            // For example, an empty description in edit mode shows the prompt in the accent color.
            // In normal mode it shows "" in the name label's color, and null is also turned into
            // "".
            if ((TextUtils.isEmpty(description)) && isEditModeActive()) {
                m_description.setText(m_emptyDescriptionText);
                m_description.setTextColor(m_emptyDescriptionTextColor);
            } else {
                m_description.setText(description == null ? "" : description);
                m_description.setTextColor(m_collectionNameLabel.getCurrentTextColor());
            }
        }
    }

    public void updateCollectionNameLabel(String collectionName) {
        m_collectionNameLabel.setText(collectionName == null ? "" : collectionName);
    }

    public void updateCollectionTypeLabel(CollectionModel model) {
        // For any non-null model the label gets the same private text and lock icon; the model's
        // contents are not read.
        if (model == null) {
            return;
        }

        m_collectionTypeLabel.setText(m_privateCollectionText);
        m_collectionTypeLabel.setCompoundDrawables(m_lockIcon, null, null, null);
    }

    public void updateCoverPhoto(CollectionModel model) {
        // Computed before the downloading check, so it stays current even when downloads are
        // disabled.
        m_isDecorationShown = model == null || !model.isLocalOnly();

        if (!m_downloadingEnabled || model == null) {
            return;
        }

        final String url = model.draft.landscapeImageUrl;
        // Recorded before any early return, so an empty URL also makes pending callbacks for an
        // earlier URL fail their match.
        m_requestedCoverUrl = url;

        if (TextUtils.isEmpty(url)) {
            m_coverPhotoImageView.setImageResource(R.drawable.no_photo_placeholder);
            return;
        }

        // The tag holds the URL of the last applied download; a match means that image is already
        // shown.
        final String loadedUrl = (String) m_coverPhotoImageView.getTag();
        if (loadedUrl != null && loadedUrl.equals(url)) {
            return;
        }

        // The placeholder stays visible while the download is running.
        m_coverPhotoImageView.setImageBitmap(m_placeholderImage);

        // Download the image from internet
        if (!TextUtils.isEmpty(url)) {
            // A malformed URL leaves the placeholder in place and starts no download, but
            // decorations are still applied below.
            try {
                final URL photoURL = new URL(url);

                // Throws if no image store is registered.
                final ImageStore imageStore =
                        Preconditions.checkNotNull(DataStoreProvider.getStore(ImageStore.STORE));

                imageStore.loadImage(photoURL, drawable -> {
                    // Null results are ignored, as is any URL that is no longer the latest
                    // request. For example, after requesting A and then B, a late result for A
                    // fails the equals check and is dropped.
                    if (drawable != null && url.equals(m_requestedCoverUrl)) {
                        m_coverPhotoImageView.setTag(url);
                        m_coverPhotoImageView.setImageDrawable(drawable);
                    }
                });
            } catch (MalformedURLException e) {
                //Do nothing
            }
        }
        // Reached only after a download starts or the URL is malformed; the earlier returns skip
        // it.
        applyViewModeDecorations();
    }

    public CollectedPlacesListHeaderView(final Context context) {
        this(context, null, 0);
    }

    public CollectedPlacesListHeaderView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectedPlacesListHeaderView(
            final Context context,
            final AttributeSet attrs,
            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.collected_places_list_header, this);

        m_coverPhotoImageView = Preconditions.checkNotNull(findViewById(R.id.cover_photo));
        // These two lookups are not wrapped in checkNotNull because either may be absent; the rest
        // of the class checks both for null.
        m_viewStub = findViewById(R.id.collection_details_view_stub);
        m_description = findViewById(R.id.collection_description);
        m_coverPhotoGradient = Preconditions.checkNotNull(findViewById(R.id.cover_photo_gradient));
        m_toggleEditModeButton =
                Preconditions.checkNotNull(findViewById(R.id.toggle_edit_mode_button));
        m_coverPhotoButton = Preconditions.checkNotNull(findViewById(R.id.cover_photo_button));
        m_collectionNameLabel = Preconditions.checkNotNull(findViewById(R.id.collection_name_label));
        m_collectionTypeLabel = Preconditions.checkNotNull(findViewById(R.id.collection_type_label));

        final Resources resources = getResources();
        m_emptyDescriptionText = Preconditions.checkNotNull(resources.getString(
                R.string.col_describe_it));
        m_privateCollectionText = Preconditions.checkNotNull(resources.getString(
                R.string.col_private_collection));
        m_emptyDescriptionTextColor = resources.getColor(R.color.collection_button_accent);
        m_lockIcon = Preconditions.checkNotNull(getContext().getDrawable(
                R.drawable.ic_lock_gray));
        m_editIcon = Preconditions.checkNotNull(decodeBitmap(R.drawable.ic_edit));
        m_saveIcon = Preconditions.checkNotNull(decodeBitmap(R.drawable.ic_checkmark_white));

        final int lockIconSize =
                resources.getDimensionPixelSize(R.dimen.collection_details_private_collection_icon_height);
        // setCompoundDrawables draws with the drawable's existing bounds, so the lock icon is
        // sized here as a square from the dimension.
        m_lockIcon.setBounds(0, 0, lockIconSize, lockIconSize);

        final Drawable icon = Preconditions.checkNotNull(getContext()
                .getDrawable(R.drawable.ic_add_cover_photo_white));
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        // MULTIPLY tints the white add-photo icon with the button's text color so the icon matches
        // the label.
        icon.setColorFilter(new PorterDuffColorFilter(m_coverPhotoButton.getCurrentTextColor(),
                PorterDuff.Mode.MULTIPLY));
        m_coverPhotoButton.setCompoundDrawables(null, icon, null, null);

        m_placeholderImage = Preconditions.checkNotNull(BitmapFactory.decodeResource(resources,
                R.drawable.collection_image_placeholder));

        // Puts the view into normal mode: cover button hidden, type label visible, edit icon on
        // the toggle.
        setViewMode(ViewMode.NORMAL);
    }

}
