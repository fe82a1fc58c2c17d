/*
 * Holds one recognized activity, made of a type and an integer confidence, as a Parcelable. Each
 * type carries an integer code that is written to a parcel and mapped back with fromCode. getLabel
 * turns a type into a short label, which getActivityName and toString both use.
 */
package com.here.live.core.activityrecognition;

import android.os.Parcel;
import android.os.Parcelable;

public class RecognizedActivity implements Parcelable {
   /**
    * The creator is a separate class and must read the two ints in the order writeToParcel writes
    * them.
    */
   public static final Creator<RecognizedActivity> CREATOR = new RecognizedActivityCreator();
   private int confidence;
   private RecognizedActivity.ActivityType activityType;


   public RecognizedActivity() {
   }

   public RecognizedActivity(int confidence, RecognizedActivity.ActivityType activityType) {
      this.confidence = confidence;
      this.activityType = activityType;
   }

   public final String getActivityName() {
      return ActivityType.getLabel(this.activityType);
   }

   public final int getConfidence() {
      return this.confidence;
   }

   public final RecognizedActivity.ActivityType getActivityType() {
      return this.activityType;
   }

   public int describeContents() {
      return 0;
   }

   /**
    * For example, ON_FOOT with confidence 80 gives "walk (with confidence = 80)".
    */
   public String toString() {
      return ActivityType.getLabel(this.activityType) + " (with confidence = " + this.confidence + ")";
   }

   /**
    * Writes the confidence, then the type's code. The type must be non-null because getCode is
    * called on it.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.confidence);
      parcel.writeInt(this.activityType.getCode());
   }

   /**
    * Each code equals the constant's position in declaration order, and fromCode relies on that.
    */
   public static enum ActivityType {
      IN_VEHICLE(0),
      ON_BICYCLE(1),
      ON_FOOT(2),
      STILL(3),
      UNKNOWN(4),
      TILTING(5);

      /**
       * Cached once so fromCode does not build a new array on every call, since values() returns a
       * fresh copy each time.
       */
      public static final RecognizedActivity.ActivityType[] VALUES = values();
      private final int code;


      private ActivityType(int code) {
         this.code = code;
      }

      public static RecognizedActivity.ActivityType fromCode(int code) {
         RecognizedActivity.ActivityType type;
         try {
            // Indexes by code, so code 2 gives ON_FOOT. A negative code, or one above 5, throws
            // and falls back to UNKNOWN.
            type = VALUES[code];
         } catch (IndexOutOfBoundsException exception) {
            type = UNKNOWN;
         }

         return type;
      }

      public static String getLabel(RecognizedActivity.ActivityType type) {
         String label;
         // Every constant has its own case, so the default label is reached only by a constant
         // added without one.
         switch(type) {
         case IN_VEHICLE:
            label = "drive";
            break;
         case ON_FOOT:
            label = "walk";
            break;
         case ON_BICYCLE:
            label = "bike";
            break;
         case TILTING:
            label = "tilt";
            break;
         case STILL:
            label = "still";
            break;
         case UNKNOWN:
            label = "unknown";
            break;
         default:
            label = "undefined";
         }

         return label;
      }

      public final int getCode() {
         return this.code;
      }
   }
}
