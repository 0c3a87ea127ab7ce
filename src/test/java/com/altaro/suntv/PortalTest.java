/*
 * Robolectric tests for the two web portal screens, SunHaber and AnadoluTelgraf, with each test
 * run against both entries of SITES. AsyncTask work is held on a paused executor, so a screen's
 * connection probe has not run after setup. It runs only when probe() executes that work and then
 * idles the main looper to deliver the result. PortalServer's HTTP server answers as the proxy for
 * the reachable case, and a closed loopback port acts as an unreachable proxy. Further tests cover
 * the spinner, the no-connection dialog, the back button and back key, and link following.
 */
package com.altaro.suntv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;

/** SunHaber and AnadoluTelgraf, with PortalServer standing in for their sites. */
@RunWith(RobolectricTestRunner.class)
public class PortalTest {
    /**
     * Map.of has no fixed iteration order, so every test must pass whichever screen comes first.
     * Each value is the URL that screen is expected to load.
     */
    private static final Map<Class<? extends Activity>, String> SITES = Map.of(
            SunHaber.class, "http://www.portal-a.example",
            AnadoluTelgraf.class, "http://www.portal-b.example");
    private final PausedExecutorService background = new PausedExecutorService();
    private HttpServer server;

    @Before
    public void holdBackgroundWork() {
        // Installed before each test so that background work queues until runAll instead of
        // running on its own thread.
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    @After
    public void stopServer() {
        // Null in tests that never start the server; stop(0) closes it without waiting for open
        // exchanges.
        if (server != null) {
            server.stop(0);
        }
    }

    private void probe() {
        // The background work must finish before the looper idles, because its result is posted to
        // the main looper; idling first would deliver nothing.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reachableSiteLoadsInTheWebView() throws IOException {
        server = PortalServer.start();
        for (Map.Entry<Class<? extends Activity>, String> site : SITES.entrySet()) {
            Activity portal = Robolectric.setupActivity(site.getKey());
            ProgressDialog spinner = (ProgressDialog) ShadowDialog.getLatestDialog();
            // The spinner is already showing after setup, before any background work has run, and
            // the user cannot cancel it.
            assertTrue(spinner.isShowing());
            assertFalse(shadowOf(spinner).isCancelable());
            assertEquals("Yükleniyor..., Lütfen Bekleyiniz...", shadowOf(spinner).getMessage());

            probe();
            assertFalse(spinner.isShowing());
            // Getting the same dialog object back shows that the result dismissed the spinner
            // without opening another dialog.
            assertSame(spinner, ShadowDialog.getLatestDialog());
            WebView web = portal.findViewById(R.id.webview1);
            assertEquals(site.getValue(), shadowOf(web).getLastLoadedUrl());
            assertTrue(shadowOf(web).getWebViewClient() instanceof WebViewClientNya);
            // Only AnadoluTelgraf uses the FAR default zoom; SunHaber must not.
            assertEquals(portal instanceof AnadoluTelgraf,
                    web.getSettings().getDefaultZoom() == WebSettings.ZoomDensity.FAR);
        }
    }

    @Test
    public void unreachableSiteShowsTheDialogWhoseBackFinishes() throws IOException {
        // Binding port 0 gets a free port. Closing the socket straight away leaves nothing
        // listening there, so connecting through that proxy is refused.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            PortalServer.useProxyPort(free.getLocalPort());
        }
        for (Class<? extends Activity> screen : SITES.keySet()) {
            Activity portal = Robolectric.setupActivity(screen);
            probe();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("Internet bağlantısı yok...", shadowOf(dialog).getMessage());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The dialog button's listener is delivered through the main looper, so the looper
            // must idle before finishing can be checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(portal.isFinishing());
        }
    }

    @Test
    public void probeClosesItsConnection() throws IOException {
        // This socket plays the proxy: it accepts each probe's connection and never replies.
        try (ServerSocket proxy = new ServerSocket(0, 2, InetAddress.getLoopbackAddress())) {
            PortalServer.useProxyPort(proxy.getLocalPort());
            for (Class<? extends Activity> screen : SITES.keySet()) {
                Robolectric.setupActivity(screen);
                probe();
                try (Socket probed = proxy.accept()) {
                    probed.setSoTimeout(2000);
                    // A read of -1 means the probe closed its end. If the connection stayed open,
                    // the read would block and then throw SocketTimeoutException after 2 seconds.
                    assertEquals(-1, probed.getInputStream().read());
                }
            }
        }
    }

    @Test
    public void btnBackAndTheFirstBackKeyFinish() {
        for (Class<? extends Activity> screen : SITES.keySet()) {
            Activity clicked = Robolectric.buildActivity(screen).create().get();
            clicked.findViewById(R.id.btnBack).performClick();
            assertTrue(clicked.isFinishing());

            Activity keyed = Robolectric.buildActivity(screen).create().get();
            // A repeat count of 1 marks an auto-repeated key, which must not finish the screen;
            // the fresh press below, with repeat 0, must.
            keyed.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 1));
            assertFalse(keyed.isFinishing());
            keyed.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(keyed.isFinishing());
        }
    }

    @Test
    public void followedLinkLoadsInTheSameWebView() {
        WebView web = new WebView(RuntimeEnvironment.getApplication());
        // Returning true tells the WebView that the client handled the URL itself. The client
        // loads it into the same WebView rather than handing it elsewhere.
        assertTrue(new WebViewClientNya().shouldOverrideUrlLoading(web, "http://www.portal-a.example/haber"));
        assertEquals("http://www.portal-a.example/haber", shadowOf(web).getLastLoadedUrl());
    }
}
