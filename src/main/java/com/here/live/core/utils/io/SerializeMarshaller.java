/*
 * Converts a String-to-Object map to bytes with standard Java object serialization and back again.
 * Neither direction throws on an I/O or class-lookup failure: each logs the error and returns
 * null. Every value in the map must be Serializable, because a NotSerializableException is an
 * IOException and therefore yields a null result.
 */
package com.here.live.core.utils.io;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.util.Map;

/**
 * Marshaller which uses default Java serialization.
 */
class SerializeMarshaller implements Marshaller<Map<String, Object>> {

    private static final String TAG = SerializeMarshaller.class.getCanonicalName();

    @Override
    public byte[] marshall(final Map<String, Object> state) {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The result stays null unless writeObject succeeds, which is how a caller such as
        // StateIOHelper.save detects a failed marshall and returns false.
        byte[] result = null;
        ObjectOutput out = null;
        try {
            out = new ObjectOutputStream(baos);
            out.writeObject(state);
            result = baos.toByteArray();
        } catch (final IOException e) {
            Log.w(TAG, "Failed to serialize LiveCoreState");
        } finally {
            // Close errors are swallowed so they never replace a result that has already been
            // computed.
            try {
                if (out != null) {
                    out.close();
                }
                baos.close();
            } catch (final IOException ex) {
                //ignore, nothing we can do
            }
        }
        return result;
    }

    @Override
    public Map<String, Object> unmarshall(final byte[] bytes) {
        Map<String, Object> res = null;

        ObjectInput in = null;
        // This constructor reads the array's length, so a null array throws NullPointerException
        // before the try block is reached.
        final ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        try {
            in = new ObjectInputStream(bais);
            // The generic cast is unchecked at runtime. A stream that holds some other object type
            // raises ClassCastException, and neither catch handles it.
            res = (Map<String, Object>) in.readObject();
        } catch (final IOException e) {
            Log.e(TAG, "Failed to deserialize LiveCoreState", e);
        } catch (final ClassNotFoundException e) {
            Log.e(TAG, "unmarshall", e);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                bais.close();
            } catch (final IOException ex) {
                //ignore, nothing we can do
            }
        }
        // Null here means either that reading failed or that the stream held a serialized null
        // map.
        return res;
    }
}
