/*
 * Shows one product's details. The product comes either from the launching intent or, when only an
 * id is given, from an HTTP request. Its name, specs, availability, color swatches, video and
 * image pagers, detail tabs and floating buttons are then filled in. populate is the only path
 * that fills the views and hides the progress indicator, and it relies on bindViews having run
 * first. Listener and adapter classes reach this screen's private state through the static
 * accessors, so lists such as slides and videoIds live in fields rather than locals. When the
 * action bar animation is allowed, the bar background starts transparent and computeScrollAlpha
 * turns a scroll position into an alpha.
 */
package com.telvifen.samsungcatalog.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.NetworkImageView;
import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.SamsungApplication;
import com.telvifen.samsungcatalog.helper.VolleyHTTPManager;
import com.telvifen.samsungcatalog.helper.VolleyHelper;
import com.telvifen.samsungcatalog.libs.JazzyViewPager;
import com.telvifen.samsungcatalog.libs.PagerSlidingTabStrip;
import com.telvifen.samsungcatalog.libs.viewpagerindicator.CirclePageIndicator;
import com.telvifen.samsungcatalog.models.Product;
import com.telvifen.samsungcatalog.utils.Cache;
import com.telvifen.samsungcatalog.utils.CustomScrollView;
import com.telvifen.samsungcatalog.utils.CustomTextView;
import com.telvifen.samsungcatalog.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;

import net.i2p.android.ext.floatingactionbutton.FloatingActionButton;

import unnamed.DetailScrollListener;
import unnamed.ActionBarDrawableCallback;
import unnamed.DetailTouchListener;
import unnamed.ProductResponseListener;
import unnamed.ProductErrorListener;
import unnamed.DetailTabPageListener;
import unnamed.ProductClickListener;
import unnamed.DetailPagerAdapter;
import unnamed.SliderClickListener;
import unnamed.VideoClickListener;

/**
 * {@link DetailActivity} is the screen that shows the details of a single product.
 *
 */
@SuppressLint("NewApi")
public class DetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Pager for the header images, fed by SliderAdapter from the slides list.
     */
    private JazzyViewPager slidersPager;
    private JazzyViewPager videoPager;
    private CirclePageIndicator slidersIndicator;
    private CirclePageIndicator videoIndicator;
    private PagerSlidingTabStrip tabs;
    /**
     * Null until the intent supplies a product or setProduct is called from outside; the share
     * branch of onClick reads it.
     */
    private Product product;
    private JazzyViewPager pager;
    private DetailPagerAdapter detailPagerAdapter;
    private CustomScrollView scrollView;
    /**
     * Stays null unless Utils.isAllowedToUseActionbarAnimation returned true in onCreate, so
     * getActionBarBackground can return null.
     */
    private Drawable actionBarBackground;
    private String[] featureNames;
    /**
     * Starts null and stays null until setColorNames is called; nothing in this class fills it
     * itself.
     */
    private String[] colorNames = null;
    /**
     * Only read when the intent carried no serialized product.
     */
    private String productId;
    /**
     * Assigned in setupSlides before SliderAdapter is attached, because the adapter's getCount and
     * instantiateItem read this list through getSlides.
     */
    private ArrayList<String> slides;
    /**
     * Assigned in setupVideos before VideoSliderAdapter is attached, for the same reason as
     * slides.
     */
    private ArrayList<String> videoIds;

    // Accessors used by the listeners and adapters of this screen.
    public static JazzyViewPager getPager(DetailActivity activity) {
        return activity.pager;
    }

    public static void setProduct(DetailActivity activity, Product product) {
        activity.product = product;
    }

    public static Product getProduct(DetailActivity activity) {
        return activity.product;
    }

    public static CustomScrollView getScrollView(DetailActivity activity) {
        return activity.scrollView;
    }

    public static Drawable getActionBarBackground(DetailActivity activity) {
        return activity.actionBarBackground;
    }

    public static void setFeatureNames(DetailActivity activity, String[] names) {
        activity.featureNames = names;
    }

    public static void setColorNames(DetailActivity activity, String[] names) {
        activity.colorNames = names;
    }

    public static String[] getColorNames(DetailActivity activity) {
        return activity.colorNames;
    }

    public static String[] getFeatureNames(DetailActivity activity) {
        return activity.featureNames;
    }

    public static ArrayList<String> getSlides(DetailActivity activity) {
        return activity.slides;
    }

    public static ArrayList<String> getVideoIds(DetailActivity activity) {
        return activity.videoIds;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception while reading the extras is swallowed, leaving product and productId as
        // they were, and onCreate carries on.
        try {
            Bundle extras = getIntent().getExtras();

            if (extras != null) {
                // A serialized product under "Product" takes precedence; the "id" string is read
                // only when that extra is absent or null.
                Product p = (Product) extras.getSerializable("Product");
                if (p != null) {
                    product = (Product) extras.getSerializable("Product");
                } else {
                    productId = extras.getString("id");
                }
            }
        } catch (Exception e) {
        }
        setContentView(R.layout.activity_details);
        getSupportActionBar().setLogo(R.drawable.action_bar_logo_back);

        // In this branch the bar shows no title and a transparent logo over a background drawable
        // whose alpha changes later.
        if (Utils.isAllowedToUseActionbarAnimation()) {
            actionBarBackground = getResources().getDrawable(R.drawable.appbar_background);

            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setLogo(android.R.color.transparent);
            getSupportActionBar().setBackgroundDrawable(actionBarBackground);
            // On API levels up to Jelly Bean the background drawable gets actionBarCallback, so
            // invalidations from later alpha changes reach it.
            if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                actionBarBackground.setCallback(actionBarCallback);
            }
            // Alpha 0 makes the bar fully transparent when the screen first opens.
            actionBarBackground.setAlpha(0);
        }
        // Restores the back logo, replacing the transparent one set in the animated branch.
        getSupportActionBar().setLogo(R.drawable.action_bar_logo_back);

        // The progress indicators stay on until populate calls stopProgress and hides
        // header_progress.
        startProgress();
        findViewById(R.id.header_progress).setVisibility(View.VISIBLE);
        getWindow().getDecorView().findViewById(android.R.id.content).setVisibility(View.GONE);
        bindViews();
        // With a product from the intent the views are filled at once; otherwise loadProduct sends
        // a request and nothing is populated here.
        if (product != null) {
            populate(product);
        } else
            loadProduct(productId);
        getWindow().getDecorView().findViewById(android.R.id.content).setVisibility(View.VISIBLE);
    }

    /**
     * Must run before populate, because setupTabs, setupSlides and setupVideos use these fields
     * without null checks.
     */
    private void bindViews() {
        scrollView = (CustomScrollView) findViewById(R.id.scroll_view);
        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        pager = (JazzyViewPager) findViewById(R.id.pager);
        slidersPager = (JazzyViewPager) findViewById(R.id.header_sliders_pager);
        slidersIndicator = (CirclePageIndicator) findViewById(R.id.page_indicator);
        videoIndicator = (CirclePageIndicator) findViewById(R.id.video_page_indicator);
        videoPager = (JazzyViewPager) findViewById(R.id.video_header_sliders_pager);
    }

    private void loadProduct(String id) {
        // Builds the path from the id, so id "42" gives "products/42". The tag "product_byId" is
        // the one onDestroy cancels.
        VolleyHTTPManager.getAsJson("products/" + id, new ProductResponseListener(
                DetailActivity.this), new ProductErrorListener(DetailActivity.this),
                "product_byId", false);
    }

    /**
     * setupVideos and setupSlides assign videoIds and slides before creating their adapters. The
     * progress indicators are turned off only after every setup step has run.
     */
    private void populate(Product product) {
        bindProduct(product);
        setupVideos(product);
        setupTabs(product);
        setupSlides(product);
        setupFloatingButtons(product);

        stopProgress();
		findViewById(R.id.header_progress).setVisibility(View.GONE);

    }

    /**
     * Static entry point that lets code outside the class run populate on a given activity.
     */
    public static void showProduct(DetailActivity activity, Product product) {
        activity.populate(product);
    }


    private void setupTabs(Product product) {
        detailPagerAdapter = new DetailPagerAdapter(this, getSupportFragmentManager(), product);
        tabs.setIndicatorHeight(5);
        pager.setTransitionEffect(JazzyViewPager.TransitionEffect.Standard);
        pager.setAdapter(detailPagerAdapter);
        // Keeps up to two tab pages on each side of the current one alive.
        pager.setOffscreenPageLimit(2);
        pager.setCurrentItem(0);

        tabs.setViewPager(pager);
        tabs.setAllCaps(false);
        tabs.setIndicatorColor(getResources().getColor(R.color.pagerIndicator));
        tabs.setTextColor(getResources().getColor(R.color.tab_text));
        int tabTextSizeDp = 14;
        // Converts 14dp to pixels by the display density; at density 2.0 this gives 28, and at 1.5
        // it gives 21.
        int tabTextSize = (int) (tabTextSizeDp *
                getResources().getDisplayMetrics().density);

        tabs.setTextSize(tabTextSize);
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/Myriad Pro Regular.ttf");
        tabs.setTypeface(typeface, Typeface.NORMAL);

        // Relies on the tab strip's first child being the LinearLayout that holds one TextView per
        // tab.
        LinearLayout tabsContainer = (LinearLayout) tabs.getChildAt(0);

        TextView tab1 = (TextView) tabsContainer.getChildAt(0);
        // The first tab starts in the indicator color because the pager was just set to item 0.
        // Later page changes go to DetailTabPageListener together with this container.
        if (tab1 != null) {
            tab1.setTextColor(getResources().getColor(R.color.pagerIndicator));
        }
        tabs.setOnPageChangeListener(new DetailTabPageListener(DetailActivity.this, tabsContainer));

    }


    private void setupFloatingButtons(Product product) {

        FloatingActionButton mapButton = (FloatingActionButton) findViewById(R.id.mapButton);
        FloatingActionButton likeButton = (FloatingActionButton) findViewById(R.id.likeButton);
        FloatingActionButton shareButton = (FloatingActionButton) findViewById(R.id.shareButton);
        // The map button shows only when the private preferences file has isCompleteVersion set to
        // true; the flag defaults to false.
        if (getSharedPreferences("Samsung_Store", MODE_PRIVATE).getBoolean("isCompleteVersion", false)) {
            mapButton.setVisibility(View.VISIBLE);
        } else
            mapButton.setVisibility(View.GONE);
        mapButton.setIcon(R.drawable.map);
        likeButton.setIcon(R.drawable.favorite);
        shareButton.setIcon(R.drawable.share);

        mapButton.setStrokeVisible(true);
        likeButton.setStrokeVisible(true);
        shareButton.setStrokeVisible(true);
        mapButton.setOnClickListener(this);
        // The like button is handled by ProductClickListener with this product; map and share go
        // through onClick below.
        likeButton.setOnClickListener(new ProductClickListener(this, product));
        shareButton.setOnClickListener(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        sendEvent("product detail", "view product detail",
                "product detail");
    }


    private void bindProduct(Product product) {
        ((CustomTextView) findViewById(R.id.product_title)).setText(product.getName());
        ((CustomTextView) findViewById(R.id.product_price)).setText(product.getPrice());
        ((CustomTextView) findViewById(R.id.product_technical_processor)).setText(product
                .getProcessor());
        ((CustomTextView) findViewById(R.id.product_technical_display)).setText(product.getScreen());
        ((CustomTextView) findViewById(R.id.product_technical_camera)).setText(product.getCamera());
        ((CustomTextView) findViewById(R.id.product_code_model)).setText(product.getModel());
        // The touch listener is added under the same condition that created actionBarBackground in
        // onCreate.
        if (Utils.isAllowedToUseActionbarAnimation())
            scrollView.setOnTouchListener(new DetailTouchListener(this));

        // Only the value 1 counts as in stock; every other value shows the out-of-stock text,
        // color and icon.
        if (product.isAvailable() == 1) {
            ((CustomTextView) findViewById(R.id.product_availability_status))
                    .setText(getString(R.string.product_is_available_status));
            ((CustomTextView) findViewById(R.id.product_availability_status))
                    .setTextColor(Color.parseColor("#0079ff"));
            ((ImageView) findViewById(R.id.product_available_icon)).setImageResource(R.drawable.stock);
        } else {
            ((CustomTextView) findViewById(R.id.product_availability_status))
                    .setText(getString(R.string.product_not_available_status));
            ((CustomTextView) findViewById(R.id.product_availability_status))
                    .setTextColor(Color.parseColor("#ff2b2b"));
            ((ImageView) findViewById(R.id.product_available_icon)).setImageResource(R.drawable.out_of_stock);
        }
        applyColors(product);

    }

    private void applyColors(Product product) {
        // The colors string is split on semicolons, so "#fff;#000" gives two items. Trailing empty
        // items are dropped by String.split.
        ArrayList<String> colorItems = new ArrayList<String>(Arrays.asList(product.getColors().split(";")));
        try {
            // Counts from 1 to 5 each tint that many swatches and hide the rest. Any other count,
            // such as six items, leaves all five swatches as they were.
            switch (colorItems.size()) {
                case 1: {
                    ((ImageView) findViewById(R.id.color1)).setColorFilter(Color.parseColor(colorItems
                            .get(0).trim()), PorterDuff.Mode.SRC_IN);
                    findViewById(R.id.color1).setVisibility(View.VISIBLE);
                    findViewById(R.id.color2).setVisibility(View.GONE);
                    findViewById(R.id.color3).setVisibility(View.GONE);
                    findViewById(R.id.color4).setVisibility(View.GONE);
                    findViewById(R.id.color5).setVisibility(View.GONE);
                    break;
                }
                case 2: {
                    ((ImageView) findViewById(R.id.color1)).setColorFilter(Color.parseColor(colorItems
                            .get(0).trim()), PorterDuff.Mode.SRC_IN);
                    ((ImageView) findViewById(R.id.color2)).setColorFilter(Color.parseColor(colorItems
                            .get(1).trim()), PorterDuff.Mode.SRC_IN);
                    findViewById(R.id.color1).setVisibility(View.VISIBLE);
                    findViewById(R.id.color2).setVisibility(View.VISIBLE);
                    findViewById(R.id.color3).setVisibility(View.GONE);
                    findViewById(R.id.color4).setVisibility(View.GONE);
                    findViewById(R.id.color5).setVisibility(View.GONE);
                    break;

                }
                case 3: {
                    ((ImageView) findViewById(R.id.color1)).setColorFilter(Color.parseColor(colorItems
                            .get(0).trim()), PorterDuff.Mode.SRC_IN);
                    ((ImageView) findViewById(R.id.color2)).setColorFilter(Color.parseColor(colorItems
                            .get(1).trim()), PorterDuff.Mode.SRC_IN);
                    ((ImageView) findViewById(R.id.color3)).setColorFilter(Color.parseColor(colorItems
                            .get(2).trim()), PorterDuff.Mode.SRC_IN);
                    findViewById(R.id.color1).setVisibility(View.VISIBLE);
                    findViewById(R.id.color2).setVisibility(View.VISIBLE);
                    findViewById(R.id.color3).setVisibility(View.VISIBLE);
                    findViewById(R.id.color4).setVisibility(View.GONE);
                    findViewById(R.id.color5).setVisibility(View.GONE);
                    break;
                }

                case 4: {
                    ((ImageView) findViewById(R.id.color1)).setColorFilter(Color.parseColor(colorItems
                            .get(0).trim()), PorterDuff.Mode.SRC_IN);
                    ((ImageView) findViewById(R.id.color2)).setColorFilter(Color.parseColor(colorItems
                            .get(1).trim()), PorterDuff.Mode.SRC_IN);
                    ((ImageView) findViewById(R.id.color3)).setColorFilter(Color.parseColor(colorItems
                            .get(2).trim()), PorterDuff.Mode.SRC_IN);
                    ((ImageView) findViewById(R.id.color4)).setColorFilter(Color.parseColor(colorItems
                            .get(3).trim()), PorterDuff.Mode.SRC_IN);
                    findViewById(R.id.color1).setVisibility(View.VISIBLE);
                    findViewById(R.id.color2).setVisibility(View.VISIBLE);
                    findViewById(R.id.color3).setVisibility(View.VISIBLE);
                    findViewById(R.id.color4).setVisibility(View.VISIBLE);
                    findViewById(R.id.color5).setVisibility(View.GONE);

                    break;
                }
                case 5: {
                    ((ImageView) findViewById(R.id.color1)).setColorFilter(Color.parseColor(colorItems
                            .get(0).trim()), PorterDuff.Mode.SRC_IN);
                    ((ImageView) findViewById(R.id.color2)).setColorFilter(Color.parseColor(colorItems
                            .get(1).trim()), PorterDuff.Mode.SRC_IN);
                    ((ImageView) findViewById(R.id.color3)).setColorFilter(Color.parseColor(colorItems
                            .get(2).trim()), PorterDuff.Mode.SRC_IN);
                    ((ImageView) findViewById(R.id.color4)).setColorFilter(Color.parseColor(colorItems
                            .get(3).trim()), PorterDuff.Mode.SRC_IN);
                    ((ImageView) findViewById(R.id.color5)).setColorFilter(Color.parseColor(colorItems
                            .get(4).trim()), PorterDuff.Mode.SRC_IN);
                    findViewById(R.id.color1).setVisibility(View.VISIBLE);
                    findViewById(R.id.color2).setVisibility(View.VISIBLE);
                    findViewById(R.id.color3).setVisibility(View.VISIBLE);
                    findViewById(R.id.color4).setVisibility(View.VISIBLE);
                    findViewById(R.id.color5).setVisibility(View.VISIBLE);
                    break;
                }
            }
        } catch (Exception e) {
            // Color.parseColor throws IllegalArgumentException on an item it can't parse. In that
            // case the swatches tinted earlier keep their tint, and that case's visibility lines
            // are never reached.
            e.printStackTrace();
        }
    }

    /**
     * Field initializers run before onCreate, so this callback already exists when onCreate
     * attaches it to the background.
     */
    private Drawable.Callback actionBarCallback = new ActionBarDrawableCallback(this);

    /**
     * Public static wrapper so scroll and touch listeners can get the alpha for a position.
     */
    public static int getScrollAlpha(DetailActivity activity, int scrollY) {
        return activity.computeScrollAlpha(scrollY);
    }

    // Maps a vertical position to an alpha that falls from 255 to 0 over the last 230dp of the screen.
    private int computeScrollAlpha(int scrollY) {

        // Worked example with screen height 1920 and 230dp equal to 690px: scrollY 1000 gives 1690
        // < 1920, so 255. scrollY 1500 gives 255 × 420 / 690 ≈ 155. Any scrollY above 1920 gives
        // 0.
        if (scrollY <= Utils.getScreenHeight()) {
            if (Utils.dpToPx(230) + scrollY < Utils.getScreenHeight()) {
                return 255;
            } else
                return (int) (0 + 255 * ((Utils.getScreenHeight() - scrollY) * 1.0f / (Utils
                        .dpToPx(230))));
        } else
            return 0;
    }

    private void setupSlides(final Product product) {
        slides = new ArrayList<String>(Arrays.asList(product.getSlides().split(";")));
        SliderAdapter slideAdapter = new SliderAdapter(this, product);
        slidersPager.setAdapter(slideAdapter);
        slidersPager.setCurrentItem(0);
        slidersIndicator.setViewPager(slidersPager);
        slidersIndicator.setCurrentItem(0);
        // Keeps every slide page alive, e.g. four slides give a limit of 3. ViewPager raises
        // limits below 1 to its default of 1.
        slidersPager.setOffscreenPageLimit(slides.size() - 1);

        slidersIndicator.setFillColor(getResources().getColor(R.color.pagerIndicator));
        slidersIndicator.setPageColor(getResources().getColor(R.color.pagerIndicatorNormal));
        slidersIndicator.setStrokeColor(Color.parseColor("#FFFFFF"));
    }

    private void setupVideos(final Product product) {
        // Middle empty ids survive the split, so "abc;;def" gives three pages, and the empty one
        // shows no player icon.
        videoIds = new ArrayList<String>(Arrays.asList(product.getYoutubeIds().split(";")));
        VideoSliderAdapter videoAdapter = new VideoSliderAdapter(this, product);
        videoPager.setAdapter(videoAdapter);
        videoPager.setCurrentItem(0);
        videoIndicator.setViewPager(videoPager);
        videoIndicator.setCurrentItem(0);

        videoIndicator.setFillColor(getResources().getColor(R.color.pagerIndicator));
        videoIndicator.setPageColor(getResources().getColor(R.color.pagerIndicatorNormal));
        videoIndicator.setStrokeColor(Color.parseColor("#FFFFFF"));
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Only the map and share buttons are handled here; clicks on views with other ids do
        // nothing.
        switch (view.getId()) {
            case R.id.mapButton:
                intent = new Intent(view.getContext(), StoreLocatorActivity.class);
                // NEW_TASK makes the store locator start in a new task rather than on this
                // screen's stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.shareButton:
                // A null product URL becomes an empty share text instead of a null extra.
                String shareBody = product.getUrl() != null ? product.getUrl() : "";
                intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                intent.setType("text/plain");
                // Sends plain text with ACTION_SEND and no chooser; the system decides which app
                // receives it.
                startActivity(intent);
                break;
        }
    }

    public static void handleFavoriteToggle(DetailActivity activity, Product product) {
        activity.toggleFavorite(product);
    }

    /**
     * Favorites are keyed by product id: a present id is removed, a missing one is added, and a
     * toast reports which happened. A null product does nothing.
     */
    private void toggleFavorite(Product product) {
        if (product != null) {
            if (Cache.getFavoritesProducts().containsKey(product.getId())) {
                Cache.removeProduct(product.getId());
                Toast.makeText(SamsungApplication.getAppContext(),
                        getString(R.string.label_removed_product_from_favorite),
                        Toast.LENGTH_SHORT).show();
            } else {
                Cache.putProduct(product.getId(), product);
                Toast.makeText(SamsungApplication.getAppContext(),
                        getString(R.string.label_added_product_to_favorite),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the request made by loadProduct under the same tag, so Volley does not deliver a
        // response to listeners that hold this destroyed activity.
        VolleyHTTPManager.cancellRequestByTag("product_byId");
    }

    /**
     * Public so that code outside the class can register it; it is built with this activity.
     */
    public final ViewTreeObserver.OnScrollChangedListener scrollListener = new DetailScrollListener(
            this);

    /**
     * Pager adapter for header images. It holds the activity and reads the page list from it on
     * each call.
     */
    public static class SliderAdapter extends PagerAdapter {
        final DetailActivity activity;

        private Product product;

        public static DetailActivity getActivity(SliderAdapter adapter) {
            return adapter.activity;
        }

        public SliderAdapter(DetailActivity activity, Product product) {
            this.activity = activity;
            this.product = product;
        }

        @Override
        public Object instantiateItem(View collection, final int position) {

            // Inflated with a null root; the view is added to the pager by hand below and returned
            // as the page key.
            View view = View.inflate(activity.getApplicationContext(),
                    R.layout.page_slide_image, null);
            final NetworkImageView image = (NetworkImageView) view.findViewById(R.id.image);
            if (DetailActivity.getSlides(activity).get(position) != null) {
                // The image URL is the base from Utils.getImageBaseUrl followed by the slide entry
                // for this position.
                image.setImageUrl(Utils.getImageBaseUrl()
                        + DetailActivity.getSlides(activity).get(position), VolleyHelper.getImageLoader());
            }
            // The default loading icon shows until the network image is loaded.
            image.setDefaultImageResId(R.drawable.default_loading_icon);
            ((ViewPager) collection).addView(view);

            // Each page gets its own listener that knows this adapter and the page position.
            view.setOnClickListener(new SliderClickListener(this, position));
            return view;

        }

        @Override
        public void destroyItem(View collection, int position, Object view) {
            ((ViewPager) collection).removeView((View) view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The inflated view itself is the page key, so identity comparison is enough.
            return view == object;
        }

        @Override
        public int getCount() {
            // Counts from the activity's slides list, so slides must be set before this adapter is
            // attached.
            return DetailActivity.getSlides(activity).size();
        }
    }

    /**
     * Pager adapter for video thumbnails. It reads the id list from the activity on each call.
     */
    public static class VideoSliderAdapter extends PagerAdapter {
        final DetailActivity activity;

        private Product product;

        public static DetailActivity getActivity(VideoSliderAdapter adapter) {
            return adapter.activity;
        }

        public VideoSliderAdapter(DetailActivity activity, Product product) {
            this.activity = activity;
            this.product = product;
        }

        @Override
        public Object instantiateItem(View collection, final int position) {
            View view = View.inflate(activity.getApplicationContext(),
                    R.layout.page_image, null);
            final NetworkImageView image = (NetworkImageView) view.findViewById(R.id.image);
            ImageView videoPlayerIcon = (ImageView) view.findViewById(R.id.player);
            // A non-empty id shows the player icon and loads a still image built from that id. An
            // empty id hides the icon and leaves only the default image.
            if (!DetailActivity.getVideoIds(activity).get(position).equals(""))
            {
                videoPlayerIcon.setVisibility(View.VISIBLE);
                image.setImageUrl("http://img.youtube.com/vi/" + DetailActivity.getVideoIds(activity).get(position) + "/0.jpg", VolleyHelper.getImageLoader());
            } else {
                videoPlayerIcon.setVisibility(View.GONE);
            }
            image.setDefaultImageResId(R.drawable.default_loading_icon);
            ((ViewPager) collection).addView(view);

            view.setOnClickListener(new VideoClickListener(this, position));
            return view;

        }

        @Override
        public void destroyItem(View collection, int position, Object view) {
            ((ViewPager) collection).removeView((View) view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            // Counts from the activity's videoIds list, so videoIds must be set before this
            // adapter is attached.
            return DetailActivity.getVideoIds(activity).size();
        }
    }
}
