/*
 * Layout that, once inflated, fills its listing text view with the credits raw resource rendered
 * as HTML. loadCreditsText copies the resource through an 8 KB buffer into memory and returns it
 * as a string. A read failure is logged and whatever was copied so far is returned, so partial or
 * empty text is shown instead of an error.
 */
package com.here.app.menu.about;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.here.app.maps.R;
import com.here.utils.Preconditions;

import com.google.common.io.Closeables;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CreditsPage extends LinearLayout {
    private static final String logTag = CreditsPage.class.getSimpleName();

    public CreditsPage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CreditsPage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private static String loadCreditsText(Context context) {
        InputStream inputStream = null;
        ByteArrayOutputStream outputSteam = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[8192];
            int bytesRead;
            inputStream = context.getResources().openRawResource(R.raw.credits);

            // Reading stops once read returns zero or less, which covers the end-of-stream value
            // of -1; the finally block closes the stream quietly even when opening or reading
            // fails.
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                outputSteam.write(buffer, 0, bytesRead);
            }
        } catch (IOException e) {
            Log.e(logTag, Log.getStackTraceString(e));
        } finally {
            Closeables.closeQuietly(inputStream);
        }

        // The bytes are decoded with the platform default charset.
        return outputSteam.toString();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        Context context = getContext();

        // This runs in onFinishInflate because the child listing view only exists once inflation
        // is complete.
        TextView listingTextView = (TextView) findViewById(R.id.listingTextView);
        listingTextView.setText(Html.fromHtml(
                loadCreditsText(Preconditions.checkNotNull(context))));
    }
}
