package com.telvifen.samsungcatalog.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.parse.ParseInstallation;
import com.telvifen.samsungcatalog.AppTestCase;
import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.models.Product;
import com.telvifen.samsungcatalog.ui.adapters.CategoryAdapter;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchSettingsTest extends AppTestCase {

	/** The item of the screen's action-bar menu with this title, as the app built it. */
	private static MenuItem item(BaseActivity screen, int title) {
		shadowOf(Looper.getMainLooper()).idle();
		Menu menu = ((Toolbar) screen.findViewById(R.id.action_bar)).getMenu();
		for (int i = 0;; i++)
			if (menu.getItem(i).getTitle().equals(screen.getString(title)))
				return menu.getItem(i);
	}

	private static SearchView searchView(BaseActivity screen) {
		MenuItem search = item(screen, R.string.title_search);
		MenuItemCompat.expandActionView(search);
		return (SearchView) MenuItemCompat.getActionView(search);
	}

	private static boolean subscribed() {
		List<Object> channels = ParseInstallation.getCurrentInstallation().getList("channels");
		return channels != null && channels.contains("global");
	}

	private static String text(BaseActivity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** A query typed on the home screen opens the search screen with the products whose name holds it, any case, two a row;
	 *  there, the next query searches in place, and no match says so. */
	@Test
	public void searchListsMatchesThenSearchesInPlace() throws Exception {
		MainActivity main = openHome();
		searchView(main).setQuery("PHONE", true);

		SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		ListView list = (ListView) search.findViewById(R.id.resultsListView);
		CategoryAdapter results = (CategoryAdapter) list.getAdapter();
		assertEquals(2, results.getCount());
		String names = "";
		for (int i = 0; i < 3; i++)
			names += ((Product) results.getItem(i)).getName() + ";";
		assertEquals("Phone A1;Phone A2 Mini;Phone B3;", names);
		assertEquals(View.GONE, search.findViewById(R.id.empty_text).getVisibility());

		searchView(search).setQuery("zzz", true);
		assertNull(shadowOf(search).getNextStartedActivity());
		assertEquals(0, list.getAdapter().getCount());
		assertEquals(View.VISIBLE, search.findViewById(R.id.empty_text).getVisibility());
		assertEquals(search.getString(R.string.empty_search, "zzz"), text(search, R.id.empty_text));
	}

	@Test
	public void leavingTheSearchFieldClearsIt() {
		SearchView view = searchView(Robolectric.setupActivity(SettingActivity.class));
		view.setQuery("tab", false);
		view.clearFocus();
		assertEquals("", view.getQuery().toString());
	}

	/** The menu opens the settings: the aisle distance shows 10 (km), + adds 5, - takes 5 off, stored in metres. */
	@Test
	public void settingsFromMenuStepAisleByFive() {
		SearchActivity screen = Robolectric.setupActivity(SearchActivity.class);
		screen.onOptionsItemSelected(item(screen, R.string.title_settings));
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
		assertEquals("10", text(setting, R.id.aisle_text));

		setting.findViewById(R.id.increase_image).performClick();
		assertEquals("15", text(setting, R.id.aisle_text));
		assertEquals(15000L, setting.getSharedPreferences("Samsung_Store", 0).getLong("aisle", 0));
		setting.findViewById(R.id.decrease_image).performClick();
		assertEquals("10", text(setting, R.id.aisle_text));
		assertEquals(10000L, setting.getSharedPreferences("Samsung_Store", 0).getLong("aisle", 0));
	}

	@Test
	public void aisleStopsAtFiveAndIsShownAgain() {
		SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
		setting.findViewById(R.id.decrease_image).performClick();
		setting.findViewById(R.id.decrease_image).performClick();
		assertEquals("5", text(setting, R.id.aisle_text));
		assertEquals(5000L, setting.getSharedPreferences("Samsung_Store", 0).getLong("aisle", 0));
		assertEquals("5", text(Robolectric.setupActivity(SettingActivity.class), R.id.aisle_text));
	}

	/** The push checkbox subscribes to and unsubscribes from the channel "global". */
	@Test
	public void pushCheckboxSubscribesAndUnsubscribes() {
		CheckBox box = (CheckBox) Robolectric.setupActivity(SettingActivity.class).findViewById(R.id.global_check);
		assertFalse(subscribed()); // loads the installation, so that later channel changes apply at once
		box.performClick();
		box.performClick();
		assertTrue(box.isChecked());
		assertTrue(subscribed());
		box.performClick();
		assertFalse(subscribed());
	}

	/** An unchecked push setting is shown again by a new settings screen and not undone by the next start of the app. */
	@Test
	public void uncheckedPushSurvivesRestarts() throws Exception {
		final SplashActivity first = Robolectric.setupActivity(SplashActivity.class);
		waitFor(() -> first.isFinishing() && subscribed());
		assertTrue(subscribed());
		Robolectric.setupActivity(SettingActivity.class).findViewById(R.id.global_check).performClick();
		assertFalse(subscribed());
		assertFalse(((CheckBox) Robolectric.setupActivity(SettingActivity.class).findViewById(R.id.global_check)).isChecked());

		final SplashActivity next = Robolectric.setupActivity(SplashActivity.class);
		waitFor(() -> next.isFinishing());
		assertFalse(subscribed());
	}
}
