/*
 * A place suggestion row with a title, subtitle, icon and an icon caption such as a distance.
 * onFinishInflate looks up the views and reads the theme colors once, and every setter writes
 * straight into those views, so the setters must be used after inflation. A "collected" flag
 * switches the title to an accent color and also picks the color that setHighlightText uses. In
 * the layout editor the row fills itself with sample values for preview.
 */
package com.here.app.search;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.here.app.maps.R;
import com.here.components.utils.ThemeUtils;
import com.here.components.utils.HighlightUtils;

/**
 * List item showing a place link suggestion.
 */
public class PlaceLinkSuggestionListItem extends RelativeLayout implements SuggestionListItem {

    private TextView titleView;
    private TextView subtitleView;
    private ImageView iconView;
    private TextView iconCaptionView;
    private int textHighlightColor;
    private int defaultTextColor;
    private int collectedColor;
    /**
     * Drives both the title's base color and the color chosen for highlighted text.
     */
    private boolean isCollected;
    private CharSequence highlightText;

    public PlaceLinkSuggestionListItem(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        titleView = (TextView) findViewById(R.id.title);
        subtitleView = (TextView) findViewById(R.id.subtitle);
        iconView = (ImageView) findViewById(R.id.icon);
        iconCaptionView = (TextView) findViewById(R.id.iconCaptionText);

        textHighlightColor = ThemeUtils.getColor(getContext(), R.attr.colorTextInverse);

        iconView.setColorFilter(
                ThemeUtils.getColor(getContext(), R.attr.colorTextSubtitleInverse));

        // Captured from the inflated title before any collected coloring, so setIsCollected(false)
        // can restore the layout's own color.
        defaultTextColor = titleView.getTextColors().getDefaultColor();

        collectedColor = ThemeUtils.getColor(getContext(),
                R.attr.colorSecondaryAccent2Inverse);

        // isInEditMode is true only while the layout editor renders the view, so these sample
        // values never appear at runtime.
        if (isInEditMode()) {
            setTitle("Robin's Hipster Shiso Burger Joint");
            setSubtitle("Thick-Black-Rims Strasse 65");
            setIconCaptionText("9999 mi");
            setIsCollected(true);
        }
    }

    @Override
    public void setHighlightAll(final boolean highlight) {
        // NOOP
    }

    @Override
    public void setHighlightText(final CharSequence text) {
        highlightText = text;
        // The highlight color is chosen from isCollected at this moment. A collected row
        // highlights in collectedColor, and any other row in colorTextInverse.
        HighlightUtils.highlightString(titleView, highlightText, isCollected
                ? collectedColor : textHighlightColor);
    }

    @Override
    public void setListener(final SuggestionItemListener listener) {
        // NOOP
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setSubtitle(CharSequence subtitle) {
        subtitleView.setText(subtitle);
    }

    public void setIcon(Bitmap icon) {
        iconView.setImageBitmap(icon);
    }

    public void setIconCaptionText(final CharSequence text) {
        iconCaptionView.setText(text);
    }

    /**
     * Changes only the base title color and does not redo the highlight. To get the matching
     * highlight color, call setHighlightText after this.
     */
    public void setIsCollected(final boolean isCollected) {
        this.isCollected = isCollected;

        titleView.setTextColor(isCollected ? collectedColor : defaultTextColor);
    }
}
