/*
 * Checks WeakReferenceListenerList through what it does: a synchronous pass reaches each distinct
 * live object once and skips removed ones. An asynchronous pass is queued on the main looper and
 * calls onDone after the listeners.
 */
package com.nokia.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WeakReferenceListenerListTest {
    @Test
    public void listenerAddedTwiceIsCalledOnceAndRemovedOneNotAtAll() {
        WeakReferenceListenerList<StringBuilder> list = new WeakReferenceListenerList<>();
        StringBuilder kept = new StringBuilder();
        StringBuilder removed = new StringBuilder();
        list.addListener(new WeakReference<>(kept));
        // A second wrapper around the same object; the single "x" asserted below shows that it
        // adds no second call.
        list.addListener(new WeakReference<>(kept));
        list.addListener(new WeakReference<>(removed));
        list.removeListener(removed);

        list.forEachListener(listener -> listener.append('x'));

        assertEquals("x", kept.toString());
        assertEquals("", removed.toString());
        // A reference to null is refused when it is added, not later during a pass.
        assertThrows(NullPointerException.class, () -> list.addListener(new WeakReference<>(null)));
    }

    @Test
    public void asyncPassRunsOnMainThreadAndEndsWithOnDone() {
        WeakReferenceListenerList<List<String>> list = new WeakReferenceListenerList<>();
        List<String> calls = new ArrayList<>();
        list.addListener(new WeakReference<>(calls));

        list.forEachListenerAsync(listener -> listener.add("listener"), () -> calls.add("done"));
        // Nothing has run inline yet: the pass waits for the main looper.
        assertEquals(0, calls.size());
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The listener's entry comes before "done", so onDone runs last.
        assertEquals(List.of("listener", "done"), calls);
    }
}
