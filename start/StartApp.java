/*
 * Runs the app end to end from a plain main method. It starts the local MusicServer, hands its
 * base URL to the app through the music.api.url system property, and runs the single Robolectric
 * test host. It then prints the trace of each failure, stops the server and exits with 0 on
 * success or 1 otherwise.
 */
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midezo.music.qipao.ui.HomeSplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.MusicServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program as a user would: the backend replacement on a loopback port, then
 * Robolectric as the Android host. Robolectric creates MyApplication from the manifest; this
 * class launches the launcher activity, starts each activity the app asks for, lets the main
 * looper run and prints the visible texts of the resumed activity whenever the screen changes.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) throws Exception {
        // The property is set before JUnitCore runs, so it is already in place when the app starts
        // inside the test.
        System.setProperty("music.api.url", MusicServer.start());
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // The server is stopped only after every test has ended; System.exit then ends the JVM
        // even if other threads are still running.
        MusicServer.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void host() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity current = Robolectric.buildActivity(HomeSplashActivity.class).setup().get();
        String shown = "";
        // Runs the app for a few seconds of wall time: answers from the backend arrive on
        // OkHttp's threads and are handed to the main looper.
        long end = System.currentTimeMillis() + Long.getLong("start.seconds", 8) * 1000;
        while (System.currentTimeMillis() < end) {
            StringBuilder texts = new StringBuilder();
            collectTexts(current.getWindow().getDecorView(), texts);
            String screen = current.getClass().getSimpleName() + ":" + texts;
            // Prints only on a change, so a screen that sits waiting for the backend is printed
            // once.
            if (!screen.equals(shown)) {
                System.out.println(screen);
                shown = screen;
            }
            // Each round advances the main looper's clock by 200 ms, so delayed posts such as
            // timers fire without waiting in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Each call pops one recorded intent; if several were started in one round, the rest
            // are handled in later rounds.
            Intent next = shadowOf(app).getNextStartedActivity();
            // An intent without a component is skipped, because only an explicit activity class
            // can be built. A class that is not an Activity makes asSubclass throw and fails the
            // run.
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = Robolectric.buildActivity(type, next).setup().get();
            }
            // The real sleep gives the backend's worker threads wall time to deliver their
            // answers.
            Thread.sleep(100);
        }
    }

    // Appends the text of every shown TextView under the view, in layout order.
    private static void collectTexts(View view, StringBuilder out) {
        // isShown also needs every ancestor to be visible, so a hidden subtree is skipped as a
        // whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
