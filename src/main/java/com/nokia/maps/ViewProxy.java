/*
 * Lifecycle, render-request and Bundle state save and restore calls that an implementing view must
 * provide.
 */
package com.nokia.maps;

import android.os.Bundle;
import android.os.Parcelable;

public interface ViewProxy 
{
	void onResume();
	void onPause();
	void onStop();
	void onStart();
	void requestRender();
	Bundle saveState();
	void restoreState(Parcelable inState);
}
