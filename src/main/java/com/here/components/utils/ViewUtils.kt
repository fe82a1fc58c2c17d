/*
 * Small view helpers: an inline image span, a hit test and an ancestry check, recursive enabling
 * of view trees with dimming, mapping of visibility flags, and growth of a view's touch area
 * through its parent's TouchDelegate.
 */
package com.here.components.utils

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup

object ViewUtils {
    const val ALPHA_ENABLED = 1.0f
    const val ALPHA_DISABLED = 0.5f

    /**
     * Bounds are set to the intrinsic size because ImageSpan draws the drawable within its bounds;
     * the single space is the character the image stands in for.
     */
    @JvmStatic
    fun embedImageInSpannable(image: Drawable): SpannableString {
        image.setBounds(0, 0, image.intrinsicWidth, image.intrinsicHeight)

        val spannableString = SpannableString(" ")
        val imageSpan = ImageSpan(image, ImageSpan.ALIGN_BOTTOM)  // Align bottom to character's bottom
        spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }

    /**
     * x and y are relative to sourceView, and both views are mapped to window coordinates; edges
     * count as outside. Example: source at (10, 20) with x=5, y=5 gives (15, 25), which is inside
     * a 100 by 50 target at (0, 0).
     */
    @JvmStatic
    fun isPointInsideView(x: Float, y: Float, targetView: View, sourceView: View): Boolean {
        val location = IntArray(2)
        sourceView.getLocationInWindow(location)

        val viewX = location[0] + x
        val viewY = location[1] + y

        targetView.getLocationInWindow(location)
        return viewX > location[0] && viewX < location[0] + targetView.width &&
                viewY > location[1] && viewY < location[1] + targetView.height
    }

    /**
     * Walks up the parent chain from searchedView and gives false once a parent is not a View, at
     * the top of the tree.
     */
    @JvmStatic
    fun isViewInHierarchy(searchedView: View?, rootOfHierarchy: ViewGroup): Boolean {
        if (searchedView == null) {
            return false
        } else if (searchedView == rootOfHierarchy) {
            return true
        } else if (searchedView.parent !is View) {
            return false
        }
        return isViewInHierarchy(searchedView.parent as View, rootOfHierarchy)
    }

    /**
     * Sets the enabled state of every descendant but not of the group itself.
     */
    @JvmStatic
    fun setViewGroupEnabled(viewGroup: ViewGroup, enable: Boolean) {
        val childCount = viewGroup.childCount
        for (i in 0 until childCount) {
            val child = viewGroup.getChildAt(i)
            child.isEnabled = enable
            if (child is ViewGroup) {
                setViewGroupEnabled(child, enable)
            }
        }
    }

    /**
     * Dims only the group; its alpha also applies to the children it draws.
     */
    @JvmStatic
    fun setViewGroupEnabledStatus(enabledStatus: Boolean, viewGroup: ViewGroup) {
        ViewUtils.setViewGroupEnabled(viewGroup, enabledStatus)

        viewGroup.alpha = if (enabledStatus) ALPHA_ENABLED else ALPHA_DISABLED
        viewGroup.isEnabled = enabledStatus
    }

    @JvmStatic
    fun updateViewVisibility(view: View?, @ViewVisibilityFlag visibility: Int) {
        view?.visibility = visibility
    }

    @JvmStatic
    fun updateViewVisibility(view: View?, visibility: Boolean) {
        if (view != null) {
            updateViewVisibility(view, toVisibility(visibility))
        }
    }

    /**
     * False maps to GONE, so the view also gives up its layout space.
     */
    @JvmStatic
    @ViewVisibilityFlag
    fun toVisibility(visibility: Boolean): Int {
        return if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * Grows the view's touch area, through its parent's TouchDelegate, to at least minSize pixels
     * wide and high. The bounds are taken once the view is laid out.
     */
    @JvmStatic
    fun expandTapArea(view: View, minSize: Float) {
        // The view must have a View parent; posting defers the measurement until after the pending
        // layout pass.
        val parent = view.parent as View
        parent.post {
            val bounds = Rect()
            view.getHitRect(bounds)
            // The hit rect is in parent coordinates, as TouchDelegate expects. Each side grows by
            // half the shortfall, e.g. a 30 by 40 view with minSize 48 grows by 9 and 4 per side
            // to 48 by 48.
            val extraWidth = ((minSize - bounds.width()) / 2).toInt().coerceAtLeast(0)
            val extraHeight = ((minSize - bounds.height()) / 2).toInt().coerceAtLeast(0)
            bounds.inset(-extraWidth, -extraHeight)
            // A parent holds one delegate, so a later call for a sibling replaces this one.
            parent.touchDelegate = TouchDelegate(bounds, view)
        }
    }
}
