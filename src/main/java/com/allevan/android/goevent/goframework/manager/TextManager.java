package com.allevan.android.goevent.goframework.manager;

import android.content.Context;

/**
 * The texts of LocalizationManager, under the name the audio modules use.
 */
public class TextManager extends LocalizationManager
{
	private TextManager( final Context context )
	{
		super( context );
	}

	public static TextManager getInstance( final Context context )
	{
		return new TextManager( context );
	}
}
