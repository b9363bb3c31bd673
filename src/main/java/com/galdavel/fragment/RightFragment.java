/*
 * Shows the right-hand menu with four rows and handles their clicks in one listener. The feedback,
 * help and about rows each open their own activity, while the update row only shows a toast saying
 * the version is current.
 */
package com.galdavel.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import org.elrebex.AboutActivity;
import org.elrebex.FeedBackActivity;
import org.elrebex.HelpActivity;
import org.elrebex.R;

/************************
 * 右侧菜单Fragment
 ************************/
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class RightFragment extends Fragment implements View.OnClickListener {

	/**
	 * All four rows share this fragment as their click listener, so onClick tells them apart by
	 * view id.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.right_fragment, container, false);
		LinearLayout ll_advise = v.findViewById(R.id.ll_advise);
		LinearLayout ll_help = v.findViewById(R.id.ll_help);
		LinearLayout ll_update = v.findViewById(R.id.ll_update);
		LinearLayout ll_about = v.findViewById(R.id.ll_about);

		ll_advise.setOnClickListener(this);
		ll_help.setOnClickListener(this);
		ll_update.setOnClickListener(this);
		ll_about.setOnClickListener(this);
		// 返回视图
		return v;
	}

	@Override
	public void onClick(View v) {
		Intent i;
		// A click from any view not listed here does nothing.
		switch (v.getId()) {
		case R.id.ll_advise:
			// 意见反馈
			i = new Intent(getActivity(), FeedBackActivity.class);
			startActivity(i);
			break;
		case R.id.ll_help:
			// 帮助
			i = new Intent(getActivity(), HelpActivity.class);
			startActivity(i);
			break;
		// No version check is made here; the toast text is fixed.
		case R.id.ll_update:
			// 更新
			Toast.makeText(getActivity(), "当前版本是最新版本...", Toast.LENGTH_LONG)
					.show();
			break;
		case R.id.ll_about:
			// 关于
			i = new Intent(getActivity(), AboutActivity.class);
			startActivity(i);
			break;
		}
	}
}
