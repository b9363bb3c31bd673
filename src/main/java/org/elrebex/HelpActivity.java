package org.elrebex;

import android.app.Activity;
import android.os.Bundle;

/**
 * Tells how to use the app.
 */
public class HelpActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_layout);
	}
}
