/*
 * A suggestion row for a place, with an icon, a caption, a title and a subtitle; the title colour
 * shows whether the place is collected. Three title colours are read at inflation: the title's
 * colour as inflated, a collected accent colour and the normal inverse text colour. setIsCollected
 * switches the title's base colour. setHighlightText highlights the query in either the collected
 * or the normal colour, depending on the flag at the time of the call. In the layout editor the
 * row is filled with sample values.
 */
package com.here.search.suggestions;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.here.components.search.R;
import com.here.components.utils.ColorUtils;
import com.here.components.utils.HighlightUtils;
import com.here.search.SuggestionListener;

public class PlaceLinkSuggestionListItem extends RelativeLayout implements SuggestionItem {

    private ImageView iconView;

    private TextView iconCaptionView;

    private TextView titleView;

    private TextView subtitleView;

    private int defaultTextColor;

    private int collectedTextColor;

    private int normalTextColor;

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

        normalTextColor = ColorUtils.getThemeColor(getContext(), R.attr.colorTextInverse);
        iconView.setColorFilter(ColorUtils.getThemeColor(getContext(), R.attr.colorTextSubtitleInverse));

        // Keeps the title colour from the layout so that setIsCollected(false) can restore it.
        defaultTextColor = titleView.getTextColors().getDefaultColor();
        collectedTextColor = ColorUtils.getThemeColor(getContext(), R.attr.colorSecondaryAccent2Inverse);

        // The sample values are applied only in the layout editor, never at runtime.
        if (isInEditMode()) {
            setTitle("Jane's Hipster Shiso Burger Joint");
            setSubtitle("Thick-Black-Rims Strasse 65");
            setIconCaptionText("9999 mi");
            setIsCollected(true);
        }
    }

    @Override
    public void setHighlightAll(boolean highlightAll) {

    }

    @Override
    public void setHighlightText(CharSequence highlightText) {
        this.highlightText = highlightText;
        // The highlight colour is chosen from isCollected at this moment. setIsCollected does not
        // call this method again, so the order of the two calls decides which colour the highlight
        // uses.
        HighlightUtils.highlight(titleView, this.highlightText, isCollected ? collectedTextColor : normalTextColor);
    }

    @Override
    public void setListener(SuggestionListener listener) {

    }

    public void setIcon(Bitmap bitmap) {
        iconView.setImageBitmap(bitmap);
    }

    public void setIconCaptionText(CharSequence text) {
        iconCaptionView.setText(text);
    }

    public void setTitle(CharSequence text) {
        titleView.setText(text);
    }

    public void setSubtitle(CharSequence text) {
        subtitleView.setText(text);
    }

    public void setIsCollected(boolean collected) {
        this.isCollected = collected;
        // An uncollected title returns to the colour it had after inflation, not to
        // normalTextColor, which is used only for highlighting.
        titleView.setTextColor(collected ? collectedTextColor : defaultTextColor);
    }
}
