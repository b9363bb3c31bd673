/*
 * Tests of the right-hand settings menu and the screens it opens. Each entry's click is checked
 * against the next started activity in turn, and the update entry only shows a toast. Feedback
 * must send the typed text, and the about and help screens must show their content.
 */
package org.elrebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings menu and its screens.
 */
public class SettingsTest extends AppTestBase {

	@Test
	public void entriesOpenTheirScreens() throws Exception {
		MainActivity activity = startMain();
		int[] entries = { R.id.ll_advise, R.id.ll_help, R.id.ll_about };
		Class<?>[] screens = { FeedBackActivity.class, HelpActivity.class, AboutActivity.class };
		for (int i = 0; i < entries.length; i++) {
			activity.findViewById(entries[i]).performClick();
			// getNextStartedActivity takes the intent off the queue, so each pass sees only the
			// activity its own click started.
			assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
		activity.findViewById(R.id.ll_update).performClick();
		assertEquals("当前版本是最新版本...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void feedbackSendsWhatWasWritten() {
		FeedBackActivity activity = Robolectric.setupActivity(FeedBackActivity.class);
		((EditText) activity.findViewById(R.id.et_advise)).setText("希望加上空气质量");
		activity.findViewById(R.id.btn_send).performClick();

		// The chooser carries the ACTION_SEND intent in its EXTRA_INTENT extra, so the text is
		// read from there.
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("希望加上空气质量", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void aboutAndHelpShowTheirText() {
		assertEquals("版本 1.0", text(Robolectric.setupActivity(AboutActivity.class), R.id.tv_version));
		// The help layout's root is a TextView, and its text mentions the city menu.
		TextView help = (TextView) shadowOf(Robolectric.setupActivity(HelpActivity.class)).getContentView();
		assertTrue(help.getText().toString().contains("城市菜单"));
	}
}
