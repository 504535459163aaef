package androidx.databinding;

import android.view.View;

import com.allevan.austincitylimits.R;

import net.pelvevik.androidcolocator.databinding.VenueDetailsViewBinding;

/**
 * What the data binding compiler would generate: the binding class of each bound layout.
 */
public class DataBinderMapperImpl
{
	public ViewDataBinding getDataBinder( final View view, final int layoutId )
	{
		if ( layoutId == R.layout.venue_details_view )
		{
			return new VenueDetailsViewBinding( view );
		}
		return null;
	}
}
