// Stand-in for Firebase JobDispatcher's job constraints (see FirebaseJobDispatcher here).
package com.firebase.jobdispatcher;

public final class Constraint {
    public static final int ON_UNMETERED_NETWORK = 1;
    public static final int ON_ANY_NETWORK = 2;

    private Constraint() {
    }
}
