/*
 * Holds the single image view of a news image row, stored and read by static accessors that take
 * the holder first; it is null until setImage runs.
 */
package unnamed;

import com.android.volley.toolbox.NetworkImageView;

public class NewsImageHolder
{
	private NetworkImageView image;

	private NewsImageHolder()
	{}

	// Public entry point; the argument is not used
	public NewsImageHolder(NewsImageHolder unused)
	{
		this();
	}

	public static NetworkImageView getImage(NewsImageHolder holder)
	{
		return holder.image;
	}

	public static void setImage(NewsImageHolder holder, NetworkImageView iv)
	{
		holder.image = iv;
	}
}
