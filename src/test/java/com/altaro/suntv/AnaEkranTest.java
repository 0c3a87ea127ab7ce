/*
 * Robolectric tests for the launcher menu. Each test resolves the app's launcher activity the way
 * Android does, then presses the four buttons. With a network, each button starts its matching
 * screen and no toast appears. Without a network, launching shows one toast, and every press adds
 * another toast without starting anything.
 */
package com.altaro.suntv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Starts the app as Android does, from the package's launcher intent, and uses the menu. */
@RunWith(RobolectricTestRunner.class)
public class AnaEkranTest {
    /**
     * Order matters, because index i pairs with screens[i]: num3 must open SunTV, num4 SunHaber,
     * num7 SunRadyo and num9 AnadoluTelgraf.
     */
    private static final int[] BUTTONS = {R.id.num3, R.id.num4, R.id.num7, R.id.num9};

    private Activity launch() throws ClassNotFoundException {
        // Going through the package manager checks that the manifest marks the menu as the
        // launcher. If no activity is marked, this gives null and the next line throws.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.altaro.suntv");
        Class<? extends Activity> menu =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, resume and visible, so the no-network toast checked below
        // has already been shown when this returns.
        return Robolectric.buildActivity(menu, launch).setup().get();
    }

    @Test
    public void withNetworkEachButtonOpensItsScreen() throws Exception {
        Activity menu = launch();
        assertEquals(anaEkran.class, menu.getClass());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, menu.getRequestedOrientation());
        Class<?>[] screens = {SunTV.class, SunHaber.class, SunRadyo.class, AnadoluTelgraf.class};
        for (int i = 0; i < BUTTONS.length; i++) {
            menu.findViewById(BUTTONS[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void withoutNetworkToastsAndOpensNothing() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network stands for no connectivity. It must be set before launch, because
        // the launch toast already depends on it.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity menu = launch();
        assertEquals("No Internet connections", ShadowToast.getTextOfLatestToast());
        for (int button : BUTTONS) {
            menu.findViewById(button).performClick();
            assertNull(shadowOf(menu).getNextStartedActivity());
        }
        // One toast from launch plus one per button: 1 + 4 = 5.
        assertEquals(1 + BUTTONS.length, ShadowToast.shownToastCount());
        assertEquals("Internet bağlantısı yok.", ShadowToast.getTextOfLatestToast());
    }
}
