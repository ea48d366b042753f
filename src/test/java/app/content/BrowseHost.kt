package app.content

import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import app.content.resolver.ContentResolverDao
import app.content.resolver.parser.GalleryParserFactory
import app.content.resolver.source.ContentDataSourceFactory
import app.gallery.mapper.BucketCursorMapper
import app.gallery.mapper.MediaCursorMapper
import app.gallery.model.ViewHolderFactory
import app.gallery.util.MediaMetadataHolder.MediaMetadataProviders
import app.gallery.viewmodel.GalleryViewModel
import app.layout.LayoutManagerFactory
import app.layout.LocalCacheManager
import app.music.cursor.AlbumItemMapper
import app.music.cursor.ArtistItemMapper
import app.music.cursor.FileItemMapper
import app.music.cursor.GenreItemMapper
import app.music.cursor.PlaylistItemMapper
import app.music.cursor.SongItemMapper
import com.android.providers.media.MediaProvider
import com.app.base.ui.BaseFragment
import com.app.core.model.Type
import com.app.core.repository.dao.query.QueryFactory
import com.app.itemslistui.ItemStateViewModel
import com.google.gson.Gson
import com.wind.anyhide.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The picker's parts as AppModule provides them (same queries and mappers), over the media-store
 * stand-in registered for `media`; files are put on the device's external storage.
 */
object BrowseHost {
    val app get() = RuntimeEnvironment.getApplication()
    val storage: File get() = Environment.getExternalStorageDirectory()

    val queryFactory by lazy {
        QueryFactory(mapOf(Type.GALLERY_VIDEOS_IMAGES to MediaMetadataProviders.videoImages(),
            Type.GALLERY_VIDEOS_IMAGES_BUCKET to MediaMetadataProviders.videoImagesBucket(),
            Type.GALLERY_AUDIO_SONG to MediaMetadataProviders.audioSongs(),
            Type.GALLERY_AUDIO_PLAYLIST to MediaMetadataProviders.audioPlaylists(),
            Type.GALLERY_AUDIO_GENRE to MediaMetadataProviders.audioGenres(),
            Type.GALLERY_AUDIO_ARTIST to MediaMetadataProviders.audioArtists(),
            Type.GALLERY_AUDIO_ALBUM to MediaMetadataProviders.audioAlbums()))
    }

    fun registerMediaStore() {
        Robolectric.buildContentProvider(MediaProvider::class.java).create(MediaStore.AUTHORITY)
    }

    fun file(path: String, bytes: ByteArray = ByteArray(16), modified: Long = 0L) = File(storage, path).apply {
        parentFile!!.mkdirs()
        writeBytes(bytes)
        if (modified > 0) setLastModified(modified)
    }

    /** An MP3 whose ID3v2.3 tag holds the given text frames (TIT2, TPE1, TALB, TCON, TLEN). */
    fun mp3(path: String, vararg frames: Pair<String, String>): File {
        val body = frames.fold(ByteArray(0)) { acc, (id, text) ->
            val data = byteArrayOf(3) + text.toByteArray()
            acc + id.toByteArray() + byteArrayOf(0, 0, (data.size shr 8).toByte(), data.size.toByte(), 0, 0) + data
        }
        val size = body.size
        val header = "ID3".toByteArray() + byteArrayOf(3, 0, 0, 0, 0, (size shr 7).toByte(), (size and 0x7f).toByte())
        return file(path, header + body + ByteArray(32))
    }

    fun galleryViewModel(): GalleryViewModel {
        val parsers = GalleryParserFactory(mapOf(Type.GALLERY_VIDEOS_IMAGES to MediaCursorMapper(),
            Type.GALLERY_VIDEOS_IMAGES_BUCKET to BucketCursorMapper(),
            Type.GALLERY_VIDEOS_IMAGES_IN_BUCKET to MediaCursorMapper(),
            Type.GALLERY_AUDIO_SONG to FileItemMapper(),
            Type.GALLERY_AUDIO_PLAYLIST to PlaylistItemMapper(),
            Type.GALLERY_AUDIO_PLAYLIST_SONGS to SongItemMapper(),
            Type.GALLERY_AUDIO_GENRE to GenreItemMapper(),
            Type.GALLERY_AUDIO_GENRE_SONGS to SongItemMapper(),
            Type.GALLERY_AUDIO_ARTIST to ArtistItemMapper(),
            Type.GALLERY_AUDIO_ARTIST_SONGS to SongItemMapper(),
            Type.GALLERY_AUDIO_ALBUM to AlbumItemMapper(),
            Type.GALLERY_AUDIO_ALBUM_SONGS to SongItemMapper()))
        val config = PagedList.Config.Builder().setPrefetchDistance(40).setPageSize(40)
            .setEnablePlaceholders(false).build()
        val factory = ContentDataSourceFactory(app.contentResolver, parsers, cacheManager())
        return GalleryViewModel(ContentRepositoryImpl(ContentResolverDao(app.contentResolver, parsers, factory, config)))
    }

    fun cacheManager() = LocalCacheManager(app.getSharedPreferences("test", 0), Gson())

    /** Waits, running the main looper, until the LiveData (observed forever) holds a value. */
    fun <T> await(data: LiveData<T>): T {
        data.observeForever { }
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    /** Shows the fragment in a plain activity, its fields set as AppComponent sets them. */
    fun <F : BaseFragment> show(fragment: F, inject: F.(ViewModelProvider.Factory) -> Unit): FragmentActivity {
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(c: Class<T>): T =
                (if (c == GalleryViewModel::class.java) galleryViewModel() else ItemStateViewModel()) as T
        }
        fragment.localCacheManager = cacheManager()
        fragment.inject(factory)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        controller.create()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        controller.start().resume().visible()
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    fun viewHolderFactory() = ViewHolderFactory()

    fun layoutManagerFactory() = LayoutManagerFactory(app)
}
