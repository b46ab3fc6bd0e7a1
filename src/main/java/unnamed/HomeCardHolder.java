/*
 * Holds the image, title and container layout of one home card, which are set and read through
 * static accessors whose first argument is the holder. A null holder throws NullPointerException,
 * and each field stays null until it is set. Other classes create instances only through the
 * public constructor.
 */
package unnamed;

import android.widget.RelativeLayout;

import com.android.volley.toolbox.NetworkImageView;
import com.telvifen.samsungcatalog.utils.CustomTextView;

public class HomeCardHolder
{
	private NetworkImageView image;
	private CustomTextView title;
	private RelativeLayout container;

	private HomeCardHolder()
	{}

	// Public entry point; the argument is not used
	public HomeCardHolder(HomeCardHolder unused)
	{
		this();
	}

	public static void setImage(HomeCardHolder holder, NetworkImageView iv)
	{
		holder.image = iv;
	}

	public static NetworkImageView getImage(HomeCardHolder holder)
	{
		return holder.image;
	}

	public static void setTitle(HomeCardHolder holder, CustomTextView tv)
	{
		holder.title = tv;
	}

	public static CustomTextView getTitle(HomeCardHolder holder)
	{
		return holder.title;
	}

	public static RelativeLayout getContainer(HomeCardHolder holder)
	{
		return holder.container;
	}

	public static void setContainer(HomeCardHolder holder, RelativeLayout container)
	{
		holder.container = container;
	}

}
