/*
 * Hosts the drawer screen. onCreate fills the centre, left and right frames of activity_main with
 * MainFragment, LeftFragment and RightFragment in one transaction. showLeftMenu opens the left
 * drawer, and showAMAds passes the given activity to AdStandIn.
 */
package org.elrebex;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

import com.galdavel.fragment.LeftFragment;
import com.galdavel.fragment.MainFragment;
import com.galdavel.fragment.RightFragment;

import ads.AdStandIn;

/************************
 * 主界面: 天气在中间, 城市菜单在左侧, 设置菜单在右侧
 ************************/
public class MainActivity extends FragmentActivity {

	DrawerLayout drawer_layout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// showLeftMenu uses this field, so it works only after onCreate has run.
		drawer_layout = findViewById(R.id.drawer_layout);

		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, new MainFragment(this))
				.replace(R.id.left_frame, new LeftFragment())
				.replace(R.id.right_frame, new RightFragment())
				.commit();
	}

	/************************
	 * 打开左侧城市菜单
	 ************************/
	public void showLeftMenu() {
		drawer_layout.openDrawer(Gravity.LEFT);
	}

	/************************
	 * 显示广告
	 ************************/
	public static void showAMAds(Activity activity) {
		AdStandIn.show(activity);
	}
}
