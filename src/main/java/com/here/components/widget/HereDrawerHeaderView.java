/*
 * Drawer header container that adds two shadow child views and paints a handle drawable at the top
 * centre. While attached to a drawer it listens for state changes and switches the handle between
 * open and closed. Its click handler moves the drawer between collapsed, expanded and fullscreen,
 * depending on which snap points exist. onAttachedToDrawer and onDetachedFromDrawer have to be
 * paired, because they add and remove the shared listener and the click handler.
 */
package com.here.components.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Frame layout subclass which is able to hold the drawer header content and draw corresponding
 * drawer handled based on the {@link HereDrawer} states.
 */
public class HereDrawerHeaderView extends FrameLayout implements HereDrawerHeader {

    /**
     * Set only by the attach and detach callbacks.
     */
    public boolean attached;

    // draw drawer handler or not flag
    public boolean drawHandle;

    @NonNull
    public final HereDrawerHeaderHandle drawerHandle;

    /**
     * One listener instance is kept so that detaching removes exactly the one that was added.
     */
    @NonNull
    public final HereDrawerListener stateCallback = new SimpleHereDrawerListener() {

        @Override
        public void onDrawerStateChanged(@NonNull HereDrawer drawer, @NonNull HereDrawerStateTransition panel) {
            updateHandle(drawer);
        }
    };

    public HereDrawerHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HereDrawerHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        drawerHandle = new HereDrawerHeaderHandle(context);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflate child view which is used to add shadow to the drawer views
        View shadowView = layoutInflater.inflate(R.layout.here_drawer_header_shadow, this, false);
        // Both shadows are inflated without attaching, then added in order: the shadow first, the
        // top shadow second.
        addView(shadowView);
        // Inflate top shadow view
        View topShadowView = layoutInflater.inflate(R.layout.here_drawer_header_top_shadow, this, false);
        addView(topShadowView);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HereDrawerHeaderView, 0, 0);
        // Both shadows read the same alpha attribute, which defaults to 0.1, and get the same
        // background drawable.
        shadowView.setAlpha(typedArray.getFloat(R.styleable.HereDrawerHeaderView_shadowAlpha, 0.1f));
        topShadowView.setAlpha(typedArray.getFloat(R.styleable.HereDrawerHeaderView_shadowAlpha, 0.1f));
        Drawable shadowDrawable = typedArray.getDrawable(R.styleable.HereDrawerHeaderView_shadowColor);
        shadowView.setBackground(shadowDrawable);
        topShadowView.setBackground(shadowDrawable);
        typedArray.recycle();

        // A FrameLayout skips onDraw by default, so drawing must be enabled for the handle to
        // appear.
        setWillNotDraw(false);
        // drawHandle starts false, so this call changes it and invalidates.
        setDrawHandle(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (drawHandle) {
            // centre the handle horizontally at the top of the clip bounds
            HereDrawerHeaderHandle handle = drawerHandle;
            canvas.getClipBounds(handle.m_bounds);
            // Centres the handle horizontally in the clip bounds. For example, a clip 1080 wide
            // and a handle 100 wide give left = 540 - 50 = 490, so the bounds run from 490 to 590,
            // starting at the top.
            int left = handle.m_bounds.width() / 2 - handle.m_handle.getIntrinsicWidth() / 2;
            Drawable handleDrawable = handle.m_handle;
            handleDrawable.setBounds(left, 0, handleDrawable.getIntrinsicWidth() + left, handle.m_handle.getIntrinsicHeight());
            handle.m_handle.draw(canvas);
        }
    }

    @Override
    public void onDetachedFromDrawer(@NonNull HereDrawer drawer) {
        attached = false;
        // Undoes the attach step by removing the same listener and clearing the click handler.
        drawer.removeDrawerListener(stateCallback);
        setOnClickListener(null);
    }

    public boolean isAttached() {
        return attached;
    }

    @Override
    public void onAttachedToDrawer(@NonNull HereDrawer drawer) {
        attached = true;
        drawer.addDrawerListener(stateCallback);
        // From fullscreen, a click goes to expanded if that snap point exists and collapses
        // otherwise. From expanded it collapses. From any other state it opens to expanded if
        // possible, then to fullscreen, and otherwise does nothing.
        setOnClickListener(view -> {
            DrawerState targetState = null;
            if (drawer.getState() == DrawerState.FULLSCREEN) {
                if (drawer.getSnapPoint(DrawerState.EXPANDED) == null) {
                    drawer.collapse();
                    return;
                }
                targetState = DrawerState.EXPANDED;
            } else if (drawer.getState() == DrawerState.EXPANDED) {
                drawer.collapse();
                return;
            } else if (drawer.getSnapPoint(DrawerState.EXPANDED) != null) {
                targetState = DrawerState.EXPANDED;
            } else if (drawer.getSnapPoint(DrawerState.FULLSCREEN) != null) {
                targetState = DrawerState.FULLSCREEN;
            } else {
                return;
            }
            drawer.setState(targetState);
        });
        // Syncs the handle with the drawer's current state at once, since the listener only
        // reports later changes.
        updateHandle(drawer);
    }

    public final void updateHandle(@NonNull HereDrawer drawer) {
        DrawerState state = drawer.getState();
        // Only expanded and fullscreen count as open; every other state shows the closed handle.
        if (state == DrawerState.EXPANDED ||
                state == DrawerState.FULLSCREEN) {
            drawerHandle.setDrawerHandle(HereDrawerHeaderHandle.HeaderHandle.OPEN);
        } else {
            drawerHandle.setDrawerHandle(HereDrawerHeaderHandle.HeaderHandle.CLOSED);
        }
        invalidate();
    }

    @NonNull
    public HereDrawerHeaderHandle getDrawerHandle() {
        return drawerHandle;
    }

    public void setDrawHandle(boolean drawHandle) {
        // Invalidates only on a real change.
        if (this.drawHandle != drawHandle) {
            this.drawHandle = drawHandle;
            invalidate();
        }
    }
}
