// Stand-in for the Zenvoto push SDK (com.zenvoto, not served by any registry): the push part.
// The SDK's own notification host calls handleNotificationTap when the user taps a notification
// action; it hands the action's name and payload to the registered event handler.
package com.zenvoto.push;

import android.content.Context;

import com.zenvoto.mobileengage.api.event.EventHandler;

import org.json.JSONObject;

public final class Push {

    private EventHandler notificationEventHandler;

    public void setNotificationEventHandler(EventHandler eventHandler) {
        this.notificationEventHandler = eventHandler;
    }

    /** Returns false when no handler is registered, so the tap goes nowhere. */
    public boolean handleNotificationTap(Context context, String eventName, JSONObject payload) {
        EventHandler handler = notificationEventHandler;
        if (handler == null) {
            return false;
        }
        handler.handleEvent(context, eventName, payload);
        return true;
    }
}
