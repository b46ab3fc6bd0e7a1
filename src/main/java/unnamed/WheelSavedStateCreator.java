/*
 * Rebuilds a ProgressWheel WheelSavedState from a Parcel on restore; newArray returns an array of
 * the given size filled with nulls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvifen.samsungcatalog.libs.ProgressWheel;

public class WheelSavedStateCreator implements Parcelable.Creator<ProgressWheel.WheelSavedState>
{
	@Override
	public ProgressWheel.WheelSavedState createFromParcel(Parcel in)
	{
		return new ProgressWheel.WheelSavedState(in);
	}
	@Override
	public ProgressWheel.WheelSavedState[] newArray(int size)
	{
		return new ProgressWheel.WheelSavedState[size];
	}
}
