/*
 * Derives display strings from a place's contacts: the first email, phone and web address (type
 * "www" or "website", case-insensitive), plus the place's view URI as the share URL. setWebUrl
 * splits a web address into a navigation URL that always carries a scheme and a display form with
 * no scheme and no trailing slash.
 */
package com.here.placedetails;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.here.components.data.ContactDetailIfc;
import com.here.components.data.PlaceIfc;

import java.util.List;

public class DisplayableContactDetails {
    public String m_phone;

    public String m_email;

    public String m_shareUrl;

    public String m_webUrl;

    /**
     * Set only by setWebUrl, so it stays null when the place has no web contact.
     */
    public String m_navigationUrl;

    public DisplayableContactDetails(@NonNull PlaceIfc place) {
        m_email = "";
        m_phone = "";
        m_webUrl = "";
        m_shareUrl = "";

        List<ContactDetailIfc> contacts = place.getContacts();

        if (contacts != null) {
            for (ContactDetailIfc contact : contacts) {
                String type = contact.getType();

                // Each type is taken only while its field is still empty, so the first non-empty
                // value of each type wins and later duplicates are ignored.
                if (type.equalsIgnoreCase("email") && m_email.isEmpty()) {
                    setEmail(contact.getValue());
                } else if (type.equalsIgnoreCase("phone") && m_phone.isEmpty()) {
                    setPhoneNumber(contact.getValue());
                } else if ((type.equalsIgnoreCase("www") || type.equalsIgnoreCase("website"))
                            && m_webUrl.isEmpty()) {
                    setWebUrl(contact.getValue());
                }
            }
        }

        setShareUrl(place.getViewUri());
    }

    public String getEmail() {
        return m_email;
    }

    public String getNavigationUrl() {
        return m_navigationUrl;
    }

    public String getPhone() {
        return m_phone;
    }

    public String getShareUrl() {
        return m_shareUrl;
    }

    public String getWebUrl() {
        return m_webUrl;
    }

    public void setEmail(String email) {
        m_email = email;
    }

    public void setPhoneNumber(String phoneNumber) {
        m_phone = phoneNumber;
    }

    public void setShareUrl(String shareUrl) {
        m_shareUrl = shareUrl;
    }

    public void setWebUrl(String webUrl) {
        m_webUrl = webUrl;

        // if url is relative create full
        // url with default HTTP protocol
        // otherwise get relative part
        Uri uri = Uri.parse(m_webUrl);
        boolean isUriRelative = uri.isRelative();
        if (isUriRelative) {
            m_navigationUrl = "http://" + m_webUrl;
        } else {
            m_navigationUrl = m_webUrl;
            m_webUrl = m_webUrl.substring(uri.getScheme().length() + (uri.isOpaque() ? 1 : 3));
        }

        // remove trailing slash "/" like
        // http://www.foobar.com/ -> www.foobar.com
        if (m_webUrl.endsWith("/")) {
            // Removes only one trailing slash.
            m_webUrl = m_webUrl.substring(0, m_webUrl.length() - 1);
        }
    }
}
