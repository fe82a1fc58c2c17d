package com.here.automotive.dtisdk.model.its.jni;

/**
 * Interface for receiving the DENM data from an ASN.1 encoder
 */
public interface DENMCallback {
	/**
	 * Receives the encoded bytes. denmGenerationFailed is called on failure.
	 */
	void denmGenerated(byte[] buffer);
	void denmGenerationFailed();
}
