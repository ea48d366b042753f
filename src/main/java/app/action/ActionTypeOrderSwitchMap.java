package app.action;

import com.app.core.model.ActionType;

/**
 * Unlike ActionTypeSwitchMap, CLICK is not listed and reads 0, and LONG_PRESS takes 1.
 */
public final class ActionTypeOrderSwitchMap {
  public static final int[] $SwitchMap$com$app$core$model$ActionType = new int[ActionType.values().length];

  static {
    $SwitchMap$com$app$core$model$ActionType[ActionType.LONG_PRESS.ordinal()] = 1;
    $SwitchMap$com$app$core$model$ActionType[ActionType.ADD.ordinal()] = 2;
    $SwitchMap$com$app$core$model$ActionType[ActionType.REMOVE.ordinal()] = 3;
  }
}
