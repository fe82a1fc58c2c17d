/*
 * Shows and dismisses the compass calibration overlay dialog, tracking at most one in m_dialog.
 * Showing a new one first dismisses any existing one, so a single overlay is visible at a time.
 */
package com.here.mapcanvas;

import android.app.Dialog;
import android.content.Context;

import com.here.components.mapcanvas.R;
import com.here.components.widget.HereWelcomeOverlayBuilder;

public class CompassCalibrationManager {

    public Dialog m_dialog;

    public static final String LOG_TAG = "CompassCalibrationManager";

    public void calibrationDialogHide(){
        if(m_dialog != null){
            m_dialog.dismiss();
            // Clearing the reference makes repeated hide calls do nothing.
            m_dialog = null;
        }
    }

    public void compassModeCalibrationShow(Context context){
        if(m_dialog != null) {
            calibrationDialogHide();
        }
        HereWelcomeOverlayBuilder builder = new HereWelcomeOverlayBuilder(context);
        m_dialog = builder.setTitle(R.string.map_compass_calibration_dialog_title)
                .setSubtitle(R.string.map_compass_calibration_dialog_message)
                .setIcon(R.drawable.compass_calib_icon_dialog)
                .show();
    }
}
