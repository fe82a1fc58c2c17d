// Stand-in for Firebase JobDispatcher's parameters of a started job (see FirebaseJobDispatcher
// here).
package com.firebase.jobdispatcher;

import android.os.Bundle;

public interface JobParameters {
    Bundle getExtras();
}
