/*
 * Checked exception with an optional message and a fixed serialization ID.
 */
package com.here.scbedroid.util;

public class ScbeResultNotFoundException extends Exception {
   public ScbeResultNotFoundException() {
   }

   public ScbeResultNotFoundException(String message) {
      super(message);
   }

   public static final long serialVersionUID = 4901252491718701683L;
}
