/*
 * Handles Parse pushes by parsing the JSON string under the "com.parse.Data" extra. A push with a
 * non-null image_url gets a big-picture notification built on a worker thread. Tapping that
 * notification opens NewsDetailActivity for the push's id, with MainActivity beneath it. Any other
 * push starts MainActivity at once with the push extras. The parsed values are kept in instance
 * fields that onPushReceive sets before starting the thread that reads them.
 */
package com.telvifen.samsungcatalog.helper;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.activities.MainActivity;
import com.telvifen.samsungcatalog.activities.NewsDetailActivity;
import com.parse.ParsePushBroadcastReceiver;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class ParseBroadcastReceiver extends ParsePushBroadcastReceiver {
	/**
	 * Overwritten by every push; alertText, imageUrl and newsId are assigned before the worker
	 * thread starts, so it sees the current push's values.
	 */
	private String defaultText = "";
	private String alertText = "";
	private String imageUrl = "";
	private String newsId = "";
	private Bundle pushExtras;

	/**
	 * The parent's onPushReceive is never called here. A missing "alert" key, or a missing "id"
	 * key when image_url is set, throws JSONException, which is only printed, so neither a
	 * notification nor an activity results.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onPushReceive(final Context context, Intent intent) {
		/* allow network use on this thread; the notification image is downloaded on another */
		if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		Log.e("TAG", "onReceive");
		try {
			if (intent == null) {
				Log.e("TAG", "Receiver intent null");
			} else {
				pushExtras = intent.getExtras();
				if (pushExtras != null) {
					String data = pushExtras.getString("com.parse.Data");
					Log.e("data", data);
					try {
						JSONObject json = new JSONObject(data);
						alertText = json.getString("alert");
						// isNull is true both for an absent key and for a JSON null, so either
						// case takes the direct-to-MainActivity branch.
						if (!json.isNull("image_url")) {
							Log.e("image url", "    non nulll");
							imageUrl = json.getString("image_url");
							newsId = json.getString("id");
							// Downloads the image off the main thread; the broadcast stays
							// open until the notification is posted.
							final PendingResult result = goAsync();
							new Thread() {
								@Override
								public void run() {
									try {
										createNotification(context, alertText, imageUrl,
												newsId);
									} finally {
										result.finish();
									}
								}
							}.start();
						} else {
							Log.e("image url", "    nulll");
							startMainActivity(context, pushExtras);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPushOpen(Context context, Intent intent) {
		Log.e("Push", "Clicked");
		Intent i = new Intent(context, MainActivity.class);
		// All extras of the opened push are copied, so MainActivity receives the same
		// "com.parse.Data" string; NEW_TASK is needed to start an activity from a receiver's
		// context.
		i.putExtras(intent.getExtras());
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);

	}

	public void createNotification(Context context, String alertText,
			String url, String id) {
		// A fixed ID of 0 means each new image push replaces the previous notification instead of
		// adding another.
		int NOTIFICATION_ID = 0;
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
		style.setBigContentTitle(context.getString(R.string.app_name));
		style.setSummaryText(alertText);
		style.bigLargeIcon((Bitmap) null);
		Bitmap bitmap = null;
		// If the download throws or decodeStream cannot decode the data, bitmap stays null and the
		// notification is still posted with a null big picture.
		try {
			InputStream stream = new URL(url).openStream();
			bitmap = BitmapFactory.decodeStream(stream);
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		style.bigPicture(bitmap);
		Intent intent = new Intent(context, NewsDetailActivity.class);
		intent.putExtra("id", id);
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
		// MainActivity and its declared parents go below NewsDetailActivity, so Back from the
		// detail screen lands on MainActivity.
		stackBuilder.addParentStack(MainActivity.class);
		stackBuilder.addNextIntent(intent);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its "id"
		// extra, matching the single notification slot.
		PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0,
				PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(
				context).setSmallIcon(R.drawable.ic_launcher)
				.setAutoCancel(true).setContentIntent(resultPendingIntent)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(alertText);

		notificationManager.notify(NOTIFICATION_ID, builder.setStyle(style).build());
	}

	private void startMainActivity(Context context, Bundle bundle) {
		Intent intent = new Intent(context, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// CLEAR_TOP removes any activities above an existing MainActivity before the push extras
		// are delivered to it.
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
}
