/*
 * Stand-in for the cocos2d-x engine's Activity (not in this repository, and not served).
 * It only makes the game's surface view the content view, under which MainActivity adds its
 * layers; nothing renders and no native engine is started.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(onCreateView());
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		// No EGL config chooser is set here, unlike cocos2d-x.
		return new Cocos2dxGLSurfaceView(this);
	}
}
