package com.here.android.mpa.venues3d;

/** 
* The VenueLayerBaseThread passes a venue action with its controller to the VenueMapLayer when run.
*/
class VenueLayerBaseThread implements Runnable {

    /**
     * Kinds of venue event that the layer handles when this runnable runs.
     */
    public enum ActionType {
        VENUE_TAPPED,
        VENUE_SELECTED,
        VENUE_UNSELECTED,
        SPACE_SELECTED,
        SPACE_UNSELECTED,
        FLOOR_CHANGED,
        VENUE_VISIBILITY_CHANGED};

    public VenueLayerBaseThread(VenueMapLayer layer, VenueController controller, ActionType actionType) {
        this.controller = controller;
        this.layer = layer;
        this.actionType = actionType;
    }
    private VenueController controller;
    private ActionType actionType;
    private VenueMapLayer layer;
    
    /**
    * Returns the associated controller 
    * @return the controller associated to this thread
    */
    public final VenueController getController(){
        return this.controller;
    }

    /**
     * Returns the action type of this thread.
     */
    public final ActionType getActionType() {
        return actionType;
    }
    
    /**
     * The layer receives this whole object, so it reads the controller and the action type back
     * through the getters above.
     */
    @Override
    public void run() {
        layer.handleAction(this);
    }
}
