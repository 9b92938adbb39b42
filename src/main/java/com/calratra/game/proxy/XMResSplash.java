/*
 * Splash that shows a drawable packaged with the app.
 */
package com.calratra.game.proxy;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

/**
 * Resource-local splash class.
 */
public class XMResSplash extends XMBaseImageSplash {
	private int resourceId;
	
	public XMResSplash(View background, ImageView imageView, int resourceId) {
		super(background, imageView);
		this.resourceId = resourceId;
	}

	/**
	 * Setting a resource completes at once, so success is reported immediately and this path never
	 * reports failure.
	 */
	@Override
	void loadImage(Activity context, ImageView imageView,
			LoadSplashCallback callback) {
		imageView.setImageResource(resourceId);
		callback.onLoadSuccess();
	}
}
