/*
 * An image view that shows the icon drawable of a transit type. When inflated inside the layout
 * editor, onFinishInflate shows a green-tinted tram icon as a preview.
 */
package com.here.components.transit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;


public class TransitIconView extends AppCompatImageView {
    public TransitIconView(Context context) {
        super(context);
    }

    public TransitIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransitIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showPreview() {
        setImageBasedOnType(TransitType.TRAM);
        setColorFilter(Color.GREEN);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            showPreview();
        }
    }

    /**
     * For a type without an icon the image shown before stays in place; it is not cleared.
     */
    public void setImageBasedOnType(TransitType transportType) {
        int resId = transportType.getDrawableResourceId();
        // -1 means no icon resource for this type
        if (-1 != resId) {
            setImageResource(resId);
        }
    }
}
