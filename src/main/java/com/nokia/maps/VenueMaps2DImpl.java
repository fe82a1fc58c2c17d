package com.nokia.maps;

import java.security.AccessControlException;
import java.util.Date;

/**
 * Singleton that holds the signed policy used to authorise venue tile requests.
 */
public class VenueMaps2DImpl {
	/**
	 * Stores information for a signed policy.
	 */
	private static final class SignedPolicy {
        String resourcePath;
		String policy;
		String signature;
		String keyPairId;
		String appId;
		String appCode;
		Date expiry;
		
		private SignedPolicy() {
		}

		@Override
		public final String toString() {
            // Values are inserted as given, so they must already be URL-safe; resourcePath and
            // expiry are not included.
            return "?Policy=" + policy + "&Signature=" + signature + "&Key-Pair-Id=" + keyPairId +
                   "&app_id=" + appId + "&app_code=" + appCode;
		}
	}

	private final ApplicationContext.ContextCallback policyCallback = new ApplicationContext.ContextCallback () {
		@Override
		public void onNotAllowed()
		{
			// Thrown out of check(), so setPolicy and isPolicyValid fail with this exception
			// instead of returning.
			throw new AccessControlException("Access to this operation is denied. Contact your Example Maps representative for more information."); 
						
		}

        // Fallback does nothing, so the calling operation just continues.
        @Override
        public void fallbackToLegacy() {
            // do nothing
        }
	};


	private static VenueMaps2DImpl instance = null;
	private static Object lock = new Object();
	private SignedPolicy policy = null;
	private VenueMaps2DImpl() {}

    /**
     * Gets the singleton instance.
     *
     * @return The instance.
     */
    public static VenueMaps2DImpl getInstance() {
        // Guards creation so concurrent callers get the same instance.
        synchronized(lock)
        {
            if (instance == null) {
                instance = new VenueMaps2DImpl();
            }
        }
        return instance;
    }

    /**
     * Sets a signed policy to be used with Venue Maps service.
     *
     * @param resourcePath The string appended to tile URLs.
     * @param policy The Policy parameter.
     * @param signature The Signature parameter.
     * @param keyPairId The Key-Pair-Id parameter.
     * @param appId The app_id parameter.
     * @param appCode The app_code parameter.
     * @param expiry The date when the policy expires.
     */
    public final void setPolicy(String resourcePath, String policy, String signature, String keyPairId,
        String appId, String appCode, Date expiry) {

        // Runs before any field is set, so a refused check leaves the previous policy in place.
        ApplicationContext.getInstance().check(20, policyCallback);

        this.policy = new SignedPolicy();
        this.policy.resourcePath = resourcePath;
        this.policy.policy = policy;
        this.policy.signature = signature;
        this.policy.keyPairId = keyPairId;
        this.policy.appId = appId;
        this.policy.appCode = appCode;
        this.policy.expiry = expiry;
    }
    
    /**
     * Gets the resource path of the current signed policy.
     *
     * @return the resource path, or an empty string if no policy is set.
     */
    public final String getResourcePath() {
        // Appended to every indoor tile URL by IndoorTileSource.
        return policy == null ? "" : policy.resourcePath;
    }    

    /**
     * Indicates whether the current signed policy is valid.
     *
     * @return <b>true</b> if the policy has not yet expired.
     */
    public final boolean isPolicyValid() {

        ApplicationContext.getInstance().check(20, policyCallback);

        boolean result = false;

        if (policy != null) {
            Date now = new Date();
            if (policy.expiry != null) {
                // Valid only strictly before expiry; a missing policy or missing expiry gives
                // false.
                result = now.before(policy.expiry);
            }
        }

        return result;
    }
}
