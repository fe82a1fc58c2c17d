/*
 * Turns text into one selected Intention. Each lowercased sentence goes to understandText, which
 * hands it either to a server query (IntentionExtractor$2) or to nlpImpl locally. Results from
 * both routes reach uiCallback, which collects one Intention per result. Once there are as many
 * results as sentences, it picks one and fires it with the stored tag through intentionEvents. A
 * new request clears the shared sentences and intentions lists, which drops any pending results.
 */
package com.nokia.maps.nlp;

import android.annotation.SuppressLint;

import com.here.android.mpa.nlp.Intention;
import com.nokia.maps.EventHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IntentionExtractor
{
	private final EventHandler intentionEvents = new EventHandler();
	
	final EventHandler understandEvents = new EventHandler();
	
	volatile MapNlpImpl nlpImpl = null;
	
	private final ArrayList<String> sentences = new ArrayList<String>();
	
	private Object tag = null;
	
	private final List<Intention> intentions = new ArrayList<Intention>();
	
	/**
	 * Written by the server-query thread once a reply arrives and read by the delayed local
	 * fallback, which skips its work when this is true.
	 */
	boolean processing = false;
	
	/**
	 * Relays server replies into uiCallback so both routes share one selection path.
	 */
	EventHandler.Callback callback = new EventHandler.Callback() {
		
		@Override
		public boolean callback(Object sender, Object data) {			
			
			uiCallback.callback(this, (String)data);			
			return false;
		}
	};
	
	private EventHandler.UICallback uiCallback = new EventHandler.UICallback() {
		
		@Override
		public boolean callback(Object sender, Object data) {
			
			if (data != null && data instanceof String)
			{
				// Nothing is selected until every sentence has a result; collect returns true only
				// when the two counts match.
				if (collect(new Intention((String)data, null)) == false) 
					return false;
				
				Intention selected = null;
					
				if (intentions != null && intentions.size() != 0 && sentences != null && sentences.size() != 0) 
				{	
					ArrayList<Intention> intent = new ArrayList<Intention>();
					Intention current;
					
					// The first pass keeps, in sentence order, the intentions that carry functions
					// and are neither Q_A nor NOTHING.
					for (String sentence : sentences) 
					{
						current = findByText(intentions, sentence);
						if (current != null && current.getFunctions() != null && 
								current.has(Intention.Function.Q_A) == false && 
								current.has(Intention.Function.NOTHING) == false) 
						{
							intent.add(current);
						}
					}
					
					
					current = null;
					selected = pickBest(intent);
					
					// Fallbacks: take the first intention with functions that is not NOTHING, else
					// whatever matches the first sentence, which may be null.
					if (selected == null) 
					{												
						for (String sentence : sentences) 
						{
							current = findByText(intentions, sentence);
							if (current != null && current.getFunctions() != null && 
									current.has(Intention.Function.NOTHING) == false) 
							{
								selected = current;
								break;
							}
						}
						
						if (selected == null) 
						{
							selected = !sentences.isEmpty() ? findByText(intentions, sentences.get(0)) : null;
						}
					}
				}
				
				sentences.clear();
				intentions.clear();
				
				// selected may be null. tag is the value stored by the last understandSentences
				// call, because understand leaves it unchanged.
				intentionEvents.onEvent(this, selected, tag);
				
				for (String string : sentences) 
				{
					
				}
			}
		
			return false;
		}
	};
	
	IntentionExtractor(MapNlpImpl impl)
	{	
		nlpImpl = impl;		
		// impl must be non-null here; local results reach uiCallback through its resultHandler.
		nlpImpl.resultHandler.setListener(uiCallback);		
	}

	final IntentionExtractor setListener(EventHandler.Callback2 callback) 
	{
		intentionEvents.setListener(callback);
		return this;
	}
	
	@SuppressLint("DefaultLocale")
	public final boolean understandSentences(ArrayList<String> texts, Object tag)
	{
		boolean result = false;
		
		if (nlpImpl != null && texts != null && texts.size() != 0) {
			
			for (String text : texts) {
			}
			
			// This changes the caller's list. With three texts, size is 2 and index 1 is removed
			// twice, so only texts.get(0) stays and a single sentence is processed.
			int size = texts.size() - 1; // leave always the first element!		
			for (int idx = 0; idx < size; idx++) {
				texts.remove(1);
			}	
							
			if (texts.isEmpty() == false) {
								
				synchronized (this) {
					
					this.tag = tag;
					sentences.clear();
					intentions.clear();			
											
					for (String text : texts) 
					{						
						sentences.add(text.toLowerCase().trim());
					}					
				}
				
				// Each sentence gets its own thread, but understandText is synchronized, so the
				// calls run one at a time on this extractor.
				for (final String sentence : sentences) 
				{
					BackgroundTask.startThread(new Runnable() 
					{
						
						@Override
						public void run() {
							understandText(sentence, false);								
						}
					});
				}
				
				result = true;
			}
		}
		
		return result;
	}
	
	@SuppressLint("DefaultLocale")
	public final synchronized boolean understand(String text)
	{
		boolean result = false;
		
		if (text != null && text.isEmpty() == false) 
		{
			sentences.clear();
			intentions.clear();
			
			// The stored lowercased, trimmed copy is what findByText matches against; the text is
			// passed on as given.
			sentences.add(text.toLowerCase().trim());

			understandText(text, false);

			result = true;
		}
		
		return result;
	}
	
	public final synchronized boolean understandText(String text, boolean forceLocal)
	{
		boolean result = false;
			
		if (text != null && text.isEmpty() == false) 
		{				
			// The server path returns at once, and its answer arrives later on the query thread.
			if (forceLocal == false && AppConstants.USE_SERVER == true && Utils.isOnline())
			{							
				BackgroundTask.startThread(new IntentionExtractor$2(this, text));
								
				return true;
			}			
				
			if (nlpImpl == null)
				return result;
			
			nlpImpl.understand(text);
												
			result = true;
		}
		return result;
	}

	/**
	 * Starts from the first entry and switches only to an entry with a larger size() that has a
	 * where or near field. For example, sizes 2 (no place), 3 (near) and 3 (where) give the 3 with
	 * near, because the later 3 is not greater. The list is emptied before returning.
	 */
	private Intention pickBest(ArrayList<Intention> list) 
	{
		Intention result = null;
		
		if (list.isEmpty() == false) 
		{			
			result = list.get(0);
			Intention temp = result;	
			for (Intention intent : list) 
			{
				new StringBuilder().append("selected:").append(intent.getText());				
				temp =  intent.size() > result.size() && (intent.has(Intention.Field.where) || intent.has(Intention.Field.near)) ? intent : result;
				result = temp;
			}
			
			
			list.clear();
			result.print();
		}
		
		return result;
	}	

	private Intention findByText(List<Intention> list, String text) 
	{
		Iterator<Intention> iterator = list.iterator();
		while (iterator.hasNext()) 
		{
			Intention intent = iterator.next();
			if (intent.getOriginalText().compareToIgnoreCase(text) == 0) 
				return intent;
		}		
		return null;
	}
	
	/**
	 * Every result is added, even one beyond the sentence count. Once intentions outnumber
	 * sentences, the counts never match again until a new request clears both lists.
	 */
	private synchronized boolean collect(Intention recognition)
	{
		intentions.add(recognition);
		
		new StringBuilder().append("Sentences to process:").append(sentences.size());
		new StringBuilder().append("Prepared intentions:").append(intentions.size());
		
		return sentences.size() == intentions.size();
	}
}
