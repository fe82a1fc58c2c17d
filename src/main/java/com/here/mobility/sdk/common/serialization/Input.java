package com.here.mobility.sdk.common.serialization;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.mobility.sdk.common.util.AppBugException;
import com.here.mobility.sdk.common.util.CodeConditions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Provides methods for reading binary data.
 */
public abstract class Input {
    /**
     * Called when the operations on {@code this} stream are finished. A subclass may use this
     * method to perform some necessary action like flush/release resources/etc.
     *
     * @throws IOException when underlying IO problem occurs
     */
    public void close() throws IOException {
    }

    /**
     * Reads one byte from {@code this} stream.
     *
     * @return {@code true} if the read byte is not zero and {@code false} otherwise.
     * @throws IOException when underlying IO problem occurs
     */
    public boolean readBoolean() throws IOException {
        // Any nonzero byte counts as true, so a marker of 2 or 0xFF reads the same as 1.
        final byte b = readByte();
        return b != 0;
    }

    /**
     * Reads one byte from {@code this} stream.
     *
     * @return the read byte.
     * @throws IOException when underlying IO problem occurs
     */
    public abstract byte readByte() throws IOException;

    /**
     * {@code ByteArrayProvider} is used to obtain a byte array of certain size to fill in with
     * bytes read from {@code this} stream.
     */
    public interface ByteArrayProvider {

        /**
         * @param size how many bytes will be read into the returned array
         * @return byte array of at least the specified size
         */
        byte[] getByteArray(int size);
    }

    /**
     * Reads a byte array from {@code this} stream. The byte array becomes owned by caller and is
     * not used in any future invocations.
     *
     * @param arrayProvider will be used to obtain a byte array for read contents
     * @return {@code -1} if {@code null} was read from the stream or the number of bytes read
     *         into the provided array on success.
     * @throws CorruptedStreamException if the stream is corrupted
     * @throws IOException              when underlying IO problem occurs
     */
    public int readByteArray(@NonNull ByteArrayProvider arrayProvider) throws IOException {
        // Length prefix rule shared by the array, string and collection readers: -1 marks null, 0
        // is an empty value, and any other negative value is corruption. For the -1 marker the
        // provider is never asked for an array.
        final int size = readInt();
        if (size == -1) {
            return -1;
        } else if (size < 0) {
            throw new CorruptedStreamException("Invalid length value: " + size);
        }
        // The provider may return a larger array. Only the first size bytes are filled, starting
        // at index 0, so the returned count tells the caller how many bytes are valid.
        final byte[] arr = arrayProvider.getByteArray(size);
        readByteArrayImpl(arr, 0, size);
        return size;
    }

    /**
     * A simple {@link Input.ByteArrayProvider} implementation which allocates a new byte array.
     */
    public static class SimpleByteArrayProvider implements Input.ByteArrayProvider {
        /**
         * Stays null until getByteArray runs, and readByteArray skips that call for the -1 marker.
         * This is how the no-argument readByteArray reports a null array.
         */
        @Nullable
        public byte[] arr = null;

        @Override
        public byte[] getByteArray(int size) {
            // Allocates exactly size bytes on every call, so the array is never shared with an
            // earlier read.
            return arr = new byte[size];
        }

        @Nullable
        public byte[] getArray() {
            return arr;
        }
    }

    /**
     * Reads a byte array from {@code this} stream. The byte array becomes owned by caller and is
     * not used in any future invocations.
     *
     * @return {@code null} if {@code null} was read from the stream or the read array
     * @throws CorruptedStreamException if the stream is corrupted
     * @throws IOException              when underlying IO problem occurs
     */
    @Nullable
    public byte[] readByteArray() throws IOException {
        // A fresh provider per call keeps the returned array exclusive to this caller.
        final SimpleByteArrayProvider simpleArrayProvider = new SimpleByteArrayProvider();
        readByteArray(simpleArrayProvider);
        return simpleArrayProvider.getArray();
    }

    /**
     * Implementation of reading bytes from {@code this} to the provided byte array.
     *
     * @param array     destination byte array
     * @param off       the first index into {@code array} where the data should be written
     * @param length    how many bytes to read
     * @throws CorruptedStreamException if the stream is corrupted
     * @throws IOException              when underlying IO problem occurs
     */
    public void readByteArrayImpl(byte[] array, final int off, final int length) throws IOException {
        // Reads byte by byte through readByte. Subclasses may override this with a bulk read as
        // long as exactly length bytes are consumed.
        final int end = off + length;
        for (int i = off; i < end; ++i) {
            array[i] = readByte();
        }
    }

    /**
     * Reads a char from {@code this} stream.
     *
     * @return then read char
     * @throws IOException when underlying IO problem occurs
     */
    public char readChar() throws IOException {
        // Two bytes, high byte first. The cast keeps all 16 bits, so a short of -1 becomes char
        // 0xFFFF.
        final short c = readShort();
        return (char) c;
    }

    /**
     * Reads an array of chars from {@code this} stream.
     *
     * @return the read array of null if {@code null} was read
     * @throws CorruptedStreamException if the stream is corrupted
     * @throws IOException              when underlying IO problem occurs
     */
    @Nullable
    public char[] readCharArray() throws IOException {
        // The length counts chars, not bytes. Each char takes two bytes, so a length of 3 consumes
        // 6 more bytes.
        final int size = readInt();
        if (size == -1) {
            return null;
        } else if (size < 0) {
            throw new CorruptedStreamException("Invalid length value: " + size);
        }
        final char[] res = new char[size];
        for (int i = 0; i < size; ++i) {
            res[i] = readChar();
        }
        return res;
    }

    /**
     * Interface which is used to collect the elements of the collection being read by
     * {@code Input.readCollection(...)}.
     *
     * @param <T> type of the elements of the collection to read
     */
    public interface CollectionProvider<T, C extends Collection<? super T>> {
        /**
         * Returns a collection to hold the objects that will be read by
         * {@code Input.readCollection(...)}.
         *
         * @param size the size of the collection
         * @return the collection instance that has the requested initial capacity
         */
        C getCollection(int size);
    }

    /**
     * Interface which is used to collect the pairs read by {@code Input.readMap(...)}.
     *
     * @param <K> type of the keys
     * @param <V> type of the values
     */
    public interface MapProvider<K, V, M extends Map<? super K, ? super V>> {
        /**
         * Returns a map to hold key-value pairs that will be read by
         * {@code Input.readMap(...)}.
         *
         * @param size the size of the map
         * @return the map instance that has the requested initial capacity
         */
        M getMap(int size);
    }

    /**
     * Reads a collection from {@code this} stream.
     *
     * @param reader       used to read objects in the collection read from {@code this} stream
     * @param <T>          type of objects in the collection
     * @param <C>          type of the collection to be read
     * @param collectionProvider used to provide a new empty collection to be filled in with objects read
     *                     from {@code this} stream
     * @return the read collection or {@code null} if a {@code null} was read from the stream
     * @throws CorruptedStreamException if something goes wrong during deserialization
     * @throws FormatVersionUnsupportedException if the serialized collection version is not supported
     * @throws IOException when underlying IO problem occurs
     */
    @Nullable
    public <T, C extends Collection<? super T>> C readCollection(
                    @NonNull ObjectReader<T> reader,
                    @NonNull CollectionProvider<T, C> collectionProvider) throws IOException {
        // Layout: length, one element version shared by all elements, then a null marker and the
        // data for each element. The version is read even when the length is 0, so a writer must
        // emit it after every non-null length.
        CodeConditions.requireNonNull(reader, "reader");
        CodeConditions.requireNonNull(collectionProvider, "collectionProvider");
        final int size = readInt();
        if (size == -1) {
            return null;
        } else if (size < 0) {
            throw new CorruptedStreamException("Invalid length value: " + size);
        }
        final int formatVersion = reader.readVersion(this);
        if (!reader.isVersionSupported(formatVersion)) {
            throw new FormatVersionUnsupportedException(reader.getClass(), formatVersion);
        }

        // The length is passed as a size hint. Duplicates added to a Set collapse, so the result
        // can hold fewer than size elements.
        final C collection = collectionProvider.getCollection(size);
        for (int i = 0; i < size; ++i) {
            // Each element carries its own null marker, so null elements survive the round trip.
            final T obj = readObjectWithGivenVersion(reader, formatVersion);
            collection.add(obj);
        }
        return collection;
    }

    /**
     * Same as {@link Input#readCollection(ObjectReader, CollectionProvider)},
     * but optimized for non-null elements: they do not have a null marker written before each element.
     *
     * @param reader used to read objects in the collection read from {@code this} stream
     * @param <T>    type of objects in the collection
     * @param collectionProvider used to provide a new empty collection to be filled in with objects read
     *               from {@code this} stream
     * @return the read collection or {@code null} if a {@code null} was read from the stream
     * @throws CorruptedStreamException if something goes wrong during deserialization
     * @throws FormatVersionUnsupportedException if the serialized collection version is not supported
     * @throws IOException when underlying IO problem occurs
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public <T, C extends Collection<? super T>> C readCollectionOfNonNulls(
                @NonNull ObjectReader<T> reader,
                @NonNull CollectionProvider<T, C> collectionProvider) throws IOException {
        // Same layout as readCollection but without the per-element null marker. Data written for
        // one of these methods cannot be read by the other.
        CodeConditions.requireNonNull(reader, "reader");
        CodeConditions.requireNonNull(collectionProvider, "collectionProvider");
        final int size = readInt();
        if (size == -1) {
            return null;
        } else if (size < 0) {
            throw new CorruptedStreamException("Invalid length value: " + size);
        }
        final int formatVersion = reader.readVersion(this);
        if (!reader.isVersionSupported(formatVersion)) {
            throw new FormatVersionUnsupportedException(reader.getClass(), formatVersion);
        }

        final C collection = collectionProvider.getCollection(size);
        for (int i = 0; i < size; ++i) {
            // No marker byte is read here: the reader is called directly with the shared version.
            final T obj = reader.read(this, formatVersion);
            collection.add(obj);
        }
        return collection;
    }

    /**
     * Reads a float from {@code this} stream.
     *
     * @return the float read
     * @throws IOException when underlying IO problem occurs
     */
    public float readFloat() throws IOException {
        // Raw IEEE 754 bits carried in an int. For example, 0x3F800000 gives 1.0f.
        final int bytes = readInt();
        return Float.intBitsToFloat(bytes);
    }

    /**
     * Reads a long from {@code this} stream.
     *
     * @return the long read
     * @throws IOException when underlying IO problem occurs
     */
    public long readLong() throws IOException {
        // The high int comes first. The mask on the low half stops its sign extension from
        // overwriting the high 32 bits: a high int of 1 and a low int of -1 give 0x1FFFFFFFF, not
        // -1.
        final long leftResult = (long) (readInt());
        final long rightResult = (long) readInt();
        long result = leftResult << 32L;
        result |= (rightResult & 0xFFFFFFFFL);
        return result;
    }

    /**
     * Reads a double from {@code this} stream.
     *
     * @return the double read
     * @throws IOException when underlying IO problem occurs
     */
    public double readDouble() throws IOException {
        // Same bit reinterpretation as readFloat, on 64 bits. For example, 0x3FF0000000000000
        // gives 1.0.
        return Double.longBitsToDouble(readLong());
    }

    /**
     * Reads an int from {@code this} stream.
     *
     * @return the read integer
     * @throws IOException when underlying IO problem occurs
     */
    public int readInt() throws IOException {
        // Big-endian: bytes 0x00 0x00 0x01 0x02 give 258. Masking with 0xFF stops a negative byte
        // from setting the upper bits. Four 0xFF bytes give -1, which is the null length marker.
        int result = 0;
        for (int i = 0; i < 4; i++) {
            result <<= 8;
            final int nextByte = readByte() & 0xFF;
            result |= nextByte;
        }
        return result;
    }

    /**
     * Reads a short from {@code this} stream.
     *
     * @return the read short
     * @throws IOException when underlying IO problem occurs
     */
    public short readShort() throws IOException {
        // The shift sign-extends the first byte, but the cast to short drops those upper bits. The
        // second byte must be masked, or a negative value would overwrite the high byte. Bytes
        // 0xFF 0x80 give -128.
        int result = readByte() << 8;
        result |= readByte() & 0xFF;
        return (short) result;
    }

    /**
     * Reads a map from {@code this} stream.
     *
     * @param keyReader used to read keys in the map read from {@code this} stream
     * @param valueReader used to read values in the map read from {@code this} stream
     * @param mapProvider used to provide a new empty map to be filled in with objects read from
     *                    {@code this} stream
     * @param <K>         type of dictionary keys
     * @param <V>         type of dictionary values
     * @param <M>          type of the map to be read
     * @return then read map
     *
     * @throws CorruptedStreamException if something goes wrong during deserialization
     * @throws FormatVersionUnsupportedException if the serialized map version is not supported
     * @throws IOException when underlying IO problem occurs
     */
    @Nullable
    public <K, V, M extends Map<? super K, ? super V>> M readMap(
            @NonNull ObjectReader<K> keyReader,
            @NonNull ObjectReader<V> valueReader,
            @NonNull MapProvider<K, V, M> mapProvider) throws IOException {
        // Layout: length, key version, value version, then alternating keys and values, each with
        // its own null marker. Both versions are read in this order even for an empty map.
        CodeConditions.requireNonNull(keyReader, "keyReader");
        CodeConditions.requireNonNull(valueReader, "valueReader");
        CodeConditions.requireNonNull(mapProvider, "mapProvider");
        final int size = readInt();
        if (size == -1) {
            return null;
        } else if (size < 0) {
            throw new CorruptedStreamException("Invalid length value: " + size);
        }
        final int formatKeyVersion = keyReader.readVersion(this);
        if (!keyReader.isVersionSupported(formatKeyVersion)) {
            throw new FormatVersionUnsupportedException(keyReader.getClass(), formatKeyVersion);
        }
        final int formatVersion = valueReader.readVersion(this);
        if (!valueReader.isVersionSupported(formatVersion)) {
            throw new FormatVersionUnsupportedException(valueReader.getClass(), formatVersion);
        }
        final M dictionary = mapProvider.getMap(size);
        for (int i = 0; i < size; ++i) {
            final K key = readObjectWithGivenVersion(keyReader, formatKeyVersion);
            final V value = readObjectWithGivenVersion(valueReader, formatVersion);
            // A repeated key overwrites the earlier value, so the map can end up smaller than
            // size.
            dictionary.put(key, value);
        }
        return dictionary;
    }

    /**
     * Same as {@link Input#readMap(ObjectReader, ObjectReader, MapProvider)},
     * but optimized for non-null map elements: they do not have a null marker written before each element.
     *
     * @param keyReader  used to read keys in the map read from {@code this} stream
     * @param valueReader used to read values in the map read from {@code this} stream
     * @param mapProvider used to provide a new empty map to be filled in with objects read from
     *                    {@code this} stream
     * @param <K>         type of dictionary keys
     * @param <V>         type of dictionary values
     * @param <M>          type of the map to be read
     * @return then read map
     *
     * @throws CorruptedStreamException if something goes wrong during deserialization
     * @throws FormatVersionUnsupportedException if the serialized map version is not supported
     * @throws IOException when underlying IO problem occurs
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public <K, V, M extends Map<? super K, ? super V>> M readMapOfNonNulls(
                @NonNull ObjectReader<K> keyReader,
                @NonNull ObjectReader<V> valueReader,
                @NonNull MapProvider<K, V, M> mapProvider) throws IOException {
        // Same layout as readMap, without null markers before keys and values.
        CodeConditions.requireNonNull(keyReader, "keyReader");
        CodeConditions.requireNonNull(valueReader, "valueReader");
        CodeConditions.requireNonNull(mapProvider, "mapProvider");
        final int size = readInt();
        if (size == -1) {
            return null;
        } else if (size < 0) {
            throw new CorruptedStreamException("Invalid length value: " + size);
        }
        final int formatKeyVersion = keyReader.readVersion(this);
        if (!keyReader.isVersionSupported(formatKeyVersion)) {
            throw new FormatVersionUnsupportedException(keyReader.getClass(), formatKeyVersion);
        }
        final int formatVersion = valueReader.readVersion(this);
        if (!valueReader.isVersionSupported(formatVersion)) {
            throw new FormatVersionUnsupportedException(valueReader.getClass(), formatVersion);
        }
        final M dictionary = mapProvider.getMap(size);
        for (int i = 0; i < size; ++i) {
            final K key = keyReader.read(this, formatKeyVersion);
            final V value = valueReader.read(this, formatVersion);
            dictionary.put(key, value);
        }
        return dictionary;
    }

    /**
     * Reads a nullable object using given reader from {@code this} stream.
     *
     * @param reader used to read object from {@code this} stream
     * @param <T>    type of object to be read
     * @return the read object or a {@code null}
     * @throws CorruptedStreamException if something goes wrong during deserialization
     * @throws FormatVersionUnsupportedException if the serialized object version is not supported
     * @throws IOException when underlying IO problem occurs
     * @see #readObjectWithGivenVersion(ObjectReader, int)
     */
    @Nullable
    public <T> T readObject(@NonNull ObjectReader<T> reader) throws IOException {
        // A true marker means null and no object data follows it. A present object is preceded by
        // a zero byte.
        CodeConditions.requireNonNull(reader, "reader");
        final boolean isNull = readBoolean();
        if (isNull) {
            return null;
        }
        // Unlike readObjectWithGivenVersion, this leaves the reader to obtain the version itself.
        return reader.read(this);
    }

    /**
     * Reads non-null object using given reader from {@code this} stream.
     *
     * @param reader used to read object from {@code this} stream
     * @param <T>    type of object to be read
     * @return the read object
     * @throws CorruptedStreamException if something goes wrong during deserialization
     * @throws FormatVersionUnsupportedException if the serialized object version is not supported
     * @throws IOException when underlying IO problem occurs
     */
    @NonNull
    public <T> T readNonNullObject(@NonNull ObjectReader<T> reader) throws IOException {
        // No null marker is read, so this only matches data that was written without one.
        return reader.read(this);
    }

    /**
     * Reads a nullable {@code Float} object from {@code this} stream.
     *
     * @return the read object or a {@code null}
     * @throws IOException when underlying IO problem occurs
     */
    @Nullable
    public Float readNullableFloat() throws IOException {
        // The null marker comes first, and the float data follows only when the marker is zero.
        // The other nullable readers below work the same way with their own coders.
        return readObject(ObjectCoder.FLOAT_CODER);
    }

    /**
     * Reads a nullable {@code Integer} object from {@code this} stream.
     *
     * @return the read object or a {@code null}
     * @throws IOException when underlying IO problem occurs
     */
    @Nullable
    public Integer readNullableInt() throws IOException {
        return readObject(ObjectCoder.INTEGER_CODER);
    }

    /**
     * Reads a nullable {@code Long} object from {@code this} stream.
     *
     * @return the read object or a {@code null}
     * @throws IOException when underlying IO problem occurs
     */
    @Nullable
    public Long readNullableLong() throws IOException {
        return readObject(ObjectCoder.LONG_CODER);
    }

    /**
     * Reads a nullable {@code Boolean} object from {@code this} stream.
     *
     * @return the read object or a {@code null}
     * @throws IOException when underlying IO problem occurs
     */
    @Nullable
    public Boolean readNullableBoolean() throws IOException {
        return readObject(ObjectCoder.BOOLEAN_CODER);
    }

    /**
     * Reads a nullable object using given reader from {@code this} stream. The given version is
     * used instead of reading one from the stream.
     *
     * @param reader used to read object from {@code this} stream
     * @param version serialized data version to be read
     * @param <T>    type of object to be read
     * @return the read object or a {@code null}
     * @throws CorruptedStreamException if something goes wrong during deserialization
     * @throws FormatVersionUnsupportedException if the serialized object version is not supported
     * @throws IOException when underlying IO problem occurs
     * @see #readObject(ObjectReader)
     */
    @Nullable
    public <T> T readObjectWithGivenVersion(@NonNull ObjectReader<T> reader, int version) throws IOException {
        // Used for elements of collections and maps, whose version was read once for the whole
        // container.
        CodeConditions.requireNonNull(reader, "reader");
        final boolean isNull = readBoolean();
        if (isNull) {
            return null;
        }
        return reader.read(this, version);
    }

    /**
     * Reads a string from {@code this} stream.
     *
     * @return the read string or {@code null} if a {@code null} was read from {@code this} stream
     * @throws CorruptedStreamException if the stream is corrupted
     * @throws IOException              when underlying IO problem occurs
     */
    @Nullable
    public String readString() throws IOException {
        // Chars are taken as raw UTF-16 units, with no charset decoding.
        final char[] chars = readCharArray();
        return chars == null ? null : new String(chars);
    }

    @NonNull
    public byte[] readNonNullByteArray() throws IOException {
        // A -1 length here throws IllegalStateException. The provider overload below throws
        // AppBugException instead.
        final byte[] arr = readByteArray();
        if (arr == null) {
            throw new IllegalStateException("Non-null array expected");
        }
        return arr;
    }

    /**
     * Returns the count of valid bytes; the provider's array may be longer.
     */
    public int readNonNullByteArray(@NonNull final Input.ByteArrayProvider arrayProvider) throws IOException {
        final int size = readByteArray(arrayProvider);
        if (size == -1) {
            throw new AppBugException("Non-null array expected");
        } else {
            return size;
        }
    }

    public <T> ArrayList<T> readArrayListOfNonNulls(@NonNull ObjectReader<T> reader) throws IOException {
        // Returns null when the stream holds the -1 length, as the underlying reader does.
        // ArrayList::new receives the length as its initial capacity.
        return readCollectionOfNonNulls(reader, ArrayList::new);
    }

    public <T> ArrayList<T> readArrayList(@NonNull ObjectReader<T> reader) throws IOException {
        return readCollection(reader, ArrayList::new);
    }

    /**
     * HashSet::new receives the length as its initial capacity, and equal elements collapse into
     * one.
     */
    public <T> HashSet<T> readHashSetOfNonNulls(@NonNull ObjectReader<T> reader) throws IOException {
        return readCollectionOfNonNulls(reader, HashSet::new);
    }

    public <T> HashSet<T> readHashSet(@NonNull ObjectReader<T> reader) throws IOException {
        return readCollection(reader, HashSet::new);
    }

    /**
     * HashMap::new receives the length as its initial capacity, and a repeated key keeps only its
     * last value.
     */
    public <K, V> HashMap<K, V> readHashMapOfNonNulls(
            @NonNull ObjectReader<K> keyReader,
            @NonNull ObjectReader<V> valueReader
    ) throws IOException {
        return readMapOfNonNulls(keyReader, valueReader, HashMap::new);
    }

    public <K, V> HashMap<K, V> readHashMap(
            @NonNull ObjectReader<K> keyReader,
            @NonNull ObjectReader<V> valueReader
    ) throws IOException {
        return readMap(keyReader, valueReader, HashMap::new);
    }

    @NonNull
    public String readNonNullString() throws IOException {
        final String result = readString();
        if (result == null) {
            throw new IllegalStateException("Non-null string expected");
        }
        return result;
    }

    /**
     * Reads an enumeration value in according with {@code coder} from {@code this} stream. The {@code coder}
     * which was passed to writeEnum() must be compatible with the {@code coder} which is passed
     * to {@code this.readEnum(...)}.
     *
     * @param coder coder to be used to read an enumeration value from {@code this} stream
     * @param <T>   type of the enumeration
     * @return the read enumeration value or {@code null}
     * @throws CorruptedStreamException if something goes wrong during deserialization
     * @throws FormatVersionUnsupportedException if the serialized data version is not supported
     * @throws IOException when underlying IO problem occurs
     */
    @Nullable
    public final <T extends Enum<T>> T readEnum(EnumCoder<T> coder) throws IOException {
        // Goes through readObject, so a null marker precedes the value. readNonNullEnum expects no
        // marker.
        return readObject(coder);
    }

    /**
     * Reads a non-null enumeration value in according with {@code coder} from {@code this} stream.
     * The {@code coder} which was passed to writeNonNullEnum() must be compatible with
     * the {@code coder} which is passed to {@code this.readNonNullEnum(...)}.
     *
     * @param coder coder to be used to read the enumeration value from {@code this} stream
     * @param <T>   type of the enumeration
     * @return the read enumeration value
     * @throws CorruptedStreamException if something goes wrong during deserialization
     * @throws FormatVersionUnsupportedException if the serialized data version is not supported
     * @throws IOException when underlying IO problem occurs
     */
    @NonNull
    public final <T extends Enum<T>> T readNonNullEnum(EnumCoder<T> coder) throws IOException {
        return readNonNullObject(coder);
    }

    /**
     * Skips a byte array without allocating memory for its contents.
     *
     * @throws CorruptedStreamException if the stream is corrupted
     * @throws IOException when underlying IO problem occurs
     */
    public void skipByteArray() throws IOException {
        // Same length rules as readByteArray. The bytes are consumed one by one and not kept.
        final int size = readInt();
        if (size == -1) {
            return;
        } else if (size < 0) {
            throw new CorruptedStreamException("Invalid length value: " + size);
        }
        for (int i = 0; i < size; ++i) {
            readByte();
        }
    }

    @NonNull
    public char[] readNonNullCharArray() throws IOException {
        final char[] result = readCharArray();
        if (result == null) {
            throw new IllegalStateException("Non-null array expected");
        }
        return result;
    }
}
