/*
 * Disk cache key that feeds a fixed buffer of 8 + 3 × 32 = 104 bytes into the digest.
 */
package app.glide

import com.bumptech.glide.load.Key
import java.nio.ByteBuffer
import java.security.MessageDigest

class AudioCoverKey : Key {
    val buffer: ByteBuffer = ByteBuffer.allocate(8 + AudioCoverFetcher.COVER_FILE_NAMES.size * 32)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(buffer)
    }
}
