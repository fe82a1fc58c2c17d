package com.here.live.core.utils.io;

import android.content.Context;
import android.util.Log;

import com.here.live.core.settings.LiveConfig;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Class capable of serializing a map into a file.
 */
public class StateIOHelper {

    private static final String TAG = StateIOHelper.class.getCanonicalName();

    private Marshaller<Map<String, Object>> mMarshaller;
    private String mFileName;
    private Context mContext;

    /**
     * Creates a {@link StateIOHelper} instance on the given {@link Context}.
     *
     * @param context  app context, necessary to provide a way to open/close files.
     * @param fileName name of the file to be opened in the default folder for the app.
     */
    public StateIOHelper(final Context context, final String fileName) {
        this(context, fileName, new SerializeMarshaller());
    }

    /**
     * @see {@link StateIOHelper#StateIOHelper(Context, String)}
     */
    public StateIOHelper(final Context context, final String fileName, final Marshaller<Map<String, Object>> marshaller) {
        mContext = context;
        mFileName = fileName;
        mMarshaller = marshaller;
    }

    /**
     * Writes the given map into the given file.
     *
     * @param state map to be written.
     * @return true (if save was "successful") or false (if the map could not be marshalled, which
     * leaves the file as it was, or if any IOExceptions were faced).
     */
    public boolean save(final Map<String, Object> state) {
        final byte[] bytes = mMarshaller.marshall(state);
        if (bytes == null) {
            return false;
        }
        try {
            final OutputStream fos = mContext.openFileOutput(mFileName, 0);
            try {
                fos.write(bytes);
            } finally {
                fos.close();
            }
        } catch (final FileNotFoundException e) {
            Log.e(TAG, "Could not open file", e);
            return false;
        } catch (final IOException e) {
            Log.e(TAG, "Could not write to file (or couldn't close stream)", e);
            return false;
        }
        return true;
    }

    /**
     * Loads the file indicated in the constructor of {@link StateIOHelper}.
     *
     * @return the dumped state (null if it cannot be loaded).
     */
    public Map<String, Object> load() {
        Map<String, Object> state = null;
        try {
            final InputStream fis = mContext.openFileInput(mFileName);
            try {
                final byte[] mapBytes = IOUtils.readStreamFully(fis);
                state = mMarshaller.unmarshall(mapBytes);
            } finally {
                fis.close();
            }
        } catch (final FileNotFoundException e) {
            Log.w(TAG, "Could not open file");
        } catch (final IOException e) {
            Log.e(TAG, "Could not read file (or couldn't close stream)", e);
        }
        return state;
    }

    /**
     * Deletes the file indicated in constructor of this class.
     */
    public void delete() {
        mContext.deleteFile(mFileName);
    }

    /**
     * Saves the given map asynchronously, i.e in a background thread of the shared thread pool.
     *
     * @param toBeSaved map to be saved
     */
    public FutureTask<Boolean> saveAsync(final Map<String, Object> toBeSaved) {
        final FutureTask<Boolean> task = new FutureTask<>(new SaveTask(toBeSaved));
        LiveConfig.getInstance().getThreadPool().execute(task);
        return task;
    }

    /**
     * Async version of {@link #load()}.
     */
    public FutureTask<Map<String, Object>> loadAsync() {
        final FutureTask<Map<String, Object>> task = new FutureTask<>(new LoadTask());
        LiveConfig.getInstance().getThreadPool().execute(task);
        return task;
    }

    /**
     * Task that calls {@link StateIOHelper#load()}.
     */
    private class LoadTask implements Callable<Map<String, Object>> {

        @Override
        public Map<String, Object> call() throws Exception {
            return load();
        }
    }

    /**
     * Task that calls {@link StateIOHelper#save(java.util.Map)}.
     */
    private class SaveTask implements Callable<Boolean> {

        private Map<String, Object> toBeSaved;

        public SaveTask(final Map<String, Object> toBeSaved) {
            this.toBeSaved = toBeSaved;
        }

        @Override
        public Boolean call() throws Exception {
            return save(toBeSaved);
        }
    }

}
