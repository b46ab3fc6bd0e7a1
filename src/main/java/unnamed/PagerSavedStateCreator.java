/*
 * Rebuilds a tab strip SavedState from a Parcel during state restoration; newArray returns an
 * array of the requested size with every slot null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvifen.samsungcatalog.libs.PagerSlidingTabStrip;

public class PagerSavedStateCreator implements Parcelable.Creator<PagerSlidingTabStrip.SavedState>
{
	@Override
	public PagerSlidingTabStrip.SavedState createFromParcel(Parcel in)
	{
		return new PagerSlidingTabStrip.SavedState(in);
	}
	@Override
	public PagerSlidingTabStrip.SavedState[] newArray(int size)
	{
		return new PagerSlidingTabStrip.SavedState[size];
	}
}
