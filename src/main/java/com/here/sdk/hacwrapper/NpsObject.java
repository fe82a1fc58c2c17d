/*
 * Carries one NPS survey response and turns it into HEREAnalytics.Properties for tracking. Values
 * are gathered on the mutable NPSBuilder and copied once into a new NpsObject by build.
 * getProperties then emits only the fields that are set, plus a fixed hereKind tag. No field is
 * required or validated, so any of them may be null.
 */
package com.here.sdk.hacwrapper;

import com.here.sdk.analytics.HEREAnalytics;

public class NpsObject {

    /**
     * sourceId The Id for the Analytics Profile from which the event was tracked.
     */
    public Integer sourceId;

    /**
     * projectId The Id for the project within the Analytics Profile.
     */
    public Integer projectId;

    /**
     * score The NPS score given by the user.
     */
    public Integer score;

    /**
     * feedback The detailed user feedback received.
     */
    public String feedback;

    /**
     * countryCode The ISO country code.
     */
    public String countryCode;

    /**
     * country The country of the user.
     */
    public String country;

    /**
     * state The state of the user.
     */
    public String state;

    /**
     * city The city of the user.
     */
    public String city;

    /**
     * email The email of the user.
     */
    public String email;

    /**
     * allowContact whether the user allows to be contacted.
     */
    public Boolean allowContact;

    /**
     * version The version number of the app when survey is submitted.
     */
    public String version;

    /**
     * Copies each builder field at build time, so changing the builder afterwards does not alter
     * this object.
     */
    private NpsObject(NPSBuilder builder) {
        sourceId = builder.sourceId;
        projectId = builder.projectId;
        score = builder.score;
        feedback = builder.feedback;
        countryCode = builder.countryCode;
        country = builder.country;
        state = builder.state;
        city = builder.city;
        email = builder.email;
        allowContact = builder.allowContact;
        version = builder.version;
    }

    public Boolean getAllowContact() { return allowContact;}

    public String getCity() { return city; }

    public String getCountry() { return country; }

    public String getCountryCode() { return countryCode; }

    public String getEmail() { return email; }

    public String getFeedback() { return feedback; }

    /**
     * Constant value that getProperties always adds under the key "hereKind".
     */
    public String getHereKind() {
        return "NPS";
    }

    public Integer getProjectId() { return projectId; }

    /**
     * Builds a new Properties object on each call. Null fields are skipped rather than written as
     * nulls, and the boxed numbers and flag are unboxed to int and boolean for the typed put
     * overloads. For example, score 9 and feedback "ok" with every other field null yield exactly
     * score=9, feedback="ok" and hereKind="NPS".
     */
    public HEREAnalytics.Properties getProperties() {
        HEREAnalytics.Properties properties = new HEREAnalytics.Properties();
        if (sourceId != null) {
            properties.put("sourceId", sourceId.intValue());
        }

        if (projectId != null) {
            properties.put("projectId", projectId.intValue());
        }

        if (score != null) {
            properties.put("score", score.intValue());
        }

        if (feedback != null) {
            properties.put("feedback", feedback);
        }

        if (countryCode != null) {
            properties.put("countryCode", countryCode);
        }

        if (country != null) {
            properties.put("country", country);
        }

        if (state != null) {
            properties.put("state", state);
        }

        if (city != null) {
            properties.put("city", city);
        }

        if (email != null) {
            properties.put("email", email);
        }

        if (allowContact != null) {
            properties.put("allowContact", allowContact.booleanValue());
        }

        if (version != null) {
            properties.put("version", version);
        }

        // Written last and unconditionally, so the result is never empty even when every field is
        // null.
        properties.put("hereKind", getHereKind());

        return properties;
    }

    public Integer getScore() {
        return score;
    }

    public Integer getSourceId() {
        return sourceId;
    }

    public String getState() { return state; }

    public String getVersion() {
        return version;
    }

    /**
     * Values can be stored through the public fields or through the setters. Each setter returns
     * this so calls can be chained, e.g. new NPSBuilder().score(9).feedback("ok").build().
     */
    public static class NPSBuilder{
        public Integer sourceId;
        public Integer projectId;
        public Integer score;
        public String feedback;
        public String countryCode;
        public String country;
        public String state;
        public String city;
        public String email;
        public Boolean allowContact;
        public String version;

        public NPSBuilder allowContact(Boolean allowContact) {
            this.allowContact = allowContact;
            return this;
        }

        /**
         * Each call makes a separate NpsObject from the builder's current values, so one builder
         * can produce several responses.
         */
        public NpsObject build() {
            return new NpsObject(this);
        }

        public NPSBuilder city(String city){
            this.city = city;
            return this;
        }

        public NPSBuilder country(String country) {
            this.country = country;
            return this;
        }

        public NPSBuilder countryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public NPSBuilder email(String email) {
            this.email = email;
            return this;
        }

        public NPSBuilder feedback(String feedback) {
            this.feedback = feedback;
            return this;
        }

        public NPSBuilder projectId(Integer projectId) {
            this.projectId = projectId;
            return this;
        }

        /**
         * Stored as given; no range check is made on the score.
         */
        public NPSBuilder score(Integer score) {
            this.score = score;
            return this;
        }

        public NPSBuilder sourceId(Integer sourceId) {
            this.sourceId = sourceId;
            return this;
        }

        public NPSBuilder state(String state) {
            this.state = state;
            return this;
        }

        /**
         * As with the other setters, passing null clears a value set earlier, and that field is
         * then left out of getProperties.
         */
        public NPSBuilder version(String version) {
            this.version = version;
            return this;
        }

    }
}
