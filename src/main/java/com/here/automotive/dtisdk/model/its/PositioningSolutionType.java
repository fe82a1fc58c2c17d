package com.here.automotive.dtisdk.model.its;

import java.util.NoSuchElementException;

/**
 *
 * Information on the positioning solution used.
 * 1=stand alone GNSS, 2=differential GNSS, 
 * 3=GNSS dead reckoning, 4=differential GNSS dead reckoning, 
 * 5=Dead reckoning only, 0=no positioning solution.
 */
public enum PositioningSolutionType {
    
    /**
     * Numbers match the list in the type comment, and byValue relies on each being distinct.
     */
    noPositioningSolution(0),
    sGNSS(1),
    dGNSS(2),
    sGNSSplusDR(3),
    dGNSSplusDR(4),
    dR(5);
    
    private PositioningSolutionType(int num) {
        value=num;
    }
    
    /**
     * 
     * @return integer value for the item
     */
    public final int value() {
        return value;
    }
    
    /**
    *
    * @param num value of the item PositioningSolutionType.
    *
    * @return matching PositioningSolutionType item.
    */
   public static PositioningSolutionType byValue(int num) {
       // Linear scan over six constants. Only 0 to 5 match; any other number throws
       // NoSuchElementException.
       for (final PositioningSolutionType action : PositioningSolutionType.values()) {
           if (action.value() == num) {
               return action;
           }
       }
       throw new NoSuchElementException();
   }
   
   private int value;
}
