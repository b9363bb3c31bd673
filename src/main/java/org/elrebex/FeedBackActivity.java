/*
 * Sends the text typed in et_advise as a plain-text ACTION_SEND intent inside a chooser titled
 * 意见反馈, so the user picks the app that delivers it.
 */
package org.elrebex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

/**
 * The user writes a suggestion and sends it with an app of their choice.
 */
public class FeedBackActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback_layout);

		final EditText et_advise = findViewById(R.id.et_advise);
		findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("text/plain");
				// The text is read when the button is clicked, so edits made up to then are sent.
				// An empty field sends an empty string.
				i.putExtra(Intent.EXTRA_TEXT, et_advise.getText().toString());
				startActivity(Intent.createChooser(i, "意见反馈"));
			}
		});
	}
}
