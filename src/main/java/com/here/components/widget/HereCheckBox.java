/*
 * Checkbox whose typeface is chosen by the typeFace attribute. Its default is the light face,
 * where the other widgets here default to the regular face.
 */
package com.here.components.widget;

import com.here.components.widget.HereTypefaceCreator.HereTypeface;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.here.utils.Preconditions;

/**
 * Checkbox with with optional special font type via "typeFace" attribute
 */
public class HereCheckBox extends AppCompatCheckBox {

    @SuppressLint("CustomViewStyleable")
    public HereCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Layout editor previews return early and keep the default typeface.
        if (isInEditMode()) {
            return;
        }

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TextView, 0, 0);
        int typeFaceValue = typedArray.getInteger(R.styleable.TextView_typeFace,HereTypeface.LIGHT.ordinal());
        setTypeface(HereTypefaceCreator.createTypeface(typeFaceValue));
        typedArray.recycle();
    }
}
