package app.layout;

/**
 * LINEAR maps to 1 and GRID to 2; any other LayoutType stays 0.
 */
public final class LayoutSwitchMap {
  public static final int[] $SwitchMap$app$layout$LayoutType = new int[LayoutType.values().length];

  static {
    $SwitchMap$app$layout$LayoutType[LayoutType.LINEAR.ordinal()] = 1;
    $SwitchMap$app$layout$LayoutType[LayoutType.GRID.ordinal()] = 2;
  }

}
