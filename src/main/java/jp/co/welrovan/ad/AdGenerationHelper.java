/*
 * Keeps at most one Ad Generation view per integer tag, each placed inside a RelativeLayout the
 * caller supplies. The three init variants differ only in frame size and layout rule, and all of
 * them go through init. init first removes any view already held for that tag, so calling it again
 * replaces the view rather than stacking a second one. showRectangle toggles the container and
 * starts or stops the ad, resume and pause go to every held view, and clean removes them all.
 */
package jp.co.welrovan.ad;

import android.app.Activity;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.socdm.d.adgeneration.ADG;

// AdGenerationの広告ビューをtagごとに管理する
public class AdGenerationHelper {
	private static final String TAG = "AdGenerationHelper";
	private Activity activity;
	/**
	 * Maps each tag to its view; get returns null for a tag that was never initialised, and
	 * showRectangle and remove treat that as a no-op.
	 */
	private SparseArray<ADG> ads = new SparseArray<ADG>();

	public AdGenerationHelper(Activity activity) {
		this.activity = activity;
	}

	public void initRectangle(String locationId, RelativeLayout container, int tag) {
		init(locationId, container, tag, ADG.AdFrameSize.RECT, RelativeLayout.CENTER_IN_PARENT);
	}

	public void initBannerHeader(String locationId, RelativeLayout container, int tag) {
		init(locationId, container, tag, ADG.AdFrameSize.SP, RelativeLayout.ALIGN_PARENT_TOP);
	}

	public void initBannerFooter(String locationId, RelativeLayout container, int tag) {
		init(locationId, container, tag, ADG.AdFrameSize.SP, RelativeLayout.ALIGN_PARENT_BOTTOM);
	}

	private void init(String locationId, RelativeLayout container, int tag, ADG.AdFrameSize size, int rule) {
		Log.i(TAG, "init tag=" + tag + " location_id=" + locationId);
		remove(tag);
		ADG adg = new ADG(activity);
		adg.setLocationId(locationId);
		adg.setAdFrameSize(size);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(rule);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// 閉じるボタンより下に置く
		container.addView(adg, 0, lp);
		ads.put(tag, adg);
		adg.start();
	}

	public void showRectangle(boolean isShow, String locationId, int tag) {
		Log.i(TAG, "showRectangle " + isShow + " tag=" + tag + " location_id=" + locationId);
		ADG adg = ads.get(tag);
		// An unknown tag is ignored. Otherwise the visibility is set on the parent container, not
		// on the ad view, and the ad is started or stopped to match.
		if (adg == null) return;
		((View) adg.getParent()).setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
		if (isShow) adg.start();
		else adg.stop();
	}

	public void resume() {
		for (int i = 0; i < ads.size(); i++) ads.valueAt(i).resume();
	}

	public void pause() {
		for (int i = 0; i < ads.size(); i++) ads.valueAt(i).pause();
	}

	/**
	 * Each pass of remove deletes the entry, so keyAt(0) moves on to the next tag until the array
	 * is empty.
	 */
	public void clean() {
		while (ads.size() > 0) remove(ads.keyAt(0));
	}

	private void remove(int tag) {
		ADG adg = ads.get(tag);
		if (adg == null) return;
		adg.stop();
		((ViewGroup) adg.getParent()).removeView(adg);
		ads.remove(tag);
	}
}
