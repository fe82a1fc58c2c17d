/*
 * Integer dialog ids for the components module, each an offset from a 0x100 base. The ids must
 * stay distinct. Offsets 4, 9, 12 and 13 are not assigned here.
 */
package com.here.components.utils;

public class DialogIds {
    /**
     * Base 0x100 (256), so NO_WIFI_DIALOG_ID is 257 and CONFIRM_ABORT_DOWNLOAD_ID is 270.
     */
    public static final int START_INDEX_COMPONENTS = 0x100;

    public static final int NO_WIFI_DIALOG_ID = START_INDEX_COMPONENTS + 1;
    public static final int ROAMING_DIALOG_ID = START_INDEX_COMPONENTS + 2;
    public static final int NO_CONNECTION_DIALOG_ID = START_INDEX_COMPONENTS + 3;
    public static final int APPLICATION_OFFLINE_DIALOG_ID = START_INDEX_COMPONENTS + 7;

    public static final int CONFIRM_DELETE_ID = START_INDEX_COMPONENTS + 5;
    public static final int CONFIRM_ABORT_INSTALLATION_ID = START_INDEX_COMPONENTS + 6;
    public static final int CONFIRM_ABORT_DOWNLOAD_ID = START_INDEX_COMPONENTS + 14;
    public static final int RETRY_DIALOG_ID = START_INDEX_COMPONENTS + 8;
	public static final int CONFIRM_DELETE_SELECTED_VOICE_ID = START_INDEX_COMPONENTS + 11;
    public static final int PROGRESS_DIALOG_ID = START_INDEX_COMPONENTS + 10;
}
