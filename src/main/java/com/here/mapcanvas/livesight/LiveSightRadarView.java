/*
 * Draws a circular radar: a background disc with a border ring, a camera view cone, a central
 * position marker and item dots from a RadarModel, topped by either a north bubble or a
 * calibration overlay depending on whether the model requires compass calibration. onSizeChanged
 * derives the center and radius from the padded view size, writes the usable radius and offset
 * into the model and invalidates the cached bitmaps. onDraw rebuilds the background, north and
 * calibration bitmaps lazily when their flags, mode or orientation change, then composites them
 * with the item markers rotated by the model's rotation. Clicks reach the registered listener only
 * while calibration is required, and fadeIn and fadeOut animate the view's alpha with one shared
 * animator.
 */
package com.here.mapcanvas.livesight;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Layout.Alignment;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.here.components.resources.R;
import com.here.components.widget.HereTypefaceCreator;
import com.here.mapcanvas.text.WrappedTextLayout;

import java.util.Collections;

/**
 * Custom view that draws the live sight radar onto a canvas object.
 */
public class LiveSightRadarView extends View implements OnClickListener {

    /**
     * Shared by updateBackground, drawItemMarkers and both overlay builders in onDraw; each of
     * them resets it first, so no style, color or typeface carries over from one drawing step to
     * the next.
     */
    private Paint paint;

    /**
     * Shared path for the view cone and the north sector; each builder resets it before adding
     * segments.
     */
    private Path path;

    /**
     * Created in initResources and exposed by getModel; onSizeChanged writes its radius and
     * offset, and onDraw reads calibrationRequired, rotation and items from it.
     */
    private RadarModel model;

    /**
     * Default display, queried for its rotation on every draw to pick the default cone angle and
     * to detect orientation changes that make the cached bitmaps stale.
     */
    private Display display;

    /**
     * Bold variant of the regular typeface from HereTypefaceCreator, used only for the "N" glyph.
     */
    private Typeface boldTypeface;

    /**
     * Used for the calibration message text.
     */
    private Typeface regularTypeface;

    /**
     * Null until setOnClickListener is called; onClick checks for null before forwarding.
     */
    private OnClickListener clickListener;

    /**
     * The ring is stroked at radius minus half this width, so it lies entirely inside the radius
     * and the fill disc ends where the ring begins.
     */
    private float outerBorderSize;

    /**
     * Radius of an unselected item dot; onSizeChanged also reserves it twice when computing the
     * model radius, so dots at the model's extremes stay clear of the border and the marker.
     */
    private float dotRadius;

    /**
     * Radius used only for the single selected item, which is drawn last.
     */
    private float selectedDotRadius;

    /**
     * Radius of the central marker; together with myPositionOuterMargin it sets the inner edge of
     * the view cone and part of the model offset.
     */
    private float myPositionRadius;

    private float myPositionOuterMargin;

    /**
     * Gap between the border ring and the outer edge of both the view cone and the north sector.
     */
    private float viewConeOuterMargin;

    /**
     * Text size of the "N" glyph; with northTextMargin it gives northIndicatorExtent.
     */
    private float northIndicatorFontSize;

    private float northTextMargin;

    /**
     * Indicates the radial space around the radar that is occupied by the
     * north bubble.
     */
    private float northIndicatorExtent;

    /**
     * Vertical gap between the calibration icon's bottom and the top of the wrapped message.
     */
    private int calibrateSpacing;

    /**
     * Wrap width of the calibration message; the icon's top is also placed half of this above the
     * center.
     */
    private int calibrateNotificationSide;

    private int calibrateFontSize;

    /**
     * Indicates the border thickness around the radar when displaying the
     * uncalibrated mode.
     */
    private int uncalibratedBorderSize;

    /**
     * Padded size set by onSizeChanged; every cached bitmap is allocated at this size, and onDraw
     * draws nothing while either value is zero or less.
     */
    private int contentWidth;

    private int contentHeight;

    /**
     * Center of the content area, half the content size with integer division.
     */
    private int centerX;

    private int centerY;

    /**
     * Smaller of centerX and centerY, so the circle fits the shorter side; a 200 by 160 content
     * area gives 80.
     */
    private int radius;

    /**
     * Number of degrees defining the horizontal field of view of the camera.
     * A value of zero selects a default that depends on the display
     * orientation.
     */
    private float horizontalFov = 0;

    /**
     * True means the model does not require calibration, so the cone and north bubble are shown;
     * onDraw compares it with the current mode and rebuilds the background when they differ.
     */
    private boolean calibrating = true;

    /**
     * These color fields are internally used during onDraw calls. They just
     * hold the colors defined in the resources of this class' context.
     */
    private int backgroundColor;

    private int outerBorderColor;

    private int viewConeColor;

    private int myPositionColor;

    private int northIndicatorBackgroundColor;

    private int itemMarkerColor;

    private int fadedItemMarkerColor;

    private int selectedItemMarkerColor;

    private int uncalibratedBorderColor;

    private int uncalibratedTextColor;

    /**
     * Region of the north sector inside the content area, set together with northBitmap and used
     * as that bitmap's drawing offset.
     */
    private Rect northIndicatorBounds;

    /**
     * Cached disc, ring, cone and marker, rebuilt in onDraw whenever it is stale.
     */
    private Bitmap backgroundBitmap;

    /**
     * Holds onDraw's portrait flag from the last background rebuild; a different value on a later
     * draw triggers a rebuild.
     */
    private boolean backgroundLandscape;

    /**
     * Holds onDraw's portrait flag from the last north bitmap rebuild, compared the same way.
     */
    private boolean coneLandscape;

    /**
     * Built once on the first draw that needs it and kept until onSizeChanged clears it;
     * orientation changes do not rebuild it.
     */
    private Bitmap calibrationBitmap;

    /**
     * Public Constructor
     *
     * @param context the context, required for accessing resources.
     */
    public LiveSightRadarView(Context context) {
        super(context);
        initResources(context);
    }

    /**
     * Public Constructor
     *
     * @param context the context, required for accessing resources.
     * @param attrs   attribute set.
     */
    public LiveSightRadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources(context);
    }

    /**
     * Both constructors call this after super; it loads dimensions as pixel sizes and colors once,
     * then creates the paint, path, model and fade animator, all of which onSizeChanged and onDraw
     * dereference without null checks.
     */
    private void initResources(Context context) {

        fadeBehavior = FadeBehavior.ANIMATED;

        display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        boldTypeface = Typeface.create(HereTypefaceCreator.createTypeface(HereTypefaceCreator.HereTypeface.REGULAR),
                Typeface.BOLD);
        regularTypeface = HereTypefaceCreator.createTypeface(HereTypefaceCreator.HereTypeface.REGULAR);

        this.outerBorderSize = context.getResources().getDimensionPixelSize(R.dimen.livesight_radar_outer_border_size);
        this.dotRadius = context.getResources().getDimensionPixelSize(R.dimen.livesight_radar_dot_radius);
        this.selectedDotRadius = context.getResources().getDimensionPixelSize(
                R.dimen.livesight_radar_dot_selected_radius);
        this.myPositionRadius = context.getResources().getDimensionPixelSize(R.dimen.livesight_radar_my_position_radius);
        this.myPositionOuterMargin = context.getResources().getDimensionPixelSize(
                R.dimen.livesight_radar_my_position_outer_margin);
        this.viewConeOuterMargin = context.getResources().getDimensionPixelSize(
                R.dimen.livesight_radar_view_cone_outer_margin);
        this.northIndicatorFontSize = context.getResources().getDimensionPixelSize(
                R.dimen.livesight_radar_north_indicator_font_size);
        this.northTextMargin = context.getResources().getDimensionPixelSize(
                R.dimen.livesight_radar_north_text_margin);
        // Radial depth of the north sector: with a 14 px font and a 4 px margin, its inner edge
        // sits 18 px inside its outer edge.
        this.northIndicatorExtent = (this.northIndicatorFontSize + this.northTextMargin);

        this.uncalibratedBorderSize = context.getResources().getDimensionPixelSize(
                R.dimen.livesight_radar_uncalibrated_border_size);
        this.calibrateNotificationSide = context.getResources().getDimensionPixelSize(
                R.dimen.livesight_radar_calibrate_notification_side);
        this.calibrateSpacing = context.getResources().getDimensionPixelSize(
                R.dimen.livesight_radar_calibrate_spacing);
        this.calibrateFontSize = context.getResources().getDimensionPixelSize(
                R.dimen.livesight_radar_calibrate_font_size);

        this.backgroundColor = context.getResources().getColor(R.color.livesight_radar_background_color);
        this.outerBorderColor = context.getResources().getColor(R.color.livesight_radar_outer_border_color);
        this.viewConeColor = context.getResources().getColor(R.color.livesight_radar_viewcone_color);
        this.myPositionColor = context.getResources().getColor(R.color.livesight_radar_my_position_marker_color);
        this.northIndicatorBackgroundColor = context.getResources().getColor(
                R.color.livesight_radar_north_indicator_background_color);
        this.itemMarkerColor = context.getResources().getColor(R.color.livesight_radar_item_marker_color);
        this.fadedItemMarkerColor = context.getResources().getColor(R.color.livesight_radar_faded_item_marker_color);
        this.selectedItemMarkerColor = context.getResources().getColor(R.color.livesight_radar_selected_item_marker_color);
        this.uncalibratedBorderColor = context.getResources().getColor(R.color.livesight_radar_uncalibrated_border_color);
        this.uncalibratedTextColor = context.getResources().getColor(R.color.livesight_radar_uncalibrated_text_color);

        paint = new Paint();
        path = new Path();
        model = new RadarModel();

        // Animates the view's alpha property; the initial target of 0 is replaced by
        // setFloatValues in fadeIn and fadeOut before each start.
        fadeAnimator = ObjectAnimator.ofFloat(this, "alpha", 0);
        fadeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeAnimator.setDuration(300);
    }

    /**
     * Set to ANIMATED in initResources and exposed through the getter and setter below.
     */
    public static enum FadeBehavior {
        ANIMATED, NOT_ANIMATED
    }

    /**
     * The element specifying the fade behavior for the radar. ANIMATED by
     * default.
     */
    private FadeBehavior fadeBehavior;

    /**
     * Returns the fade behavior by the radar widget.
     *
     * @return the fade behavior for the radar.
     */
    public FadeBehavior getFadeBehavior() {
        return fadeBehavior;
    }

    /**
     * Sets the fade behavior for the radar.
     *
     * @param fadeBehavior The fade behavior to use
     */
    public void setFadeBehavior(FadeBehavior fadeBehavior) {
        this.fadeBehavior = fadeBehavior;
    }

    /**
     * Return the radar model.
     *
     * @return The data model.
     */
    public RadarModel getModel() {
        return model;
    }

    /**
     * Sets the horizontal field of view of the camera
     */
    public void setHorizontalFov(float horizontalFov) {
        // Only a changed value invalidates the background, and no redraw is requested, so the new
        // angle appears at the next onDraw; passing zero restores the orientation-dependent
        // default.
        if (this.horizontalFov != horizontalFov) {
            this.horizontalFov = horizontalFov;
            backgroundValid = false;
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener is stored and View is given this view as its listener; it is invoked from
        // onClick, and only while the model requires calibration.
        clickListener = l;
        super.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without calibration required, clicks are consumed here and nothing is forwarded.
        if (model.calibrationRequired && clickListener != null) {
            clickListener.onClick(v);
        }
    }

    /**
     * Draws into backgroundBitmap, so onDraw must allocate it first; uses the center and radius
     * from onSizeChanged and the calibrating field to decide whether the cone is drawn.
     */
    private void updateBackground() {

        Canvas canvas = new Canvas(backgroundBitmap);
        path.reset();

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Style.FILL);
        paint.setColor(backgroundColor);

        canvas.drawCircle(centerX, centerY, radius - outerBorderSize, paint);

        paint.setStyle(Style.STROKE);
        paint.setColor(outerBorderColor);
        paint.setStrokeWidth(outerBorderSize);

        // With outerBorderSize 4 and radius 80 the stroke is centered at 78 and spans 76 to 80,
        // meeting the disc drawn above at 76.
        canvas.drawCircle(centerX, centerY, radius - outerBorderSize / 2, paint);

        /*
         * View Cone
         */
        if (calibrating) {

            paint.setStyle(Style.FILL);
            paint.setColor(viewConeColor);

            // Outer edge of the cone, inset from the border by viewConeOuterMargin.
            double side1Radius = (radius - (outerBorderSize + viewConeOuterMargin));

            // Inner edge of the cone, leaving a margin around the position marker.
            double side2Radius = myPositionRadius + myPositionOuterMargin;

            boolean isPortrait;

            int rotation = display.getRotation();
            // Rotations 0 and 180 count as portrait; 90 and 270 count as landscape.
            if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
                isPortrait = true;
            } else {
                isPortrait = false;
            }

            float angle;
            // A zero field of view falls back to 48 degrees in portrait and 62 in landscape.
            if (horizontalFov != 0) {
                angle = horizontalFov;
            } else {
                if (isPortrait) {
                    angle = 48;
                } else {
                    angle = 62;
                }
            }

            // Canvas angles run clockwise from the positive x axis with y pointing down, so 270
            // points straight up; centering on it with 48 degrees gives a sweep from 246 to 294.
            double startingAngle = 270 - angle / 2;
            double side1StartAngle = Math.toRadians(startingAngle);
            double side1EndAngle = Math.toRadians(startingAngle + angle);
            double cos1Start = Math.cos(side1StartAngle);
            double sin1Start = Math.sin(side1StartAngle);
            double cos1End = Math.cos(side1EndAngle);
            double sin1End = Math.sin(side1EndAngle);
            // Corner points on the outer and inner circles at the cone's start and end angles,
            // truncated to whole pixels.
            PointF start = new PointF((int) (side1Radius * cos1Start + centerX),
                (int) (side1Radius * sin1Start + centerY));
            PointF end = new PointF((int) (side1Radius * cos1End + centerX), (int) (side1Radius * sin1End + centerY));
            PointF start2 = new PointF((int) (side2Radius * cos1Start + centerX),
                (int) (side2Radius * sin1Start + centerY));
            PointF end2 = new PointF((int) (side2Radius * cos1End + centerX), (int) (side2Radius * sin1End + centerY));

            // The path traces an annular sector: out along the start edge, clockwise along the
            // outer arc, in to the inner end corner, back along the inner arc with a negative
            // sweep, then closed.
            path.moveTo(start2.x, start2.y);
            path.lineTo(start.x, start.y);

            path.arcTo(
                new RectF((float) (centerX - side1Radius), (float) (centerY - side1Radius),
                    (float) (centerX + side1Radius), (float) (centerY + side1Radius)), (float) startingAngle, angle);

            path.lineTo(end2.x, end2.y);
            path.arcTo(
                new RectF((float) (centerX - side2Radius), (float) (centerY - side2Radius),
                    (float) (centerX + side2Radius), (float) (centerY + side2Radius)),
                (float) (startingAngle + angle), -angle);

            path.close();

            canvas.drawPath(path, paint);
        }

        /*
         * My Position Marker
         */
        paint.setStyle(Style.FILL);
        paint.setColor(myPositionColor);
        // Drawn after the cone so the marker sits on top of it.
        canvas.drawCircle(centerX, centerY, myPositionRadius, paint);

    }

    /**
     * Dots are placed at the items' x and y offsets from the center, so any rotation the caller
     * applied to the canvas rotates them as well.
     */
    private void drawItemMarkers(Canvas canvas) {

        paint.reset();
        paint.setStyle(Style.FILL);
        paint.setAntiAlias(true);

        RadarItem selected = null;

        for (RadarItem i : Collections.unmodifiableCollection(model.items)) {

            int color = itemMarkerColor;
            float radius = dotRadius;

            // DIMMED items use the faded color, SELECTED items are deferred, and every other state
            // keeps the default color and radius.
            switch (i.state) {
            case DIMMED:
                color = fadedItemMarkerColor;
                break;

            case SELECTED:
                selected = i;
                // Skipping here and drawing after the loop puts the selected dot above all others;
                // when several items are SELECTED, the last one iterated is the one drawn.
                continue;

            default:
                break;
            }

            paint.setColor(color);
            canvas.drawCircle(centerX + (float) i.x, centerY + (float) i.y,
                radius, paint);

        }

        if (selected != null) {

            paint.setColor(selectedItemMarkerColor);
            canvas.drawCircle(centerX + (float) selected.x, centerY + (float) selected.y,
                selectedDotRadius, paint);
        }
    }

    /**
     * Cleared by onSizeChanged and set again when the north bitmap is rebuilt.
     */
    private volatile boolean coneValid = false;

    /**
     * Cleared by setHorizontalFov and onSizeChanged and set again when the background is rebuilt.
     */
    private volatile boolean backgroundValid = false;

    /**
     * North sector cropped from a full-size bitmap to northIndicatorBounds.
     */
    private Bitmap northBitmap;

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // Returning here also avoids Bitmap.createBitmap, which throws for a width or height of
        // zero or less.
        if (contentWidth <= 0 || contentHeight <= 0) {
            return;
        }

        // True when the model does not require calibration, matching the meaning of the
        // calibrating field.
        boolean calibrating = !model.calibrationRequired;
        int displayRotation = display.getRotation();
        boolean portrait = (displayRotation == Surface.ROTATION_0 || displayRotation == Surface.ROTATION_180);

        /*
         * Update & draw the radar background.
         */
        if (!backgroundValid || this.calibrating != calibrating || backgroundBitmap == null
                || backgroundLandscape != portrait) {

            // Reached when the background was invalidated, the mode or orientation changed, or no
            // bitmap exists yet; a fresh transparent bitmap is allocated for each rebuild.
            this.calibrating = calibrating;
            backgroundLandscape = portrait;
            backgroundValid = true;
            backgroundBitmap = Bitmap.createBitmap(contentWidth, contentHeight, Bitmap.Config.ARGB_8888);
            updateBackground();
        }

        // The background is drawn before any rotation, so the cone always points up while the
        // items turn.
        canvas.drawBitmap(backgroundBitmap, 0, 0, null);

        float rotation = (float) model.rotation;
        if (rotation != 0) {
            // Canvas.rotate takes degrees and pivots about the radar center.
            canvas.rotate(rotation, centerX, centerY);
        }

        drawItemMarkers(canvas);

        // Calibration is required in this branch.
        if (!calibrating) {

            // Undoes the rotation so the overlay is upright; the other branch keeps it, so the
            // north bubble turns with the items.
            canvas.rotate(-rotation, centerX, centerY);
            /*
             * Draw calibration mode's overlay.
             */
            if (calibrationBitmap == null) {

                calibrationBitmap = Bitmap.createBitmap(contentWidth, contentHeight, Bitmap.Config.ARGB_8888);
                Canvas bitmapCanvas = new Canvas(calibrationBitmap);
                path.reset();

                paint.reset();
                paint.setAntiAlias(true);
                paint.setStyle(Style.FILL);
                paint.setColor(backgroundColor);

                // This fill and the ring below cover everything inside the outer border, hiding
                // the item dots drawn earlier.
                bitmapCanvas.drawCircle(centerX, centerY,
                    radius - (outerBorderSize + uncalibratedBorderSize), paint);

                paint.setStyle(Style.STROKE);
                paint.setColor(uncalibratedBorderColor);
                paint.setStrokeWidth(uncalibratedBorderSize);

                bitmapCanvas.drawCircle(centerX, centerY,
                    radius - (outerBorderSize + uncalibratedBorderSize / 2.0f), paint);

                BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(
                    R.drawable.ls_compass_calib_icon_teaser);
                Bitmap sourceBitmap = drawable.getBitmap();
                // The icon is centered horizontally, with its top half the notification side above
                // the center.
                float topY = centerY - calibrateNotificationSide / 2;
                bitmapCanvas.drawBitmap(sourceBitmap, centerX - sourceBitmap.getWidth() / 2, topY, paint);

                paint.setStyle(Style.FILL);
                paint.setColor(uncalibratedTextColor);
                paint.setAlpha(255);
                paint.setTextSize(calibrateFontSize);
                paint.setTypeface(regularTypeface);

                String text = getResources().getString(R.string.map_compass_calibration_teaser_message);
                TextPaint tp = new TextPaint(paint);
                // The message wraps to the notification side's width with centered lines.
                StaticLayout wct = new WrappedTextLayout(text, tp, calibrateNotificationSide,
                    Alignment.ALIGN_CENTER);

                // Saving, translating and restoring lets the layout draw at its own origin without
                // shifting later drawing on this canvas.
                bitmapCanvas.save();

                // Calculate the position.
                final int left = centerX - calibrateNotificationSide / 2;
                // The text starts below the icon's bottom edge plus calibrateSpacing.
                final float top = sourceBitmap.getHeight() + topY + calibrateSpacing;
                bitmapCanvas.translate(left, top);
                wct.draw(bitmapCanvas);
                bitmapCanvas.restore();
            }

            canvas.drawBitmap(calibrationBitmap, 0, 0, null);

        } else {

            displayRotation = display.getRotation();
            portrait = (displayRotation == Surface.ROTATION_0 || displayRotation == Surface.ROTATION_180);

            // Rebuilt when invalidated by onSizeChanged, on the first draw, or after an
            // orientation change.
            if (!coneValid || northBitmap == null || coneLandscape != portrait) {

                coneLandscape = portrait;
                coneValid = true;

                // A 22-degree sector centered straight up, sweeping from 259 to 281 degrees.
                float startingAngle = 270;
                float angle = 22;
                float startingAngle2 = startingAngle - angle / 2;
                float endingAngle2 = startingAngle2 + angle;

                double side1StartAngle = Math.toRadians(startingAngle2);
                double side1EndAngle = Math.toRadians(endingAngle2);
                double side1Radius = (radius - (outerBorderSize + viewConeOuterMargin));
                // The inner edge lies northIndicatorExtent inside the outer edge.
                double side2Radius = side1Radius - northIndicatorExtent;

                double cos1Start = Math.cos(side1StartAngle);
                double sin1Start = Math.sin(side1StartAngle);
                double cos1End = Math.cos(side1EndAngle);
                double sin1End = Math.sin(side1EndAngle);

                PointF start = new PointF((int) (side1Radius * cos1Start + centerX),
                    (int) (side1Radius * sin1Start + centerY));
                PointF end = new PointF((int) (side1Radius * cos1End + centerX), (int) (side1Radius * sin1End + centerY));
                PointF start2 = new PointF((int) (side2Radius * cos1Start + centerX),
                    (int) (side2Radius * sin1Start + centerY));
                PointF end2 = new PointF((int) (side2Radius * cos1End + centerX),
                    (int) (side2Radius * sin1End + centerY));
                // Points straight above the center on the outer and inner circles; middle.y is the
                // sector's topmost pixel row.
                PointF middle = new PointF((int) (side1Radius * Math.cos(Math.toRadians(270)) + centerX),
                    (int) (side1Radius * Math.sin(Math.toRadians(270)) + centerY));
                PointF middle2 = new PointF((int) (side2Radius * Math.cos(Math.toRadians(270)) + centerX),
                    (int) (side2Radius * Math.sin(Math.toRadians(270)) + centerY));

                // Bounding box of the sector: with centerX 100, centerY 80 and radii 71 and 53,
                // start.x is 86, end.x is 113, start2.y is 27 and middle.y is 9, giving left 86,
                // top 9, width 27, height 18.
                int width = (int) (end.x - start.x);
                int height = (int) (start2.y - middle.y);
                int left = (int) start.x;
                int top = (int) start2.y - height;

                // Drawing on a full content-size bitmap keeps the sector at its final coordinates
                // before it is cropped.
                Bitmap coneBitmap = Bitmap.createBitmap(contentWidth, contentHeight, Bitmap.Config.ARGB_8888);
                Canvas bitmapCanvas = new Canvas(coneBitmap);
                path.reset();

                paint.reset();
                paint.setStyle(Style.FILL);
                paint.setAntiAlias(true);
                paint.setColor(northIndicatorBackgroundColor);

                path.moveTo(start2.x, start2.y);

                path.lineTo(start.x, start.y);

                path.arcTo(
                    new RectF((float) (centerX - side1Radius), (float) (centerY - side1Radius),
                        (float) (centerX + side1Radius), (float) (centerY + side1Radius)), startingAngle2, angle);

                path.lineTo(end2.x, end2.y);

                path.arcTo(
                    new RectF((float) (centerX - side2Radius), (float) (centerY - side2Radius),
                        (float) (centerX + side2Radius), (float) (centerY + side2Radius)), endingAngle2, -angle);

                path.close();
                bitmapCanvas.drawPath(path, paint);

                paint.setColor(Color.WHITE);
                paint.setAlpha(255);
                paint.setTextSize(northIndicatorFontSize);
                paint.setTypeface(boldTypeface);

                Rect bounds = new Rect();

                paint.getTextBounds("N", 0, 1, bounds);

                bounds.bottom += bounds.height();
                bounds.left += bounds.width();

                int textHeight = bounds.bottom;
                int textWidth = bounds.left;

                // The glyph is placed near the sector's middle: horizontally at the midpoint of
                // the inner edge's chord, vertically halfway between the inner and outer points on
                // the vertical axis, each shifted by half of a value taken from the adjusted text
                // bounds.
                bitmapCanvas.drawText("N", start2.x + (end2.x - start2.x) / 2 - textHeight / 2.0f,
                    middle2.y - (middle2.y - middle.y) / 2 + textWidth / 2.0f, paint);

                northIndicatorBounds = new Rect(left, top, left + width, top + height);
                // The crop uses the same rectangle that supplies the drawing offset below, so the
                // cropped pixels land where they were drawn.
                northBitmap = Bitmap.createBitmap(coneBitmap, northIndicatorBounds.left, northIndicatorBounds.top,
                    northIndicatorBounds.width(), northIndicatorBounds.height());
            }

            // Drawn on the still-rotated canvas, so the bubble points to north as the items turn.
            canvas.drawBitmap(northBitmap, northIndicatorBounds.left, northIndicatorBounds.top, null);

        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);

        // Get the view dimensions.
        int leftPadding = getPaddingLeft();
        int topPadding = getPaddingTop();
        int rightPadding = getPaddingRight();
        int bottomPadding = getPaddingBottom();
        contentWidth = getWidth() - leftPadding - rightPadding;
        contentHeight = getHeight() - topPadding - bottomPadding;
        // For a 200 by 160 content area this gives center 100, 80 and radius 80.
        centerX = contentWidth / 2;
        centerY = contentHeight / 2;
        radius = Math.min(centerX, centerY);

        // Inform the model what the radius and offset should be.
        final float C = myPositionRadius + myPositionOuterMargin + dotRadius;// Keep
                                                                             // this
                                                                             // in
                                                                             // the
                                                                             // area.
        float radiusVal = (radius - (outerBorderSize + C + dotRadius + viewConeOuterMargin));
        // With radius 80, border 4, marker radius 6, marker margin 4, dot radius 3 and cone margin
        // 5, C is 13 and radiusVal is 80 - (4 + 13 + 3 + 5) = 55; a view too small for these
        // throws instead of drawing.
        if (radiusVal <= 0) {
            throw new IllegalArgumentException("Invalid radar radius");
        }
        model.radius = radiusVal;
        if (C < 0 || C >= model.radius) {
            throw new IllegalArgumentException("Invalid radar offset");
        }
        // The offset is only stored once it lies between 0 and the new model radius.
        model.offset = C;

        // Every cached bitmap depends on the size, so all are invalidated; calibrationBitmap is
        // nulled because no flag guards it.
        backgroundValid = false;
        coneValid = false;
        calibrationBitmap = null;
    }

    /**
     * Fades the radar in, starting from its current alpha.
     */
    void fadeIn() {
        // Cancelling first keeps an unfinished fade-out from running alongside this fade-in on the
        // shared animator.
        if (fadeAnimator.isStarted()) {
            fadeAnimator.cancel();
        }
        // A view that is not visible starts from transparent, whatever alpha it last had.
        float alpha = 0;
        if (getVisibility() == View.VISIBLE) {
            alpha = getAlpha();
        }
        if (alpha != 1) {
            // Animates from the current alpha to fully opaque; a view already at 1 is left alone.
            fadeAnimator.setFloatValues(alpha, 1);
            fadeAnimator.addListener(fadeInListener);
            fadeAnimator.start();
        }
    }

    /**
     * Fades the radar out, or hides it directly when it is not visible.
     */
    void fadeOut() {
        if (fadeAnimator.isStarted()) {
            fadeAnimator.cancel();
        }
        // A view that is not visible is hidden at once, without animating.
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.GONE);
        } else {
            float alpha = 1;
            if (getVisibility() == View.VISIBLE) {
                alpha = getAlpha();
            }
            // An already transparent view is hidden at once instead of running a zero-length fade.
            if (alpha == 0) {
                setVisibility(View.GONE);
            } else {
                // Animates from the current alpha down to 0 with the fade-out listener attached.
                fadeAnimator.setFloatValues(alpha, 0);
                fadeAnimator.addListener(fadeOutListener);
                fadeAnimator.start();
            }
        }
    }

    /**
     * Single animator shared by fadeIn and fadeOut; each cancels a running fade before retargeting
     * it.
     */
    ObjectAnimator fadeAnimator;

    /**
     * Created without a Looper argument, so it is bound to the thread that constructs the view.
     */
    private final Handler handler = new Handler();

    private final Runnable updateRunnable = new RadarUpdateRunnable(this);

    private final Runnable hideRunnable = new RadarHideRunnable(this);

    private final Runnable showRunnable = new RadarShowRunnable(this);

    /**
     * Attached by fadeIn to each fade-in animation, and fadeOutListener below by fadeOut to each
     * fade-out.
     */
    final Animator.AnimatorListener fadeInListener = new RadarFadeInListener(this);

    final Animator.AnimatorListener fadeOutListener = new RadarFadeOutListener(this);
}
