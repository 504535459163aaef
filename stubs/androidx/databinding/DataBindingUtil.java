/*
 * Stand-in for the data binding runtime's DataBindingUtil (androidx.databinding:databinding-runtime),
 * which no registry here serves. It inflates the layout and asks the project's DataBinderMapperImpl,
 * as the real library asks its generated one, for the binding of that layout.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil
{
	private static final DataBinderMapperImpl sMapper = new DataBinderMapperImpl();

	@SuppressWarnings( "unchecked" )
	public static <T extends ViewDataBinding> T inflate( final LayoutInflater inflater, final int layoutId,
			final ViewGroup parent, final boolean attachToParent )
	{
		final View root = inflater.inflate( layoutId, parent, false );
		if ( attachToParent )
		{
			parent.addView( root );
		}
		return (T) sMapper.getDataBinder( root, layoutId );
	}
}
