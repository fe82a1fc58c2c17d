package com.nokia.maps;

import com.here.android.mpa.nlp.SpeechProcessor;
import com.here.android.mpa.internal.Extras;
import com.nokia.maps.annotation.Internal;

public class SpeechProcessorImpl extends BaseNativeObject {

	@Override
	protected void finalize() {
		a();
	}
	
	private static Accessor<SpeechProcessor, SpeechProcessorImpl> accessor = null;
	
	@Internal
	public SpeechProcessorImpl()
	{
		// Reads the map data path once, at construction, and passes it to native code.
		this.b(Extras.MapSettings.getMapDataCachePath());
	}
	
	private native void a();
	private native void b(String dataPath);
	
	/**
	 * Processes the given speech input natively and returns the result.
	 * 
	 * @param speechInput Speech input in plain text
	 */
	public final native String a(String speechInput);
}
