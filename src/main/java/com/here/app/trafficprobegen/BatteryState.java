package com.here.app.trafficprobegen;

import android.content.Intent;
import android.os.BatteryManager;

import androidx.annotation.Nullable;

/**
 * Gets the battery state from platform Intents.
 */
public class BatteryState {

    public static final String LOG_TAG = "btpg:" + BatteryState.class.getSimpleName();
    public boolean m_isCharging;
    public float m_batteryPercentage; // range of 0-100
    public boolean m_isValid;

    public BatteryState(@Nullable Intent intent) {
        if (intent == null) {
            Logp.d(LOG_TAG, "Intent is null");
            // With no intent, the other fields keep their defaults: not charging, 0 percent.
            m_isValid = false;
        } else {
            // copy values, do not retain reference to Intent
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // A full battery is counted as charging.
            m_isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL;
            // EXTRA_LEVEL contains the current battery level
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            // EXTRA_SCALE contains the battery capacity
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // EXTRA_TEMPERATURE contains the current battery temperature in tenths of a degree
            int temperatureTenths = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            final float TENTHS = 10.0f;
            int fullBatteryPercentage = 100;
            // Example: level 45 and scale 50 give 45 / 50 * 100 = 90.0.
            m_batteryPercentage = ((float) level) / scale * fullBatteryPercentage;
            // Example: 285 tenths gives 28.5 degrees Celsius. The value is only logged.
            float batteryTempCelsiusDegrees = temperatureTenths / TENTHS;
            // Valid whenever an intent is given, whether or not it carried the extras.
            m_isValid = true;
            Logp.d(LOG_TAG, "isCharging: " + m_isCharging +
                    "  Level: " + m_batteryPercentage + "%" +
                    "  Temperature: " + batteryTempCelsiusDegrees + "degC");
        }
    }

    /**
     * Returns the current battery level as a percentage.
     *
     * @return the current battery level out of 100
     */
    public float batteryPercentage() {
        return m_batteryPercentage;
    }

    public boolean isCharging() {
        return m_isCharging;
    }

    public boolean isValid() {
        return m_isValid;
    }
}
