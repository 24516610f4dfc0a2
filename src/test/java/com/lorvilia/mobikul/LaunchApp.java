/*
 * Runs as a JUnit test but checks nothing. It launches the splash screen from the launcher intent,
 * launches whatever activity the splash starts, and waits until that screen shows some text. It
 * then prints the texts and draws the window's root view into a PNG. The store server is stopped
 * in finally, even when a step fails.
 */
package com.lorvilia.mobikul;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import store.StoreServer;

/**
 * Not a test: starts the app as a launcher would (the manifest's launcher activity), with the store
 * stand-in running, follows the splash to the home screen, prints the home screen's texts and writes
 * target/screenshots/home.png. Run: mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        StoreServer store = AppRunner.startStore();
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // The activity class and the application class are printed, to show what the manifest
            // actually launched.
            ActivityController<Activity> splash = AppRunner.launch(launcher);
            System.out.println("=== launched " + splash.get().getClass().getName()
                    + " (application " + context.getClass().getName() + ")");
            ActivityController<Activity> home = AppRunner.launch(AppRunner.awaitStarted(splash.get()));
            View root = home.get().getWindow().getDecorView();
            // More than three texts is taken as the sign that the home screen has filled from the
            // store's replies.
            AppRunner.waitFor(() -> AppRunner.texts(root).size() > 3);
            System.out.println("=== " + home.get().getClass().getName());
            for (String text : AppRunner.texts(root)) {
                System.out.println("  " + text);
            }
            // The root must be laid out by now; a zero width or height makes createBitmap throw.
            // NATIVE graphics mode makes draw produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File("target/screenshots/home.png");
            // Creates target/screenshots when it is missing, so the first run does not fail on a
            // missing directory.
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("=== screenshot " + out.getAbsolutePath());
        } finally {
            store.stop();
        }
    }
}
