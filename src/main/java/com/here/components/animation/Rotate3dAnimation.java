package com.here.components.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Custom 3D-Animation class to animate Views.
 * Transformations are described as follows:
 * <p>
 *   Do the transformation from right to left:
 *  <ol>
 *    <li>Translate to Z-Position, as defined by translateZ and the percentage of the animation.
 *    <li>RotateY around the center, as defined by fromDegree,
 *  toDegree and the percentage of the animation.
 *    <li>Translate by the center X and Y so the rotation happens around the center.
 *  </ol>
 **/
public class Rotate3dAnimation extends Animation {
    public final boolean m_reverse;
    // Elevation of the rotated object (Z-Axis), does not change during the animation.
    public final float m_depthZ;

    /**
     * One Camera is reused for every frame. The save()/restore() pair in applyTransformation stops
     * its state from accumulating between frames.
     */
    public Camera m_camera;
    public float m_fromDegrees;
    public float m_toDegrees;
    /**
     * Angle of the last applied frame, read by getCurrentAngle().
     */
    public float m_degrees;
    public float m_centerX;
    public float m_centerY;

    public Rotate3dAnimation(
            final float fromDegrees,
            final float toDegrees,
            final float centerX,
            final float centerY,
            final float translateZ,
            final boolean reverse) {
        m_fromDegrees = fromDegrees;
        m_toDegrees = toDegrees;
        m_centerX = centerX;
        m_centerY = centerY;
        m_depthZ = translateZ;
        m_reverse = reverse;

        m_camera = new Camera();
    }

    @Override
    public void applyTransformation(final float interpolatedTime, final Transformation out) {
        // From and Target are on a line: f(x) = value for interpolation factor interpolatedTime.
        m_degrees = m_fromDegrees + (m_toDegrees - m_fromDegrees) * interpolatedTime;
        // Remaining fraction of the animation, used for the forward Z offset, not for scaling.
        final float scaleFactor = 1 - interpolatedTime;
        final float centerX = m_centerX;
        final float centerY = m_centerY;
        final Camera camera = m_camera;
        final Matrix matrix = out.getMatrix();

        // Saved so the translate and rotate below affect only this frame's matrix.
        camera.save();

        // In reverse the Z offset grows from 0 to m_depthZ; otherwise it shrinks from m_depthZ to
        // 0.
        if (m_reverse) {
            //noinspection UnnecessaryLocalVariable
            final float rotatedZPosition = interpolatedTime * m_depthZ;
            camera.translate(0.0f, 0.0f, rotatedZPosition); // Set altitude
        } else {
            //noinspection UnnecessaryLocalVariable
            final float rotatedZPosition = m_depthZ * scaleFactor;
            camera.translate(0.0f, 0.0f, rotatedZPosition); // Set altitude
        }

        camera.rotateY(m_degrees);
        camera.getMatrix(matrix);
        camera.restore();

        // Recalculate the matrix so the rotation is performed around the center
        // and does not to pull the object in the top left corner.
        matrix.preTranslate(-centerX, -centerY);
        // Together with preTranslate this gives T(center) · M · T(-center): the center is moved to
        // the origin, rotated there, then moved back.
        matrix.postTranslate(centerX, centerY);
    }

    public float getCurrentAngle() {
        return m_degrees;
    }

    /**
     * Changes take effect on the next applyTransformation call; the setters return this for
     * chaining.
     */
    public Rotate3dAnimation setCenter(final float x, final float y) {
        m_centerX = x;
        m_centerY = y;
        return this;
    }

    public Rotate3dAnimation setFromDegrees(final float fromDegrees) {
        m_fromDegrees = fromDegrees;
        return this;
    }

    public Rotate3dAnimation setToDegrees(final float toDegrees) {
        m_toDegrees = toDegrees;
        return this;
    }
}
