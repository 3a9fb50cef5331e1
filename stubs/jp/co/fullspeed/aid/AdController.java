// Stand-in for the aid (fullspeed) ad SDK's controller (not served): offline, its dialogs list
// placeholder ads; the exit dialog's quit button calls dialogQuitButtonWasClicked.
package jp.co.fullspeed.aid;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.util.Log;
import android.view.View;

public class AdController {

	public enum CreativeStyle { PLAIN_TEXT }

	public enum DialogType { ON_DEMAND, ON_EXIT }

	private static final String TAG = "AdController";
	private static final String[] ADS = { "(offline ad 1)", "(offline ad 2)" };
	private final String mediaCode;
	private final Activity activity;
	private AlertDialog dialog;

	public AdController(String mediaCode, Activity activity) {
		this.mediaCode = mediaCode;
		this.activity = activity;
	}

	protected void dialogQuitButtonWasClicked(Dialog dialog, View view) {
		dialog.dismiss();
	}

	public void setCreativeStyle(CreativeStyle style) {
		Log.i(TAG, mediaCode + " setCreativeStyle: " + style);
	}

	public void startPreloading() {
		Log.i(TAG, mediaCode + " startPreloading");
	}

	public void stopPreloading() {
		Log.i(TAG, mediaCode + " stopPreloading");
	}

	public boolean isDialogShown() {
		return dialog != null && dialog.isShowing();
	}

	public void showDialog(DialogType type) {
		Log.i(TAG, mediaCode + " showDialog: " + type);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setItems(ADS, null);
		if (type == DialogType.ON_DEMAND) {
			dialog = builder.setTitle("Recommended").setNegativeButton("Close", null).show();
		} else {
			dialog = builder.setTitle("Quit?").setPositiveButton("Quit", null).setNegativeButton("Cancel", null).show();
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> dialogQuitButtonWasClicked(dialog, v));
		}
	}
}
