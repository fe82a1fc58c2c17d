/*
 * Keeps the queue's elements in an ArrayDeque in insertion order. add appends at the tail, and
 * peek and remove work from the head. Once close has run, add, peek and remove throw IOException,
 * while size and iterator still answer from the deque.
 */
package com.here.automotive.research.tape;

import com.squareup.tape2.QueueFile;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

/**
 * An {@link ObjectQueue} held in memory only: it has no file and its elements are lost on restart.
 */
final class InMemoryObjectQueue<T> extends ObjectQueue<T> {

    private final Deque<T> entries = new ArrayDeque<>();
    private boolean closed;

    @Override
    public QueueFile file() {
        // There is no backing QueueFile, so callers get null here.
        return null;
    }

    @Override
    public int size() {
        return entries.size();
    }

    @Override
    public void add(T entry) throws IOException {
        checkOpen();
        entries.addLast(entry);
    }

    @Override
    public T peek() throws IOException {
        checkOpen();
        return entries.peekFirst();
    }

    /**
     * Removes at most the elements there are.
     */
    @Override
    public void remove(int n) throws IOException {
        checkOpen();
        // The loop stops once the deque is empty. Removing 5 from 2 elements removes 2 without
        // throwing, and an n of zero or below removes nothing.
        for (int i = 0; i < n && !entries.isEmpty(); i++) {
            entries.removeFirst();
        }
    }

    @Override
    public void close() {
        closed = true;
    }

    @Override
    public Iterator<T> iterator() {
        return entries.iterator();
    }

    private void checkOpen() throws IOException {
        if (closed) {
            throw new IOException("closed");
        }
    }
}
