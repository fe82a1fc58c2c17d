/*
 * Profile-update request: the base constructor is called with "me", so the path is user/me, and
 * the profile fields are then filled.
 */
package com.here.hadroid.dataobject;

public class UserUpdateObjectTransport extends UserObjectTransport {

    public UserUpdateObjectTransport(String email, String dob, String firstname, String lastname,
            Boolean marketingEnabled, String recoveryEmail, String phoneNumber,
            String accessKeyId, String accessKeySecret) {
        super("me");
        this.email = email;
        this.dob = dob;
        this.firstname = firstname;
        this.lastname = lastname;
        this.marketingEnabled = marketingEnabled;
        this.recoveryEmail = recoveryEmail;
        this.phoneNumber = phoneNumber;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        // Only the two keys are checked, key id first; profile values may be null or empty without
        // anything being recorded.
        if (accessKeyId == null || accessKeyId.isEmpty()) setEmptyOrNullParm("accessKeyId");
        else if (accessKeySecret == null || accessKeySecret.isEmpty()) setEmptyOrNullParm(
                "accessKeySecret");
    }
}
