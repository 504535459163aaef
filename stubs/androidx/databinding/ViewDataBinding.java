/*
 * Stand-in for the data binding runtime's ViewDataBinding (androidx.databinding:databinding-runtime),
 * which no registry here serves: the base of every generated binding, holding its root view.
 */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding
{
	private final View mRoot;

	protected ViewDataBinding( final View root )
	{
		mRoot = root;
	}

	public View getRoot()
	{
		return mRoot;
	}
}
