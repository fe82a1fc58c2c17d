package com.here.mobility.auth.v1;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Read view shared by the message and its Builder. Unset strings read as "".
 */
public interface CreateChallengeRequestOrBuilder extends o0 {
   String getAppId();

   j_2 getAppIdBytes();

   String getLocale();

   j_2 getLocaleBytes();

   String getEmail();

   j_2 getEmailBytes();

   String getPhoneNumber();

   j_2 getPhoneNumberBytes();

   CreateChallengeRequest.LoginTypeCase getLoginTypeCase();
}
