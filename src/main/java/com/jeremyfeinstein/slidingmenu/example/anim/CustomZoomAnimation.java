/*
 * Menu sample whose behind view ZoomTransformer grows from three-quarter to full size.
 */
package com.jeremyfeinstein.slidingmenu.example.anim;

import com.gu.elections.main.R;

public class CustomZoomAnimation extends CustomAnimation {
	public CustomZoomAnimation() {
		super(R.string.anim_zoom, new ZoomTransformer());
	}
}
