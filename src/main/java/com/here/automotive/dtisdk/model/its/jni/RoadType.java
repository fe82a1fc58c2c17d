package com.here.automotive.dtisdk.model.its.jni;

 /**
  * Maps road types to codes 0 to 3, with -1 meaning not set; getValue is visible only inside the
  * package.
  */
 public enum RoadType {
    NotSet(-1),
    urban_NoStructuralSeparationToOppositeLanes(0),
    urban_WithStructuralSeparationToOppositeLanes(1),
    nonUrban_NoStructuralSeparationToOppositeLanes(2),
    nonUrban_WithStructuralSeparationToOppositeLanes(3);

    private final int value;
    private RoadType(int value) { this.value = value; }
    final int getValue() { return value;}

}
