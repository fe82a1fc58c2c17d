/*
 * Holds the strings the DTI details page shows, or no details when the page should close. The
 * presenter builds a fresh instance on every refresh and compares it with the previous one through
 * equals. Value equality over every field therefore decides whether the view is notified and the
 * map point reselected.
 */
package com.here.dti.details;

/**
 * View model for the DTI details fragment.
 */
public class DtiMessageViewModel {

    /**
     * A null value marks the empty model, which is built when the message is missing or the page
     * was dismissed.
     */
    private final Details m_details;

    DtiMessageViewModel(Details details) {
        m_details = details;
    }

    /**
     * Returns the view models for the details view.
     */
    public Details getDetails() {
        // May return null for the empty model, so callers check before reading fields.
        return m_details;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The classes must match exactly, so an instance of a subclass is never equal to this one.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DtiMessageViewModel that = (DtiMessageViewModel) o;

        // Two models with null details are equal. A model with null details never equals one that
        // has details.
        if (m_details != null) {
            return m_details.equals(that.m_details);
        } else {
            return that.m_details == null;
        }
    }

    @Override
    public int hashCode() {
        // All empty models hash to 0, which keeps hashCode consistent with equals.
        return m_details != null ? m_details.hashCode() : 0;
    }

    /**
     * View model for the details view.
     */
    public static class Details {

        /**
         * Each field is final, so a Details object never changes after it is built. equals and
         * hashCode call methods on all four strings, so each must be non-null.
         */
        private final String m_cause;
        private final String m_confidence;
        private final String m_distance;
        private final String m_nearbyStreet;
        private final boolean m_reportedByTheUser;

        Details(String cause, String confidence, String distance, String nearbyStreet,
                boolean reportedByTheUser) {
            m_cause = cause;
            m_confidence = confidence;
            m_distance = distance;
            m_nearbyStreet = nearbyStreet;
            m_reportedByTheUser = reportedByTheUser;
        }

        /**
         * @return A short description of the traversability or cause of the DTI message.
         */
        public String getCause() {
            return m_cause;
        }

        /**
         * @return The confidence string to display.
         */
        public String getConfidence() {
            return m_confidence;
        }

        /**
         * @return Distance to the DTI message as a string.
         */
        public String getDistance() {
            return m_distance;
        }

        /**
         * @return Content describing the street nearby the DTI message.
         */
        public String getNearbyStreet() {
            return m_nearbyStreet;
        }

        /**
         * @return True if reported by user, false if reported by the HERE platform.
         */
        public boolean isReportedByTheUser() {
            return m_reportedByTheUser;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            Details details = (Details) o;

            // The boolean is checked first, then the strings in declaration order. The first
            // mismatch returns false.
            if (m_reportedByTheUser != details.m_reportedByTheUser) {
                return false;
            }
            if (!m_cause.equals(details.m_cause)) {
                return false;
            }
            if (!m_confidence.equals(details.m_confidence)) {
                return false;
            }
            if (!m_distance.equals(details.m_distance)) {
                return false;
            }
            return m_nearbyStreet.equals(details.m_nearbyStreet);
        }

        @Override
        public int hashCode() {
            // Example: string hashes 1, 2, 3, 4 with the flag true give 1, then 33, 1026, 31810,
            // and finally 986111. Large values wrap in int arithmetic.
            int result = m_cause.hashCode();
            result = 31 * result + m_confidence.hashCode();
            result = 31 * result + m_distance.hashCode();
            result = 31 * result + m_nearbyStreet.hashCode();
            result = 31 * result + (m_reportedByTheUser ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            // Lists every field, which is useful for logs when comparing models.
            return "Details{" +
                    "m_cause='" + m_cause + '\'' +
                    ", m_confidence='" + m_confidence + '\'' +
                    ", m_distance='" + m_distance + '\'' +
                    ", m_nearbyStreet='" + m_nearbyStreet + '\'' +
                    ", m_reportedByTheUser=" + m_reportedByTheUser +
                    '}';
        }
    }
}
