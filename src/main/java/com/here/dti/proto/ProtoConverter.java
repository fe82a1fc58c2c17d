package com.here.dti.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import com.here.iot.dtisdk2.DtiCause;
import com.here.iot.dtisdk2.DtiLocation;
import com.here.iot.dtisdk2.ReceivedMessage;
import com.here.iot.dtisdk2.SubmittedMessage;
import com.here.iot.dtisdk2.internal.Constants;
import com.here.iot.dtisdk2.internal.MessageConverter;
import com.here.iot.dtisdk2.internal.ReceivedMessageImpl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The DTI client's message converter (DtiUtils loads it by name): a DTI event as a protocol buffer,
 * the same message for an event that the client submits and one that the location cast sends it.
 * <pre>
 * message Event {
 *   uint64 station_id = 1;
 *   uint64 sequence_number = 2;
 *   uint32 cause_code = 3;
 *   uint32 sub_cause_code = 4;
 *   Location event_location = 5;
 *   int64 detection_time_ms = 6;
 *   int64 reference_time_ms = 7;
 *   int64 validity_duration_ms = 8;
 *   uint32 confidence_level = 9;
 *   bool cancelled = 10;
 *   repeated Location location_history = 11;
 * }
 * message Location { double latitude = 1; double longitude = 2; int64 time_ms = 3; }
 * </pre>
 * A submitted event is detected at its submission time and valid from then for the SDK's default
 * duration, with its default confidence. Events are posted under the layer's name.
 */
public class ProtoConverter implements MessageConverter {

    private static final String MEDIA_TYPE = "application/x-protobuf";

    private final String m_layerName;

    public ProtoConverter(String layerName) {
        m_layerName = layerName;
    }

    /**
     * Unknown fields are skipped. An event without a location, or whose values the message does
     * not allow (a confidence outside 0..7), is not a DTI event.
     */
    @Override
    public ReceivedMessage convert(byte[] wireMessage) throws IOException {
        final CodedInputStream input = CodedInputStream.newInstance(wireMessage);
        final ReceivedMessageImpl.Builder builder = ReceivedMessageImpl.builder()
                .setDetectionTimeMs(0).setReferenceTimeMs(0).setValidityDurationMs(0).setConfidenceLevel(0);
        final List<DtiLocation> history = new ArrayList<>();
        long stationId = 0;
        long sequenceNumber = 0;
        int causeCode = 0;
        int subCauseCode = 0;
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            switch (WireFormat.getTagFieldNumber(tag)) {
                case 1: stationId = input.readUInt64(); break;
                case 2: sequenceNumber = input.readUInt64(); break;
                case 3: causeCode = input.readUInt32(); break;
                case 4: subCauseCode = input.readUInt32(); break;
                case 5: builder.setEventLocation(readLocation(input.readByteArray())); break;
                case 6: builder.setDetectionTimeMs(input.readInt64()); break;
                case 7: builder.setReferenceTimeMs(input.readInt64()); break;
                case 8: builder.setValidityDurationMs(input.readInt64()); break;
                case 9: builder.setConfidenceLevel(input.readUInt32()); break;
                case 10: builder.setCancelled(input.readBool()); break;
                case 11: history.add(readLocation(input.readByteArray())); break;
                default: input.skipField(tag);
            }
        }
        try {
            return builder.setId(ReceivedMessageImpl.Id.create(sequenceNumber, stationId))
                    .setCause(DtiCause.getCause(causeCode, subCauseCode))
                    .setLocationHistory(history)
                    .build();
        } catch (IllegalStateException e) {
            throw new IOException("Not a DTI event: " + e.getMessage(), e);
        }
    }

    @Override
    public byte[] convert(long stationId, long sequenceNumber, SubmittedMessage message) {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final CodedOutputStream output = CodedOutputStream.newInstance(bytes);
        try {
            output.writeUInt64(1, stationId);
            output.writeUInt64(2, sequenceNumber);
            output.writeUInt32(3, message.cause().category().causeCode());
            output.writeUInt32(4, message.cause().subCauseCode());
            output.writeByteArray(5, writeLocation(message.location()));
            output.writeInt64(6, message.timeMs());
            output.writeInt64(7, message.timeMs());
            output.writeInt64(8, Constants.DEFAULT_VALIDITY_DURATION_MS);
            output.writeUInt32(9, Constants.DEFAULT_CONFIDENCE_LEVEL);
            output.flush();
        } catch (IOException e) {
            // A byte array stream does not fail.
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    @Override
    public String getPath() {
        return m_layerName;
    }

    @Override
    public String getMediaType() {
        return MEDIA_TYPE;
    }

    private static DtiLocation readLocation(byte[] bytes) throws IOException {
        final CodedInputStream input = CodedInputStream.newInstance(bytes);
        final DtiLocation.Builder builder = DtiLocation.builder().setLatitude(0).setLongitude(0);
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            switch (WireFormat.getTagFieldNumber(tag)) {
                case 1: builder.setLatitude(input.readDouble()); break;
                case 2: builder.setLongitude(input.readDouble()); break;
                case 3: builder.setTimeMs(input.readInt64()); break;
                default: input.skipField(tag);
            }
        }
        return builder.build();
    }

    private static byte[] writeLocation(DtiLocation location) throws IOException {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final CodedOutputStream output = CodedOutputStream.newInstance(bytes);
        output.writeDouble(1, location.latitude());
        output.writeDouble(2, location.longitude());
        output.writeInt64(3, location.timeMs());
        output.flush();
        return bytes.toByteArray();
    }
}
