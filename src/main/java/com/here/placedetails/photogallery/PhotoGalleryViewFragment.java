/*
 * Shows one photo of a gallery page inside a pager, together with its page number, supplier and
 * user attribution, and a zoomable image. The factory stores the photo index and the two adapters.
 * onCreateView then binds the views and calls setPhoto, which asks the photo adapter for the
 * full-size photo and routes the attribution and download callbacks back into this fragment. A
 * failed download shows a placeholder and schedules up to three retries. Taps, zoom gestures and
 * attributionStateChange calls from the pager adapter show or hide the bottom attribution bar
 * through the pager adapter's shared state. onDestroyView drops view references and unregisters
 * from both adapters.
 */
package com.here.placedetails.photogallery;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;

import com.here.components.placedetails.R;
import com.here.components.widget.HereTextView;
import com.here.utils.MathUtils;
import com.ortiz.touch.TouchImageView;

public class PhotoGalleryViewFragment extends Fragment implements PhotoGalleryListener {
    public static final boolean DEBUG = false;
    /**
     * Base delay in milliseconds. Each retry waits this value times the retry number.
     */
    public static final short RETRY_DELAY = 3000; // 3 secs
    public static final byte MAX_RETRY_COUNT = 3;
    public static final String LOG_TAG = PhotoGalleryViewFragment.class.getName();
    /**
     * Zoom limit once a full-size photo is shown. NO_ZOOM keeps the image at its fitted size while
     * it loads or after a failure.
     */
    public static final float MAX_ZOOM = 3f;
    public static final float NO_ZOOM = 1f;
    public PhotoGalleryAdapter m_photoGalleryAdapter;
    public PhotoGalleryViewPagerAdapter m_viewPagerAdapter;
    public int m_index;
    @Nullable
    public TouchImageView m_imageView;
    public RelativeLayout m_bottomGradientBar;
    public HereTextView m_supplierNameTextView;
    @Nullable
    public ImageView m_supplierImageView;
    public HereTextView m_userNameTextView;
    public HereTextView m_pageIndexTextView;
    public ProgressBar m_progressBar;
    /**
     * Number of retries scheduled so far. It is only incremented in retryDownload and is compared
     * with MAX_RETRY_COUNT before each new retry.
     */
    public byte m_retryCount;
    public ImageView m_launchWebsiteIcon;

    /**
     * Sets the fields that onCreateView needs. A fragment not built here has null adapters and
     * removes itself when its view is created.
     */
    @NonNull
    public static PhotoGalleryViewFragment newPhotoGalleryViewFragment(
            final PhotoGalleryAdapter photoGalleryAdapter,
            final int index,
            final PhotoGalleryViewPagerAdapter viewPagerAdapter) {
        final PhotoGalleryViewFragment myFragment = new PhotoGalleryViewFragment();
        myFragment.setPhotoIndex(index);
        myFragment.setPhotoGalleryAdapter(photoGalleryAdapter);
        myFragment.setViewPagerAdapter(viewPagerAdapter);
        return myFragment;
    }

    private void setPhotoGalleryAdapter(final PhotoGalleryAdapter photoGalleryAdapter) {
        m_photoGalleryAdapter = photoGalleryAdapter;
    }

    private void setPhotoIndex(final int index) {
        m_index = index;
    }

    private void setViewPagerAdapter(final PhotoGalleryViewPagerAdapter viewPagerAdapter) {
        m_viewPagerAdapter = viewPagerAdapter;
    }

    @Override
    public void attributionStateChange(final boolean attributionStateOn) {
        setBottomGradientBarVisibility(attributionStateOn);
    }

    public PhotoGalleryAdapter getPhotoGalleryAdapter() {
        return m_photoGalleryAdapter;
    }

    public int getPhotoIndex() {
        return m_index;
    }

    public PhotoGalleryViewPagerAdapter getViewPagerAdapter() {
        return m_viewPagerAdapter;
    }

    /**
     * Binds the supplier name, logo and user name from the adapter's attribution callback. The
     * website URL is kept as a view tag, which SupplierClickListener reads to open the site. With
     * a null URL the supplier views stop being clickable and the launch icon is hidden. Supplier
     * views that are null, as after onDestroyView, are skipped.
     */
    public void onAttributionDataUpdated(@NonNull final AttributionData data) {

        if (m_supplierNameTextView != null && m_supplierImageView != null) {
            m_supplierNameTextView.setText(data.text);
            m_supplierNameTextView.setTag(data.websiteUrl);
            // The logo is hidden when there is no drawable, so it takes no space.
            m_supplierImageView.setVisibility(data.drawable != null ? View.VISIBLE : View.GONE);
            m_supplierImageView.setImageDrawable(data.drawable);
            m_supplierImageView.setTag(data.websiteUrl);
            m_launchWebsiteIcon.setTag(data.websiteUrl);
            if (data.websiteUrl == null) {
                m_supplierNameTextView.setClickable(false);
                m_supplierImageView.setClickable(false);
                m_launchWebsiteIcon.setVisibility(View.GONE);
            } else {
                m_launchWebsiteIcon.setVisibility(View.VISIBLE);
            }
        }
        if (m_userNameTextView != null) {
            // An empty or null user name hides the view instead of showing a blank line.
            if (!TextUtils.isEmpty(data.userName)) {
                m_userNameTextView.setVisibility(View.VISIBLE);
                m_userNameTextView.setText(data.userName);
            } else {
                m_userNameTextView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        // Without both adapters the page cannot load a photo, so the fragment removes itself and
        // returns no view.
        if (m_viewPagerAdapter == null || m_photoGalleryAdapter == null) {
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .remove(this)
                    .commit();
            return null;
        }

        final ViewGroup myFragmentView = (ViewGroup) inflater.inflate(R.layout.fragment_image_gallery_view, container, false);
        m_bottomGradientBar = myFragmentView.findViewById(R.id.fragment_image_gallery_bottom_gradient_bar);
        // Starts from the pager adapter's shared state, so a page created after a toggle matches
        // the others.
        setBottomGradientBarVisibility(m_viewPagerAdapter.isAttributionStateOn());

        m_pageIndexTextView = myFragmentView.findViewById(R.id.fragment_image_gallery_page_index);
        // The index is zero-based, so index 0 of 12 photos is passed as 1 and 12 to the format
        // string.
        m_pageIndexTextView.setText(getResources().getString(R.string.pd_image_gallery_of_text,
                m_index + 1, m_photoGalleryAdapter.getTotalPhotoCount()));

        // One listener serves all four attribution views. Each view opens the URL stored in its
        // own tag.
        SupplierClickListener m_supplierClickListener = new SupplierClickListener(this);
        m_supplierNameTextView = myFragmentView.findViewById(R.id.fragment_image_gallery_supplier_name);
        m_supplierNameTextView.setOnClickListener(m_supplierClickListener);

        m_supplierImageView = myFragmentView.findViewById(R.id.fragment_image_gallery_supplier_image);
        m_supplierImageView.setOnClickListener(m_supplierClickListener);
        m_userNameTextView = myFragmentView.findViewById(R.id.fragment_image_gallery_user_name);
        m_userNameTextView.setOnClickListener(m_supplierClickListener);
        m_launchWebsiteIcon = myFragmentView.findViewById(R.id.fragment_launch_website_icon);
        m_launchWebsiteIcon.setOnClickListener(m_supplierClickListener);

        m_imageView = myFragmentView.findViewById(R.id.fragment_image_gallery_imageView);
        // Zoom stays disabled until the full-size photo arrives, so the loading state cannot be
        // zoomed.
        m_imageView.setMaxZoom(NO_ZOOM);
        m_imageView.setOnClickListener(new ImageViewClickListener(m_imageView, m_viewPagerAdapter));
        m_imageView.setListener(new ImageViewZoomListener(m_imageView, m_viewPagerAdapter));
        m_progressBar = myFragmentView.findViewById(R.id.fragment_image_gallery_progressBar);
        setPhoto();

        return myFragmentView;
    }

    /**
     * Uses a fuzzy float comparison with NO_ZOOM because the zoom is a float produced by scaling,
     * and an exact equality test could miss a return to 1x.
     */
    @VisibleForTesting
    public static boolean isNotZoomed(final TouchImageView imageView) {
        return MathUtils.fuzzyEquals(imageView.getCurrentZoom(), NO_ZOOM);
    }

    /**
     * Clears the image, listeners and view references so late callbacks do not touch a destroyed
     * view. It then unregisters from the pager adapter and asks the photo adapter to discard this
     * index's photo. The adapter fields are nulled too, so a pending retry finds a null adapter
     * and does nothing.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (m_imageView != null) {
            m_imageView.setImageDrawable(null);
            m_imageView.setListener(null);
            m_imageView.setOnClickListener(null);
            m_imageView = null;
        }

        m_progressBar = null;
        m_bottomGradientBar = null;
        m_pageIndexTextView = null;
        m_supplierImageView = null;
        m_supplierNameTextView = null;
        if (m_viewPagerAdapter != null) {
            m_viewPagerAdapter.removeListener(m_index);
            m_viewPagerAdapter = null;
        }
        if (m_photoGalleryAdapter != null) {
            m_photoGalleryAdapter.discardPlacesImagePhoto(m_index);
            m_photoGalleryAdapter = null;
        }
    }

    /**
     * Receives the downloaded photo, or null on failure. A null image view means the view was
     * destroyed, so the result is dropped.
     */
    @VisibleForTesting
    public void onFullSizePhotoDownloaded(@Nullable BitmapDrawable bitmapDrawable) {
        if(m_imageView == null) {
            return;
        }

        if(bitmapDrawable != null) {
            // A real photo can now be zoomed up to 3x and is fitted into the view.
            m_imageView.setMaxZoom(MAX_ZOOM);
            m_imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            m_imageView.setImageDrawable(bitmapDrawable);
            m_progressBar.setVisibility(View.GONE);

        } else {
            // On failure the placeholder is centred at its own size and zoom is locked again.
            m_imageView.setScaleType(ImageView.ScaleType.CENTER);
            m_imageView.setImageResource(R.drawable.photo_gallery_placeholder);
            m_progressBar.setVisibility(View.GONE);
            m_imageView.setMaxZoom(NO_ZOOM);

            if (m_retryCount < MAX_RETRY_COUNT) {
                retryDownload();
            }
        }
    }

    /**
     * Increments the count before scheduling, so the first retry waits 1 × 3000 = 3000 ms, the
     * second 6000 ms and the third 9000 ms. The task is posted on the image view. It reloads only
     * if the photo adapter still exists and has photos, because onDestroyView may have nulled the
     * adapter in the meantime.
     */
    @VisibleForTesting
    public void retryDownload() {
        m_retryCount++;
        m_imageView.postDelayed(() -> {
            if(m_photoGalleryAdapter != null && m_photoGalleryAdapter.getTotalPhotoCount() > 0) {
                setPhoto();
            }
        }, m_retryCount * RETRY_DELAY);
    }

    /**
     * Requests the photo for this page. The listener forwards attribution and full-size results
     * into this fragment, and thumbnails are ignored because the page shows only the full-size
     * photo.
     */
    private void setPhoto() {
        m_photoGalleryAdapter.getFullSizePhoto(m_index, new PhotoGalleryAdapter.Listener() {
            @Override
            public void attributionDataUpdated(final int index, @NonNull final AttributionData data) {
                onAttributionDataUpdated(data);
            }

            @Override
            public void fullSizePhotoDownloaded(final int index,
                                                @Nullable BitmapDrawable bitmapDrawable) {
                onFullSizePhotoDownloaded(bitmapDrawable);
            }

            @Override
            public void thumbnailPhotoDownloaded(final int index,
                    @Nullable BitmapDrawable bitmapDrawable) {
                /*
                do nothing
                 */
            }
        });
    }

    @VisibleForTesting
    public void setImageView(@Nullable TouchImageView imageView) {
        m_imageView = imageView;
    }

    /**
     * The null check covers calls from the pager adapter before onCreateView or after
     * onDestroyView.
     */
    private void setBottomGradientBarVisibility(final boolean visible) {
        if (m_bottomGradientBar != null) {
            m_bottomGradientBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setSupplierImageView(@Nullable ImageView supplierImageView) {
        m_supplierImageView = supplierImageView;
    }

    public void setSupplierNameTextView(@Nullable HereTextView supplierNameTextView) {
        m_supplierNameTextView = supplierNameTextView;
    }

    public void setUserNameTextView(@Nullable HereTextView userNameTextView) {
        m_userNameTextView = userNameTextView;
    }

    /**
     * Opens the URL stored in the clicked view's tag with an ACTION_VIEW intent. Views without a
     * tag do nothing.
     */
    public static class SupplierClickListener implements View.OnClickListener {
        @NonNull
        public final Fragment m_fragment;

        public SupplierClickListener(@NonNull Fragment fragment) {
            m_fragment = fragment;
        }

        @Override
        public void onClick(final View v) {
            if (v.getTag() != null) {
                final String url = (String) v.getTag();
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                m_fragment.startActivity(intent);
            }
        }
    }

    /**
     * A single tap toggles attribution only at 1x, so tapping a zoomed photo leaves the bars as
     * they are.
     */
    @VisibleForTesting
    public static class ImageViewClickListener implements View.OnClickListener {
        @NonNull
        public final TouchImageView m_imageView;
        @NonNull
        public final PhotoGalleryViewPagerAdapter m_viewPagerAdapter;

        public ImageViewClickListener(@NonNull TouchImageView imageView,
                               @NonNull PhotoGalleryViewPagerAdapter viewPagerAdapter) {
            m_imageView = imageView;
            m_viewPagerAdapter = viewPagerAdapter;
        }

        @Override
        public void onClick(final View v) {
            if (isNotZoomed(m_imageView)) {
                m_viewPagerAdapter.changeAttributionState();
            }
        }
    }

    /**
     * Keeps attribution hidden while the photo is zoomed. Starting a zoom hides it, a double tap
     * at 1x hides it, and ending a zoom back at 1x shows it again. Each method checks the current
     * state first because changeAttributionState only toggles.
     */
    @VisibleForTesting
    public static class ImageViewZoomListener implements TouchImageView.OnZoomListener {
        @NonNull
        public final TouchImageView m_imageView;
        @NonNull
        public final PhotoGalleryViewPagerAdapter m_viewPagerAdapter;

        public ImageViewZoomListener(@NonNull TouchImageView imageView,
                                     @NonNull PhotoGalleryViewPagerAdapter viewPagerAdapter) {
            m_imageView = imageView;
            m_viewPagerAdapter = viewPagerAdapter;
        }

        @Override
        public void doubleTap() {
            if (PhotoGalleryViewFragment.isNotZoomed(m_imageView) &&
                    m_viewPagerAdapter.isAttributionStateOn()) {
                m_viewPagerAdapter.changeAttributionState();
            }
        }

        @Override
        public void zoomEnded() {
            if (PhotoGalleryViewFragment.isNotZoomed(m_imageView) &&
                    !m_viewPagerAdapter.isAttributionStateOn()) {
                m_viewPagerAdapter.changeAttributionState();
            }
        }

        @Override
        public void zoomStarted() {
            if(m_viewPagerAdapter.isAttributionStateOn()) {
                m_viewPagerAdapter.changeAttributionState();
            }
        }
    }
}
