/*
 * Holds three separate lookup tables that each map CipherMode.Encryption to 1 and Decryption to 2
 * by ordinal, while any other mode reads 0. The tables hold the same values but are distinct
 * arrays, so writing to one leaves the others unchanged.
 */
package app.action;

import app.action.crypto.CipherMode;

public final class CipherSwitchMap {
  public static final int[] CASE_OF_CIPHER_MODE = new int[CipherMode.values().length];
  public static final int[] SECOND_CASE_OF_CIPHER_MODE;
  public static final int[] THIRD_CASE_OF_CIPHER_MODE;

  static {
    CASE_OF_CIPHER_MODE[CipherMode.Encryption.ordinal()] = 1;
    CASE_OF_CIPHER_MODE[CipherMode.Decryption.ordinal()] = 2;
    // Sized from values() at class load, so every ordinal is a valid index.
    SECOND_CASE_OF_CIPHER_MODE = new int[CipherMode.values().length];
    SECOND_CASE_OF_CIPHER_MODE[CipherMode.Encryption.ordinal()] = 1;
    SECOND_CASE_OF_CIPHER_MODE[CipherMode.Decryption.ordinal()] = 2;
    THIRD_CASE_OF_CIPHER_MODE = new int[CipherMode.values().length];
    THIRD_CASE_OF_CIPHER_MODE[CipherMode.Encryption.ordinal()] = 1;
    THIRD_CASE_OF_CIPHER_MODE[CipherMode.Decryption.ordinal()] = 2;
  }
}
