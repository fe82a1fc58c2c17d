/*
 * Builds bodies for user-account requests. Each constructor fills the fields its request needs,
 * sets the path, and records in emptyOrNullParm the first required value that is null or empty.
 * The checks run in parameter order as one else-if chain, so only the first missing name is kept
 * and fixing it may reveal the next. endPointTip returns the path, which setEndPoint and
 * initResetPasswordCode can overwrite after construction.
 */
package com.here.hadroid.dataobject;

import com.google.gson.annotations.Expose;

public class UserObjectTransport extends Transport {
    //  endPointTip definition
    public String endpoint = "user";

    //  Transport parameters
    @Expose public String userId;

    @Expose public String password;

    @Expose public String firstname;

    @Expose public String lastname;

    @Expose public String email;

    @Expose public String oldPassword;

    @Expose public String newPassword;

    @Expose public String code;

    @Expose public String accessKeyId;

    @Expose public String accessKeySecret;

    @Expose public String id;

    @Expose public String state;

    @Expose public String dob;

    @Expose public Boolean emailVerified;

    @Expose public String recoveryEmail;

    @Expose public String phoneNumber;

    @Expose public Boolean phoneNumberVerified;

    @Expose public Boolean marketingEnabled;

    // Social IDs
    @Expose public String facebookId;

    @Expose public String countryCode;
    @Expose public String language;

    @Expose public String consumed;

    public UserObjectTransport() {
        super();
    }

    //  endpoint "user/me/password"
    public UserObjectTransport(String oldPassword, String newPassword) {
        super();
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        if (oldPassword == null || oldPassword.isEmpty())
            setEmptyOrNullParm("oldPassword");
        else if (newPassword == null || newPassword.isEmpty()) setEmptyOrNullParm("newPassword");
        endpoint = endpoint + "/me/password";
    }

    /**
     * Appends the segment after a slash, so "me" gives user/me; no parameters are checked.
     */
    public UserObjectTransport(String endPoint) {
        super();
        this.endpoint = this.endpoint + '/' + endPoint;
    }

    //  endpoint "passwordResetRequest"
    public UserObjectTransport(String email, String accessKeyId, String accessKeySecret) {
        super();
        this.email = email;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        if (email == null || email.isEmpty()) setEmptyOrNullParm("email");
        else if (accessKeyId == null || accessKeyId.isEmpty()) setEmptyOrNullParm("accessKeyId");
        else if (accessKeySecret == null || accessKeySecret.isEmpty()) setEmptyOrNullParm(
                "accessKeySecret");
        this.endpoint = "passwordResetRequest";
    }

    /**
     * Keeps the default user path. dob is checked only for null, so an empty date passes, unlike
     * the other values; the names recorded, such as passWd and firstName, are spelled differently
     * from the fields.
     */
    public UserObjectTransport(String email, String password, String dob, String firstname, String lastname,
            String accessKeyId, String accessKeySecret) {
        super();
        this.email = email;
        this.password = password;
        this.dob = dob;
        this.firstname = firstname;
        this.lastname = lastname;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        if (email == null || email.isEmpty()) setEmptyOrNullParm("email");
        else if (password == null || password.isEmpty()) setEmptyOrNullParm("passWd");
        else if (dob == null) setEmptyOrNullParm("dob");
        else if (firstname == null || firstname.isEmpty()) setEmptyOrNullParm("firstName");
        else if (lastname == null || lastname.isEmpty()) setEmptyOrNullParm("lastName");
        else if (accessKeyId == null || accessKeyId.isEmpty()) setEmptyOrNullParm("accessKeyId");
        else if (accessKeySecret == null || accessKeySecret.isEmpty()) setEmptyOrNullParm(
                "accessKeySecret");
    }

    /**
     * Runs the same checks as the seven-argument form, then countryCode and language; with several
     * values missing, the earliest in this order is the one reported, e.g. email before language.
     */
    public UserObjectTransport(String email, String password, String dob, String firstname, String lastname,
            String accessKeyId, String accessKeySecret, String countryCode, String language) {
        super();
        this.email = email;
        this.password = password;
        this.dob = dob;
        this.firstname = firstname;
        this.lastname = lastname;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.countryCode = countryCode;
        this.language = language;
        if (email == null || email.isEmpty()) setEmptyOrNullParm("email");
        else if (password == null || password.isEmpty()) setEmptyOrNullParm("passWd");
        else if (dob == null) setEmptyOrNullParm("dob");
        else if (firstname == null || firstname.isEmpty()) setEmptyOrNullParm("firstName");
        else if (lastname == null || lastname.isEmpty()) setEmptyOrNullParm("lastName");
        else if (accessKeyId == null || accessKeyId.isEmpty()) setEmptyOrNullParm("accessKeyId");
        else if (accessKeySecret == null || accessKeySecret.isEmpty()) setEmptyOrNullParm(
                "accessKeySecret");
        else if (countryCode == null || countryCode.isEmpty()) setEmptyOrNullParm(
                "countryCode");
        else if (language == null || language.isEmpty()) setEmptyOrNullParm("language");
    }

    /**
     * Matches the nine-argument form without dob, so no date check is made and the date field
     * stays null.
     */
    public UserObjectTransport(String email, String password, String firstname, String lastname, String accessKeyId,
            String accessKeySecret, String countryCode, String language) {
        super();
        this.email = email;
        this.password = password;
        this.firstname = firstname;
        this.lastname = lastname;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.countryCode = countryCode;
        this.language = language;
        if (email == null || email.isEmpty()) setEmptyOrNullParm("email");
        else if (password == null || password.isEmpty()) setEmptyOrNullParm("passWd");
        else if (firstname == null || firstname.isEmpty()) setEmptyOrNullParm("firstName");
        else if (lastname == null || lastname.isEmpty()) setEmptyOrNullParm("lastName");
        else if (accessKeyId == null || accessKeyId.isEmpty()) setEmptyOrNullParm("accessKeyId");
        else if (accessKeySecret == null || accessKeySecret.isEmpty()) setEmptyOrNullParm(
                "accessKeySecret");
        else if (countryCode == null || countryCode.isEmpty()) setEmptyOrNullParm(
                "countryCode");
        else if (language == null || language.isEmpty()) setEmptyOrNullParm("language");
    }

    @Override
    public String endPointTip() {
        return endpoint;
    }

    /**
     * Replaces the whole path, not only a segment after user.
     */
    public void setEndPoint(String endpoint) {
        this.endpoint = endpoint;
    }

    /**
     * Fills the reset code and new password and points the request at
     * passwordResetRequest/<token>, so token abc gives passwordResetRequest/abc. Nothing is
     * checked here, and any name recorded by the constructor stays in place.
     */
    public void initResetPasswordCode(String token, String code, String newPassWd) {
        this.code = code;
        this.newPassword = newPassWd;
        endpoint = "passwordResetRequest/" + token;
    }
}
