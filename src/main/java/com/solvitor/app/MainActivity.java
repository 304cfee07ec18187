/*
 * Hosts the Capacitor web app, registering the SolvitorNative plugin before the bridge starts and
 * then, on each creation, setting up a high-importance notification channel and fitting the root
 * content view inside the system bars, cutouts and keyboard. CHANNEL_ID is package-visible so
 * other code can post to this channel.
 */
package com.solvitor.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
    static final String CHANNEL_ID = "solvitor_default";
    /**
     * Background painted behind the padded content, so the inset areas show this color; the bar
     * icons are set to the light-on-dark style to suit it.
     */
    static final int NAVY = Color.parseColor("#071227");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration must precede super.onCreate, where the bridge is built and collects
        // registered plugins.
        registerPlugin(SolvitorNativePlugin.class);
        super.onCreate(savedInstanceState);
        createNotificationChannel();
        keepContentInsideSystemBars();
    }

    private void keepContentInsideSystemBars() {
        final View content = findViewById(android.R.id.content);
        if (content == null) return;
        content.setBackgroundColor(NAVY);
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), content);
        controller.setAppearanceLightStatusBars(false);
        controller.setAppearanceLightNavigationBars(false);
        ViewCompat.setOnApplyWindowInsetsListener(content, (view, insets) -> {
            Insets system = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
            // Bottom padding takes the larger of the bar and keyboard insets rather than their
            // sum: with a 48px nav bar and an 800px keyboard it is 800, so nothing is hidden and
            // the bar is not counted twice.
            view.setPadding(system.left, system.top, system.right, Math.max(system.bottom, ime.bottom));
            // Consuming stops the insets from reaching child views, which would otherwise pad
            // themselves again.
            return WindowInsetsCompat.CONSUMED;
        });
        // Forces a first inset pass so the listener runs now.
        ViewCompat.requestApplyInsets(content);
    }

    private void createNotificationChannel() {
        // Channels exist only from API 26; creating one that already exists with this ID does not
        // reset the user's settings.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationManager manager = getSystemService(NotificationManager.class);
        if (manager == null) return;
        NotificationChannel channel = new NotificationChannel(
            CHANNEL_ID,
            "SolviTor",
            NotificationManager.IMPORTANCE_HIGH
        );
        channel.setDescription("Annonces et pronostics");
        manager.createNotificationChannel(channel);
    }
}
