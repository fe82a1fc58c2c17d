package com.here.app.btprobegen;

import android.content.Intent;
import android.os.BatteryManager;

/**
 * Obtains battery state from an Intent and the means for verification.
 */
public class BatteryState {
    private static final String LOG_TAG = "btpg:" + BatteryState.class.getSimpleName();
    private boolean m_isValid;
    private boolean m_isCharging;
    private float m_batteryPercentage;

    /**
     * Constructor
     * Use the Intent used to start the service or one that caused Broadcast to receive state data.
     * @param batteryIntent that caused service or BroadcastReceiver to start
     */
    BatteryState(Intent batteryIntent) {
        if (batteryIntent == null) {
            Logp.d(LOG_TAG, "Intent is null");
            // A null intent leaves charging false and the percentage 0. Callers must check
            // isValid() before trusting either.
            m_isValid = false;
        } else {
            // A missing status defaults to -1, which matches neither charging status, so it reads
            // as not charging.
            int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // Are we charging / charged?
            m_isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL;

            int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // Level as a percentage of scale. For example, level 45 with scale 50 gives 90.0.
            m_batteryPercentage = ((float)level / (float)scale) * 100.0f;

            // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 315 becomes 31.5.
            int temperatureX10 = batteryIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            float temperature = (float)temperatureX10 / 10.0f;

            m_isValid = true;
            Logp.d(LOG_TAG, "isCharging: " + m_isCharging + "  Level: " +
                    m_batteryPercentage + "%" + "  Temperature: " + temperature + "degC");
            Logp.writeToSDFile("bat_log", "",
                    System.currentTimeMillis() + ", " + m_batteryPercentage + ", " + temperature);
        }
    }

    /**
     * Are the battery measurements valid?
     * @return true if we obtained battery data
     */
    public boolean isValid() {
        return m_isValid;
    }

    /**
     * Is the battery being charged or is it charged?
     * @return true if we appear to be charging
     */
    public boolean isCharging() {
        return m_isCharging;
    }

    /**
     * Percentage of battery life remaining.
     * @return - percentage battery life left
     */
    public float batteryPercentage() {
        return m_batteryPercentage;
    }
}
