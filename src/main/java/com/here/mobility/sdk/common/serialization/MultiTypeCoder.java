package com.here.mobility.sdk.common.serialization;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.mobility.sdk.common.util.AppBugException;
import com.here.mobility.sdk.common.util.ByteArrayOutputStream;
import com.here.mobility.sdk.common.util.CodeConditions;
import com.here.mobility.sdk.common.util.Pair;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Immutable coder offering the ability to serialize an instance of any of a set of provided
 * compatible types.
 *
 * <p>This coder is unversioned, which means that all its readers and writers operate on the latest
 * version.
 *
 * <p>This coder has its binary layout compatibility history. Once a type is provided to this class,
 * its id and binary format should be kept intact - this includes its {@link ObjectWriter}. This
 * way, serialized binary data will always be deserializable. If a new type is to be added, an new
 * id must be generated for it.
 *
 * @param <T> The supertype of all serializable types - this is what is specified in
 *            {@link MultiTypeCoder#readObject(Input)} and
 *            {@link MultiTypeCoder#writeObject(Object, Output)}
 */
public class MultiTypeCoder<T> extends UnversionedObjectCoder<T> {

    /**
     * Scratch buffer reused on every call. writeObject encodes each value here first, so its
     * length is known before the array is written.
     */
    public final ByteArrayOutputStream bufferOutputStream = new ByteArrayOutputStream();
    public final Output bufferOutput = new StreamOutput(bufferOutputStream);
    public final ExpandingByteArrayProvider byteArrayProvider = new ExpandingByteArrayProvider();

    @NonNull
    public final Map<Class<?>, Pair<Short, ObjectCoder<? extends T>>> idAndCoderByType;
    @NonNull
    public final Map<Short, ObjectCoder<? extends T>> coderByTypeId;
    @NonNull
    public final Map<Short, T> tokenByObsoleteTypeId;

    private MultiTypeCoder(@NonNull final Map<Class<?>, Pair<Short, ObjectCoder<? extends T>>> idAndCoderByType,
                           @NonNull final Map<Short, ObjectCoder<? extends T>> coderByTypeId,
                           @NonNull final Map<Short, T> tokenByObsoleteTypeId) {
        this.idAndCoderByType = CodeConditions.requireNonNull(idAndCoderByType, "idAndCoderByType");
        this.coderByTypeId = CodeConditions.requireNonNull(coderByTypeId, "coderByTypeId");
        this.tokenByObsoleteTypeId = CodeConditions.requireNonNull(tokenByObsoleteTypeId, "tokenByObsoleteTypeId");
    }

    @NonNull
    @Override
    public T readObject(@NonNull final Input input) throws IOException {
        // Layout per value: a short type id, then the encoded value as a length-prefixed byte
        // array.
        final short typeId = input.readShort();
        final ObjectCoder<? extends T> coder = coderByTypeId.get(typeId);

        // Obsolete coder
        if (coder == null) {
            // Uses containsKey rather than get, so an obsolete id registered with a null token is
            // still recognized.
            if (tokenByObsoleteTypeId.containsKey(typeId)) {
                // This theoretically can return a null, so don't throw a nullness exception in this
                // case
                input.skipByteArray();
                return tokenByObsoleteTypeId.get(typeId);
            }

            // Unknown type id
            throw new AppBugException("Read an unknown type id: " + typeId);
        }

        // Coder is known
        input.readNonNullByteArray(byteArrayProvider);
        // reset rewinds the stream to the start of arr, where the payload was just copied, so the
        // coder reads the value from its first byte.
        return coder.read(byteArrayProvider.resetAndGetStreamInput());
    }

    // Holds a byte array that is expanded when needed, as well as the streams used to read
    // from the byte array
    public static class ExpandingByteArrayProvider implements Input.ByteArrayProvider {
        public byte[] arr = new byte[32];
        public ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(arr);
        public StreamInput streamInput = new StreamInput(byteArrayInputStream);

        private ExpandingByteArrayProvider() {
        }

        @Override
        public byte[] getByteArray(final int size) {
            // Grows to at least double the current size: at 32, a request for 40 gives 64 and a
            // request for 200 gives 200. The array never shrinks.
            if (size > arr.length) {
                arr = new byte[Math.max(arr.length * 2, size)];
                // The streams wrap the old array, so they must be rebuilt around the new one.
                byteArrayInputStream = new ByteArrayInputStream(arr);
                streamInput = new StreamInput(byteArrayInputStream);
            }

            return arr;
        }

        public StreamInput resetAndGetStreamInput() {
            byteArrayInputStream.reset();
            return streamInput;
        }
    }

    @Override
    public void writeObject(@NonNull final T val, @NonNull final Output output) throws IOException {
        Pair<Short, ObjectCoder<? extends T>> idAndCoder = idAndCoderByType.get(val.getClass());

        // Fall back to the direct superclass of the object's class
        if (idAndCoder == null) {
            // Only the direct superclass is tried. A class two levels below a registered class is
            // rejected.
            idAndCoder = idAndCoderByType.get(val.getClass().getSuperclass());
        }

        if (idAndCoder == null) {
            throw new AppBugException("Attempting to write an object of an unknown type: "
                                              + val.getClass());
        }

        final short typeId = idAndCoder.first;
        final ObjectCoder<T> coder = (ObjectCoder<T>) idAndCoder.second;
        // Encode into the scratch buffer first. flush pushes any bytes the Output still holds into
        // the stream before its size is taken.
        bufferOutputStream.reset();
        coder.write(val, bufferOutput);
        bufferOutput.flush();
        // The type id goes before the payload, matching the order readObject expects.
        output.writeShort(typeId);
        output.writeNonNullByteArray(bufferOutputStream.getBuffer(), 0, bufferOutputStream.size());
    }

    /**
     * Builder for {@link MultiTypeCoder}. Add all required types here, and call {@link #build()} to
     * get the coder.
     *
     * @param <T> See {@link MultiTypeCoder}
     */
    public static class Builder<T> {

        public final Map<Class<?>, Pair<Short, ObjectCoder<? extends T>>> idAndCoderByType = new HashMap<>();
        public final Map<Short, ObjectCoder<? extends T>> coderByTypeId = new HashMap<>();

        public final Map<Short, T> tokenByObsoleteTypeId = new HashMap<>();

        public MultiTypeCoder<T> build() {
            return new MultiTypeCoder<>(idAndCoderByType, coderByTypeId, tokenByObsoleteTypeId);
        }

        /**
         * Adds a new object type to be serializable by the built coder.
         *
         * @param typeId unique id of the type in the serialized data
         * @param clazz Class of the object type to be added
         * @param coder {@link ObjectCoder} used to read and write the specified {@code clazz}
         * @param <S>   The type to be added - must be a child class of T; don't specify it explicitly,
         *              the compiler will infer it from {@code clazz} and {@code coder}
         */
        public <S extends T> Builder<T> withType(final short typeId,
                                                 @NonNull final Class<S> clazz,
                                                 @NonNull final ObjectCoder<S> coder) {
            CodeConditions.requireNonNull(clazz, "clazz");
            CodeConditions.requireNonNull(coder, "coder");
            // Ids are unique across current and obsolete types, so readObject never has to choose
            // between the two maps.
            if (coderByTypeId.containsKey(typeId) || tokenByObsoleteTypeId.containsKey(typeId)) {
                throw new IllegalArgumentException("Duplicate type id: " + typeId);
            }
            // If the same class is registered twice, both ids stay readable, but writes use the
            // last one.
            idAndCoderByType.put(clazz, new Pair<>(typeId, coder));
            coderByTypeId.put(typeId, coder);
            return this;
        }

        /**
         * This overload adds support for deserializing obsolete types.
         *
         * @param token the value returned when an object with this obsolete type id is read
         * @param <S>   the type of the deserialized obsolete types - make sure to specify this
         *              explicitly
         */
        public <S extends T> Builder<T> withObsoleteType(final short typeId, @Nullable final S token) {
            if (coderByTypeId.containsKey(typeId) || tokenByObsoleteTypeId.containsKey(typeId)) {
                throw new IllegalArgumentException("Duplicate type id: " + typeId);
            }
            // The token may be null, and readObject then returns null for this id.
            tokenByObsoleteTypeId.put(typeId, token);
            return this;
        }
    }
}
