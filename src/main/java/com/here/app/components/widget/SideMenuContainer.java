/*
 * Builds the side-menu host when it is constructed. It inflates a fixed layout, can inflate a
 * layout named in XML into the content area, and wires the menu pane to its two drag handles, its
 * attached content view and its menu handle. The handle then slides vertically between 0 and a
 * stored hidden offset, and expanding or enabling the container also switches menu dragging on or
 * off. Outside edit mode the context must be a ListenableActivity, because lifecycle and
 * back-press listeners are registered on it.
 */
package com.here.app.components.widget;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.here.app.HereSideMenuController;
import com.here.app.WidgetResources;
import com.here.app.maps.R;
import com.here.components.animation.AnimatorUtils;
import com.here.components.core.ListenableActivity;
import com.here.utils.Preconditions;
import com.here.components.preferences.data.Preference;
import com.here.components.widget.DragHandle;
import com.here.components.widget.DrawerState;

/**
 * A {@link FrameLayout} that hosts the side menu together with its drag handles, menu handle and
 * the content view.
 */
public class SideMenuContainer extends FrameLayout {

    HereSideMenuController menuController;
    HereSideMenu menu;
    private ViewGroup contentView;
    /**
     * One animator on the handle's translationY is reused for both directions, and only its target
     * changes through setFloatValues.
     */
    private ValueAnimator handleAnimator;
    /**
     * Stays 0 until storeHandleHiddenTarget or setHandleHiddenTargetY runs, so collapsing before
     * either call moves the handle to the same spot as expanding.
     */
    private float handleHiddenTargetY;
    private ImageView menuHandle;
    final Preference<Boolean> dragPreferenceListener = new SideMenuDragPreferenceListener(this);
    private final ListenableActivity.BackPressListener backPressListener =
            new SideMenuBackPressListener(this);
    private final ListenableActivity.LifecycleListener lifecycleListener =
            new SideMenuLifecycleListener(this);

    public SideMenuContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideMenuContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                WidgetResources.Attrs.Styleable.SideMenuContainer, 0, 0);
        // Index 0 of the styleable is read as a layout id, and 0 means none was given, which skips
        // the extra inflation below.
        int resourceId = a.getResourceId(0, 0);
        a.recycle();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this as the root attaches the children, so the findViewById lookups that
        // follow can find them.
        inflater.inflate(R.layout.side_menu_container, this);

        this.menu = (HereSideMenu) findViewById(R.id.sideMenuPane);
        this.contentView = (ViewGroup) findViewById(R.id.contentView);
        DragHandle dynamicDragHandle = (DragHandle) findViewById(R.id.drawerClosedHandle);
        DragHandle staticDragHandle = (DragHandle) findViewById(R.id.drawerHandle);
        this.menuHandle = (ImageView) findViewById(R.id.sideMenuHandle);
        handleAnimator = AnimatorUtils.createFloatAnimator(this.menuHandle, "translationY");

        if (resourceId != 0) {
            inflater.inflate(resourceId, contentView);
            // Reorders the handle after the newly inflated children so it is drawn above them.
            contentView.bringChildToFront(this.menuHandle);
        }

        Preconditions.checkNotNull(this.menu);
        Preconditions.checkNotNull(staticDragHandle);
        Preconditions.checkNotNull(dynamicDragHandle);
        Preconditions.checkNotNull(this.menuHandle);

        this.menu.setStaticDragHandle(staticDragHandle);
        this.menu.setDynamicDragHandle(dynamicDragHandle);
        this.menu.setAttachedView(contentView);
        // setMenuHandle reads the static drag handle's layout params to size its touch delegate,
        // so setStaticDragHandle has to run first.
        this.menu.setMenuHandle(this.menuHandle);

        if (!isInEditMode()) {
            // Keep track of lifecycle and callback mechanism to capture back press events.
            ListenableActivity activity = (ListenableActivity) getContext();
            activity.addLifecycleListener(lifecycleListener);
            activity.addBackPressListener(backPressListener);
        }
    }

    /**
     * Sets/removes the drag functionality from the menu.
     */
    public final void setHandleExpanded(boolean expanded) {
        this.getMenu().setDraggingEnabled(expanded);

        if (expanded) {
            handleAnimator.setFloatValues(0);
        } else {
            // Example: if storeHandleHiddenTarget saw a handle bottom of 120 px, the target is
            // -120 and the handle slides up until its bottom edge reaches its parent's top.
            handleAnimator.setFloatValues(handleHiddenTargetY);
        }

        handleAnimator.start();
    }

    /**
     * Hides the menu if it is in {@link DrawerState#FULLSCREEN} state.
     *
     * @return {@code true} if it indeed exits from fullscreen mode
     */
    public final boolean collapseFullscreen() {
        // Only FULLSCREEN is collapsed. In any other state nothing changes and false is returned.
        boolean wasFullScreen = menu.getState() == DrawerState.FULLSCREEN;
        if (wasFullScreen) {
            this.menu.setState(DrawerState.HIDDEN);
        }
        return wasFullScreen;
    }

    /**
     * Stores the hidden target position of the menu handle, which is just above its bottom edge.
     */
    public final void storeHandleHiddenTarget() {
        // getBottom is relative to the parent and is 0 before layout, so this is only meaningful
        // after the handle has been laid out.
        handleHiddenTargetY = -menuHandle.getBottom();
    }

    public HereSideMenu getMenu() {
        // checkNotNull returns its argument, so this either returns the menu or fails.
        return Preconditions.checkNotNull(menu);
    }

    public HereSideMenuController getMenuController() {
        return menuController;
    }

    public View getMenuHandle() {
        return this.menuHandle;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Besides the base enabled flag, this shows or hides the handle and toggles event eating
        // on the static drag handle, then enables or disables dragging.
        setShowMenuHandle(enabled);
        menu.setDraggingEnabled(enabled);
    }

    public void setHandleAnimatorDuration(long duration) {
        handleAnimator.setDuration(duration);
    }

    public void setHandleAnimatorInterpolator(TimeInterpolator interpolator) {
        handleAnimator.setInterpolator(interpolator);
    }

    public void setHandleHiddenTargetY(float handleHiddenTargetY) {
        this.handleHiddenTargetY = handleHiddenTargetY;
    }

    public void setMenuController(HereSideMenuController menuController) {
        this.menuController = menuController;
        // The controller must not be null, and it is handed the menu and content view right away.
        this.menuController.setSideMenu(this.getMenu());
        this.menuController.setContentView(this.contentView);
    }

    /**
     * Configures whether the menu handle is displayed. If {@code addHandle} is {@code true}, the
     * menu handle will be displayed, and vice-a-versa.
     */
    public void setShowMenuHandle(boolean addHandle) {
        this.menu.setShowMenuHandle(addHandle);
    }

}
