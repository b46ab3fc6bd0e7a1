package unnamed;

import android.view.View;

/**
 * Stores a single View reference, which is set through setView.
 */
public class ViewRefHolder
{
	private View view;

	private ViewRefHolder()
	{}

	// Public entry point; the argument is not used
	public ViewRefHolder(ViewRefHolder unused)
	{
		this();
	}

	public static void setView(ViewRefHolder holder, View view)
	{
		holder.view = view;
	}
}
