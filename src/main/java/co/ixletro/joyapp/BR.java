/*
 * Gives every data binding variable and bindable property a fixed int id, used with setVariable
 * and in change notifications.
 */
package co.ixletro.joyapp;

/**
 * Binding variable and bindable property ids of this module. The numbers are the ones
 * DataBinderMapperImpl.InnerBrLookup maps back to names: 0 is _all, the rest in name order.
 */
public class BR {
  /**
   * Id 0 stands for all properties at once, and it is the id that BaseObservable.notifyChange
   * passes.
   */
  public static final int _all = 0;

  /**
   * Ids follow name order, so adding a name such as avatar would move authorAvatarUrl from 2 to 3
   * and raise every later id by one.
   */
  public static final int album = 1;

  public static final int authorAvatarUrl = 2;

  public static final int config = 3;

  public static final int coverUrl = 4;

  public static final int coverViewModel = 5;

  public static final int createdAt = 6;

  public static final int description = 7;

  public static final int displayProgressMessage = 8;

  public static final int error = 9;

  public static final int errorMessage = 10;

  public static final int failed = 11;

  public static final int feedEntry = 12;

  public static final int idle = 13;

  public static final int inProgress = 14;

  public static final int item = 15;

  public static final int maxProgress = 16;

  public static final int media = 17;

  public static final int message = 18;

  public static final int model = 19;

  public static final int ownedByLoggedInUser = 20;

  public static final int progress = 21;

  public static final int selected = 22;

  public static final int showCancelButton = 23;

  public static final int showRetryButton = 24;

  public static final int size = 25;

  public static final int statusResId = 26;

  public static final int subscriber = 27;

  public static final int title = 28;

  public static final int uploadPercentage = 29;

  public static final int user = 30;

  public static final int userInital = 31;

  public static final int viewModel = 32;

  /**
   * As static final ints, these values are copied into the code that uses them, so every user must
   * be rebuilt when they change; the highest id is 33, so a table indexed by id needs 34 slots.
   */
  public static final int voiceNote = 33;
}
