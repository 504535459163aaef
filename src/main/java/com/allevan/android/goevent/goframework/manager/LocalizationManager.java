/*
 * Loads the texts file into a static Properties once per process and serves texts by numeric key.
 * Every construction, subclasses included, passes the same class lock, so the first one reads the
 * file and later ones reuse the result.
 */
package com.allevan.android.goevent.goframework.manager;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import com.allevan.austincitylimits.R;

/**
 * The app's localized texts, looked up by number in res/raw/texts.properties. A number with no text
 * gives null.
 */
public class LocalizationManager
{
	private static Properties texts;

	protected LocalizationManager( final Context context )
	{
		synchronized ( LocalizationManager.class )
		{
			if ( texts == null )
			{
				// Filled as a local first, so texts becomes non-null only once fully read.
				final Properties loaded = new Properties();
				try ( InputStream in = context.getResources().openRawResource( R.raw.texts ) )
				{
					loaded.load( in );
				}
				catch ( IOException e )
				{
					// A read failure leaves texts null, so the next construction tries again.
					throw new IllegalStateException( "texts.properties can't be read", e );
				}
				texts = loaded;
			}
		}
	}

	public static LocalizationManager getInstance( final Context context )
	{
		return new LocalizationManager( context );
	}

	public String getString( final int id )
	{
		// The number becomes its decimal key, e.g. 42 looks up "42".
		return texts.getProperty( String.valueOf( id ) );
	}
}
