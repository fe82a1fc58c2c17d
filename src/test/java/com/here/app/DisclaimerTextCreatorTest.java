/*
 * Checks the acceptance text that DisclaimerTextCreator builds from the app's resources under
 * Robolectric: its whole string, and the two link spans it carries.
 */
package com.here.app;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.text.Spanned;
import android.text.style.URLSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DisclaimerTextCreatorTest {

    @Test
    public void acceptanceTextNamesTheButtonAndLinksTermsThenPrivacy() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        Spanned text = (Spanned) DisclaimerTextCreator.getAcceptanceInfoText(res);
        assertEquals("By tapping Next you agree to the Service Terms and the Privacy Policy.",
                text.toString());
        // There must be exactly two links. The first must cover the words Service Terms, and the
        // second must carry the privacy address. The second link's covered text is not checked.
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        assertEquals(2, links.length);
        assertEquals("Service Terms", text.subSequence(text.getSpanStart(links[0]),
                text.getSpanEnd(links[0])).toString());
        assertEquals("https://legal.example/privacy-supplement", links[1].getURL());
    }
}
