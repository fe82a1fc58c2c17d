package com.here.hadroid.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.here.hadroid.HAService;
import com.here.hadroid.HAServiceConfiguration;
import com.here.hadroid.dataobject.HAObject;
import com.here.hadroid.dataobject.Transport;
import com.here.hadroid.response.FieldsInErrorHelper;
import com.here.hadroid.response.HAErrorCodes;
import com.here.hadroid.response.HAResponse.HAResponseStatus;
import com.here.hadroid.response.HAResponseT;


import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;

/**
 * Builds the request and parses the response for a data object against the configured service URL.
 * Each request uses a new HttpURLConnection.
 */
public class HAWebServiceBackend
{
       public String userAgent = "hadroid";
   
	   public final HAServiceConfiguration configuration;
	   
       public String authHeader;
       public String userToken;
	   
	   /**
	    * Replaces the default "hadroid" agent. Whitespace is stripped from make and model so each
	    * stays one token, e.g. model "Pixel 7" gives "Pixel7". A null value becomes a NoMake,
	    * NoModel or NoVersion placeholder.
	    */
	   public HAWebServiceBackend(Context ctx, HAService.HAEnvironment environment)
	   {
             this.configuration = new HAServiceConfiguration(ctx, environment);

             String deviceManUF = Build.MANUFACTURER;
             if(deviceManUF != null)
             {
                 if(deviceManUF.contains(" ")){
                     deviceManUF = deviceManUF.replaceAll("\\s+", "");
                 }
             }
             else
             {
                 deviceManUF = "NoMake";
             }

             String deviceNameUF = Build.MODEL;
             if(deviceNameUF != null)
             {
                 if(deviceNameUF.contains(" ")){
                     deviceNameUF = deviceNameUF.replaceAll("\\s+", "");
                 }
             }
             else
             {
                 deviceNameUF = "NoModel";
             }

             String osVersionUF = Build.VERSION.RELEASE;
             if(osVersionUF == null)
             {
                 osVersionUF = "NoVersion";
             }

	         this.setUserAgent("HADroid/0.10.4 " + deviceManUF + "/" + deviceNameUF + " " +
	                           "Android/" + osVersionUF);
	   }
	   
	   public void setUserAgent(String userAgent)
	   {
		   this.userAgent = userAgent;
	   }
	   
	
	  /**
	 * Sends a web service request for the given data object.
	 *
	 * @param <T> a class extending <code>HAObject</code>
	 * @param dataObj a data object that extends HAObject; its JSON is sent as the body for POST and PUT
	 * @param requestMtd the request type (POST, GET, PUT, DELETE)
	 * @return the response, holding an object of the data object's class on success
	 */
	public <T extends HAObject> HAResponseT<T> request( T dataObj,
                                                           HAWebServiceBackend.RequestMethod requestMtd)
	{
		HttpURLConnection connection = null; 		

		if (dataObj == null)
		{ 	
			HAResponseT<T> responseT = new HAResponseT<T>();
		    responseT.setInternalError("Attempting to register null object");
			return responseT;
		}
		
		HAResponseT<T> responseT = new HAResponseT<T>();

		String urlString = null;
	
		// Prepare the HTTP request.
		try
		{
			urlString = buildUri(this.getConfiguration().serviceUrl + ((Transport) dataObj).endPointTip());		
			URL url = new URL(urlString);
			connection = (HttpURLConnection) url.openConnection();
			connection.setConnectTimeout(this.getConfiguration().getConnectionTimeout());
			connection.setReadTimeout(this.getConfiguration().getSocketTimeout());
			connection.setRequestMethod(requestMtd.name());
			connection.setRequestProperty("Content-Type", "application/json");
			connection.setRequestProperty("Accept", "application/json");
			connection.setRequestProperty("User-Agent", getUserAgent());
			
			// Only add the header if it is not null or empty.
            if(authHeader != null && !authHeader.isEmpty())
            {
            	connection.addRequestProperty("Authorization", authHeader);
            }
            if(userToken != null && !userToken.isEmpty())
            {
                connection.addRequestProperty("HA-User-Token", userToken);
            }

			// Add the realm header; the auth and user token headers are only used for one request.
            addRealmHeader(connection);
			
			// Cleared after being set on the connection, so they apply to exactly one call. An
			// exception thrown before this point leaves them set for the next request.
			authHeader = null;
			userToken = null;
			
			// Write the JSON into the request for POST and PUT
			if ((requestMtd == RequestMethod.POST) || (requestMtd == RequestMethod.PUT) )
			{
				String requestJson = JsonHelper.getSerializer().toJson(dataObj);
				
				connection.setDoOutput(true);
	            connection.getOutputStream().write(requestJson.getBytes());
			}
		}
		catch (UnknownHostException e1)
		{
			// 902 is the code used here for both unknown-host and I/O failures.
			responseT.Status = HAResponseStatus.Error;
			responseT.setError(HAErrorCodes.Client.IO_EXCEPTION, e1.getMessage());
		    return responseT;
		} 
		catch (Exception e2)
		{
			// Any other setup failure stores only the exception message, with no error code.
			responseT.Status = HAResponseStatus.Error;		
			responseT.ErrorMessage = e2.getMessage();
		    return responseT;
		}

		try
		{	
			// Connect to the Server and get the response
			connection.connect(); 

			responseT.HttpStatusCode = connection.getResponseCode();
			responseT.HttpStatusDescription = connection.getResponseMessage();
		}
		catch (IOException ex)
		{
			responseT.Status = HAResponseStatus.Error;
			responseT.setError(HAErrorCodes.Client.IO_EXCEPTION, ex.getMessage());
		}

		Class<?> respDataObj = dataObj.getClass();

		// Status codes below 300 count as completed
		responseT.Status = ( responseT.HttpStatusCode < 300) ? HAResponseStatus.Completed : HAResponseStatus.Error;
		
		// A 201 for a FaceBook or Google login is treated as an error.
		if (responseT.HttpStatusCode == HttpURLConnection.HTTP_CREATED)
		{
			if (((Transport) dataObj).loginType != null)
			{
				if ( (((Transport) dataObj).loginType == HAService.LoginType.FaceBook) || (((Transport) dataObj).loginType == HAService.LoginType.Google) )
				{
					responseT.Status = HAResponseStatus.Error;
				}
			}
		}
		
		// Process response of a non-success status code
		if (responseT.Status == HAResponseStatus.Error)
		{
			// Determine the error message returned from the server.
			// Read the error from the server
			InputStream instreamObj = null;
			InputStream responseStream = null;
			byte[] data = null;
			
			try
			{
				// Read the input stream for a 201, otherwise the error stream.
		  	    responseStream = (responseT.HttpStatusCode == HttpURLConnection.HTTP_CREATED)? connection.getInputStream() : connection.getErrorStream();
		  	    ByteArrayOutputStream baos = new ByteArrayOutputStream();
		  	    byte[] byteChunk = new byte[1024]; // Or whatever size you want to read in at a time.
		  	    int n;

		  	    while ( responseStream != null && (n = responseStream.read(byteChunk)) >= 0 )
		  	    {
		  	      baos.write(byteChunk, 0, n);
		  	    }
		  	    // The body is kept as bytes so it can be read twice: once as JSON, and again as
		  	    // plain text if the JSON has no message.
		  	    data = baos.toByteArray();
		  	    baos.close();		  	    
		  	    if (responseStream != null)
		  	    {
		  	        instreamObj = new ByteArrayInputStream(data);
		  	    }
			}
			catch (IOException e1)
			{
				responseT.Status = HAResponseStatus.Error;
				responseT.setError(HAErrorCodes.Client.IO_EXCEPTION, e1.getMessage());
			}
			finally
			{
				if (responseStream != null)
				{
					try {
						responseStream.close();
					} catch (IOException e) {
						responseT.Status = HAResponseStatus.Error;
						responseT.setError(HAErrorCodes.Client.IO_EXCEPTION, e.getMessage());
					}
				}
			}
	
			if (instreamObj != null)
		    {
				 try 
				 {
					 // Try get the the error first
					 HAErrorStructure errStructure = JsonHelper.fromJson(instreamObj, HAErrorStructure.class);
					 if (errStructure != null)
					 {
						 // A missing or empty errorMessage falls back to the raw body, with a
						 // newline after each line.
						 if ( (errStructure.errorMessage == null) || errStructure.errorMessage.isEmpty())	
						 {
							 // Unknown error response so we read the response stream as a string and use it as the error message.
							 instreamObj = new ByteArrayInputStream(data);
							 responseT.ServerErrorMessage = readStreamToString(instreamObj);
						 }
						 else						 
						 {
							 responseT.ServerErrorMessage = errStructure.errorMessage;
						 }
					 }					 
				 } 
				 catch (IOException e) 
				 {
					responseT.Status = HAResponseStatus.Error;
					responseT.setError(HAErrorCodes.Client.IO_EXCEPTION, e.getMessage());		
				 }
				 finally
				 {
					 try {
						 instreamObj.close();
					 } catch (IOException e) {
						 responseT.Status = HAResponseStatus.Error;
						 responseT.setError(HAErrorCodes.Client.IO_EXCEPTION, e.getMessage());	
					 }
				 }
		    }  
			
			// Overrides any message set above. The server's own text stays in ServerErrorMessage.
			if (responseT.HttpStatusCode == HttpURLConnection.HTTP_NOT_FOUND)
			{
				responseT.ErrorMessage = "Remote Object not found";
			}
		}
		
		// Runs after every error field is filled, including those from the 201 login case.
		if (responseT.Status == HAResponseStatus.Error)
		{
			FieldsInErrorHelper.setConvenienceErrorFields(responseT);
		}

		// Continue processing the request if it was successful
		if( (responseT.Status == HAResponseStatus.Completed) && (responseT.HttpStatusCode != HttpURLConnection.HTTP_NO_CONTENT) )
		{
			InputStream inputStream = null;
			
			try 
			{
				inputStream = connection.getInputStream();
				
				// Read the result directly from the inputstream and deserialize the JSON response
				// to the class of the given data object.
				if (inputStream != null)
				{
		            T respDataObjResult = ((T) JsonHelper.fromJson(inputStream, respDataObj));
		           
		            // Add the login type in case of return for Login.
		            if (respDataObjResult != null)
		                ((Transport) respDataObjResult).loginType = ((Transport) dataObj).loginType;
		            
					responseT.Data = respDataObjResult;
				}
			}
			catch( IOException ex)
			{
				responseT.Status = HAResponseStatus.Error;
				responseT.setError(HAErrorCodes.Client.IO_EXCEPTION, ex.getMessage());				
			}
			finally 
			{
				try 
				{
					if (inputStream != null)
					     inputStream.close();
				
				} catch (IOException e) {
					responseT.Status = HAResponseStatus.Error;
					responseT.setError(HAErrorCodes.Client.IO_EXCEPTION, e.getMessage());	
				}
			}
		}
		return responseT;
	}

	
	
	/**
	 * Reads an InputStream line by line into a String.
	 *
	 * @param stream the stream to read
	 * @return the content of the stream, each line followed by a newline
	 */
    public static String readStreamToString(InputStream stream) {

        BufferedReader reader = null;
        StringBuilder builder = new StringBuilder();

        try {
            // Open a stream to read the server response
            reader = new BufferedReader(new InputStreamReader(stream));
            String line = "";

            while (( line = reader.readLine()) != null) {
                // Append server response in string
                builder.append(line).append("\n");
            }

        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            // Close the Stream
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return builder.toString();
    }
	
	public enum RequestMethod {
		POST,
		GET,
		PUT,
		DELETE
	}
	
	/**
	 * Parses the address and rebuilds it as a URI string.
	 * @param url Web address to parse.
	 * @return the rebuilt address, or null if no URI was built
	 */
	public static String buildUri(String url)
	{
		String result = null;
		Uri uri = Uri.parse(url).buildUpon().build();
		if (uri != null)
		{
			result = uri.toString();
		}
		return result;
	}
	
	/**
	 * This class defines the error data format received from the web service.
	 */
	public static class HAErrorStructure
	{
		public String errorMessage;
		public String errorCode;
	}
	
    public String getUserAgent()
    {
        return userAgent;
    }
    
    /**
     * Sets the realm as a http header in web service request if the realm is not empty
     * @param connection the connection to add the header to
     */
    public final void addRealmHeader(HttpURLConnection connection)
    {
        //Add realm related info if defined
        if(this.getConfiguration().realm !=null && !this.getConfiguration().realm.isEmpty())
        {
            try {
            	String headerKey = URLEncoder.encode("X-HA-Realm", "UTF-8");
                String headerValue = URLEncoder.encode(this.getConfiguration().realm, "UTF-8");
                connection.setRequestProperty(headerKey, headerValue);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
    
    public HAServiceConfiguration getConfiguration()
    {
        return this.configuration;
    }
    
    /**
     * An empty string is stored as null, so null and "" both mean no Authorization header.
     */
    public void setAuthHeaderForOneRequest(String header)
    {
        this.authHeader = header;
        
        if (header != null && header.length() <= 0)
        {
            this.authHeader = null;
        }
    }
    
    /**
     * Sets the token as a Bearer auth header for one request, unless it is empty or contains "Basic".
     * @param bearerToken the token to send
     */
    public void setBearerTokenForOneRequest(String bearerToken)
    {
    	String token = bearerToken;
    	if (token != null && token.length() >0 && !token.contains("Basic"))
    	{
    		token = "Bearer " + token;
    	}
    	setAuthHeaderForOneRequest(token);
    }

}
