// Stand-in for the Zenvoto push SDK (com.zenvoto, not served by any registry): told when a call
// finished; errorCause is null on success.
package com.zenvoto.core.api.result;

public interface CompletionListener {
    void onCompleted(Throwable errorCause);
}
