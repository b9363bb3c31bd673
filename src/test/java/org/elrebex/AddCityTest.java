/*
 * Robolectric tests of AddCityActivity, with 北京 written to the menu table before each setup. The
 * helpers build a row view straight from a list's adapter and click it with performItemClick.
 * assertReturned checks that the screen finished with leftMenuResultID and the city in the
 * cityName extra. The tests cover the city grid, the search box, the back button and the ad call.
 */
package org.elrebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.galdavel.constant.Constant;
import com.galdavel.db.SelectMenuSqlite;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ads.AdStandIn;

/**
 * The add-city screen, with 北京 saved before.
 */
public class AddCityTest extends AppTestBase {

	AddCityActivity activity;

	@Before
	public void start() {
		// 北京 is saved before the activity starts, so both the grid and the search treat it as
		// already present.
		new SelectMenuSqlite(RuntimeEnvironment.getApplication()).addData("北京", "晴", "5℃");
		activity = Robolectric.setupActivity(AddCityActivity.class);
	}

	View item(int id, int position) {
		AdapterView<?> view = (AdapterView<?>) activity.findViewById(id);
		// A null convertView makes the adapter inflate a fresh row that reflects its current data.
		return view.getAdapter().getView(position, null, view);
	}

	void tap(int id, int position) {
		AdapterView<?> view = (AdapterView<?>) activity.findViewById(id);
		view.performItemClick(item(id, position), position, position);
	}

	void assertReturned(String cityName) {
		assertTrue(activity.isFinishing());
		assertEquals(Constant.leftMenuResultID, shadowOf(activity).getResultCode());
		assertEquals(cityName, shadowOf(activity).getResultIntent().getStringExtra("cityName"));
	}

	@Test
	public void gridChecksSavedCitiesAndReturnsANewOne() {
		// The grid holds 26 cities. Cell 0 is the saved 北京 and is shown checked, cell 1 is
		// unchecked, and cell 3 is 上海.
		assertEquals(26, ((AdapterView<?>) activity.findViewById(R.id.gv_city)).getCount());
		assertEquals(View.VISIBLE, item(R.id.gv_city, 0).findViewById(R.id.img_city_select).getVisibility());
		assertEquals(View.GONE, item(R.id.gv_city, 1).findViewById(R.id.img_city_select).getVisibility());

		tap(R.id.gv_city, 0);
		assertEquals("添加失败!该城市已经存在", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		tap(R.id.gv_city, 3);
		assertReturned("上海");
	}

	@Test
	public void searchFindsExactNamesAndRefusesSavedOnes() {
		EditText et_search_city = activity.findViewById(R.id.et_search_city);
		// Search matches whole names only, so the partial 成 shows tv_nofind and hides the grid.
		et_search_city.setText("成");
		assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_nofind).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.gv_city).getVisibility());

		activity.findViewById(R.id.img_clear).performClick();
		assertEquals(View.GONE, activity.findViewById(R.id.tv_nofind).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.gv_city).getVisibility());

		et_search_city.setText("北京");
		tap(R.id.lv_city, 0);
		assertEquals("添加失败!该城市已经存在", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		// Spaces around the name are ignored, leaving exactly one match in lv_city.
		et_search_city.setText(" 成都 ");
		assertEquals(View.VISIBLE, activity.findViewById(R.id.lv_city).getVisibility());
		assertEquals(1, ((AdapterView<?>) activity.findViewById(R.id.lv_city)).getCount());
		tap(R.id.lv_city, 0);
		assertReturned("成都");
	}

	@Test
	public void backCloses() {
		activity.findViewById(R.id.img_back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void handsItselfToTheAdStandIn() {
		// AddCityActivity hands itself to AdStandIn when it is set up, so lastActivity is this
		// instance.
		assertSame(activity, AdStandIn.lastActivity);
	}
}
