package com.nokia.scbe.droid.datamodel;

/**
 * Journeys route type of the map component
 */
public class JourneysComponent extends Component
{

}
