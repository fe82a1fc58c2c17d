package com.nokia.maps;

import com.here.android.mpa.mobilitygraph.MobilityGraph;
import com.here.android.mpa.mobilitygraph.MobilityGraphOptions;
import com.nokia.maps.annotation.Internal;

/**
 * \brief This class represents options for creating {@link MobilityGraph} object.
 */
@Internal
public class MobilityGraphOptionsImpl extends BaseNativeObject {

    static {
        // Makes sure the public options class is loaded before this one is used
        NativeBase.ensureLoaded(MobilityGraphOptions.class);
    }

    /**
     * \brief Default constructor of Options instance
     */
    public MobilityGraphOptionsImpl() {
        // Allocates the native options object that every getter and setter below reads or writes.
        createNative();
    }


    /**
     * Stays null until set() installs it, so fromOptions cannot be used before that.
     */
    public static ImplLookup<MobilityGraphOptions, MobilityGraphOptionsImpl> optionsToImpl;


    /**
     * @param options - the \c MobilityGraphOptions
     *
     * @return the \c MobilityGraphOptionsImpl
     */
    public static MobilityGraphOptionsImpl fromOptions(MobilityGraphOptions options) {
        // Throws NullPointerException if set() has not been called yet.
        return optionsToImpl.get(options);
    }

    /**
     * Setup options to impl lookup
     *
     * @param optionsToImplLookup - the options to impl lookup
     */
    public static void set(ImplLookup<MobilityGraphOptions, MobilityGraphOptionsImpl> optionsToImplLookup) {
        optionsToImpl = optionsToImplLookup;
    }


    /**
     * \brief Gets the MobilityGraph encryption key
     *
     * @return the configured encryption key
     */
    public String getEncryptionKey() {
        return getEncryptionKeyNative();
    }

    /**
     * \brief Gets the HERE Mobility Graph instance type
     *
     * @return the configured instance type
     */
    public MobilityGraph.LibraryInstanceType getInstanceType() {
        // Native codes 0, 1 and 2 mean unified, foreground and background. setInstanceType must
        // use the same numbering.
        switch (getInstanceTypeNative()) {
            case 0:
                return MobilityGraph.LibraryInstanceType.UNIFIED_INSTANCE;
            case 1:
                return MobilityGraph.LibraryInstanceType.FOREGROUND_INSTANCE;
            case 2:
                return MobilityGraph.LibraryInstanceType.BACKGROUND_INSTANCE;
        }
        // Any other native code is reported as background, the same value the setter uses by
        // default.
        return MobilityGraph.LibraryInstanceType.BACKGROUND_INSTANCE;
    }

    /**
     * \brief Gets the logging level
     *
     * @return the configured logging level
     */
    public MobilityGraph.LoggingLevel getLoggingLevel() {
        // Native codes 0 to 3 run from trace to error. Keep this in step with setLoggingLevel.
        switch (getLoggingLevelNative()) {
            case 0:
                return MobilityGraph.LoggingLevel.TRACE_LOG_LEVEL;
            case 1:
                return MobilityGraph.LoggingLevel.DEBUG_LOG_LEVEL;
            case 2:
                return MobilityGraph.LoggingLevel.WARN_LOG_LEVEL;
            case 3:
                return MobilityGraph.LoggingLevel.ERROR_LOG_LEVEL;
        }
        // Any other native code is reported as error level, the same as the setter's default of 3.
        return MobilityGraph.LoggingLevel.ERROR_LOG_LEVEL;
    }

    /**
     * \brief Sets the MobilityGraph encryption key
     *
     * @param encryptionKey - The encryption key.
     */
    public void setEncryptionKey(String encryptionKey) {
        setEncryptionKeyNative(encryptionKey);
    }

    /**
     * \brief Sets the HERE Mobility Graph instance type
     *
     * @param instanceType - Instance type from the enumeration.
     */
    public void setInstanceType(MobilityGraph.LibraryInstanceType instanceType) {
        // The default of 2 only survives for an enum value not listed below. A null argument
        // throws NullPointerException at the switch.
        int internalVal = 2;
        switch (instanceType) {
            case UNIFIED_INSTANCE:
                internalVal = 0;
                break;
            case FOREGROUND_INSTANCE:
                internalVal = 1;
                break;
            case BACKGROUND_INSTANCE:
                internalVal = 2;
                break;
        }
        setInstanceTypeNative(internalVal);
    }

    /**
     * \brief Sets the logging level
     *
     * @param loggingLevel - Logging level.
     */
    public void setLoggingLevel(MobilityGraph.LoggingLevel loggingLevel) {
        // The default of 3 only survives for an enum value not listed below. A null argument
        // throws NullPointerException at the switch.
        int internalVal = 3;
        switch (loggingLevel) {
            case TRACE_LOG_LEVEL:
                internalVal = 0;
                break;
            case DEBUG_LOG_LEVEL:
                internalVal = 1;
                break;
            case WARN_LOG_LEVEL:
                internalVal = 2;
                break;
            case ERROR_LOG_LEVEL:
                internalVal = 3;
                break;
        }
        setLoggingLevelNative(internalVal);
    }


    /**
     * \brief Native methods
     */
    private native void createNative();

    private native String getEncryptionKeyNative();

    private native int getInstanceTypeNative();

    private native int getLoggingLevelNative();

    private native void setEncryptionKeyNative(String encryptionKey);

    private native void setInstanceTypeNative(int instanceType);

    private native void setLoggingLevelNative(int loggingLevel);

}
