// Stand-in for Capacitor's PluginCall: resolve hands the data to the JS side's promise.
package com.getcapacitor;

import java.util.function.Consumer;

public class PluginCall {
    private final Consumer<JSObject> onResolve;

    /**
     * Capacitor builds PluginCall from a bridge message; here any consumer receives resolved data.
     */
    public PluginCall(Consumer<JSObject> onResolve) {
        this.onResolve = onResolve;
    }

    public void resolve(JSObject data) {
        onResolve.accept(data);
    }
}
