package app.action.crypto

/**
 * The direction the vault cipher runs in.
 */
enum class CipherMode {
    Encryption, Decryption
}
