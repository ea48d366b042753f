/*
 * Dagger module that builds the app's shared object graph: Android and Google service handles, the
 * Room database, paged content-resolver access, the label and secured-item repositories and use
 * cases, and the analytics trackers. Only five providers carry @Singleton, so every other provider
 * builds a new object for each place that asks for one. Data moves in layers: AppDatabase hands
 * out DAOs, DAOs feed repositories, and repositories plus LocalCacheManager feed use cases. The
 * cursor-mapper and query maps feed the content-resolver DAO that pages media. Every tracker is
 * built over a FirebaseTracker made from Firebase Analytics and Mixpanel.
 */
package app.di

import android.content.SharedPreferences
import android.os.Environment
import androidx.paging.PagedList
import androidx.preference.PreferenceManager
import androidx.room.Room
import com.app.REApplication
import com.app.core.model.Type
import com.app.label.database.AppDatabase
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.Scopes
import com.google.android.gms.common.api.Scope
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.wind.anyhide.R
import app.layout.LayoutManagerFactory
import app.layout.LocalCacheManager
import app.analytics.AppTracker
import app.analytics.FirebaseTracker
import app.analytics.LongPressTracker
import app.analytics.LabelTracker
import app.analytics.TabTracker
import app.analytics.ScreenTracker
import app.analytics.ShareTracker
import app.analytics.SearchTracker
import app.analytics.EventTracker
import app.analytics2.LabelAnalytics
import com.app.core.repository.dao.query.QueryFactory as ConfigSource
import com.app.core.repository.dao.query.Query as ItemQuery
import app.gallery.util.MediaMetadataHolder
import app.gallery.mapper.BucketCursorMapper
import app.gallery.mapper.MediaCursorMapper
import app.music.cursor.AlbumItemMapper
import app.music.cursor.ArtistItemMapper
import app.music.cursor.FileItemMapper
import app.music.cursor.GenreItemMapper
import app.music.cursor.PlaylistItemMapper
import app.music.cursor.SongItemMapper
import app.gallery.model.ViewHolderFactory
import app.action.model.SecuredItemRepository
import app.secure.usecase.SecuredItemsUseCase
import com.app.archive.googleDrive.CloudStorage as GoogleSignInHelper
import app.files.FileStorage
import app.files.FileStorageImpl
import app.content.ContentRepository
import app.content.ContentRepositoryImpl
import app.label.dao.LabelQueries
import app.label.dao.LabelItemQueries
import app.label.secure.SecuredItemDao
import app.label.usecase.AddLabelUseCase
import app.label.usecase.DeleteLabelsUseCase
import app.label.usecase.LabelSyncUseCase
import app.showcase.AppGuiderManager
import app.content.resolver.ContentResolverDao
import app.content.resolver.source.ContentDataSourceFactory
import app.gallery.cursor.CursorMapper
import app.content.resolver.parser.GalleryParserFactory
import com.app.firebase.FireBaseAuthManager
import com.app.firebase.InterstitialAdManager as AdLoader
import app.label.tracking.InAppTracker
import app.label.repository.LabelDataSource
import app.label.repository.LabelFactory
import app.label.repository.LabelItemRepository
import app.label.repository.LabelRepository
import app.label.store.LocalStore
import dagger.Module
import dagger.Provides
import java.io.File
import javax.inject.Singleton

/**
 * This is where you will inject application-wide dependencies.
 */
@Module
class AppModule {

    /**
     * Not scoped, but the platform caches the default preferences object, so every consumer reads
     * and writes the same store.
     */
    @Provides
    fun provideAppPreferences(application: REApplication): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(application)
    }

    /**
     * Unscoped, so each dependent gets its own LocalCacheManager. All of them wrap the same
     * default preferences, so a value written through one can be read through another.
     */
    @Provides
    fun provideLocalCacheManager(
        preferences: SharedPreferences,
        gson: Gson
    ): LocalCacheManager {
        return LocalCacheManager(preferences,gson)
    }

    @Provides
    @Singleton
    fun provideFirebaseAnalytics(application: REApplication): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(application)
    }

    /**
     * The database folder is a string resource under filesDir. The move block runs only when that
     * folder does not exist yet, so it runs once unless the folder is later removed.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(
        application: REApplication
    ): AppDatabase {
        // Kept in the app's private storage, out of other apps' reach.
        val root =
            application.filesDir.absolutePath + "/" + application.getString(
                R.string.database_path
            )
        // The move has to finish before Room is built, so the copied files are the ones it opens.
        // listFiles returns null when the old folder is absent, and ?. then skips the move. The
        // target folder was just created and is empty, so copyTo without overwrite does not hit an
        // existing file.
        if (!File(root).exists()) {
            File(root).mkdirs()
            // A database that earlier versions kept on shared storage moves in, journal files too.
            File(Environment.getExternalStorageDirectory(), application.getString(R.string.database_path))
                .listFiles()?.forEach { it.copyTo(File(root, it.name)); it.delete() }
        }
        // The name passed to Room is a full path, so the database file is root/AppDb rather than a
        // file in the default databases directory. build() does not open the file; that happens on
        // the first DAO call.
        return Room.databaseBuilder(application, AppDatabase::class.java, root + File.separator + "AppDb").build()
    }


    /**
     * The project token comes from a string resource, so changing projects needs no code change
     * here.
     */
    @Provides
    fun provideMixpanelApi(application: REApplication): MixpanelAPI {
        return MixpanelAPI.getInstance(application,
            application.getString(R.string.mix_panel_token), false)
    }

    /**
     * Unscoped, so each tracker below receives its own FirebaseTracker, all over the same
     * singleton FirebaseAnalytics.
     */
    @Provides
    fun provideFirebaseTracker(firebaseAnalytics: FirebaseAnalytics, mixPanel: MixpanelAPI): FirebaseTracker {
        return FirebaseTracker(firebaseAnalytics, mixPanel)
    }

    @Provides
    @Singleton
    fun provideLocalStore(): LocalStore {
        return LocalStore()
    }

    /**
     * Unscoped, but getInstance returns the default Firebase app's instance, so every injection
     * still gets the same object.
     */
    @Provides
    fun provideFirebaseAuth(): FirebaseAuth{
        return FirebaseAuth.getInstance()
    }

    /**
     * One auth manager for the whole app, so the sign-in state it keeps with LocalCacheManager is
     * shared by all its users.
     */
    @Provides
    @Singleton
    fun provideFirebaseAuthManager(firebaseAuth: FirebaseAuth, localCacheManager: LocalCacheManager): FireBaseAuthManager {
        return FireBaseAuthManager(firebaseAuth, localCacheManager)
    }

    /**
     * With a page size and prefetch distance of 40, the next 40 items load once scrolling comes
     * within 40 items of the loaded end. Placeholders are off, so the list holds only loaded items
     * and grows page by page, with no null slots for unloaded rows.
     */
    @Provides
    fun providePagedListConfig(): PagedList.Config {
        return PagedList.Config.Builder()
            .setPrefetchDistance(40)
            .setPageSize(40)
            .setEnablePlaceholders(false)
            .build()
    }

    /**
     * Kept single so every screen pages through one DAO. The parser factory and data source
     * factory it receives are unscoped, so they are separate instances from the ones injected
     * elsewhere.
     */
    @Singleton
    @Provides
    fun provideContentResolverDao(
        application: REApplication,
        parserFactory: GalleryParserFactory,
        dataSourceFactory:ContentDataSourceFactory,
        pagedListConfig: PagedList.Config
    ): ContentResolverDao {
        return ContentResolverDao(
            application.contentResolver,
            parserFactory,
            dataSourceFactory,
            pagedListConfig
        )
    }


    @Provides
    fun provideGson(): Gson {
        return Gson()
    }

    /**
     * Twelve content types map to cursor mappers. For example, GALLERY_AUDIO_PLAYLIST_SONGS reads
     * rows with SongItemMapper. Each key gets its own mapper instance, even where the class
     * repeats.
     */
    @Provides
    fun provideGalleryParserFactory(): GalleryParserFactory {
        val cursorMappers: MutableMap<Type, CursorMapper> = mutableMapOf()
        cursorMappers[Type.GALLERY_VIDEOS_IMAGES] = MediaCursorMapper()
        cursorMappers[Type.GALLERY_VIDEOS_IMAGES_BUCKET] = BucketCursorMapper()
        cursorMappers[Type.GALLERY_VIDEOS_IMAGES_IN_BUCKET] = MediaCursorMapper()
        cursorMappers[Type.GALLERY_AUDIO_SONG] = FileItemMapper()
        cursorMappers[Type.GALLERY_AUDIO_PLAYLIST] = PlaylistItemMapper()
        cursorMappers[Type.GALLERY_AUDIO_PLAYLIST_SONGS] = SongItemMapper()
        cursorMappers[Type.GALLERY_AUDIO_GENRE] = GenreItemMapper()
        cursorMappers[Type.GALLERY_AUDIO_GENRE_SONGS] = SongItemMapper()
        cursorMappers[Type.GALLERY_AUDIO_ARTIST] = ArtistItemMapper()
        cursorMappers[Type.GALLERY_AUDIO_ARTIST_SONGS] = SongItemMapper()
        cursorMappers[Type.GALLERY_AUDIO_ALBUM] = AlbumItemMapper()
        cursorMappers[Type.GALLERY_AUDIO_ALBUM_SONGS] = SongItemMapper()
        return GalleryParserFactory(cursorMappers)
    }

    @Provides
    fun provideContentDataSourceFactory(
        application: REApplication,
        parserFactory: GalleryParserFactory,
        cacheManager: LocalCacheManager
    ): ContentDataSourceFactory {
        return ContentDataSourceFactory(
            application.contentResolver,
            parserFactory,
            cacheManager
        )
    }

    /**
     * Seven of the types keyed in the parser map have a query here. The in-bucket type and the
     * four per-group *_SONGS types have no entry in this map.
     */
    @Provides
    fun provideGalleryMetadataFactory(): ConfigSource {
        val providers: MutableMap<Type, ItemQuery> = mutableMapOf()
        providers[Type.GALLERY_VIDEOS_IMAGES] = MediaMetadataHolder.MediaMetadataProviders.videoImages()
        providers[Type.GALLERY_VIDEOS_IMAGES_BUCKET] = MediaMetadataHolder.MediaMetadataProviders.videoImagesBucket()
        providers[Type.GALLERY_AUDIO_SONG] = MediaMetadataHolder.MediaMetadataProviders.audioSongs()
        providers[Type.GALLERY_AUDIO_PLAYLIST] = MediaMetadataHolder.MediaMetadataProviders.audioPlaylists()
        providers[Type.GALLERY_AUDIO_GENRE] = MediaMetadataHolder.MediaMetadataProviders.audioGenres()
        providers[Type.GALLERY_AUDIO_ARTIST] = MediaMetadataHolder.MediaMetadataProviders.audioArtists()
        providers[Type.GALLERY_AUDIO_ALBUM] = MediaMetadataHolder.MediaMetadataProviders.audioAlbums()

        return ConfigSource(providers)
    }

    @Provides
    fun provideInAppTracker(analyticsManager: FirebaseTracker): InAppTracker {
        return InAppTracker(analyticsManager)
    }

    @Provides
    fun provideAppTracker(analyticsManager: FirebaseTracker): AppTracker {
        return AppTracker(analyticsManager)
    }

    @Provides
    fun provideEventTracker(analyticsManager: FirebaseTracker): EventTracker {
        return EventTracker(analyticsManager)
    }

    @Provides
    fun provideLabelTracker(analyticsManager: FirebaseTracker): LabelTracker {
        return LabelTracker(analyticsManager)
    }

    @Provides
    fun provideScreenTracker(analyticsManager: FirebaseTracker): ScreenTracker {
        return ScreenTracker(analyticsManager)
    }

    @Provides
    fun provideTabTracker(analyticsManager: FirebaseTracker): TabTracker {
        return TabTracker(analyticsManager)
    }



    @Provides
    fun provideSearchTracker(analyticsManager: FirebaseTracker): SearchTracker {
        return SearchTracker(analyticsManager)
    }

    /**
     * The ad unit id is set before AdLoader gets the ad, because the Mobile Ads SDK needs it
     * before an ad is loaded. The interstitial provider is unscoped, so each AdLoader wraps a new
     * ad object.
     */
    @Provides
    fun provideAdLoader(
        application: REApplication,
        interstitialAd: PublisherInterstitialAd,
        localCacheManager: LocalCacheManager
    ): AdLoader {
        interstitialAd.setAdUnitId(
            application
                .getString(R.string.admob_interstitial_ad_id)
        )
        return AdLoader(interstitialAd,localCacheManager)
    }

    @Provides
    fun provideInterstitialAd(application: REApplication): PublisherInterstitialAd {
        return PublisherInterstitialAd(application)
    }

    @Provides
    fun provideViewHolderFactory(): ViewHolderFactory {
        return ViewHolderFactory()
    }



    /**
     * Binds the implementation to its interface, so consumers depend only on ContentRepository.
     */
    @Provides
    fun provideContentRepository(contentResolverDao: ContentResolverDao): ContentRepository {
        return ContentRepositoryImpl(contentResolverDao)
    }

    /**
     * Every DAO comes from the singleton AppDatabase, so all label, label-item and secured-item
     * code works on one database.
     */
    @Provides
    fun provideLabelDao(database: AppDatabase): LabelQueries {
        return database.labelDao()
    }

    /**
     * The same LabelQueries type reaches both this data source and LabelRepository, which uses it
     * directly and through LabelFactory.
     */
    @Provides
    fun provideLabelDataSource(labelDao: LabelQueries,
                               cacheManager: LocalCacheManager
    ): LabelDataSource {
        return LabelDataSource(labelDao,cacheManager)
    }

    @Provides
    fun provideLabelFactory(dataSource: LabelDataSource): LabelFactory {
        return LabelFactory(dataSource)
    }

    @Provides
    fun provideLabelRepository(labelDao: LabelQueries, labelFactory: LabelFactory): LabelRepository {
        return LabelRepository(labelDao, labelFactory)
    }

    @Provides
    fun provideLabelItemDao(database: AppDatabase): LabelItemQueries {
        return database.labelItemDao()
    }

    @Provides
    fun provideLabelItemRepository(labelItemDao: LabelItemQueries): LabelItemRepository {
        return LabelItemRepository(labelItemDao)
    }


    @Provides
    fun provideSecuredItemDao(database: AppDatabase): SecuredItemDao {
        return database.securedItemDao()
    }

    @Provides
    fun provideSecuredItemRepository(securedItemDao: SecuredItemDao): SecuredItemRepository {
        return SecuredItemRepository(securedItemDao)
    }




    /**
     * Dagger matches arguments by type, not position. The provider's parameter order differs from
     * the constructor's, where labelRepository and cacheManager come before firebaseAuthManager,
     * and only the constructor order must match SecuredItemsUseCase.
     */
    @Provides
    fun provideSecuredItemUseCase(securedItemRepository: SecuredItemRepository
                                  , labelItemRepository: LabelItemRepository,
                                  firebaseAuthManager: FireBaseAuthManager,
                                  labelRepository: LabelRepository,
                                  cacheManager: LocalCacheManager
    ): SecuredItemsUseCase {
        return SecuredItemsUseCase(
            securedItemRepository, labelItemRepository,
            labelRepository, cacheManager, firebaseAuthManager
        )
    }

    @Provides
    fun provideAddLabelUseCase(
        labelRepository: LabelRepository,
        labelItemRepository: LabelItemRepository,
        cacheManager: LocalCacheManager
    ): AddLabelUseCase {
        return AddLabelUseCase(
            labelRepository,
            labelItemRepository,
            cacheManager
        )
    }

    @Provides
    fun provideLabelSyncUseCase(
        labelRepository: LabelRepository,
        labelItemRepository: LabelItemRepository
    ): LabelSyncUseCase {
        return LabelSyncUseCase(
            labelRepository,
            labelItemRepository
        )
    }

    @Provides
    fun provideLabelAnalytics(analyticsManager: FirebaseTracker): LabelAnalytics {
        return LabelAnalytics(analyticsManager)
    }

    @Provides
    fun provideDeleteLabelsUseCase(
        labelRepository: LabelRepository,
        labelItemRepository: LabelItemRepository,
        cacheManager: LocalCacheManager
    ): DeleteLabelsUseCase {
        return DeleteLabelsUseCase(
            labelRepository,
            labelItemRepository,
            cacheManager
        )
    }

    /**
     * Adds the Drive file scope to the default sign-in, which grants access only to Drive files
     * the app creates or opens.
     */
    @Provides
    fun provideGoogleSignInClient(application: REApplication): GoogleSignInClient {
        val mGoogleSignInOptions = GoogleSignInOptions.Builder(
            GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestScopes(Scope(Scopes.DRIVE_FILE))
            .build()
        return GoogleSignIn.getClient(application, mGoogleSignInOptions)
    }

    /**
     * The helper receives the client configured above, so it signs in with the Drive file scope.
     */
    @Provides
    fun provideGoogleSignInHelper(googleSignInClient: GoogleSignInClient): GoogleSignInHelper {
        return GoogleSignInHelper(googleSignInClient)
    }

    @Provides
    fun provideLongPressTracker(analyticsManager: FirebaseTracker): LongPressTracker {
        return LongPressTracker(analyticsManager)
    }

    @Provides
    fun provideShareTracker(analyticsManager: FirebaseTracker): ShareTracker {
        return ShareTracker(analyticsManager)
    }

    @Provides
    fun provideLayoutManagerFactory(application: REApplication): LayoutManagerFactory {
        return LayoutManagerFactory(application)
    }

    @Provides
    fun provideAppGuiderManager(localCacheManager: LocalCacheManager): AppGuiderManager {
        return AppGuiderManager(localCacheManager)
    }

    /**
     * Binds the implementation to its interface, so callers depend only on FileStorage.
     */
    @Provides
    fun provideFileStorage(application: REApplication): FileStorage {
        return FileStorageImpl(application)
    }
}
