package com.nokia.scbe.droid.datamodel;

/**
 *	 The Circles map component.
 */
public class CirclesComponent extends Component
{

}
