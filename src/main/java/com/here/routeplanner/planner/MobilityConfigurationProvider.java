/*
 * Loads a named JSON configuration from the activity's assets and returns its text wrapped in an
 * Optional. The read runs inside try/finally, so the reader is closed after both success and
 * failure. A read error yields an empty Optional, while any successful read, even of an empty
 * file, yields a present value.
 */
package com.here.routeplanner.planner;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.annimon.stream.Optional;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class MobilityConfigurationProvider {

    public static final String TAG = "MobilityConfiguration";
    public static final String FILE_PATTERN = "mobility_mock_configuration/%s.json";

    public Activity m_activity;

    public MobilityConfigurationProvider(Activity activity) {
        m_activity = activity;
    }

    /**
     * Null is skipped and an IOException from close is swallowed, so closing never replaces the
     * result of the read.
     */
    private void tryClosing(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // do nothing
            }
        }
    }

    @NonNull
    public Optional<String> load(String configurationName) {
        BufferedReader reader = null;
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // For example, load("taxi") opens mobility_mock_configuration/taxi.json.
            InputStream inputStream = m_activity.getAssets().open(String.format(FILE_PATTERN, configurationName));
            reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            String line;
            // readLine drops line terminators, so lines are joined with no separator; an empty
            // file gives Optional.of an empty string.
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            Log.e(TAG, "cannot load configuration: ", e);
            // Any read failure is logged and yields an empty Optional instead of partial content.
            return Optional.empty();
        } finally {
            tryClosing(reader);
        }
        String content = stringBuilder.toString();
        return Optional.of(content);
    }
}
