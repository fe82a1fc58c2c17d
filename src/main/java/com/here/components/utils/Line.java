package com.here.components.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

/**
 * A line segment in view coordinates that draws itself onto a canvas.
 */
public class Line {
    public final PointF startPoint = new PointF();
    public final PointF endPoint = new PointF();

    public void draw(Canvas canvas, Paint paint) {
        canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);
    }
}
