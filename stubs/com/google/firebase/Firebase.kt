// Stand-in for Firebase's com.google.firebase.Firebase and its initialize() extension (the crash
// reporting back end, a service that can't run here): initializing keeps the options and nothing
// is sent anywhere.
package com.google.firebase

import android.content.Context

object Firebase {
    internal var options: FirebaseOptions? = null
}

fun Firebase.initialize(context: Context, options: FirebaseOptions) {
    Firebase.options = options
}
