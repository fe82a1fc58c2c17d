/*
 * Carries the recognized query text and a session id into the feedback state, using the action
 * string that SpeechToTextSearchFeedbackState.MATCHER registers. Both values survive parceling:
 * writeToParcel appends them after the superclass fields, and the Parcel constructor reads them
 * back in the same order.
 */
package com.here.app.states.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.components.states.StateIntent;

public class SpeechToTextSearchFeedbackStateIntent extends StateIntent {

    private final String m_recognizedString;
    private final String m_nuanceSessionId;

    public static final Parcelable.Creator<SpeechToTextSearchFeedbackStateIntent> CREATOR =
            new Parcelable.Creator<SpeechToTextSearchFeedbackStateIntent>() {
                @Override
                public final SpeechToTextSearchFeedbackStateIntent createFromParcel(Parcel in) {
                    return new SpeechToTextSearchFeedbackStateIntent(in);
                }

                @Override
                public final SpeechToTextSearchFeedbackStateIntent[] newArray(int size) {
                    return new SpeechToTextSearchFeedbackStateIntent[size];
                }
            };

    public SpeechToTextSearchFeedbackStateIntent(String recognizedQueryString,
            String nuanceSessionId) {
        super("com.here.intent.action.ACTION_SPEECH_TO_TEXT_SEARCH_FEEDBACK");
        m_recognizedString = recognizedQueryString;
        m_nuanceSessionId = nuanceSessionId;
    }

    /**
     * Reads must mirror writeToParcel exactly: superclass data first, then the recognized text,
     * then the session id. Swapping the two reads would swap the values.
     */
    public SpeechToTextSearchFeedbackStateIntent(Parcel in) {
        super(in);
        m_recognizedString = in.readString();
        m_nuanceSessionId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(m_recognizedString);
        dest.writeString(m_nuanceSessionId);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the mask is 0.
        return 0;
    }

    public String getRecognizedString() {
        return m_recognizedString;
    }

    public String getNuanceSessionId() {
        return m_nuanceSessionId;
    }
}
