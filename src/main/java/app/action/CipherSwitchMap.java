package app.action;

import app.action.crypto.CipherMode;

/**
 * Three separate tables, each filled with the same numbering for CipherMode.
 */
public final class CipherSwitchMap {
  public static final int[] $SwitchMap$app$action$crypto$CipherMode = new int[CipherMode.values().length];
  public static final int[] $SwitchMap$app$action$crypto$CipherMode$;
  public static final int[] $SwitchMap$app$action$crypto$CipherMode$$;

  static {
    $SwitchMap$app$action$crypto$CipherMode[CipherMode.Encryption.ordinal()] = 1;
    $SwitchMap$app$action$crypto$CipherMode[CipherMode.Decryption.ordinal()] = 2;
    // The two later finals get their arrays here. Each array is created before it is filled.
    $SwitchMap$app$action$crypto$CipherMode$ = new int[CipherMode.values().length];
    $SwitchMap$app$action$crypto$CipherMode$[CipherMode.Encryption.ordinal()] = 1;
    $SwitchMap$app$action$crypto$CipherMode$[CipherMode.Decryption.ordinal()] = 2;
    $SwitchMap$app$action$crypto$CipherMode$$ = new int[CipherMode.values().length];
    $SwitchMap$app$action$crypto$CipherMode$$[CipherMode.Encryption.ordinal()] = 1;
    $SwitchMap$app$action$crypto$CipherMode$$[CipherMode.Decryption.ordinal()] = 2;
  }
}
