// Stand-in for Capacitor's JSObject.
package com.getcapacitor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only the boolean put is overridden here; Capacitor's JSObject also has puts for other value
 * types.
 */
public class JSObject extends JSONObject {
    @Override
    public JSObject put(String name, boolean value) {
        try {
            super.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }
}
