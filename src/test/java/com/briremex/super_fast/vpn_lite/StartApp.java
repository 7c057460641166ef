/*
 * Follows the chain of activities the app starts, beginning with the package's launch intent. Each
 * step builds the named activity, idles the main looper, captures the screen, advances two seconds
 * of looper time, then takes the next started activity. The run stops at the first screen that
 * starts none. Native graphics mode and the fixed screen qualifiers make the captured pixels real
 * renderings of a set size.
 */
package com.briremex.super_fast.vpn_lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README, profile "start"): launches the app as a device would, prints the
 * texts of each screen it reaches and writes its PNG to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Screens are numbered from 1, and the loop ends once a screen starts no further activity
        // within its two simulated seconds.
        for (int screen = 1; intent != null; screen++) {
            // The activity class is loaded from the intent's component name, so the intent must
            // name an explicit component; setup drives the activity through create, start and
            // resume.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Idling first lets work posted during creation run before the screen is captured.
            shadowOf(Looper.getMainLooper()).idle();
            show(activity, screen);
            // Two seconds of looper time let delayed work fire, so an activity it starts is
            // recorded before the next one is fetched.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    /**
     * Prints a header with the screen number, class simple name and title, then the visible texts,
     * then draws the decor view into a bitmap of its laid-out size. The bitmap is saved as a PNG
     * named number-name, e.g. 1-SplashScreen.png.
     */
    private static void show(Activity activity, int screen) throws Exception {
        View decor = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName();
        System.out.println("== Screen " + screen + ": " + name + " (" + activity.getTitle() + ")");
        printTexts(decor);
        // At xhdpi one dp is two pixels, so a decor filling the configured 360x640 dp screen gives
        // a 720x1280 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + screen + "-" + name + ".png");
        // mkdirs creates target/screens on first use; its result is ignored, since it also returns
        // false when the directory already exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   wrote " + file.getAbsolutePath());
    }

    /**
     * Walks the view tree depth-first in child order and prints the text of each non-empty
     * TextView, indented.
     */
    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
