package com.here.mobility.sdk.core.log.v1;

import f.g.e.d0;

/**
 * Maps each enum constant's ordinal to a case number from 1 to 8; ordinals left unassigned stay 0.
 */
public class UploadLogsResponse$1 {
    public static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke = new int[d0.l_2.values().length];

    static {
        // Each assignment is wrapped separately so a constant missing from the enum at run time is
        // skipped instead of failing class loading.
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[d0.l_2.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[d0.l_2.IS_INITIALIZED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[d0.l_2.MAKE_IMMUTABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[d0.l_2.NEW_BUILDER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[d0.l_2.VISIT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[d0.l_2.MERGE_FROM_STREAM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[d0.l_2.GET_DEFAULT_INSTANCE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[d0.l_2.GET_PARSER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
    }
}
