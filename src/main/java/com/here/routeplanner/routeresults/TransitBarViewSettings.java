/*
 * Collects the drawing parameters of a transit bar view: colors, pixel sizes, typefaces, a warning
 * bitmap and a few fixed constants. The two-argument constructor records the screen density, reads
 * every value from the view's styled attributes with a density-scaled fallback, then derives the
 * two journey panel heights from values just read. The fields are public and mutable, so the view
 * reads them directly. The no-argument constructor reads no attributes and leaves every field at
 * zero or null.
 */
package com.here.routeplanner.routeresults;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import com.here.components.routeplanner.R;
import com.here.components.widget.HereTypefaceCreator;

class TransitBarViewSettings {
    /**
     * Candidate grid step lengths in milliseconds, 19 entries ordered ascending from 2 minutes to
     * 7 days.
     */
    final static long[] TIME_SCALE_DIVISIONS_MS = {
            //2 min, 5min, 10min, 15min, 20min, 30min, 1h, 1h 30min
            2 * 60 * 1000L, 5 * 60 * 1000L, 10 * 60 * 1000L, 15 * 60 * 1000L, 20 * 60 * 1000L,
            30 * 60 * 1000L, 60 * 60 * 1000L, 90 * 60 * 1000L,
            //2h, 3h, 4h 5h, 6h, 8h, 12h
            2 * 60 * 60 * 1000L, 3 * 60 * 60 * 1000L, 4 * 60 * 60 * 1000L, 5 * 60 * 60 * 1000L,
            6 * 60 * 60 * 1000L, 8 * 60 * 60 * 1000L, 12 * 60 * 60 * 1000L,
            //1d, 2d, 3d, 1w
            24 * 60 * 60 * 1000L, 2 * 24 * 60 * 60 * 1000L, 3 * 24 * 60 * 60 * 1000L,
            7 * 24 * 60 * 60 * 1000L};

    static final int FIRST_SIMPLE_ROUTING_TIME_VALUE = 0;
    /**
     * Fallback for maxNumGridLines when the style gives no gridLineCountHint.
     */
    static final int DEFAULT_MAX_NUMBER_OF_GRID_LINES = 12;
    static final int TOUCH_DOWN_TIMEOUT_MS = 100;
    /**
     * Opaque ARGB color used as the walkColor fallback.
     */
    static final int WALK_DEFAULT_COLOR = 0xffbec8d2;
    static final int MAX_JOURNEY_COUNT_TO_SCALE = 3;
    public int transitBarAreaBackground;
    public int timeAxisHeight;
    public int timeAxisBackgroundColor;
    public int timeAxisTextColor;
    public int iconHeight;
    public Bitmap delayIcon;
    public int journeyInfoTextColor;
    public int journeyInfoTextSize;
    public Typeface journeyInfoTextTypeFace;
    public int timeAxisTextTextSize;
    public Typeface timeAxisTextTypeFace;
    public Typeface nowTextTypeface;
    public int gridLineColor;
    public float gridLineWidth;
    public float gridLineDashesWidth;
    public float gridLineDashesGapWidth;
    public Typeface stepTextTypeFace;
    public int stepTextSize;

    public StateListDrawable journeyBackgroundDrawable;
    public int journeyDurationBackgroundColor;
    public int journeyDurationArrowSize;
    public int journeyDurationArrowShift;
    public int stepHeight;
    public int journeyInfoLightTextColor;
    public int journeyPanelBorderColor;
    public int journeyPanelBorderWidth;
    
    public int journeyPanelTopMargin;
    public int gapColor;
    public int gapHeight;
    public int nowMarkerColor;
    public float nowLineWidth;
    public int nowTextColor;
    public int nowTextSize;
    public int nowPadding;
    public int nowRectHeight;
    public int durationRectLeftMargin;
    public int durationRectRightMargin;
    public int stepInfoGap;
    public int durationRectLeftPadding;
    public int durationRectRightPadding;
    public int scheduledJourneyPanelHeight;
    public int estimatedJourneyPanelHeight;
    public int delayIconRightMargin;
    public int journeyMargin;
    public int maxNumGridLines;
    public int walkColor;
    public int journeyPanelBottomPadding;
    public int walkIconColor;
    public int journeyDepartureRightMargin;

    /**
     * Screen density in dots per inch; dp2px reads it, so it must be set before any attribute is
     * converted.
     */
    private int m_dpi;

    /**
     * Reads no attributes, so every field, including m_dpi, keeps its Java default of 0, 0f or
     * null.
     */
    TransitBarViewSettings(){}

    TransitBarViewSettings(Context context, AttributeSet attrs) {
        // Density is captured first because each dp2px fallback in getDataFromStyle depends on it.
        m_dpi = context.getResources().getDisplayMetrics().densityDpi;
        // Zero for both defStyleAttr and defStyleRes means only the XML attrs and the theme supply
        // values; anything unset falls back to the defaults in getDataFromStyle.
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable
                .TransitBarView, 0, 0);
        getDataFromStyle(typedArray, context.getResources());
        // Returns the TypedArray to the system pool; all values have already been copied into
        // fields and it is not touched after this point.
        typedArray.recycle();
    }

    /**
     * Copies one attribute per field, each with a fallback used when the attribute is absent.
     * getDimensionPixelSize rounds and keeps a nonzero size at least one pixel, while
     * getDimensionPixelOffset truncates toward zero. Ends by calling calculateSizes, which needs
     * the panel dimensions read here.
     */
    private void getDataFromStyle(final TypedArray typedArray, Resources resources) {
        transitBarAreaBackground = typedArray.getColor(R.styleable.TransitBarView_transitBarAreaBackground, Color.RED);
        timeAxisHeight = typedArray.getDimensionPixelSize(R.styleable.TransitBarView_timeAxisHeight, dp2px(200));
        timeAxisBackgroundColor = typedArray.getColor(R.styleable.TransitBarView_timeAxisBackground, Color.RED);
        timeAxisTextColor = typedArray.getColor(R.styleable.TransitBarView_timeAxisTextColor, Color.CYAN);
        // The attribute is an integer passed to getFont as a HereTypeface ordinal; the fallback is
        // the ordinal of REGULAR.
        timeAxisTextTypeFace = getFont(typedArray.getInteger(R.styleable.TransitBarView_timeAxisTypeFace, HereTypefaceCreator.HereTypeface.REGULAR.ordinal()));
        timeAxisTextTextSize = typedArray.getDimensionPixelSize(R.styleable.TransitBarView_timeAxisTextSize, dp2px(8));

        gridLineColor = typedArray.getColor(R.styleable.TransitBarView_gridLineColor, Color.RED);
        // getDimension returns a float in pixels and its fallback is used as is, so here 10 means
        // 10 px at any density rather than 10 dp.
        gridLineWidth = typedArray.getDimension(R.styleable.TransitBarView_gridLineWidth, 10);
        gridLineDashesWidth = typedArray.getDimension(R.styleable.TransitBarView_gridLineDashesWidth, 1.5f);
        gridLineDashesGapWidth = typedArray.getDimension(R.styleable.TransitBarView_gridLineDashesGapWidth, 1.5f);

        //journey item
        stepTextTypeFace = getFont(typedArray.getInteger(R.styleable.TransitBarView_journeyItemTypeFace, HereTypefaceCreator.HereTypeface.REGULAR.ordinal()));
        stepTextSize = typedArray.getDimensionPixelSize(R.styleable.TransitBarView_journeyItemTextSize, dp2px(32));
        journeyInfoTextColor = typedArray.getColor(R.styleable.TransitBarView_journeyPanelPrimaryTextColor, Color.GREEN);
        journeyInfoTextTypeFace = getFont(typedArray.getInteger(R.styleable.TransitBarView_journeyPanelTypeFace, HereTypefaceCreator.HereTypeface.REGULAR.ordinal()));
        journeyInfoTextSize = typedArray.getDimensionPixelSize(R.styleable.TransitBarView_journeyItemTextSize, dp2px(10));
        journeyInfoLightTextColor = typedArray.getColor(R.styleable.TransitBarView_journeyPanelSecondaryTextColor, 0xff00ff88);
        // The cast throws ClassCastException if the style supplies any other drawable type; when
        // the attribute is absent getDrawable yields null and the field stays null.
        journeyBackgroundDrawable = (StateListDrawable)typedArray.getDrawable(R.styleable.TransitBarView_journeyPanelBackground);
        journeyDurationBackgroundColor = typedArray.getColor(R.styleable.TransitBarView_journeyDurationBackground, 0xff88ff00);
        iconHeight = typedArray.getDimensionPixelSize(R.styleable.TransitBarView_journeyItemTransitIconHeight, dp2px(50));

        //now marker
        nowMarkerColor = typedArray.getColor(R.styleable.TransitBarView_nowMarkerBackground, 0xffff4400);
        // As with the grid line widths, 15 is a raw pixel fallback not passed through dp2px.
        nowLineWidth = typedArray.getDimension(R.styleable.TransitBarView_nowMarkerLineWidth, 15);
        nowTextColor = typedArray.getColor(R.styleable.TransitBarView_nowMarkerTextColor, 0xff004488);
        nowTextTypeface = getFont(typedArray.getInteger(R.styleable.TransitBarView_nowMarkerTypeFace, HereTypefaceCreator.HereTypeface.REGULAR.ordinal()));
        nowTextSize = typedArray.getDimensionPixelSize(R.styleable.TransitBarView_nowMarkerTextSize, dp2px(40));
        nowPadding = typedArray.getDimensionPixelOffset(R.styleable.TransitBarView_nowMarkerPadding, dp2px(8));
        nowRectHeight = typedArray.getDimensionPixelSize(R.styleable.TransitBarView_nowMarkerHeight, dp2px(27));
        //start bar
        gapColor = typedArray.getColor(R.styleable.TransitBarView_journeyAreaBackground, 0xff0088ff);
        gapHeight = typedArray.getDimensionPixelOffset(R.styleable.TransitBarView_journeyPanelTopMargin, dp2px(70));
        journeyPanelBorderColor = typedArray.getColor(R.styleable.TransitBarView_journeyPanelShadowColor, Color.WHITE);
        journeyPanelBorderWidth = typedArray.getDimensionPixelSize(R.styleable.TransitBarView_journeyPanelShadowWidth, dp2px(10));
        journeyPanelTopMargin = typedArray.getDimensionPixelOffset(R.styleable.TransitBarView_journeyPanelTopPadding, dp2px(70));
        journeyDurationArrowSize = typedArray.getDimensionPixelOffset(R.styleable.TransitBarView_journeyDurationArrowSize, dp2px(25));
        journeyDurationArrowShift = typedArray.getDimensionPixelOffset(R.styleable.TransitBarView_journeyDurationArrowShift, dp2px(14));
        stepHeight = typedArray.getDimensionPixelOffset(R.styleable.TransitBarView_journeyItemHeight, dp2px(15));
        durationRectLeftMargin = typedArray.getDimensionPixelOffset(R.styleable.TransitBarView_journeyDurationLeftMargin, dp2px(24));
        durationRectRightMargin = typedArray.getDimensionPixelOffset(R.styleable.TransitBarView_journeyDurationRightMargin, dp2px(24));
        durationRectLeftPadding = typedArray.getDimensionPixelOffset(R.styleable.TransitBarView_journeyDurationLeftPadding, dp2px(20));
        durationRectRightPadding = typedArray.getDimensionPixelOffset(R.styleable.TransitBarView_journeyDurationRightPadding, dp2px(20));
        delayIconRightMargin = typedArray.getDimensionPixelOffset(R.styleable.TransitBarView_journeyDelayIconRightMargin, dp2px(24));
        stepInfoGap = typedArray.getDimensionPixelOffset(R.styleable.TransitBarView_journeyInfoTopMargin, dp2px(1));
        journeyMargin = typedArray.getDimensionPixelOffset(R.styleable.TransitBarView_journeyPanelLeftPadding, dp2px(50));

        // Read as a plain integer count, not a dimension, so no density scaling applies.
        maxNumGridLines = typedArray.getInteger(R.styleable.TransitBarView_gridLineCountHint, DEFAULT_MAX_NUMBER_OF_GRID_LINES);

        walkColor = typedArray.getColor(R.styleable.TransitBarView_journeyItemWalkColor, WALK_DEFAULT_COLOR);
        walkIconColor = typedArray.getColor(R.styleable.TransitBarView_journeyItemWalkIconColor, 0xff808080);
        journeyPanelBottomPadding = typedArray.getDimensionPixelOffset(R.styleable.TransitBarView_journeyPanelBottomPadding, dp2px(20));
        journeyDepartureRightMargin = typedArray.getDimensionPixelOffset(R.styleable.TransitBarView_journeyDepartureRightMargin, dp2px(48));

        // Decoded from a fixed drawable resource rather than a style attribute, so every instance
        // loads its own bitmap.
        delayIcon = BitmapFactory.decodeResource(resources, R.drawable.icon_warning_transit);

        // Must come last because it sums fields assigned above.
        calculateSizes();

    }

    /**
     * Derives two journey panel heights: the estimated one is top margin plus step height plus
     * bottom padding, and the scheduled one adds the info gap and one line of info text. With
     * every attribute absent at 160 dpi: 70 + 15 + 20 = 105 px estimated, and 105 + 1 + 10 = 116
     * px scheduled.
     */
    private void calculateSizes() {
        estimatedJourneyPanelHeight = (journeyPanelTopMargin + stepHeight + journeyPanelBottomPadding);
        scheduledJourneyPanelHeight = estimatedJourneyPanelHeight + stepInfoGap + journeyInfoTextSize;
    }

    /**
     * Converts a HereTypeface ordinal read from the style into a Typeface via HereTypefaceCreator.
     */
    private Typeface getFont(int typeFace) {
        return HereTypefaceCreator.createTypeface(typeFace);
    }

    /**
     * Scales by dpi / 160 and rounds to the nearest pixel. At 320 dpi the factor
     * is 2, so dp2px(8) gives 16.
     */
    private int dp2px(int dp) {
        return Math.round(dp * (m_dpi / 160f));
    }
}
