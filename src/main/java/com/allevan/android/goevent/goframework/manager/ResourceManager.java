package com.allevan.android.goevent.goframework.manager;

import android.content.Context;

/**
 * The texts of LocalizationManager, under the name the ordering module uses.
 */
public class ResourceManager extends LocalizationManager
{
	private ResourceManager( final Context context )
	{
		super( context );
	}

	public static ResourceManager from( final Context context )
	{
		return new ResourceManager( context );
	}
}
