/*
 * Client for a web service backend that sends transports through HAWebServiceBackend. Before each
 * call it attaches either a bearer header from the transport or a signed authorization header
 * built from a server timestamp. The general request path lets only one call run at a time and
 * returns an error response to any overlapping call. Storage objects are saved as encrypted
 * app-private files and read back by file name. A login post stores the returned token as the
 * current StorageObjectLogin; on certain error codes it stores a date-of-birth or terms-acceptance
 * object instead.
 */
package com.here.hadroid;

import android.content.Context;

import com.here.hadroid.dataobject.DeleteTransport;
import com.here.hadroid.dataobject.LoginObjectTransport;
import com.here.hadroid.dataobject.StorageObject;
import com.here.hadroid.dataobject.StorageObjectDOBRqd;
import com.here.hadroid.dataobject.StorageObjectLogin;
import com.here.hadroid.dataobject.StorageObjectTOS;
import com.here.hadroid.dataobject.TimeStampTransport;
import com.here.hadroid.dataobject.Transport;
import com.here.hadroid.response.HAErrorCodes;
import com.here.hadroid.response.HAResponse;
import com.here.hadroid.response.HAResponseT;
import com.here.hadroid.util.HAClientSigning;
import com.here.hadroid.util.HACryptoUtils;
import com.here.hadroid.util.HAWebServiceBackend;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;

public class HAClient {
    public final Context mContext;
    /**
     * Read and written only inside synchronized(this) in request. The login requestPost overload
     * calls requestHelper directly and neither checks nor sets this flag.
     */
    public boolean bInRequest = false;
    /**
     * Cleared at the start of each login post and set only when that post returns a non-empty
     * access token, or by setCurrentStorageObject.
     */
    public StorageObjectLogin mCurrentStorageObject;
    public final HAWebServiceBackend mHABackEnd;

    public HAClient(Context context, HAService.HAEnvironment environment) {
        this.mContext = context;
        mHABackEnd = new HAWebServiceBackend(context,environment);
    }

    public HAClient(Context context) {
        // Without an environment, the client uses the QA environment.
        this(context, HAService.HAEnvironment.QAEnvironment);
    }

    /**
     * Checks if the requested file is in the list of files in the store
     *
     * @param fileNameRequested the file we are looking for
     * @return true if the file is in the store false otherwise
     */
    public boolean findStorageFileHelper(String fileNameRequested){
        // With no context there is no file store, so every lookup reports missing and
        // retrieveFromStorage returns null.
        if(mContext == null) return false;

        // fileList names the app's private files; the requested name must match one exactly.
        String[] filesNearBy = mContext.fileList();
        for(String fileName:filesNearBy) {
            if(fileName.equals(fileNameRequested)) {
                return true;
            }
        }
        return false;
    }

    public static final int DEFAULT_BUFFER_SIZE = 1000;
    public static final int EOF = -1;
    /**
     * Reads until read returns -1 and writes only the n bytes read each time. For example, a final
     * 300-byte chunk read into the 1000-byte buffer writes just 300 bytes.
     */
    public static void copyLarge(InputStream input, OutputStream output, byte[] buffer)
            throws IOException {

        for (;;) {
            int n = input.read(buffer);
            if (EOF == n) {
                break;
            }
            output.write(buffer, 0, n);
        }
    }

    public HAWebServiceBackend getBackEnd() {
        return mHABackEnd;
    }

    public StorageObject retrieveFromStorage(String file){
        // A missing file returns null before any stream is opened.
        if(findStorageFileHelper(file) == false) {
            return null;
        }

        try {
            InputStream inArray = mContext.openFileInput(file);

            if(inArray != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                final byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];

                try {
                    // The finally block closes the input stream even when copying throws.
                    copyLarge(inArray, out, buffer);
                } finally {
                    inArray.close();
                }

                byte[] encrytedStream = out.toByteArray();
                out.close();

                // The decrypted text and the file name are passed to
                // StorageObject.createStorageObject to rebuild the stored object.
                String decrypt = HACryptoUtils.decrypt(encrytedStream, mContext);

                return StorageObject.createStorageObject(file,decrypt);
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every caught failure is printed and yields null, the same result as a missing file.
        return null;
    }

    public void saveToStorage(StorageObject object) {
        try {
            //Remove any previous file first
            mContext.deleteFile(object.getFileName());

            // The old file is deleted before encryption. If encryption throws, no file with this
            // name remains and nothing new is written.
            byte[] dataStringEncrypted = HACryptoUtils.encrypt(object.getData(), mContext);

            FileOutputStream outFile = mContext.openFileOutput(object.getFileName(), Context.MODE_PRIVATE);
            ByteArrayOutputStream outArray = new ByteArrayOutputStream();
            try {
                outArray.write(dataStringEncrypted);
                // The encrypted bytes are staged in memory and then copied to the file, which the
                // finally block closes.
                outArray.writeTo(outFile);
            } finally {
                outFile.close();
            }

            outArray.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteFile(String file) {
        mContext.deleteFile(file);
    }

    public HAResponseT<TimeStampTransport> getServerTimeStamp() {
        TimeStampTransport lo = new TimeStampTransport();
        return mHABackEnd.request(lo, HAWebServiceBackend.RequestMethod.GET);
    }

    public String getUserAgent() {
        return mHABackEnd.getUserAgent();
    }

    /**
     * Returns null when signing is disabled, when the transport's own class does not declare both
     * fields (getDeclaredField does not search superclasses), or when either value is empty.
     * Otherwise it returns the timestamp response, whatever its status. Any reflection failure is
     * swallowed and also gives null.
     */
    public <T extends Transport> HAResponseT<TimeStampTransport>prepareClientSigningIfNeeded
            (T transport, HAWebServiceBackend.RequestMethod method) {
        final boolean isClientSigningEnabled
                = getBackEnd().getConfiguration().isUseClientSigning();
        if (isClientSigningEnabled) {
            try {
                final Field accessKeyIdField = transport.getClass().getDeclaredField("accessKeyId");
                final Field accessKeySecretField = transport.getClass().getDeclaredField("accessKeySecret");

                final String accessKeyId;
                if (accessKeyIdField != null) {
                    accessKeyIdField.setAccessible(true);
                    accessKeyId = (String) accessKeyIdField.get(transport);
                } else {
                    accessKeyId = null;
                }

                final String accessKeySecret;
                if (accessKeySecretField != null) {
                    accessKeySecretField.setAccessible(true);
                    accessKeySecret = (String) accessKeySecretField.get(transport);
                } else {
                    accessKeySecret = null;
                }

                if (accessKeyId != null && !accessKeyId.isEmpty()
                        && accessKeySecret != null && !accessKeySecret.isEmpty()) {
                    // fetch server timestamp for signing
                    final HAResponseT<TimeStampTransport> response = getServerTimeStamp();
                    try {
                        // Signing uses the service URL plus the transport's endpoint, the HTTP
                        // method name, the server timestamp and a fresh nonce.
                        if (response.Status == HAResponse.HAResponseStatus.Completed) {
                            //prepare HAClientSigning object with the access key data
                            final String uri = HAWebServiceBackend.buildUri(
                                    getBackEnd().getConfiguration().serviceUrl + transport.endPointTip());
                            final HAClientSigning signing = new HAClientSigning(
                                    accessKeyId,
                                    accessKeySecret,
                                    method.name(),
                                    uri);

                            //set authorization header for requests
                            final String authHeader = signing.getAuthorizationHeader(
                                    response.Data.timestamp,
                                    HAClientSigning.createNonce());
                            // The header is set on the backend before requestHelper calls
                            // mHABackEnd.request, so it applies to that request. The key id and
                            // secret are then cleared from the transport object.
                            getBackEnd().setAuthHeaderForOneRequest(authHeader);
                            accessKeyIdField.set(transport, null);
                            accessKeySecretField.set(transport, null);
                        }
                    } catch (Exception ignored) {
                    }
                    // A non-Completed timestamp response is also returned, and requestHelper wraps
                    // it as the error result without sending the request.
                    return response;
                }
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    public <T extends Transport> HAResponseT<T> request(T ba,
                                                        HAWebServiceBackend.RequestMethod method) {
        // The check and the set happen atomically under the lock. The network call itself runs
        // outside the lock, so overlapping calls are refused by the flag, not made to wait.
        synchronized (this) {
            if (bInRequest) {
                HAResponseT<T> error = new HAResponseT<>();
                error.Status = HAResponse.HAResponseStatus.Error;
                error.setError(HAErrorCodes.Client.NO_SIMULTANEOUS_REQUESTS, HAErrorCodes.Client.NO_SIMULTANEOUS_REQUESTS_MSG);
                return error;
            }

            bInRequest = true;
        }
        HAResponseT<T> responseT;
        try {
            responseT = requestHelper(ba, method);
        } finally {
            synchronized (this) {
                bInRequest = false;
            }
        }

        return responseT;
    }

    public <T extends Transport> HAResponseT<T> requestGet(T ba) {
        return request(ba, HAWebServiceBackend.RequestMethod.GET);
    }

    public <T extends Transport> HAResponseT<T> requestPut(T ba) {
        return request(ba, HAWebServiceBackend.RequestMethod.PUT);
    }

    public <T extends Transport> HAResponseT<T> requestPost(T ba) {
        return request(ba, HAWebServiceBackend.RequestMethod.POST);
    }


    public HAResponse delete(String token) {
        DeleteTransport deleteTransport = new DeleteTransport();
        // The bearer token is placed on the backend before request runs.
        getBackEnd().setBearerTokenForOneRequest(token);
        return request(deleteTransport, HAWebServiceBackend.RequestMethod.DELETE);
    }



    /**
     * This overload is picked at compile time for arguments typed LoginObjectTransport, and it
     * bypasses the simultaneous-request guard. Clearing the current object first means a failed
     * login leaves it null.
     */
    public HAResponseT<LoginObjectTransport> requestPost(LoginObjectTransport ba) {
        mCurrentStorageObject = null;
        final int loginExpiredIn = getBackEnd().getConfiguration().getTokenExpiresIn();
        // Only a positive configured lifetime is sent; 0 or a negative value leaves the
        // transport's expiresIn as it was.
        if (loginExpiredIn > 0) {
            ba.expiresIn = String.valueOf(loginExpiredIn);
        }

        HAResponseT<LoginObjectTransport> responseT =
                requestHelper(ba, HAWebServiceBackend.RequestMethod.POST);

        if (responseT.Status == HAResponse.HAResponseStatus.Completed && responseT.Data != null) {
            // The token is saved to storage and cached only when the access token is non-empty.
            if (responseT.Data.accessToken != null && !responseT.Data.accessToken.isEmpty()) {
                StorageObjectLogin storage = StorageObjectLogin.createStorageObject(responseT.Data.accessToken,
                        responseT.Data.tokenType,
                        responseT.Data.expiresIn,
                        responseT.Data.refreshToken,
                        responseT.Data.loginType,
                        responseT.Data.userId,
                        getBackEnd().getConfiguration().expiresInFacebookToken);
                saveToStorage(storage);
                mCurrentStorageObject = storage;
            }
        } else if (responseT.Status == HAResponse.HAResponseStatus.Error) {
            // Only error responses with HTTP 412 or 201 and a non-empty server message are
            // examined further, and only then by error code.
            if (responseT.HttpStatusCode == HttpURLConnection.HTTP_PRECON_FAILED
                    || responseT.HttpStatusCode == HttpURLConnection.HTTP_CREATED) {
                if (responseT.ServerErrorMessage != null && !responseT.ServerErrorMessage.isEmpty()) {
                    if (responseT.ErrorCode == HAErrorCodes.Server.DateOfBirthRequired) {
                        //date of birth required
                        StorageObjectDOBRqd dobRqd =
                                StorageObjectDOBRqd.parseDOBRequiredResponse(responseT.ServerErrorMessage);
                        // If parsing returns null, nothing is saved; the same applies to the terms
                        // object below.
                        if (dobRqd != null) {
                            saveToStorage(dobRqd);
                        }
                    } else if (responseT.ErrorCode == HAErrorCodes.Server.MajorTermsChanged || responseT.ErrorCode == HAErrorCodes.Server.MinorTermsChanged) {
                        //terms need to be accepted again
                        StorageObjectTOS object =
                                StorageObjectTOS.parseTermsReacceptanceResponse(responseT.ServerErrorMessage);
                        if (object != null) {
                            saveToStorage(object);
                        }
                    }
                }
            }
        }
        return responseT;
    }

    public HAResponseT<LoginObjectTransport> refreshToken(String refreshToken, String userId,
                                                          String deviceId, String accessToken,
                                                          HAService.LoginType loginType) {
        LoginObjectTransport ba = new LoginObjectTransport();
        ba.RefreshObjectTransport(refreshToken, userId, deviceId, accessToken, loginType);

        // A token refresh goes through the login post, so the refreshed token is stored the same
        // way.
        return requestPost(ba);
    }

    private <T extends Transport> HAResponseT<T>  requestHelper(T ba,
                                                                HAWebServiceBackend.RequestMethod method) {
        HAResponseT<T> ret;
        // A null transport or an empty required parameter returns a client error without any
        // network call. The error names the empty parameter, or "localObject" when the transport
        // itself is null.
        if (ba == null || ba.isEmptyOrNullParm()) {
            ret = new HAResponseT<>();
            ret.Status = HAResponse.HAResponseStatus.Error;
            ret.setError(HAErrorCodes.Client.NULL_EMPTY_PARM, HAErrorCodes.Client.NULL_EMPTY_PARM_MSG + (ba == null ? "localObject" : ba.getEmptyOrNullParm()));
            return  ret;
        }
        HAResponse h = null;
        // A bearer token carried by the transport takes precedence, and in that case client
        // signing is skipped.
        final boolean isBearerTokenUsed = (ba.getAuthHeader() != null && !ba.getAuthHeader().isEmpty());
        if (isBearerTokenUsed) {
            getBackEnd().setAuthHeaderForOneRequest("Bearer " + ba.getAuthHeader());

        } else {
            h = prepareClientSigningIfNeeded(ba, method);
        }

        // h is null when no signing was attempted. A non-null response that is not Completed means
        // the timestamp fetch failed, so that response is returned instead of sending the request.
        if (h != null && h.Status != HAResponse.HAResponseStatus.Completed) {
            ret = new HAResponseT<>(h);
            return ret;
        }

        return mHABackEnd.request(ba, method);

    }

    public void setCurrentStorageObject(StorageObjectLogin storage) {
        mCurrentStorageObject = storage;
    }

}
