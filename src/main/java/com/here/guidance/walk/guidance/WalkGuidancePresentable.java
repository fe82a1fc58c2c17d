package com.here.guidance.walk.guidance;

/**
 * Screen side of walk guidance. The presenter shows and removes dialogs by id, and reports both
 * the route-followed point and the end of guidance.
 */
public interface WalkGuidancePresentable {

    /**
     * Shows the dialog with the corresponding id.
     */
    void showDialogFragment(int dialogFragmentId);

    /**
     * Removes the dialog with the corresponding id if visible.
     */
    void removeDialogFragment(int dialogFragmentId);

    /**
     * Not to be confused with the actual guidance ending.
     *
     * Method called when the user has come the follow-route notification distance closer
     * to the destination.
     *
     * @see WalkGuidancePresentable#onGuidanceEnded()
     *
     * Note: This is called only once, since WalkGuidancePresenter has a flag for only having
     * this call made once.
     */
    void onRouteFollowed();

    /**
     * Method called when the guidance has been ended.
     *
     * @see WalkGuidancePresentable#onRouteFollowed()
     */
    void onGuidanceEnded();
}
