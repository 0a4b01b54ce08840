/*
 * Gives each thread its own SimpleDateFormat for one pattern and locale, since that class is not
 * thread-safe. A thread's first get() builds the formatter through initialValue, and later calls
 * on that thread reuse it.
 */
package com.vellavik.common.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class SimpleDateFormatThreadLocal extends ThreadLocal<SimpleDateFormat> {

  private final String mPattern;
  private final Locale mLocale;

  public SimpleDateFormatThreadLocal(String pattern, Locale locale) {
    super();
    this.mPattern = pattern;
    this.mLocale = locale;
  }

  public SimpleDateFormatThreadLocal(String pattern) {
    this(pattern, Locale.getDefault());
  }

  @Override
  protected SimpleDateFormat initialValue() {
    // An invalid pattern is not caught at construction; instead SimpleDateFormat throws here, on a
    // thread's first get().
    return new SimpleDateFormat(mPattern, mLocale);
  }

}
