package com.here.components.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A look at the next element keeps it, and the size, until it is removed. */
public class RingBufferTest {

    @Test
    public void getPeeksAndRemoveTakes() {
        RingBuffer<String> buffer = new RingBuffer<>(2);
        buffer.add("a");
        buffer.add("b");

        assertEquals("a", buffer.get());
        assertEquals("a", buffer.get());
        assertEquals(2, buffer.getSize());

        assertEquals("a", buffer.remove());
        assertEquals(1, buffer.getSize());
        assertEquals("b", buffer.get());
    }
}
