/*
 * Pairs a result code with an optional result Intent, so the outcome of a state can pass through a
 * Parcel.
 */
package com.here.components.states;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public class StateResult implements Parcelable {

    public int resultCode;
    public Intent data;

    public StateResult(int resultCode, @Nullable Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public StateResult(Parcel in) {
        // Fields are read in the order writeToParcel writes them: first the int code, then the
        // Intent, which can be null. Intent's class loader is passed so that the Intent can be
        // rebuilt.
        resultCode = in.readInt();
        data = in.readParcelable(Intent.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        dest.writeParcelable(data, flags);
    }

// CHECKSTYLE:OFF VisibilityModifier

public static final Creator<StateResult> CREATOR = new Parcelable.Creator<StateResult>() {
// CHECKSTYLE:ON VisibilityModifier
    public StateResult createFromParcel(Parcel in) {
        return new StateResult(in);
    }

    public StateResult[] newArray(int size) {
        return new StateResult[size];
    }
};
}
