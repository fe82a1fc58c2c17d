package com.nokia.hadroid;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.nokia.hadroid.dataobject.EmailVerificationTransport;
import com.nokia.hadroid.dataobject.HAObject;
import com.nokia.hadroid.dataobject.LoginObjectTransport;
import com.nokia.hadroid.dataobject.MigrationObjectTransport;
import com.nokia.hadroid.dataobject.StorageObjectLogin;
import com.nokia.hadroid.dataobject.StorageObjectTOS;
import com.nokia.hadroid.dataobject.TOSTransport;
import com.nokia.hadroid.dataobject.UserObjectTransport;
import com.nokia.hadroid.dataobject.UserUpdateObjectTransport;
import com.nokia.hadroid.response.HAErrorCodes;
import com.nokia.hadroid.response.HAResponse;
import com.nokia.hadroid.response.HAResponse.HAResponseStatus;
import com.nokia.hadroid.response.HAResponseT;
import com.nokia.hadroid.util.LocalBinder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * HAService is the main interface to the HERE Account SDK API. 
 * <p>
 * To setup a service, bind to it with {@link #startService(Context, ServiceConnection, HAEnvironment, String, String, String)}
 * or {@link #startServiceWithBundle(Context, ServiceConnection, Bundle)} and obtain the service instance
 * from the {@link LocalBinder} in onServiceConnected.
 * </p>
 * <p>
 * This service provides asynchronous execution of its actions using a Future pattern.
 * </p>
 */
@SuppressWarnings(value = { "unused" })

public class HAService extends Service {
	// Null until setClientParameters runs, or until the HAClient constructor supplies one. Every
	// asynchronous task checks it when the task runs, not when the task is queued.
	private HAClient								client;

	// clientId and clientSecret stay null until setClientParameters. Most methods copy them into
	// their request when the method is called, so a later change does not reach tasks already
	// queued. userMigrate is the exception: it reads them when its task runs.
	private String									clientId					= null;

	private String									clientSecret				= null;

	// One worker thread, so queued tasks run one at a time in submission order. This keeps each
	// setBearerTokenForOneRequest call next to the request it is meant for, with no other task's
	// request in between. Listeners are called on this thread, not on the main thread.
	private final ExecutorService					executor;

	/**
	 * logging tag
	 */
	public static final String	TAG	= "HADROID";
	public static final String	APP_NAME = "HADroid";
	public static final String	ANDROID_VERSION_NAME = "0.9.2.5";
	
   
   /**
	 * Constructs a HAService and initializes a single thread executor, for 
	 * asynchronous execution of tasks such as login, create user etc.
	 * 	
	 */
	public HAService() {
		// A task cancelled through its FutureTask before it starts never runs, so its listener is
		// never called. If a task throws, the listener is skipped as well, and the exception comes
		// back from get() wrapped in an ExecutionException.
		executor = Executors.newSingleThreadExecutor();	
	}

	/**
	 * Takes a {@link HAClient} instance. No executor is created.
	 */

	public HAService(HAClient client) {
		this.client = client;
		// With no executor, every asynchronous method throws NullPointerException at
		// executor.execute. Only the synchronous members, such as getAccessToken, isLoggedIn and
		// logout(), can be used on this instance.
		executor = null;
	}

	@Override
	public void onDestroy() {
		if (executor != null)
			executor.shutdown();
		super.onDestroy();
	}


	// Builds the extras that onBind reads, so the keys must match the ones used there.
	// HAEnvironment goes in as a Serializable, which every enum is.
	public static Bundle createBundle(HAEnvironment haEnv, String realm, String clientId, String clientSecret)
	{
		Bundle extras = new Bundle();
		extras.putString("clientId", clientId);
        extras.putString("clientSecret", clientSecret);
        extras.putSerializable("haEnv", haEnv);
		extras.putString("realm", realm);
        return extras;
	}
	
	
	/**
	 * Starts the HAService from an activity. For first time initialization, this method takes 
	 * the following parameters and binds the service.
	 * 
	 * @param context the applicationContext
	 * @param mHAServiceConnection the service connection instance
	 * @param haEnv the environment parameter	
	 * @param realm the realm name
	 * @param clientId	client application identifier
	 * @param clientSecret 	client application secret
	 * @return ServiceConnection the mHAServiceConnection instance
	 */
	public static ServiceConnection startService(Context context, ServiceConnection mHAServiceConnection, 
													HAEnvironment haEnv, String realm, String clientId, String clientSecret){
		Bundle extras = createBundle(haEnv, realm,clientId, clientSecret);
		return startServiceWithBundle(context, mHAServiceConnection, extras);
	}

	
	// Binds with the given extras. Null extras bind without them, and onBind then leaves the
	// service unconfigured.
	public static ServiceConnection startServiceWithBundle(Context context, ServiceConnection mHAServiceConnection, 
			Bundle extras)
	{
		Intent haService = new Intent(context, HAService.class);
		if(extras != null)
			haService.putExtras(extras);
		// BIND_AUTO_CREATE creates the service if it is not running. The service instance only
		// arrives later in onServiceConnected, so it cannot be used when this returns.
		context.bindService(haService, mHAServiceConnection, Context.BIND_AUTO_CREATE);
		return mHAServiceConnection;
	}
	
	
	/**
	 * Invoked by Android on service bind. The returned binder is a LocalBinder. Sets the clientId, clientSecret,
	 * {@link HAEnvironment} and realm parameters from the intent extras, if present. 
	 * <br>
	 * 	Consumers/clients of the service will need to 
	 * use the onServiceConnected callback to get the instance of the service for further APIs to be invoked.
	 */
	@Override
	public IBinder onBind( Intent intent ) {
		LocalBinder<HAService> mLocalBinder = new LocalBinder<HAService>( this );
		// The system calls onBind only for the first bind of an equal Intent and reuses the binder
		// after that. Extras are not part of that comparison, so extras from later binds are not
		// applied here.
		Bundle b = intent.getExtras();
		if(mLocalBinder != null && b != null)
		{
			HAService s = mLocalBinder.getService();
			if(s != null)
			{
				String clientId = b.getString("clientId");
				String clientSecret = b.getString("clientSecret");
				HAEnvironment haEnv = (HAEnvironment)b.getSerializable("haEnv");
				String realm = b.getString("realm");
				// Credentials are applied only when the environment is present and both strings
				// are non-empty. Otherwise the service keeps whatever client it had, and the realm
				// is ignored too.
				if(s!=null && haEnv!= null && clientId != null && !clientId.isEmpty() && clientSecret != null && !clientSecret.isEmpty())
				{
					s.setClientParameters(haEnv, clientId, clientSecret); 
					if(realm!=null && !realm.isEmpty())
					{
						// setRealm needs the backend of the client created just above, so it must
						// follow setClientParameters. valueOf needs the exact constant name and
						// throws IllegalArgumentException for any other string.
						s.setRealm(HAServiceConfiguration.realmEnum.valueOf(realm));	
					}					
				}
			}
		}
		return mLocalBinder;
	}

	/**
	 * Initializes the client parameters and creates the client for the given environment.
	 * @param env the service provider environment
	 * @param clientId	the client application identifier
	 * @param clientSecret	the client application secret
	 */
	public void setClientParameters( HAEnvironment env, String clientId, String clientSecret ) {
		// Replaces any earlier client, so the old client's in-memory login is dropped with it.
		this.client = new HAClient( this, env );
		this.clientId = clientId;
		this.clientSecret = clientSecret;
	}

	/**
	 * Accepts the Terms of Service stored in local storage, if any.
	 * <p>
	 * On success the stored TOS data is deleted.
	 * This is a HereAccount API call. Returns results asynchronously via HAResponse in ResponseListener.
	 * </p>
	 * @see  HAService.ResponseListener
	 * 
	 */
	public FutureTask<HAResponse> acceptTOS( final ResponseListener listener ) {
		// Captured now, so the request uses the credentials current at call time.
		final String lclientId = this.clientId;
		final String lclientSecret = this.clientSecret;
		FutureTask<HAResponse> mfuture = new FutureTask<HAResponse>(  new Callable<HAResponse>() {

			@Override
			public HAResponse call() {
				return runRequest();
			}

			HAResponse runRequest() {
				HAResponseT<TOSTransport> response;
				if(client == null) {
					HAResponse resp = new HAResponse();
					resp.setInternalError( "mHAClient is null; init with HAService.setClientParameters()" );
					if(listener != null)
						listener.onResponse( resp );				
					return resp;
				}
				response = new HAResponseT<TOSTransport>();
				response.Status = HAResponseStatus.Completed;

				// No stored TOS means there is nothing to accept. The result stays Completed with
				// no data, and no request is sent.
				StorageObjectTOS tosStorage = (StorageObjectTOS) client.loadStorageObject("TOSDataFile");
				// check and update the TOS status
				if(tosStorage != null) { 	
					// A missing or empty reacceptance token is reported as an internal error, and
					// the file is kept.
					if(client == null || tosStorage == null || tosStorage.termsReacceptanceToken == null || tosStorage.termsReacceptanceToken.isEmpty()) {
						response = new HAResponseT<TOSTransport>();
						response.setInternalError("problem retrieving from storage");
					}
					else {
						TOSTransport tosObj = new TOSTransport(tosStorage.termsReacceptanceToken, lclientId, lclientSecret);
						response = client.requestPost(tosObj);
						if(response.Status == HAResponseStatus.Completed) {
							// Deleted only on success, so after a failure isTOSAcceptanceRequired
							// stays true and the call can be repeated.
							deleteFile("TOSDataFile");
						}
					}
				}
				HAResponse resp = new HAResponse(response);			
				// broadcast user response
				if(listener != null)
					listener.onResponse( resp );
				return resp;			
			}});
		executor.execute( mfuture );
		return mfuture;
	}


	/**
	 * Logs in to a Facebook account without an email address.
	 * @param accessToken the Facebook access token
	 * @see #faceBookAccountLoginWithEmail(String, String, ResponseTListener)
	 */
	public FutureTask<HAResponseT<LoginObject>> faceBookAccountLogin (final String accessToken, final ResponseTListener listener) {
		return faceBookAccountLoginWithEmail(accessToken, null, listener);
	}

	/**
	 * Logs in to a Facebook account.
	 * @param accessToken the Facebook access token
	 * @param email email address sent with the login request, may be null
	 * 
	 * @see #userFindMigrations(ResponseListener)
	 */
	public FutureTask<HAResponseT<LoginObject>> faceBookAccountLoginWithEmail (final String accessToken, final String email, final ResponseTListener listener) {
		final LoginObjectTransport facebookAccount = new LoginObjectTransport();
		// Built at call time with the current clientId and clientSecret. The email may be null,
		// and faceBookAccountLogin always passes null.
		facebookAccount.facebookLoginObject("facebook", accessToken, clientId, clientSecret, email);
		FutureTask<HAResponseT<LoginObject>> mfuture = new FutureTask<HAResponseT<LoginObject>>(  new Callable<HAResponseT<LoginObject>>() {

			@Override
			public HAResponseT<LoginObject> call () {
				return runRequest();
			}

			HAResponseT<LoginObject> runRequest () {

				HAResponseT<LoginObject> rsp = new HAResponseT<LoginObject>();
				if( client == null ) {
					rsp.setInternalError( "mHAClient is null; init with HAService.setClientParameters()" );
				} else {
					HAResponseT<LoginObjectTransport> response = client.login( facebookAccount );
					rsp = new HAResponseT<LoginObject>(response);
					if(response.Status == HAResponse.HAResponseStatus.Completed) {
						// Data is filled only on Completed. On any other status it stays null, and
						// the status and error come from the client response.
						rsp.Data = new LoginObject(response.Data.accessToken, response.Data.userId, response.Data.loginType);
					}
				}
				// broadcast user response
				if(listener != null)
					listener.onResponse( rsp );
				return rsp;
			}
		});
		executor.execute( mfuture );
		return mfuture;
	}

	/**
	 * Returns the authentication Token of the current session.
	 * @return the Access Token data, else null if not logged in or the token has expired.
	 * An expired token is cleared from memory.
	 */
	public String getAccessToken() {
		String status = null; 
		if( client != null && client.storageObjectLogin != null ) {
			StorageObjectLogin loginObj = client.storageObjectLogin;
			status = loginObj.accessToken;
			LoginType loginType = loginObj.loginType;

			// The Facebook expiry is checked first. isFacebookTokenExpired is false for other
			// login types, so those fall through to the general check. Either expiry clears only
			// the in-memory copy: the token file stays, and isLoggedIn keeps returning true.
			if(loginType != null && isFacebookTokenExpired(loginObj)) {
				status = null;
				client.storageObjectLogin = null;
			}
			else if(isTokenExpired(loginObj)) {
				status = null;
				client.storageObjectLogin = null;
			}
		}
		return status;
	}

	/** Gets an instance of the current configuration of the HADroid service.
	 * This returned object helps set values used in API calls
	 * @see HAServiceConfiguration
	 */
	public HAServiceConfiguration getServiceConfiguration() {
		HAServiceConfiguration sConfig = null;
		// Null when there is no client or no backend.
		sConfig = (client!= null && client.getBackend() != null) ? client.getBackend().getConfiguration() : null;
		return sConfig;
	}

	/**
	 *  Retrieves the Term of Service(TOS) for HereAccounts. This is a HereAccount API call. 
	 *  Returns results asynchronously via HAResponseT<TOSObject>  in {@link ResponseTListener}
	 *  To accept the terms of services, use {@link #acceptTOS(ResponseListener)}.
	 *  <br>
	 *  The request is sent with the configured country code; the terms matching the configured
	 *  language code are returned, else the default terms.
	 *  @see HAResponse
	 */
	public FutureTask<HAResponseT<TOSObject>> getTOS( final ResponseTListener listener ) {
		FutureTask<HAResponseT<TOSObject>> mfuture = new FutureTask<HAResponseT<TOSObject>>(  new Callable<HAResponseT<TOSObject>>() {

			@Override
			public HAResponseT<TOSObject> call() {
				
				return runRequest();
			}

			/**
			 * Method that does the actual work of fetching terms.
			 */
			HAResponseT<TOSObject> runRequest() {
				
					HAResponseT<TOSObject> rsp = new HAResponseT<TOSObject>();
					if(client == null) {
						rsp.setInternalError( "mHAClient is null; init with HAService.setClientParameters()" );
						if(listener!=null)
							listener.onResponse(rsp);
					}
					else {
						// the API is called for this without any user or acess token information
						TOSTransport tosSend = new TOSTransport(getServiceConfiguration().getCountryCode().toLowerCase());
						HAResponseT<TOSTransport> tosRecv = client.get(tosSend);
						rsp = new HAResponseT<TOSObject>(tosRecv);
						if(tosRecv.Status == HAResponse.HAResponseStatus.Completed) {
							// Picks the entry whose language equals the configured language code,
							// falling back to the entry named "default".
							Iterator<TOSTransport.TOSUrl> iter = tosRecv.Data.terms.iterator();
							TOSTransport.TOSUrl tosUrl = null, tosDefaultUrl = null;
							while(iter.hasNext()) {
								tosUrl = iter.next();
								if(tosUrl.language.equals(getServiceConfiguration().getLanguageCode())) {
									//	found match for this my locale
									break;
								}
								else if(tosUrl.language.equals("default")) {
									tosDefaultUrl = tosUrl;
								}
								// Reset at the end of every pass, so after the loop tosUrl is
								// non-null only when the break was taken. A language match wins
								// even if a default entry was seen earlier. Among several default
								// entries, the last one is kept.
								tosUrl = null;
							}
							if(tosUrl != null) {
								rsp.Data = new TOSObject(tosUrl.url.tos, tosUrl.url.pp, tosUrl.url.tosJSON, tosUrl.url.ppJSON);
							}
							else if(tosDefaultUrl != null) {
								rsp.Data = new TOSObject(tosDefaultUrl.url.tos, tosDefaultUrl.url.pp, tosDefaultUrl.url.tosJSON, tosDefaultUrl.url.ppJSON);
							}
							else {
								// With neither a match nor a default, the server response is
								// replaced by a fresh internal-error response.
								rsp = new HAResponseT<TOSObject>();
								rsp.setInternalError("problem retrieving terms of service");
							}
							
						}
						
						if(listener != null)
							listener.onResponse(rsp);
					}
					return rsp;
				}
		});

		executor.execute( mfuture );
		return mfuture;		
	}

	/**
	 *  Retrieves the Term of Service(TOS) from storage. A return value of null is indicative
	 *  that no TOS acceptance is required.
	 *  @see #acceptTOS(ResponseListener)
	 */
	public TOSObject getTOSInStorage() {
		TOSObject tosRespObj = null;
		// Null whenever there is no client or no TOS file.
		if(isTOSAcceptanceRequired()) {
			StorageObjectTOS tosObj = (StorageObjectTOS) client.loadStorageObject("TOSDataFile");
			tosRespObj = new TOSObject(tosObj);
		}
		return tosRespObj;
	}


	/**
	 * Logs in via a HereAccount using password credentials.
	 *  User is logged out by calling {@link #logout(ResponseListener)}.
	 * <p>
	 * This is a HereAccount API call. Returns results asynchronously via HAResponseT in ResponseTListener.
	 * </p>
	 * @param username the HERE account email ID
	 * @param password the HERE Account password
	 * @see  HAService.ResponseTListener
	 */
	public FutureTask<HAResponseT<LoginObject>> hereAccountLogin(final String username, final String password, final ResponseTListener listener ) {
		final LoginObjectTransport account = new LoginObjectTransport();
		// The credentials go into the request now, at call time.
		account.passwordLoginObject("password", username, password, clientId, clientSecret);
		FutureTask<HAResponseT<LoginObject>> mfuture = new FutureTask<HAResponseT<LoginObject>>(  new Callable<HAResponseT<LoginObject>>() {
			@Override
			public HAResponseT<LoginObject> call() {	
				return runRequest();
			}

			HAResponseT<LoginObject> runRequest() 
			{
				HAResponseT<LoginObject> rsp = new HAResponseT<LoginObject>();
				if(client != null) 
				{
					HAResponseT<LoginObjectTransport> response = client.login( account );
					rsp = new HAResponseT<LoginObject>(response);
					
					if(response.Status == HAResponse.HAResponseStatus.Completed) 
					{
						rsp.Data = new LoginObject(response.Data.accessToken, response.Data.userId, response.Data.loginType);		
					}					
				}
				else 
				{
					rsp.setInternalError( "mHAClient is null; init with HAService.setClientParameters()" );
				}

				// broadcast user response
				if(listener != null)
					listener.onResponse(rsp);
				return rsp;
			}			
		}					);
		executor.execute(mfuture);
		return mfuture;
	}

	/**
	 * Returns true if a login token is stored.
	 * <p> Pls note that the token could be expired.
	 */
	public boolean isLoggedIn( ) {
		if(client == null) {
			return false;
		}
		else {
			// Only the presence of the file is checked. An expired token, or one cleared from
			// memory by getAccessToken, still counts as logged in.
			return ( client.hasStorageObject("tokenDataFile"));
		}
	}

	/**
	 * Returns true if Terms of Service need to be accepted.
	 */
	public boolean isTOSAcceptanceRequired() {
		if(client == null) {
			return false;
		}
		else {
			// True exactly while the TOS file exists. acceptTOS and userDelete are the calls here
			// that remove it.
			return ( client.hasStorageObject("TOSDataFile"));
		}
	}


	/**
	 * Links an existing Facebook user to a HereAccount.
	 * <p>
	 * This is an HereAccount API call. Returns results asynchronously via HAResponseT in ResponseTListener. 
	 * A logged-in HereAccount is required; its access token is sent with the request.
	 * </p>
	 * @param facebookAccessToken the Facebook access token to be linked to a HereAccount 
	 * @param facebookSignedRequest the facebook signed request
	 * @see  HAService.ResponseTListener
	 */
	public FutureTask<HAResponseT<LoginObject>> linkFacebookToHereAccount(final String facebookAccessToken, 
			final String facebookSignedRequest, final ResponseTListener listener) {
		final LoginObjectTransport fbAccount = new LoginObjectTransport();
		// Built at call time. The signed request goes into the same argument position that
		// faceBookAccountLoginWithEmail fills with the email.
		fbAccount.facebookLoginObject("facebook", facebookAccessToken, clientId, clientSecret, facebookSignedRequest);
		FutureTask<HAResponseT<LoginObject>> mfuture = new FutureTask<HAResponseT<LoginObject>>(  new Callable<HAResponseT<LoginObject>>() {
			@Override
			public HAResponseT<LoginObject> call() {	
				return runRequest();
			}

			HAResponseT<LoginObject> runRequest() 
			{
				HAResponseT<LoginObject> rsp = new HAResponseT<LoginObject>();
				if(client != null) 
				{
					StorageObjectLogin loginObject = (StorageObjectLogin) client.loadStorageObject("tokenDataFile");
					// Linking needs a stored HereAccount login. A Facebook login, or no login at
					// all, gives the not-logged-in error without sending a request.
					if(!isLoggedIn() || loginObject == null || loginObject.loginType != LoginType.HereAccount) {
						rsp.setNotLoggedInError();
					}
					else {
						// add the header Authorization: Bearer <accessToken> 
						client.getBackend().setBearerTokenForOneRequest(loginObject.accessToken);
						// The bearer token set just above applies to this request only. The
						// single-thread executor keeps other tasks' requests from landing in
						// between.
						HAResponseT<LoginObjectTransport> response = client.login( fbAccount );	
						rsp = new HAResponseT<LoginObject>(response);					
						if(response.Status == HAResponse.HAResponseStatus.Completed) {
							rsp.Data = new LoginObject(response.Data.accessToken, response.Data.userId, response.Data.loginType);	
						}
					}
				}
				else {
					rsp.setInternalError( "mHAClient is null; init with HAService.setClientParameters()" );
				}
				// broadcast user response
				if(listener != null)
					listener.onResponse(rsp);
				return rsp; // return back the response
			}
		}				 			);
		executor.execute(mfuture);
		return mfuture;
	}

	/**
	 * Links an existing HereAccount with Facebook authentication.
	 * <p>
	 * This is an HereAccount API call. Returns results asynchronously via HAResponseT in ResponseTListener. 
	 * A logged-in Facebook account is required; its access token is sent with the request.
	 * </p>
	 * @param username the User name
	 * @param email the User's email ID
	 * @param dob the date of birth
	 * @param firstname 
	 * @param lastname
	 * @see  HAService.ResponseTListener
	 */
	public FutureTask<HAResponseT<UserObject>> linkHereAccountToFacebook(final String username,					
			final String email,
			final Calendar dob,
			final String firstname,
			final String lastname,
			final ResponseTListener listener) {
		String formattedDate = null;
		if(dob != null) {
			// Locale.US keeps the digits ASCII. For 5 March 1990 this gives "05/03/1990". The
			// instant is formatted in the device's default time zone, not the Calendar's own zone.
			DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
			formattedDate = formatter.format(dob.getTime());
		}
		// Built at call time with the current clientId and clientSecret.
		final UserObjectTransport fbAccountHA = new UserObjectTransport(username, email, formattedDate, firstname, lastname, clientId, clientSecret);
		FutureTask<HAResponseT<UserObject>> mfuture = new FutureTask<HAResponseT<UserObject>>(  new Callable<HAResponseT<UserObject>>() {
			@Override
			public HAResponseT<UserObject> call() {	
				return runRequest();
			}

			HAResponseT<UserObject> runRequest() 
			{
				HAResponseT<UserObject> rsp = new HAResponseT<UserObject>();
				if(client != null) 
				{		
					StorageObjectLogin loginObject = (StorageObjectLogin) client.loadStorageObject("tokenDataFile");
					// Needs a stored Facebook login. A HereAccount login, or no login at all,
					// gives the not-logged-in error without sending a request.
					if(!isLoggedIn() || loginObject == null || loginObject.loginType != LoginType.FaceBook) {
						rsp.setNotLoggedInError();
					}
					else {
						// add the header Authorization: Bearer <accessToken> 
						client.getBackend().setBearerTokenForOneRequest(loginObject.accessToken);
						HAResponseT<UserObjectTransport> response = client.requestPost(fbAccountHA);
						rsp = new HAResponseT<UserObject>(response);
						if(response.Status == HAResponse.HAResponseStatus.Completed) {
							if(rsp.HttpStatusCode != 204) // not populating user ID in case of link action
								rsp.Data = new UserObject(response.Data.userId);
						}
					}
				}
				else 
				{
					rsp.setInternalError( "mHAClient is null; init with HAService.setClientParameters()" );
				}
				// broadcast user response
				if(listener != null)
					listener.onResponse(rsp);
				return rsp; // return back the response
			}
		}				 			);
		executor.execute(mfuture);
		return mfuture;
	}

	/**
	 * Restores the stored login session, refreshing the token if it has expired.
	 * <p>
	 * In case no authenticated session exists, the user is required to authenticate by one of the methods
	 * {@link #faceBookAccountLoginWithEmail(String, String, ResponseTListener)} or {@link #hereAccountLogin(String, String, ResponseTListener)} before calling this.
	 * An expired Facebook token results in error 901 and a logout.
	 * </p>
	 */
	public FutureTask<HAResponseT<LoginObject>> login(final ResponseTListener listener) {
		// Captured at call time. The refresh uses these values even if setClientParameters changes
		// the fields before the task runs.
		final String lclientId=this.clientId, lclientSecret=this.clientSecret;
		FutureTask<HAResponseT<LoginObject>> mfuture = new FutureTask<HAResponseT<LoginObject>>(  
				new Callable<HAResponseT<LoginObject>>() {
					@Override
					public HAResponseT<LoginObject> call() {
						return runRequest();
					}
					HAResponseT<LoginObject> runRequest() 
					{
						HAResponseT<LoginObject> rsp;
						if(client == null)
						{
							rsp = new HAResponseT<LoginObject>();
							rsp.setInternalError("mHAClient is null; init with HAService.setClientParameters()");
							if(listener != null)
								listener.onResponse(rsp);
						}
						else 
						{
							rsp = new HAResponseT<LoginObject>();
							rsp.Status = HAResponseStatus.Completed;
							// No stored token is not an error here: the result is Completed with
							// null Data.
							StorageObjectLogin resp = ( StorageObjectLogin) client.loadStorageObject("tokenDataFile");
							if(resp == null) 
							{
								// user is not logged in
								if(listener != null)
									listener.onResponse(rsp);
							}
							else 
							{	
								// An expired Facebook token is not refreshed. It yields error 901,
								// deletes the stored token through logout(), and leaves Data null.
								if(isFacebookTokenExpired(resp)) 
								{
									rsp.Status = HAResponseStatus.Error;
									rsp.setError(HAErrorCodes.Client.FACEBOOK_EXPIRED, HAErrorCodes.Client.FACEBOOK_EXPIRED_MSG);
									logout();
									resp = null;
								} 
								else if(isTokenExpired(resp)) 
								{
									// Any other expired token is refreshed with the stored refresh
									// token. On success, the token is read back from storage
									// rather than taken from the refresh response. On failure, the
									// refresh response replaces the result and Data stays null.
									HAResponseT<LoginObjectTransport> response = client.refreshLogin(resp.refreshToken, resp.accessToken, lclientId, lclientSecret, resp.loginType);
									if(response.Status == HAResponseStatus.Completed) 
									{
										resp = ( StorageObjectLogin) client.loadStorageObject("tokenDataFile");
									}	
									else 
									{
										rsp = new HAResponseT<LoginObject>(response);
										resp = null;	
									}
								}
								if(resp == null)
								{
									if(listener != null)
										listener.onResponse(rsp);
								}
								else 
								{
									rsp.Data = new LoginObject(resp.accessToken, resp.userId, resp.loginType);		
									if(listener != null)
										listener.onResponse(rsp);
								}
							}	
						}
						return rsp;
					}
		});

		executor.execute( mfuture );
		return mfuture;
	}

	/**
	 * Logs out of the current session. Sends the logout request with the stored access token and
	 * removes the authentication token persisted both on the disk and in-memory.
	 * <p>
	 * Returns results asynchronously to HAResponse within ResponseListener
	 * </p>
	 *  @see HAService.ResponseListener
	 */
	public FutureTask<HAResponse> logout (final ResponseListener listener) {
		LoginObjectTransport logoutContext = new LoginObjectTransport();
		// Logout is sent through client.login, with the endpoint switched to "logout".
		logoutContext.setEndPoint("logout");
		FutureTask<HAResponse> mfuture = new FutureTask<HAResponse>(  new Callable<HAResponse>() {

			@Override
			public HAResponse call() {
				return runRequest();
			}

			HAResponse runRequest() {
				HAResponse haResponse;
				// No token file means no request and a not-logged-in error. isLoggedIn is also
				// false for a null client.
				if(!isLoggedIn()) {
					haResponse = new HAResponse();
					haResponse.setNotLoggedInError();
				}
				else {
					StorageObjectLogin loginObject = ( StorageObjectLogin) client.loadStorageObject("tokenDataFile");
					if( client == null || loginObject == null || loginObject.accessToken == null || loginObject.accessToken.isEmpty()) {
						haResponse = new HAResponse();
						haResponse.setInternalError("problem retrieving from storage");
					}
					else {
						// add the header Authorization: Bearer <accessToken> 
						client.getBackend().setBearerTokenForOneRequest(loginObject.accessToken);
						// The local token is removed whatever status the server returns, so a
						// failed logout request still leaves the user logged out on the device.
						HAResponseT<LoginObjectTransport>  response = client.login( logoutContext );
						haResponse = new HAResponse(response);
						// delete the stored token for logout event 
						logout();
					}
				}
				if(listener != null)
					listener.onResponse(haResponse);
				return haResponse;
			}
		} );

		executor.execute(mfuture);
		return mfuture;
	}

	/**
	 * Deletes the Authentication token persisted both on the disk and in-memory.
	 */

	public void logout() {
		// Both copies are cleared only when the file exists. With no file, an in-memory
		// storageObjectLogin is left as it is.
		if( client != null && client.hasStorageObject("tokenDataFile") ) {
			deleteFile("tokenDataFile");
			client.storageObjectLogin = null;
		}
	}


	/**
	 * Sets the realm to be used in the service configuration.
	 * @param realm the realm
	 */
	public void setRealm(HAServiceConfiguration.realmEnum realm) {
		// This does nothing until a client with a backend exists, which is why onBind calls it
		// after setClientParameters.
		if(client != null && client.getBackend() != null) {
			HAServiceConfiguration sConfig = client.getBackend().getConfiguration();	
			if(sConfig != null)
				sConfig.realm = realm;
		}
	}

	/**
	 * Changes a HereAccount user's password. To reset a forgotten password, please use
	 * {@link #userResetPasswd(String, ResponseTListener)}.
	 * <p>
	 * The user must be logged in; the stored access token is sent with the request.
	 * Returns results asynchronously via HAResponse in ResponseListener. 
	 * </p>
	 * @param currentPassword - current password
	 * @param newPassword - new password 
	 */
	public FutureTask<HAResponse> userChangePassword(final String currentPassword, final String newPassword, 
			final ResponseListener listener) {
		// Built at call time. Only status and error come back; a password change returns no data.
		final UserObjectTransport updatePasswordSend = new UserObjectTransport(currentPassword, newPassword);
		FutureTask<HAResponse> mfuture = new FutureTask<HAResponse>(  new Callable<HAResponse>() {
			@Override
			public HAResponse call() {
				return runRequest();
			}

			HAResponse runRequest() 
			{
				HAResponse rsp;
				// isLoggedIn is false for a null client, so the client used below is non-null.
				if(!isLoggedIn()) {
					rsp = new HAResponse();
					rsp.setNotLoggedInError();
				}
				else {
					StorageObjectLogin loginObject = ( StorageObjectLogin) client.loadStorageObject("tokenDataFile");
					if( loginObject == null || loginObject.accessToken == null || loginObject.accessToken.isEmpty()) {
						rsp = new HAResponse();
						rsp.setInternalError("problem retrieving from storage");
					}
					else {
						// add the header Authorization: Bearer <accessToken> 
						client.getBackend().setBearerTokenForOneRequest(loginObject.accessToken);
						HAResponseT<UserObjectTransport> response = client.requestPost(updatePasswordSend);
						rsp = new HAResponse(response);
					}
				}
				// broadcast user response
				if(listener != null)
					listener.onResponse(rsp);
				return rsp;
			}
		} );
		executor.execute(mfuture);
		return mfuture;
	}

	/**
	 * Finds the migrations of the logged-in user.
	 * Returns results asynchronously to HAResponse within ResponseListener.
	 */
	public FutureTask<HAResponseT<MigrationObject.Migrations>> userFindMigrations(final ResponseListener listener) {
		FutureTask<HAResponseT<MigrationObject.Migrations>> mfuture = new FutureTask<HAResponseT<MigrationObject.Migrations>>(  new Callable<HAResponseT<MigrationObject.Migrations>>() {
			@Override
			public HAResponseT<MigrationObject.Migrations> call() {
				return runRequest();
			}

			HAResponseT<MigrationObject.Migrations> runRequest() 
			{
				// The request is built inside the task. sendMigrationRequest adds the login check
				// and the bearer token.
				MigrationObjectTransport migrateUser = new MigrationObjectTransport();
				migrateUser.initUserFindMigrations();
				HAResponseT<MigrationObjectTransport> response = sendMigrationRequest(migrateUser);
				HAResponseT<MigrationObject.Migrations> result = new HAResponseT<MigrationObject.Migrations>(response);
				if(result.Status == HAResponse.HAResponseStatus.Completed) {
					// copy each field into public fields
					result.Data = new MigrationObject.Migrations(response.Data.count, response.Data.migrations);
				}

				// broadcast user response
				if(listener != null)
					listener.onResponse(result);	
				return result;
			}	});
		executor.execute( mfuture );
		return mfuture;		
	}
	
	/**
	 * Retrieves the information of the logged-in user.
	 * <p>
	 * The stored access token is sent with the request.
	 * Returns results asynchronously via HAResponseT in ResponseTListener.
	 * </p>
	 */
	public FutureTask<HAResponseT<UserInfoObject>> userInfo(final ResponseTListener listener) {

		FutureTask<HAResponseT<UserInfoObject>> mfuture = new FutureTask<HAResponseT<UserInfoObject>>(  new Callable<HAResponseT<UserInfoObject>>() {

			@Override
			public HAResponseT<UserInfoObject> call() {
				return runRequest();
			}	

			HAResponseT<UserInfoObject> runRequest() {
				HAResponseT<UserInfoObject> rsp;
				if(!isLoggedIn()) {
					rsp = new HAResponseT<UserInfoObject>();
					rsp.setNotLoggedInError();
				}
				else {
					StorageObjectLogin loginObject = ( StorageObjectLogin) client.loadStorageObject("tokenDataFile");
					if( client == null || loginObject == null || loginObject.accessToken == null || loginObject.accessToken.isEmpty()) {
						rsp = new HAResponseT<UserInfoObject>();
						rsp.setInternalError("problem retrieving from storage");
					}
					else {			
						// add the header Authorization: Bearer <accessToken> 
						client.getBackend().setBearerTokenForOneRequest(loginObject.accessToken);
						UserObjectTransport userObj = new UserObjectTransport("me");
						HAResponseT<UserObjectTransport> response = client.get(userObj);
						rsp = new HAResponseT<UserInfoObject>(response);
						if(response.Status == HAResponse.HAResponseStatus.Completed)
							rsp.Data = new UserInfoObject( response.Data ); 										
					}
				}
				if(listener != null)
					listener.onResponse(rsp);
				return rsp;
			}
		});
		executor.execute(mfuture);
		return mfuture;
	}

	/**
	 * Migrates the logged-in user account to the given HereAccount user.
	 * <p>
	 * To check status of the migration, use {@link #userMigrateStatus(String, ResponseTListener)}.
	 * </p>
	 * @param userId the HereAccount user id to which the user account will be migrated.
	 */
	public FutureTask<HAResponseT<MigrationObject.MigrationId>> userMigrate(
			final String userId, final ResponseTListener listener) {
		FutureTask<HAResponseT<MigrationObject.MigrationId>> mfuture = new FutureTask<HAResponseT<MigrationObject.MigrationId>>( 
				new Callable<HAResponseT<MigrationObject.MigrationId>>() {
					@Override
					public HAResponseT<MigrationObject.MigrationId> call() {
						return runRequest();
					}
					 HAResponseT<MigrationObject.MigrationId> runRequest(){
						MigrationObjectTransport migrateUser = new MigrationObjectTransport();
						// Unlike most methods, clientId and clientSecret are read here when the
						// task runs, not when userMigrate is called.
						migrateUser.initUserMigrate(
								userId, clientId, clientSecret); 
						HAResponseT<MigrationObjectTransport> resp = sendMigrationRequest(migrateUser);
						HAResponseT<MigrationObject.MigrationId> rsp = new HAResponseT<MigrationObject.MigrationId>(resp);
						if(rsp.Status == HAResponse.HAResponseStatus.Completed) {
							rsp.Data = new MigrationObject.MigrationId(resp.Data.migrationId);	
						}
						// broadcast user response
						if(listener != null)
							listener.onResponse(rsp);
						return rsp;
					}
				} );
		executor.execute( mfuture );
		return mfuture;
	}

	/** 
	 * This API is called to check the status of a migration.
	 * <p>
	 * Following a successful call to {@link #userMigrate(String, ResponseTListener)}, this is called with the
	 * returned migration id to check migration status/progress/completion. 
	 * </p>
	 * @param migrationId returned from a call to {@link #userMigrate(String, ResponseTListener)}
	 * @param listener to listen back to a callback. 
	 */
	public FutureTask<HAResponseT<MigrationObject.MigrationStatus>> userMigrateStatus(
			final String migrationId, final ResponseTListener listener) {
		FutureTask<HAResponseT<MigrationObject.MigrationStatus>> mfuture =  new FutureTask<HAResponseT<MigrationObject.MigrationStatus>>( 
				new Callable<HAResponseT<MigrationObject.MigrationStatus>>() {

					@Override
					public HAResponseT<MigrationObject.MigrationStatus> call() {
						return runRequest();
					}
					
					 HAResponseT<MigrationObject.MigrationStatus> runRequest(){
													
						MigrationObjectTransport migrateUser = new MigrationObjectTransport();
						// The migration id is passed as given. A status request needs the id
						// returned by an earlier userMigrate.
						migrateUser.initUserMigrateStatus(migrationId); 
						HAResponseT<MigrationObjectTransport> resp = sendMigrationRequest(migrateUser);
						HAResponseT<MigrationObject.MigrationStatus> rsp = new HAResponseT<MigrationObject.MigrationStatus>(resp);
						
						if(rsp.Status == HAResponse.HAResponseStatus.Completed) {

							rsp.Data = new MigrationObject.MigrationStatus(resp.Data.migrationId, resp.Data.sourceUserId, 
									resp.Data.targetUserId, resp.Data.progress, resp.Data.totalNumber, resp.Data.migratedNumber, 
									resp.Data.migratedTypes, resp.Data.canProceed);
									
						}
						// broadcast user response
						if(listener != null)
							listener.onResponse(rsp);
						return rsp;
					}
				} );

		executor.execute( mfuture );
		return mfuture;
	}

	/**
	 *  This API is called to delete a logged in user.
	 *  <p>
	 *  On success the user is logged out and the stored token and TOS data are deleted.
     *  This is a HereAccount API call. Returns results asynchronously via HAResponse in ResponseListener.
     *  <br><br>
	 *  The end user must be logged in before this can be called.
	 *  </p>
	 *  @param listener serves as the response callback to the asynchronous call.
	 */
	public FutureTask<HAResponse> userDelete(final ResponseListener listener) {
		FutureTask<HAResponse> mfuture = new FutureTask<HAResponse>(  new Callable<HAResponse>() {

			@Override
			public HAResponse call() {
				return runRequest();
			}

			HAResponse runRequest() {
				HAResponse rsp = new HAResponse();
				if(!isLoggedIn()) {
					rsp = new HAResponse();
					rsp.setNotLoggedInError();
				}
				else {
					StorageObjectLogin loginObject = ( StorageObjectLogin) client.loadStorageObject("tokenDataFile");
					if( client == null || loginObject == null || loginObject.accessToken == null || loginObject.accessToken.isEmpty()) {
						rsp = new HAResponse();
						rsp.setInternalError("problem retrieving from storage");
					}
					else {
						// The access token is passed straight to deleteObject, not through
						// setBearerTokenForOneRequest.
						rsp = client.deleteObject(loginObject.accessToken);
						if(rsp.Status == HAResponse.HAResponseStatus.Completed) {
							// the User has been deleted, so can logout and delete TOS files as well
							logout();
							// Removed after logout() so that no TOS acceptance stays pending for
							// the deleted account. deleteFile returns false when the file is
							// absent.
							deleteFile("TOSDataFile");
						}
					}
				}
				// broadcast user response
				if(listener != null)
					listener.onResponse(rsp);
				return rsp;
			}
		}				 			);
		executor.execute(mfuture);
		return mfuture;
	}


	/**
	 *  This API is called for requesting to send verification email to user.
	 *  <p>
	 *  The user must be logged in; the stored access token is sent with the request.
	 *  This is a HereAccount API call. Returns results asynchronously via HAResponse in ResponseListener.
	 *  </p>
	 *  @param email the email ID of the user to be verified.
	 *  @param listener serves as the response callback to the asynchronous call.
	 */
	public FutureTask<HAResponse> verifyEmailAddress(final String email, final ResponseListener listener) {
		// Built at call time with the current clientId and clientSecret.
		EmailVerificationTransport emailVerification = new EmailVerificationTransport(email, clientId, clientSecret);
		FutureTask<HAResponse> mfuture = new FutureTask<HAResponse>(  new Callable<HAResponse>() {
			
			@Override
			public HAResponse call() {
				return runRequest();
			}

			HAResponse runRequest() {
				HAResponse rsp;
				if(!isLoggedIn()) {
					rsp = new HAResponse();
					rsp.setNotLoggedInError();
				}
				else {
					StorageObjectLogin loginObject = ( StorageObjectLogin) client.loadStorageObject("tokenDataFile");
					if( client == null || loginObject == null || loginObject.accessToken == null || loginObject.accessToken.isEmpty()) {
						rsp = new HAResponse();
						rsp.setInternalError("problem retrieving from storage");
					}
					else {
						// add the header Authorization: Bearer <accessToken> 
						client.getBackend().setBearerTokenForOneRequest(loginObject.accessToken);

						HAResponseT<EmailVerificationTransport> response = client.requestPost(emailVerification);
						rsp = new HAResponse(response);
					}
				}
				// broadcast user response
				if(listener != null)
					listener.onResponse(rsp);
				return rsp;
			}
		} );
		executor.execute(mfuture);
		return mfuture;
	}

	/** 
	 * This API is called to request a password reset for a HereAccount.	
	 * @param email the email ID of the user.
	 */
	public FutureTask<HAResponseT<ResetPasswordObject>> userResetPasswd (final String email, final ResponseTListener listener) {
		// No login is needed. Only the client credentials are sent along with the email.
		UserObjectTransport resetPwdSend = new UserObjectTransport(email, clientId, clientSecret);
		FutureTask<HAResponseT<ResetPasswordObject>> mfuture = new FutureTask<HAResponseT<ResetPasswordObject>>(  new Callable<HAResponseT<ResetPasswordObject>>() {
			@Override
			public HAResponseT<ResetPasswordObject> call() {
				return runRequest();
			}

			HAResponseT<ResetPasswordObject> runRequest() {
				HAResponseT<ResetPasswordObject> rsp;
				if(client != null) {
					HAResponseT<UserObjectTransport> response = client.requestPost(resetPwdSend);
					rsp = new HAResponseT<ResetPasswordObject>(response);
					if(rsp.Status == HAResponse.HAResponseStatus.Completed) {
						rsp.Data = new ResetPasswordObject(response.Data.id, response.Data.userId);
					}

				}
				else {
					rsp = new HAResponseT<ResetPasswordObject>();
					rsp.setInternalError( "mHAClient is null; init with HAService.setClientParameters()" );
				}
				// broadcast user response
				if(listener != null)
					listener.onResponse(rsp);
				return rsp;
			}
		} );
		executor.execute(mfuture);
		return mfuture;
	}


	/** 
	 * 	This API is used for resetting the password once the user has a code that has been sent.
	 */
	public FutureTask<HAResponse> userResetPasswordWithCode (final String code, final String password, final String confirmPassword, final ResponseListener listener) {
		final UserObjectTransport resetPwdWithCode = new UserObjectTransport();
		// No login or client credentials are used. The code, password and confirmation are sent as
		// given.
		resetPwdWithCode.initResetPasswordCode(code, password, confirmPassword);
		FutureTask<HAResponse> mfuture = new FutureTask<HAResponse>(  new Callable<HAResponse>() {
			@Override
			public HAResponse call() {
				return runRequest();
			}

			HAResponse runRequest() {
				HAResponse rsp;
				if(client != null) {
					HAResponseT<UserObjectTransport> response = client.requestPost(resetPwdWithCode);
					rsp = new HAResponse(response);
				}
				else {
					rsp = new HAResponse();
					rsp.setInternalError( "mHAClient is null; init with HAService.setClientParameters()" );
				}
				// broadcast user response
				if(listener != null)
					listener.onResponse(rsp);
				return rsp;
			}
		} );
		executor.execute(mfuture);
		return mfuture;
	}

	/**
	 * Updates the current HereAccount user profile atributes. 
	 * this must be done only with a logged-in HereAccount user.	
	 * <br>
	 * It is consumer's responsibility to retrieve and pass the current attributes
	 * of the HereAccount.
	 * @param username the user's name
	 * @param dateOfBirth the user's date of birth
	 * @param firstName the user's first name
	 * @param lastName the user's last name
	 * @param gdprDeletion flag passed with the update
	 */
	public FutureTask<HAResponse> userUpdate(final String username, final Calendar dateOfBirth, 
			final String firstName, final String lastName, final Boolean gdprDeletion, final ResponseListener listener)
	{
		String formattedDate = null;
		if(dateOfBirth != null)
		{
			// Same dd/MM/yyyy Locale.US format as the other date fields. A null date stays null in
			// the request.
			DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
			formattedDate = formatter.format(dateOfBirth.getTime());
		}
		// gdprDeletion is a Boolean and may be null. It is passed to the transport as given,
		// together with the credentials current at call time.
		final UserUpdateObjectTransport updateData = new UserUpdateObjectTransport(username, 
				formattedDate, firstName, lastName, gdprDeletion, clientId, clientSecret);
		FutureTask<HAResponse> mfuture = new FutureTask<HAResponse>(
				new Callable<HAResponse>()
				{
					@Override
					public HAResponse call() {
						return runRequest();
					}

					HAResponse runRequest() 
					{
						HAResponse rsp;
						if(!isLoggedIn()) {
							rsp = new HAResponse();
							rsp.setNotLoggedInError();
						}
						else {
							StorageObjectLogin loginObject = ( StorageObjectLogin) client.loadStorageObject("tokenDataFile");
							if( client == null || loginObject == null || loginObject.accessToken == null || loginObject.accessToken.isEmpty()) {
								rsp = new HAResponse();
								rsp.setInternalError("problem retrieving from storage");
							}
							else {
								// add the header Authorization: Bearer <accessToken> 
								client.getBackend().setBearerTokenForOneRequest(loginObject.accessToken);
								HAResponseT<UserUpdateObjectTransport> response = client.put(updateData);
								rsp = new HAResponse(response);
							}
						}

						// broadcast user response
						if(listener != null)
							listener.onResponse(rsp);
						return rsp;
					} });
		executor.execute(mfuture);
		return mfuture;
	}	

	// validate and create user
	/**
	 * 	 Creates a new HereAccount user.
	 * 	 This API call is asynchronous and returns results to the specified listener.
	 * 
	 *@param username the user's name
     *@param email an email address to be associated with the user
     *@param dob the user's date of birth
     *@param firstname the user's first name
     *@param lastname the user's last name
	 *@param listener the listener to be notified upon completion of creating the user
	 */
	public FutureTask<HAResponseT<UserObject>> userCreate(
			final String username, final String email, final Calendar dob, final String firstname, 
			final String lastname, 
			final ResponseTListener listener
			) {
		// validateOnly is true here, so setEmptyOrNullParm is skipped and the default end point is
		// kept.
		return createUserTask(username, email, dob, firstname, lastname, null, true, listener);
	}

	// validate and verify user
	/**
	 * Verifies HereAccount user data against the "/verify/user" end point.
	 * <br>
	 * This API call is asynchronous and returns results to the specified listener.
	 * @param username the user name
	 * @param email the email address
	 * @param dob the date of birth
	 * @param firstname the first name
	 * @param lastname the last name
	 */
	public FutureTask<HAResponseT<UserObject>> userVerify(
			final String username, final String email, final Calendar dob, final String firstname, 
			final String lastname, 
			final ResponseTListener listener
			) {
		// This path passes validateOnly as false, which is the one that applies
		// setEmptyOrNullParm(null).
		return createUserTask(username, email, dob, firstname, lastname, "/verify/user", false, listener);
	}


	// private common method to create user
	/**
	 * Builds the user request (date of birth formatted as dd/MM/yyyy, optional end point)
	 * and posts it asynchronously.
	 */
	private FutureTask<HAResponseT<UserObject>> createUserTask(
			final String username, 
			final String email, 
			final Calendar dob, 			
			final String firstname, 
			final String lastname, 
			final String endpoint,
			final boolean validateOnly,  
			final ResponseTListener listener) { 

		String fDate = null;	// format date


		if(dob != null){
			// For 5 March 1990 this gives "05/03/1990", formatted in the device's default time
			// zone.
			DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
			fDate =  formatter.format(dob.getTime());
		}
		final UserObjectTransport user = new UserObjectTransport(username, email, fDate, firstname, lastname, clientId, clientSecret);

		// Runs only when validateOnly is false, so only for userVerify.
		if(!validateOnly)
			user.setEmptyOrNullParm(null);

		// A null endpoint keeps the transport's default end point, as in userCreate.
		if(endpoint != null)
			user.setEndPoint(endpoint);

		FutureTask<HAResponseT<UserObject>> mfuture = new FutureTask<HAResponseT<UserObject>>(  
				new Callable<HAResponseT<UserObject>>() {

					@Override
					public HAResponseT<UserObject> call() {
						return runRequest();
					}

					HAResponseT<UserObject> runRequest() {
						HAResponseT<UserObject> rsp;					
						if(client != null) {
							HAResponseT<UserObjectTransport> response = client.requestPost(user);
							rsp = new HAResponseT<UserObject>(response);

							if(rsp.Status == HAResponse.HAResponseStatus.Completed) {

								// A 204 response carries no body, so Data stays null. Otherwise
								// the userId is taken from the response body.
								if(rsp.HttpStatusCode != 204) {
									rsp.Data = new UserObject(response.Data.userId); 										
								}									
							}
						}
						else {
							rsp = new HAResponseT<UserObject>();
							rsp.setInternalError( "mHAClient is null; init with HAService.setClientParameters()" );
						}
						// broadcast user response
						if(listener != null)
							listener.onResponse(rsp);
						return rsp;
					}
		} );
		executor.execute(mfuture);
		return mfuture;
	}

	// Shared by the three migration calls and always run on the executor thread. The not-logged-in
	// and missing-token cases return an error without sending a request.
	private HAResponseT<MigrationObjectTransport> sendMigrationRequest(MigrationObjectTransport req) {
		HAResponseT<MigrationObjectTransport> result;
		if(!isLoggedIn()) {
			result = new HAResponseT<MigrationObjectTransport>();
			result.setNotLoggedInError();
		}
		else {
			StorageObjectLogin loginObject = ( StorageObjectLogin) client.loadStorageObject("tokenDataFile");
			if( client == null || loginObject == null || loginObject.accessToken == null || loginObject.accessToken.isEmpty()) {
				result = new HAResponseT<MigrationObjectTransport>();
				result.setInternalError("problem retrieving from storage");
			}
			else {
				// Applies to the single request sent next in this method.
				client.getBackend().setBearerTokenForOneRequest(loginObject.accessToken);
				// Any type other than POST is sent as GET.
				if(req.httpType == MigrationObjectTransport.httpTypeEnum.POST) 
					result =  client.requestPost(req);
				else
					result = client.get(req);
			}
		}		 
		return result;
	}

	/** 
	 * Notification interface that sends a status message back to the user after a request.
	 */
	public interface ResponseListener {
		/**
		 * method that clients need to implement
		 * to get callback notification.
		 * @param result - result of call invoking user
		 */
		void onResponse( HAResponse result );
	}

	/**
	 * Notification interface for typed responses.
	 * @param <T> T is any type which extends HAObject
	 * 
	 */
	public interface ResponseTListener {
		<T extends HAObject> void onResponse( HAResponseT<T> result ); 
	}


	/**
	 * This enumerates the environments to be used when accessing HERE services within the client application.
	 */
	public enum HAEnvironment	{ LocalHostEnvironment, QAEnvironment, StagingEnvironment, ProductionEnvironment;}
	// Stored with the login and compared by identity. It decides which expiry check applies and
	// which link call is allowed.
	public enum LoginType { HereAccount,  FaceBook;}

	/**
	 * Checks if the existing Facebook login is expired.
	 * 
	 * @param resp
	 * @return true if login is expired, i.e. expirationTime is older
	 */
	private boolean isFacebookTokenExpired(StorageObjectLogin resp) {
		// Times are in whole seconds. With expirationTimeFacebook at 1000, a clock of 1000999 ms
		// gives 1000 and counts as valid, while 1001000 ms gives 1001 and counts as expired.
		return ( resp.loginType == LoginType.FaceBook && 
				(System.currentTimeMillis()/1000) > resp.expirationTimeFacebook );	
	}

	/**
	 * checks if the access token has expired
	 * @param resp
	 * @return true if access token has expired, i.e. expiration time is older
	 */
	private boolean isTokenExpired(StorageObjectLogin resp) {
		// Uses the same strict comparison in whole seconds, against expirationTime. It does not
		// look at the login type.
		return (System.currentTimeMillis()/1000) > resp.expirationTime;	
	}
}
