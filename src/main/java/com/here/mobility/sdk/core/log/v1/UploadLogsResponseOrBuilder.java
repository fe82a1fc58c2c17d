package com.here.mobility.sdk.core.log.v1;

import f.g.e.o0;

/**
 * Shared by the message and its Builder so readers accept either.
 */
public interface UploadLogsResponseOrBuilder extends o0 {
    UploadLogsResponse.Status getStatus();

    int getStatusValue();
}
