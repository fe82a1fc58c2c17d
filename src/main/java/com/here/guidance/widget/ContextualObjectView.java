/*
 * Groups an inflated image and label into one view. onFinishInflate looks up both children by id,
 * and setImage, setText and getText then pass straight through to them.
 */
package com.here.guidance.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.here.components.guidance.R;

public class ContextualObjectView extends LinearLayout {
    private ImageView image;
    private TextView text;

    public ContextualObjectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getText() {
        return this.text.getText().toString();
    }

    /**
     * The two child references stay null until inflation finishes, so the setters and getText must
     * only be called after the layout has been inflated.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.image = (ImageView) findViewById(R.id.contextual_object_image);
        this.text = (TextView) findViewById(R.id.contextual_object_text);
    }

    public void setImage(int imageId) {
        this.image.setImageResource(imageId);
    }

    public void setText(String text) {
        this.text.setText(text);
    }
}
