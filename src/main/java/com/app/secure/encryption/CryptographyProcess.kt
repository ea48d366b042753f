package com.app.secure.encryption

import android.content.Context
import com.app.core.model.Item

/**
 * Hides (encrypts into the vault) and unhides (decrypts back to where it came from) one item.
 */
interface CryptographyProcess {
    fun encrypt(context: Context, item: Item, key: String): Boolean
    fun decrypt(item: Item): Boolean
}
