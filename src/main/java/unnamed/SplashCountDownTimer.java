/*
 * Splash countdown that does nothing on each tick and acts only when it finishes. On first launch
 * it subscribes to the "global" push channel and clears "isFirstLaunch". It then proceeds once
 * categories and top news are both loaded; otherwise it restarts the activity's splash timer so
 * the check repeats.
 */
package unnamed;

import android.content.Context;
import android.os.CountDownTimer;

import com.telvifen.samsungcatalog.activities.SplashActivity;
import com.parse.ParsePush;

public class SplashCountDownTimer extends CountDownTimer
{
	final SplashActivity activity;

	public SplashCountDownTimer(
			SplashActivity activity,
			long millisInFuture,
			long countDownInterval)
	{
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished)
	{}

	@Override
	public void onFinish()
	{
		if(SplashActivity.isFirstLaunch(activity))
		{
			ParsePush.subscribeInBackground("global");
			activity.getSharedPreferences("Samsung_Store", Context.MODE_PRIVATE).edit().putBoolean("isFirstLaunch", false).commit();
		}
		if(SplashActivity.isCategoriesLoaded(activity) && SplashActivity.isTopNewsLoaded(activity))
		{
			SplashActivity.proceedFrom(activity);
		}
		else
		{
			SplashActivity.getSplashTimer(activity).start();
		}
	}
}
