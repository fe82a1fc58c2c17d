/*
 * Draws a scrollable timeline of transit route results with one row per route. Each row shows
 * coloured segments whose widths follow section durations, a duration box, and optional departure
 * and arrival text, all over a dashed time grid under a time axis. Scheduled routes also get a
 * shaded past area with a "now" marker. Routes arrive through the BaseAdapter held by the inner
 * TransitBarAdapterView, and adapter changes and size changes call refresh, which rebuilds the
 * journey model in a fixed order: initJourneys builds text and steps, initTimeScale picks the
 * scale and grid from their widths, and updateJourneyTimes turns times into pixels and sets the
 * content size. onDraw paints that model shifted by the scroll offsets, while touch handling marks
 * a pressed row and maps taps to row indices for the click listener.
 */
package com.here.routeplanner.routeresults;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.here.components.routeplanner.R;
import com.here.components.routing.TransitManeuverAction;
import com.here.components.routing.TransitRoute;
import com.here.components.routing.TransitRouteSection;
import com.here.components.transit.TransitType;
import com.here.components.units.RouteTimeFormatters;
import com.here.components.units.DurationFormatType;
import com.here.components.units.UnitValueFormatter;
import com.here.components.utils.ColorUtils;
import com.here.experience.ExperienceFeatures;
import com.here.routeplanner.DisplayableRoute;
import com.here.routeplanner.widget.VirtualizedScrollView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Scroll position and content size belong to the VirtualizedScrollView base: getOffsetX and
 * getOffsetY are added to drawing and hit-test coordinates here, and updateJourneyTimes reports
 * the size of the whole timeline through setContentWidth and setContentHeight.
 */
public class TransitBarView extends VirtualizedScrollView {

    private static final String LOG_TAG = TransitBarView.class.getSimpleName();

    /**
     * Smallest time span initTimeScale fits across the available width; a span of one minute or
     * less is widened to exactly one minute before the milliseconds-per-pixel scale is derived.
     */
    private static final long MIN_TIME_DIFFERENCE = DateUtils.MINUTE_IN_MILLIS;

    private Paint m_gridPaint;
    private Paint m_timeAxisPaint;
    private Paint m_stepPaint;
    private Paint m_journeyDurationPaint;
    private Paint m_journeyInfoTextPaint;
    private Paint m_journeyInfoLightTextPaint;
    private Paint m_journeyPanelBorderPaint;
    private Paint m_nowPaint;
    private Paint m_nowLinePaint;
    private Paint m_nowTextPaint;
    private Paint m_stepTextPaint;
    private Paint m_timeAxisTextPaint;
    private Paint m_pastOverlayPaint;
    /**
     * Fills the gaps between rows and the space below the last row, and is also the paint used to
     * draw the rounded-corner bitmaps over each bar's ends.
     */
    private Paint m_gapPaint;
    /**
     * Tints walk and change icons with the configured walk icon colour via SRC_ATOP, which
     * recolours only the icon's opaque pixels.
     */
    private Paint m_walkIconPaint;
    /**
     * Same SRC_ATOP tint in white, used for icons drawn on coloured transit line segments.
     */
    private Paint m_transitIconPaint;
    /**
     * Inflated once and laid out at the configured arrow size without being attached to a parent,
     * so drawDuration can call draw on it directly.
     */
    private View m_journeyDurationArrowView;

    /**
     * Start of all journeys
     */
    private long m_startTime;

    /**
     * Milliseconds per pixel
     */
    private int m_millisecondsPerPixel;

    /**
     * Position of "now" indicator
     */
    private int m_nowPos;

    /**
     * Number of pixels between divisions
     */
    private int m_gridLineGap;

    /**
     * Offset of the first line from time scale
     */
    private int m_firstGridLinePos;

    /**
     * Observed data changes
     */
    private final DataSetObserver m_dataSetObserver = new DataSetObserver() {
        // Any adapter data change rebuilds the whole visual model and redraws; there is no
        // incremental update.
        public void onChanged() {
            refresh();
        }
    };

    /**
     * Holds every dimension, colour, typeface and drawable used here, read from the XML attributes
     * once in the constructor.
     */
    private final TransitBarViewSettings m_settings;

    /** Offset for centering the time scale text vertically. */
    private int m_timeAxisTextOffsetY;

    /** Offset for centering the journey info text vertically. */
    private int m_journeyInfoTextOffsetY;

    /** Offset for centering the step text vertically. */
    private int m_stepTextOffsetY;
    /**
     * Row drawn with the pressed drawable state; -1 means none. Set on ACTION_DOWN and cleared
     * when the finger moves beyond the touch slop or on any other action.
     */
    private int m_tappedindex = -1;

    /**
     * Labels for consecutive grid lines, left to right; entry i is drawn at the i-th line from
     * m_firstGridLinePos, and lines beyond the list get no label. Rebuilt by initTimeScale.
     */
    List<String> m_timeStrings;
    /**
     * Icons decoded and scaled once per transit type by getIcon; entries are kept across
     * refreshes, so each type is decoded at most once per view.
     */
    private final Map<TransitType, Bitmap> m_transitIcons = new HashMap<TransitType, Bitmap>();

    private String m_nowText;

    /**
     * Vertical movement in pixels after ACTION_DOWN beyond which the pressed highlight is dropped.
     */
    private int m_touchSlop;
    /**
     * View-local Y of the last ACTION_DOWN, the reference point for the slop check.
     */
    private int m_motionY;

    /// Temporary rects for re-use:
    private Rect m_tempRect;
    /**
     * Covers the time axis strip at the top; rebuilt from the current width in initDimensions so
     * the draw code allocates no Rect per frame.
     */
    private Rect m_timeAxisRect;
    private Rect m_gapRect;
    private Rect m_durationRect;
    private Rect m_stepRect;

    /**
     * Height of one route panel, chosen on each refresh by routing mode; the row pitch used for
     * drawing, hit testing and the content height is this value plus gapHeight.
     */
    private int m_journeyPanelHeight;
    private Rect m_routePanelRect;

    private Bitmap m_startRoundedCorners;
    private Bitmap m_endRoundedCorners;
    /**
     * Stopover steps draw this icon and take its width as their fixed length instead of a
     * duration-based one.
     */
    private Bitmap m_stopoverIcon;

    /**
     * One coloured segment of a journey bar. length is in pixels; drawSteps shows text if it fits,
     * otherwise the icon drawn with iconPaint if it fits, otherwise only the colour.
     */
    public static class Step {
        public int length;
        public int color;
        public int textColor;
        public String text;
        public Bitmap icon;
        public Paint iconPaint;
    }

    /**
     * Pixel model of one route row. offset is the distance from m_startTime to departure, length
     * the sum of step lengths, and durationWidth the room reserved for the duration box including
     * its margin, padding and any delay icon.
     */
    public static class Journey {
        public int offset;
        public int length;
        public int durationWidth;
        public List<Step> steps;
        public String duration;
        public String departure;
        public String arrival;
        public boolean isDelayed;
    }

    /**
     * Set on each refresh by isSimpleRouting. In this mode the axis shows elapsed durations from
     * zero instead of clock times, and departure and arrival text and the past overlay are not
     * drawn.
     */
    private boolean m_isSimpleRouting;

    /**
     * AdapterView facade over the enclosing view: it owns the BaseAdapter and exposes positions
     * and on-screen item rectangles, while drawing and scrolling stay in TransitBarView. Click
     * listeners receive this object as their parent.
     */
    public class TransitBarAdapterView extends AdapterView<BaseAdapter> {
        private BaseAdapter m_adapter;

        public TransitBarAdapterView(Context context) {
            super(context);
        }

        public int getOffsetX() {
            return TransitBarView.this.getOffsetX();
        }

        public int getOffsetY() {
            return TransitBarView.this.getOffsetY();
        }

        private void setOffset(int x, int y) {
            TransitBarView.this.setOffset(x, y);
        }

        /**
         * Visible list area in screen coordinates: the top starts below the time axis, and the
         * bottom is also pulled up by timeAxisHeight.
         */
        public Rect getViewRectOnScreen() {
            int[] screenPos = new int[2];
            TransitBarView.this.getLocationOnScreen(screenPos);

            return new Rect(
                    screenPos[0],
                    screenPos[1] + m_settings.timeAxisHeight,
                    screenPos[0] + TransitBarView.this.getWidth(),
                    screenPos[1] + TransitBarView.this.getHeight() - m_settings.timeAxisHeight);
        }

        /**
         * Walks rows from the top, each one gapHeight plus panel height tall, starting below the
         * time axis and shifted by the vertical scroll offset. With timeAxisHeight 40, offsetY
         * -100, panel 120 and gap 8, row 1 starts 40 - 100 + 128 = 68 pixels below the view's
         * screen top. Returns null when pos is outside the adapter's range.
         */
        public Rect getItemRectOnScreen(int pos) {
            int[] screenPos = new int[2];
            TransitBarView.this.getLocationOnScreen(screenPos);
            final Rect rect = new Rect();

            int offset = m_settings.timeAxisHeight + getOffsetY();
            for (int i = 0; i < size(); i++) {
                rect.set(
                        screenPos[0],
                        screenPos[1] + offset,
                        screenPos[0] + TransitBarView.this.getWidth(),
                        screenPos[1] + offset + m_journeyPanelHeight + m_settings.gapHeight);

                if (i == pos) {
                    return rect;
                }

                offset += m_journeyPanelHeight + m_settings.gapHeight;
            }
            return null;
        }

        @Override
        public BaseAdapter getAdapter() {
            return m_adapter;
        }

        @Override
        public int getCount() {
            return m_adapter != null ? m_adapter.getCount() : 0;
        }

        @Override
        public int getFirstVisiblePosition() {
            // Returns the first row whose screen rectangle intersects the visible area, or
            // INVALID_POSITION when no row does, including when the adapter is empty.
            final Rect viewRect = getViewRectOnScreen();
            for (int i = 0; i < size(); i++) {
                if (Rect.intersects(viewRect, getItemRectOnScreen(i))) {
                    return i;
                }
            }
            return INVALID_POSITION;
        }

        @Override
        public Object getItemAtPosition(int position) {
            return position >= 0 && position < size() ? m_adapter.getItem(position) : null;
        }

        /**
         * Reads the visual model rather than the adapter, so it returns null before the view has
         * been measured, while the model is still empty.
         */
        public Journey getJourney(int position) {
            return m_journeys == null
                || position < 0 || position >= m_journeys.size() ? null : m_journeys.get(position);
        }

        @Override
        public int getLastVisiblePosition() {
            final Rect viewRect = getViewRectOnScreen();
            // Same intersection test as getFirstVisiblePosition, scanned from the last row
            // backwards.
            for (int i = size() - 1; i >= 0; --i) {
                if (Rect.intersects(viewRect, getItemRectOnScreen(i))) {
                    return i;
                }
            }
            return INVALID_POSITION;
        }

        @Override
        public View getSelectedView() {
            return null;
        }

        /**
         * The old adapter is unregistered first so its later changes no longer trigger refresh.
         * The scroll offset returns to the origin, and a non-null adapter is observed and the
         * model rebuilt at once.
         */
        @Override
        public void setAdapter(BaseAdapter adapter) {
            if (m_adapter != null) {
                m_adapter.unregisterDataSetObserver(m_dataSetObserver);
            }

            setOffset(0, 0);

            m_adapter = adapter;

            if (m_adapter != null) {
                m_adapter.registerDataSetObserver(m_dataSetObserver);
                refresh();
            }
        }

        @Override
        public void setSelection(int position) {
            // Does nothing
        }

        protected int size() {
            return getCount();
        }

        protected boolean isEmpty() {
            return getCount() == 0;
        }

        /**
         * Items must be DisplayableRoute objects wrapping a TransitRoute, otherwise the casts
         * throw ClassCastException; positions outside the adapter's range give null.
         */
        protected TransitRoute get(int position) {
            return position >= 0 && position < getCount()
                    ? (TransitRoute) ((DisplayableRoute) m_adapter.getItem(position)).getRoute() : null;
        }
    }

    /**
     * Created lazily by getAdapterView; the rest of the class reaches it through that getter.
     */
    private TransitBarAdapterView m_adapterView;

    /**
     * One Journey per adapter item, in the same order; replaced or cleared by initVisualModel and
     * read by every draw method and by getJourney.
     */
    private List<Journey> m_journeys = new ArrayList<Journey>();

    /**
     * Settings are read from the attributes before initializeElements, because every paint and
     * bitmap setup uses them.
     */
    public TransitBarView(final Context context , AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);

        m_settings = new TransitBarViewSettings(context, attributeSet);

        initializeElements(m_settings);
    }

    public TransitBarView(Context context) {
        this(context, null);
    }

    public TransitBarView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The three text paints must exist before calculateOffsetForCenteringText measures them, so
     * that call comes after their initialisers.
     */
    private void initializeElements(TransitBarViewSettings settings) {
        initTimeAxisTextPaint(settings);
        initializeGrid(settings);
        initializeStepTextPaint(settings);
        initializeJourneyInfoTextPaint(settings);
        initializeJourneyDuration(settings);
        initializeNowText(settings);
        initializeJourneyPanelBorderPaint(settings);

        m_pastOverlayPaint = new Paint();
        // Keeps the RGB of the now marker colour but forces alpha to 0xB3, about 70 percent
        // opaque, so the past area is darkened yet still visible.
        m_pastOverlayPaint.setColor(0xB3000000 | (settings.nowMarkerColor & 0x00FFFFFF));

        m_gapPaint = new Paint();
        m_gapPaint.setColor(settings.gapColor);

        m_walkIconPaint = new Paint();
        m_walkIconPaint.setColorFilter(new PorterDuffColorFilter(settings.walkIconColor, PorterDuff.Mode.SRC_ATOP));

        m_stepPaint = new Paint();

        m_transitIconPaint = new Paint();
        m_transitIconPaint.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP));

        m_durationRect = new Rect();
        // Height is fixed at the step height; drawSteps only changes the width per step.
        m_stepRect = new Rect(0, 0, 0, m_settings.stepHeight);

        calculateOffsetForCenteringText();
        initializeBitmaps();
    }

    private void initializeBitmaps() {
        m_stopoverIcon = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.route_result_waypoint);
        m_startRoundedCorners = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.route_result_roundedcorner_left);
        m_endRoundedCorners = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.route_result_roundedcorner_right);
    }

    private void initializeJourneyPanelBorderPaint(TransitBarViewSettings settings) {
        m_journeyPanelBorderPaint = new Paint();
        m_journeyPanelBorderPaint.setColor(settings.journeyPanelBorderColor);
        m_journeyPanelBorderPaint.setStrokeWidth(settings.journeyPanelBorderWidth);
    }

    /**
     * Each offset is half the height of the sample text's bounds; adding it to a vertical centre
     * line gives a baseline that centres the text. Bounds from top -20 to bottom 4 give (4 + 20) /
     * 2 = 12.
     */
    private void calculateOffsetForCenteringText() {
        m_tempRect = new Rect();

        m_stepTextPaint.getTextBounds("PT", 0, 2, m_tempRect);
        m_stepTextOffsetY = (m_tempRect.bottom - m_tempRect.top) / 2;

        m_journeyInfoTextPaint.getTextBounds("PT", 0, 2, m_tempRect);
        m_journeyInfoTextOffsetY = (m_tempRect.bottom - m_tempRect.top) / 2;

        m_timeAxisTextPaint.getTextBounds("PT", 0, 2, m_tempRect);
        m_timeAxisTextOffsetY = (m_tempRect.bottom - m_tempRect.top) / 2;
    }

    private void initializeJourneyDuration(TransitBarViewSettings settings) {
        m_journeyDurationPaint = new Paint();
        m_journeyDurationPaint.setColor(settings.journeyDurationBackgroundColor);
        m_journeyDurationArrowView = createJourneyDurationArrowView();
        // The view is never attached to a parent, so it needs this explicit layout before draw
        // produces anything at the arrow size.
        m_journeyDurationArrowView.layout(0, 0, settings.journeyDurationArrowSize,
                                                settings.journeyDurationArrowSize);
    }

    private void initializeNowText(TransitBarViewSettings settings) {
        m_nowText = getContext().getString(R.string.units_time_now);

        m_nowPaint = new Paint();
        m_nowPaint.setColor(settings.nowMarkerColor);

        m_nowLinePaint = new Paint();
        m_nowLinePaint.setColor(settings.nowMarkerColor);
        m_nowLinePaint.setStrokeWidth(settings.nowLineWidth);

        m_nowTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        m_nowTextPaint.setColor(settings.nowTextColor);
        m_nowTextPaint.setTypeface(settings.nowTextTypeface);
        m_nowTextPaint.setTextSize(settings.nowTextSize);
    }

    private void initializeJourneyInfoTextPaint(TransitBarViewSettings settings) {
        m_journeyInfoTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        m_journeyInfoTextPaint.setColor(settings.journeyInfoTextColor);
        m_journeyInfoTextPaint.setTypeface(settings.journeyInfoTextTypeFace);
        m_journeyInfoTextPaint.setTextAlign(Paint.Align.LEFT);
        m_journeyInfoTextPaint.setTextSize(settings.journeyInfoTextSize);

        // The copy keeps typeface, size and left alignment; only the colour differs, for the
        // arrival text.
        m_journeyInfoLightTextPaint = new Paint(m_journeyInfoTextPaint);
        m_journeyInfoLightTextPaint.setColor(settings.journeyInfoLightTextColor);
    }

    private void initializeStepTextPaint(TransitBarViewSettings settings) {
        m_stepTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        m_stepTextPaint.setTypeface(settings.stepTextTypeFace);
        // Centre alignment lets drawSteps pass the segment's centre X as the text position.
        m_stepTextPaint.setTextAlign(Paint.Align.CENTER);
        m_stepTextPaint.setTextSize(settings.stepTextSize);
    }

    private void initializeGrid(TransitBarViewSettings settings) {
        m_gridPaint = new Paint();
        m_gridPaint.setColor(settings.gridLineColor);
        m_gridPaint.setStyle(Paint.Style.STROKE);
        // Dash and gap lengths come from the settings with zero phase, so every grid line starts
        // with a dash at the axis.
        m_gridPaint.setPathEffect(new DashPathEffect(new float[] {
                settings.gridLineDashesWidth,  settings.gridLineDashesGapWidth}, 0));
        m_gridPaint.setStrokeWidth(settings.gridLineWidth);
        // Reused for every grid line; drawGrid rewinds it before each one.
        m_gridPath = new Path();
    }

    private void initTimeAxisTextPaint(TransitBarViewSettings settings) {
        m_timeAxisPaint = new Paint();
        m_timeAxisPaint.setColor(settings.timeAxisBackgroundColor);

        m_timeAxisTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        m_timeAxisTextPaint.setColor(settings.timeAxisTextColor);
        m_timeAxisTextPaint.setTypeface(settings.timeAxisTextTypeFace);
        m_timeAxisTextPaint.setTextSize(settings.timeAxisTextTextSize);
    }

    /**
     * Protected so a subclass can supply another arrow view; inflated without a root, so layout
     * parameters of the XML root are not applied.
     */
    @SuppressLint("InflateParams")
    protected View createJourneyDurationArrowView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.route_result_item_duration_arrow, null);
    }

    /**
     * Called on every refresh because these rects span the current width and the panel height
     * depends on the routing mode.
     */
    private void initDimensions(boolean isSimpleRouting) {
        m_touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        m_timeAxisRect = new Rect(0, 0, getWidth(), m_settings.timeAxisHeight);
        m_gapRect = new Rect(0, 0, getWidth(), m_settings.gapHeight);
        m_journeyPanelHeight = isSimpleRouting ? m_settings.estimatedJourneyPanelHeight
                                               : m_settings.scheduledJourneyPanelHeight;
        m_routePanelRect = new Rect(0, 0, getWidth(), m_journeyPanelHeight);
    }

    /**
     * Becoming visible again from INVISIBLE or GONE resets the scroll position to the origin;
     * other transitions keep it.
     */
    @Override
    public void setVisibility(int visibility) {
        int currentVisibility = getVisibility();

        if ((currentVisibility == View.INVISIBLE || currentVisibility == View.GONE)
                && visibility == View.VISIBLE) {
            setOffset(0, 0);
        }
        super.setVisibility(visibility);
    }

    /**
     * Scale, grid spacing and rects all depend on the view width, so any size change rebuilds the
     * model.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        refresh();
    }

    /**
     * Handle changed data in the model.
     */
    private void refresh() {
        // Rebuilds the model before invalidating, so the next onDraw uses the new journeys.
        initialize();
        invalidate();
    }

    /**
     * Scroll offsets are saved and zeroed during the rebuild, then restored only when at least one
     * journey exists, so an empty or unmeasured view stays at the origin.
     */
    private void initialize() {
        int offsetY = getOffsetY();
        int offsetX = getOffsetX();
        setOffset(0 , 0);

        m_isSimpleRouting = isSimpleRouting(getAdapterView());
        initDimensions(m_isSimpleRouting);
        initVisualModel(getAdapterView(), m_isSimpleRouting);

        if (!(m_journeys == null || m_journeys.isEmpty())) {
            setOffset(offsetX, offsetY);
        }
    }

    /**
     * Layer order: row backgrounds and grid first, then journeys shifted by both scroll offsets,
     * then the time axis painted over them so it stays visible when scrolling vertically. In
     * scheduled mode the past overlay and now marker come last, on top of everything including the
     * axis. Nothing is drawn while the model is empty.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (m_journeys.isEmpty()) {
            return;
        }

        drawJourneyBackgroundForDrawable(canvas, m_settings.journeyBackgroundDrawable);
        drawGrid(canvas);
        canvas.save();
        canvas.translate(getOffsetX(), getOffsetY());
        drawJourneys(canvas);
        canvas.restore();
        drawTimeAxisBackground(canvas);
        drawTimeAxis(canvas);
        if (!m_isSimpleRouting) {
            drawPastOverlay(canvas);
        }
    }

    /**
     * Stacks rows from below the time axis, shifted by the vertical scroll offset: no gap above
     * the first row, gapHeight above each later one, then the panel drawable and a border line
     * along its bottom edge. The single StateListDrawable is reused for every row and switched to
     * the pressed state only for the tapped row. Space left below the last row is filled with the
     * gap colour.
     */
    protected void drawJourneyBackgroundForDrawable(final Canvas canvas,
                                                    StateListDrawable journeyBackgroundDrawable) {
        int currentTopY = m_settings.timeAxisHeight + getOffsetY();

        StateListDrawable journeyPanelDrawable = journeyBackgroundDrawable;
        for (int index = 0; index < getAdapterView().size(); index++) {
            if (index == m_tappedindex) {
                journeyPanelDrawable.setState(PRESSED_ENABLED_STATE_SET);
            } else {
                journeyPanelDrawable.setState(this.getDrawableState());
            }

            int gap = index == 0 ? 0 : m_settings.gapHeight;
            m_gapRect.set(0, currentTopY, canvas.getWidth(),  currentTopY + gap);
            canvas.drawRect(m_gapRect, m_gapPaint);

            currentTopY += gap;

            canvas.save();
            canvas.translate(0, 0);
            m_routePanelRect.set(0, currentTopY,
                    canvas.getWidth(), currentTopY + m_journeyPanelHeight);
            journeyPanelDrawable.setBounds(m_routePanelRect);
            journeyPanelDrawable.draw(canvas);
            canvas.restore();

            currentTopY += m_journeyPanelHeight;
            canvas.drawLine(0, currentTopY, getWidth(), currentTopY, m_journeyPanelBorderPaint);
        }

        if (currentTopY < canvas.getHeight()) {
            m_gapRect.set(0, currentTopY, canvas.getWidth(), canvas.getHeight());
            canvas.drawRect(m_gapRect, m_gapPaint);
        }
    }

    private void drawTimeAxisBackground(Canvas canvas) {
        canvas.drawRect(m_timeAxisRect, m_timeAxisPaint);
    }

    /**
     * Walks the same x positions as drawGrid, from the first grid line moved by the horizontal
     * scroll offset, in steps of m_gridLineGap up to the right edge, drawing label i at line i
     * while labels remain. The baseline is the axis centre plus half the text height, so labels
     * sit vertically centred and start at their line.
     */
    private void drawTimeAxis(Canvas canvas) {
        int x = getOffsetX() + m_settings.journeyMargin + m_firstGridLinePos;

        for (int i = 0; x < canvas.getWidth(); i++, x += m_gridLineGap) {
            if (i < m_timeStrings.size()) {
                canvas.drawText(m_timeStrings.get(i), x,
                        m_timeAxisTextOffsetY + m_settings.timeAxisHeight / 2,
                        m_timeAxisTextPaint);
            }
        }
    }

    private Path m_gridPath;

    /**
     * Draws one dashed vertical line per grid step, from the bottom of the time axis to the bottom
     * of the view, at the x positions drawTimeAxis labels.
     */
    private void drawGrid(Canvas canvas) {
        int x = getOffsetX() + m_settings.journeyMargin + m_firstGridLinePos;
        for (; x < canvas.getWidth(); x += m_gridLineGap) {
            m_gridPath.rewind();

            m_gridPath.moveTo(x, m_settings.timeAxisHeight);
            m_gridPath.lineTo(x, canvas.getHeight());
            canvas.drawPath(m_gridPath, m_gridPaint);
        }
    }

    /**
     * Moves the origin to the top-left of the first journey bar, past the side margin, time axis,
     * one gap and the panel's top margin, then steps down one row pitch per journey. onDraw has
     * already applied the scroll offsets.
     */
    private void drawJourneys(Canvas canvas) {
        canvas.save();
        canvas.translate(
                m_settings.journeyMargin,
                m_settings.timeAxisHeight + m_settings.gapHeight + m_settings.journeyPanelTopMargin);

        int nJourneys = m_journeys.size();
        for (int i = 0; i < nJourneys; i++) {
            drawJourney(canvas, m_journeys.get(i));
            canvas.translate(0, m_journeyPanelHeight + m_settings.gapHeight);
        }

        canvas.restore();
    }

    /**
     * Within the row the bar starts at journey.offset; the duration box follows right after the
     * bar plus durationRectLeftMargin, and the info text sits below the bar by stepHeight plus
     * stepInfoGap. Each part is wrapped in save and restore so their translations do not add up.
     */
    private void drawJourney(Canvas canvas, Journey journey) {
        canvas.save();

        canvas.translate(journey.offset, 0);

        canvas.save();
        drawSteps(canvas, journey.steps);
        canvas.restore();

        canvas.save();
        canvas.translate(journey.length + m_settings.durationRectLeftMargin,  0);
            drawDuration(canvas, journey.duration, journey.isDelayed);
        canvas.restore();

        canvas.save();
        canvas.translate(0, m_settings.stepHeight + m_settings.stepInfoGap);
            if (!m_isSimpleRouting) {
                drawDepartureAndArrival(canvas, journey.departure, journey.arrival);
            }
        canvas.restore();

        canvas.restore();
    }

    /**
     * Every step is drawn at the local origin, and then the canvas moves right by its width, so
     * steps sit edge to edge. The first and last steps get rounded-corner bitmaps over their outer
     * ends. A label is drawn only if its measured width is less than the step; otherwise the icon
     * if it is no wider, otherwise nothing. Text 30 px wide on a 25 px step falls back to a 20 px
     * icon.
     */
    private void drawSteps(Canvas canvas, List<Step> steps) {
        for (int i = 0, size = steps.size(); i < size; i++) {
            Step step = steps.get(i);

            m_stepPaint.setColor(step.color);
            m_stepRect.set(0, 0, step.length,  m_settings.stepHeight);
            canvas.drawRect(m_stepRect, m_stepPaint);

            if (i == 0) {
                canvas.drawBitmap(m_startRoundedCorners, 0, 0, m_gapPaint);
            }

            if (i == steps.size() - 1) {
                canvas.drawBitmap(m_endRoundedCorners, step.length - m_endRoundedCorners.getWidth(), 0, m_gapPaint);
            }

            if (!TextUtils.isEmpty(step.text) && m_stepTextPaint.measureText(step.text) < step.length) {
                m_stepTextPaint.setColor(step.textColor);

                canvas.drawText(step.text, m_stepRect.centerX(),
                                m_stepRect.centerY() + m_stepTextOffsetY, m_stepTextPaint);
            } else if (step.icon != null && step.icon.getWidth() <= step.length) {
                    canvas.drawBitmap(step.icon,
                                      m_stepRect.centerX() - step.icon.getWidth() / 2,
                                      m_stepRect.centerY() - step.icon.getHeight() / 2,
                                      step.iconPaint);
            }
            canvas.translate(m_stepRect.width(), 0);
        }
    }

    /**
     * The arrow is drawn raised by journeyDurationArrowShift, then the origin moves right by half
     * the arrow width and back down, so the box starts under the arrow's middle. Box width is
     * delay space plus left padding plus text width plus right padding: 60 px of text with 8 px
     * paddings and no delay gives 76 px. The delay icon sits at the left padding, vertically
     * centred, with the text after it.
     */
    private void drawDuration(Canvas canvas, String duration, final boolean isDelayed) {
        canvas.translate(0, -m_settings.journeyDurationArrowShift);
        m_journeyDurationArrowView.draw(canvas);
        canvas.translate((int) (m_journeyDurationArrowView.getWidth() * 0.5),
                         m_settings.journeyDurationArrowShift);

        final int durationLength = (int) m_journeyInfoTextPaint.measureText(duration);
        final Bitmap delayIcon = m_settings.delayIcon;
        final int delayWidth = isDelayed ? delayIcon.getWidth() + m_settings.delayIconRightMargin : 0;
        final int durationRectWidth = delayWidth + m_settings.durationRectLeftPadding
                                                 + durationLength
                                                 + m_settings.durationRectRightPadding;

        m_durationRect.set(0, 0, durationRectWidth, m_settings.stepHeight);
        canvas.drawRect(m_durationRect, m_journeyDurationPaint);
        canvas.drawText(duration,
                        delayWidth + m_settings.durationRectLeftPadding,
                        m_durationRect.centerY() + m_journeyInfoTextOffsetY,
                        m_journeyInfoTextPaint);
        if (isDelayed) {
            canvas.drawBitmap(delayIcon, m_settings.durationRectLeftPadding,
                    m_durationRect.centerY() - delayIcon.getHeight() / 2.0F, m_journeyInfoTextPaint);
        }
    }

    /**
     * The baseline sits twice the centring offset, about one text height, below the top, so the
     * text hangs beneath the bar. Arrival follows departure's measured width plus
     * journeyDepartureRightMargin and uses the lighter paint.
     */
    private void drawDepartureAndArrival(Canvas canvas, String departure, String arrival) {
        int departureTextLength = (int) m_journeyInfoTextPaint.measureText(departure);

        canvas.drawText(departure, 0, m_journeyInfoTextOffsetY * 2, m_journeyInfoTextPaint);
        canvas.translate(departureTextLength + m_settings.journeyDepartureRightMargin, 0);
        canvas.drawText(arrival, 0, m_journeyInfoTextOffsetY * 2, m_journeyInfoLightTextPaint);
    }

    /**
     * pos is the screen x of the current time: its model position plus the side margin plus the
     * horizontal scroll. Only a positive pos shades the area left of it. The now label box starts
     * at pos, is vertically centred in the time axis and padded by nowPadding on both sides, and
     * the line runs from the box's bottom to the view's bottom.
     */
    private void drawPastOverlay(Canvas canvas) {
        final int pos = getOffsetX() + m_settings.journeyMargin + m_nowPos;
        if (pos > 0) {
            m_tempRect.set(0, 0, pos, getHeight());
            canvas.drawRect(m_tempRect, m_pastOverlayPaint);
        }

        m_nowTextPaint.getTextBounds(m_nowText, 0, m_nowText.length(), m_tempRect);
        int headerTextWidth = m_tempRect.width();
        int headerTextHeight = m_tempRect.height();
        int headerTextBottom = m_tempRect.bottom; // Offset compared to top.
        m_tempRect.set(pos,
                      (m_settings.timeAxisHeight - m_settings.nowRectHeight) / 2,
                      pos + headerTextWidth + 2 * m_settings.nowPadding,
                      (m_settings.timeAxisHeight + m_settings.nowRectHeight) / 2);

        canvas.drawRect(m_tempRect, m_nowPaint);
        // The baseline formula places the measured text bounds in the vertical middle of the label
        // box.
        canvas.drawText(m_nowText,
                        m_tempRect.left + m_settings.nowPadding,
                        m_tempRect.centerY() + headerTextHeight / 2 - headerTextBottom,
                        m_nowTextPaint);

        canvas.drawLine(pos, m_tempRect.bottom, pos, getHeight(), m_nowLinePaint);
    }

    /**
     * Nothing is built while the view has no size or the adapter is empty, which leaves the model
     * empty so onDraw draws nothing. The three steps must run in this order: initTimeScale needs
     * each journey's durationWidth, and updateJourneyTimes needs the scale and start time from
     * initTimeScale.
     */
    private void initVisualModel(TransitBarAdapterView adapter, boolean isSimpleRoute) {
        m_journeys.clear();

        if (getWidth() == 0 || getHeight() == 0 || adapter.isEmpty()) {
            return;
        }
        m_journeys = initJourneys(adapter, isSimpleRoute);
        initTimeScale(m_journeys, adapter, isSimpleRoute, Calendar.getInstance().getTimeInMillis());
        updateJourneyTimes(m_journeys, adapter, isSimpleRoute);
    }

    /**
     * Simple mode measures from 0 to the longest route duration; scheduled mode measures from the
     * earliest departure to the latest arrival. Only the first MAX_JOURNEY_COUNT_TO_SCALE routes
     * are fitted to the screen width, so later, longer routes extend into the scroll area.
     */
    void initTimeScale(List<Journey> journeys, TransitBarAdapterView adapter,
                       boolean isSimpleRoute, long currentTimeInMillis) {

        long minTime = Long.MAX_VALUE;
        long firstLongestRouteTime = Long.MIN_VALUE;
        long maxTime = Long.MIN_VALUE;

        for (int i = 0, size = adapter.size(); i < size; ++i) {
            final TransitRoute route = adapter.get(i);

            if (isSimpleRoute) {
                minTime = 0;
                maxTime = Math.max(route.getDurationInMilliSeconds(), maxTime);
            } else {
                minTime = Math.min(route.getDepartureTime().getTime(), minTime);
                maxTime = Math.max(route.getArrivalTime().getTime(), maxTime);
            }

            // After the loop this holds the largest end time among the first
            // MAX_JOURNEY_COUNT_TO_SCALE routes.
            if (i < TransitBarViewSettings.MAX_JOURNEY_COUNT_TO_SCALE) {
                firstLongestRouteTime = maxTime;
            }
        }

        if ((firstLongestRouteTime - minTime) <= MIN_TIME_DIFFERENCE) {
            firstLongestRouteTime = minTime + MIN_TIME_DIFFERENCE;
        }

        int totalJourneyLengthWithoutTime = 0;
        int calculatedJourneyMaxNum = Math.min(adapter.size(), TransitBarViewSettings.MAX_JOURNEY_COUNT_TO_SCALE);
        for (int i = 0; i < calculatedJourneyMaxNum; ++i) {
            totalJourneyLengthWithoutTime = Math.max(totalJourneyLengthWithoutTime,
                                                     journeys.get(i).durationWidth);
        }

        // Width left for time after the side margin, the widest duration box among the scaled
        // routes and the right margin; clamped to 1 so the division below never divides by zero.
        int width = getWidth() - (m_settings.journeyMargin
                                  + totalJourneyLengthWithoutTime
                                  + m_settings.durationRectRightMargin);
        if (width <= 0) {
            width = 1;
        }

        // Span over width, truncated: a one-hour span over 600 px gives 3,600,000 / 600 = 6000 ms
        // per pixel.
        m_millisecondsPerPixel = (int) (((firstLongestRouteTime) - minTime) / width);

        m_startTime = minTime;

        int x = getWidth();
        int timeRangeEstimation = m_millisecondsPerPixel * x;

        int idx = 0;
        // Picks the first division in TIME_SCALE_DIVISIONS_MS that is not smaller than the time
        // visible across the whole view divided by maxNumGridLines. At 6000 ms/px over 720 px with
        // at most 6 lines, the target is 4,320,000 / 6 = 720,000 ms.
        while (idx < TransitBarViewSettings.TIME_SCALE_DIVISIONS_MS.length
                && TransitBarViewSettings.TIME_SCALE_DIVISIONS_MS[idx] < timeRangeEstimation / m_settings.maxNumGridLines) {
            idx++;
        }

        long timeScaleStep = TransitBarViewSettings.TIME_SCALE_DIVISIONS_MS[idx];
        m_gridLineGap = (int) (timeScaleStep / m_millisecondsPerPixel);

        // Labels continue three grid steps past the latest end time, so the scrolled-out tail is
        // also labelled.
        long preferredMaxTime = maxTime + 3 * timeScaleStep;

        m_timeStrings = new ArrayList<String>();

        long timeScaleIterator = timeScaleStep;

        if (isSimpleRoute) {
            m_firstGridLinePos = 0;

            // In simple mode the first label sits at x 0, and the loop below adds one label for
            // each multiple of the step.
            m_timeStrings.add(UnitValueFormatter.formatDuration(getContext(), TransitBarViewSettings.FIRST_SIMPLE_ROUTING_TIME_VALUE, DurationFormatType.SHORT));
        } else {
            long startOfDay = getStartOfDayInMillis(m_startTime);
            // The first label time is the next multiple of the step after the start, counted from
            // local midnight. A start of 08:07 with a 15 minute step gives 487 / 15 = 32, plus 1,
            // times 15 = 495 minutes, which is 08:15; a start exactly on 08:15 gives 08:30.
            long firstTimeScaleEntry = startOfDay + ((m_startTime - startOfDay) / timeScaleStep + 1) * timeScaleStep;
            m_firstGridLinePos = (int) ((firstTimeScaleEntry - m_startTime) / m_millisecondsPerPixel);

            timeScaleIterator = firstTimeScaleEntry;

            // Current time in pixels from the start; negative when now is before the earliest
            // departure.
            m_nowPos = (int) ((currentTimeInMillis - m_startTime) / m_millisecondsPerPixel);
        }

        for (long t = timeScaleIterator; t < preferredMaxTime; t += timeScaleStep) {
            m_timeStrings.add(isSimpleRoute ?
                    UnitValueFormatter.formatDuration(getContext(), t, DurationFormatType.SHORT) :
                    getTimeScaleEntry(t, timeScaleStep));
        }
    }

    /**
     * Steps of a day or more label the date with an abbreviated month; shorter steps use the
     * device's time format.
     */
    private String getTimeScaleEntry(long time, long timeScaleStep) {
        return timeScaleStep >= DateUtils.DAY_IN_MILLIS ?
                DateUtils.formatDateTime(
                        getContext(),
                        time,
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH) :
                DateFormat.getTimeFormat(getContext()).format(new Date(time));
    }

    /**
     * Midnight, in the default time zone, of the day containing m_startTime.
     */
    private long getStartOfDayInMillis(long startTime) {
        Calendar startOfDay = Calendar.getInstance();
        startOfDay.setTimeInMillis(m_startTime);
        startOfDay.set(Calendar.HOUR_OF_DAY, 0);
        startOfDay.set(Calendar.MINUTE, 0);
        startOfDay.set(Calendar.SECOND, 0);
        startOfDay.set(Calendar.MILLISECOND, 0);

        return startOfDay.getTimeInMillis();
    }

    /**
     * Builds one Journey per route with its text, delay flag, duration width and one Step per
     * maneuver. Pixel lengths and offsets are not known yet; except for stopovers,
     * updateJourneyTimes fills them in later.
     */
    List<Journey> initJourneys(TransitBarAdapterView adapter, boolean isSimpleRoute) {
        List<Journey> journeys = new ArrayList<Journey>(adapter.size());

        for (int j = 0; j < adapter.size(); j++) {
            final TransitRoute route = adapter.get(j);
            final Journey journey = new Journey();

            if (!isSimpleRoute) {
                final Date departureTime = route.getDepartureTime();
                if (departureTime != null) {
                    // Departure text is left null when the route has no departure time.
                    journey.departure =
                        RouteTimeFormatters.getLeaveAtTimeInstruction(departureTime, getContext());
                }
                journey.arrival =
                    RouteTimeFormatters.getArrivingAtString(getContext(), route.getArrivalTime());
                journey.isDelayed = route.isDelayed();
            }

            journey.duration = UnitValueFormatter.formatDuration(
                    getContext(),
                    route.getDurationInMilliSeconds(),
                    DurationFormatType.LONG);

            // Margin, left padding, duration text width and right padding: with 8 px margin and
            // paddings and 60 px of text this is 84 px. A delayed route adds the delay icon width
            // and its right margin.
            journey.durationWidth = m_settings.durationRectLeftMargin
                    + m_settings.durationRectLeftPadding
                    + (int) m_journeyInfoTextPaint.measureText(journey.duration)
                    + m_settings.durationRectRightPadding;

            if (route.isDelayed()) {
                journey.durationWidth += m_settings.delayIcon.getWidth() + m_settings.delayIconRightMargin;
            }

            // Each maneuver must be a TransitRouteSection; steps keep the maneuver order so
            // updateJourneyTimes can pair them by index.
            journey.steps = new ArrayList<Step>(route.getManeuvers().size());
            for (int i = 0, size = route.getManeuvers().size(); i < size; i++) {
                Step step = createStep((TransitRouteSection) route.getManeuvers().get(i));
                journey.steps.add(step);
            }

            journeys.add(journey);
        }

        return journeys;
    }

    /**
     * Three cases are handled. A stopover, when route waypoints are enabled, gets the walk colour,
     * the stopover icon and a fixed length equal to the icon width. Walk and change sections get
     * the walk colour and a tinted icon. Any other section uses the line colour, adjusted when too
     * close to the bar area background, with a white icon. Every step gets the line name as text,
     * which drawSteps prefers over the icon when it fits.
     */
    private Step createStep(TransitRouteSection section) {
        Step step = new Step();
        step.textColor = section.getLine().getTextColor();
        step.icon = getIcon(section);

        if (ExperienceFeatures.isRouteWaypointsEnabled()
                && section.getTransitAction() == TransitManeuverAction.STOPOVER) {
            step.color = m_settings.walkColor;
            step.icon = m_stopoverIcon;
            step.length = m_stopoverIcon.getWidth();
        } else if (section.getTransitAction() == TransitManeuverAction.WALK
                   || section.getTransitAction() == TransitManeuverAction.CHANGE) {
            step.color = m_settings.walkColor;
            step.iconPaint = m_walkIconPaint;
        } else {
            step.color = ColorUtils.getColorAdjustedForBackgroundIfTooSimilar(section.getLine()
                    .getColor(), m_settings.transitBarAreaBackground);
            step.iconPaint = m_transitIconPaint;
        }

        step.text = section.getLine().getName();
        return step;
    }

    /**
     * Converts times to pixels with the scale from initTimeScale, then sets the scrollable content
     * size to fit the widest row and all rows.
     */
    private void updateJourneyTimes(List<Journey> journeys,
                                    TransitBarAdapterView adapter,
                                    boolean isSimpleRoute) {
        int height = 0;
        int width = 0;
        for (int j = 0 ; j < adapter.size() ; j++) {
            final TransitRoute route = adapter.get(j);
            Journey journey = journeys.get(j);

            int infoWidth = 0;

            if (!isSimpleRoute) {
                // Departure minus m_startTime, in pixels; simple mode leaves offset at 0 so every
                // bar starts at the left.
                journey.offset = (int) ((route.getDepartureTime().getTime() - m_startTime) / m_millisecondsPerPixel);
                // Width of the departure and arrival text beyond the duration box, so max(length,
                // infoWidth) + durationWidth below is the larger of bar plus box and the full info
                // text.
                infoWidth = (int) (m_journeyInfoTextPaint.measureText(journey.departure)
                        + m_journeyInfoLightTextPaint.measureText(journey.arrival))
                        + m_settings.journeyDepartureRightMargin - journey.durationWidth;
            }

            int length = 0;
            final int size = route.getManeuvers().size();
            for (int i = 0; i < size; i++) {
                final Step step = journey.steps.get(i);

                final TransitRouteSection section = (TransitRouteSection) route.getManeuvers().get(i);
                if (section.getTransitAction() != TransitManeuverAction.STOPOVER) {
                    // Truncated pixel length: a 10 minute section at 6000 ms/px is 600,000 / 6000
                    // = 100 px. Stopovers keep the icon width from createStep.
                    step.length = (int) (section.getDuration() / m_millisecondsPerPixel);
                }
                length += step.length;
            }

            journey.length = length;

            int totalLength = Math.max(length, infoWidth) + journey.offset;
            totalLength += journey.durationWidth;
            width = Math.max(width, totalLength);
        }

        // Content width adds the side margin and the right margin around the widest row.
        setContentWidth(m_settings.journeyMargin + width + m_settings.durationRectRightMargin);

        // One row pitch per journey plus the time axis and one extra gap.
        height = journeys.size()
                * (m_journeyPanelHeight + m_settings.gapHeight)
                + m_settings.timeAxisHeight + m_settings.gapHeight;
        setContentHeight(height);
    }

    /**
     * Caches by transit type. A new icon is scaled to iconHeight keeping its aspect ratio, so a 48
     * x 32 bitmap with iconHeight 24 becomes 48 * 24 / 32 = 36 x 24.
     */
    private Bitmap getIcon(TransitRouteSection section) {
        final TransitType transitType = section.getLine().getTransitType();

        final Bitmap icon;
        if (m_transitIcons.containsKey(transitType)) {
            icon = m_transitIcons.get(transitType);
        } else {
            final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), transitType.getDrawableResourceId());
            final int scaledBitmapWidth = (bitmap.getWidth() * m_settings.iconHeight) / bitmap.getHeight();
            icon = Bitmap.createScaledBitmap(bitmap, scaledBitmapWidth, m_settings.iconHeight, true);
            m_transitIcons.put(transitType, icon);
        }

        return icon;
    }

    /**
     * Receives taps that onContentTap has resolved to a row index.
     */
    private AdapterView.OnItemClickListener m_listener;

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        m_listener = listener;
    }

    /**
     * Called when the scroll view is tapped on.
     * Passes the touch event to any onItemClickListener provided, with the correct journey position.
     */
    @Override
    public void onContentTap(int eventX, int eventY) {
        // Taps on the time axis are ignored. Below it, the row is the distance under the axis
        // divided by the row pitch: with axis 40, panel 120 and gap 8, eventY 300 gives 260 / 128
        // = 2. The id passed is always -1.
        if (m_listener != null) {

            if (eventY > m_settings.timeAxisHeight) {
                eventY -= m_settings.timeAxisHeight;
                int journeyIndex = eventY / (m_journeyPanelHeight + m_settings.gapHeight);

                if (journeyIndex >= 0 && journeyIndex < getAdapterView().size()) {
                    m_listener.onItemClick(getAdapterView(), this, journeyIndex, -1L);
                }
            }
        }
    }

    /**
     * Raw screen coordinates are used for hit testing because getItemRectOnScreen returns screen
     * rectangles, while the slop check uses view-local Y. Every event invalidates so the pressed
     * highlight follows, and the event always goes on to the base class for scrolling and taps.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int x = (int) event.getRawX();
        final int y = (int) event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                m_motionY = (int) event.getY();
                for (int i = 0; i < getAdapterView().size(); i++) {
                    Rect itemRect = getAdapterView().getItemRectOnScreen(i);
                    if (itemRect.contains(x, y)) {
                        m_tappedindex = i;
                        break;
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE: {
                int currentY = (int) event.getY();
                int diffY = Math.abs(currentY - m_motionY);
                if (diffY > m_touchSlop) {
                    resetTappedIndex();
                }
                break;
            }
            default: {
                resetTappedIndex();
                break;
            }
        }
        invalidate();

        return super.onTouchEvent(event);
    }

    private void resetTappedIndex() {
        m_tappedindex = -1;
    }

    public TransitBarAdapterView getAdapterView() {
        if (m_adapterView == null) {
            m_adapterView = new TransitBarAdapterView(getContext());
        }
        return m_adapterView;
    }

    /**
     * Skips leading routes that contain only walk sections, but never past the last route, and
     * reports whether that route is unscheduled. For walk-only, then unscheduled bus, then
     * scheduled bus, the answer comes from the second route and is true. An empty adapter gives
     * false.
     */
    boolean isSimpleRouting(TransitBarAdapterView adapterView) {
        if (adapterView.size() > 0) {
            int i = 0;
            while (i < adapterView.size() - 1 && adapterView.get(i).containsOnlyWalkSections()) {
                i++;
            }
            return !adapterView.get(i).isScheduled();
        }
        return false;
    }
}
