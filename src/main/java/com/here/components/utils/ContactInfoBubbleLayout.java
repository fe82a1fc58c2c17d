/*
 * A frame layout that finds its contact icon child once XML inflation finishes and forwards avatar
 * bitmaps to it, so setImageBitmap only works after onFinishInflate has run.
 */
package com.here.components.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.here.base.resources.R;

public class ContactInfoBubbleLayout extends FrameLayout {

    private ImageView imageView;

    public ContactInfoBubbleLayout(final Context context) {
        this(context, null);
    }

    public ContactInfoBubbleLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContactInfoBubbleLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The lookup waits until this point because children declared in XML exist only after
        // inflation ends; without a matching child the field stays null.
        imageView = (ImageView) findViewById(R.id.contact_icon);
    }

    public void setImageBitmap(final Bitmap avatarIconBitmap) {
        imageView.setImageBitmap(avatarIconBitmap);
    }

}
