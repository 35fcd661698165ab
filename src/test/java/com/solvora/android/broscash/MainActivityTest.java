/*
 * Launches the activity under Robolectric and checks that its Capacitor bridge loads the local
 * server URL and that the served index page exists, since opening a missing asset throws.
 */
package com.solvora.android.broscash;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.*;

import android.content.pm.PackageInfo;
import android.webkit.ServiceWorkerController;
import com.getcapacitor.Bridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 33)
public class MainActivityTest {

    @Test
    public void launchLoadsTheWebAppFromItsAssets() throws Exception {
        // Stand-ins for the phone's WebView, which Robolectric lacks.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.versionName = "120";
        // Set before the activity is built so WebView setup finds a current provider.
        ShadowWebView.setCurrentWebViewPackage(webView);
        // Static ServiceWorkerController calls return mocks only inside this block, so the
        // activity is built here.
        try (var ignored = mockStatic(ServiceWorkerController.class, RETURNS_MOCKS)) {
            // setup() runs the lifecycle through resume, so the bridge exists when read.
            Bridge bridge = Robolectric.buildActivity(MainActivity.class).setup().get().getBridge();
            assertEquals("https://localhost", Shadows.shadowOf(bridge.getWebView()).getLastLoadedUrl());
            // For that URL the server sends index.html from its base path in the assets.
            bridge.getContext().getAssets().open(bridge.getLocalServer().getBasePath() + "/index.html").close();
        }
    }
}
