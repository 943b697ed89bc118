/*
 * Static logging front end that forwards every call to Timber, setting the caller's tag just
 * before each message.
 */
package co.ixletro.joyapp.logging;

import timber.log.Timber;

/**
 * A Helper class for logging.
 */
public class Log {
  /**
   * Private so the class is used only through its static methods.
   */
  private Log(){}

  public static void d(final String tag, final String message) {
    Timber.tag(tag).d(message);
  }

  public static void w(final String tag, final String message) {
    Timber.tag(tag).w(message);
  }

  public static void e(final String tag, final String message) {
    Timber.tag(tag).e(message);
  }

  public static void e(final String tag, final String message, final Throwable throwable) {
    // Timber takes the throwable before the message, so the arguments are swapped here.
    Timber.tag(tag).e(throwable, message);
  }

  public static void w(final String tag, final String message, final Throwable throwable) {
    Timber.tag(tag).w(throwable, message);
  }
}
