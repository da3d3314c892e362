/*
 * Checks app startup under Robolectric. The launcher activity named in the manifest is started,
 * and the main looper runs for three simulated seconds. The tests then inspect the splash and the
 * intent it started. The second test builds MainActivity from that same intent, so it needs the
 * splash to have started an activity within those three seconds.
 */
package i.love.dardar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	/** Starts the launcher activity that the manifest names and lets its fade run to the end. */
	private Activity launchAndFade() throws Exception {
		// The launcher is resolved from the manifest instead of naming Splash, so the first test
		// also proves that Splash is the launch entry.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("i.love.dardar");
		Class<? extends Activity> launcher =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
		// Robolectric's paused looper runs delayed posts only when its clock moves. Three seconds
		// must cover the fade and the delayed start, or getNextStartedActivity gives null.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		return splash;
	}

	@Test
	public void splashFadesInItsTextThenOpensMainActivity() throws Exception {
		Activity splash = launchAndFade();
		assertEquals(Splash.class, splash.getClass());
		assertFalse(splash.getActionBar().isShowing());
		assertEquals(View.VISIBLE, splash.findViewById(R.id.im).getVisibility());
		assertEquals("i.love.dardar.MainActivity",
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void mainActivityShowsHelloWorld() throws Exception {
		Intent started = shadowOf(launchAndFade()).getNextStartedActivity();
		Activity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
		// The content frame's first child is the root of R.layout.main, so this cast holds only
		// while that root is a TextView.
		TextView text = (TextView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(main.getString(R.string.hello_world), text.getText().toString());
	}
}
