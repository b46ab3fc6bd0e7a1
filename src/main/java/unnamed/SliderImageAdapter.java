/*
 * List adapter for the slider. Its count and items come straight from the activity's image URL
 * list, which is read on every call. Each row is a PhotoView that loads the base image URL plus
 * that list entry through the shared Volley image loader.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.activities.SliderActivity;
import com.telvifen.samsungcatalog.helper.VolleyHelper;
import com.telvifen.samsungcatalog.libs.photoview.PhotoView;
import com.telvifen.samsungcatalog.utils.Utils;

public class SliderImageAdapter extends BaseAdapter
{
	final SliderActivity activity;

	private SliderImageAdapter(SliderActivity activity)
	{
		this.activity = activity;
	}

	// Public entry point; the second argument is not used
	public SliderImageAdapter(SliderActivity activity, SliderImageAdapter unused)
	{
		this(activity);
	}

	@Override
	public int getCount()
	{
		return SliderActivity.getImageUrls(activity).size();
	}

	@Override
	public Object getItem(int position)
	{
		return SliderActivity.getImageUrls(activity).get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		SliderViewHolder holder;
		// A new row is inflated only when there is no view to reuse; a reused row gets its
		// PhotoView back from the tag.
		if(convertView == null)
		{
			holder = new SliderViewHolder();
			convertView = View.inflate(parent.getContext(), R.layout.photo_row, null);
			holder.photo = (PhotoView) convertView.findViewById(R.id.photo);
			convertView.setTag(holder);
		}
		else
		{
			holder = (SliderViewHolder) convertView.getTag();
		}
		// A null entry skips loading, and the default image id is set either way.
		if(SliderActivity.getImageUrls(activity).get(position) != null)
		{
			holder.photo.setImageUrl(Utils.getImageBaseUrl()
					+ SliderActivity.getImageUrls(activity).get(position), VolleyHelper.getImageLoader());
		}
		holder.photo.setDefaultImageResId(R.drawable.ic_menu_monkey);
		return convertView;
	}
}
