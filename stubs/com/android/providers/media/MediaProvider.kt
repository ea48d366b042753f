/*
 * STAND-IN for the device's media store (MediaStore's `media` ContentProvider), which the Android host
 * here (Robolectric) does not have. Not the platform's code: a small SQLite index filled by scanning the
 * files on the device's external storage at every query (images, videos, audio with their ID3 tags,
 * .m3u playlists, other files), answering the uris, projections, selections, group-bys and sort orders
 * of the real provider from that index. Register it for the authority `media` as the device would, e.g.
 * `Robolectric.buildContentProvider(MediaProvider::class.java).create(MediaStore.AUTHORITY)`.
 */
package com.android.providers.media

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileNotFoundException
import java.io.RandomAccessFile

class MediaProvider : ContentProvider() {

    private lateinit var db: SQLiteDatabase

    /** The device's storage, taken once as the provider starts, as a device's media store has it. */
    private lateinit var storage: File

    override fun onCreate(): Boolean {
        storage = Environment.getExternalStorageDirectory()
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE, _display_name TEXT," +
                " title TEXT, mime_type TEXT, media_type INTEGER, bucket_id INTEGER, bucket_display_name TEXT," +
                " datetaken INTEGER, date_modified INTEGER, duration INTEGER, _size INTEGER, artist TEXT," +
                " artist_id INTEGER, album TEXT, album_id INTEGER, genre TEXT, genre_id INTEGER, is_music INTEGER)")
        db.execSQL("CREATE TABLE keys (_id INTEGER PRIMARY KEY AUTOINCREMENT, kind TEXT, name TEXT, UNIQUE(kind, name))")
        db.execSQL("CREATE TABLE members (_id INTEGER PRIMARY KEY AUTOINCREMENT, playlist_id INTEGER, audio_id INTEGER," +
                " play_order INTEGER)")
        for ((name, type) in listOf("images" to 1, "audio" to 2, "video" to 3)) {
            db.execSQL("CREATE VIEW $name AS SELECT * FROM files WHERE media_type = $type")
        }
        db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album_id, album, artist, COUNT(*) AS numsongs" +
                " FROM audio GROUP BY album_id")
        db.execSQL("CREATE VIEW artists AS SELECT artist_id AS _id, artist, COUNT(DISTINCT album_id) AS number_of_albums," +
                " COUNT(*) AS number_of_tracks FROM audio GROUP BY artist_id")
        db.execSQL("CREATE VIEW genres AS SELECT genre_id AS _id, genre AS name FROM audio WHERE genre_id IS NOT NULL" +
                " GROUP BY genre_id")
        db.execSQL("CREATE VIEW playlists AS SELECT _id, title AS name, _data, date_modified FROM files WHERE media_type = 4")
        db.execSQL("CREATE VIEW playlist_members AS SELECT m._id, m.playlist_id, m.audio_id, m.play_order, a._data," +
                " a._display_name, a.title, a.duration, a.artist, a.artist_id, a.album, a.album_id, a.is_music" +
                " FROM members m JOIN audio a ON a._id = m.audio_id")
        return true
    }

    /** The view behind a uri, and the row id when the uri names one row. */
    private fun route(uri: Uri): Pair<String, String?> {
        val s = uri.pathSegments.drop(1)  // after the volume name
        return when {
            s.size >= 3 && s[0] == "audio" && s[1] == "playlists" && s.getOrNull(3) == "members" ->
                "playlist_members WHERE playlist_id = ${s[2].toLong()}" to s.getOrNull(4)
            s.getOrNull(0) == "file" -> "files" to s.getOrNull(1)
            s.getOrNull(1) == "media" && s[0] in listOf("images", "video", "audio") -> s[0] to s.getOrNull(2)
            s.getOrNull(0) == "audio" && s.getOrNull(1) in listOf("albums", "artists", "genres", "playlists") ->
                s[1] to s.getOrNull(2)
            else -> throw IllegalArgumentException("Unknown uri $uri")
        }
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?,
                       sortOrder: String?): Cursor? =
        query(uri, projection, Bundle().apply {
            putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
            putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
            putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder)
        }, null)

    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, cancellationSignal: CancellationSignal?): Cursor {
        scan()
        val (view, id) = route(uri)
        val where = listOfNotNull(queryArgs?.getString(ContentResolver.QUERY_ARG_SQL_SELECTION)?.let { "($it)" },
            id?.let { "_id = ?" }).joinToString(" AND ")
        val args = (queryArgs?.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS) ?: emptyArray()) +
                listOfNotNull(id)
        val (table, fixed) = view.split(" WHERE ").let { it[0] to it.getOrNull(1) }
        val sql = "SELECT ${projection?.joinToString() ?: "*"} FROM $table" +
                listOfNotNull(fixed, where.ifEmpty { null }).joinToString(" AND ").let { if (it.isEmpty()) "" else " WHERE $it" } +
                (queryArgs?.getString(ContentResolver.QUERY_ARG_SQL_GROUP_BY)?.let { " GROUP BY $it" } ?: "") +
                (queryArgs?.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER)?.let { " ORDER BY $it" } ?: "")
        return db.rawQuery(sql, args)
    }

    /** Media rows open their file; an album's art is a cover image in its songs' folder. */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        scan()
        val s = uri.pathSegments.drop(1)
        // Only cover files next to the songs are tried here, while the platform's media store also
        // takes art embedded in the audio file itself, which this stub never reads.
        val file = if (s.getOrNull(1) == "albumart") {
            dataOf("SELECT _data FROM audio WHERE album_id = ?", s[2])?.let { File(it).parentFile }
                ?.let { dir -> COVERS.map { File(dir, it) }.firstOrNull { it.isFile } }
        } else {
            route(uri).second?.let { dataOf("SELECT _data FROM files WHERE _id = ?", it) }?.let { File(it) }
        } ?: throw FileNotFoundException(uri.toString())
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    private fun dataOf(sql: String, arg: String): String? =
        db.rawQuery(sql, arrayOf(arg)).use { if (it.moveToFirst()) it.getString(0) else null }

    /** Deletes the rows and, as the device does, their files. */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        scan()
        val (view, id) = route(uri)
        val where = listOfNotNull(selection?.let { "($it)" }, id?.let { "_id = ?" }).joinToString(" AND ")
        val args = (selectionArgs ?: emptyArray()) + listOfNotNull(id)
        val paths = db.rawQuery("SELECT _data FROM ${view.substringBefore(" ")}" +
                (if (where.isEmpty()) "" else " WHERE $where"), args).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
        paths.forEach { File(it).delete() }
        scan()
        return paths.size
    }

    /** A row's mime type, so that an image's own file serves loadThumbnail's request for an image. */
    override fun getType(uri: Uri): String? {
        scan()
        return route(uri).second?.let { dataOf("SELECT mime_type FROM files WHERE _id = ?", it) }
    }

    /**
     * Nothing is inserted and null comes back here, whereas the platform's provider adds a row and
     * returns its uri.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    /**
     * No row changes here and 0 is returned whatever the values or selection, unlike the
     * platform's provider, which writes the values to the matching rows.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    /** Brings the index in line with the files: new or changed files read, vanished ones dropped. */
    @Synchronized
    private fun scan() {
        val known = HashMap<String, Long>()
        db.rawQuery("SELECT _data, date_modified FROM files", null).use {
            while (it.moveToNext()) known[it.getString(0)] = it.getLong(1)
        }
        val found = ArrayList<File>()
        collect(storage, found)
        db.beginTransaction()
        try {
            val paths = found.map { it.absolutePath }.toSet()
            known.keys.filter { it !in paths }.forEach { db.delete("files", "_data = ?", arrayOf(it)) }
            val playlists = ArrayList<File>()
            for (file in found) {
                if (known[file.absolutePath] != file.lastModified()) index(file)
                if (file.extension.equals("m3u", true)) playlists.add(file)
            }
            db.delete("members", null, null)
            playlists.forEach { members(it) }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    private fun collect(dir: File, out: MutableList<File>) {
        if (File(dir, ".nomedia").exists()) return
        dir.listFiles()?.filter { !it.name.startsWith(".") }?.forEach {
            if (it.isDirectory) collect(it, out) else out.add(it)
        }
    }

    private fun index(file: File) {
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
        val mediaType = when {
            file.extension.equals("m3u", true) -> 4
            mime == null -> 0
            mime.startsWith("image/") -> 1
            mime.startsWith("audio/") -> 2
            mime.startsWith("video/") -> 3
            else -> 0
        }
        val parent = file.parentFile!!
        val values = ContentValues().apply {
            put("_data", file.absolutePath)
            put("_display_name", file.name)
            put("title", file.nameWithoutExtension)
            put("mime_type", mime)
            put("media_type", mediaType)
            put("bucket_id", parent.absolutePath.lowercase().hashCode())
            put("bucket_display_name", parent.name)
            put("datetaken", file.lastModified())
            // This holds milliseconds from lastModified, while the platform's media store gives
            // date_modified in seconds; scan compares the stored value with lastModified, so it
            // has to stay in these units for unchanged files to be skipped.
            put("date_modified", file.lastModified())
            put("_size", file.length())
            // Only MP4 movie headers give a duration here, so other video containers get 0,
            // whereas the platform's store reads the length of any video it can decode.
            put("duration", if (mediaType == 3) mp4Duration(file) else 0L)
        }
        if (mediaType == 2) {
            val tags = id3Tags(file)
            tags["TIT2"]?.let { values.put("title", it) }
            val artist = tags["TPE1"] ?: MediaStore.UNKNOWN_STRING
            val album = tags["TALB"] ?: parent.name
            values.put("artist", artist)
            values.put("artist_id", key("artist", artist))
            values.put("album", album)
            values.put("album_id", key("album", album))
            tags["TCON"]?.let { values.put("genre", it); values.put("genre_id", key("genre", it)) }
            // A song without a TLEN frame gets 0 here; the platform's store measures the length
            // from the audio itself rather than from a tag.
            values.put("duration", tags["TLEN"]?.toLongOrNull() ?: 0L)
            values.put("is_music", 1)
        }
        db.insertWithOnConflict("files", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /** A stable id for an artist, album or genre name. */
    private fun key(kind: String, name: String): Long {
        db.execSQL("INSERT OR IGNORE INTO keys (kind, name) VALUES (?, ?)", arrayOf(kind, name))
        return db.rawQuery("SELECT _id FROM keys WHERE kind = ? AND name = ?", arrayOf(kind, name))
            .use { it.moveToFirst(); it.getLong(0) }
    }

    /** The songs an .m3u playlist lists, in order; paths relative to the playlist's folder. */
    private fun members(playlist: File) {
        val playlistId = dataOf("SELECT _id FROM files WHERE _data = ?", playlist.absolutePath) ?: return
        playlist.readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
            .forEachIndexed { order, line ->
                val song = File(line).let { if (it.isAbsolute) it else File(playlist.parentFile, line) }
                dataOf("SELECT _id FROM audio WHERE _data = ?", song.normalize().absolutePath)?.let {
                    db.execSQL("INSERT INTO members (playlist_id, audio_id, play_order) VALUES (?, ?, ?)",
                        arrayOf(playlistId, it, order))
                }
            }
    }

    /** The text frames of an ID3v2.3/2.4 tag at the start of the file. */
    private fun id3Tags(file: File): Map<String, String> {
        val tags = HashMap<String, String>()
        RandomAccessFile(file, "r").use { f ->
            val header = ByteArray(10)
            if (f.length() < 10 || f.read(header) < 10 || String(header, 0, 3, Charsets.ISO_8859_1) != "ID3") return tags
            val version = header[3].toInt()
            val end = 10 + syncSafe(header, 6)
            while (f.filePointer + 10 <= end) {
                val frame = ByteArray(10)
                f.readFully(frame)
                val id = String(frame, 0, 4, Charsets.ISO_8859_1)
                if (id[0] == 0.toChar()) break
                val size = if (version >= 4) syncSafe(frame, 4) else
                    (0..3).fold(0) { acc, i -> (acc shl 8) or (frame[4 + i].toInt() and 0xff) }
                val data = ByteArray(size)
                f.readFully(data)
                if (id.startsWith("T") && size > 1) {
                    val charset = when (data[0].toInt()) {
                        1 -> Charsets.UTF_16
                        2 -> Charsets.UTF_16BE
                        3 -> Charsets.UTF_8
                        else -> Charsets.ISO_8859_1
                    }
                    tags[id] = String(data, 1, size - 1, charset).trim('\u0000', ' ')
                }
            }
        }
        return tags
    }

    private fun syncSafe(b: ByteArray, at: Int) = (0..3).fold(0) { acc, i -> (acc shl 7) or (b[at + i].toInt() and 0x7f) }

    /** Duration in ms from an MP4's movie header (moov/mvhd); 0 for anything else. */
    private fun mp4Duration(file: File): Long {
        RandomAccessFile(file, "r").use { f ->
            var end = f.length()
            var pos = 0L
            while (pos + 8 <= end) {
                f.seek(pos)
                val size = f.readInt().toLong() and 0xffffffffL
                val type = ByteArray(4).also { f.readFully(it) }.toString(Charsets.ISO_8859_1)
                when (type) {
                    "moov" -> { end = pos + size; pos += 8; continue }
                    "mvhd" -> {
                        val version = f.readInt() ushr 24
                        f.skipBytes(if (version == 1) 16 else 8)
                        val scale = f.readInt().toLong()
                        val duration = if (version == 1) f.readLong() else f.readInt().toLong() and 0xffffffffL
                        return if (scale > 0) duration * 1000 / scale else 0L
                    }
                }
                if (size < 8) return 0L
                pos += size
            }
        }
        return 0L
    }

    companion object {
        private val COVERS = listOf("cover.jpg", "album.jpg", "folder.jpg")
    }
}
