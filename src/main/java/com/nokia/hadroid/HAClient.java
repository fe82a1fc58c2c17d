/*
 * Client for an account web service. It validates transport objects, stamps them with the
 * configured country and language, and sends them through HAWebServiceBackend. get, put and
 * requestPost go through executeRequest, which allows one request at a time per client; login and
 * refreshLogin call sendRequest directly and skip that guard. A successful login yields a token
 * record that is encrypted into a private app file and cached in storageObjectLogin.
 * loadStorageObject reads and decrypts such files back.
 */
package com.nokia.hadroid;

import android.content.Context;

import com.nokia.hadroid.HAService.HAEnvironment;
import com.nokia.hadroid.HAService.LoginType;
import com.nokia.hadroid.dataobject.LoginObjectTransport;
import com.nokia.hadroid.dataobject.RefreshObjectTransport;
import com.nokia.hadroid.dataobject.StorageObject;
import com.nokia.hadroid.dataobject.StorageObjectLogin;
import com.nokia.hadroid.dataobject.StorageObjectTOS;
import com.nokia.hadroid.dataobject.Transport;
import com.nokia.hadroid.response.HAErrorCodes;
import com.nokia.hadroid.response.HAResponse;
import com.nokia.hadroid.response.HAResponse.HAResponseStatus;
import com.nokia.hadroid.response.HAResponseT;
import com.nokia.hadroid.util.HACryptoUtils;
import com.nokia.hadroid.util.HAWebServiceBackend;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;

public class HAClient {

	private final Context context;
	private final HAWebServiceBackend backend;
	private boolean requestInProgress = false;
    /**
     * Last login record: cleared at the start of each login, set on success or through
     * setCurrentStorageObject.
     */
    StorageObjectLogin storageObjectLogin;

	/**
	 * Without an explicit environment the client targets HAEnvironment.QAEnvironment.
	 */
	public HAClient(final Context context) {
		this(context,HAEnvironment.QAEnvironment);
	}

	public HAClient(final Context context, final HAEnvironment environment) {
		this.context = context;
		backend = new HAWebServiceBackend(context,environment);
	}

	/**
	 * Copies until read returns -1, reusing the caller's buffer; the caller closes both streams.
	 */
	private static void copyStream(final InputStream input,final OutputStream output, final byte[] buffer) throws IOException
	{
		long count = 0;
		int n = 0;
		while (-1 != (n = input.read(buffer)))
		{
			output.write(buffer, 0, n);
			count += n;
		}

	}
	private <T extends Transport> HAResponseT<T> sendRequest(final T localObject, final HttpRequestBase method)
	{
		final HAResponseT<T> responseObject;
		// A null object, or one reporting an empty required parameter, never reaches the backend.
		// The error message names that parameter, or "localObject" when the object itself is null.
		if (null==localObject || localObject.isEmptyOrNullParm())
		{
			responseObject = new HAResponseT<T>();
			responseObject.Status = HAResponseStatus.Error;
			responseObject.setError(HAErrorCodes.Client.NULL_EMPTY_PARM, HAErrorCodes.Client.NULL_EMPTY_PARM_MSG + ((null==localObject)?"localObject":localObject.getEmptyOrNullParm()));
		} else {
			// Overwrites any country and language the caller set with the backend configuration
			// values before sending.
			localObject.countryCode = backend.getConfiguration().getCountryCode();
			localObject.language = backend.getConfiguration().getLanguageCode();

			responseObject = backend.request(localObject, method);
		}

		return responseObject;
	}

	HAResponse deleteObject(final String fileName)
    {
		return backend.delete(fileName);
	}


	HAResponseT<LoginObjectTransport> login(final LoginObjectTransport localObject)
	{
        // Reset first, so any login that doesn't complete with a token leaves no cached record.
        storageObjectLogin = null;
		final HAResponseT<LoginObjectTransport> ret = sendRequest(localObject, new HttpPost());
		
		// Successful login ?
		if (ret.Status == HAResponseStatus.Completed && ret.Data != null)
		{
			final LoginObjectTransport object = ret.Data;
			// A completed response without an access token is returned as is, with nothing stored.
			if (null==ret.Data.accessToken || ret.Data.accessToken.isEmpty())
			{
			}
			else
			{
                // The expiry comes from the configuration's expiresInFacebookToken, read at login
                // time, whatever the login type.
                StorageObjectLogin retObject = new StorageObjectLogin(object.accessToken,object.tokenType,object.expiresIn,object.refreshToken,object.loginType,object.userId,getBackend().getConfiguration().expiresInFacebookToken);
                this.saveStorageObject(retObject);
                this.storageObjectLogin = retObject;
			}
		}
        else
        if (ret.Status == HAResponseStatus.Error)
        {
            // Error responses with HTTP status 412 or 201 may carry a terms re-acceptance payload
            // in ServerErrorMessage. When it parses, it is saved as a StorageObjectTOS file.
            if (ret.HttpStatusCode == 412 || ret.HttpStatusCode == 201)
            {
                if (ret.ServerErrorMessage != null && !ret.ServerErrorMessage.isEmpty())
                {
                    StorageObjectTOS retObject =  StorageObjectTOS.parseTermsReacceptanceResponse(ret.ServerErrorMessage);
                    if (retObject != null)
                    {
                        this.saveStorageObject(retObject);
                    }
                }
            }
        }

		return ret;
	}

	<T extends Transport> HAResponseT<T> get(final T localObject)
	{
		return executeRequest(localObject,new HttpGet());
	}

	<T extends Transport> HAResponseT<T> executeRequest(final T localObject, final HttpRequestBase method)
	{
		final HAResponseT<T> ret;
        // Rejects with error 904 while a request from this client is running; the flag is reset
        // after sendRequest returns or throws.
        final boolean busy;
        synchronized (this)
        {
            busy = requestInProgress;
            requestInProgress = true;
        }
        if (busy)
        {
            // Cannot execute multiple requests
            ret = new HAResponseT<T>();
            ret.Status = HAResponseStatus.Error;
            ret.setError(HAErrorCodes.Client.NO_SIMULTANEOUS_REQUESTS, HAErrorCodes.Client.NO_SIMULTANEOUS_REQUESTS_MSG);
        }
        else
        {
            try
            {
                ret = sendRequest(localObject,method);
            }
            finally
            {
                synchronized (this)
                {
                    requestInProgress = false;
                }
            }
        }
		return ret;
	}

	HAResponseT<LoginObjectTransport> refreshLogin(final String clientId, final String clientSecret, final String serviceName, final String refreshToken, final LoginType loginType)
	{
		// Wraps the refresh token in a RefreshObjectTransport and runs it through login, so the
		// same storage and caching rules apply.
		final RefreshObjectTransport localObject = new RefreshObjectTransport(clientId, clientSecret, serviceName, refreshToken,loginType);
		return login(localObject);
	}
	
	HAWebServiceBackend getBackend() 
	{
		return backend;
	}

    /**
     * Deletes any old file, encrypts getData() with HACryptoUtils and writes the bytes to a
     * private file named by getFileName(). Every exception is printed and swallowed, so callers
     * get no sign of a failed write.
     */
    void saveStorageObject(final StorageObject wrapper)  {
        try {
            // first remove existing file
            context.deleteFile(wrapper.getFileName());
            final byte[] encryptedBytes = HACryptoUtils.encrypt(wrapper.getData(),context);
            final FileOutputStream outputStream = context.openFileOutput(wrapper.getFileName(), Context.MODE_PRIVATE);

            final ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try {
                bos.write(encryptedBytes);
                bos.writeTo(outputStream);
            } finally {
                outputStream.close();
            }
            bos.close();
        } catch (final IOException e) {
            e.printStackTrace();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

	<T extends Transport> HAResponseT<T> put(final T localObject) {
		return executeRequest(localObject, new HttpPut());
	}

    /**
     * Linear scan of the app's private file names; only an exact, case-sensitive match counts.
     */
    boolean hasStorageObject(final String fileName)
    {
        boolean ret = false;
        final String[] files = context.fileList();
        for (final String file:files)
        {
            if (file.equals(fileName))
            {
                ret = true;
                break;
            }
        }

        return ret;
    }
	
	/**
	 * Returns null when the file is absent or when reading, decrypting or building the object
	 * throws. Otherwise it reads all bytes in 1000-byte chunks, decrypts them, and passes the file
	 * name and plain bytes to StorageObject.createStorageObject.
	 */
	StorageObject loadStorageObject(final String fileName)  {
        StorageObject ret = null;
        if (this.hasStorageObject(fileName))
        {
		try {
			final InputStream data = context.openFileInput(fileName);

			if(data!=null)
			{
                final ByteArrayOutputStream bos = new ByteArrayOutputStream();
                try {
                    copyStream(data, bos, new byte[1000]);
                } finally {
                    data.close();
                }
                final byte[] input = bos.toByteArray();
				bos.close();
                ret = StorageObject.createStorageObject(fileName,HACryptoUtils.decrypt(input, context));
			}
		} catch (final FileNotFoundException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		} catch (final Exception e) {
			e.printStackTrace();
		}
        }
		return ret;
	}

	public String getUserAgent()
    {
        return backend.getUserAgent();
    }

    public <T extends Transport> HAResponseT<T> requestPost(final T localObject)
    {
        return executeRequest(localObject,new HttpPost());
    }

    /**
     * Replaces the cached login record without writing any file.
     */
    public void setCurrentStorageObject(StorageObjectLogin wrapper)
    {
        storageObjectLogin = wrapper;
    }
}
