/*
 * A list row with an icon, a title and a subtitle that inflates its own contents in the
 * constructor and resolves its children again after XML inflation. setSubtitle hides an empty
 * subtitle and flags a non-empty one for line fitting. On the next onMeasure, the subtitle's
 * measured height is divided by its line height, maxLines is capped at that count, and the flag is
 * cleared so each new text is fitted once.
 */
package com.here.components.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class HereSubtitleListItem extends FrameLayout {

    private ImageView icon;
    private TextView subtitle;
    private TextView title;

    /*
     * For dynamic use of maxLines on subtitle.
     */
    private int maxLines = -1;
    private boolean subtitleNeedsLines;

    public HereSubtitleListItem(Context context) {
        this(context, null);
    }

    public HereSubtitleListItem(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.listItemStyleMedium);
    }

    public HereSubtitleListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Padding is cleared after the style is applied, so the inflated contents fill the frame
        // whatever padding the style supplies.
        setPadding(0, 0, 0, 0);
        // inflateContents is overridable so subclasses can supply another layout, and findViews
        // must follow it because the ids exist only after inflation.
        inflateContents();
        findViews();
    }

    protected void inflateContents() {
        LayoutInflater.from(getContext()).inflate(R.layout.subtitle_list_item_contents, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs again when the row is declared in XML, so the fields point at the final children.
        findViews();
    }

    private void findViews() {
        title = (TextView) findViewById(R.id.listItemTitle);
        subtitle = (TextView) findViewById(R.id.listItemSubtitle);
        icon = (ImageView) findViewById(R.id.listItemIcon);
    }

    /*
     * Sets the subtitle's maxLines depending on the number of lines its text needs.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Integer division: a 70 px measured height with a 24 px line height gives 2 lines, and a
        // GONE subtitle measures 0, which the check below skips.
        int currentSubtitleLines = subtitle.getMeasuredHeight() / subtitle.getLineHeight();
        // setSubtitle resets maxLines to -1, so any positive count differs from it and the first
        // measure after new text always applies the cap.
        if (subtitleNeedsLines && currentSubtitleLines > 0 && currentSubtitleLines != maxLines) {
            subtitleNeedsLines = false;
            maxLines = currentSubtitleLines;
            // Clearing the flag first means the relayout caused by setMaxLines does not adjust the
            // cap again.
            subtitle.setMaxLines(maxLines);
        }
    }

    public void setIcon(int resource) {
        Drawable drawable = null;
        // A resource id of 0 means no icon, which leads to the icon being hidden.
        if (resource != 0) {
            drawable = getResources().getDrawable(resource);
        }
        setIcon(drawable);
    }

    public void setIcon(Drawable drawable) {
        if (drawable == null) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageDrawable(drawable);
            icon.setVisibility(View.VISIBLE);
        }
    }

    public void setSubtitle(CharSequence description) {
        // Reset so the next measure pass recalculates the line cap for this text.
        maxLines = -1;
        subtitle.setText(description);
        if (description != null && description.length() > 0) {
            subtitle.setVisibility(VISIBLE);
            subtitleNeedsLines = true;
        } else {
            subtitle.setVisibility(GONE);
            subtitleNeedsLines = false;
        }
    }

    public void setTitle(CharSequence description) {
        title.setText(description);
    }
}
