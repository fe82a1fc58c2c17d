/*
 * A header bar that inflates a fixed layout holding a text label, a refresh button and a right
 * button, and can paint a handle decoration. Header text and refresh visibility can come from XML
 * attributes, which are applied only after the child views exist. A single reused rotation
 * animator spins the refresh button. setIsRefreshing either loops the spin endlessly to 360
 * degrees or lets the current turn finish at the same speed instead of snapping back.
 */
package com.here.components.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A RelativeLayout that shows a header text, a refresh button and a right button.
 */
public class PageHeaderView extends RelativeLayout {

    private HereTextView headerText;

    ImageButton refreshButton;
    private ObjectAnimator rotationAnimator;
    private boolean refreshing;
    private ImageButton rightButton;
    private HeaderDecoration headerDecoration;
    private boolean drawHandle;

    public PageHeaderView(final Context context) {
        super(context);
        initViews();
        headerDecoration = new HeaderDecoration(context);
        // headerDecoration was just assigned, so drawing is always enabled and onDraw runs.
        setWillNotDraw(headerDecoration == null);
    }

    public PageHeaderView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews();
        // Attributes are read after initViews because setText and setRefreshButtonVisible act on
        // the inflated children.
        applyAttributes(attrs);
        headerDecoration = new HeaderDecoration(context);
        setWillNotDraw(headerDecoration == null);
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(com.here.base.resources.R.layout.view_header, this, true);

        headerText = (HereTextView) findViewById(com.here.base.resources.R.id.view_header_text);

        refreshButton = (ImageButton) findViewById(com.here.base.resources.R.id.refreshViewButton);
        // setIsRefreshing replaces this range with the button's current rotation to 360 before
        // each start.
        rotationAnimator = ObjectAnimator.ofFloat(refreshButton, "rotation", 0);
        // A null interpolator makes the spin linear.
        rotationAnimator.setInterpolator(null);
        rotationAnimator.setDuration(750);
        rotationAnimator.setRepeatMode(-1);
        rotationAnimator.addListener(new RotationListener(this));

        rightButton = (ImageButton) findViewById(com.here.base.resources.R.id.rightButton);
    }

    private void setTextOrHide(final String text, final TextView textView, final TextView.BufferType bufferType) {
        // Null or empty text hides the view; empty text is still set before the view is hidden.
        if (text != null) {
            textView.setText(text, bufferType);
            if (text.length() > 0) {
                textView.setVisibility(VISIBLE);
                return;
            }
        }

        textView.setVisibility(GONE);
    }

    protected void applyAttributes(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, com.here.base.resources.R.styleable.PageHeaderView, 0, 0);
        String text = array.getString(com.here.base.resources.R.styleable.PageHeaderView_headerText);
        if (text != null) {
            setText(text);
        }

        boolean refreshVisible = array.getBoolean(com.here.base.resources.R.styleable.PageHeaderView_showRefreshButton, false);
        setRefreshButtonVisible(refreshVisible);

        // The styled attribute array must be recycled once its values are read.
        array.recycle();
    }

    public CharSequence getText() {
        return headerText.getText();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Painted in onDraw, which runs before the children are dispatched, so the handle lies
        // beneath them.
        if (drawHandle) {
            headerDecoration.draw(canvas);
        }
    }

    /**
     * Sets whether or not a handle should be drawn on the header view.
     */
    public void setDrawHandle(final boolean drawHandle) {
        // Redraws only when the value actually changes.
        if (this.drawHandle != drawHandle) {
            this.drawHandle = drawHandle;
            invalidate();
        }
    }

    /**
     * Set the text of this header
     */
    protected void setHeaderText(final String headerText) {
        this.headerText.setText(headerText);
    }

    public void setIsRefreshing(boolean shouldBeRefreshing) {
        // Starting from the current angle keeps the button from jumping when the spin is restarted
        // or stopped.
        float currentRotation = refreshButton.getRotation();
        refreshing = shouldBeRefreshing;
        if (refreshing) {
            // With an infinite repeat count, each cycle replays from this angle to 360 over 750
            // ms.
            rotationAnimator.setFloatValues(currentRotation, 360.0f);
            rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            rotationAnimator.setDuration(750);
            rotationAnimator.start();
        } else {
            // Example of the stop duration: stopping at 270 degrees gives (1 - 0.75) * 750 = 187
            // ms, so the last quarter turn keeps the same speed.
            rotationAnimator.setFloatValues(currentRotation, 360.0f);
            rotationAnimator.setRepeatCount(0);
            // adjust the duration according to how close we are to finishing our current rotation.
            rotationAnimator.setDuration((long) ((1.0f - (currentRotation / 360.0f)) * 750));
            rotationAnimator.start();
        }
    }

    public void setRefreshButtonClickListener(View.OnClickListener listener) {
        refreshButton.setOnClickListener(listener);
    }

    /**
     * Set whether the refresh button is visible
     */
    public void setRefreshButtonVisible(boolean refreshButtonEnabled) {
        // GONE rather than INVISIBLE, so the layout also reclaims the button's space.
        refreshButton.setVisibility(refreshButtonEnabled ? VISIBLE : GONE);
    }

    public void setRightButtonClickListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }

    public void setRightButtonDrawable(final int resource) {
        rightButton.setImageDrawable(getResources().getDrawable(resource));
    }

    public void setRightButtonVisible(boolean rightButtonVisible) {
        rightButton.setVisibility(rightButtonVisible ? VISIBLE : GONE);
    }

    public void setText(String text) {
        setTextOrHide(text, headerText, TextView.BufferType.NORMAL);
    }
}
