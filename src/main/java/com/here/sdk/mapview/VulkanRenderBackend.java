/*
 * Render backend that builds its native handle before the object exists: each public constructor
 * calls a static native create, passes the returned long to the protected constructor, and only
 * then calls cacheThisInstance. Options carries three native handles as long values and is sent to
 * create itself, never to the superclass, which always receives null options.
 */
package com.here.sdk.mapview;

public final class VulkanRenderBackend extends RenderBackend {
    public static final class Options {
        public final long instance;
        public final long physicalDevice;
        public final long logicalDevice;

        /**
         * Leaves all three handles at zero, the Java default for long fields.
         */
        public Options() {
            instance = 0;
            physicalDevice = 0;
            logicalDevice = 0;
        }

        public Options(long instance, long physicalDevice, long logicalDevice) {
            this.instance = instance;
            this.physicalDevice = physicalDevice;
            this.logicalDevice = logicalDevice;
        }

        /**
         * Compares all three handles by value, matching the fields that hashCode mixes, so equal
         * Options always hash alike.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof Options)) {
                return false;
            }
            final Options o = (Options)other;
            return (instance == o.instance) &&
                (physicalDevice == o.physicalDevice) &&
                (logicalDevice == o.logicalDevice);
        }

        /**
         * Folds each 64-bit handle into 32 bits by XOR of its high and low halves, then mixes with
         * 31. Example with handles 1, 2, 3: 31*7+1 = 218, 31*218+2 = 6760, 31*6760+3 = 209563.
         */
        @Override
        public int hashCode() {
            int result = 7;
            result = 31 * result + (int)(instance ^ (instance >>> 32));
            result = 31 * result + (int)(physicalDevice ^ (physicalDevice >>> 32));
            result = 31 * result + (int)(logicalDevice ^ (logicalDevice >>> 32));
            return result;
        }
    }

    public VulkanRenderBackend() {
        this(create(), null);
        // cacheThisInstance is an instance method, so it can run only after this() has bound the
        // native handle.
        cacheThisInstance();
    }

    protected VulkanRenderBackend(long handle, Object options) {
        super(handle, options);
    }

    public VulkanRenderBackend(Options options) {
        this(create(options), null);
        cacheThisInstance();
    }

    private native void cacheThisInstance();

    private static native long create();

    private static native long create(Options options);
}
