package com.here.live.core.data;

import android.util.Log;

import java.util.HashMap;

/**
 * An object that can be packed into and unpacked from a {@link Pack}.
 *
 */
public interface Packable {

    /**
     * A simple hash map wrapper that provides useful <code> getAsX </code> methods.
     *
     */
    public static class Pack extends HashMap<String, Object> {

        private static final long serialVersionUID = 4068113651356618421L;

        private static final String LOG_TAG = Pack.class.getCanonicalName();

        /**
         * Unpacks the package stored at key.
         *
         * @param key     A unique key mapping to a package.
         * @param payload The payload to unpack data into.
         */
        public void getAndUnpackPackage(final String key, final Packable payload) {
            // A missing key and a value that is not a Pack are treated alike. The case is logged,
            // the payload is left unchanged, and nothing is thrown.
            final Object candidate = this.get(key);
            if (candidate instanceof Packable.Pack) {
                payload.unpack((Packable.Pack) candidate);
            } else {
                Log.e(LOG_TAG, "Value of Key '" + key + "' does not contain a 'Package'. Ignoring field.");
            }
        }

        /**
         * Gets the boolean value by key.
         *
         * @param key A unique key mapping the data.
         * @return The value.
         */
        public boolean getAsBoolean(final String key) {
            // Accepts only an exact Boolean instance. If the key is missing or maps to null,
            // value.getClass() throws NullPointerException instead of the ClassCastException
            // below.
            final Object value = this.get(key);
            if (value instanceof Boolean) {
                return (Boolean) value;
            }

            throw new ClassCastException("Can't cast " + key + " to a Boolean. The type should be "
                    + value.getClass().getSimpleName());
        }

        /**
         * Gets the byte value by key.
         *
         * @param key A unique key mapping the data.
         * @return The value.
         */
        public byte getAsByte(final String key) {
            // Same rule as getAsBoolean. Only a stored Byte passes, and a missing key ends in
            // NullPointerException.
            final Object value = this.get(key);
            if (value instanceof Byte) {
                return (Byte) value;
            }

            throw new ClassCastException("Can't cast " + key + " to a Byte. The type should be "
                    + value.getClass().getSimpleName());
        }

        /**
         * Gets the character value by key.
         *
         * @param key A unique key mapping the data.
         * @return The value.
         */
        public char getAsCharacter(final String key) {
            final Object value = this.get(key);
            if (value instanceof Character) {
                return (Character) value;
            }

            throw new ClassCastException("Can't cast " + key + " to a Character. The type should be "
                    + value.getClass().getSimpleName());
        }

        /**
         * Gets the double value by key.
         *
         * @param key A unique key mapping the data.
         * @return The value.
         */
        public double getAsDouble(final String key) {
            final Object value = this.get(key);
            if (value instanceof Double) {
                return (Double) value;
            }

            throw new ClassCastException("Can't cast " + key + " to a Double. The type should be "
                    + value.getClass().getSimpleName());
        }

        /**
         * Gets the float value by key.
         *
         * @param key A unique key mapping the data.
         * @return The value.
         */
        public float getAsFloat(final String key) {
            final Object value = this.get(key);
            if (value instanceof Float) {
                return (Float) value;
            }

            throw new ClassCastException("Can't cast " + key + " to a Float. The type should be "
                    + value.getClass().getSimpleName());
        }

        /**
         * Gets the integer value by key.
         *
         * @param key A unique key mapping the data.
         * @return The data.
         */
        public int getAsInteger(final String key) {
            // No widening or narrowing between boxed types takes place. A Long or Short stored
            // under the key throws here, just as an Integer throws in getAsLong.
            final Object value = this.get(key);
            if (value instanceof Integer) {
                return (Integer) value;
            }

            throw new ClassCastException("Can't cast " + key + " to a Integer. The type should be "
                    + value.getClass().getSimpleName());
        }

        /**
         * Gets the long value by key.
         *
         * @param key A unique key mapping the data.
         * @return The data.
         */
        public long getAsLong(final String key) {
            final Object value = this.get(key);
            if (value instanceof Long) {
                return (Long) value;
            }

            throw new ClassCastException("Can't cast " + key + " to a Long. The type should be "
                    + value.getClass().getSimpleName());
        }

        /**
         * Gets the short value by key.
         *
         * @param key A unique key mapping the data.
         * @return The data.
         */
        public short getAsShort(final String key) {
            final Object value = this.get(key);
            if (value instanceof Short) {
                return (Short) value;
            }

            throw new ClassCastException("Can't cast " + key + " to a Short. The type should be "
                    + value.getClass().getSimpleName());
        }

        /**
         * Gets the string value by key.
         *
         * @param key A unique key mapping the data.
         * @return The value.
         */
        public String getAsString(final String key) {
            // Only a stored String passes, and no toString conversion happens. For example, an
            // Integer 5 under the key throws instead of returning "5".
            final Object value = this.get(key);
            if (value instanceof String) {
                return (String) value;
            }

            throw new ClassCastException("Can't cast " + key + " to a String. The type should be "
                    + value.getClass().getSimpleName());
        }
    }

    /**
     * Packs this payload.
     *
     * @return The payload.
     */
    Pack pack();

    /**
     * Unpacks the payload into this Payload.
     *
     * @param pack The payload to unpack.
     */
    void unpack(Pack pack);
}
