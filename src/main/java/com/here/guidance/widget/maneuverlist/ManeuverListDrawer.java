/*
 * A drawer with two snap points, hidden at relative position 0 and fullscreen at 1, that slides
 * its content vertically. Both snap points return an overscroll delta of 0, so dragging past
 * either end does not move the drawer. After inflation it keeps its content as a maneuver list
 * content view. toggle opens the drawer only when that view agrees to show, and otherwise hides
 * both.
 */
package com.here.guidance.widget.maneuverlist;

import android.content.Context;
import android.util.AttributeSet;

import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerOverscrollBehavior;
import com.here.components.widget.HereDrawerSnapPoint;
import com.here.components.widget.HereDrawerTranslationAnimator;
import com.here.components.widget.TransitionStyle;
import com.here.guidance.widget.maneuverlist.ManeuverListContentView;

public class ManeuverListDrawer extends HereDrawer {

    public ManeuverListContentView contentView;

    public ManeuverListDrawer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ManeuverListDrawer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setViewAnimator(HereDrawerTranslationAnimator.createVertical());
        HereDrawerSnapPoint expandedAnimation = HereDrawerSnapPoint.makeRelative(1f);
        // In the fullscreen state the overscroll goes UP with no offset.
        expandedAnimation.setOverscrollBehavior(new HereDrawerOverscrollBehavior() {
            @Override
            public HereDrawerOverscrollBehavior.OverScrollDirection getDirection() {
                return HereDrawerOverscrollBehavior.OverScrollDirection.UP;
            }

            @Override
            public float getDelta(float deltaDistance) {
                return 0;
            }
        });
        HereDrawerSnapPoint collapsedAnimation = HereDrawerSnapPoint.makeRelative(0f);
        // In the hidden state the overscroll goes DOWN with no offset.
        collapsedAnimation.setOverscrollBehavior(new HereDrawerOverscrollBehavior() {
            @Override
            public HereDrawerOverscrollBehavior.OverScrollDirection getDirection() {
                return HereDrawerOverscrollBehavior.OverScrollDirection.DOWN;
            }

            @Override
            public float getDelta(float deltaDistance) {
                return 0;
            }
        });
        setSnapPoint(DrawerState.HIDDEN, collapsedAnimation);
        setSnapPoint(DrawerState.FULLSCREEN, expandedAnimation);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The cast requires the drawer's content to be a ManeuverListContentView. toggle reads
        // this field, so toggle must not run before inflation finishes.
        contentView = (ManeuverListContentView) getContentView();
    }

    public void toggle() {
        // Because of short-circuit evaluation, tryShow is called only while the drawer is hidden.
        // If tryShow returns false, the else branch runs, so a hidden drawer still calls hide on
        // itself and on its content.
        if (getState() == DrawerState.HIDDEN && contentView.tryShow()) {
            setState(DrawerState.FULLSCREEN, TransitionStyle.ANIMATED);
        }
        else {
            hide();
            contentView.hide();
        }
    }
}
