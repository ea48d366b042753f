/*
 * Maps LayoutType.LINEAR to 1 and GRID to 2 by ordinal, and any other constant reads 0.
 */
package app.layout;

public final class LayoutSwitchMap {
  public static final int[] CASE_OF_LAYOUT_TYPE = new int[LayoutType.values().length];

  static {
    CASE_OF_LAYOUT_TYPE[LayoutType.LINEAR.ordinal()] = 1;
    CASE_OF_LAYOUT_TYPE[LayoutType.GRID.ordinal()] = 2;
  }

}
