/*
 * Carries a listener type through a Parcel. Given a fragment, it returns the fragment's target
 * fragment or host activity, whichever is an instance of that type. Only the class name is
 * written, and reading it back looks the class up by name again. When no type is set, or neither
 * candidate matches, resolve returns null.
 */
package com.here.components.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class FragmentListenerResolver implements Parcelable {

    /**
     * Null when no type was set, and also when a parceled name is empty or cannot be found.
     */
    @Nullable
    public Class<?> targetClass;

    public FragmentListenerResolver() {
    }

    public FragmentListenerResolver(Parcel in) {
        String className = in.readString();
        Class<?> klass = null;

        if (!TextUtils.isEmpty(className)) {
            try {
                klass = Class.forName(className);
            } catch (ClassNotFoundException e) {
                // unknown class: leave the target unresolved
            }
        }

        targetClass = klass;
    }

    public void setListenerClass(@Nullable Class<?> listenerClass) {
        targetClass = listenerClass;
    }

    /**
     * The target fragment is checked before the activity, so it wins when both match.
     */
    public Object resolve(@NonNull Fragment fragment) {
        if (targetClass == null) {
            return null;
        } else if (targetClass.isInstance(fragment.getTargetFragment())) {
            return fragment.getTargetFragment();
        } else if (targetClass.isInstance(fragment.getActivity())) {
            return fragment.getActivity();
        }

        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // An empty name is written when no class is set, and the reading constructor then leaves
        // the target unresolved.
        String className = "";

        if (targetClass != null) {
            className = targetClass.getName();
        }

        dest.writeString(className);
    }

    public static final Creator<FragmentListenerResolver> CREATOR = new Creator<FragmentListenerResolver>() {
        @Override
        public FragmentListenerResolver createFromParcel(Parcel in) {
            return new FragmentListenerResolver(in);
        }

        @Override
        public FragmentListenerResolver[] newArray(int size) {
            return new FragmentListenerResolver[size];
        }
    };
}
