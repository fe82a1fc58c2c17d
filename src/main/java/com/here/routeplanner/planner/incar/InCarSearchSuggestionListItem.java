/*
 * A list row that shows one search suggestion, wrapped in a string template, next to a shortcut
 * button. The child views and theme colours are looked up in onFinishInflate, so setText and
 * setHighlightString work only after inflation. The button's tint switches to a pressed colour on
 * touch down and back to the normal colour on touch up. In the layout editor, sample text is
 * shown.
 */
package com.here.routeplanner.planner.incar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.here.components.routeplanner.R;
import com.here.components.utils.HighlightUtils;
import com.here.components.utils.ThemeUtils;

//-------------------------------------------------------------------------------------------------
// InCarSearchSuggestionListItem
//-------------------------------------------------------------------------------------------------
/**
 * Suggestion list item view which consists of the suggestion text and an adjacent shortcut
 * button.
 */
public class InCarSearchSuggestionListItem extends RelativeLayout
{
    public TextView suggestionTextView;
    public ImageView shortcutButton;
    public String text;

    public int normalColor;
    public int pressedColor;

    public InCarSearchSuggestionListItem(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public InCarSearchSuggestionListItem(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public void showSampleText()
    {
        setText("Pizza Hut");
        setHighlightString("Pizza");
    }

    @Override
    public void onFinishInflate()
    {
        super.onFinishInflate();

        // Must be looked up before setText below, which writes to this view.
        suggestionTextView = (TextView) findViewById(R.id.suggestionText);

        // Even an empty suggestion goes through the template, so the row shows the template with
        // an empty argument.
        setText("");

        // Both colours are read before the touch listener and the highlight use them; before this
        // point they are 0.
        normalColor = ThemeUtils.getColor(getContext(), R.attr.colorTextInverse);
        pressedColor = ThemeUtils.getColor(getContext(), R.attr.colorTextSubtitle);

        shortcutButton = (ImageView) findViewById(R.id.shortcutButton);
        // Every branch returns false, so the touch is never consumed and the button's normal click
        // handling still runs.
        shortcutButton.setOnTouchListener((view, event) -> {
            int color;

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                color = pressedColor;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                color = normalColor;
            } else {
                return false;
            }

            shortcutButton.setColorFilter(color);
            return false;
        });

        // True only when rendered in a layout editor, where the sample text fills the row.
        if (isInEditMode()) {
            showSampleText();
        }
    }

    public void setHighlightString(final String highlightString)
    {
        // The highlight uses normalColor, which is set in onFinishInflate.
        HighlightUtils.highlightString(suggestionTextView, highlightString, normalColor);
    }

    public void setText(final String text)
    {
        // The raw text is kept in the field, while the view shows it wrapped in the template.
        this.text = text;
        suggestionTextView.setText(
                getResources().getString(R.string.rp_search_suggestion_template, this.text));
    }
}
