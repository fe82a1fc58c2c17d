/*
 * Android service that offers account operations over a remote backend: sign-up and verification,
 * login by password or by Facebook or Google token, restoring and refreshing a stored login,
 * logout, profile read, update and delete, password reset, terms-of-service and date-of-birth
 * acceptance. Callers either bind through startService or startServiceWithBundle, whose bundle
 * extras onBind reads to build the HAClient, or build an unbound instance with
 * startWithoutService. Each network operation wraps a Transport in a FutureTask on the service's
 * single-thread executor, so queued requests run one after another in submission order. Login
 * state is kept in storage entries named tokenDataFile, TOSDataFile and DOBRqdDataFile, plus the
 * in-memory copy mHAClient.mCurrentStorageObject; logout() removes them, and several requests pass
 * error responses to handleErrorResponse, which calls logout() when the token has expired or is
 * invalid.
 */
package com.here.hadroid;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.google.gson.annotations.Expose;
import com.here.hadroid.dataobject.DOBRqdTransport;
import com.here.hadroid.dataobject.EmailVerificationTransport;
import com.here.hadroid.dataobject.HAObject;
import com.here.hadroid.dataobject.LoginObjectTransport;
import com.here.hadroid.dataobject.StorageObjectDOBRqd;
import com.here.hadroid.dataobject.StorageObjectLogin;
import com.here.hadroid.dataobject.StorageObjectTOS;
import com.here.hadroid.dataobject.TOSTransport;
import com.here.hadroid.dataobject.Transport;
import com.here.hadroid.dataobject.UserObjectTransport;
import com.here.hadroid.dataobject.UserUpdateObjectTransport;
import com.here.hadroid.response.HAErrorCodes;
import com.here.hadroid.response.HAResponse;
import com.here.hadroid.response.HAResponseT;
import com.here.hadroid.util.HAWebServiceBackend;
import com.here.hadroid.util.LocalBinder;


import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class HAService extends Service {
	public static final String TAG = "HADROID";
	public static final String APP_NAME = "HADroid";
	public static final String ANDROID_VERSION_NAME = "0.10.4";

	/**
	 * Chooses the backend passed to HAClient; enums are Serializable, which is what lets
	 * createBundle store it with putSerializable and onBind cast it back.
	 */
	public static enum HAEnvironment {
		LocalHostEnvironment, QAEnvironment, StagingEnvironment, ProductionEnvironment, ConnectedCar
	}

	/**
	 * Stored as StorageObjectLogin.loginType and copied into LoginObject; only FaceBook gets the
	 * extra expiry check in isFacebookLoginExpired.
	 */
	public static enum LoginType {
		HereAccount, FaceBook, Google
	}

	public static enum FederatedLoginType {
		FaceBook, Google
	}

	/**
	 * Grant types given to LoginObjectTransport: "password" by hereAccountLogin, the other two by
	 * faceBookAccountLoginWithEmail and googleAccountLogin.
	 */
	public static final String HEREACCOUNT_GRANTTYPE = "password";
	public static final String FACEBOOK_GRANTTYPE = "facebook";
	public static final String GOOGLE_GRANTTYPE = "google";
	/**
	 * App credentials copied into the transports for creation, verification, update, login,
	 * password reset and TOS acceptance; userChangePassword sends none. Set by
	 * setClientParameters, onBind or startWithoutService.
	 */
	public String accessKeyId;
	public String accessKeySecret;
	/**
	 * Null until setClientParameters or startWithoutService runs; most tasks check it and return
	 * an internal error response instead of sending anything.
	 */
	public HAClient mHAClient;
	/**
	 * One worker thread, so at most one request is in flight and each per-request bearer token is
	 * used by the request that set it.
	 */
	public final ExecutorService executor;

	/**
	 * Uses the default constructor, so the instance has an executor, then builds the client from
	 * the Application context. The realm is applied only after the client exists, because setRealm
	 * writes into the client's configuration, and only when non-empty.
	 */
	public static HAService startWithoutService(Application app, HAEnvironment environment, String realm, String accessky, String accessSecret) {
		HAService haService = new HAService();
		haService.mHAClient = new HAClient(app,environment);
		haService.accessKeyId = accessky;
		haService.accessKeySecret = accessSecret;
		if (realm != null && !realm.isEmpty()) 
			haService.setRealm(realm);
		return haService;
	}

	/**
	 * The keys written here are exactly the ones onBind reads; renaming one on either side
	 * silently leaves the service unconfigured.
	 */
	public static Bundle createBundle(HAEnvironment environment,String realm,String accessky, String accessSecret) {
		Bundle bundle = new Bundle();
		bundle.putString("accessKeyId", accessky);
		bundle.putString("accessKeySecret", accessSecret);
		bundle.putSerializable("haEnv", environment);
		bundle.putString("realm",realm);
		return bundle;
	}

	public static ServiceConnection startService(Context c, ServiceConnection conn, HAEnvironment environment,String realm,String accessky, String accessSecret) {
		Bundle bundle = createBundle(environment, realm,accessky, accessSecret);
		return startServiceWithBundle(c, conn, bundle);
	}

	/**
	 * BIND_AUTO_CREATE creates the service if it is not running; the binder reaches conn
	 * asynchronously, so the service is not usable when this returns. The same conn is handed back
	 * for a later unbindService.
	 */
	public static ServiceConnection startServiceWithBundle(Context c,
			ServiceConnection conn, Bundle b) {
		Intent i = new Intent(c, HAService.class);
		if (b != null)
			i.putExtras(b);
		c.bindService(i, conn, Context.BIND_AUTO_CREATE);
		return conn;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// A bind without extras, or with a missing environment or an empty key or secret, returns
		// the binder without touching mHAClient, so an earlier configuration stays in force.
		LocalBinder<HAService> b = new LocalBinder<HAService>(this);
		Bundle extras = intent.getExtras();
		if (extras != null) {
			HAService m = b.getService();
			if (m != null) {
				String accessky = extras.getString("accessKeyId");
				String accessSecret = extras.getString("accessKeySecret");
				HAEnvironment environment = (HAEnvironment) extras
						.getSerializable("haEnv");
				String realm = extras.getString("realm");
				if (environment != null && accessky!=null && !accessky.isEmpty() && accessSecret!=null && !accessSecret.isEmpty()) {
					// The realm is set after setClientParameters because that call replaces the
					// client whose configuration setRealm edits.
					m.setClientParameters(environment, accessky, accessSecret);
					if (realm !=null && !realm.isEmpty())
						m.setRealm(realm);
				}
			}
		}
		return b;
	}

	/**
	 * Used by the Android framework and by startWithoutService; every method that submits a
	 * FutureTask depends on this executor.
	 */
	public HAService() {
		executor = Executors.newSingleThreadExecutor();
	}

	@Override
	public void onDestroy() {
		// shutdown lets queued tasks finish but rejects new ones, so calls made after destruction
		// fail at executor.execute.
		if (executor != null)
			executor.shutdown();
		super.onDestroy();
	}

	/**
	 * Leaves executor null, so only the methods that submit no FutureTask, such as isLoggedIn,
	 * getAccessToken, logout() and getServiceConfiguration, can be called on such an instance.
	 */
	public HAService(HAClient mHAClient) {
		this.mHAClient = mHAClient;
		executor = null;
	}

	public static final class PhoneVerifyObjectTransport extends Transport {
		@Override
		public String endPointTip() {
			return "phoneVerificationRequest";
		}

		public PhoneVerifyObjectTransport(String phoneNumber) {
			super();
			this.phoneNumber = phoneNumber;
		}

		@Expose
		public String phoneNumber;

	}

	/**
	 * Listeners are called on the executor thread, inside the task, before the FutureTask's result
	 * is set; UI code must switch threads itself.
	 */
	public interface ResponseTListener {
		<T extends HAObject> void onResponse(HAResponseT<T> response);
	}

	public interface ResponseListener {
		void onResponse(HAResponse response);
	}

	/**
	 * Shared by userCreate and userVerify. Country and language codes are read from the backend
	 * configuration on the caller's thread, before the task is queued; the transport is built here
	 * and only sent later on the executor.
	 */
	public final FutureTask<HAResponseT<UserObject>> requestUserObject(
			final String userName, final String password,
			final Calendar yearOfBirth, final String firstName,
			final String lastName, final String endPoint,
			final boolean nulls,
			final ResponseTListener listener) {
		String dob = null;
		// A birth date of 5 March 1990 is sent as "05/03/1990"; Locale.US keeps the digits ASCII
		// whatever the device locale.
		if (yearOfBirth != null) {
			String format = "dd/MM/yyyy";
			SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);// "dd/MM/yyyy"
			dob = sdf.format(yearOfBirth.getTime());
		}
		String countryCode = this.mHAClient.mHABackEnd.getConfiguration().getCountryCode();
		String languageCode = this.mHAClient.mHABackEnd.getConfiguration().getLanguageCode();
		
		UserObjectTransport userObject;
		// With no date the constructor without a dob argument is used, so the request carries no
		// birth date at all.
		if (dob != null) {
			userObject = new UserObjectTransport(userName, password, dob,
					firstName, lastName, this.accessKeyId, this.accessKeySecret, countryCode, languageCode);
		} else{
			userObject = new UserObjectTransport(userName, password, firstName,
					lastName, this.accessKeyId, this.accessKeySecret, countryCode, languageCode);
		}
		// nulls is true for userCreate and false for userVerify; only the latter applies
		// setEmptyOrNullParm(null) before sending.
		if (!nulls) {
			userObject.setEmptyOrNullParm(null);
		}
		// A null endPoint keeps the transport's own endpoint; userVerify passes "verify/user".
		if (endPoint != null) {
			userObject.setEndPoint(endPoint);
		}
		final UserObjectTransport finalTransport = userObject;
		FutureTask<HAResponseT<UserObject>> f = new FutureTask<HAResponseT<UserObject>>(
				new Callable<HAResponseT<UserObject>>() {

					@Override
					public HAResponseT<UserObject> call() throws Exception {

						HAResponseT<UserObject> retW = null;
						if (mHAClient != null) {
							HAResponseT<UserObjectTransport> withTransport = mHAClient
									.requestPost(finalTransport);
							HAResponseT<UserObject> g = new HAResponseT<UserObject>(
									withTransport);
							// A 204 reply is Completed but has no body, so Data is left unset
							// rather than reading userId from an empty transport.
							if (withTransport.Status == HAResponse.HAResponseStatus.Completed && g.HttpStatusCode != 204 ) {
								// no data on 204
								g.Data = new UserObject(withTransport.Data.userId);
							}
							retW = g;
						} else {
							retW = new HAResponseT<UserObject>();
							retW.setInternalError("mHAClient is null; init with HAService.setClientParameters()");
						}
						if (listener != null)
							listener.onResponse(retW);
						return retW;
					}

				});
		executor.execute(f);
		return f;
	}

	/**
	 * Sends to the transport's default endpoint with nulls set to true.
	 */
	public FutureTask<HAResponseT<UserObject>> userCreate(final String userName,
			final String password, final Calendar yearOfBirth,
			final String firstName, final String lastName,
			final ResponseTListener listener) {
		return requestUserObject(userName, password, yearOfBirth, firstName,
				lastName, null, true, listener);
	}

	/**
	 * Same request as userCreate, sent to "verify/user" with nulls false.
	 */
	public FutureTask<HAResponseT<UserObject>> userVerify(final String userName,
			final String password, final Calendar yearOfBirth,
			final String firstName, final String lastName,
			final ResponseTListener listener) {
		return requestUserObject(userName, password, yearOfBirth, firstName,
				lastName, "verify/user", false, listener );
	}

	/**
	 * The transport carries only the user name and password; authorization comes from the stored
	 * bearer token added by requestWithBearerTokenHelper.
	 */
	public FutureTask<HAResponse> userChangePassword(final String userName,
			final String passWord, final ResponseListener listener) {
		UserObjectTransport userObject = null;
		userObject = new UserObjectTransport(userName, passWord);
		return requestWithBearerTokenHelper(userObject, listener,
				HAWebServiceBackend.RequestMethod.POST);
	}

	/**
	 * 
	 * @param userId
	 * @param yearOfBirth - sent formatted as dd/MM/yyyy
	 * @param firstName
	 * @param lastName
	 * @param optIn
	 * @param oldPassword
	 * @param newPassword
	 * @param listener - listener for successful/error
	 */
	public FutureTask<HAResponse> userUpdate(String userId, Calendar yearOfBirth, 
											String firstName, String lastName, Boolean optIn, 
											String oldPassword, String newPassword, 
											final ResponseListener listener) {
		// Sent as PUT with the stored bearer token; a null yearOfBirth leaves dob null, otherwise
		// it uses the same dd/MM/yyyy format as requestUserObject.
		UserUpdateObjectTransport userObject = null;
		String dob = null;
		if (yearOfBirth != null) {
			String format = "dd/MM/yyyy";
			SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);// "dd/MM/yyyy"
			dob = sdf.format(yearOfBirth.getTime());
		}
		userObject = new UserUpdateObjectTransport(userId, dob, firstName, lastName, 
													optIn, oldPassword, newPassword,
													this.accessKeyId, this.accessKeySecret);
		return requestWithBearerTokenHelper(userObject, listener,
				HAWebServiceBackend.RequestMethod.PUT);
	}

	/**
	 * Requires a stored token; on success the local login is cleared through logout() and the TOS
	 * entry is removed, otherwise an expired or invalid token error also triggers logout via
	 * handleErrorResponse.
	 */
	public FutureTask<HAResponse> userDelete(final ResponseListener responseListener) {
		FutureTask<HAResponse> f = new FutureTask<HAResponse>(
				new Callable<HAResponse>() {

					@Override
					public HAResponse call() throws Exception {
						HAResponse retW = new HAResponse();
						if (isLoggedIn()) {
							// isLoggedIn is false whenever mHAClient is null, so this storage read
							// only runs with a client.
							StorageObjectLogin object = (StorageObjectLogin) mHAClient
									.retrieveFromStorage("tokenDataFile");

							if (mHAClient != null
									&& object != null
									&& (object.accessToken != null && !object.accessToken
											.isEmpty())) {
								retW = mHAClient.delete(object.accessToken);
								if (retW.Status == HAResponse.HAResponseStatus.Completed) {
									logout();
									//delete TOS when user deleted
									mHAClient.mContext.deleteFile("TOSDataFile");
								} else
									handleErrorResponse(retW);
							} else {
								retW.setInternalError("problem retrieving from storage");
							}
						} else {
							retW.setNotLoggedInError();
						}
						if (responseListener != null)
							responseListener.onResponse(retW);
						return retW;
					}

				});
		executor.execute(f);
		return f;
	}

	/**
	 * Fetches the "me" profile with a GET using the stored token; a failed reply is passed to
	 * handleErrorResponse so an expired or invalid token clears the stored login.
	 */
	public FutureTask<HAResponseT<UserInfoObject>> userInfo(
			final ResponseTListener responseListener) {
		FutureTask<HAResponseT<UserInfoObject>> f = new FutureTask<HAResponseT<UserInfoObject>>(
				new Callable<HAResponseT<UserInfoObject>>() {

					@Override
					public HAResponseT<UserInfoObject> call() throws Exception {
						HAResponseT<UserInfoObject> g = null;
						if (isLoggedIn()) {
							StorageObjectLogin object = (StorageObjectLogin) mHAClient
									.retrieveFromStorage("tokenDataFile");

							if (mHAClient != null
									&& object != null
									&& (object.accessToken != null && !object.accessToken.isEmpty())) {
								// Set immediately before the request it belongs to; because all
								// tasks share one executor thread, no other task's request can run
								// in between.
								mHAClient.mHABackEnd.setBearerTokenForOneRequest(object.accessToken);
								UserObjectTransport o = new UserObjectTransport(
										"me");
								HAResponseT<UserObjectTransport> withTransport = mHAClient.requestGet(o);
								g = new HAResponseT<UserInfoObject>(
										withTransport);
								if (withTransport.Status == HAResponse.HAResponseStatus.Completed) {
									UserInfoObject userInfo = new UserInfoObject(
											withTransport.Data);
									g.Data = userInfo;
								} else
									handleErrorResponse(g);
							} else {
								g = new HAResponseT<UserInfoObject>();
								g.setInternalError("problem retrieving from storage");
							}
						} else {
							g = new HAResponseT<UserInfoObject>();
							g.setNotLoggedInError();
						}
						if (responseListener != null)
							responseListener.onResponse(g);
						return g;
					}

				});

		executor.execute(f);
		return f;
	}

	/**
	 * Compares in whole seconds: a stored expiry of 1000 against a clock of 1,001,000 ms gives
	 * 1001 > 1000, so expired; at exactly 1000 seconds it still counts as valid. Non-FaceBook
	 * logins always return false here.
	 */
	public final boolean isFacebookLoginExpired(StorageObjectLogin login) {
		if (login.loginType == LoginType.FaceBook)
			return System.currentTimeMillis() / 1000 > login.expirationTimeFacebook;
		return false;
	}

	/**
	 * Same strict seconds comparison as isFacebookLoginExpired, applied to the access token's
	 * expirationTime for any login type.
	 */
	public final boolean isLoginExpired(StorageObjectLogin login) {
		return System.currentTimeMillis() / 1000 > login.expirationTime;
	}

	// these error codes invalidate the stored login
	public final void handleErrorResponse(HAResponse response) {
		// Only responses with Error status are inspected; other error codes and completed
		// responses leave the stored login in place.
		if (response.Status == HAResponse.HAResponseStatus.Error) {
			if (response.ErrorCode == HAErrorCodes.Server.TokenHasExpired
				|| response.ErrorCode == HAErrorCodes.Server.InvalidAccessToken)
				logout();
		}
	}

	/**
	 * Checks only that a token entry exists, not that it is still valid; an expired token still
	 * counts as logged in until login() refreshes or clears it.
	 */
	public boolean isLoggedIn() {
		if (mHAClient == null)
			return false;
		return mHAClient.findStorageFileHelper("tokenDataFile");
	}

	/**
	 * True while a TOSDataFile entry exists; acceptTOS deletes it once the server accepts the
	 * terms.
	 */
	public boolean isTOSAcceptanceRequired() {
		if (mHAClient == null)
			return false;
		return mHAClient.findStorageFileHelper("TOSDataFile");
	}

	/**
	 * Returns null when no TOS entry is stored, and also when there is no client.
	 */
	public TOSObject getTOSInStorage() {
		TOSObject result = null;
		if (isTOSAcceptanceRequired()) {
			StorageObjectTOS tosMetadata = (StorageObjectTOS) mHAClient
					.retrieveFromStorage("TOSDataFile");
			result = new TOSObject(tosMetadata);
		}
		return result;
	}

	/**
	 * Purely local, with no server call; each entry is deleted only if present, and the in-memory
	 * login copy is cleared together with the token entry.
	 */
	public void logout() {
		if (mHAClient != null && mHAClient.findStorageFileHelper("tokenDataFile")) {
			mHAClient.mContext.deleteFile("tokenDataFile");
			mHAClient.mCurrentStorageObject = null; // remove memory copy
		}
		if (mHAClient != null && mHAClient.findStorageFileHelper("TOSDataFile")) {
			mHAClient.mContext.deleteFile("TOSDataFile");
		}
		if (mHAClient != null && mHAClient.findStorageFileHelper("DOBRqdDataFile")) {
			mHAClient.mContext.deleteFile("DOBRqdDataFile");
		}
	}

	/**
	 * Posts to "logout" with the stored token, then clears local state with logout() whatever the
	 * server answered, so a failed server call still logs out locally; the returned response
	 * reflects the server reply.
	 */
	public FutureTask<HAResponse> logout(final ResponseListener responseListener) {
		final LoginObjectTransport logoutObject = new LoginObjectTransport();
		logoutObject.setEndPoint("logout");

		FutureTask<HAResponse> f = new FutureTask<HAResponse>(
				new Callable<HAResponse>() {

					@Override
					public HAResponse call() throws Exception {
						HAResponse retW = null;
						if (isLoggedIn()) {
							StorageObjectLogin object = (StorageObjectLogin) mHAClient
									.retrieveFromStorage("tokenDataFile");

							if (mHAClient != null
									&& object != null
									&& object.accessToken != null
									&& !object.accessToken.isEmpty()) {
								mHAClient.mHABackEnd.setBearerTokenForOneRequest(object.accessToken);
								HAResponseT<LoginObjectTransport> withTransport = mHAClient
										.request(logoutObject, HAWebServiceBackend.RequestMethod.POST);
								retW = new HAResponse(withTransport);
								logout();
							} else {
								retW = new HAResponse();
								retW.setInternalError("problem retrieving from storage");
							}
						} else {
							retW = new HAResponse();
							retW.setNotLoggedInError();
						}
						if (responseListener != null)
							responseListener.onResponse(retW);
						return retW;
					}

				});
		executor.execute(f);
		return f;
	}

	/**
	 * Reads only the in-memory copy and never storage, so it returns null until that copy has been
	 * filled. An expired copy is dropped and null returned, so the next call also returns null.
	 */
	public String getAccessToken() {
		if (mHAClient == null) {
			return null;
		}

		StorageObjectLogin storageObject = mHAClient.mCurrentStorageObject;// try memory first
		String accessToken = null;// result

		if (storageObject != null) {
			accessToken = storageObject.accessToken;
			if (storageObject.loginType != null && isFacebookLoginExpired(storageObject)) {
				mHAClient.mCurrentStorageObject = null;
				return null; // invalid.
			} else if (isLoginExpired(storageObject)) {
				mHAClient.mCurrentStorageObject = null;
				return null; // still invalid.
			} else
				return accessToken; // memory copy is valid
		}

		return accessToken;
	}

	/**
	 * Restores the stored session rather than sending credentials. With no stored token the result
	 * is Completed with null Data; an expired FaceBook login gives FACEBOOK_EXPIRED and logs out;
	 * an expired token is refreshed and the stored entry read again.
	 */
	public FutureTask<HAResponseT<LoginObject>> login(
			final ResponseTListener responseListener) {
		// Captured when login is called, so a later setClientParameters does not change the
		// credentials used by a task already queued.
		final String accessKeyId = this.accessKeyId;
		final String accessKeySecret = this.accessKeySecret;

		FutureTask<HAResponseT<LoginObject>> tF = new FutureTask<HAResponseT<LoginObject>>(
				new Callable<HAResponseT<LoginObject>>() {

					@Override
					public HAResponseT<LoginObject> call() throws Exception {
						HAResponseT<LoginObject> result = null;

						if (mHAClient == null) {
							result = new HAResponseT<LoginObject>();
							result.setInternalError("mHAClient is null; init with HAService.setClientParameters()");
							if (responseListener != null)
								responseListener.onResponse(result);
							return result;
						}

						result = new HAResponseT<LoginObject>();
						// Completed with null Data is the "no stored login" answer, distinct from
						// an error.
						result.Status = HAResponse.HAResponseStatus.Completed;
						StorageObjectLogin object = (StorageObjectLogin) mHAClient
								.retrieveFromStorage("tokenDataFile");
						if (object == null) {
							if (responseListener != null)
								responseListener.onResponse(result);
							return result;
						} else {
							String accessToken = null, userId = null;

							if (object.loginType != null
									&& isFacebookLoginExpired(object)) {
								result.Status = HAResponse.HAResponseStatus.Error;
								result.setError(
										HAErrorCodes.Client.FACEBOOK_EXPIRED,
										HAErrorCodes.Client.FACEBOOK_EXPIRED_MSG);
								logout();
								object = null;
							} else if (isLoginExpired(object)) {
								HAResponse haResponse = mHAClient.refreshToken(
										object.refreshToken, object.accessToken,accessKeyId, accessKeySecret, object.loginType);

								if (haResponse.Status == HAResponse.HAResponseStatus.Completed) {
									// Read again after the refresh so the returned LoginObject
									// reflects what storage holds after refreshToken; on failure
									// the refresh response itself becomes the result.
									object = (StorageObjectLogin) mHAClient
											.retrieveFromStorage("tokenDataFile");
								} else {
									result = new HAResponseT<LoginObject>(
											haResponse);
									object = null;
								}
							}
							if (object == null) {
								if (responseListener != null)
									responseListener.onResponse(result);
								return result;
							} else {
								userId = object.userId;
								accessToken = object.accessToken;
								LoginObject loginObject = new LoginObject(
										accessToken, userId, object.loginType);
								result.Data = loginObject;
								if (responseListener != null)
									responseListener.onResponse(result);
								return result;
							}
						}
					}

				});

		executor.execute(tF);
		return tF;
	}

	/**
	 * Posts the prepared login transport; on completion the returned token, user id and login type
	 * are copied into a LoginObject, and on failure the response keeps the error with no Data.
	 */
	public final FutureTask<HAResponseT<LoginObject>> requestLogin(
			final LoginObjectTransport l,
			final ResponseTListener responseListener) {
		final LoginObjectTransport object = l;
		FutureTask<HAResponseT<LoginObject>> tF = new FutureTask<HAResponseT<LoginObject>>(
				new Callable<HAResponseT<LoginObject>>() {

					@Override
					public HAResponseT<LoginObject> call() throws Exception {
						HAResponseT<LoginObject> retActual = null;
						if (mHAClient != null) {
							HAResponseT<LoginObjectTransport> withLoginObject = mHAClient
									.requestPost(object);
							HAResponseT<LoginObject> t = new HAResponseT<LoginObject>(
									withLoginObject);
							if (withLoginObject.Status == HAResponse.HAResponseStatus.Completed) {
								LoginObjectTransport data = withLoginObject.Data;
								LoginObject loginObj = new LoginObject(
										data.accessToken,
										data.userId, data.loginType);
								t.Data = loginObj;
							} 
							retActual = t;
						} else {
							retActual = new HAResponseT<LoginObject>();
							retActual.setInternalError("mHAClient is null; init with HAService.setClientParameters()");
						}
						if (responseListener != null)
							responseListener.onResponse(retActual);
						return retActual;
					}

				});
		executor.execute(tF);
		return tF;
	}

	/**
	 * Builds a password-grant transport with the service's access keys; the password string is
	 * sent as given.
	 */
	public FutureTask<HAResponseT<LoginObject>> hereAccountLogin(
			String userName, String hasedPassword,
			final ResponseTListener listener) {
		LoginObjectTransport l = new LoginObjectTransport();
		l.passwordLoginObject(HEREACCOUNT_GRANTTYPE, userName, hasedPassword,
				this.accessKeyId, this.accessKeySecret);
		return requestLogin(l, listener);
	}

	public FutureTask<HAResponseT<LoginObject>> faceBookAccountLogin(
			final String facebookTokenStr, final ResponseTListener listener) {
		return faceBookAccountLoginWithEmail(facebookTokenStr, null, listener);
	}

	/**
	 * email may be null, as faceBookAccountLogin passes. Country and language codes are read from
	 * mHAClient on the caller's thread before the task is queued.
	 */
	public FutureTask<HAResponseT<LoginObject>> faceBookAccountLoginWithEmail(
				final String facebookTokenStr, final String email,
				final ResponseTListener listener) {

		String countryCode = mHAClient.mHABackEnd.getConfiguration().getCountryCode();
		String languageCode = mHAClient.mHABackEnd.getConfiguration().getLanguageCode();
		
		LoginObjectTransport l = new LoginObjectTransport();
		l.federatedLoginObject(FACEBOOK_GRANTTYPE, facebookTokenStr,
				this.accessKeyId, this.accessKeySecret, email, countryCode, languageCode);
		return requestLogin(l, listener);
	}

	/**
	 * Same federated request as the Facebook variant with the google grant type.
	 */
	public FutureTask<HAResponseT<LoginObject>> googleAccountLogin(
			final String googleTokenStr, final String email, final ResponseTListener listener) {
		
		String countryCode = mHAClient.mHABackEnd.getConfiguration().getCountryCode();
		String languageCode = mHAClient.mHABackEnd.getConfiguration().getLanguageCode();
		LoginObjectTransport l = new LoginObjectTransport();
		l.federatedLoginObject(GOOGLE_GRANTTYPE, googleTokenStr,
				this.accessKeyId, this.accessKeySecret, email, countryCode, languageCode);
		return requestLogin(l, listener);
	}

	@Deprecated
	public FutureTask<HAResponse> userResetPasswordWithCode(
			final String userName, final String resetCode,
			final String newHashedPassword, final ResponseListener listener) {
		// The transport carries the user name, reset code and new password but no access keys; the
		// response has no Data.
		final UserObjectTransport user = new UserObjectTransport();
		user.initResetPasswordCode(userName, resetCode, newHashedPassword);
		FutureTask<HAResponse> f = new FutureTask<HAResponse>(
				new Callable<HAResponse>() {

					@Override
					public HAResponse call()
							throws Exception {
						HAResponse retW = null;
						if (mHAClient != null) {

							HAResponseT<UserObjectTransport> withUser = mHAClient
									.requestPost(user);
							retW = new HAResponse(withUser);

						} else {
							retW = new HAResponse();
							retW.setInternalError("mHAClient is null; init with HAService.setClientParameters()");
						}
						if (listener != null)
							listener.onResponse(retW);
						return retW;
					}
				});

		executor.execute(f);
		return f;
	}

	/**
	 * On completion the transport's id and userId are copied into a ResetPasswordObject; on
	 * failure Data stays unset.
	 */
	public FutureTask<HAResponseT<ResetPasswordObject>> userResetPasswd(
			final String emailAddressOrJsonProfileDataStr, final ResponseTListener listener) {
		final UserObjectTransport user = new UserObjectTransport(
				emailAddressOrJsonProfileDataStr, this.accessKeyId, this.accessKeySecret);
		FutureTask<HAResponseT<ResetPasswordObject>> f = new FutureTask<HAResponseT<ResetPasswordObject>>(
				new Callable<HAResponseT<ResetPasswordObject>>() {

					@Override
					public HAResponseT<ResetPasswordObject> call()
							throws Exception {
						HAResponseT<ResetPasswordObject> retW = null;
						if (mHAClient != null) {
							HAResponseT<UserObjectTransport> withUser = mHAClient
									.requestPost(user);
							retW = new HAResponseT<ResetPasswordObject>(withUser);
							if (retW.Status == HAResponse.HAResponseStatus.Completed) {
								UserObjectTransport data = withUser.Data;
								retW.Data = new ResetPasswordObject(data.id, data.userId);
							}
						} else {
							retW = new HAResponseT<ResetPasswordObject>();
							retW.setInternalError("mHAClient is null; init with HAService.setClientParameters()");
						}
						if (listener != null)
							listener.onResponse(retW);
						return retW;
					}
				});

		executor.execute(f);
		return f;
	}

	/**
	 * Requests the terms of service for the configured country. The entry for
	 * the configured language is used; otherwise the "default" entry.
	 */
	public FutureTask<HAResponseT<TOSObject>> getTOS(
			final ResponseTListener responseListener) {
		FutureTask<HAResponseT<TOSObject>> f = new FutureTask<HAResponseT<TOSObject>>(
				new Callable<HAResponseT<TOSObject>>() {

					@Override
					public HAResponseT<TOSObject> call() throws Exception {
						HAResponseT<TOSObject> g = null;
						if (mHAClient != null) {
							// The country code is lowercased before the request, while the
							// language comparison below is case-sensitive.
							TOSTransport t = new TOSTransport(
									getServiceConfiguration().getCountryCode().toLowerCase());
							HAResponseT<TOSTransport> tosTransportResp = mHAClient
									.requestGet(t);
							HAResponseT<TOSObject> converted = new HAResponseT<TOSObject>(
									tosTransportResp);
							g = converted;

							if (tosTransportResp.Status == HAResponse.HAResponseStatus.Completed) {
								TOSTransport tosTransport = tosTransportResp.Data;
								TOSObject tosObject = null;
								
								/* use the "default" language if the preferred one is not available */
								
								boolean langCodeFound = false;
								TOSTransport.TOSUrl defaultUrl = null;
								
								// The first entry matching the configured language wins and ends
								// the loop; a "default" entry seen before that is only a fallback.
								// With terms [default, de, en] and language "en" the en URLs are
								// used; with "fr" the default ones are.
								for (TOSTransport.TOSUrl tosUrl : tosTransport.terms){
									if(tosUrl.language.equals(getServiceConfiguration().getLanguageCode())){
									tosObject = new TOSObject(tosUrl.url.tos, tosUrl.url.pp, tosUrl.url.tosJSON, tosUrl.url.ppJSON);
									
									g.Data = tosObject;
									
									langCodeFound = true;
									break;
									
									}
									else if(tosUrl.language.equals("default")){
										defaultUrl = tosUrl;
									}
								}
								
								if (! langCodeFound){
									// With neither a match nor a default entry, the whole response
									// is replaced by an internal error, discarding the server
									// status.
									if (defaultUrl == null){
										g = new HAResponseT<TOSObject>();
										g.setInternalError("problem retrieving terms of service");
									}
									else {
										tosObject = new TOSObject(defaultUrl.url.tos, defaultUrl.url.pp, defaultUrl.url.tosJSON, defaultUrl.url.ppJSON);
										g.Data = tosObject;
									}
								}
								
							}

						} else {
							g = new HAResponseT<TOSObject>();
							g.setInternalError("mHAClient is null; init with HAService.setClientParameters()");
						}
						if (responseListener != null)
							responseListener.onResponse(g);
						return g;
					}
				});
		executor.execute(f);
		return f;
	}

	/**
	 * Uses the reacceptance token kept in TOSDataFile. With no stored entry it returns Completed
	 * without contacting the server; with an entry but no token it returns an internal error.
	 */
	public FutureTask<HAResponse> acceptTOS(
			final ResponseListener responseListener) {
		final String accessKeyId = this.accessKeyId;
		final String accessKeySecret = this.accessKeySecret;
		
		FutureTask<HAResponse> f = new FutureTask<HAResponse>(
				new Callable<HAResponse>() {
					@Override
					public HAResponse call() throws Exception {
						HAResponse retVal = null;
						if (mHAClient == null) {
							retVal = new HAResponse();
							retVal.setInternalError("mHAClient is null; init with HAService.setClientParameters()");
							if (responseListener != null)
								responseListener.onResponse(retVal);
							return retVal;
						}

						// Starts as Completed so that the no-entry case above reports success.
						HAResponseT<TOSTransport> tosTransportResp = new HAResponseT<TOSTransport>();
						tosTransportResp.Status = HAResponse.HAResponseStatus.Completed;

						StorageObjectTOS tosObject = (StorageObjectTOS) mHAClient
								.retrieveFromStorage("TOSDataFile");
						if (tosObject != null) {
							if (mHAClient != null && tosObject.termsReacceptanceToken != null
									&& !tosObject.termsReacceptanceToken.isEmpty()) {
								TOSTransport t = new TOSTransport(
										tosObject.termsReacceptanceToken, accessKeyId, accessKeySecret);
								HAResponseT<TOSTransport> tosResponse = mHAClient
										.requestPost(t);
								tosTransportResp = tosResponse;

								if (tosResponse.Status == HAResponse.HAResponseStatus.Completed) {
									// The entry is removed only after the server accepts, so a
									// failed call can be retried with the same token.
									mHAClient.mContext.deleteFile("TOSDataFile");
								} 
							} else {
								tosTransportResp = new HAResponseT<TOSTransport>();
								tosTransportResp.setInternalError("problem retrieving from storage");
							}
						}

						retVal = new HAResponse(tosTransportResp);
						if (responseListener != null)
							responseListener.onResponse(retVal);
						return retVal;
					}
				});
		executor.execute(f);
		return f;
	}

	public FutureTask<HAResponse> phoneVerification(final String phoneNumber,
			ResponseListener listener) {
		PhoneVerifyObjectTransport tokenTransport = null;
		tokenTransport = new PhoneVerifyObjectTransport(phoneNumber);
		return requestWithBearerTokenHelper(tokenTransport, listener,
				HAWebServiceBackend.RequestMethod.POST);
	}

	public FutureTask<HAResponse> verifyEmailAddress(String emailAddressToVerify,
			ResponseListener listener) {
		EmailVerificationTransport emailVerificationTransport = new EmailVerificationTransport(
				emailAddressToVerify);
		return requestWithBearerTokenHelper(emailVerificationTransport,
				listener, HAWebServiceBackend.RequestMethod.POST);
	}

	/**
	 * Same pattern as acceptTOS, using the dobRequiredToken in DOBRqdDataFile; the dob string is
	 * sent as given, with no formatting here. No stored entry yields Completed with no request.
	 */
	public FutureTask<HAResponse> provideDOB(final String dob, final ResponseListener responseListener) {
		FutureTask<HAResponse> f = new FutureTask<HAResponse>(
				new Callable<HAResponse>() {
					@Override
					public HAResponse call() throws Exception {
						HAResponse retVal = null;
						if (mHAClient == null) {
							retVal = new HAResponse();
							retVal.setInternalError("mHAClient is null; init with HAService.setClientParameters()");
							if (responseListener != null)
								responseListener.onResponse(retVal);
							return retVal;
						}

						HAResponseT<DOBRqdTransport> dobTransportResp = new HAResponseT<DOBRqdTransport>();
						dobTransportResp.Status = HAResponse.HAResponseStatus.Completed;

						StorageObjectDOBRqd dobReqdObject = (StorageObjectDOBRqd) mHAClient
								.retrieveFromStorage("DOBRqdDataFile");
						if (dobReqdObject != null) {
							if (mHAClient != null && dobReqdObject.dobRequiredToken != null
									&& !dobReqdObject.dobRequiredToken.isEmpty()) {
								DOBRqdTransport d = new DOBRqdTransport(
										dob, dobReqdObject.dobRequiredToken);
								HAResponseT<DOBRqdTransport> tosResponse = mHAClient
										.requestPost(d);
								dobTransportResp = tosResponse;

								if (tosResponse.Status == HAResponse.HAResponseStatus.Completed) {
									mHAClient.mContext.deleteFile("DOBRqdDataFile");
								} 
							} else {
								dobTransportResp = new HAResponseT<DOBRqdTransport>();
								dobTransportResp.setInternalError("problem retrieving from storage");
							}
						}

						retVal = new HAResponse(dobTransportResp);
						if (responseListener != null)
							responseListener.onResponse(retVal);
						return retVal;
					}
				});
		executor.execute(f);
		return f;

	}

	/**
	 * Shared by userChangePassword, userUpdate, phoneVerification and verifyEmailAddress: adds the
	 * stored token for one request, sends the transport with the given method, and on an expired
	 * or invalid token error clears the login.
	 */
	public FutureTask<HAResponse> requestWithBearerTokenHelper(
			final Transport t, final ResponseListener responseListener,
			final HAWebServiceBackend.RequestMethod method) {
		final Transport object = t;

		FutureTask<HAResponse> f = new FutureTask<HAResponse>(
				new Callable<HAResponse>() {

					@Override
					public HAResponse call() throws Exception {
						HAResponse retW = null;
						if (isLoggedIn()) {
							StorageObjectLogin l = (StorageObjectLogin) mHAClient
									.retrieveFromStorage("tokenDataFile");

							if (l != null
									&& l.accessToken != null
									&& !l.accessToken.isEmpty()) {
								mHAClient.mHABackEnd
										.setBearerTokenForOneRequest(
												l.accessToken);
								HAResponseT<Transport> withTransport = mHAClient
										.request(object, method);
								retW = new HAResponse(withTransport);
								handleErrorResponse(retW);
							} else {
								retW = new HAResponse();
								retW.setInternalError("problem retrieving from storage");
							}
						} else {
							retW = new HAResponse();
							retW.setNotLoggedInError();
						}
						if (responseListener != null)
							responseListener.onResponse(retW);
						return retW;
					}

				});
		executor.execute(f);
		return f;
	}

	/**
	 * Replaces any earlier client, together with its in-memory login copy, using this service as
	 * the context; a realm must be set again afterwards, which is why onBind calls setRealm after
	 * this.
	 */
	public void setClientParameters(HAEnvironment environment,
			final String accessKeyId, final String accessKeySecret) {
		this.mHAClient = new HAClient(this, environment);
		this.accessKeyId = accessKeyId;
		this.accessKeySecret = accessKeySecret;
	}
	
	
	/**
	 * Null when there is no client or backend, so callers must check before reading codes from it.
	 */
	public HAServiceConfiguration getServiceConfiguration (){
		if ( mHAClient == null || mHAClient.mHABackEnd == null ){
			return null;
		}
		return mHAClient.mHABackEnd.getConfiguration();
	}
     
	@Deprecated
	public void setRealm(HAServiceConfiguration.realmEnum realm) {
		if (mHAClient != null && mHAClient.mHABackEnd != null) {
			HAServiceConfiguration c = mHAClient.mHABackEnd.getConfiguration();
			if (c != null) {
				c.realm = realm == HAServiceConfiguration.realmEnum.None ? "" : realm.name();
			}
		}
	}
	
	/**
	 * Stores the value as given, null or empty included; the callers in this class skip empty
	 * realms before calling.
	 */
	public void setRealm(String realm) {
		if (mHAClient != null && mHAClient.mHABackEnd != null) {
			HAServiceConfiguration c = mHAClient.mHABackEnd.getConfiguration();
			if (c != null) {
				c.realm = realm;
			}
		}
	}
}
