package com.here.placedetails;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.here.components.data.LocationPlaceLink;
import com.here.components.states.StateBundle;
import com.here.placedetails.modules.PlaceDetailsImagesModule;
import com.here.placedetails.photogallery.PhotoGallery;
import com.here.placedetails.photogallery.PhotoGalleryAdapter;
import com.here.utils.Preconditions;

/**
 * PhotoGalleryController handles all activity related to showing photo gallery
 * Activities like opening the gallery, saving & resuming the state of it, closing are managed here
 */
public class PhotoGalleryController implements PlaceDetailsImagesModule.PlaceDetailsThumbnailListener {
    /**
     * The key is namespaced under PlaceDetailsDrawer's class name. Changing it makes a saved flag
     * unreadable on restore.
     */
    public static final String KEY_PREFIX = PlaceDetailsDrawer.class.getName();
    @NonNull
    public static final String KEY_PDC_PHOTOGALLERY_VISIBLE = KEY_PREFIX + ".PHOTOGALLERY_VISIBLE";

    @NonNull
    public final Context m_context;
    @NonNull
    public final PhotoGallery m_photoGallery;

    public PhotoGalleryAdapter m_dataAdapter;
    public boolean m_showPhotoGallery;

    public PhotoGalleryController(Context context) {
        this.m_context = Preconditions.checkNotNull(context);
        // The cast requires the context to be a FragmentActivity. Any other Context throws a
        // ClassCastException here.
        m_photoGallery = new PhotoGallery((FragmentActivity)m_context);
    }

    private void showPhotoGallery(@NonNull View thumbnailView,
                                  @NonNull BitmapDrawable thumbnailDrawable) {
        // Fails fast if setDataAdapter has not been called.
        Preconditions.checkNotNull(m_dataAdapter,
                "A valid adapter needs to be set using setDataAdapter() method");

        if (!m_photoGallery.isShown()) {
            m_photoGallery.show(thumbnailView, thumbnailDrawable, m_dataAdapter);
            // Clearing the pending flag stops a later thumbnail population from reopening the
            // gallery.
            m_showPhotoGallery = false;
        }
    }

    /**
     * @return true if photo gallery was open and we changed its state
     */
    public boolean onBackPressed() {
        if (m_photoGallery.isShown()) {
            m_photoGallery.hide();
            return true;
        }
        return false;
    }

    /**
     * Resume photo gallery if it was open before
     */
    public void onRestoreInstanceState(StateBundle savedInstanceState) {
        final Bundle savedInstanceBundle = savedInstanceState.getBundle();
        // This only records the wish to reopen. The gallery opens from
        // onThumbnailGalleryPopulated, because showing it needs a thumbnail view and drawable.
        m_showPhotoGallery = savedInstanceBundle.getBoolean(KEY_PDC_PHOTOGALLERY_VISIBLE, false);
    }

    /**
     * Remember if photo gallery was open
     */
    public void onSaveInstanceState(StateBundle outState) {
        Bundle bundleOut = outState.getBundle();
        // Saves the current visibility rather than m_showPhotoGallery, so a pending reopen that
        // never ran is not carried over.
        bundleOut.putBoolean(KEY_PDC_PHOTOGALLERY_VISIBLE, m_photoGallery.isShown());
    }

    @Override
    public void onThumbnailGalleryPopulated(int imageCount, @NonNull ImageView thumbnail) {
        if (m_showPhotoGallery) {
            // The cast requires the thumbnail to currently hold a BitmapDrawable.
            showPhotoGallery(thumbnail, (BitmapDrawable) thumbnail.getDrawable());
            m_showPhotoGallery = false;
        }
    }

    @Override
    public void onThumbnailSelected(@NonNull LocationPlaceLink locationPlaceLink,
                                    @NonNull View thumbnailView,
                                    @NonNull BitmapDrawable thumbnailDrawable) {
        showPhotoGallery(thumbnailView, thumbnailDrawable);
    }

    /**
     * Set the adapter providing the data to be shown in photo gallery
     * Photo gallery will not work without this adapter set.
     */
    public void setDataAdapter(@NonNull PhotoGalleryAdapter adapter) {
        m_dataAdapter = adapter;
    }
}
