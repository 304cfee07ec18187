// Stand-in for Capacitor's Plugin.
package com.getcapacitor;

import android.content.Context;

public class Plugin {
    /**
     * Set directly by this stub's BridgeActivity; Capacitor's Plugin gets it from its Bridge.
     */
    Context context;

    public Context getContext() {
        return context;
    }
}
