package com.torlemex.daigou;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): starts the stub server, launches the manifest's launcher activity
 * and follows the activities it starts, printing what each screen shows. A first run ends at the
 * intro, which waits for its start button; the launcher is then tapped again, as a person would,
 * and the app goes on to the main screen. Not part of the test run (its name matches no test
 * pattern); run it with mvn test -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Host.startServer();
        if (!(showChain(Host.launch()) instanceof MainActivity)) {
            showChain(Host.launch());
        }
    }

    /** Prints each screen of the chain that starts with this one; returns the last. */
    private static Activity showChain(Activity screen) throws Exception {
        Activity last = screen;
        while (screen != null) {
            Host.settle(1000);
            System.out.println("== " + screen.getClass().getSimpleName());
            System.out.println(Host.shownText(screen.getWindow().getDecorView()));
            last = screen;
            screen = Host.follow(screen, 3000);
        }
        return last;
    }
}
