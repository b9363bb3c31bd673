package org.elrebex;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

/**
 * Starts the app as it is hosted here (MainActivity under Robolectric, the stub server in the same
 * JVM) and prints what the main screen shows. Kept out of the suite: mvn -q test -Dtest=Start
 */
public class Start extends AppTestBase {

	@Test
	public void start() throws Exception {
		print(startMain().findViewById(R.id.content_frame));
	}

	static void print(View v) {
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			System.out.println(((TextView) v).getText().toString().replaceAll("[\r\n]+", " "));
		}
		if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) {
			System.out.println("[" + v.getResources().getResourceEntryName(v.getId()) + " picture]");
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			print(((ViewGroup) v).getChildAt(i));
		}
	}
}
