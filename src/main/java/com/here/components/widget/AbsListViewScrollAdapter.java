/*
 * Adapts an AbsListView to the scroll-adapter contract: it reports whether the list sits at its
 * top or bottom edge, allows touch interception at either edge, and forwards scroll and fling
 * requests to the list. The constructor looks up the list's private fling machinery by reflection
 * once. fling then reuses those handles, creating and storing the list's fling runnable when it is
 * absent, and falls back to the superclass when any lookup came back empty.
 */
package com.here.components.widget;

import android.graphics.Point;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

import com.here.components.utils.ReflectionUtils;
import com.here.utils.Preconditions;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@Deprecated
public class AbsListViewScrollAdapter extends SimpleScrollAdapter {

    public static final String LOG_TAG = "AbsListViewScrollAdapter";

    public AbsListView m_list;

    public Field m_flingRunnableField;

    public Class<?> m_flingRunnableClass;

    public Method m_flingRunnableStartMethod;

    public boolean m_canFling;

    public AbsListViewScrollAdapter(@NonNull final AbsListView list) {
        super(list);
        Preconditions.checkNotNull(list);
        m_list = list;
        try {
            m_flingRunnableField = ReflectionUtils.getDeclaredField(list, "mFlingRunnable");
            if (m_flingRunnableField != null) {
                m_flingRunnableField.setAccessible(true);
            }
            m_flingRunnableClass = ReflectionUtils.getDeclaredClass(list, "FlingRunnable");
            if (m_flingRunnableClass != null) {
                m_flingRunnableStartMethod = m_flingRunnableClass.getDeclaredMethod(
                        "start", int.class);
                if (m_flingRunnableStartMethod != null) {
                    m_flingRunnableStartMethod.setAccessible(true);
                }
            }
        } catch (final NoSuchMethodException e) {
            // Without the start method, flinging falls back to the default implementation
        } finally {
            // True only when all three reflective handles were found. It is set in the finally
            // block, so it is computed even when the start-method lookup throws.
            m_canFling = m_flingRunnableField != null
                    && m_flingRunnableClass != null
                    && m_flingRunnableStartMethod != null;
        }
    }

    @Override
    public boolean fling(final float velocityX, final float velocityY) {
        if (!m_canFling) {
            return super.fling(velocityX, velocityY);
        }
        try {
            Object flingRunnable = m_flingRunnableField.get(m_list);
            if (flingRunnable == null) {
                // The nested runnable class is an inner class, so its constructor takes the
                // enclosing list as its argument. The new instance is stored back into the list's
                // field so the list works with the same runnable.
                final Constructor<?> constructor = m_flingRunnableClass.getDeclaredConstructor(
                        m_flingRunnableClass.getEnclosingClass());
                constructor.setAccessible(true);
                flingRunnable = constructor.newInstance(m_list);
                m_flingRunnableField.set(m_list, flingRunnable);
            }
            // The velocity is negated and truncated to int before starting; for example, a
            // velocityY of 1200.7 becomes -1200.
            m_flingRunnableStartMethod.invoke(flingRunnable, (int) -velocityY);
            return true;
        } catch (final IllegalArgumentException
                | IllegalAccessException
                | InvocationTargetException
                | InstantiationException
                | NoSuchMethodException e) {
            // Reflective fling failed; report it as not handled
        }
        // Reached only when a reflective call throws, which reports the fling as not handled.
        return false;
    }

    @Override
    public boolean isAtBottom() {
        final int firstVisibleItem = m_list.getLastVisiblePosition();
        final int listHeight = m_list.getMeasuredHeight();
        final int totalItemCount = m_list.getCount();
        // At the bottom when the last visible position is the final adapter position and either no
        // children exist or the last child's bottom edge lies within the measured height. For
        // example, with count 10, last visible 9 and height 800, a child bottom of 800 gives true
        // and 812 gives false.
        if (firstVisibleItem == totalItemCount - 1) {
            if (m_list.getChildCount() == 0) {
                return true;
            }
            if (m_list.getChildAt(m_list.getChildCount() - 1).getBottom() <= listHeight) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isAtTop() {
        return m_list.getFirstVisiblePosition() == 0
                && (m_list.getChildCount() == 0
                || m_list.getChildAt(0).getTop() >= 0);
    }

    @Override
    public boolean isInterceptingAllowed(@NonNull final Point touchPosition) {
        // Interception is allowed at either edge of the list, or when the touch lies outside the
        // scrollable view as judged by the inherited check.
        return isAtTop() || isAtBottom() || !isInScrollableView(touchPosition);
    }

    @Override
    public void scrollBy(final int x, final int y) {
        // AbsListView.smoothScrollBy takes a distance and a duration, so x is passed as the pixel
        // distance and y as the duration in milliseconds.
        m_list.smoothScrollBy(x, y);
    }

    @Override
    public void scrollTo(final int x, final int y) {
        // A non-positive x scrolls smoothly back to the first item aligned at the top. Otherwise
        // the list jumps to item 0 and then smoothly scrolls x pixels over y milliseconds.
        if (x <= 0) {
            m_list.smoothScrollToPositionFromTop(0, 0);
        } else {
            m_list.setSelection(0);
            // Heckle AbsListView to start a fling from rest to destination
            m_list.smoothScrollBy(x, y);
        }
    }

    @Override
    public int getContentScrollBehaviorFlags() {
        return 17;
    }
}
