/*
 * Exposes a SolvitorNative plugin to the web layer whose firebaseStatus call reports whether at
 * least one Firebase app is initialized.
 */
package com.solvitor.app;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.google.firebase.FirebaseApp;

@CapacitorPlugin(name = "SolvitorNative")
public class SolvitorNativePlugin extends Plugin {
    @PluginMethod
    public void firebaseStatus(PluginCall call) {
        boolean configured = false;
        try {
            // Any throwable leaves configured false, so the call always resolves with {configured:
            // false} instead of rejecting.
            configured = !FirebaseApp.getApps(getContext()).isEmpty();
        } catch (Throwable ignored) {
        }

        JSObject result = new JSObject();
        result.put("configured", configured);
        call.resolve(result);
    }
}
