/*
 * Queries the server for one text on a background thread while a delayed local understanding waits
 * as a fallback. If a reply arrives, the fallback is unposted and processing is set under the
 * fallback's own lock, so a fallback that has already started finishes first and a later one
 * skips. The reply then goes through understandEvents to the extractor's callback.
 */
package com.nokia.maps.nlp;

import com.nokia.maps.UIDispatcher;

class IntentionExtractor$2
  implements Runnable
{
  final IntentionExtractor extractor;
  final String text;

  IntentionExtractor$2(IntentionExtractor extractor, String text)
  {
    this.extractor = extractor;
    this.text = text;
  }
  
  public void run()
  {
    // Cleared first so the fallback does its work unless a server reply sets the flag again.
    this.extractor.processing = false;
    // local understanding runs after the delay unless the server answered first
    Runnable localUnderstanding = new Runnable()
    {
      public synchronized void run()
      {
        if (!extractor.processing)
        {
          extractor.understandEvents.clear();
          if (extractor.nlpImpl != null) {
            extractor.nlpImpl.understand(text);
          }
        }
      }
    };
    this.extractor.understandEvents.setListener(this.extractor.callback);
    UIDispatcher.postDelayed(localUnderstanding, AppConstants.LOCAL_FALLBACK_DELAY);
    String str = Utils.queryServer(AppConstants.SERVER_ADDRESS, AppConstants.SERVER_PARAMS, this.text);
    synchronized (localUnderstanding)
    {
      if (str != null) {
        UIDispatcher.removeCallbacks(localUnderstanding);
        this.extractor.processing = true;
      }
    }
    // Fired even when the reply is null; the extractor ignores null data in its UI callback.
    this.extractor.understandEvents.onEvent(this, str);
  }
}
