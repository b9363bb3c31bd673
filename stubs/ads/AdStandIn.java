package ads;

import android.app.Activity;

/**
 * Stand-in for the ad service, which can't be had here: it serves no ads. It only keeps the
 * activity it was last handed, so that a run can see where the app asked for ads.
 */
public class AdStandIn {

	public static Activity lastActivity;

	public static void show(Activity activity) {
		lastActivity = activity;
	}
}
