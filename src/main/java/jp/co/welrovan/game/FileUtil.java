/*
 * Holds static file and display helpers that share the Context set by setContext, which must be
 * called before createUUID. On first use, createUUID writes a random UUID to the uuid file in the
 * app's files directory. It reads that file back on every call, so the same id is returned across
 * launches.
 */
package jp.co.welrovan.game;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.UUID;

public class FileUtil {

	private static final String TAG = "FileUtil";
	private static Context context;

	public static void setContext(Context context) {
		FileUtil.context = context;
	}

	// インストール中ずっと同じユーザーID (初回に作ってファイルに保存)
	public static String createUUID() {
		File file = new File(context.getFilesDir(), "uuid");
		try {
			if (!file.exists()) {
				FileWriter out = new FileWriter(file);
				try {
					out.write(UUID.randomUUID().toString());
				} finally {
					out.close();
				}
			}
			BufferedReader in = new BufferedReader(new FileReader(file));
			String uuid = in.readLine();
			in.close();
			return uuid;
		} catch (IOException e) {
			Log.w(TAG, "createUUID", e);
			if (file.length() == 0) file.delete(); // a failed first write is tried again at the next start
			// On an error a fresh random id is returned, so for that launch the id differs from
			// any id stored in the file.
			return UUID.randomUUID().toString();
		}
	}

	public static Point getRealSize(Activity activity) {
		Point point = new Point();
		activity.getWindowManager().getDefaultDisplay().getRealSize(point);
		return point;
	}
}
