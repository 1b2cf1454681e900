/*
 * Drives a real launch under Robolectric. Home is built from an ACTION_MAIN intent and Play is
 * clicked, then the intent that Home started is used to build Game, and each screen is rendered to
 * a PNG. NATIVE graphics mode makes Robolectric draw real pixels, so the images show the actual
 * layout.
 */
package com.obmelix.pictoword;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.obmelix.pictoword.view.Game;
import com.obmelix.pictoword.view.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, its host here (not a test; surefire's default includes skip
 * it): launches Home as Android would, taps Play, and draws both screens to target/home.png and
 * target/game.png. Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		Activity home = Robolectric.buildActivity(Home.class, new Intent(Intent.ACTION_MAIN)).setup().get();
		draw(home, "home.png");
		home.findViewById(R.id.playButton).performClick();
		// The click only records the started intent, and Robolectric does not launch Game by
		// itself, so the intent is replayed into a new controller.
		Intent play = shadowOf(home).getNextStartedActivity();
		Activity game = Robolectric.buildActivity(Game.class, play).setup().get();
		draw(game, "game.png");
	}

	private static void draw(Activity activity, String name) throws Exception {
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The file goes under target, the Maven build directory.
		File file = new File("target", name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Wrote " + file.getAbsolutePath());
	}
}
