package org.elrebex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.widget.TextView;

import com.galdavel.bean.SelectCityINfo;
import com.galdavel.db.SelectMenuSqlite;
import com.galdavel.fragment.MainFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/**
 * Starts the stub server and gives each test a fresh start with no city chosen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	@Before
	public void startStub() throws Exception {
		StubServer.start();
		MainFragment.cityName = null;
	}

	/**
	 * Runs the main looper until the loaders' background work has delivered and ok holds.
	 */
	static void waitFor(BooleanSupplier ok) throws InterruptedException {
		for (int i = 0; i < 500 && !ok.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * MainActivity as the launcher starts it, once the main screen has shown its four days.
	 */
	static MainActivity startMain() throws InterruptedException {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		waitFor(() -> !text(activity, R.id.tv_date_forth).isEmpty());
		return activity;
	}

	/**
	 * DrawerLayout only moves while frames are drawn.
	 */
	static void pumpFrames(DrawerLayout drawer) {
		for (int i = 0; i < 60; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			drawer.computeScroll();
		}
	}

	static List<String> savedCities() {
		List<String> names = new ArrayList<String>();
		for (SelectCityINfo info : new SelectMenuSqlite(RuntimeEnvironment.getApplication()).getMenuCityList()) {
			names.add(info.getCityName());
		}
		return names;
	}
}
