/*
 * Declares the one method through which an OrderCommentActivity receives its dependencies.
 */
package com.vellavik.apps.consumables.order.comment;

public interface OrderCommentActivity_GeneratedInjector {
  void injectOrderCommentActivity(OrderCommentActivity orderCommentActivity);
}
