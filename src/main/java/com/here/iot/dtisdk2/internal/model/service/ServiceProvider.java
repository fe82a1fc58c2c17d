package com.here.iot.dtisdk2.internal.model.service;

import com.here.iot.dtisdk2.UserInfo;

/**
 * Creates the services that talk to the DTI backends, each bound to the given user.
 */
public interface ServiceProvider {

    UserManagementService createUserManagementService();

    LocationCastService createLocationCastService(UserInfo userInfo);

    ReceiverService createReceiverService(UserInfo userInfo, String sessionId);

    MessageService createMessageService(UserInfo userInfo);
}
