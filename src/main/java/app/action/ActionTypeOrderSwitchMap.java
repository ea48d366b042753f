/*
 * Maps the LONG_PRESS, ADD and REMOVE ActionType constants, by ordinal, to case numbers 1 to 3;
 * any other constant reads 0, the array's default.
 */
package app.action;

import com.app.core.model.ActionType;

public final class ActionTypeOrderSwitchMap {
  public static final int[] CASE_OF_ACTION_TYPE = new int[ActionType.values().length];

  static {
    CASE_OF_ACTION_TYPE[ActionType.LONG_PRESS.ordinal()] = 1;
    CASE_OF_ACTION_TYPE[ActionType.ADD.ordinal()] = 2;
    CASE_OF_ACTION_TYPE[ActionType.REMOVE.ordinal()] = 3;
  }
}
