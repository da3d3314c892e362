/*
 * Stand-in for the log reader of the on-device IDE the app was written in; that IDE's library is
 * not served by any registry. Written from its one caller: when the given package is installed,
 * this app's log is read on a daemon thread and each line is sent to that package in a broadcast.
 */
package adrt;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class ADRTLogCatReader implements Runnable {
	private final Context context;
	private final String debuggerPackage;

	private ADRTLogCatReader(Context context, String debuggerPackage) {
		this.context = context;
		this.debuggerPackage = debuggerPackage;
	}

	public static void onContext(Context context, String debuggerPackage) {
		try {
			context.getPackageManager().getPackageInfo(debuggerPackage, 0);
		} catch (PackageManager.NameNotFoundException e) {
			return;
		}
		Thread reader = new Thread(new ADRTLogCatReader(context.getApplicationContext(), debuggerPackage), "LogCat");
		reader.setDaemon(true);
		reader.start();
	}

	@Override
	public void run() {
		try {
			Process logcat = Runtime.getRuntime().exec(new String[] {"logcat", "--pid=" + android.os.Process.myPid()});
			BufferedReader lines = new BufferedReader(new InputStreamReader(logcat.getInputStream()));
			for (String line; (line = lines.readLine()) != null; ) {
				context.sendBroadcast(new Intent(debuggerPackage + ".LOG_LINE")
						.setPackage(debuggerPackage).putExtra("line", line));
			}
		} catch (IOException e) {
			// no log to read: nothing is sent
		}
	}
}
