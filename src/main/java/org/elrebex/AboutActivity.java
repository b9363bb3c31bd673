/*
 * Shows the about layout and writes the package's versionName into tv_version after the prefix 版本,
 * for example 版本 1.0.
 */
package org.elrebex;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the app's name and version.
 */
public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_layout);
		try {
			String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			((TextView) findViewById(R.id.tv_version)).setText("版本 " + version);
		} catch (PackageManager.NameNotFoundException e) {
			// This is a lookup of the app's own package. If it fails, tv_version keeps its text
			// from the layout.
			e.printStackTrace();
		}
	}
}
