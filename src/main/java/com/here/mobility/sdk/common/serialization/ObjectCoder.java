/*
 * Defines the shared coders for boxed primitives and non-null strings. Each constant is an
 * anonymous UnversionedObjectCoder, and its readObject and writeObject hand off to the matching
 * Input and Output primitive. The Input.readNullable* helpers pass these constants to
 * Input.readObject, which first reads a boolean null marker. So a nullable value costs one marker
 * byte before the payload that the coder reads.
 */
package com.here.mobility.sdk.common.serialization;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Provides a way to read and write objects of the same type on the current version.
 * ObjectCoder is intended to be used in the MultiTypeCoder.
 *
 * @param <T> type of the coder
 */
public interface ObjectCoder<T> extends ObjectReader<T>, ObjectWriter<T> {
    /**
     * Coder for single bytes.
     */
    ObjectCoder<Byte> BYTE_CODER = new UnversionedObjectCoder<Byte>() {
        @NonNull
        @Override
        public Byte readObject(@NonNull Input input) throws IOException {
            // Consumes exactly one raw byte, which is autoboxed to Byte with its sign kept.
            return input.readByte();
        }

        @Override
        public void writeObject(@NonNull Byte val, @NonNull Output output) throws IOException {
            // Must read back as exactly the bytes readObject above consumes, because no version is
            // stored to tell an older layout apart.
            output.writeByte(val);
        }
    };

    /**
     * Coder for single shorts.
     */
    ObjectCoder<Short> SHORT_CODER = new UnversionedObjectCoder<Short>() {
        @NonNull
        @Override
        public Short readObject(@NonNull Input input) throws IOException {
            // Input.readShort takes the high byte first and masks the low byte, so the bytes 0x01
            // 0x02 give 258.
            return input.readShort();
        }

        @Override
        public void writeObject(@NonNull Short val, @NonNull Output output) throws IOException {
            output.writeShort(val);
        }
    };

    /**
     * Coder for single characters.
     */
    ObjectCoder<Character> CHARACTER_CODER = new UnversionedObjectCoder<Character>() {
        @NonNull
        @Override
        public Character readObject(@NonNull Input input) throws IOException {
            return input.readChar();
        }

        @Override
        public void writeObject(@NonNull Character val, @NonNull Output output) throws IOException {
            output.writeChar(val);
        }
    };

    /**
     * Coder for integer variables.
     */
    ObjectCoder<Integer> INTEGER_CODER = new UnversionedObjectCoder<Integer>() {
        @NonNull
        @Override
        public Integer readObject(@NonNull Input input) throws IOException {
            // Four bytes in big-endian order; for example 00 00 01 00 decodes to 256.
            return input.readInt();
        }

        @Override
        public void writeObject(@NonNull Integer val, @NonNull Output output) throws IOException {
            output.writeInt(val);
        }
    };

    /**
     * Coder for single floats.
     */
    ObjectCoder<Float> FLOAT_CODER = new UnversionedObjectCoder<Float>() {
        @NonNull
        @Override
        public Float readObject(@NonNull Input input) throws IOException {
            // Reads an int and reinterprets its bits as an IEEE 754 float, so the int 0x3F800000
            // becomes 1.0f.
            return input.readFloat();
        }

        @Override
        public void writeObject(@NonNull Float val, @NonNull Output output) throws IOException {
            output.writeFloat(val);
        }
    };

    /**
     * Coder for long variables.
     */
    ObjectCoder<Long> LONG_CODER = new UnversionedObjectCoder<Long>() {
        @NonNull
        @Override
        public Long readObject(@NonNull Input input) throws IOException {
            // Reads the high int, then the low int masked to 32 bits so its sign does not spread;
            // the ints 1 and -1 combine to 0x1FFFFFFFF.
            return input.readLong();
        }

        @Override
        public void writeObject(@NonNull Long val, @NonNull Output output) throws IOException {
            output.writeLong(val);
        }
    };

    /**
     * Coder for single doubles.
     */
    ObjectCoder<Double> DOUBLE_CODER = new UnversionedObjectCoder<Double>() {
        @NonNull
        @Override
        public Double readObject(@NonNull Input input) throws IOException {
            // The long's bits become the double, so 0x3FF0000000000000 reads as 1.0.
            return input.readDouble();
        }

        @Override
        public void writeObject(@NonNull Double val, @NonNull Output output) throws IOException {
            output.writeDouble(val);
        }
    };

    /**
     * Coder for single Strings.
     */
    ObjectCoder<String> STRING_CODER = new UnversionedObjectCoder<String>() {
        @NonNull
        @Override
        public String readObject(@NonNull Input input) throws IOException {
            // A length of -1 throws IllegalStateException and other negative lengths throw
            // CorruptedStreamException. A length of 0 gives the empty string.
            return input.readNonNullString();
        }

        @Override
        public void writeObject(@NonNull String val, @NonNull Output output) throws IOException {
            output.writeNonNullString(val);
        }
    };

    /**
     * Coder for single booleans.
     */
    ObjectCoder<Boolean> BOOLEAN_CODER = new UnversionedObjectCoder<Boolean>() {
        @NonNull
        @Override
        public Boolean readObject(@NonNull Input input) throws IOException {
            // Any non-zero byte reads as true, so 0x02 also decodes to true.
            return input.readBoolean();
        }

        @Override
        public void writeObject(@NonNull Boolean val, @NonNull Output output) throws IOException {
            output.writeBoolean(val);
        }
    };
}
