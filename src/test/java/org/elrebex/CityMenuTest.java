/*
 * Tests of the left menu inside a started MainActivity. Setup saves 上海, and startMain then shows
 * the located city 北京, which is also saved, so the menu begins as [上海, 北京]. row builds a fresh row
 * view from the adapter. The tests open the drawer, tap a city, add one through AddCityActivity's
 * result, and delete one with a long press followed by a tap.
 */
package org.elrebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import com.galdavel.constant.Constant;
import com.galdavel.db.SelectMenuSqlite;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The left city menu, with 北京 located and 上海 saved before.
 */
public class CityMenuTest extends AppTestBase {

	MainActivity activity;
	ListView lv;

	@Before
	public void start() throws Exception {
		new SelectMenuSqlite(RuntimeEnvironment.getApplication()).addData("上海", "晴", "5℃");
		activity = startMain();
		lv = activity.findViewById(R.id.lv_select_city);
	}

	View row(int position) {
		return lv.getAdapter().getView(position, null, lv);
	}

	@Test
	public void menuButtonOpensSavedCitiesWithTheCurrentMarked() {
		activity.findViewById(R.id.img_main_menu).performClick();
		// isDrawerOpen stays false until pumpFrames has let the opening slide run.
		pumpFrames((DrawerLayout) activity.findViewById(R.id.drawer_layout));
		assertTrue(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.LEFT));

		assertEquals(2, lv.getCount());
		// Row 1, 北京, is the city on the main screen and the only one whose img_select_location is
		// visible. On row 0 it is INVISIBLE, not GONE.
		assertEquals(View.INVISIBLE, row(0).findViewById(R.id.img_select_location).getVisibility());
		assertEquals(View.VISIBLE, row(1).findViewById(R.id.img_select_location).getVisibility());
	}

	@Test
	public void tappingACityShowsItsWeather() throws Exception {
		activity.showLeftMenu();
		pumpFrames((DrawerLayout) activity.findViewById(R.id.drawer_layout));
		lv.performItemClick(row(0), 0, 0);
		// Loading runs in a background loader, so the test waits until both the new city's name
		// and its fourth day are shown.
		waitFor(() -> text(activity, R.id.tv_main_city).equals("上海") && !text(activity, R.id.tv_date_forth).isEmpty());

		assertEquals("上海", text(activity, R.id.tv_main_city));
		assertFalse(text(activity, R.id.tv_date_forth).isEmpty());
		pumpFrames((DrawerLayout) activity.findViewById(R.id.drawer_layout));
		assertFalse(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.LEFT));
	}

	@Test
	public void pickedCityIsShownAndSaved() throws Exception {
		activity.findViewById(R.id.btn_add_city).performClick();
		Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(AddCityActivity.class.getName(), started.getComponent().getClassName());

		// This acts as AddCityActivity's reply, giving the result code and extra that
		// LeftFragment.onActivityResult reads.
		shadowOf(activity).receiveResult(started, Constant.leftMenuResultID, new Intent().putExtra("cityName", "成都"));
		waitFor(() -> savedCities().contains("成都"));

		assertEquals("成都", text(activity, R.id.tv_main_city));
		// The picked city is saved after the two already in the table.
		assertEquals("[上海, 北京, 成都]", savedCities().toString());
		assertEquals(3, lv.getCount());
	}

	@Test
	public void longPressThenTapRemovesACity() {
		lv.getOnItemLongClickListener().onItemLongClick(lv, row(0), 0, 0);
		// The long press only marks row 0, as its visible img_delete shows. Row 1 stays unmarked.
		assertEquals(View.VISIBLE, row(0).findViewById(R.id.img_delete).getVisibility());
		assertEquals(View.GONE, row(1).findViewById(R.id.img_delete).getVisibility());

		lv.performItemClick(row(0), 0, 0);
		// The tap on the marked row deletes 上海 from the table and the list, while the main screen
		// keeps 北京.
		assertEquals("[北京]", savedCities().toString());
		assertEquals(1, lv.getCount());
		assertEquals("北京", text(activity, R.id.tv_main_city));
	}
}
