/*
 * Interface with one method that takes a CompletionListener and returns nothing.
 */
package com.zenvoto.mobileengage;

import com.zenvoto.core.api.result.CompletionListener;

public interface RefreshTokenInternal {

   void refreshContactToken(CompletionListener completionListener);
}
