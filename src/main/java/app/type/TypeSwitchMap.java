package app.type;

import com.app.core.model.Type;

// Ordinal-to-case table for switch statements over Type.
public final class TypeSwitchMap {
  /**
   * Sized from values(), so a newly added constant gets a slot holding 0.
   */
  public static final int[] CASE_OF_TYPE = new int[Type.values().length];
  static {
    // GALLERY_VIDEO maps to 1 and GALLERY_AUDIO_SONG to 2.
    CASE_OF_TYPE[Type.GALLERY_VIDEO.ordinal()] = 1;
    CASE_OF_TYPE[Type.GALLERY_AUDIO_SONG.ordinal()] = 2;
  }
}
