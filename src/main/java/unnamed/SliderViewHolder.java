/*
 * Caches a slider row's PhotoView so reused rows skip findViewById.
 */
package unnamed;

import com.telvifen.samsungcatalog.libs.photoview.PhotoView;

public class SliderViewHolder
{
	PhotoView photo;

	SliderViewHolder()
	{}
}
