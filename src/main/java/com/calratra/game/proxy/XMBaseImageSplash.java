/*
 * Splash that shows an image: play adds the background view to the activity's root view, loads
 * the image, shows it for a set time once it has loaded, then takes the background off the root
 * view and calls onFinish.
 */
package com.calratra.game.proxy;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public abstract class XMBaseImageSplash implements XMSplash {
	/**
	 * How long a loaded image stays on screen.
	 */
	static final long SHOW_MILLIS = 2000;

	private View background;
	private ImageView imageView;

	public XMBaseImageSplash(View background, ImageView imageView) {
		this.background = background;
		this.imageView = imageView;
	}

	/**
	 * Loads the image into imageView and reports through callback once it has loaded.
	 */
	abstract void loadImage(Activity context, ImageView imageView,
			LoadSplashCallback callback);

	@Override
	public void play(Activity context, final XMSplashListener callback) {
		final ViewGroup root = (ViewGroup) context.findViewById(android.R.id.content);
		root.addView(background, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		loadImage(context, imageView, new LoadSplashCallback() {
			@Override
			public void onLoadSuccess() {
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
					@Override
					public void run() {
						root.removeView(background);
						callback.onFinish();
					}
				}, SHOW_MILLIS);
			}
		});
	}

	interface LoadSplashCallback {
		void onLoadSuccess();
	}
}
