/*
 * Room type converters that store a float list and a recipient set as single TEXT columns, each
 * holding its values joined by DELIMITER. Float lists round-trip through the string form of each
 * value. Recipient sets are stored by enum number and rebuilt through the enum's value map.
 */
package com.here.mobility.sdk.core.probes.db;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.TypeConverter;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.here.mobility.sdk.core.log.Logs;
import com.here.mobility.sdk.probes.v2.Recipient;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

class SensorDataTypeConverters {

  public static final String DELIMITER = ",";
  private static final Logs.TaggedAndScoped LOG =
    Logs.taggedAndScoped(SensorDataTypeConverters.class, true);

  public static class FloatListConverter {
    @NonNull
    @TypeConverter
    public static String toString(@NonNull List<Float> values) {
      // Each float is written in its Java string form, so [1.5, -2.0] becomes "1.5,-2.0".
      return TextUtils.join(DELIMITER, values);
    }

    @NonNull
    @TypeConverter
    public static List<Float> toList(@NonNull String valuesJoinedByECs) {
      // The text must hold at least one number, because an empty string splits into one empty
      // token that parseFloat rejects with NumberFormatException. The outer newArrayList forces
      // the lazy transform, so parsing happens here rather than on later reads.
      return Lists.newArrayList(Iterables.transform(
        Lists.newArrayList(Splitter.on(DELIMITER).split(valuesJoinedByECs)),
        Float::parseFloat));
    }
  }

  static class RecipientSetTypeConverter {
    @NonNull
    @TypeConverter
    public static String toString(@NonNull Set<Recipient> recipients) {
      // An empty set is stored as an empty string, which toSet reads back as an empty set.
      if (recipients.isEmpty()) return "";

      // Order follows HashSet iteration, so recipients numbered 1 and 3 may be stored as "1,3" or
      // "3,1"; readers must not rely on the order.
      Set<Integer> recipientNumbers = new HashSet<>(recipients.size());
      for(Recipient recipient : recipients) {
        recipientNumbers.add(recipient.getNumber());
      }
      return TextUtils.join(DELIMITER, recipientNumbers);
    }

    @NonNull
    @TypeConverter
    public static Set<Recipient> toSet(@NonNull String recipientNumbersJoinedByECs) {
      Set<Recipient> recipients = new HashSet<>();
      // Blank or whitespace-only text means no recipients.
      if (recipientNumbersJoinedByECs.trim().isEmpty()) return recipients;

      for(String number : recipientNumbersJoinedByECs.split(DELIMITER)) {
        // Each token must be a plain integer; a token with spaces or other characters throws
        // NumberFormatException.
        int recipientNumber = Integer.parseInt(number);
        recipients.add(Recipient.internalGetValueMap().findValueByNumber(recipientNumber));
      }
      return recipients;
    }

  }
}
