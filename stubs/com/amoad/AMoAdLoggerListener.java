// Stand-in for the AMoAd SDK's log listener (not served).
package com.amoad;

public interface AMoAdLoggerListener {
	void onLog(int level, String tag, String msg, Throwable throwable);
}
