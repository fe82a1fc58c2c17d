/*
 * Wraps a native mobility-graph debug object. A factory is installed once through set and used by
 * wrap to turn an implementation into the public MobilityGraphDebug. The two instance methods pass
 * a file name straight to native code that exports or imports the graph database as plain text.
 */
package com.nokia.maps;

import com.here.android.mpa.mobilitygraph.MobilityGraphDebug;
import com.nokia.maps.annotation.Internal;

@Internal
public class MobilityGraphDebugImpl extends BaseNativeObject {

    public static ImplFactory<MobilityGraphDebug, MobilityGraphDebugImpl> factory;

    public static void set(ImplFactory<MobilityGraphDebug, MobilityGraphDebugImpl> factory) {
        MobilityGraphDebugImpl.factory = factory;
    }

    public static MobilityGraphDebug wrap(MobilityGraphDebugImpl impl) {
        return MobilityGraphDebugImpl.factory.create(impl);
    }

    public void exportDbToPlainText(final String outputFileName) {
        exportDbToPlainTextNative(outputFileName);
    }

    public void importFromPlainTextDb(final String inputFileName) {
        importFromPlainTextDbNative(inputFileName);
    }

    private native void exportDbToPlainTextNative(final String outputFileName);

    private native void importFromPlainTextDbNative(final String inputFileName);
}
