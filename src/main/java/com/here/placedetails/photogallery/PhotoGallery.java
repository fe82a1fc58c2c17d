/*
 * Shows photos full screen over the activity's content view, starting from a tapped thumbnail.
 * show builds the gallery view tree and pager adapter, adds it to the root view, and zooms the
 * thumbnail up to the root's bounds, after which the pager is revealed. The zoom also stores a
 * runnable that hide runs to shrink the current page's photo back to the thumbnail's bounds before
 * removing the view. m_state stops repeated show or hide calls from doing anything, and
 * m_currentAnimator holds the running animation so that a new one can cancel it first.
 */
package com.here.placedetails.photogallery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.here.components.animation.AnimationUtils;
import com.here.components.placedetails.R;
import com.here.placedetails.PlaceDetailsEventsWrapper;

/**
 * Class providing ability to show given photo in Gallery view that can consist of two stages:
 * low resolution and high resolution photo.
 */
public class PhotoGallery implements PhotoGalleryTopBarListener {
    public final FragmentActivity m_activity;
    public int m_shortAnimationDuration;
    public ViewGroup m_rootView;
    public FrameLayout m_parentView;
    public ViewPager m_viewPager;
    public PhotoGalleryViewPagerAdapter m_viewPagerAdapter;
    public ImageView m_expandedImageView;
    public LinearLayout m_attributionTopBar;
    public TextView m_placeTitleTextView;

    /**
     * Starts as HIDING so that the first show call builds the gallery. The delayed callbacks
     * posted by the zoom also read it.
     */
    @NonNull
    public State m_state = State.HIDING;

    public enum State {
        SHOWING,
        HIDING,
    }

    /**
     * Null when nothing is running, because every end and cancel listener clears it.
     */
    public AnimatorSet m_currentAnimator;
    /**
     * Built by each zoom, it keeps that zoom's start bounds and scale so that hide can animate
     * back to the same thumbnail position.
     */
    public Runnable m_reverseAnimationRunnable;

    public PhotoGallery(FragmentActivity activity) {
        m_activity = activity;
    }

    /**
     * Must run before any other method uses the view fields. The layout is inflated with
     * attachToRoot false so that show can add it itself.
     */
    private void initGalleryView(FragmentActivity activity, @NonNull PhotoGalleryAdapter adapter) {
        m_shortAnimationDuration = AnimationUtils.getSlideAnimationDuration(activity);
        m_rootView = m_activity.findViewById(android.R.id.content);

        m_parentView = (FrameLayout) m_activity.getLayoutInflater().inflate(
                R.layout.image_gallery, m_rootView, false);

        m_parentView.findViewById(R.id.image_gallery_close_button).setOnClickListener((View view) -> {
            PlaceDetailsEventsWrapper.INSTANCE.onPhotoGalleryClosing();
            hide();
        });

        m_viewPager = m_parentView.findViewById(R.id.image_gallery_viewPager);
        m_viewPagerAdapter = new PhotoGalleryViewPagerAdapter(m_activity, adapter, this);
        m_viewPager.setAdapter(m_viewPagerAdapter);
        // The pager starts invisible so that only the zooming image is seen; the zoom's listener
        // makes it opaque.
        m_viewPager.setAlpha(0.0f);

        m_expandedImageView = m_parentView.findViewById(R.id.image_gallery_expanded_image);
        m_placeTitleTextView = m_parentView.findViewById(R.id.image_gallery_place_title);
        m_placeTitleTextView.setText(m_viewPagerAdapter.getPhotoGalleryAdapter().getTitle());
        m_attributionTopBar = m_parentView.findViewById(R.id.image_gallery_attribution_top_bar);
    }

    final void removeGalleryView() {
        m_rootView.removeView(m_parentView);
    }

    /**
     * Cancels any running animation, puts the thumbnail drawable in the expanded image view and
     * animates that view from the thumbnail's on-screen rectangle to the root view's rectangle.
     */
    private void zoomImageFromThumb(View thumbView, BitmapDrawable thumbDrawable) {
        if (m_currentAnimator != null) {
            m_currentAnimator.cancel();
        }

        m_expandedImageView.setImageDrawable(thumbDrawable);

        final Rect startBounds = new Rect();
        final Rect finalBounds = new Rect();
        final Point globalOffset = new Point();

        thumbView.getGlobalVisibleRect(startBounds);
        m_rootView.getGlobalVisibleRect(finalBounds, globalOffset);

        // Subtracting the root's global offset puts both rectangles in the root view's
        // coordinates, which the X and Y animations use.
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);

        // The start rectangle is widened or heightened to match the root's aspect ratio. Example:
        // a root of 1080x1920 (ratio 0.5625) and a 200x100 thumbnail (ratio 2) take the else
        // branch, so startScale = 200/1080 ≈ 0.185, startHeight ≈ 355.6 and deltaHeight ≈ 127.8,
        // which grows top and bottom by 127 after the compound assignment narrows to int.
        float startScale;
        if ((float) finalBounds.width() / finalBounds.height()
                > (float) startBounds.width() / startBounds.height()) {
            startScale = (float) startBounds.height() / finalBounds.height();
            float startWidth = startScale * finalBounds.width();
            float deltaWidth = (startWidth - startBounds.width()) / 2;
            startBounds.left -= deltaWidth;
            startBounds.right += deltaWidth;
        } else {
            startScale = (float) startBounds.width() / finalBounds.width();
            float startHeight = startScale * finalBounds.height();
            float deltaHeight = (startHeight - startBounds.height()) / 2;
            startBounds.top -= deltaHeight;
            startBounds.bottom += deltaHeight;
        }

        // Starts nearly transparent and is animated to fully opaque.
        m_expandedImageView.setAlpha(0.1f);
        m_expandedImageView.setVisibility(View.VISIBLE);

        // A top-left pivot makes scaling grow from the point placed by X and Y, so the scaled view
        // covers the start rectangle.
        m_expandedImageView.setPivotX(0f);
        m_expandedImageView.setPivotY(0f);

        // All six animations run together; ALPHA animators given only one value start from the
        // view's current alpha.
        AnimatorSet set = new AnimatorSet();
        set
                .play(ObjectAnimator
                        .ofFloat(m_expandedImageView, View.X,
                                startBounds.left, finalBounds.left))
                .with(ObjectAnimator
                        .ofFloat(m_expandedImageView, View.Y,
                                startBounds.top, finalBounds.top))
                .with(ObjectAnimator
                        .ofFloat(m_expandedImageView, View.SCALE_X, startScale, 1f))
                .with(ObjectAnimator
                        .ofFloat(m_expandedImageView, View.SCALE_Y, startScale, 1f))
                .with(ObjectAnimator
                        .ofFloat(m_expandedImageView, View.ALPHA, 1f))
                .with(ObjectAnimator
                        .ofFloat(m_parentView, View.ALPHA, 1f));
        set.setDuration(m_shortAnimationDuration);
        // Ending and cancelling are handled the same way: the pager becomes opaque, and after 150
        // ms the expanded image is hidden, but only if the gallery is still showing. Without that
        // check, a hide started within the delay would lose the image that its reverse animation
        // has just made visible.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                m_currentAnimator = null;
                final ImageView expandedImageView = m_expandedImageView;
                expandedImageView.postDelayed(() -> {
                    if (m_state == State.SHOWING) {
                        expandedImageView.setVisibility(View.INVISIBLE);
                    }
                }, 150);
                m_viewPager.setAlpha(1.0f);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                m_currentAnimator = null;
                final ImageView expandedImageView = m_expandedImageView;
                expandedImageView.postDelayed(() -> {
                    if (m_state == State.SHOWING) {
                        expandedImageView.setVisibility(View.INVISIBLE);
                    }
                }, 150);
                m_viewPager.setAlpha(1.0f);
            }
        });
        set.start();
        m_currentAnimator = set;

        // The runnable captures these views from this zoom rather than reading the fields when it
        // runs.
        final View mParentView = m_parentView;
        final ImageView mExpandedImageView = m_expandedImageView;
        final ViewPager mViewPager = m_viewPager;

        // Falls back to plain removal when there is no gallery adapter or no cached full-size
        // photo for the current page. Otherwise it passes the page index to setFirstPhoto, shows
        // that photo in the expanded image and shrinks it back to startBounds and startScale while
        // fading both views. The parent view is removed whether the animation ends or is
        // cancelled.
        m_reverseAnimationRunnable = () -> {
            if (m_viewPagerAdapter.getPhotoGalleryAdapter() == null || mViewPager == null) {
                removeGalleryView();
                return;
            }
            final int viewPagerActivePhotoIndex = mViewPager.getCurrentItem();
            // The cancel must come before the pager is hidden below, because the cancelled zoom's
            // listener sets the pager's alpha back to 1.
            if (m_currentAnimator != null) {
                m_currentAnimator.cancel();
            }
            final BitmapDrawable photoDrawable =
                    m_viewPagerAdapter.getPhotoGalleryAdapter().getFullSizePhotoCache(viewPagerActivePhotoIndex);
            if (photoDrawable == null) {
                removeGalleryView();
                return;
            }
            m_viewPagerAdapter.getPhotoGalleryAdapter().setFirstPhoto(viewPagerActivePhotoIndex);
            mExpandedImageView.setImageDrawable(photoDrawable);
            mViewPager.setAlpha(0.0f);
            mExpandedImageView.setVisibility(View.VISIBLE);

            AnimatorSet set1 = new AnimatorSet();
            set1
                    .play(ObjectAnimator
                            .ofFloat(mExpandedImageView, View.X, startBounds.left))
                    .with(ObjectAnimator
                            .ofFloat(mExpandedImageView,
                                    View.Y, startBounds.top))
                    .with(ObjectAnimator
                            .ofFloat(mExpandedImageView,
                                    View.SCALE_X, startScale))
                    .with(ObjectAnimator
                            .ofFloat(mExpandedImageView,
                                    View.SCALE_Y, startScale))
                    .with(ObjectAnimator
                            .ofFloat(mExpandedImageView, View.ALPHA, 0f))
                    .with(ObjectAnimator
                            .ofFloat(mParentView, View.ALPHA, 0f));
            set1.setDuration(m_shortAnimationDuration);
            set1.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    m_currentAnimator = null;
                    m_rootView.removeView(mParentView);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    m_currentAnimator = null;
                    m_rootView.removeView(mParentView);
                }
            });
            set1.start();
            m_currentAnimator = set1;
        };
    }

    public PhotoGalleryViewPagerAdapter getAdapter() {
        return m_viewPagerAdapter;
    }

    /**
     * The state is set before the runnable runs so that callbacks still pending from the zoom see
     * HIDING. The pager's adapter is detached only afterwards, because the runnable first reads
     * the pager's current item.
     */
    public void hide() {
        if (m_state != State.HIDING) {
            m_state = State.HIDING;
            if (m_reverseAnimationRunnable != null) {
                m_reverseAnimationRunnable.run();
            } else {
                removeGalleryView();
            }
            m_viewPager.setAdapter(null);
        }
    }

    public boolean isShown() {
        return m_state == State.SHOWING;
    }

    @Override
    public void onTopBarVisibilityChange(boolean visible) {
        // The bar exists only after initGalleryView, so calls made before show are ignored. GONE
        // also frees its layout space.
        if (m_attributionTopBar != null) {
            m_attributionTopBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void show(
            @NonNull View clickedImageView,
            @NonNull BitmapDrawable thumbnailDrawable,
            @NonNull PhotoGalleryAdapter threeStageAdapter) {
        // A new view tree and pager adapter are built only when the gallery is not showing.
        if (m_state != State.SHOWING) {
            initGalleryView(m_activity, threeStageAdapter);
            // Set before the zoom starts so that the zoom's delayed callback finds SHOWING and
            // hides the expanded image.
            m_state = State.SHOWING;
            m_rootView.addView(m_parentView);
            zoomImageFromThumb(clickedImageView, thumbnailDrawable);
        }
    }
}
