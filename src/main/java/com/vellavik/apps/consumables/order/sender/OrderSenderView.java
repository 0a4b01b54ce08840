/*
 * Calls the sender presenter makes on its form screen: picking a salutation by position or text,
 * filling fields, installing field watchers, checking which field ids exist, showing messages and
 * finishing with a result code.
 */
package com.vellavik.apps.consumables.order.sender;

import com.vellavik.apps.consumables.ObserveAuthStateView;

import java.util.List;

public interface OrderSenderView extends ObserveAuthStateView {
    void setSalutation(int selection);

    void setSalutation(String id);

    void showSnackbar(int msgId);

    void finishWithResult(int resultCode);

    void setUpEditTextListener(List<Integer> viewIds);

    void updateInputText(final int viewId,
                         final String newValue);

    void setCountry(int viewId, int country);

    void checkValidEditTextIds(int resId);
}
