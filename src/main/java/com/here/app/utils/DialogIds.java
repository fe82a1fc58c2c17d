/*
 * Holds the dialog id constants as fixed offsets from one base value, so every id falls within a
 * single numeric block. Code that opens a dialog compares against these values.
 */
package com.here.app.utils;

/**
 * This class contains the global mapping of dialogIds used in the project.
 * Every dialogId in HERE-SUITE has unique value.
 */
public class DialogIds {

    /**
     * 0x8000 is 32768, so the ids below range from 32769 (+1) to 32780 (+12).
     */
    public static final int START_INDEX_HERE_SUITE = 0x8000;
    public static final int DIALOG_ID_REQUEST_STOP_GUIDANCE = START_INDEX_HERE_SUITE + 1;
    public final static int ACTIVATE_ONLINE_DIALOG_ID = START_INDEX_HERE_SUITE + 2;
    public static final int DIALOG_ID_OFFLINE = START_INDEX_HERE_SUITE + 4;
    public static final int DIALOG_ID_EMAIL = START_INDEX_HERE_SUITE + 5;
    public static final int DIALOG_ID_VOICECATALOG_UNSUPPORTED_UNITS = START_INDEX_HERE_SUITE + 6;
    public static final int DIALOG_ID_START_GO_ONLINE = START_INDEX_HERE_SUITE + 7;
    public static final int DIALOG_ID_UPDATE_GO_ONLINE = START_INDEX_HERE_SUITE + 8;
    public static final int DIALOG_ID_DUMP_MAP_CATALOG = START_INDEX_HERE_SUITE + 9;
    public static final int DIALOG_ID_DUMP_MAPS_CATALOG_PROGRESS = START_INDEX_HERE_SUITE + 10;
    public static final int DIALOG_ID_DUMP_MAPS_CATALOG_FAILED = START_INDEX_HERE_SUITE + 11;
    public static final int DIALOG_ID_DUMP_MAPS_CATALOG_SUCCESS = START_INDEX_HERE_SUITE + 12;
}
