/*
 * Maps four ActionType constants, by ordinal, to case numbers 1 to 4 for a switch; any constant
 * left unlisted keeps the default 0.
 */
package app.action;

import com.app.core.model.ActionType;

public final class ActionTypeSwitchMap {
  public static final int[] CASE_OF_ACTION_TYPE = new int[ActionType.values().length];

  static {
    CASE_OF_ACTION_TYPE[ActionType.CLICK.ordinal()] = 1;
    CASE_OF_ACTION_TYPE[ActionType.ADD.ordinal()] = 2;
    CASE_OF_ACTION_TYPE[ActionType.REMOVE.ordinal()] = 3;
    CASE_OF_ACTION_TYPE[ActionType.LONG_PRESS.ordinal()] = 4;
  }
}
