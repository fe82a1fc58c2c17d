/*
 * Top bar that holds menu, collections, search and directions controls, slides vertically in and
 * out of view, and follows map zoom to switch satellite styling. show and hide drive a single
 * translationY animator toward 0 or toward minus the measured height, and they set the visible
 * flag before the animation starts. A hidden side button is offset sideways by menuButtonSize.
 * searchFieldExpandAnimator runs from 0 to 1 and hands the captured start and end offsets to a
 * ButtonTranslationUpdater, while updateMargins sizes the search bar from the live button offsets.
 * Map state callbacks store the satellite state and post the visual update through
 * SatelliteModeUpdater.
 */
package com.here.app.components.widget;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.here.android.mpa.mapping.MapState;
import com.here.app.maps.R;
import com.here.components.animation.AnimatorFactory;
import com.here.components.animation.Interpolators;
import com.here.components.animation.MotionDuration;
import com.here.components.animation.MotionSize;
import com.here.components.utils.ColorUtils;
import com.here.components.utils.MapZoomUtils;
import com.here.components.widget.AttachedViewUpdater;
import com.here.components.widget.TransitionMode;
import com.here.components.widget.ViewAttachment;
import com.here.mapcanvas.widget.MapCanvasView;

/**
 * Frame layout that wraps the top bar functionality and visibility.
 */
public class TopBarView extends FrameLayout implements ViewAttachment.AttachableView, MapCanvasView.MapStateListener {
    /**
     * Drawable state set holding the satellite attribute.
     */
    static final int[] SATELLITE_STATE_SET = {R.attr.satellite};
    /**
     * Empty drawable state set.
     */
    static final int[] EMPTY_STATE_SET = {};
    /**
     * Side button width in pixels. It is also the distance a hidden button slides and the base of
     * both search bar margins.
     */
    private int menuButtonSize;
    private long animationDuration;
    ImageView menuButton;
    ImageView collectionsButton;
    private SearchBar searchBar;
    private View directionsButton;
    /**
     * The hidden flags decide the target offsets. The actual translations may lag behind them
     * while the expand animator runs.
     */
    private boolean menuButtonHidden;
    private boolean collectionsButtonHidden;
    /**
     * lastShowingSatellite holds the zoom-derived satellite state from the latest update, and
     * onMapStateChanged compares against it to skip repeated updates.
     */
    private boolean showingSatellite;
    private boolean lastShowingSatellite;
    private AttachedViewUpdater.Listener attachedViewUpdateListener;
    private int contentMargin;
    private ValueAnimator translationAnimator;
    private ValueAnimator searchFieldExpandAnimator;
    /**
     * Logical visibility, set at the start of show and hide, so it can differ from what is on
     * screen while the slide is still running.
     */
    boolean visible = true;

    public TopBarView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBarView(final Context context, final AttributeSet attributeSet, final int defStyle) {
        super(context, attributeSet, defStyle);

        animationDuration = AnimatorFactory.getDefaultDuration(context);
        menuButtonSize = getResources().getDimensionPixelSize(R.dimen.menu_button_size);

        LayoutInflater.from(context).inflate(R.layout.top_bar_view_contents, this);
        menuButton = (ImageView) findViewById(R.id.menuIcon);
        collectionsButton = (ImageView) findViewById(R.id.collectionsButton);
        searchBar = (SearchBar) findViewById(R.id.searchBar);

        directionsButton = findViewById(R.id.getDirectionsButtonContainer);

        contentMargin = ColorUtils.resolveDimension(getContext(), R.attr.contentMarginMediumHorizontal);

        // Bound to translationY. Each show or hide call sets its target value and duration anew.
        translationAnimator = AnimatorFactory.createObjectAnimator(this, "translationY");
        translationAnimator.addListener(new TopBarAnimatorListener(this));

        searchFieldExpandAnimator = ValueAnimator.ofFloat(0f, 1f);
        // The interpolator below reads this duration through getDuration, so it must stay set
        // before the builder call.
        searchFieldExpandAnimator.setDuration(220);
        searchFieldExpandAnimator.setInterpolator((TimeInterpolator) new Interpolators.Builder()
                .build(getContext(), MotionSize.SMALL, 0, menuButtonSize, MotionDuration.SHORT, searchFieldExpandAnimator.getDuration()));
    }

    /**
     * A hidden collections button slides right by one button width, e.g. a size of 48 px gives
     * +48. A visible one sits at offset 0.
     */
    private int getCollectionsButtonTargetPosition() {
        return collectionsButtonHidden ? menuButtonSize : 0;
    }

    /**
     * The menu button mirrors this: when hidden it slides left, to -menuButtonSize.
     */
    private int getMenuButtonTargetPosition() {
        return menuButtonHidden ? -menuButtonSize : 0;
    }

    /**
     * Start offsets come from the current translations, so a toggle made mid-slide continues from
     * where the buttons are. Old update listeners are removed first, so only the newest start/end
     * pair drives the shared animator.
     */
    private void animateButtonsToTargets() {
        final float menuButtonStart = menuButton.getTranslationX();
        final float collectionButtonStart = collectionsButton.getTranslationX();
        final float menuButtonEnd = getMenuButtonTargetPosition();
        final float collectionButtonEnd = getCollectionsButtonTargetPosition();
        searchFieldExpandAnimator.removeAllUpdateListeners();
        searchFieldExpandAnimator.addUpdateListener(new ButtonTranslationUpdater(this, menuButtonEnd,menuButtonStart,collectionButtonEnd,collectionButtonStart));
        searchFieldExpandAnimator.start();
    }

    /**
     * Margins follow the live translations. With size 48, contentMargin 16 and the menu hidden at
     * -48, left = 48 - 48 + 16 = 16, and with the menu visible at 0 it is 48. The right margin
     * subtracts the collections offset in the same way.
     */
    final void updateMargins() {
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) searchBar.getLayoutParams();
        params.leftMargin = (int) (menuButtonSize + menuButton.getTranslationX() + (menuButtonHidden ? contentMargin : 0));
        params.rightMargin = (int) (menuButtonSize - collectionsButton.getTranslationX() + (collectionsButtonHidden ? contentMargin : 0));
        searchBar.requestLayout();
    }

    public final void showAnimated() {
        this.show(TransitionMode.ANIMATED);
    }

    public final void addAnimationListener(final Animator.AnimatorListener listener) {
        translationAnimator.addListener(listener);
    }

    @Override
    public final void onMapStateChanged(final MapState mapState) {
        // Calls through only when the satellite verdict for this zoom differs from the last stored
        // one, so a redraw is not posted on every map change.
        final boolean isSatellite = MapZoomUtils.isSatelliteLevel(mapState.getZoomLevel());
        if (lastShowingSatellite != isSatellite) {
            this.updateSatelliteMode(showingSatellite, isSatellite);
        }
    }

    public final void show(final TransitionMode animated) {
        visible = true;
        // Target 0 is the resting position. A zero duration makes a non-animated show jump there
        // through the same animator and its listeners.
        translationAnimator.setFloatValues(0);
        if (animated == TransitionMode.ANIMATED) {
            translationAnimator.setDuration(animationDuration);
        } else {
            translationAnimator.setDuration(0);
        }
        // Made visible before the slide starts. hide does not change visibility itself.
        setVisibility(VISIBLE);
        translationAnimator.start();
    }

    public final void updateCollectionsButton(final boolean visible, final TransitionMode animated) {

        // The flag is set first because both branches read it through
        // getCollectionsButtonTargetPosition.
        collectionsButtonHidden = !visible;
        if (animated == TransitionMode.ANIMATED) {
            animateButtonsToTargets();
        } else {
            collectionsButton.setTranslationX(getCollectionsButtonTargetPosition());
            updateMargins();
        }
    }

    protected final void updateSatelliteMode(final boolean showingSatellite, final boolean lastShowingSatellite) {
        this.showingSatellite = showingSatellite;
        this.lastShowingSatellite = lastShowingSatellite;
        // The fields are stored at once, so later map callbacks compare against the new state,
        // while the visual change is posted to run on the UI thread.
        post(new SatelliteModeUpdater(this,showingSatellite,lastShowingSatellite));
    }

    public final void hideAnimated() {
        this.hide(TransitionMode.ANIMATED);
    }

    @Override
    public final void onMapStateUpdated(final MapState mapState) {
        // Unlike onMapStateChanged, this posts an update for every non-null state, even when the
        // satellite verdict has not changed.
        if (mapState != null) {
            updateSatelliteMode(showingSatellite, MapZoomUtils.isSatelliteLevel(mapState.getZoomLevel()));
        }
    }

    public final void hide(final TransitionMode animated) {
        visible = false;
        // Slides up by the measured height, e.g. a bar 120 px tall goes to translationY -120.
        // Before the first measure this is 0 and the bar does not move.
        translationAnimator.setFloatValues(-getMeasuredHeight());
        if (animated == TransitionMode.ANIMATED) {
            translationAnimator.setDuration(animationDuration);
        } else {
            translationAnimator.setDuration(0);
        }
        translationAnimator.start();
    }

    public final void updateMenuButton(final boolean visible, final TransitionMode animated) {
        menuButtonHidden = !visible;
        if (animated == TransitionMode.ANIMATED) {
            animateButtonsToTargets();
        } else {
            menuButton.setTranslationX(getMenuButtonTargetPosition());
            updateMargins();
        }
    }

    /**
     * Resets the search bar and animates the collections button out. The menu button is left as it
     * is.
     */
    public final void collapseSearch() {
        searchBar.reset();
        updateCollectionsButton(false, TransitionMode.ANIMATED);
    }

    public final boolean isTopBarVisible() {
        return visible;
    }

    @Override
    public final void removeAttachedViewUpdateListener() {
        attachedViewUpdateListener = null;
    }

    public final boolean isMenuButtonVisible() {
        return !menuButtonHidden;
    }

    public final boolean isCollectionsButtonVisible() {
        return !collectionsButtonHidden;
    }

    protected View getCollectionsButton() {
        return collectionsButton;
    }

    protected View getDirectionsButton() {
        return directionsButton;
    }

    protected View getMenuButton() {
        return menuButton;
    }

    public SearchBar getSearchBar() {
        return searchBar;
    }

    protected Animator getSearchFieldExpandAnimator() {
        return searchFieldExpandAnimator;
    }

    @Override
    public int getViewOffsetHeight() {
        return 0;
    }

    @Override
    public int getViewportOffsetHeight() {
        return getMeasuredHeight();
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The listener is notified only once the bar has a nonzero width and height, so zero-size
        // layout passes are not reported.
        if (attachedViewUpdateListener != null && getWidth() != 0 && getHeight() != 0) {
            attachedViewUpdateListener.onAttachedViewUpdated();
        }
    }

    @Override
    public void setAttachedViewUpdateListener(final AttachedViewUpdater.Listener viewSizeChangedCallback) {
        this.attachedViewUpdateListener = viewSizeChangedCallback;
    }

    public void setCollectionsButtonClickListener(View.OnClickListener listener) {
        collectionsButton.setOnClickListener(listener);
    }

    /**
     * These public toggles always animate. For an immediate jump, use updateCollectionsButton or
     * updateMenuButton with a non-animated mode.
     */
    public void setCollectionsButtonVisible(final boolean toVisible) {
        updateCollectionsButton(toVisible, TransitionMode.ANIMATED);
    }

    public void setGetDirectionsButtonVisible(final boolean toVisible) {
        directionsButton.setVisibility(toVisible ? VISIBLE : GONE);
    }

    public void setMenuButtonVisible(boolean visible) {
        updateMenuButton(visible, TransitionMode.ANIMATED);
    }
}
