/*
 * Holds the image, title, subtitle and detail views of one news card. Each static getter and
 * setter takes the holder as its first argument, so a null holder throws NullPointerException.
 * Each field is null until its setter runs.
 */
package unnamed;

import com.android.volley.toolbox.NetworkImageView;
import com.telvifen.samsungcatalog.utils.CustomTextView;

public class NewsCardHolder
{
	private NetworkImageView image;
	private CustomTextView title;
	private CustomTextView subtitle;
	private CustomTextView detail;

	private NewsCardHolder()
	{}

	// Public entry point; the argument is not used
	public NewsCardHolder(NewsCardHolder unused)
	{
		this();
	}

	public static void setImage(NewsCardHolder holder, NetworkImageView iv)
	{
		holder.image = iv;
	}

	public static NetworkImageView getImage(NewsCardHolder holder)
	{
		return holder.image;
	}

	/**
	 * Returns null if setTitle has not yet been called for this holder.
	 */
	public static CustomTextView getTitle(NewsCardHolder holder)
	{
		return holder.title;
	}

	public static void setTitle(NewsCardHolder holder, CustomTextView title)
	{
		holder.title = title;
	}

	public static CustomTextView getSubtitle(NewsCardHolder holder)
	{
		return holder.subtitle;
	}

	public static void setSubtitle(NewsCardHolder holder, CustomTextView subtitle)
	{
		holder.subtitle = subtitle;
	}

	public static CustomTextView getDetail(NewsCardHolder holder)
	{
		return holder.detail;
	}

	public static void setDetail(NewsCardHolder holder, CustomTextView detail)
	{
		holder.detail = detail;
	}

}
