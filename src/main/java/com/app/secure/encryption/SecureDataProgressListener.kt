package com.app.secure.encryption

import com.app.core.model.Item

/**
 * What the cipher reports while it works on an item.
 */
interface SecureDataProgressListener {
    fun onUpdateProgress(bytesRead: Int)
    fun onCompleteCurrentItem(item: Item, pathForRefresh: String)
    fun onError(item: Item)
}
