/*
 * Hides and restores single items for the cryptography process, and reports each outcome and every
 * copied chunk to progressListener. encrypt reads the source through the content resolver or the
 * file system and makes a thumbnail on the main thread. It writes the ciphered file, and only then
 * deletes the original and repoints the item. decrypt reverses this, using the path stored inside
 * the file. Both return false after reporting an exception.
 */
package app.files

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import app.action.crypto.CipherMode
import app.secure.util.ThumbnailUtils
import com.app.core.model.Item
import com.app.secure.encryption.CryptographyProcess
import com.app.secure.encryption.SecureDataProgressListener
import com.wind.anyhide.R
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.concurrent.FutureTask
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The vault. encrypt writes an item as `<external storage>/<base_path>/<key>/<name><version>.ah`:
 * a random IV, then AES (CBC, key = SHA-256 of the caller's key) over a marker, the original's path
 * and its bytes; it makes the thumbnail, removes the original, and points the item at the vault file.
 * decrypt takes the key from the folder the vault file sits in and writes the bytes back to the
 * original's path.
 */
class FileStorageImpl(application: Context) : FileStorage, CryptographyProcess {

    var progressListener: SecureDataProgressListener? = null

    override fun encrypt(context: Context, item: Item, key: String): Boolean {
        val uri = Uri.parse(item.path)
        // A millisecond timestamp in the name keeps two hides of the same name apart unless they
        // fall in the same millisecond. The thumbnail maker is given the same timestamp.
        val version = System.currentTimeMillis().toString()
        val folder = File(Environment.getExternalStorageDirectory(), context.getString(R.string.base_path) + "/" + key)
        val target = File(folder, item.name + version + ".ah")
        return try {
            val original = originalPath(context, uri)
            // A thumbnail failure becomes null, so the item is still hidden, just without a
            // thumbnail.
            val thumbnail = runCatching { onMainThread { ThumbnailUtils.generateThumbnail(context, item, key, version) } }.getOrNull()
            folder.mkdirs()
            openInput(context, uri).use { input ->
                val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
                FileOutputStream(target).use { raw ->
                    raw.write(iv)
                    DataOutputStream(CipherOutputStream(raw, cipher(CipherMode.Encryption, key, iv))).use {
                        // The marker comes first so decrypt can reject a file it cannot read as
                        // this key's before it writes anything. writeUTF prefixes each string with
                        // a two-byte length.
                        it.writeUTF(MAGIC)
                        it.writeUTF(original)
                        copy(input, it)
                    }
                }
            }
            // The original is removed only after the vault file is fully written and closed. A
            // media-store item is deleted from the store as well as from disk.
            if (uri.scheme == "content") context.contentResolver.delete(uri, null, null)
            File(original).delete()
            item.secondaryThumbnailImagePath = thumbnail
            item.path = target.path
            progressListener?.onCompleteCurrentItem(item, original)
            true
        } catch (e: Exception) {
            // Removes a partly written vault file.
            target.delete()
            progressListener?.onError(item)
            false
        }
    }

    override fun decrypt(item: Item): Boolean {
        val source = File(item.path!!)
        return try {
            val restored = FileInputStream(source).use { raw ->
                val iv = ByteArray(16).also { DataInputStream(raw).readFully(it) }
                val input = DataInputStream(CipherInputStream(raw, cipher(CipherMode.Decryption, source.parentFile!!.name, iv)))
                if (input.readUTF() != MAGIC) throw IOException("not a vault file of this key")
                val target = File(input.readUTF())
                target.parentFile?.mkdirs()
                FileOutputStream(target).use { copy(input, it) }
                target
            }
            // The vault file is deleted only after the restore has finished without throwing.
            source.delete()
            item.path = restored.path
            progressListener?.onCompleteCurrentItem(item, restored.path)
            true
        } catch (e: Exception) {
            progressListener?.onError(item)
            false
        }
    }

    private fun cipher(mode: CipherMode, key: String, iv: ByteArray): Cipher {
        // SHA-256 turns a key of any length into the 32 bytes that AES-256 needs. The same key
        // string always gives the same secret.
        val secret = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray()), "AES")
        val opmode = when (mode) {
            CipherMode.Encryption -> Cipher.ENCRYPT_MODE
            CipherMode.Decryption -> Cipher.DECRYPT_MODE
        }
        return Cipher.getInstance("AES/CBC/PKCS5Padding").also { it.init(opmode, secret, IvParameterSpec(iv)) }
    }

    private fun copy(input: InputStream, output: OutputStream) {
        // Copies 64 KiB at a time until read returns -1. Each chunk's byte count is reported, so a
        // listener that sums them gets the total bytes copied.
        val buffer = ByteArray(64 * 1024)
        var read = input.read(buffer)
        while (read >= 0) {
            output.write(buffer, 0, read)
            progressListener?.onUpdateProgress(read)
            read = input.read(buffer)
        }
    }

    /**
     * The file behind a media-store uri (its DATA column), or the plain path itself.
     */
    private fun originalPath(context: Context, uri: Uri): String {
        // Any uri that is not a content uri is taken as a file path as it stands.
        if (uri.scheme != "content") return uri.path!!
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)!!.use {
            it.moveToFirst()
            return it.getString(0)
        }
    }

    private fun openInput(context: Context, uri: Uri): InputStream =
        if (uri.scheme == "content") context.contentResolver.openInputStream(uri)!! else FileInputStream(uri.path!!)

    /**
     * Glide, which loads audio covers, must be started on the main thread.
     */
    private fun <T> onMainThread(block: () -> T): T {
        // On the main thread the block runs directly, because waiting on a task posted to that
        // same thread would never finish.
        if (Looper.myLooper() == Looper.getMainLooper()) return block()
        val task = FutureTask(block)
        Handler(Looper.getMainLooper()).post(task)
        // Blocks the calling thread until the main thread has run the block. A failure is rethrown
        // wrapped, and the caller's runCatching absorbs it.
        return task.get()
    }

    companion object {
        private const val MAGIC = "AnyHide vault"
    }
}
