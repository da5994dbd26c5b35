/*
 * Launches whichever activity the manifest marks as launcher while the local server runs, then
 * walks the window's view tree twice: once to print its visible text and once to draw it. The
 * server is stopped in finally, so the port is freed even if launch or drawing fails.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.StubServer;

/**
 * The app's start on this machine (README): Robolectric, the Android host here, launches the
 * manifest's launcher activity with the server stand-in running, prints the texts the screen shows
 * and draws it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(8765);
        try {
            Context context = RuntimeEnvironment.getApplication();
            // This is null if the manifest declares no launcher activity, and the next line would
            // then throw a NullPointerException.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, resume and becoming visible, and
            // passing the intent makes it what getIntent() returns.
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            View screen = activity.getWindow().getDecorView();
            System.out.println("Screen " + launcher.getSimpleName() + ":");
            print(screen);
            // The decor view must be laid out by now, because createBitmap throws
            // IllegalArgumentException for a width or height of zero.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and opening it fails if no target
            // folder exists there.
            try (OutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Drawn to target/screen.png");
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the tree depth-first in child order and skips any subtree that is invisible or gone. A
     * TextView, or a subclass such as Button or EditText, prints its text, or its hint in brackets
     * when the text is empty; an empty EditText with hint Phone prints as EditText: (Phone).
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && (((TextView) view).length() > 0 || ((TextView) view).getHint() != null)) {
            TextView text = (TextView) view;
            System.out.println("  " + view.getClass().getSimpleName() + ": " + (text.length() > 0 ? text.getText() : "(" + text.getHint() + ")"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
