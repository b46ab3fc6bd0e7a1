/*
 * Gathers static helpers that the app's screens call directly. setContext captures the screen size
 * once, and the getters read it back. The server base URLs come from system properties with
 * fallbacks. Other helpers hash strings to lowercase hex, read streams and assets into strings,
 * format distances and dates, and handle map camera moves, the soft keyboard and color animation.
 * Several helpers reach resources and system services through SamsungApplication.getAppContext(),
 * so that context must be ready before they run.
 */
package com.telvifen.samsungcatalog.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.SamsungApplication;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.Gson;
import com.nineoldandroids.animation.ArgbEvaluator;
import com.nineoldandroids.animation.ValueAnimator;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import unnamed.BackgroundColorUpdateListener;
import unnamed.CameraBoundsRunnable;

public class Utils {

    /**
     * One Gson instance is built when the class loads and returned by getGson, so callers share it
     * instead of creating their own.
     */
    private static Gson gson = new Gson();
    public static Gson getGson(){
        return gson;
    }

    public static final String FACEBOOK_URL = "https://fr-fr.facebook.com/ExampleStore";
    public static final String TWITTER_URL = "https://twitter.com/examplestore";
    /**
     * The api.baseUrl and api.imageBaseUrl system properties override these values, and the
     * literals are used only when a property is unset. Both are read once at class load, so
     * setting the property later changes nothing.
     */
    private static String baseUrl = System.getProperty("api.baseUrl", "http://203.0.113.10/api/v1/");
    private static String imageBaseUrl = System.getProperty("api.imageBaseUrl", "http://203.0.113.10/uploads/");
    private static int screenWidth;
    private static int screenHeight;

    /**
     * Held so cancelToast can dismiss it; cancelToast does nothing while it is null.
     */
    private static Toast toast;

    /**
     * Records the default display's size in pixels into screenWidth and screenHeight, which the
     * public getters then return.
     */
    @SuppressLint("NewApi")
    public static void setContext(Context ctx){
        WindowManager wm = (WindowManager) SamsungApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        setScreenWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setScreenHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // HONEYCOMB_MR1 is API 12, so Display.getSize is only called from API 13 on, where it
        // exists; older versions fall back to getWidth and getHeight.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1)
        {
            Point size = new Point();
            display.getSize(size);

            setScreenWidth(size.x);
            setScreenHeight(size.y);
        } else {
            setScreenWidth(display.getWidth());
            setScreenHeight(display.getHeight());
        }
    }

    public static String getBaseUrl()
    {
        return baseUrl;
    }
    public static String getImageBaseUrl()
    {
        return imageBaseUrl;
    }

    /**
     * True only when the SDK is above HONEYCOMB (API 11) and the is_tablet resource flag is false,
     * so tablets never get the action bar animation.
     */
    public static Boolean isAllowedToUseActionbarAnimation()
    {
        boolean isTablet = SamsungApplication.getAppContext().getResources().getBoolean(R.bool.is_tablet);
        if(android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && !isTablet)
        {
            return true;
        }
        return false;
    }

    public static final String md5(final String s) {
        return encode("MD5", s);
    }

    /**
     * Hashes the string's bytes, taken in the platform default charset, with the named
     * MessageDigest algorithm. The digest comes back as lowercase hex, two characters per byte, so
     * MD5 gives 32 characters. An unknown algorithm name prints the stack trace and returns the
     * empty string instead of throwing.
     */
    public static final String encode(final String algorithm, final String s) {
        try {
            // Create hash with the given algorithm
            MessageDigest digest = MessageDigest
                    .getInstance(algorithm);
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF maps a negative byte into 0..255, so byte -1 becomes ff. Byte
                // 10 becomes a, which the loop pads to 0a.
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Wraps the URL in an HTML anchor with id assistance, using the same text as both the href and
     * the visible link.
     */
    public static String getValidUrl(String url) {
        StringBuilder formattedText = new StringBuilder();
        formattedText.append("<a id=\"assistance\" href=\"");
        formattedText.append(url);
        formattedText.append("\">");
        formattedText.append(url);
        formattedText.append("</a>");
        return formattedText.toString();
    }

    /**
     * Resolves the theme's actionBarSize attribute and converts it to pixels with the current
     * display metrics; returns 0 when the theme does not define it.
     */
    public static int getActionBarHeight() {
        final TypedValue tv = new TypedValue();
        int actionBarHeight = 0;
        if (SamsungApplication.getAppContext().getTheme()
                .resolveAttribute(android.R.attr.actionBarSize, tv, true))
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data,
                    SamsungApplication.getAppContext().getResources().getDisplayMetrics());
        return actionBarHeight;
    }

    /**
     * True only when an active network exists and is connected or connecting; a null active
     * network gives false.
     */
    public static boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager)SamsungApplication.getAppContext().getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

    /**
     * Reads in 4096-byte chunks until read returns -1 and decodes the bytes as UTF-8, falling back
     * to the default charset. On an IOException it prints the stack trace and returns null, even
     * if some bytes were already read. The caller keeps ownership of the stream and closes it.
     */
    public static String streamToString(InputStream stream) {
        String responseString = null;
        try {

            // Read to the end of the stream, whatever available() says.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int count; (count = stream.read(chunk)) != -1; )
                buffer.write(chunk, 0, count);
            try {
                responseString = buffer.toString("UTF-8");
            } catch (UnsupportedEncodingException e) {
                responseString = buffer.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return responseString;
    }

    public static void cancelToast(){
        if(toast != null)
            toast.cancel();
    }

    /**
     * Scales density-independent pixels by the display density and truncates toward zero. For
     * example, 10 dp at density 1.5 gives 15, and 3 dp gives 4.5, which becomes 4.
     */
    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = SamsungApplication.getAppContext()
                .getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                displayMetrics);
    }

    /**
     * Needs the focused view's window token; with nothing focused there is no token, so it returns
     * without hiding anything.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focused = activity.getCurrentFocus();
        if (focused == null)
            return;
        inputMethodManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
    }

    /**
     * Interpolates the two ARGB colors channel by channel and hands each step to
     * BackgroundColorUpdateListener for the target. The animation starts immediately and the
     * method returns without waiting for it to finish.
     */
    public static void animationChangeColor(View target, int from, int to)
    {
        ValueAnimator backgroundColorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
        backgroundColorAnimation.addUpdateListener(new BackgroundColorUpdateListener(target));
        backgroundColorAnimation.start();
    }

    /**
     * A null map or a null or empty list does nothing. One point centers the camera on it at zoom
     * 14. Two or more build the smallest LatLngBounds containing them all, which goes to
     * CameraBoundsRunnable; the handler must be non-null in that case.
     */
    public static void moveToCentroid(GoogleMap mapView, List<LatLng> latLngs, Handler handler)
    {
        if(mapView != null && latLngs != null && latLngs.size() != 0) {
            if (latLngs.size() != 1) {
                LatLngBounds.Builder builder = LatLngBounds.builder();
                for (LatLng latLng : latLngs) {
                    builder.include(latLng);
                }

                final LatLngBounds bounds = builder.build();
                // Delay so the map has been laid out before fitting the bounds
                handler.postDelayed(new CameraBoundsRunnable(mapView, bounds), 50);
            } else {
                mapView.animateCamera(CameraUpdateFactory.newLatLngZoom(latLngs.get(0), 14));
            }
        }
    }

    /**
     * Keeps only the yyyy-MM-dd part of a yyyy-MM-dd HH:mm:ss timestamp; input that does not parse
     * prints the stack trace and returns null. Both formats use the default locale and time zone.
     */
    public static String parseDateFormat(String time) {
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat output = new SimpleDateFormat("yyyy-MM-dd");
        String parsed = null;
        try {
            parsed = output.format(input.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return  parsed;
    }

    /**
     * Zero until setContext has run.
     */
    public static int getScreenWidth() {
        return screenWidth;
    }

    private static void setScreenWidth(int screenWidth) {
        Utils.screenWidth = screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    private static void setScreenHeight(int screenHeight) {
        Utils.screenHeight = screenHeight;
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size, leaving src unchanged. SRC_ATOP keeps each
     * pixel's alpha from src but takes the color from the filter, so a shape keeps its outline and
     * transparency and is recolored.
     */
    public static Bitmap changeColor(Bitmap src, int color) {
        int w = src.getWidth();
        int h = src.getHeight();
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);

        Paint paint = new Paint();
        ColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        paint.setColorFilter(filter);
        canvas.drawBitmap(src, 0, 0, paint);
        return result;
    }

    /**
     * Distances below 1000 after truncation to int are floored to one decimal, so 523.87 gives
     * 523.8 m. Larger values drop to whole hundreds before dividing by 10 as a float, so 2567.9
     * becomes 2567, then 25, then 2.5 km.
     */
    public static String convertDistanceInUsedUnit(double distance)
    {
        if((int)distance < 1000)
        {
            double m = Math.floor(distance*10)/10 ;
            return m+" m";
        }
        else
        {
            return ((int)distance/100)/10f+" km";
        }
    }

    /**
     * Reads the categories.json asset as UTF-8, sizing the buffer from available() and filling it
     * with a single read call. An IOException prints the stack trace and returns the empty string.
     */
    public static String loadJSONFromAsset(Activity activity) {
        String json = "";
        try {
            InputStream is = activity.getAssets().open("categories.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return "";
        }
        return json;
    }
}
