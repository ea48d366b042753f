package app.selection;

import com.app.core.model.SelectionState;

// Ordinal-to-case table for switch statements over SelectionState.
public final class SelectionStateSwitchMap {
  /**
   * Sized from values(), so every ordinal has a slot; unlisted ones keep 0.
   */
  public static final int[] CASE_OF_SELECTION_STATE = new int[SelectionState.values().length];
  static {
    // Only SELECTED maps to 1; a 0 entry matches no case label.
    CASE_OF_SELECTION_STATE[SelectionState.SELECTED.ordinal()] = 1;
  }
}
