package com.vellavik.apps.consumables.utils

/**
 * Holds an item and queues actions until it is set; once set, actions run at once with it.
 */
class DeferringItem<T>(initialItem: T? = null) {

    private val lock = Object()

    private var item = initialItem

    private val mDeferredActions: MutableList<DeferredAction<T>> = mutableListOf()

    /**
     * Queued actions run in order under the lock, so a new action cannot slip in between running
     * and clearing the queue.
     */
    fun set(item: T) {
        synchronized(lock) {
            this.item = item
            // Iterates a copy so the loop does not walk the live list.
            val curList = mDeferredActions.toList()
            // first perform actions submitted before actual parent is set
            for (action in curList) {
                action.invoke(item)
            }
            mDeferredActions.clear()
        }
    }

    /**
     * Drops the item and discards any pending actions without running them.
     */
    fun reset() {
        synchronized(lock) {
            item = null
            mDeferredActions.clear()
        }
    }

    fun performOrDefer(action: DeferredAction<T>) {
        synchronized(lock) {
            val item = item
            if (item != null) {
                // There is a set parent, so perform submitted action right away...
                action.invoke(item)
            } else {
                // ...otherwise, submitted the action
                // and wait for the proper event to occur
                mDeferredActions.add(action)
            }
        }
    }

    fun interface DeferredAction<T> {
        operator fun invoke(item: T)
    }
}
