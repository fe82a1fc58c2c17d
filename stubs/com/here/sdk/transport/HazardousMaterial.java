// Stand-in for the map SDK's com.here.sdk.transport.HazardousMaterial (outside code that can't be had): the classes of dangerous goods.
package com.here.sdk.transport;

public enum HazardousMaterial { EXPLOSIVE, GAS, FLAMMABLE, COMBUSTIBLE, ORGANIC, POISON, RADIOACTIVE, CORROSIVE, POISONOUS_INHALATION, HARMFUL_TO_WATER, OTHER }
