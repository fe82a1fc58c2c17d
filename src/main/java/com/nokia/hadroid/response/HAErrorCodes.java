/*
 * Holds the integer codes a response can carry in ErrorCode, split into codes read from server
 * error bodies and codes the library assigns itself. The outer and nested classes are abstract and
 * hold only constants, so they serve as namespaces. HAResponse.setError stores either kind.
 * FieldsInErrorHelper.setConvenienceErrorFields fills it from a server body, while
 * setInternalError and setNotLoggedInError use Client values.
 */
package com.nokia.hadroid.response;

public abstract class HAErrorCodes {
	
	/**
	 * Six-digit values to compare against the errorCode or hereErrorCode read from a server body,
	 * and against per-field codes from FieldsInErrorHelper.getErrorCodeForField. Codes sharing a
	 * prefix are related; for example, 400200 through 400207 cover form-data and value problems.
	 * None is 0, so an ErrorCode of 0 means no code was found.
	 */
	public static abstract class Server {
        public static final int AccountLockedFailedLogins = 401410;
        public static final int AlgorithmsDoNotMatch = 400500;
        public static final int AppLinkedAccountMissingSecret = 412200;
        public static final int AppLinkedAccountNotFoundForGivenType = 412202;
        public static final int ClientIsNotAService = 401301;
        public static final int ClientIsNotAuthorizedForAPI = 401302;
        public static final int EmailAlreadyReserved = 409200;
        public static final int EmailsDoNotMatch = 401111;
        public static final int EndpointNotAvailableInProduction = 403000;
        public static final int FacebookEmailNotAvailable = 400800;
        public static final int InvalidAccountType = 400010;
        public static final int InvalidApplicationType = 400280;
        public static final int InvalidBearerAuthHeader = 401201;
        public static final int InvalidClientCredentials = 401300;
        public static final int InvalidContentType = 400004;
        public static final int InvalidCountryCode = 400260;
        public static final int InvalidDobFormat = 400210;
        public static final int InvalidDobInFuture = 400212;
        public static final int InvalidDobNotInRange = 400213;
        public static final int InvalidDobUnderage = 400211;
        public static final int InvalidEmailFormat = 400240;
        public static final int InvalidGrantType = 400290;
        public static final int InvalidLanguageCode = 400270;
        public static final int InvalidLegalDocumentType = 400295;
        public static final int InvalidPasswordFormat = 400220;
        public static final int InvalidPermissionsFormat = 400230;
        public static final int InvalidPhoneNumberFormat = 400250;
        public static final int InvalidRealmHeader = 400700;
        public static final int InvalidRefreshTokenClientId = 401101;
        public static final int InvalidUserCredentials = 401400;
        public static final int MajorTermsChanged = 412001;
        public static final int MethodNotSupported = 404001;
        public static final int MinorTermsChanged = 412002;
        public static final int MissingAppLinkedAccount = 412201;
        public static final int MissingAuthHeader = 401200;
        public static final int MissingContentType = 400003;
        public static final int NotABoolean = 400207;
        public static final int PasswordCannotEqualEmail = 400221;
        public static final int PasswordsDoNotMatch = 400502;
        public static final int PreconditionFailed = 412000;
        public static final int RealmsDoNotMatch = 400503;
        public static final int RefreshTokenMismatch = 401100;
        public static final int RequestAlreadyConsumed = 401800;
        public static final int ResetCodesDoNotMatch = 401112;
        public static final int ResourceAlreadyExists = 409000;
        public static final int ResourceNotFound = 404000;
        public static final int ServerError = 500000;
        public static final int SignaturesDoNotMatch = 400501;
        public static final int TokenCannotBeDecoded = 400601;
        public static final int Unauthorized = 401000;
        public static final int UnknownException = 500100;
        public static final int UserAccountNotEnabled = 401500;
        public static final int UserAlreadyExists = 409100;
        public static final int UserIdsDoNotMatch = 401110;
        public static final int WrongTokenType = 401303;
        public static final int InvalidSystemGeneratedFormat = 400204;
		public static final int InvalidCharacterSet = 400203;
		public static final int ValueBlackListed = 400205;
		public static final int ValueCannotBeEmpty = 400202;
		public static final int MissingRequiredField = 400201;
		public static final int InvalidFormData = 400200;
		public static final int ValueTooShort = 400206;
		public static final int FBTokenMissingEmailPermission = 401304;
		public static final int FBTokenMissingProfilePermission = 401305;
		public static final int InactiveRefreshToken = 401700;
		public static final int InvalidJson = 400002;
		public static final int InvalidParameterValue = 400001;
		public static final int InvalidRequestData = 400000;

	}
		

	/**
	 * Three-digit codes from 901 to 906, outside the six-digit server range, so a locally raised
	 * error can be told from a server one by value alone. Each _MSG string is the matching
	 * ErrorMessage text.
	 */
	public static abstract class Client {
		
		public static final int FACEBOOK_EXPIRED = 901;
		public static final String FACEBOOK_EXPIRED_MSG = "FaceBook Token expired, please refresh";
		
		/**
		 * Has no message constant, unlike its neighbours, so its text must come from whichever
		 * code sets it.
		 */
		public static final int IO_EXCEPTION = 902;
		
		public static final int NOT_LOGGED_IN = 903;
		public static final String NOT_LOGGED_IN_MSG = "Not logged in, can't complete operation";
		
		public static final int NO_SIMULTANEOUS_REQUESTS = 904;
		public static final String NO_SIMULTANEOUS_REQUESTS_MSG = "Simultaneous requests not allowed";
		
		public static final int NULL_EMPTY_PARM = 905;
		/**
		 * Ends with a colon and a space so detail can be appended, as setInternalError does with
		 * HADROID_INTERNAL_ERROR_MSG.
		 */
		public static final String NULL_EMPTY_PARM_MSG = "Null or empty parameter: ";
		
		public static final int HADROID_INTERNAL_ERROR = 906;
		public static final String HADROID_INTERNAL_ERROR_MSG = "HADROID internal error: ";
	}

}
