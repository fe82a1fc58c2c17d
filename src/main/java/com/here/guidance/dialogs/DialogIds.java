/*
 * Integer ids for the guidance dialogs, each an offset from a shared base of 4096.
 * SimpleDialogFragmentHandler turns an id into a fragment tag and parses it back, so every value
 * here must stay unique and non-negative.
 */
package com.here.guidance.dialogs;

public class DialogIds {
    /**
     * This is the base for every id below. For example, TRAFFIC_DIALOG_ID is 4096 + 10 = 4106, and
     * that number becomes the suffix of the dialog's fragment tag.
     */
    public static final int START_INDEX_GUIDANCE = 4096;
    public static final int ACTIVATE_GPS_DIALOG_ID = START_INDEX_GUIDANCE + 1;
    public static final int ACTIVATE_ONLINE_DIALOG_ID = START_INDEX_GUIDANCE + 2;
    public static final int ABORT_GUIDANCE_DIALOG_ID = START_INDEX_GUIDANCE + 3;
    public static final int NO_VOICE_SKIN_AVAILABLE_DIALOG_ID = START_INDEX_GUIDANCE + 5;
    public static final int GO_ONLINE_DIALOG_ID = START_INDEX_GUIDANCE + 6;
    public static final int DOWNLOAD_NEW_VOICE_DIALOG_ID = START_INDEX_GUIDANCE + 7;
    public static final int TRAFFIC_APP_GO_ONLINE_DIALOG_ID = START_INDEX_GUIDANCE + 8;
    public static final int TRAFFIC_DEVICE_GO_ONLINE_DIALOG_ID = START_INDEX_GUIDANCE + 9;
    public static final int TRAFFIC_DIALOG_ID = START_INDEX_GUIDANCE + 10;
    public static final int TRAFFIC_WARNING_DIALOG_ID = START_INDEX_GUIDANCE + 11;
    public static final int CAR_MODE_INCORRECT_URI_DIALOG_ID = START_INDEX_GUIDANCE + 12;
}
