package com.here.hadroid.response;

/**
 * HAErrorCodes contains the error codes for both server and client errors
 *
 */
public abstract class HAErrorCodes {
	
	/**
	 * Server defined error codes
	 * 
	 * These errors are sent back by HA servers.
	 */
	public static abstract class Server
	{
		/** 
		 * MissingAuthHeader (401200): <br/>
		 * The 'Authorization' header is missing. This is returned when sending any request other than GETs to
         * /applications and /service. These endpoints are the only ones that do not require signature in the
         * Authorization HTTP header.
		 */
		public static final int MissingAuthHeader = 401200;
		
	    /**
	     * InvalidBearerAuthHeader (401201): Indicates an error with the access token
	     */
		public static final int InvalidBearerAuthHeader = 401201;
		
		/**
		 * InvalidClientSignatureAuthHeader (401202): Indicates an error with the signature header
		 */
		public static final int InvalidClientSignatureAuthHeader = 401202;
		
		/**
		 * InvalidClientSignature (401203): Indicates an error with the signature
		 */
		public static final int InvalidClientSignature = 401203;
		
		/** 
		 * ClientIsNotAuthorizedForAPI = 401302: <br/>
		 * The application configuration specified by the client_id do not have access to the
         * requested API:
         * <ul>
         * <li/>For client_credentials, the client_id used is not for an Object Storage-only instance.
         * <li/>When using a user's access token, the app does not allow User Security API calls.
         * </ul>
		 */
		public static final int ClientIsNotAuthorizedForAPI = 401302;
		
		/**
		 * UserIdsDoNotMatch = 401110:
		 * The user_id of the user who requested the password reset is not the same as the
	     * user_id in the URL.
		 */
        public static final int UserIdsDoNotMatch = 401110;

        /**
         * AlgorithmsDoNotMatch = 400500:
         * The algorithm of the new macBase64 signature does not match the algorithm of the
         * old macBase64 signature.
         */
        public static final int AlgorithmsDoNotMatch = 400500;

        /**
         * RealmsDoNotMatch = 400503:
         */
        public static final int RealmsDoNotMatch = 400503;

        /**
         * InvalidAccessToken (400300):
         * The specified access token is invalid
         */
        public static final int InvalidAccessToken = 400300;

        /** 
		 * NotABoolean = 400207: <br/>
		 * A field has been passed a value that is not a boolean.
		 */
		public static final int NotABoolean = 400207;
		
		/**
		 * NotEnoughPrivilegesForUser = 401420: <br/>
		 * User does not have enough rights.
		 */
		public static final int NotEnoughPrivilegesForUser = 401420;

        /**
         * InvalidAccountType = 400010:
         */
        public static final int InvalidAccountType = 400010;

        /**
         * InvalidDeauthorizationType = 400011: <br/>
         * The deauth type does not match the auth type.
         */
        public static final int InvalidDeauthorizationType = 400011;

        /**
         * InvalidAuthorizationName = 400297:
         */
        public static final int InvalidAuthorizationName = 400297;

        /**
         * InvalidAuthorizationStatus = 400045:
         */
        public static final int InvalidAuthorizationStatus = 400045;

        /**
         * InvalidCustomerStatus = 400050:
         */
        public static final int InvalidCustomerStatus = 400050;

        /**
         * TokenHasExpired = 400600:
         */
        public static final int TokenHasExpired = 400600;

        /**
         * TokenCannotBeDecoded = 400601:
         */
        public static final int TokenCannotBeDecoded = 400601;

        /**
         * AuthorizationInviteRequestNotFound = 412305:
         */
        public static final int AuthorizationInviteRequestNotFound = 412305;

        /**
         * InvalidLegalDocumentType = 400295:
         */
        public static final int InvalidLegalDocumentType = 400295;

        /**
         * InvalidUrlFormat = 400296:
         */
        public static final int InvalidUrlFormat = 400296;

        /**
         * PasswordResetRequestNotFound = 412303:
         */
        public static final int PasswordResetRequestNotFound = 412303;

        /**
         * EmailVerificationRequestNotFound = 412304:
         */
        public static final int EmailVerificationRequestNotFound = 412304;

        /**
         * InvalidRequestData = 400000:
         */
        public static final int InvalidRequestData = 400000;

        /**
         * InvalidParameterValue = 400001:
         */
        public static final int InvalidParameterValue = 400001;

        /**
         * InvalidJson = 400002:
         */
        public static final int InvalidJson = 400002;

        /**
         * InvalidContentType = 400004:
         */
        public static final int InvalidContentType = 400004;

        /**
         * MissingContentType = 400003:
         */
        public static final int MissingContentType = 400003;

        /**
         * NSError = 400906:
         */
        public static final int NSError = 400906;

        /**
         * NSUnavailable = 500400:
         */
        public static final int NSUnavailable = 500400;

        /**
         * ScbeUnavailable = 500300:
         */
        public static final int ScbeUnavailable = 500300;

        /**
         * EndpointNotAvailableInProduction = 403000:
         */
        public static final int EndpointNotAvailableInProduction = 403000;

        /**
         * AuthorizationNotFound = 404600:
         */
        public static final int AuthorizationNotFound = 404600;

        /**
         * CustomerNotFound = 404650:
         */
        public static final int CustomerNotFound = 404650;

        /**
         * ResourceNotFound = 404000
         */
        public static final int ResourceNotFound = 404000;

        /**
         * AuthorizationNotActivated = 401422:
         */
        public static final int AuthorizationNotActivated = 401422;

        /**
         * AuthorizationDisabled = 401421:
         */
        public static final int AuthorizationDisabled = 401421;

        /**
         * AuthorizationNotInvited = 401423:
         */
        public static final int AuthorizationNotInvited = 401423;

        /**
         * AppNotPartOfHEREFacebookBusiness = 412301
         */
        public static final int AppNotPartOfHEREFacebookBusiness = 412301;

        /**
         * TooManyPhoneNumbers = 400252:
         */
        public static final int TooManyPhoneNumbers = 400252;

        /**
         * NoPhoneNumberToVerify = 400251:
         */
        public static final int NoPhoneNumberToVerify = 400251;

        /**
         * SignaturesDoNotMatch = 400501:
         *
         */
        public static final int SignaturesDoNotMatch = 400501;

        /**
         * MajorTermsChanged = 412001:
         */
        public static final int MajorTermsChanged = 412001;

        /**
         * MinorTermsChanged = 412002:
         */
        public static final int MinorTermsChanged = 412002;

        /**
         * DateOfBirthRequired = 412003:
         */
        public static final int DateOfBirthRequired = 412003;

        /**
         * InvalidApplicationType = 400280:
         */
        public static final int InvalidApplicationType = 400280;

        /**
         * InvalidEmailFormat = 400240:
         */
        public static final int InvalidEmailFormat = 400240;

        /**
         * InvalidDobFormat = 400210:
         */
        public static final int InvalidDobFormat = 400210;

        /**
         * InvalidDobUnderage = 400211:
         */
        public static final int InvalidDobUnderage = 400211;

        /**
         * InvalidDobInFuture = 400212:
         */
        public static final int InvalidDobInFuture = 400212;

        /**
         * InvalidDobNotInRange = 400213:
         */
        public static final int InvalidDobNotInRange = 400213;

        /**
         * MissingRequiredField = 400201:
         */
        public static final int MissingRequiredField = 400201;

        /**
         * PreconditionFailed
         */
        public static final int PreconditionFailed = 412000;

        /**
         * ValueCannotBeEmpty = 400202:
         */
        public static final int ValueCannotBeEmpty = 400202;

        /**
         * ValueBlackListed = 400205:
         */
        public static final int ValueBlackListed = 400205;

        /**
         * UnsupportedContactType = 400020:
         */
        public static final int UnsupportedContactType = 400020;

        /**
         * UnknownException = 500100:
         */
        public static final int UnknownException = 500100;

        /**
         * UnsupportedApiVersion = 404025:
         */
        public static final int UnsupportedApiVersion = 404025;

        /**
         * InvalidCountryCode = 400260:
         */
        public static final int InvalidCountryCode = 400260;

        /**
         * InvalidRealmHeader = 400700:
         */
        public static final int InvalidRealmHeader = 400700;

        /**
         * MissingSearchTerms = 400030:
         */
        public static final int MissingSearchTerms = 400030;

        /**
         * InvalidRoleName = 400040:
         */
        public static final int InvalidRoleName = 400040;

        /**
         * ServerError = 500000:
         */
        public static final int ServerError = 500000;

        /**
         * UnexpectedAccountState = 500200:
         */
        public static final int UnexpectedAccountState = 500200;

        /**
         * PasswordsDoNotMatch = 400502:
         */
        public static final int PasswordsDoNotMatch = 400502;

        /**
         * ClientIsNotAService = 401301:
         */
        public static final int ClientIsNotAService = 401301;

        /**
         * InvalidClientCredentials = 401300:
         */
        public static final int InvalidClientCredentials = 401300;

        /**
         * InvalidLanguageCode = 400270:
         */
        public static final int InvalidLanguageCode = 400270;

        /**
         * InvalidGrantType = 400290:
         */
        public static final int InvalidGrantType = 400290;

        /**
         * PasswordCannotEqualEmail = 400221:
         */
        public static final int PasswordCannotEqualEmail = 400221;

        /**
         * InvalidPasswordFormat = 400220:
         */
        public static final int InvalidPasswordFormat = 400220;

        /**
         * InvalidApplicationGroup = 400281:
         */
        public static final int InvalidApplicationGroup = 400281;

        /**
         * InvalidPhoneNumberFormat = 400250:
         */
        public static final int InvalidPhoneNumberFormat = 400250;

        /**
         * PrimaryAndRecoveryEmailCannotBeSame = 400222:
         */
        public static final int PrimaryAndRecoveryEmailCannotBeSame = 400222;

        /**
         * ValueTooShort = 400206:
         */
        public static final int ValueTooShort = 400206;

        /**
         * InvalidFormData = 400200:
         */
        public static final int InvalidFormData = 400200;

        /**
         * InvalidPermissionsFormat = 400230:
         */
        public static final int InvalidPermissionsFormat = 400230;

        /**
         * InvalidSystemGeneratedFormat = 400204:
         */
        public static final int InvalidSystemGeneratedFormat = 400204;

        /**
         * InvalidCharacterSet = 400203:
         */
        public static final int InvalidCharacterSet = 400203;

        /**
         * NonNumeric = 400208:
         */
        public static final int NonNumeric = 400208;

        /**
         * ExpiresInTooSmall = 400209:
         */
        public static final int ExpiresInTooSmall = 400209;

        /**
         * EmbargoedCountryCode = 400261:
         */
        public static final int EmbargoedCountryCode = 400261;

        /**
         * MultipleAccountsWithSameEmail = 409150:
         */
        public static final int MultipleAccountsWithSameEmail = 409150;

        /**
         * ResourceAlreadyExists = 409000:
         */
        public static final int ResourceAlreadyExists = 409000;

        /**
         * UserAlreadyExists = 409100:
         */
        public static final int UserAlreadyExists = 409100;

        /**
         * InvalidUserCredentials = 401400:
         */
        public static final int InvalidUserCredentials = 401400;

        /**
         * UserAccountNotEnabled = 401500:
         */
        public static final int UserAccountNotEnabled = 401500;

        /**
         * UserAccountNotFound = 401600:
         */
        public static final int UserAccountNotFound = 401600;

        /**
         * EmailAlreadyReserved = 409200:
         */
        public static final int EmailAlreadyReserved = 409200;

        /**
         * EmailNotAvailableForAccountCreation = 400800:
         */
        public static final int EmailNotAvailableForAccountCreation = 400800;

        /**
         * AccountDoesNotHavePassword = 412100:
         */
        public static final int AccountDoesNotHavePassword = 412100;

        /**
         * EmailsDoNotMatch = 401111:
         */
        public static final int EmailsDoNotMatch = 401111;

        /**
         * PhoneNumbersDoNotMatch = 401113:
         */
        public static final int PhoneNumbersDoNotMatch = 401113;

        /**
         * ResetCodesDoNotMatch = 401112:
         */
        public static final int ResetCodesDoNotMatch = 401112;

        /**
         * Unauthorized = 401000:
         */
        public static final int Unauthorized = 401000;

        /**
         * MethodNotSupported = 404001:
         */
        public static final int MethodNotSupported = 404001;

        /**
         * UnauthorizedGoogleClient = 401806:
         */
        public static final int UnauthorizedGoogleClient = 401806;

        public static final int GoogleTokenMissingEmailPermission = 401804;

        public static final int GoogleTokenMissingProfilePermission = 401805;

        /**
         * RefreshTokenMismatch = 401100:
         */
        public static final int RefreshTokenMismatch = 401100;

        /**
         * InvalidRefreshTokenClientId = 401101:
         */
        public static final int InvalidRefreshTokenClientId = 401101;

        /**
         * RequestAlreadyConsumed = 401800:
         */
        public static final int RequestAlreadyConsumed = 401800;

        /**
         * AccountLockedFailedLogins = 401410:
         */
        public static final int AccountLockedFailedLogins = 401410;

        /**
         * CustomerAdminRoleRequiresAppId = 400401:
         */
        public static final int CustomerAdminRoleRequiresAppId = 400401;

        /**
         * UserAccountExpired = 401510:
         */
        public static final int UserAccountExpired = 401510;

        /**
         * WrongTokenType = 401303:
         */
        public static final int WrongTokenType = 401303;

        /*
         * UserDeleted = 404010:
         */
        public static final int UserDeleted = 404010;

        /**
         * InactiveRefreshToken = 401700:
         */
        public static final int InactiveRefreshToken = 401700;

        /**
         * FBTokenMissingEmailPermission = 401304:
         */
        public static final int FBTokenMissingEmailPermission = 401304;

        /**
         * FBTokenMissingProfilePermission = 401305:
         */
        public static final int FBTokenMissingProfilePermission = 401305;

        /**
         * FBPasswordChanged = 401321:
         */
        public static final int FBPasswordChanged = 401321;
    }
	
	/**
	 * Client defined error codes
	 * 
	 * These errors are created by the HA Android Toolkit. The errors are here to serve any 
	 * scenario where the request cannot be made to the server for some reason.
	 */
	public static abstract class Client
	{
		/** 
		 * FACEBOOK_EXPIRED (901)
		 * Returned when the Facebook token has expired
		 */
		public static final int FACEBOOK_EXPIRED = 901;
		/** When FACEBOOK_EXPIRED is returned, it is also accompanied with this error message */
		public static final String FACEBOOK_EXPIRED_MSG = "FaceBook Token expired, please refresh";
		
		/** Returned when an IO exception occurs. */
		public static final int IO_EXCEPTION = 902;
		
		/** 
		 * Related to Access Tokens, this is returned when a request is made while
		 * the user is not logged in
		 */
		public static final int NOT_LOGGED_IN = 903;
		/** When NOT_LOGGED_IN is returned, it is also accompanied with this error message */
		public static final String NOT_LOGGED_IN_MSG = "Not logged in, can't complete operation";
		
		/** Returned when making a request while another request is already active. */
		public static final int NO_SIMULTANEOUS_REQUESTS = 904; // multiple requests
		/** When NO_SIMULTANEOUS_REQUESTS is returned, it is also accompanied with this error message */
		public static final String NO_SIMULTANEOUS_REQUESTS_MSG = "Simultaneous requests not allowed";
		
		/** Returned when making a request with a null or empty param. */
		public static final int NULL_EMPTY_PARM = 905; // null or empty (required) param
		/** When NULL_EMPTY_PARM is returned, it is also accompanied with this error message */
		public static final String NULL_EMPTY_PARM_MSG = "Null or empty parameter: ";

        /** Returned when the HADroid code contains a runtime exception. */
        public static final int HADROID_INTERNAL_ERROR = 906;
        /** When HADROID_INTERNAL_ERROR is returned, it is also accompanied with this error message */
        public static final String HADROID_INTERNAL_ERROR_MSG = "HADROID internal error: ";

	}

}
