package com.fennovo.bunnysabc;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, not a test (surefire's default run leaves it out): `mvn -q test -Dtest=AppStart`.
 * It starts the stand-in API server, starts the manifest's launcher activity as Android would, lets
 * the splash pass, waits for the home tab's data, then saves a PNG of the screen it reached under
 * target/ and prints its path and the texts the screen shows.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppHost {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        idle(2000);
        Intent next = shadowOf(app).getNextStartedActivity();
        final Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        waitUntil(() -> ((GridView) screen.findViewById(R.id.gv_cost_index)).getCount() > 0);
        // Covers and banners arrive from the server a moment later.
        for (int i = 0; i < 100; i++) {
            idle(20);
            Thread.sleep(20);
        }
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Glide cross-fades a loaded cover in over its placeholder, counting from the first draw.
        root.draw(new Canvas(bitmap));
        idle(500);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("API server (stand-in): " + server.baseUrl());
        System.out.println("Screen: " + screen.getClass().getSimpleName() + ", saved to " + png);
        System.out.println("Texts on the screen:\n" + texts(root));
    }
}
