// Stand-in for AdGeneration SDK's ad view ADG (not served). No network: start() fills at once with a
// solid colour placeholder of the frame size.
package com.socdm.d.adgeneration;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class ADG extends FrameLayout {
	public enum AdFrameSize {
		SP(320, 50, 0xff3366cc), RECT(300, 250, 0xffcc6633);
		final int w, h, color;
		AdFrameSize(int w, int h, int color) { this.w = w; this.h = h; this.color = color; }
	}

	private static final String TAG = "ADG";
	private String locationId;
	private AdFrameSize size = AdFrameSize.SP;

	public ADG(Context context) { super(context); }

	public void setLocationId(String id) { locationId = id; }
	public void setAdFrameSize(AdFrameSize s) { size = s; }

	public void start() {
		Log.d(TAG, "start " + locationId);
		if (getChildCount() == 0) {
			float d = getResources().getDisplayMetrics().density;
			View v = new View(getContext());
			v.setBackgroundColor(size.color);
			addView(v, new LayoutParams((int) (size.w * d), (int) (size.h * d)));
		}
	}

	public void stop() { Log.d(TAG, "stop " + locationId); }
	public void pause() { Log.d(TAG, "pause " + locationId); }
	public void resume() { Log.d(TAG, "resume " + locationId); }
}
