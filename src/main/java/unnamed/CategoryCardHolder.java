/*
 * Holds the image, title and root view of one category card, which are set and read through static
 * accessors that take the holder as their first argument. Each field stays null until it is set.
 * Other classes can create a holder only through the public constructor.
 */
package unnamed;

import android.view.View;

import com.android.volley.toolbox.NetworkImageView;
import com.telvifen.samsungcatalog.utils.CustomTextView;

public class CategoryCardHolder
{

	private NetworkImageView image;
	private CustomTextView title;
	private View rootView;

	private CategoryCardHolder()
	{}

	// Public entry point; the argument is not used
	public CategoryCardHolder(CategoryCardHolder unused)
	{
		this();
	}

	public static NetworkImageView getImage(CategoryCardHolder holder)
	{
		return holder.image;
	}

	public static void setImage(CategoryCardHolder holder, NetworkImageView iv)
	{
		holder.image = iv;
	}

	public static void setTitle(CategoryCardHolder holder, CustomTextView tv)
	{
		holder.title = tv;
	}

	public static CustomTextView getTitle(CategoryCardHolder holder)
	{
		return holder.title;
	}

	public static void setRootView(CategoryCardHolder holder, View view)
	{
		holder.rootView = view;
	}

	public static View getRootView(CategoryCardHolder holder)
	{
		return holder.rootView;
	}

}
