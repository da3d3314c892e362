/*
 * Shows the splash layout with the action bar hidden, fades in one text view, and when that
 * animation ends opens MainActivity and closes itself.
 */
package i.love.dardar;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

public class Splash extends Activity {
	Animation animation;
	TextView tv;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		getActionBar().hide();
		tv = findViewById(R.id.im);
		animation = AnimationUtils.loadAnimation(Splash.this,
				R.layout.fade_in);
		// The listener is attached before startAnimation below, so its start and end callbacks
		// fire for this run.
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation anim) {
				// Made visible only once the fade begins.
				tv.setVisibility(View.VISIBLE);
			}
			@Override
			public void onAnimationRepeat(Animation anim) {
			}
			@Override
			public void onAnimationEnd(Animation anim) {
				startActivity(new Intent(Splash.this, MainActivity.class));
				// Finishing removes the splash from the back stack, so Back from MainActivity does
				// not return here.
				finish();
			}
		});
		tv.startAnimation(animation);
	}
}
