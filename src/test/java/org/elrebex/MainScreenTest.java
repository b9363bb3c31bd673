/*
 * Tests of the main screen against StubServer's replies. On start the screen locates the machine,
 * shows and saves that city, and fills both menus. Recreation keeps the weather, a missing network
 * and a failed load each give a toast, and LocationTools maps addresses to cities.
 */
package org.elrebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.galdavel.tools.LocationTools;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen shows the weather where I am.
 */
public class MainScreenTest extends AppTestBase {

	@Test
	public void startShowsWeatherWhereIAmAndSavesTheCity() throws Exception {
		MainActivity activity = startMain();

		assertEquals("北京", text(activity, R.id.tv_main_city));
		// today's date carries the current temperature, on a line of its own
		assertTrue(text(activity, R.id.tv_cur_tempure).contains("\n实时："));
		assertTrue(text(activity, R.id.tv_date_today_weather).endsWith(text(activity, R.id.tv_weather)));
		// The fourth day's range ends in ℃, as in "14 ~ 6℃" from the weather reply.
		assertTrue(text(activity, R.id.tv_date_forth_temper).endsWith("℃"));
		assertNotNull(((ImageView) activity.findViewById(R.id.img_night)).getDrawable());
		assertEquals("[北京]", savedCities().toString());
		// the left menu was refreshed with it, and the right menu is there
		assertEquals(1, ((ListView) activity.findViewById(R.id.lv_select_city)).getCount());
		assertNotNull(activity.findViewById(R.id.ll_about));
	}

	@Test
	public void recreatingTheActivityKeepsTheWeather() throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		controller.recreate();
		waitFor(() -> !text(controller.get(), R.id.tv_date_forth).isEmpty());
		assertEquals("北京", text(controller.get(), R.id.tv_main_city));
	}

	@Test
	public void noNetworkToasts() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info, the toast appears during setup itself, so no waiting is
		// needed.
		shadowOf(cm).setActiveNetworkInfo(null);
		Robolectric.setupActivity(MainActivity.class);
		assertEquals("获取数据失败,请检查网络...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loadGivingNullToasts() throws Exception {
		// the IP server places this machine nowhere by name, so the weather server finds no city
		System.setProperty("stub.city", "");
		try {
			Robolectric.setupActivity(MainActivity.class);
			// The failure toast comes after the background load, so the test polls for it.
			waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		} finally {
			// The property is cleared in finally so later tests get the default city back, even if
			// this test fails.
			System.clearProperty("stub.city");
		}
		assertEquals("获取数据失败...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cityOfAGivenIp() {
		assertEquals("上海", LocationTools.getCurrentCityName("202.96.1.1"));
		assertEquals("", LocationTools.getCurrentCityName("192.0.2.1"));
	}
}
