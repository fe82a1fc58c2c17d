package com.here.automotive.research.tape;

import com.squareup.tape2.QueueFile;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * A {@link ObjectQueue} backed by a {@linkplain QueueFile CollectionFile}. This works by
 * serializing your object to bytes via a {@link Converter} and storing those bytes in the file.
 * {@link #peek()} will deserialize the objects as they're required.
 */
final class FileObjectQueue<T> extends ObjectQueue<T> {

  /**
   * A single buffer is reused by every add and reset first, so earlier entries never leak into the
   * next one.
   */
  private final DirectByteArrayOutputStream m_bytes = new DirectByteArrayOutputStream();
  /**
   * The {@link QueueFile} that backs this queue.
   */
  private final QueueFile m_queueFile;
  private final Converter<T> m_converter;

  FileObjectQueue(QueueFile queueFile, Converter<T> converter) throws IOException {
    m_queueFile = queueFile;
    m_converter = converter;
  }

  @Override public QueueFile file() {
    return m_queueFile;
  }

  @Override public int size() {
    return m_queueFile.size();
  }

  @Override public void add(T entry) throws IOException {
    m_bytes.reset();
    m_converter.toStream(entry, m_bytes);
    // The internal array can be longer than the data, so only size() bytes are stored. The
    // converter must have flushed everything into m_bytes before this line.
    m_queueFile.add(m_bytes.getArray(), 0, m_bytes.size());
  }

  @Override public T peek() throws IOException {
    byte[] bytes = m_queueFile.peek();
    // An empty queue file yields null, which is returned without calling the converter.
    return bytes == null ? null : m_converter.from(bytes);
  }

  @Override
  public List<T> asList() throws IOException {
    return peek(size());
  }

  @Override public void remove(int n) throws IOException {
    m_queueFile.remove(n);
  }

  @Override public void close() throws IOException {
    m_queueFile.close();
  }

  @Override
  public Iterator<T> iterator() {
    return new QueueFileIterator(m_queueFile.iterator());
  }

  /**
   * A ByteArrayOutputStream with accessible internal array.
   */
  private static class DirectByteArrayOutputStream extends ByteArrayOutputStream {

    public DirectByteArrayOutputStream() {
    }

    /**
     * Returns the internal array without copying, so add avoids a copy per entry. The contents are
     * meaningful only up to size() and until the next reset.
     */
    public byte[] getArray() {
      return buf;
    }
  }

  private final class QueueFileIterator implements Iterator<T> {
    final Iterator<byte[]> iterator;

    QueueFileIterator(Iterator<byte[]> iterator) {
      this.iterator = iterator;
    }

    @Override public final boolean hasNext() {
      return iterator.hasNext();
    }

    /**
     * Iterator.next cannot throw a checked exception, so a converter IOException is wrapped in a
     * RuntimeException.
     */
    @Override public final T next() {
      byte[] data = iterator.next();
      try {
        return m_converter.from(data);
      } catch (IOException e) {
        // TODO how to properly deal with this?
        throw new RuntimeException("todo: throw a proper error", e);
      }
    }

    @Override
    public final void remove() {
      iterator.remove();
    }
  }
}
