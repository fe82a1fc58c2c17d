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

import app.core.components.widget.Drawer;
import app.core.components.widget.DrawerHandle;
import app.core.components.widget.DrawerHeader;
import com.here.components.widget.DrawerState;
import app.core.components.widget.DrawerStateListener;
import app.core.components.widget.DrawerStateListenerAdapter;
import app.core.components.widget.DrawerTransition;
/**
 * Frame layout subclass which is able to hold the drawer header content and draw corresponding
 * drawer handled based on the {@link Drawer} states.
 */
public class HereDrawerHeaderView extends FrameLayout implements DrawerHeader {

    public boolean attached;

    // draw drawer handler or not flag
    public boolean drawHandle;

    @NonNull
    public final DrawerHandle drawerHandle;

    @NonNull
    public final DrawerStateListener stateCallback = new DrawerStateListenerAdapter() {

        @Override
        public void onStateChanged(@NonNull Drawer drawer, @NonNull DrawerTransition panel) {
            updateHandle(drawer);
        }
    };

    public HereDrawerHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HereDrawerHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        drawerHandle = new DrawerHandle(context);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflate child view which is used to add shadow to the drawer views
        View shadowView = layoutInflater.inflate(R.layout.here_drawer_header_shadow, this, false);
        // Added in the constructor, before any children from XML, so the shadows sit beneath later
        // children in drawing order.
        addView(shadowView);
        // Inflate top shadow view
        View topShadowView = layoutInflater.inflate(R.layout.here_drawer_header_top_shadow, this, false);
        addView(topShadowView);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HereDrawerHeaderView, 0, 0);
        // Both shadows share one alpha attribute, which defaults to 0.1.
        shadowView.setAlpha(typedArray.getFloat(R.styleable.HereDrawerHeaderView_shadowAlpha, 0.1f));
        topShadowView.setAlpha(typedArray.getFloat(R.styleable.HereDrawerHeaderView_shadowAlpha, 0.1f));
        // Null when the attribute is unset, which leaves both shadows without a background.
        Drawable shadowDrawable = typedArray.getDrawable(R.styleable.HereDrawerHeaderView_shadowColor);
        shadowView.setBackground(shadowDrawable);
        topShadowView.setBackground(shadowDrawable);
        typedArray.recycle();

        // FrameLayout skips onDraw by default. Without this call the handle would never be drawn.
        setWillNotDraw(false);
        setDrawHandle(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (drawHandle) {
            // centre the handle horizontally at the top of the clip bounds
            DrawerHandle handle = drawerHandle;
            canvas.getClipBounds(handle.clipBounds);
            // For example, a clip width of 400 and a handle width of 40 give left = 180 and
            // horizontal bounds 180 to 220, at the top.
            int left = handle.clipBounds.width() / 2 - handle.drawable.getIntrinsicWidth() / 2;
            Drawable handleDrawable = handle.drawable;
            handleDrawable.setBounds(left, 0, handleDrawable.getIntrinsicWidth() + left, handle.drawable.getIntrinsicHeight());
            handle.drawable.draw(canvas);
        }
    }

    @Override
    public void onDetachedFromDrawer(@NonNull Drawer drawer) {
        attached = false;
        drawer.removeStateListener(stateCallback);
        // Clears the click handler, so a detached header no longer moves the drawer.
        setOnClickListener(null);
    }

    public boolean isAttached() {
        return attached;
    }

    @Override
    public void onAttachedToDrawer(@NonNull Drawer drawer) {
        attached = true;
        drawer.addStateListener(stateCallback);
        // From FULLSCREEN the drawer goes to EXPANDED if that position exists, otherwise it
        // collapses. From EXPANDED it collapses. From any other state it goes to EXPANDED, else
        // FULLSCREEN, else does nothing.
        setOnClickListener(view -> {
            DrawerState targetState = null;
            if (drawer.getState() == DrawerState.FULLSCREEN) {
                if (drawer.getPosition(DrawerState.EXPANDED) == null) {
                    drawer.collapse();
                    return;
                }
                targetState = DrawerState.EXPANDED;
            } else if (drawer.getState() == DrawerState.EXPANDED) {
                drawer.collapse();
                return;
            } else if (drawer.getPosition(DrawerState.EXPANDED) != null) {
                targetState = DrawerState.EXPANDED;
            } else if (drawer.getPosition(DrawerState.FULLSCREEN) != null) {
                targetState = DrawerState.FULLSCREEN;
            } else {
                return;
            }
            drawer.moveToState(targetState);
        });
        // Syncs the handle with the current state now, since the listener fires only on later
        // changes.
        updateHandle(drawer);
    }

    /**
     * EXPANDED and FULLSCREEN show the handle open. Every other state shows it closed. The view is
     * invalidated so the handle redraws.
     */
    public final void updateHandle(@NonNull Drawer drawer) {
        DrawerState state = drawer.getState();
        if (state == DrawerState.EXPANDED ||
                state == DrawerState.FULLSCREEN) {
            drawerHandle.setState(DrawerHandle.State.OPEN);
        } else {
            drawerHandle.setState(DrawerHandle.State.CLOSED);
        }
        invalidate();
    }

    @NonNull
    public DrawerHandle getDrawerHandle() {
        return drawerHandle;
    }

    public void setDrawHandle(boolean drawHandle) {
        // Redraws only when the flag actually changes.
        if (this.drawHandle != drawHandle) {
            this.drawHandle = drawHandle;
            invalidate();
        }
    }
}
