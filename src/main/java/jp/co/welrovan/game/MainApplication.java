/*
 * Starts Adjust once per process in onCreate, before any activity runs, using the app token from
 * resources and the sandbox environment.
 */
package jp.co.welrovan.game;

import android.app.Application;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;

import jp.co.welrovan.pcloset.R;

// Adjust を起動する（MainActivity の onResume / onPause と課金イベントが使う）
public class MainApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		Adjust.onCreate(new AdjustConfig(this, getString(R.string.adjust_app_token), AdjustConfig.ENVIRONMENT_SANDBOX));
	}
}
