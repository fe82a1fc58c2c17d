package com.here.app.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.here.app.maps.R;
import com.here.components.data.LocationPlaceLink.DataChangeListener;
import com.here.components.utils.HighlightUtils;
import com.here.components.utils.ThemeUtils;

/**
 * Displays a suggestion item for the current location, optionally with its address.
 * <p>
 * One of the unique points about this suggestion item is that it can asynchronously resolve a
 * DisplayablePlaceLink in place and show its address once it receives new data.
 */
public class MyLocationSuggestionListItem extends RelativeLayout implements SuggestionListItem {

    private TextView titleText;
    private TextView addressText;

    private int secondaryAccentColor;

    private DisplayablePlaceLink displayablePlaceLink;

    public MyLocationSuggestionListItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyLocationSuggestionListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only once inflation finishes; setAddress and setHighlightText rely on
        // these fields.
        titleText = (TextView) findViewById(R.id.titleText);
        addressText = (TextView) findViewById(R.id.addressText);

        secondaryAccentColor = ThemeUtils.getColor(getContext(), R.attr.colorSecondaryAccent1);
    }

    /**
     * Sets the DisplayablePlaceLink that can be resolved asynchronously, and will trigger updates
     * to the list item once it has been resolved.
     * @param displayablePlaceLink The displayable place link to use.
     */
    public void setDisplayablePlaceLink(DisplayablePlaceLink displayablePlaceLink) {
        releaseLink();
        this.displayablePlaceLink = displayablePlaceLink;

        // The listener captures this local copy because releaseLink clears the field, possibly
        // before the callback runs.
        final DisplayablePlaceLink link = displayablePlaceLink;
        displayablePlaceLink.listener = new DataChangeListener() {
            @Override
            public final void onDataChanged() {
                setAddress(link.address);
                releaseLink();
            }
        };

        // An address already resolved is shown at once and the listener detached; otherwise the
        // view waits for onDataChanged.
        String address = link.address;
        if (!TextUtils.isEmpty(address)) {
            setAddress(address);
            releaseLink();
        }
    }

    private void setAddress(String address) {
        addressText.setText(address);
    }

    @Override
    public void setHighlightText(CharSequence titleText) {
        HighlightUtils.highlightText(this.titleText, titleText, secondaryAccentColor);
    }

    @Override
    public void setListener(SuggestionListener suggestionListener) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching drops the listener so a later data change cannot update a view that has left
        // the window.
        releaseLink();
    }

    /**
     * The null check lets both the data callback and detachment call this, in either order,
     * without failing.
     */
    private void releaseLink() {
        if(displayablePlaceLink != null) {
            displayablePlaceLink.listener = null;
            displayablePlaceLink = null;
        }
    }
}
