/*
 * Holds a place's contact data as four ordered lists: opening hours, phone numbers, labeled URLs
 * and email addresses. The Builder gathers entries in insertion-ordered sets, which drops empty
 * strings and duplicates. build hands immutable copies to the constructor, which copies them again
 * into ArrayLists. Getters return fresh copies. equals and hashCode compare all four lists in
 * order, so two instances holding the same entries in a different order are not equal.
 */
package com.here.placedetails.modules;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * POJO to hold structured contact information.
 *
 * Immutable.
 */
public class ContactInfo {

    @NonNull
    public final List<String> openingHours;
    @NonNull
    public final List<String> phoneNumbers;
    @NonNull
    public final List<LabeledValue> urls;
    @NonNull
    public final List<String> emailAddresses;

    public ContactInfo(@NonNull List<String> openingHours, @NonNull List<String> phoneNumbers,
                        @NonNull List<LabeledValue> urls, @NonNull List<String> emailAddresses) {
        // Each list is copied, so later changes to the caller's lists do not reach this object.
        this.openingHours = new ArrayList<>(openingHours);
        this.phoneNumbers = new ArrayList<>(phoneNumbers);
        this.urls = new ArrayList<>(urls);
        this.emailAddresses = new ArrayList<>(emailAddresses);
    }

    /**
     * Returns an instance with four empty lists, so isEmpty is true and size is 0.
     */
    public static ContactInfo createEmptyContactInfo() {
        return new Builder().build();
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof lets a subclass instance compare equal, unlike LabeledValue.equals, which
        // requires the exact class.
        if (!(obj instanceof ContactInfo)) return false;
        ContactInfo other = (ContactInfo) obj;

        EqualsBuilder equalsBuilder = new EqualsBuilder();
        equalsBuilder.append(openingHours, other.openingHours);
        equalsBuilder.append(phoneNumbers, other.phoneNumbers);
        equalsBuilder.append(urls, other.urls);
        equalsBuilder.append(emailAddresses, other.emailAddresses);
        return equalsBuilder.isEquals();
    }

    @NonNull
    public List<String> getEmailAddresses() {
        // Returns a copy, so callers may change the result without affecting this object.
        return new ArrayList<>(emailAddresses);
    }

    @NonNull
    public List<String> getOpeningHours() {
        return new ArrayList<>(openingHours);
    }

    @NonNull
    public List<String> getPhoneNumbers() {
        return new ArrayList<>(phoneNumbers);
    }

    @NonNull
    public List<LabeledValue> getUrls() {
        return new ArrayList<>(urls);
    }

    @Override
    public int hashCode() {
        HashCodeBuilder hashBuilder = new HashCodeBuilder();
        hashBuilder.append(openingHours);
        hashBuilder.append(phoneNumbers);
        hashBuilder.append(urls);
        hashBuilder.append(emailAddresses);
        return hashBuilder.toHashCode();
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    public int size() {
        // Counts entries across all four lists; two phone numbers and one URL give 3.
        return this.openingHours.size()
            + this.phoneNumbers.size()
            + this.urls.size()
            + this.emailAddresses.size();
    }

    public static class Builder {

        /**
         * LinkedHashSet keeps first-insertion order and ignores repeats, so adding "a", "b", "a"
         * keeps "a" then "b".
         */
        @NonNull
        public final Set<String> openingHours = new LinkedHashSet<>();
        @NonNull
        public final Set<String> phoneNumbers = new LinkedHashSet<>();
        @NonNull
        public final Set<LabeledValue> urls = new LinkedHashSet<>();
        @NonNull
        public final Set<String> emailAddresses = new LinkedHashSet<>();

        public Builder addEmailAddress(@NonNull String emailAddress) {
            addNonEmpty(this.emailAddresses, emailAddress);
            return this;
        }

        public Builder addOpeningHour(@NonNull String openingHour) {
            addNonEmpty(openingHours, openingHour);
            return this;
        }

        public Builder addPhoneNumber(@NonNull String phoneNumber) {
            addNonEmpty(this.phoneNumbers, phoneNumber);
            return this;
        }

        public Builder addUrl(@NonNull String url) {
            return addUrl(url, null);
        }

        /**
         * URLs are deduplicated by value and label together, so the same URL with two different
         * labels is stored twice. A null or empty url is ignored, while a null label is allowed.
         */
        public Builder addUrl(@NonNull String url, @Nullable String text) {
            if (!TextUtils.isEmpty(url)) {
                urls.add(new LabeledValue(url, text));
            }
            return this;
        }

        public ContactInfo build() {
            // The builder stays usable after build, because its sets are copied and not cleared.
            return new ContactInfo(ImmutableList.copyOf(openingHours), ImmutableList.copyOf(phoneNumbers),
                ImmutableList.copyOf(urls), ImmutableList.copyOf(emailAddresses));
        }

        public static void addNonEmpty(@NonNull Set<String> target, @NonNull String value) {
            // TextUtils.isEmpty treats null as empty, so both null and "" are skipped.
            // Whitespace-only strings are kept.
            if (!TextUtils.isEmpty(value)) {
                target.add(value);
            }
        }
    }

    /**
     * A URL paired with an optional display label. The label may be null, and equals treats two
     * null labels as equal.
     */
    public static class LabeledValue {
        @NonNull
        public final String value;
        @Nullable
        public final String label;

        public LabeledValue(@NonNull String value, @Nullable String label) {
            this.value = value;
            this.label = label;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null || obj.getClass() != LabeledValue.class) return false;
            LabeledValue other = (LabeledValue) obj;

            EqualsBuilder equalsBuilder = new EqualsBuilder();
            equalsBuilder.append(this.value, other.value);
            equalsBuilder.append(this.label, other.label);
            return equalsBuilder.isEquals();
        }

        @Override
        public int hashCode() {
            HashCodeBuilder hashBuilder = new HashCodeBuilder();
            hashBuilder.append(this.value);
            hashBuilder.append(this.label);
            return hashBuilder.toHashCode();
        }
    }
}
