package com.galdavel.base;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

/**
 * Loader that fetches from url in the background as soon as it is started.
 */
public abstract class BaseAsyncTaskLoader<T> extends AsyncTaskLoader<T> {

	protected String url;

	public BaseAsyncTaskLoader(Context context, String url) {
		super(context);
		this.url = url;
	}

	@Override
	protected void onStartLoading() {
		forceLoad();
	}
}
