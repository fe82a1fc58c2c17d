/*
 * Decides whether the app has expired by combining three sources: the validity end reported by
 * AppInitManager, an expiry time kept in the persistent ExpirationTime value, and a three-line
 * ndconfig file in the map disk cache. That file holds the first expiry time, the last start time
 * and the validity end it was written for. check() loads the file into the three timestamp fields
 * and discards the file when it belongs to another validity end. It then applies the expiry rules
 * and rewrites the file and the persistent value where needed, and isExpired() reports the outcome
 * afterwards.
 */
package com.here.app;

import android.content.Context;
import android.util.Log;

import com.here.android.mpa.internal.Extras;
import com.here.components.core.AppInitManager;
import com.here.components.preferences.LongPersistentValue;
import com.here.components.utils.FileUtils;
import com.here.utils.Preconditions;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class ExpirationChecker {
    private static final String LOG_TAG = ExpirationChecker.class.getSimpleName();
    private final Context m_context;
    private long m_timeFirstExpire = 0; // timestamp when app last expired
    private long m_timeFirstStart = 0; // timestamp from last start
    private long m_timeValidUntil; // timestamp for when expiry is valid
    /**
     * Only ever set to true, by updateExpiration, so it stays false until check() has run.
     */
    private boolean m_isExpired = false;
    public static final String NDCONFIG_FILE = "ndconfig";
    private static boolean s_expiryEnabled = true; // default enabled

    public ExpirationChecker(Context context) {
        // Keeps the application context instead of the one passed in, so an Activity handed to the
        // constructor is not retained.
        m_context = Preconditions.checkNotNull(context).getApplicationContext();
    }

    public static boolean isExpiryPermitted() {
        return true;
    }

    public static void setExpiryEnabled(boolean enabled) {
        s_expiryEnabled = enabled;
    }

    public boolean isExpired() {
        // isExpiryPermitted returns true, so the result is just m_isExpired.
        return m_isExpired && isExpiryPermitted();
    }

    public void check() {
        updateExpiration();
    }

    private void updateExpiration() {

        boolean fileRead = false;
        boolean fileExists = false;

        // Keep re-reading the ndconfig file until its 'validTo' value matches the current one;
        // a file with a different value is deleted before the next read.
        while (true) {
            try {
                fileExists = true;
                // readExpFile returns true only after all three lines parse, and parsing
                // overwrites the three timestamp fields with the file's values.
                fileRead = readExpFile();
            } catch (FileNotFoundException e) {
                fileExists = false;
                fileRead = false;
            }

            // A file written for a different validity end counts as stale, so it is deleted and
            // the read is tried again.
            boolean abort = fileRead && m_timeValidUntil != AppInitManager.getValidUntil();
            if (abort) {
                final File configFile = new File(getConfigFilePath());
                if (configFile.exists() && !configFile.delete()) {
                    Log.w(LOG_TAG, "Error deleting file " + configFile.getAbsolutePath());
                }
                continue;
            }
            break;
        }

        final long currentTime = System.currentTimeMillis();

        final LongPersistentValue expirationTimePersistentValue = AppPersistentValueGroup.getInstance().ExpirationTime;
        // A persisted expiry time outranks everything else and keeps the app expired. If the file
        // could not be read, it is rebuilt from the persisted time so both records agree.
        if (expirationTimePersistentValue.get() > 0) {
            m_isExpired = true;
            if (!fileExists || !fileRead) {
                m_timeFirstExpire = expirationTimePersistentValue.get();
                m_timeFirstStart = currentTime;
                m_timeValidUntil = AppInitManager.getValidUntil();
                writeExpFile();
            }
        } else {
            // With no persisted expiry, a first expiry recorded in the file is enough to keep the
            // app expired.
            if (m_timeFirstExpire > 0) {
                m_isExpired = true;
            } else {
                // last start lies more than one day in the future
                if (m_timeFirstStart > currentTime + 86400000L) {
                    // Example: now = 1,000,000,000 ms and a stored start of 1,100,000,000 exceeds
                    // 1,086,400,000, so the app expires.
                    m_isExpired = true;
                } else {
                    // Once the validity end has passed, the first expiry is recorded both in the
                    // persistent value, asynchronously, and in the file, so later checks take the
                    // earlier branches.
                    if (AppInitManager.getValidUntil() < currentTime) {
                        m_isExpired = true;
                        m_timeFirstExpire = currentTime;
                        expirationTimePersistentValue.setAsync(currentTime);
                        writeExpFile();
                    } else {
                        // While still valid and with no file present, this start and the current
                        // validity end are recorded, and the persisted expiry is cleared to 0.
                        if (!fileExists) {
                            m_timeFirstStart = currentTime;
                            m_timeValidUntil = AppInitManager.getValidUntil();
                            expirationTimePersistentValue.setAsync(0L);
                            writeExpFile();
                        }
                    }
                }
            }
        }
    }

    private String getConfigFilePath() {
        return Extras.MapSettings.getDiskCachePath() + File.separatorChar + NDCONFIG_FILE;
    }

    private void writeExpFile() {
        BufferedWriter file = null;
        try {
            File expFile = new File(getConfigFilePath());
            if (expFile.exists()) {
                if (!expFile.delete()) {
                    Log.w(LOG_TAG, "Error deleting file " + expFile.getAbsolutePath());
                }
            }

            file = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(expFile), "UTF-8"));
            // Writes three newline-terminated decimal values in the order readExpFile parses them,
            // so both methods must change together.
            file.write(m_timeFirstExpire + "\n");
            file.write(m_timeFirstStart + "\n");
            file.write(m_timeValidUntil + "\n");
        } catch (IOException e) {
            Log.e(LOG_TAG, "Could not write expiration file to " + getConfigFilePath(), e);
            // After a failed write the partial file is removed, so a later read does not pick up
            // incomplete values.
            final File expFile = new File(getConfigFilePath());
            if (expFile.exists()) {
                if (!expFile.delete()) {
                    Log.w(LOG_TAG, "Error deleting file " + expFile.getAbsolutePath());
                }
            }
        } finally {
            FileUtils.safeCloseIfOpen(file);
        }
    }

    private boolean readExpFile() throws FileNotFoundException {
        BufferedReader file = null;
        try {
            file = new BufferedReader(new InputStreamReader(
                    new FileInputStream(getConfigFilePath()), "UTF-8"));

            // Each line must hold a decimal long, and the fields are assigned one by one as each
            // line parses.
            m_timeFirstExpire = Long.parseLong(file.readLine());
            m_timeFirstStart = Long.parseLong(file.readLine());
            m_timeValidUntil = Long.parseLong(file.readLine());

            return true;

        } catch (IOException e) {
            // Read errors yield false, so updateExpiration treats the file as unread.
            return false;
        } finally {
            FileUtils.safeCloseIfOpen(file);
        }
    }

    /**
     * Resets the expiry switch to its default.
     */
    @SuppressWarnings("MethodNamesCaseInsensitivity")
    static void reset() {
        // Restores the default that setExpiryEnabled may have changed.
        s_expiryEnabled = true;
    }
}
