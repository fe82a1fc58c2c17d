/*
 * Builds a frame container from a fixed layout that holds a content area, a side menu pane, two
 * drag handles and a menu handle image. It then inflates the caller's content layout into the
 * content area and wires the handles and the content view into the menu. A custom inflater factory
 * catches the menu's tag, so the menu is built with its own layout, taken from this container's
 * attributes, before it is added. One reusable animator moves the menu handle vertically. Its
 * hidden target must be captured or set before dragging is disabled with animation.
 */
package com.here.components.widget;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.LayoutInflaterCompat;
import androidx.core.view.LayoutInflaterFactory;


import com.here.utils.Preconditions;
import com.here.components.widget.DrawerState;
/**
 * A container that contains a content view and {@link HereSideMenu}.
 */
public class HereSideMenuActivityContainer extends FrameLayout {

    /**
     * Receives the layout named by the contentView attribute, and is also handed to the menu as
     * its attached view.
     */
    @NonNull
    public final ViewGroup contentView;
    @NonNull
    public final HereSideMenu menu;
    @NonNull
    public final ImageView menuHandle;
    /**
     * Created with a single value, so each start animates translationY from the handle's current
     * value. Only the end value is changed between runs.
     */
    @NonNull
    public final ValueAnimator handleAnimator;

    /**
     * Translation the handle moves to when dragging is disabled. It stays 0 until
     * captureHandleHiddenTargetY or setHandleHiddenTargetY runs; while it is 0, hiding leaves the
     * handle where it rests.
     */
    public float handleHiddenTargetY;

    /**
     * Delegates with a default style attribute of 0.
     */
    public HereSideMenuActivityContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HereSideMenuActivityContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Reads through defStyleAttr, so a theme style can supply the two layout ids. An id of 0
        // marks a missing attribute and is checked below.
        final TypedArray attributes = getContext().obtainStyledAttributes(
                attrs, R.styleable.HereSideMenuActivityContainer, defStyleAttr, 0);

        final int contentViewId = attributes.getResourceId(
                R.styleable.HereSideMenuActivityContainer_contentView, 0);
        final int menuViewId = attributes.getResourceId(
                R.styleable.HereSideMenuActivityContainer_menuView, 0);
        final boolean showMenuHandle =
                attributes.getBoolean(
                        R.styleable.HereSideMenuActivityContainer_showMenuHandle,
                        false);
        // The values are already copied into locals, so the array can be recycled before the
        // checks.
        attributes.recycle();

        // Both ids are required: the factory below needs the menu layout, and the content
        // inflation needs the content layout.
        Preconditions.checkArgument(contentViewId != 0, "here:contentView is undefined");
        Preconditions.checkArgument(menuViewId != 0, "here:menuView is undefined");

        // Handles only the menu's tag. The menu is constructed directly and given its menu layout
        // before the inflater attaches it. Returning null for any other tag lets the inflater
        // create that view in the usual way.
        final LayoutInflaterFactory drawerInflaterHelper =
                (parent, name, viewContext, attrs1) -> {
                    if (HereSideMenu.class.getCanonicalName().equals(name)) {
                        HereHorizontalDrawer drawer = new HereSideMenu(viewContext, attrs1);
                        drawer.setContentView(menuViewId);
                        return drawer;
                    }
                    return null;
                };

        // The factory goes on a clone, so the context's shared inflater is left untouched; an
        // inflater accepts only one factory.
        LayoutInflater inflater =
                LayoutInflater.from(getContext()).cloneInContext(getContext());
        LayoutInflaterCompat.setFactory(inflater, drawerInflaterHelper);
        // Attaches the fixed layout's children directly to this container.
        inflater.inflate(R.layout.here_side_menu_activity_container, this);

        contentView = Preconditions.checkNotNull((ViewGroup) findViewById(R.id.contentView));
        DragHandle dynamicDragHandle =
                Preconditions.checkNotNull((DragHandle) findViewById(R.id.drawerClosedHandle));
        DragHandle staticDragHandle =
                Preconditions.checkNotNull((DragHandle) findViewById(R.id.drawerHandle));
        menu = Preconditions.checkNotNull((HereSideMenu) findViewById(R.id.sideMenuPane));
        menuHandle = Preconditions.checkNotNull((ImageView) findViewById(R.id.sideMenuHandle));
        // Animates only the handle's vertical translation; duration and interpolator are set from
        // outside through the setters below.
        handleAnimator = ObjectAnimator.ofFloat(menuHandle, "translationY", 0f);

        // The content is inflated into contentView after the lookups. Because the handle sits
        // inside contentView, it is raised again so it draws above the newly added content
        // children.
        inflater.inflate(contentViewId, contentView);
        contentView.bringChildToFront(menuHandle);

        // The menu needs both drag handles, the attached content view and the handle image before
        // it can track dragging and show the handle.
        menu.setStaticDragHandle(staticDragHandle);
        menu.setDynamicDragHandle(dynamicDragHandle);
        menu.setAttachedView(contentView);
        menu.setMenuHandle(menuHandle);
        menu.setShowMenuHandle(showMenuHandle);
    }

    /**
     * Adjusts the slider movability with an animation and an intermediate state.
     *
     * @param enabled {@code true} to return the slider to its default state, {@code false} to
     * ignore drag attempts and send the drag handle out of screen.
     */
    public void setDraggingEnabledAnimated(boolean enabled) {
        // Dragging changes at once; only the handle is animated, back to 0 when enabled and to
        // handleHiddenTargetY when disabled.
        menu.setDraggingEnabled(enabled);

        if (enabled) {
            handleAnimator.setFloatValues(0);
        } else {
            handleAnimator.setFloatValues(handleHiddenTargetY);
        }

        handleAnimator.start();
    }

    /**
     * If side menu is currently set to be fullscreen, it's state is set to hidden state.
     */
    public boolean hideMenuIfFullscreen() {
        // Returns true only when the menu was fullscreen and has been switched to hidden; any
        // other state is left as it is.
        final boolean wasFullscreen = menu.getState() == DrawerState.FULLSCREEN;
        if (wasFullscreen) {
            menu.setState(DrawerState.HIDDEN);
        }
        return wasFullscreen;
    }

    /**
     * Captures the handle position to enable the animation for hiding the handle.
     */
    public void captureHandleHiddenTargetY() {
        // Negating the bottom edge lifts the handle by that amount. For example, a bottom of 120
        // px gives -120, which places it just above its parent's top. The handle must already be
        // laid out, because before layout getBottom is 0.
        handleHiddenTargetY = -menuHandle.getBottom();
    }

    @NonNull
    public ViewGroup getContentView() {
        return contentView;
    }

    @NonNull
    public HereSideMenu getMenu() {
        return menu;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Handle visibility and dragging follow the enabled flag at once, without the handle
        // animation used by setDraggingEnabledAnimated.
        super.setEnabled(enabled);

        setShowMenuHandle(enabled);
        menu.setDraggingEnabled(enabled);
    }

    /**
     * See {@link android.animation.Animator#setDuration(long)}
     */
    public void setHandleAnimatorDuration(long duration) {
        // Applies to every later show or hide of the handle.
        handleAnimator.setDuration(duration);
    }

    /**
     * See {@link android.animation.ValueAnimator#setInterpolator(TimeInterpolator)}
     */
    public void setHandleAnimatorInterpolator(@Nullable TimeInterpolator timeInterpolator) {
        handleAnimator.setInterpolator(timeInterpolator);
    }

    /**
     * Sets the Y-coordinate the handle goes at hiding.
     *
     * @param handleHiddenTargetY Y coordinate to go when view is hidden.
     */
    public void setHandleHiddenTargetY(float handleHiddenTargetY) {
        this.handleHiddenTargetY = handleHiddenTargetY;
    }

    /**
     * Sets whether the menu handle is shown.
     *
     * @param showMenuHandle Whether to show menu handle.
     */
    public void setShowMenuHandle(boolean showMenuHandle) {
        menu.setShowMenuHandle(showMenuHandle);
    }
}
