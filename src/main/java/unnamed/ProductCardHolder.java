/*
 * Holds the image, title, price and container views of one product card. The static setters and
 * getters take the holder as their first argument, so passing null throws NullPointerException.
 * Each field is null until it is set. The private constructor leaves only the public one for other
 * classes to use.
 */
package unnamed;

import android.widget.RelativeLayout;

import com.android.volley.toolbox.NetworkImageView;
import com.telvifen.samsungcatalog.utils.CustomTextView;

public class ProductCardHolder
{

	private NetworkImageView image;
	private CustomTextView title;
	private CustomTextView price;
	private RelativeLayout container;

	public static void setImage(ProductCardHolder holder, NetworkImageView iv)
	{
		holder.image = iv;
	}

	public static NetworkImageView getImage(ProductCardHolder holder)
	{
		return holder.image;
	}

	public static void setTitle(ProductCardHolder holder, CustomTextView tv)
	{
		holder.title = tv;
	}

	public static CustomTextView getTitle(ProductCardHolder holder)
	{
		return holder.title;
	}

	public static void setPrice(ProductCardHolder holder, CustomTextView tv)
	{
		holder.price = tv;
	}

	/**
	 * Returns null when setPrice has not yet run for this holder.
	 */
	public static CustomTextView getPrice(ProductCardHolder holder)
	{
		return holder.price;
	}

	public static RelativeLayout getContainer(ProductCardHolder holder)
	{
		return holder.container;
	}

	public static void setContainer(ProductCardHolder holder, RelativeLayout container)
	{
		holder.container = container;
	}
	private ProductCardHolder()
	{}

	// Public entry point; the argument is not used
	public ProductCardHolder(ProductCardHolder unused)
	{
		this();
	}
}
