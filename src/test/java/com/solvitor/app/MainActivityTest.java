/*
 * Launches MainActivity under Robolectric and checks what it sets up: that the SolvitorNative
 * plugin answers through the bridge with the Firebase state, that a high-importance notification
 * channel exists, and that the content view is navy and padded by window insets. firebaseStatus
 * runs a fresh launch each time, so each test sees only the state it prepares before launching.
 */
package com.solvitor.app;

import static org.junit.Assert.assertEquals;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Insets;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowInsets;

import com.getcapacitor.PluginCall;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String firebaseStatus() {
        StringBuilder result = new StringBuilder();
        // The PluginCall appends whatever the plugin resolves to the builder, so the result is the
        // resolved object's JSON text, for example {"configured":true}.
        launch().callPluginMethod("SolvitorNative", "firebaseStatus", new PluginCall(result::append));
        return result.toString();
    }

    @Test
    public void launchReachesSolvitorNativeThroughBridge() {
        // The provider must be set up before launch so that Firebase has an app when the plugin is
        // asked.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.solvitor.app.firebaseinitprovider");
        assertEquals("{\"configured\":true}", firebaseStatus());
    }

    @Test
    public void firebaseStatusIsFalseWithoutInitialisedFirebase() {
        // Clearing the Firebase instances before launch means no app exists, so the plugin reports
        // false.
        FirebaseApp.clearInstancesForTest();
        assertEquals("{\"configured\":false}", firebaseStatus());
    }

    @Test
    public void launchCreatesNotificationChannel() {
        NotificationChannel channel = launch().getSystemService(NotificationManager.class).getNotificationChannel("solvitor_default");
        assertEquals("SolviTor", channel.getName());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        assertEquals("Annonces et pronostics", channel.getDescription());
    }

    @Test
    public void contentIsNavyAndPaddedInsideBarsAndKeyboard() {
        View content = launch().findViewById(android.R.id.content);
        assertEquals(0xFF071227, ((ColorDrawable) content.getBackground()).getColor());
        // With bar insets 10, 60, 20, 48 and keyboard bottom 300, the expected padding is 10, 60,
        // 20, 300, so the bottom takes the larger of 48 and 300.
        WindowInsets insets = new WindowInsets.Builder().setInsets(WindowInsets.Type.systemBars(), Insets.of(10, 60, 20, 48))
            .setInsets(WindowInsets.Type.ime(), Insets.of(0, 0, 0, 300)).build();
        assertEquals(WindowInsets.CONSUMED, content.dispatchApplyWindowInsets(insets));
        assertEquals(Insets.of(10, 60, 20, 300), Insets.of(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), content.getPaddingBottom()));
    }
}
