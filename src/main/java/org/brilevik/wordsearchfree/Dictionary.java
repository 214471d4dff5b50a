package org.brilevik.wordsearchfree;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;
import java.util.Vector;

/**
  *Dictionary object. This will return a random word to the WordBoard object for it to fill
  *the required board.
  *
  *The Dictionary will return a random word (minimum 5 characters). The 5 character minimum
  *is there to avoid extremely simple words. The dictionary will "remember" the words it has supplied to
  *the boards in the past.
  */

public class Dictionary extends Thread
{
	private static Scanner in;
	private static InputStream dictionary;
	private static Vector<String> contents;
	private static Dictionary instance = null;
	private boolean loaded = false;

	/**
	 *Constructor, creates a new Dictionary object for use for GamePanels
	 *@param context: this context is needed to acquire the resources
	 */
	public static Dictionary constructor( Context context )
	{
		// Only the first call builds the instance; later calls return it and ignore their context.
		if(Dictionary.instance == null)
		{
			Dictionary.instance = new Dictionary(context);
		}

		return Dictionary.instance;
	}
	private Dictionary(Context context)
	{
		//contents is a list of the words that were returned by the dictionary object
		contents = new Vector<String>();

		//assign the dictionary object
		if(dictionary == null)
		{
			// The raw resource stream is static and opened once, then shared by every getWord
			// call.
			dictionary = context.getResources().openRawResource(R.raw.dictionary);
		}
		loaded = true;
	}
	public boolean isLoaded()
	{
		return loaded;
	}
	public void setLoaded( boolean b )
	{
		loaded = b;
	}
	/**
	 *Until the cache is really big it is better not to waste the thread
	 */
	public void run()
	{
		Log.d("Dictionary", "loaded");
	}
	/**
	 *frees data structures from memory
	 */
	public static void free()
	{
		Log.d("Dictionary", "Destroy");
		// Clearing the handed-out list makes every word eligible again; the stream stays open.
		contents.clear();
	}
	/**
	 *Removes a word from the list of assigned words so that it is able to be selected
	 *again in the future
	 */
	public static void returnWord( String s )
	{
		contents.remove(s);
	}
	/**
	 *Returns a random word to the object that is requesting the word (probably a Word object)
	 */
	public static String getWord()
	{
		try
		{
			int dicSize = 0;
			try
			{
				dicSize = dictionary.available();
			}
			catch(IOException e)
			{
				//do nothing.
			}
			//determine a random position in the dictionary to skip to
			int random = (int)(Math.random()*100000000);

			//trick for skipping to a random position
			dicSize -= 100;
			// Keeps the skip target at least 100 bytes before the end of what is available. For
			// example, 50,000 bytes available gives an offset in 0..49,899.
			random %= dicSize;
			//go to that location inside of the file
			try
			{
				dictionary.skip(random);
			}
			catch(IOException e)
			{
				//do nothing
			}
			//grab the word from the dictionary file
			in = new Scanner(dictionary);
			//it may have been jumped into the middle of a word so it has to skip past this junk
			in.next();
			// The token just discarded may be a partial word, because the skip can land mid-word.
			String s = in.next();
			// Words already handed out or shorter than 5 letters are passed over. Reaching the end
			// of the stream throws, and the catch below turns that into "ERROR".
			boolean wordFound = false;
			//keep finding a word that hasn't already been picked and is long enough
			while(wordFound == false)
			{
				//in order for the word to be included, its length must be at least 5 and it must not already
				//be in contents
				if((!contents.contains(s))&&(s.length()>4))
				{
					wordFound = true;
					contents.add(s);
				}
				else
				{
					s = in.next();
				}
			}
			in = null;
			return s;
		}
		catch(Exception e)
		{
			Log.e("DICTIONARY", "Error loading word");
			e.printStackTrace();
			// Callers receive "ERROR" as if it were a word.
			return "ERROR";
		}
		finally
		{
			try
			{
				// Rewinds, also after a failed scan, so that the next call's available() and
				// skip() count from the start of the stream.
				dictionary.reset();
			}
			catch(IOException e)
			{
				//do nothing.
			}
		}
	}
}
