package com.here.guidance.drive.guidance;

/**
 * Main interface to a class that represents guidance state.
 */
public interface GuidanceStatePresentable {

    /**
     * Shows modal dialog with given id.
     *
     * @param which DialogId
     */
    void showDialogFragment(int which);


    /**
     * Clears intent.
     */
    void clearIntent();

}
