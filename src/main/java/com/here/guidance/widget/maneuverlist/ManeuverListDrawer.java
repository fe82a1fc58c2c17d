package com.here.guidance.widget.maneuverlist;

import android.content.Context;
import android.util.AttributeSet;

import app.core.common.drawer.AnimationMode;
import app.core.common.drawer.Drawer;
import com.here.components.widget.DrawerState;
import app.core.common.drawer.DrawerStateParams;
import app.core.common.drawer.DrawerViewAnimator;
import app.core.common.drawer.SwipeGesture;
import app.core.common.drawer.SwipeHandler;
import com.here.guidance.widget.maneuverlist.ManeuverListContentView;

/**
 * Drawer with two states only: HIDDEN at position 0 and FULLSCREEN at position 1.
 */
public class ManeuverListDrawer extends Drawer {

    public ManeuverListContentView contentView;

    public ManeuverListDrawer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ManeuverListDrawer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setViewAnimator(new DrawerViewAnimator());
        DrawerStateParams expandedAnimation = DrawerStateParams.atPosition(1f);
        // In the fullscreen state the swipe handler reports UP with no offset.
        expandedAnimation.swipeHandler = new SwipeHandler() {
            @Override
            public SwipeGesture.Direction getSwipeDirection() {
                return SwipeGesture.Direction.UP;
            }

            @Override
            public float getSwipeOffset() {
                return 0;
            }
        };
        DrawerStateParams collapsedAnimation = DrawerStateParams.atPosition(0f);
        // In the hidden state the swipe handler reports DOWN with no offset.
        collapsedAnimation.swipeHandler = new SwipeHandler() {
            @Override
            public SwipeGesture.Direction getSwipeDirection() {
                return SwipeGesture.Direction.DOWN;
            }

            @Override
            public float getSwipeOffset() {
                return 0;
            }
        };
        setStateParams(DrawerState.HIDDEN, collapsedAnimation);
        setStateParams(DrawerState.FULLSCREEN, expandedAnimation);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Set only after inflation, so toggle() must not run before then.
        contentView = (ManeuverListContentView) getContentView();
    }

    /**
     * Opens only from HIDDEN, and only when the content allows it. Every other case closes the
     * drawer and resets the content, including a hidden drawer whose content refuses to open.
     */
    public void toggle() {
        if (getState() == DrawerState.HIDDEN && contentView.canOpen()) {
            setState(DrawerState.FULLSCREEN, AnimationMode.ANIMATED);
        }
        else {
            close();
            contentView.reset();
        }
    }
}
