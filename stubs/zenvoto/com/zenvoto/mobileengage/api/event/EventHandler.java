// Stand-in for the Zenvoto push SDK (com.zenvoto, not served by any registry): receives the
// action of a tapped notification (its event name and payload).
package com.zenvoto.mobileengage.api.event;

import android.content.Context;

import org.json.JSONObject;

public interface EventHandler {
    void handleEvent(Context context, String eventName, JSONObject payload);
}
