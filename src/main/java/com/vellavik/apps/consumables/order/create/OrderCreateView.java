package com.vellavik.apps.consumables.order.create;

import com.vellavik.apps.consumables.ObserveAuthStateView;
import com.vellavik.apps.consumables.order.OrderServiceConstants;
import com.vellavik.apps.consumables.shoppinglist.models.ShoppingListItem;
import com.vellavik.apps.consumables.shoppinglist.viewmodels.ShoppingListViewItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A view that allows to send a order or offering. It shows a list of all items in the shopping list
 * and offers to the user all kinds of sending options: Email, Print or share as pdf.
 */
public interface OrderCreateView extends ObserveAuthStateView {

    /**
     * Closes the screen; the presenter calls this when it has no order items.
     */
    void finish();

    void printOrder(String fileName);

    /**
     * Writes the generated PDF under the given name, where shareOrder(), printOrder() and
     * sendOrderEmail() later read it. An IOException makes the order creation fail.
     */
    void saveOrderToFile(byte[] bytes, String orderFileName) throws IOException;

    /**
     * subjectId, bodyId and urlSchemeId are string resource ids, and currentDate is already
     * formatted.
     */
    void sendOrderEmail(String fileName, String email, int subjectId, String currentDate, int bodyId, String companyName, String fullName, int urlSchemeId, String locale);

    void setComment(int id);

    void setComment(String comment);

    void setItems(List<ShoppingListViewItem> items);

    void setName(int id);

    void setName(String name);

    void setRvCategoryTitle(int id);

    void setTraderName(int id);

    void setTraderName(String name);

    void shareOrder(String fileName, int resId);

    /**
     * Opens the outbox after the order was sent, passing the items so the view can carry them on.
     */
    void showOutboxActivity(OrderServiceConstants.ORDER_SEND_TYPE sendType, ArrayList<ShoppingListItem> items);

    void showTraderName(boolean show);

    void startChooseRecipientActivity(int requestCode);

    void startEditCommentActivity(int requestCode, String comment);

    void startEditOrderSenderActivity(int requestCode);

    void startOrderWarningActivity(int requestCode);

    /**
     * Marks the first view as checked and the second as unchecked.
     */
    void toggleOrderTypeSelection(int checkedViewId, int uncheckedViewId);

    void toggleSendOption(int id);

}
