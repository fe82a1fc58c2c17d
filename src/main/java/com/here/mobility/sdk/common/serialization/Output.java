package com.here.mobility.sdk.common.serialization;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.mobility.sdk.common.util.CodeConditions;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;

/** Base class for data output stream implementations. */
public abstract class Output {
    /**
     * Written in place of a length to mark a null array, string, collection or map. Real lengths
     * are never negative, so a reader can tell the two apart.
     */
    public static final int NULL_LENGTH = -1;

    public void close() throws IOException {}

    public void flush() throws IOException {}

    /** Writes a single boolean value to the stream. */
    public void writeBoolean(boolean value) throws IOException {
        // A true value is stored as byte 1 and a false value as byte 0.
        writeByte(value ? 1 : 0);
    }

    /** Writes a single byte to the stream. */
    public abstract void writeByte(int value) throws IOException;

    /** Writes a nullable byte array to the stream. */
    public void writeByteArray(byte[] value) throws IOException {
        if (value == null) {
            writeInt(NULL_LENGTH);
        } else {
            writeNonNullByteArray(value);
        }
    }

    /** Writes a portion of a byte array to the stream. */
    public void writeByteArrayImpl(@NonNull byte[] value, int offset, int length)
            throws IOException {
        final int end = offset + length;
        for (int i = offset; i < end; i++) {
            writeByte(value[i]);
        }
    }

    public void writeChar(char value) throws IOException {
        // A char is stored as its 16-bit value through writeShort, high byte first.
        writeShort(value);
    }

    public void writeCharArray(char[] value) throws IOException {
        if (value == null) {
            writeInt(NULL_LENGTH);
        } else {
            writeNonNullCharArray(value);
        }
    }

    /**
     * Writes a collection to the stream that may contain nullable values of type {@code T}. The
     * collection entries are written as specified by the {@code writer}. Entries are written in the
     * collection's iteration order.
     */
    public <T> void writeCollection(
            @Nullable Collection<? extends T> value, @NonNull ObjectWriter<T> writer)
            throws IOException {
        // The layout is the length, then the writer's version once for the whole collection, then
        // each item with its own null flag and no version.
        if (value == null) {
            writeInt(NULL_LENGTH);
        } else {
            final int length = value.size();
            writeInt(length);
            writer.writeVersion(this);
            // The version is already written at this point, so an empty collection still carries
            // it and the reader can always read it.
            if (length == 0) {
                return;
            }
            for (T item : value) {
                writeUnversionedObject(item, writer);
            }
        }
    }

    /**
     * Writes a collection to the stream that must not contain any nulls of type {@code T}. The
     * collection entries are written as specified by the {@code writer}. Entries are written in the
     * collection's iteration order.
     */
    public <T> void writeCollectionOfNonNulls(
            @Nullable Collection<? extends T> value, @NonNull ObjectWriter<T> writer)
            throws IOException {
        if (value == null) {
            writeInt(NULL_LENGTH);
        } else {
            final int length = value.size();
            // The layout matches writeCollection except that items have no null flag. A reader
            // must use the matching non-null read, because the two layouts are not
            // interchangeable.
            writeInt(length);
            // NB: Not calling 'writeObject' here because collection items are unversioned
            writer.writeVersion(this);
            if (length == 0) {
                return;
            }
            for (T item : value) {
                writer.writeUnversioned(item, this);
            }
        }
    }

    public void writeDouble(double value) throws IOException {
        // The double is stored as its raw 64-bit pattern. doubleToLongBits folds every NaN into a
        // single canonical NaN.
        writeLong(Double.doubleToLongBits(value));
    }

    /** Writes an enum value on the stream. */
    public <T extends Enum<T>> void writeEnum(T value, EnumCoder<T> coder) throws IOException {
        writeObject(value, coder);
    }

    public void writeFloat(float value) throws IOException {
        writeInt(Float.floatToIntBits(value));
    }

    public void writeInt(int value) throws IOException {
        // Big-endian: 0x01020304 becomes the bytes 01 02 03 04. The & 0xFF undoes the sign
        // extension of the byte cast, so each value passed is 0..255.
        writeByte((byte) (value >> 0x18) & 0xFF);
        writeByte((byte) (value >> 0x10) & 0xFF);
        writeByte((byte) (value >> 0x08) & 0xFF);
        writeByte((byte) (value >> 0x00) & 0xFF);
    }

    public void writeLong(long value) throws IOException {
        // The high 32 bits go first, so the long is also big-endian.
        writeInt((int) (value >> 32));
        writeInt((int) (value));
    }

    /**
     * Writes a map with nullable keys or values.
     */
    public <K, V> void writeMap(
            Map<? extends K, ? extends V> value,
            ObjectWriter<K> keyWriter,
            ObjectWriter<V> valueWriter)
            throws IOException {
        if (value == null) {
            writeInt(NULL_LENGTH);
        } else {
            final int size = value.size();
            // The layout is the size, the key writer's version, the value writer's version, then
            // key/value pairs in entrySet order. Each key and each value has its own null flag.
            writeInt(size);
            keyWriter.writeVersion(this);
            valueWriter.writeVersion(this);
            if (size == 0) {
                return;
            }
            for (Map.Entry<? extends K, ? extends V> entry : value.entrySet()) {
                writeUnversionedObject(entry.getKey(), keyWriter);
                writeUnversionedObject(entry.getValue(), valueWriter);
            }
        }
    }

    /**
     * Writes a map with non-null keys and values.
     */
    public <K, V> void writeMapOfNonNulls(
            Map<? extends K, ? extends V> value,
            ObjectWriter<K> keyWriter,
            ObjectWriter<V> valueWriter)
            throws IOException {
        if (value == null) {
            writeInt(NULL_LENGTH);
        } else {
            final int size = value.size();
            // Same layout as writeMap, but keys and values have no null flag.
            writeInt(size);
            keyWriter.writeVersion(this);
            valueWriter.writeVersion(this);
            if (size == 0) {
                return;
            }
            for (Map.Entry<? extends K, ? extends V> entry : value.entrySet()) {
                keyWriter.writeUnversioned(entry.getKey(), this);
                valueWriter.writeUnversioned(entry.getValue(), this);
            }
        }
    }

    /** Writes the complete content of a byte array to the stream. */
    public void writeNonNullByteArray(@NonNull byte[] value) throws IOException {
        writeNonNullByteArray(value, 0, value.length);
    }

    /** Writes a portion of a byte array to the stream. */
    public void writeNonNullByteArray(@NonNull byte[] value, int offset, int length)
            throws IOException {
        // The prefix is the length of the portion, not of the whole array.
        writeInt(length);
        writeByteArrayImpl(value, offset, length);
    }

    /** Writes a char array to the stream. */
    public void writeNonNullCharArray(@NonNull char[] value) throws IOException {
        final int len = value.length;
        writeInt(len);
        for (int i = 0; i < len; ++i) {
            writeChar(value[i]);
        }
    }

    /** Writes a non-null enum value on the stream. */
    public <T extends Enum<T>> void writeNonNullEnum(T value, EnumCoder<T> coder)
            throws IOException {
        writeNonNullObject(value, coder);
    }

    /** Writes a non-null object value on the stream. */
    public <T> void writeNonNullObject(@NonNull T value, @NonNull ObjectWriter<T> writer)
            throws IOException {
        // Writes whatever writer.write emits. For a versioned coder this includes its version
        // header.
        writer.write(value, this);
    }

    /** Writes a non-null string to the stream. */
    public void writeNonNullString(@NonNull String value) throws IOException {
        // The length counts UTF-16 units, and each unit takes 2 bytes. A surrogate pair counts as
        // two.
        final int length = value.length();
        writeInt(length);
        for (int i = 0; i < length; i++) {
            writeChar(value.charAt(i));
        }
    }

    /** Writes a nullable {@link Boolean} to the stream. */
    public void writeNullableBoolean(@Nullable Boolean value) throws IOException {
        writeObject(value, ObjectCoder.BOOLEAN_CODER);
    }

    /** Writes a nullable {@link Float} to the stream. */
    public void writeNullableFloat(Float value) throws IOException {
        writeObject(value, ObjectCoder.FLOAT_CODER);
    }

    /** Writes a nullable {@link Integer} to the stream. */
    public void writeNullableInt(Integer value) throws IOException {
        writeObject(value, ObjectCoder.INTEGER_CODER);
    }

    /** Writes a nullable {@link Long} to the stream. */
    public void writeNullableLong(Long value) throws IOException {
        writeObject(value, ObjectCoder.LONG_CODER);
    }

    /** Writes an object value on the stream. */
    public <T> void writeObject(@Nullable T value, @NonNull ObjectWriter<T> writer)
            throws IOException {
        // The writer is checked even when the value is null, so a missing writer always fails.
        CodeConditions.requireNonNull(writer, "writer");
        if (value != null) {
            // The null flag comes first. False means the data follows, and true means null with
            // nothing after it.
            writeBoolean(false);
            writeNonNullObject(value, writer);
        } else {
            writeBoolean(true);
        }
    }

    public void writeShort(int value) throws IOException {
        // Only the low 16 bits are kept, high byte first. For example, 0x12345 becomes the bytes
        // 23 45.
        writeByte((value >> 8) & 0xFF);
        writeByte((value >> 0) & 0xFF);
    }

    /** Writes a nullable string to the stream. */
    public void writeString(@Nullable String value) throws IOException {
        if (value == null) {
            writeInt(NULL_LENGTH);
        } else {
            writeNonNullString(value);
        }
    }

    /**
     * Writes an unversioned object on the stream. A null object is encoded by a single boolean
     * value.
     */
    public <T> void writeUnversionedObject(@Nullable T value, @NonNull ObjectWriter<T> writer)
            throws IOException {
        CodeConditions.requireNonNull(writer, "writer");
        // Unlike writeObject, no version header is written. The caller must write the version
        // once, as the collection and map writers do.
        if (value != null) {
            writeBoolean(false);
            writer.writeUnversioned(value, this);
        } else {
            writeBoolean(true);
        }
    }
}
