/*
 * Builds the application's dependency graph and fills the injected fields of its activities,
 * fragments and one service. AppComponentBuilder takes the required application and an optional
 * AppModule, and build runs the AppComponent constructor. That constructor creates the
 * module-backed providers in dependency order and wraps most of them in DoubleCheck, so one
 * instance is shared app-wide. inject(REApplication) must run next, giving the application two
 * dispatching injectors keyed by activity class and by service class. When an activity is
 * injected, its subcomponent gives it its own dispatcher keyed by fragment class. The nested
 * injectors behind that dispatcher copy values from the outer component's providers into each
 * fragment.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import dagger.android.AndroidInjector;
import dagger.internal.DaggerCollections;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.SharedPreferences;

import com.app.About.AboutActivity;
import com.app.REApplication;
import com.app.contents.ContentsActivity;
import com.app.contents.ContentsFragment;
import com.app.label.util.LabelHelper;
import com.app.detail.DetailPageActivity;
import com.app.detail.DetailPageFragment;
import com.app.gallery.BucketItemsActivity;
import com.app.gallery.BucketItemsFragment;
import com.app.home.HomeActivity;
import com.app.home.HomeFragment;
import com.app.itemslistui.ItemsActivity;
import com.app.itemslistui.ItemsFragment;
import com.app.label.LabelFragment;
import com.app.label.SecureSelectionActivity;
import com.app.label.database.AppDatabase;
import com.app.login.EmailLoginFragment;
import com.app.login.FingerPrintLoginFragment;
import com.app.login.ForgotPasswordFragment;
import com.app.login.LoginActivity;
import com.app.login.LoginFragment;
import com.app.login.PermissionsGrantFragment;
import com.app.login.PinActivity;
import com.app.login.PinLoginFragment;
import com.app.login.SignupFragment;
import com.app.secure.service.EncryptionProcessService;
import com.app.secure.ui.EncryptionActivity;
import com.app.secure.ui.SecuredFragment;
import com.app.settings.SettingsActivity;
import com.app.settings.SettingsFragment;
import com.app.splash.SplashFragment;
import com.app.tutorial.TutorialFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.about.AboutFragment;
import com.app.archive.googleDrive.CloudStorage;
import app.list.ListPresenter;
import app.list.ListPresenterFactory;
import com.app.secure.encryption.CryptographyProcess;
import app.action.EncryptionFragment;
import app.action.model.SecuredItemRepository;
import app.secure.usecase.SecuredItemsUseCase;
import com.app.secure.viewmodel.SecuredViewModel;
import app.inject.SecuredViewModelProvider;
import app.analytics2.LabelAnalytics;
import com.app.firebase.InterstitialAdManager;
import com.app.firebase.FireBaseAuthManager;
import com.app.base.BaseActivity;
import com.app.base.ui.BaseFragment;
import app.gallery.model.ViewHolderFactory;
import app.analytics.AppTracker;
import app.analytics.EventTracker;
import app.analytics.FirebaseTracker;
import app.analytics.LabelTracker;
import app.analytics.LongPressTracker;
import app.analytics.ScreenTracker;
import app.analytics.SearchTracker;
import app.analytics.ShareTracker;
import app.analytics.TabTracker;
import app.layout.LayoutManagerFactory;
import app.layout.LocalCacheManager;
import app.content.resolver.parser.GalleryParserFactory;
import app.content.resolver.ContentResolverDao;
import com.app.core.repository.dao.query.QueryFactory;
import app.factory.ItemAdapter;
import app.factory.SingletonProviderFactory;
import app.files.FilesFragment;
import app.files.VideoAndImageFragment;
import app.gallery.viewmodel.GalleryViewModel;
import app.gallery.viewmodel.GalleryViewModelProvider;
import app.job.JobFragment;
import app.label.LabelSelectionFragment;
import app.label.dao.LabelQueries;
import app.label.dao.LabelItemQueries;
import app.label.tracking.InAppTracker;
import app.label.repository.LabelItemRepository;
import app.label.repository.LabelRepository;
import app.label.secure.SecuredItemDao;
import app.label.usecase.AddLabelUseCase;
import app.label.usecase.DeleteLabelsUseCase;
import app.label.usecase.LabelSyncUseCase;
import com.app.label.viewmodel.LabelItemViewModel;
import com.app.label.viewmodel.LabelItemViewModelProvider;
import com.app.label.viewmodel.LabelViewModel;
import com.app.label.viewmodel.LabelViewModelProvider;
import app.music.MusicListFragment;
import app.login.ChangePinFragment;
import app.showcase.AppGuiderManager;
import com.app.itemslistui.ItemStateViewModel;
import com.app.itemslistui.ItemStateViewModelProvider;

import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapProviderFactory;

import java.util.Collections;
import java.util.Map;

/**
 * Root component. The outer fields are the only shared state, and every nested subcomponent and
 * builder is a non-static inner class. Each one reaches that state through AppComponent.this
 * rather than holding copies, so a value cached by a DoubleCheck provider here is the same object
 * in every activity and fragment that receives it.
 */
public final class AppComponent implements ApplicationComponent {
  /**
   * Field initializers such as this one run before the constructor body, so the activity map built
   * in inject(REApplication) never holds a null entry. Some of these entries are lambdas that
   * return a new builder on each get. Others, like this one, are separate provider classes handed
   * this component, and their own code decides what they return.
   */
  public Provider<HomeActivityInjector.Builder> homeActivityBuilderProvider = new HomeActivityBuilderProvider(this);
  /**
   * Each get returns a fresh ItemsActivitySubcomponentBuilder, so a builder is never reused
   * between two activities. The null argument fills the HomeActivityBuilderProvider parameter,
   * which the builder constructor does not read.
   */
  public Provider<ItemsActivityInjector.Builder> itemsActivityBuilderProvider = () -> new ItemsActivitySubcomponentBuilder(null);
  public Provider<DetailPageActivityInjector.Builder> detailPageActivityBuilderProvider =
      () -> new DetailPageActivitySubcomponentBuilder(null);
  public Provider<BucketItemsActivityInjector.Builder> bucketItemsActivityBuilderProvider =
      new BucketItemsActivityBuilderProvider(this);
  public Provider<SettingsActivityInjector.Builder> settingsActivityBuilderProvider =
      new SettingsActivityBuilderProvider(this);
  public Provider<AboutActivityInjector.Builder> aboutActivityBuilderProvider = new AboutActivityBuilderProvider(this);
  public Provider<LoginActivityInjector.Builder> loginActivityBuilderProvider = new LoginActivityBuilderProvider(this);
  public Provider<EncryptionActivityInjector.Builder> encryptionActivityBuilderProvider =
      () -> new EncryptionActivitySubcomponentBuilder(null);
  public Provider<ContentsActivityInjector.Builder> contentsActivityBuilderProvider =
      new ContentsActivityBuilderProvider(this);
  public Provider<SecureSelectionActivityInjector.Builder> secureSelectionActivityBuilderProvider =
      () -> new SecureSelectionActivitySubcomponentBuilder(null);
  public Provider<PinActivityInjector.Builder> pinActivityBuilderProvider = new PinActivityBuilderProvider(this);
  /**
   * The builder returned here is PlayerServiceSubcomponentBuilder, whose injector fills an
   * EncryptionProcessService. It is the single value of the service map set up at the end of
   * inject(REApplication).
   */
  public Provider<EncryptionProcessServiceSubcomponent.Builder> encryptionProcessServiceBuilderProvider =
      () -> new PlayerServiceSubcomponentBuilder(null);
  /**
   * The fields from here down stay null until the constructor assigns them. The inner injectors
   * read them through AppComponent.this at inject time, which works only on a fully constructed
   * component.
   */
  public Provider<REApplication> applicationProvider;
  public Provider<GalleryParserFactory> galleryParserFactoryProvider;
  public Provider<SharedPreferences> sharedPreferencesProvider;
  /**
   * These few fields hold the factory object itself, not a DoubleCheck wrapper. Whether their get
   * returns one shared object or a new one each time is therefore decided by that factory's own
   * code.
   */
  public ProfileFactory gsonProvider;
  public SettingsStoreProvider localCacheManagerProvider;
  public PlayerProvider contentDataSourceFactoryProvider;
  public ExoPlayerProvider pagedListConfigProvider;
  public Provider<ContentResolverDao> contentResolverDaoProvider;
  public ReaderFactory contentRepositoryProvider;
  public GalleryViewModelProvider galleryViewModelProvider;
  public Provider<AppDatabase> databaseProvider;
  public Provider<LabelQueries> labelDaoProvider;
  public ModuleBoundProvider labelDataSourceProvider;
  public ProvidedDependencyFactory labelFactoryProvider;
  public Provider<LabelRepository> labelRepositoryProvider;
  public Provider<LabelItemQueries> labelItemDaoProvider;
  public Provider<LabelItemRepository> labelItemRepositoryProvider;
  public Provider<DeleteLabelsUseCase> deleteLabelsUseCaseProvider;
  public Provider<LabelSyncUseCase> labelSyncUseCaseProvider;
  public LabelViewModelProvider labelViewModelProvider;
  public LabelItemViewModelProvider labelItemViewModelProvider;
  public Provider<SecuredItemDao> securedItemDaoProvider;
  public Provider<SecuredItemRepository> securedItemRepositoryProvider;
  public SecuredViewModelProvider securedViewModelProvider;
  /**
   * Provider of the seven-entry map filled near the end of the constructor. Keys are view model
   * classes and values are the providers that build them, so holding the map creates no view
   * model.
   */
  public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviderMap;
  public Provider<ViewModelFactory> viewModelFactoryProvider;
  /**
   * Assigned midway through the constructor. getLocalCacheManager, getAppGuiderManager and the
   * service injector call module methods on this field directly, so it has to be set before any of
   * them runs. Nothing in the constructor calls them.
   */
  public AppModule appModule;
  public Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
  public Provider<MixpanelAPI> mixpanelApiProvider;
  public Provider<FirebaseTracker> firebaseTrackerProvider;
  public Provider<EventTracker> eventTrackerProvider;
  public Provider<SearchTracker> searchTrackerProvider;
  public Provider<TabTracker> tabTrackerProvider;
  public Provider<InAppTracker> inAppTrackerProvider;
  public Provider<LabelAnalytics> labelAnalyticsProvider;
  public Provider<AppTracker> analyticsHolderProvider;
  public Provider<LongPressTracker> longPressTrackerProvider;
  public Provider<LabelTracker> labelTrackerProvider;
  public Provider<ShareTracker> shareTrackerProvider;
  public Provider<ScreenTracker> screenTrackerProvider;
  public Provider<QueryFactory> queryFactoryProvider;
  public Provider<AddLabelUseCase> addLabelUseCaseProvider;
  public Provider<PublisherInterstitialAd> interstitialAdProvider;
  public Provider<InterstitialAdManager> adLoaderProvider;
  public Provider<ViewHolderFactory> viewHolderFactoryProvider;
  public Provider<LayoutManagerFactory> layoutManagerFactoryProvider;
  public Provider<GoogleSignInClient> googleSignInClientProvider;
  public Provider<CloudStorage> googleSignInHelperProvider;
  public FirebaseAuthFactory firebaseAuthFactory;
  public Provider<FireBaseAuthManager> fireBaseAuthManagerProvider;
  public Provider<SecuredItemsUseCase> securedItemsUseCaseProvider;
  /**
   * Set on the constructor's last line. The service injector is its only reader, passing it to
   * provideFileStorage.
   */
  public REApplication application;

  /**
   * Builds the whole graph in dependency order. Each line passes fields assigned on earlier lines,
   * and a field read before its assignment is still null when it is captured. For example,
   * localCacheManagerProvider needs sharedPreferencesProvider and gsonProvider, contentDataSourceFactoryProvider needs
   * localCacheManagerProvider, and contentResolverDaoProvider needs contentDataSourceFactoryProvider. Moving a line above the lines it
   * reads from passes a null into that factory.
   */
  public AppComponent(AppComponentBuilder builder, HomeActivityBuilderProvider ignored) {
    // Wraps the application stored in the builder so every get returns that same object. build has
    // already run checkBuilderRequirement on it, so a missing application fails there and never
    // reaches this line.
    applicationProvider = InstanceFactory.create(AppComponentBuilder.getApplication(builder));
    // DoubleCheck.provider makes this lazy and shared. The first get builds the object through
    // MediaSourceProvider, and every later get returns the cached one, so the player and playback
    // factories below both see the same GalleryParserFactory.
    galleryParserFactoryProvider = DoubleCheck.provider(new MediaSourceProvider(builder.appModule));
    // Cached once. getLocalCacheManager also reads this provider directly, so every
    // LocalCacheManager built there receives this same SharedPreferences object, whichever path
    // created it.
    sharedPreferencesProvider = DoubleCheck.provider(new PreferencesFactory(builder.appModule, applicationProvider));
    // Not wrapped in DoubleCheck. Its one reader is SettingsStoreProvider on the next line,
    // because getLocalCacheManager calls the module's provideGson itself instead.
    gsonProvider = new ProfileFactory(builder.appModule);
    // This provider is passed to many later factories: the player, the label data source, the
    // delete and add label use cases, the label and secured view models, the ad loader, the auth
    // manager and the secured items use case. The inner injectors do not use it; they call
    // getLocalCacheManager.
    localCacheManagerProvider = new SettingsStoreProvider(builder.appModule, sharedPreferencesProvider, gsonProvider);
    // contentDataSourceFactoryProvider needs galleryParserFactoryProvider and localCacheManagerProvider, both assigned just above.
    contentDataSourceFactoryProvider = new PlayerProvider(builder.appModule, applicationProvider, galleryParserFactoryProvider, localCacheManagerProvider);
    pagedListConfigProvider = new ExoPlayerProvider(builder.appModule);
    // contentResolverDaoProvider takes both contentDataSourceFactoryProvider and pagedListConfigProvider, so both must exist before this line.
    contentResolverDaoProvider = DoubleCheck.provider(new PlaybackControllerProvider(
        builder.appModule, applicationProvider, galleryParserFactoryProvider, contentDataSourceFactoryProvider, pagedListConfigProvider));
    // contentRepositoryProvider needs contentResolverDaoProvider, and galleryViewModelProvider needs contentRepositoryProvider. This
    // whole chain has to be in place before the view model map is filled.
    contentRepositoryProvider = new ReaderFactory(builder.appModule, contentResolverDaoProvider);
    // Not cached here. It becomes the value for GalleryViewModel.class in the view model map, so
    // the map has to be built after this line.
    galleryViewModelProvider = new GalleryViewModelProvider(contentRepositoryProvider);
    // databaseProvider feeds labelDaoProvider, labelItemDaoProvider and securedItemDaoProvider. All
    // three data paths are built from this one field.
    databaseProvider = DoubleCheck.provider(new DatabaseFactory(builder.appModule, applicationProvider));
    // The label DAO is cached, so labelDataSourceProvider and labelRepositoryProvider, both built
    // below, work on one shared LabelQueries object.
    labelDaoProvider = DoubleCheck.provider(new DataSourceFactory(builder.appModule, databaseProvider));
    // Takes the cached label DAO and the uncached settings store. Its only consumer is
    // labelFactoryProvider on the next statements.
    labelDataSourceProvider = new ModuleBoundProvider(builder.appModule, labelDaoProvider, localCacheManagerProvider);
    // labelFactoryProvider takes labelDataSourceProvider, which takes labelDaoProvider and localCacheManagerProvider.
    // labelRepositoryProvider below needs both labelDaoProvider and labelFactoryProvider.
    labelFactoryProvider = new ProvidedDependencyFactory(builder.appModule, labelDataSourceProvider);
    // Cached label repository. It is read by the delete, sync and add label use cases, the label
    // view model, the secured items use case and each LabelHelper built in the fragment injectors,
    // so all of them share one repository object.
    labelRepositoryProvider = DoubleCheck.provider(new SessionRepositoryProvider(builder.appModule, labelDaoProvider, labelFactoryProvider));
    // Second DAO taken from the same cached database. A second get on databaseProvider returns the
    // instance already built for the label DAO, so no second database is opened.
    labelItemDaoProvider = DoubleCheck.provider(new AppDatabaseProvider(builder.appModule, databaseProvider));
    // labelItemRepositoryProvider is built from labelItemDaoProvider, not from databaseProvider
    // directly.
    labelItemRepositoryProvider = DoubleCheck.provider(new RepositoryProvider(builder.appModule, labelItemDaoProvider));
    // Cached delete use case. It has two readers: the label view model two statements below, and
    // the two ItemsFragment injectors through getDeleteLabelsUseCaseProvider.
    deleteLabelsUseCaseProvider = DoubleCheck.provider(new ControllerFactory(
        builder.appModule, labelRepositoryProvider, labelItemRepositoryProvider, localCacheManagerProvider));
    // Cached sync use case built from the two label repositories. labelViewModelProvider on the
    // next statement is its only reader.
    labelSyncUseCaseProvider = DoubleCheck.provider(
        new ManagerFactory(builder.appModule, labelRepositoryProvider, labelItemRepositoryProvider));
    // Label view model source. It takes the delete and sync use cases, so both must already be
    // assigned; a null here would fail on the map's provider check below.
    labelViewModelProvider = new LabelViewModelProvider(
        labelRepositoryProvider, deleteLabelsUseCaseProvider, labelSyncUseCaseProvider, localCacheManagerProvider);
    // Depends on the label item repository alone. It becomes the value for
    // LabelItemViewModel.class in the map.
    labelItemViewModelProvider = new LabelItemViewModelProvider(labelItemRepositoryProvider);
    // securedItemDaoProvider feeds securedItemRepositoryProvider. That repository is used by
    // securedViewModelProvider and by securedItemsUseCaseProvider.
    securedItemDaoProvider = DoubleCheck.provider(new DaoFactory(builder.appModule, databaseProvider));
    // Cached secured item repository. The secured view model and the secured items use case both
    // read this provider, so they share one repository object.
    securedItemRepositoryProvider = DoubleCheck.provider(new ClientFactory(builder.appModule, securedItemDaoProvider));
    // securedViewModelProvider is the last view model source. It must exist before its entry is
    // added to the map.
    securedViewModelProvider = new SecuredViewModelProvider(securedItemRepositoryProvider, localCacheManagerProvider);

    // Maps each view model class to the provider that creates it.
    MapProviderFactory.Builder viewModelMapBuilder = MapProviderFactory.builder(7);
    // Each key and each provider goes through Preconditions.checkNotNull with a "key" or "provider" label
    // before it is put. The same three-line pattern repeats for all seven pairs.
    Preconditions.checkNotNull(GalleryViewModel.class, "key");
    // For fields assigned earlier in this constructor, this check catches a reordering that leaves
    // the provider null. Construction then fails with a NullPointerException carrying the message
    // provider, instead of failing later when a view model is requested.
    Preconditions.checkNotNull(galleryViewModelProvider, "provider");
    // Keyed by the exact class object. A request for a subclass or superclass of GalleryViewModel
    // does not match this key.
    viewModelMapBuilder.put(GalleryViewModel.class, galleryViewModelProvider);
    Preconditions.checkNotNull(ItemStateViewModel.class, "key");
    // ItemStateViewModelProvider.instance, ListPresenterFactory.instance and
    // SingletonProviderFactory.instance are static instances. They take nothing from this
    // component, so no earlier line has to prepare them.
    Preconditions.checkNotNull(ItemStateViewModelProvider.instance, "provider");
    viewModelMapBuilder.put(ItemStateViewModel.class, ItemStateViewModelProvider.instance);
    Preconditions.checkNotNull(ListPresenter.class, "key");
    Preconditions.checkNotNull(ListPresenterFactory.instance, "provider");
    viewModelMapBuilder.put(ListPresenter.class, ListPresenterFactory.instance);
    Preconditions.checkNotNull(LabelViewModel.class, "key");
    Preconditions.checkNotNull(labelViewModelProvider, "provider");
    viewModelMapBuilder.put(LabelViewModel.class, labelViewModelProvider);
    Preconditions.checkNotNull(LabelItemViewModel.class, "key");
    Preconditions.checkNotNull(labelItemViewModelProvider, "provider");
    viewModelMapBuilder.put(LabelItemViewModel.class, labelItemViewModelProvider);
    Preconditions.checkNotNull(ItemAdapter.class, "key");
    Preconditions.checkNotNull(SingletonProviderFactory.instance, "provider");
    // The key is ItemAdapter.class and the value is the static SingletonProviderFactory.instance,
    // so a lookup by ItemAdapter.class is served from that shared static provider.
    viewModelMapBuilder.put(ItemAdapter.class, SingletonProviderFactory.instance);
    Preconditions.checkNotNull(SecuredViewModel.class, "key");
    Preconditions.checkNotNull(securedViewModelProvider, "provider");
    viewModelMapBuilder.put(SecuredViewModel.class, securedViewModelProvider);
    // Freezes the seven entries. Any put after this line would not reach the map that
    // ViewModelFactoryProvider receives.
    viewModelProviderMap = viewModelMapBuilder.build();
    // Cached view model factory. Every activity and most fragments receive this one object through
    // their viewModelFactory field.
    viewModelFactoryProvider = DoubleCheck.provider(new ViewModelFactoryProvider(viewModelProviderMap));

    // Nothing above this line reads the appModule field; everything above uses builder.appModule.
    // getLocalCacheManager and getAppGuiderManager depend on this assignment.
    appModule = builder.appModule;
    // AnalyticsFactory is the factory that supplies FirebaseAnalytics here. It reads the
    // appModule field assigned just above, which is the same object as builder.appModule used on
    // the next lines.
    firebaseAnalyticsProvider = DoubleCheck.provider(new AnalyticsFactory(appModule, applicationProvider));
    mixpanelApiProvider = DoubleCheck.provider(new AnalyticsTrackerProvider(builder.appModule, applicationProvider));
    // Cached tracker built from both analytics clients. Each of the ten tracker providers on the
    // following statements takes this one provider, so they all share a single FirebaseTracker.
    firebaseTrackerProvider = DoubleCheck.provider(
        new FirebaseTrackerProvider(builder.appModule, firebaseAnalyticsProvider, mixpanelApiProvider));
    // Cached event tracker. Besides the fragments' eventTracker field, HomeActivity and
    // SettingsFragment receive this same object under the name universalEventUseCase.
    eventTrackerProvider = DoubleCheck.provider(new MediaCacheProvider(builder.appModule, firebaseTrackerProvider));
    searchTrackerProvider = DoubleCheck.provider(new HelperFactory(builder.appModule, firebaseTrackerProvider));
    tabTrackerProvider = DoubleCheck.provider(new CipherProvider(builder.appModule, firebaseTrackerProvider));
    inAppTrackerProvider = DoubleCheck.provider(new RepositoryFactory(builder.appModule, firebaseTrackerProvider));
    labelAnalyticsProvider = DoubleCheck.provider(new ConverterFactory(builder.appModule, firebaseTrackerProvider));
    analyticsHolderProvider = DoubleCheck.provider(new ValidatorFactory(builder.appModule, firebaseTrackerProvider));
    longPressTrackerProvider = DoubleCheck.provider(new ApiServiceProvider(builder.appModule, firebaseTrackerProvider));
    labelTrackerProvider = DoubleCheck.provider(new GatewayFactory(builder.appModule, firebaseTrackerProvider));
    shareTrackerProvider = DoubleCheck.provider(new SecureStoreProvider(builder.appModule, firebaseTrackerProvider));
    screenTrackerProvider = DoubleCheck.provider(new KeyProvider(builder.appModule, firebaseTrackerProvider));
    // Cached query factory that needs only the module. The list, detail, contents and home
    // fragment injectors copy it into their queryFactory field.
    queryFactoryProvider = DoubleCheck.provider(new ConfigFactory(builder.appModule));
    // The factory named AnalyticsProvider is what supplies AddLabelUseCase. It takes the same two
    // label repositories as the delete use case, plus localCacheManagerProvider.
    addLabelUseCaseProvider = DoubleCheck.provider(new AnalyticsProvider(
        builder.appModule, labelRepositoryProvider, labelItemRepositoryProvider, localCacheManagerProvider));
    // In this class interstitialAdProvider is consumed only by adLoaderProvider.
    interstitialAdProvider = DoubleCheck.provider(new TrackerFactory(builder.appModule, applicationProvider));
    adLoaderProvider = DoubleCheck.provider(new LocatorFactory(
        builder.appModule, applicationProvider, interstitialAdProvider, localCacheManagerProvider));
    // Cached view holder factory that needs only the module. It is shared by every fragment
    // injector that fills viewHolderFactory.
    viewHolderFactoryProvider = DoubleCheck.provider(new RouterFactory(builder.appModule));
    // Cached layout manager factory built from the module and the application.
    layoutManagerFactoryProvider = DoubleCheck.provider(new PreferencesProvider(builder.appModule, applicationProvider));
    // googleSignInClientProvider feeds googleSignInHelperProvider, which only LabelFragment
    // receives.
    googleSignInClientProvider = DoubleCheck.provider(new CredentialsFactory(builder.appModule, applicationProvider));
    googleSignInHelperProvider = DoubleCheck.provider(new DatabaseHelperProvider(builder.appModule, googleSignInClientProvider));
    // fireBaseAuthManagerProvider holds the one auth manager; it feeds securedItemsUseCaseProvider and
    // getFireBaseAuthManager.
    firebaseAuthFactory = new FirebaseAuthFactory(builder.appModule);
    fireBaseAuthManagerProvider = DoubleCheck.provider(new SessionManagerFactory(builder.appModule, firebaseAuthFactory, localCacheManagerProvider));
    // Has the widest set of inputs in the constructor. The secured-item and label repositories,
    // fireBaseAuthManagerProvider and localCacheManagerProvider must all be assigned before this line. Only the
    // encryption service receives it.
    securedItemsUseCaseProvider = DoubleCheck.provider(new CoordinatorFactory(
        builder.appModule,
        securedItemRepositoryProvider,
        labelItemRepositoryProvider,
        fireBaseAuthManagerProvider,
        labelRepositoryProvider,
        localCacheManagerProvider));
    // Reads the builder again instead of applicationProvider. It is the same object that
    // InstanceFactory wrapped on the constructor's first line.
    application = AppComponentBuilder.getApplication(builder);
  }

  public static ApplicationComponent.Builder builder() {
    // Entry point for building the graph: chain application(...), optionally appModule(...), then
    // build(). Null fills the unused HomeActivityBuilderProvider parameter.
    return new AppComponentBuilder(null);
  }

  /**
   * Hands the application its activity and service injectors, which look up the builder providers
   * above by the exact class of the activity or service.
   */
  @Override
  public void inject(REApplication application) {
    // Sized for the eleven activity entries put below. The insertion-ordered map becomes the
    // class-keyed map of the activity dispatcher.
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activities = DaggerCollections.newLinkedHashMapWithExpectedSize(11);
    // The raw Provider cast lets each builder provider, typed by its own injector Builder, go into
    // a map typed Provider<AndroidInjector.Factory<?>>. The compiler does not check the cast, so a
    // key paired with a builder for another activity type would fail only at injection time.
    activities.put(HomeActivity.class, (Provider) homeActivityBuilderProvider);
    activities.put(ItemsActivity.class, (Provider) itemsActivityBuilderProvider);
    activities.put(DetailPageActivity.class, (Provider) detailPageActivityBuilderProvider);
    activities.put(BucketItemsActivity.class, (Provider) bucketItemsActivityBuilderProvider);
    activities.put(SettingsActivity.class, (Provider) settingsActivityBuilderProvider);
    activities.put(AboutActivity.class, (Provider) aboutActivityBuilderProvider);
    activities.put(LoginActivity.class, (Provider) loginActivityBuilderProvider);
    activities.put(EncryptionActivity.class, (Provider) encryptionActivityBuilderProvider);
    activities.put(ContentsActivity.class, (Provider) contentsActivityBuilderProvider);
    activities.put(SecureSelectionActivity.class, (Provider) secureSelectionActivityBuilderProvider);
    activities.put(PinActivity.class, (Provider) pinActivityBuilderProvider);
    // The second map, keyed by class name strings, is empty, so only the exact class keys above
    // can match. For example, injecting an ItemsActivity finds itemsActivityBuilderProvider; its
    // lambda returns a new ItemsActivitySubcomponentBuilder, which is seeded with the activity and
    // built into an ItemsActivitySubcomponentImpl whose inject fills the activity.
    application.activityInjector = DispatchingAndroidInjector_Factory.newInstance(activities, Collections.emptyMap());
    // Same scheme for services, with a single entry, so EncryptionProcessService is the only
    // service class this dispatcher can inject.
    application.serviceInjector = DispatchingAndroidInjector_Factory.newInstance(
        Collections.singletonMap(EncryptionProcessService.class, (Provider) encryptionProcessServiceBuilderProvider),
        Collections.emptyMap());
  }

  /**
   * Returns the one FireBaseAuthManager (AppModule marks it @Singleton), built on first use from
   * provideFirebaseAuth and a LocalCacheManager. The method is static and takes the component so that the inner
   * injectors can call it.
   */
  public static FireBaseAuthManager getFireBaseAuthManager(AppComponent component) {
    // The provider is DoubleCheck-wrapped, so the first call builds the manager through
    // SessionManagerFactory and every later call returns that object.
    return component.fireBaseAuthManagerProvider.get();
  }

  public static Provider getDeleteLabelsUseCaseProvider(AppComponent component) {
    // Returns the raw provider field rather than a value. Both ItemsFragment injectors call get on
    // it and cast the result to DeleteLabelsUseCase.
    return component.deleteLabelsUseCaseProvider;
  }

  /**
   * Builds a LocalCacheManager straight from module methods on each call and bypasses
   * localCacheManagerProvider; nothing here keeps the result. For example, one ContentsFragment
   * injection calls this three times (its own field, getAppGuiderManager and the LabelHelper
   * argument), which means three provideGson and three provideLocalCacheManager calls on the
   * module.
   */
  public final LocalCacheManager getLocalCacheManager() {
    AppModule appModule = this.appModule;
    SharedPreferences preferences = sharedPreferencesProvider.get();
    // Uses the module's provideGson directly, not gsonProvider. The SharedPreferences on the line
    // above comes from the cached provider, so every call passes the same preferences object.
    Gson jsonParser = this.appModule.provideGson();
    // The module method must not return null. Otherwise this throws a NullPointerException with
    // the given message, and the same rule holds for the cache manager two lines below.
    Preconditions.checkNotNull(jsonParser, "Cannot return null from a non-@Nullable @Provides method");
    LocalCacheManager localCacheManager = appModule.provideLocalCacheManager(preferences, jsonParser);
    Preconditions.checkNotNull(localCacheManager, "Cannot return null from a non-@Nullable @Provides method");
    return localCacheManager;
  }

  public static AppGuiderManager getAppGuiderManager(AppComponent component) {
    // Asks the module anew on every call, passing a LocalCacheManager freshly obtained from
    // getLocalCacheManager. Each fragment's AppGuiderManager is therefore built from its own call
    // to that method.
    AppGuiderManager appGuiderManager =
        component.appModule.provideAppGuiderManager(component.getLocalCacheManager());
    // A null from provideAppGuiderManager throws here, so every fragment injection that sets
    // appGuiderManager fails on a null module result.
    Preconditions.checkNotNull(appGuiderManager, "Cannot return null from a non-@Nullable @Provides method");
    return appGuiderManager;
  }

  /**
   * Injector for EncryptionProcessService. It has no state of its own and reads the outer
   * component's providers and fields at inject time.
   */
  public final class PlayerServiceSubcomponentImpl implements EncryptionProcessServiceSubcomponent {
    /**
     * Reads nothing from the builder. The service to fill arrives as the argument of inject.
     */
    public PlayerServiceSubcomponentImpl(PlayerServiceSubcomponentBuilder builder) {}

    @Override
    public void inject(EncryptionProcessService instance) {
      // The first get here builds the whole chain behind the secured items use case if it does not
      // exist yet: the secured item repository, both label repositories, the auth manager and the
      // database they share.
      instance.securedItemsUseCase = AppComponent.this.securedItemsUseCaseProvider.get();
      AppComponent component = AppComponent.this;
      // provideFileStorage receives the application stored on the constructor's last line. Its
      // result is cast, so a return value of another type throws ClassCastException before the
      // null check below can run.
      CryptographyProcess cryptographyProcess = (CryptographyProcess) component.appModule.provideFileStorage(component.application);
      // A null result passes the cast but fails here with a NullPointerException, so
      // cryptographyProcess is never left null by a completed inject.
      Preconditions.checkNotNull(cryptographyProcess, "Cannot return null from a non-@Nullable @Provides method");
      instance.cryptographyProcess = cryptographyProcess;
    }
  }

  /**
   * Follows the seed-then-build protocol of AndroidInjector builders: seedInstance must be called
   * with a non-null service before build. The dispatcher obtains one new builder per injection
   * from the lambda field, so a seed is never shared.
   */
  public final class PlayerServiceSubcomponentBuilder extends EncryptionProcessServiceSubcomponent.Builder {
    /**
     * Used only by the check in build. The seeded service is not passed on to the injector.
     */
    public EncryptionProcessService seedInstance;

    public PlayerServiceSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

    @Override
    public void seedInstance(EncryptionProcessService instance) {
      // Rejects null at once with a NullPointerException that carries no message, before build can
      // be reached.
      if (instance == null) {
        throw new NullPointerException();
      }
      seedInstance = instance;
    }

    @Override
    public AndroidInjector build() {
      // Guards against build without a seed. For example the message reads
      // com.app.secure.service.EncryptionProcessService must be set.
      if (seedInstance == null) {
        throw new IllegalStateException(EncryptionProcessService.class.getCanonicalName() + " must be set");
      }
      // The injector receives this builder but reads nothing from it. The service reaches the
      // injector through its inject argument.
      return new PlayerServiceSubcomponentImpl(this);
    }
  }

  /**
   * Injector for PinActivity. Its six fragment builder providers are lambdas that create the
   * builders nested in this class, so fragments hosted by a PinActivity are filled by the
   * injectors declared inside it.
   */
  public final class PinActivitySubcomponentImpl implements PinActivityInjector {
    /**
     * Each get creates a new builder, so one fragment's seed never carries over to the next
     * fragment of the same class.
     */
    public Provider<PrefsInjector.Builder> videoAndImageFragmentBuilderProvider =
        () -> new VideoAndImageFragmentSubcomponentBuilder(null);
    public Provider<ItemInjector.Builder> filesFragmentBuilderProvider =
        () -> new FilesFragmentSubcomponentBuilder(null);
    public Provider<ContentsFragmentInjector.Builder> contentsFragmentBuilderProvider =
        () -> new ContentsFragmentSubcomponentBuilder(null);
    public Provider<ResultInjector.Builder> musicListFragmentBuilderProvider =
        () -> new MusicListFragmentSubcomponentBuilder(null);
    public Provider<ProfileInjector.Builder> labelSelectionFragmentBuilderProvider =
        () -> new LabelSelectionFragmentSubcomponentBuilder(null);
    public Provider<PinLoginFragmentInjector.Builder> pinLoginFragmentBuilderProvider =
        () -> new PinLoginFragmentSubcomponentBuilder(null);

    /**
     * Stores nothing. The builder and the ignored value are accepted only to satisfy the call in
     * PinActivitySubcomponentBuilder.build.
     */
    public PinActivitySubcomponentImpl(PinActivitySubcomponentBuilder builder, HomeActivityBuilderProvider ignored) {}

    @Override
    public void inject(PinActivity instance) {
      // Rebuilt on every inject call, sized for the six fragment classes put below.
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(6);
      map.put(VideoAndImageFragment.class, videoAndImageFragmentBuilderProvider);
      map.put(FilesFragment.class, filesFragmentBuilderProvider);
      map.put(ContentsFragment.class, contentsFragmentBuilderProvider);
      map.put(MusicListFragment.class, musicListFragmentBuilderProvider);
      map.put(LabelSelectionFragment.class, labelSelectionFragmentBuilderProvider);
      map.put(PinLoginFragment.class, pinLoginFragmentBuilderProvider);
      // With six entries put above, the unmodifiable branch is always the one taken, so the
      // dispatcher's map cannot be changed afterwards.
      Map injectorFactories = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      // The activity's dispatcher only knows the six classes above. A fragment of any other class,
      // such as SettingsFragment, finds no factory here.
      instance.androidInjector = DispatchingAndroidInjector_Factory.newInstance(injectorFactories, Collections.emptyMap());
      // The cached, shared view model factory. The cache manager on the next line is instead built
      // anew by getLocalCacheManager.
      instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
      instance.localCacheManager = AppComponent.this.getLocalCacheManager();
    }

    /**
     * Fills the base set that most fragment injectors share: nine trackers from the cached
     * analytics providers, a LocalCacheManager and an AppGuiderManager. This one adds the auth
     * manager, twelve values in all.
     */
    public final class PinLoginFragmentSubcomponentImpl implements PinLoginFragmentInjector {
      public PinLoginFragmentSubcomponentImpl(PinLoginFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(PinLoginFragment instance) {
        // Each tracker provider is DoubleCheck-wrapped, so every fragment that receives trackers
        // gets the same nine objects; only the first get of each builds it.
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        // This line and the next call getLocalCacheManager twice in total, once directly and once
        // inside getAppGuiderManager, so the fragment and its guider each get their own module
        // call.
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
        // The same cached auth manager that every other injector with an auth manager field
        // receives.
        instance.fireBaseAuthManager = AppComponent.getFireBaseAuthManager(AppComponent.this);
      }
    }

    /**
     * Builder for the PinLoginFragment injector under PinActivity. It follows the same
     * seed-then-build rules as the other builders in this file.
     */
    public final class PinLoginFragmentSubcomponentBuilder extends PinLoginFragmentInjector.Builder {
      public PinLoginFragment seedInstance;

      public PinLoginFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(PinLoginFragment instance) {
        // Null is rejected at once with a NullPointerException, so a later build can rely on the
        // seed being set.
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        // Fails when build runs without a seed, with a message such as
        // com.app.login.PinLoginFragment must be set.
        if (seedInstance == null) {
          throw new IllegalStateException(PinLoginFragment.class.getCanonicalName() + " must be set");
        }
        // The seed is not handed over; the fragment arrives through the injector's inject
        // argument.
        return new PinLoginFragmentSubcomponentImpl(this);
      }
    }

    /**
     * LabelSelectionFragment under PinActivity gets eighteen values: the base set plus screen
     * tracker, view holder, view model and layout factories, the ad manager, the auth manager and
     * the add label use case. Unlike the file list fragments it gets no QueryFactory.
     */
    public final class LabelSelectionFragmentSubcomponentImpl implements ProfileInjector {
      public LabelSelectionFragmentSubcomponentImpl(LabelSelectionFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(LabelSelectionFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
        // From here on come the values beyond the base set. Each is a get on a cached provider, so
        // the objects are shared with other fragments.
        instance.screenTracker = AppComponent.this.screenTrackerProvider.get();
        instance.viewHolderFactory = AppComponent.this.viewHolderFactoryProvider.get();
        instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        instance.layoutManagerFactory = AppComponent.this.layoutManagerFactoryProvider.get();
        // The cached LocatorFactory result from adLoaderProvider, typed InterstitialAdManager. It
        // was built with interstitialAdProvider and the settings store.
        instance.interstitialAdManager = AppComponent.this.adLoaderProvider.get();
        instance.fireBaseAuthManager = AppComponent.getFireBaseAuthManager(AppComponent.this);
        // Cached add label use case, built from both label repositories and the settings store.
        instance.addLabelUseCase = AppComponent.this.addLabelUseCaseProvider.get();
      }
    }

    /**
     * Builder for the label selection injector nested in PinActivity. Seed first, then build.
     */
    public final class LabelSelectionFragmentSubcomponentBuilder extends ProfileInjector.Builder {
      public LabelSelectionFragment seedInstance;

      public LabelSelectionFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(LabelSelectionFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LabelSelectionFragment.class.getCanonicalName() + " must be set");
        }
        // Returns the injector declared in this same PinActivity subcomponent. The one with the
        // same name under SecureSelectionActivity is a different class.
        return new LabelSelectionFragmentSubcomponentImpl(this);
      }
    }

    /**
     * MusicListFragment under PinActivity gets seventeen values: the base set plus screen tracker,
     * view holder, query, view model and layout factories, and the ad manager. The files and video
     * fragments receive the same seventeen.
     */
    public final class MusicListFragmentSubcomponentImpl implements ResultInjector {
      public MusicListFragmentSubcomponentImpl(MusicListFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(MusicListFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
        instance.screenTracker = AppComponent.this.screenTrackerProvider.get();
        instance.viewHolderFactory = AppComponent.this.viewHolderFactoryProvider.get();
        // The cached query factory from ConfigFactory, shared with the other list and detail
        // fragments.
        instance.queryFactory = AppComponent.this.queryFactoryProvider.get();
        instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        instance.layoutManagerFactory = AppComponent.this.layoutManagerFactoryProvider.get();
        // The last assignment. No auth manager or label use case is set for this fragment.
        instance.interstitialAdManager = AppComponent.this.adLoaderProvider.get();
      }
    }

    /**
     * Builder for the music list injector nested in PinActivity. A null seed or a missing seed
     * throws.
     */
    public final class MusicListFragmentSubcomponentBuilder extends ResultInjector.Builder {
      public MusicListFragment seedInstance;

      public MusicListFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(MusicListFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(MusicListFragment.class.getCanonicalName() + " must be set");
        }
        return new MusicListFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Of the PinActivity fragments, this is the only one given a LabelHelper. The helper is built
     * with new on each injection, so each ContentsFragment gets its own helper, though the use
     * case and repositories passed in are the cached shared ones.
     */
    public final class ContentsFragmentSubcomponentImpl implements ContentsFragmentInjector {
      public ContentsFragmentSubcomponentImpl(ContentsFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(ContentsFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
        instance.screenTracker = AppComponent.this.screenTrackerProvider.get();
        instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        instance.queryFactory = AppComponent.this.queryFactoryProvider.get();
        // Together with the two lines above, this makes three getLocalCacheManager calls per
        // injection; the helper's cache manager is a separate module call from the fragment's own
        // field.
        instance.labelHelper = new LabelHelper(AppComponent.this.addLabelUseCaseProvider.get(), AppComponent.this.labelRepositoryProvider.get(),
            AppComponent.this.labelItemRepositoryProvider.get(), AppComponent.this.getLocalCacheManager());
      }
    }

    /**
     * Builder for the contents injector nested in PinActivity.
     */
    public final class ContentsFragmentSubcomponentBuilder extends ContentsFragmentInjector.Builder {
      public ContentsFragment seedInstance;

      public ContentsFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(ContentsFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ContentsFragment.class.getCanonicalName() + " must be set");
        }
        return new ContentsFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Same seventeen values as the music list fragment. No auth manager and no label use cases.
     */
    public final class FilesFragmentSubcomponentImpl implements ItemInjector {
      public FilesFragmentSubcomponentImpl(FilesFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(FilesFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
        instance.screenTracker = AppComponent.this.screenTrackerProvider.get();
        instance.viewHolderFactory = AppComponent.this.viewHolderFactoryProvider.get();
        instance.queryFactory = AppComponent.this.queryFactoryProvider.get();
        instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        instance.layoutManagerFactory = AppComponent.this.layoutManagerFactoryProvider.get();
        instance.interstitialAdManager = AppComponent.this.adLoaderProvider.get();
      }
    }

    /**
     * Builder for the files injector nested in PinActivity. A null seed throws
     * NullPointerException and a missing seed throws IllegalStateException.
     */
    public final class FilesFragmentSubcomponentBuilder extends ItemInjector.Builder {
      public FilesFragment seedInstance;

      public FilesFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(FilesFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(FilesFragment.class.getCanonicalName() + " must be set");
        }
        return new FilesFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Same seventeen values as the music and files fragments under PinActivity.
     */
    public final class VideoAndImageFragmentSubcomponentImpl implements PrefsInjector {
      public VideoAndImageFragmentSubcomponentImpl(VideoAndImageFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(VideoAndImageFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
        instance.screenTracker = AppComponent.this.screenTrackerProvider.get();
        instance.viewHolderFactory = AppComponent.this.viewHolderFactoryProvider.get();
        instance.queryFactory = AppComponent.this.queryFactoryProvider.get();
        instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        instance.layoutManagerFactory = AppComponent.this.layoutManagerFactoryProvider.get();
        instance.interstitialAdManager = AppComponent.this.adLoaderProvider.get();
      }
    }

    /**
     * Builder for the video and image injector nested in PinActivity.
     */
    public final class VideoAndImageFragmentSubcomponentBuilder extends PrefsInjector.Builder {
      public VideoAndImageFragment seedInstance;

      public VideoAndImageFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(VideoAndImageFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(VideoAndImageFragment.class.getCanonicalName() + " must be set");
        }
        return new VideoAndImageFragmentSubcomponentImpl(this);
      }
    }
  }

  /**
   * Top-level builder that the activity dispatcher uses for PinActivity. The outer class holds no
   * provider field for it; pinActivityBuilderProvider is a separate provider class.
   */
  public final class PinActivitySubcomponentBuilder extends PinActivityInjector.Builder {
    public PinActivity seedInstance;

    public PinActivitySubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

    @Override
    public void seedInstance(PinActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      seedInstance = instance;
    }

    @Override
    public AndroidInjector build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PinActivity.class.getCanonicalName() + " must be set");
      }
      // Null fills the ignored constructor argument; the seeded activity is not passed on.
      return new PinActivitySubcomponentImpl(this, null);
    }
  }

  /**
   * Injector for SecureSelectionActivity. Its nested fragment injectors fill the same values as
   * PinActivity's, field for field. Three of its six fragment builder providers are separate
   * classes handed this subcomponent, and the other three are lambdas.
   */
  public final class SecureSelectionActivitySubcomponentImpl implements SecureSelectionActivityInjector {
    /**
     * Built with this subcomponent as argument. What it returns is decided by that class's own
     * code.
     */
    public Provider<PrefsInjector.Builder> videoAndImageFragmentBuilderProvider =
        new SecureSelectionVideoAndImageFragmentBuilderProvider(this);
    public Provider<ItemInjector.Builder> filesFragmentBuilderProvider =
        new SecureSelectionFilesFragmentBuilderProvider(this);
    /**
     * Lambda returning the ContentsFragmentSubcomponentBuilder nested in this class, not the one
     * nested in PinActivity.
     */
    public Provider<ContentsFragmentInjector.Builder> contentsFragmentBuilderProvider =
        () -> new ContentsFragmentSubcomponentBuilder(null);
    public Provider<ResultInjector.Builder> musicListFragmentBuilderProvider =
        new SecureSelectionMusicListFragmentBuilderProvider(this);
    public Provider<ProfileInjector.Builder> labelSelectionFragmentBuilderProvider =
        () -> new LabelSelectionFragmentSubcomponentBuilder(null);
    public Provider<PinLoginFragmentInjector.Builder> pinLoginFragmentBuilderProvider =
        () -> new PinLoginFragmentSubcomponentBuilder(null);

    /**
     * Stores nothing. The activity to fill arrives through inject.
     */
    public SecureSelectionActivitySubcomponentImpl(
        SecureSelectionActivitySubcomponentBuilder builder, HomeActivityBuilderProvider ignored) {}

    @Override
    public void inject(SecureSelectionActivity instance) {
      // The same six fragment classes as PinActivity, rebuilt on each inject call.
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(6);
      map.put(VideoAndImageFragment.class, videoAndImageFragmentBuilderProvider);
      map.put(FilesFragment.class, filesFragmentBuilderProvider);
      map.put(ContentsFragment.class, contentsFragmentBuilderProvider);
      map.put(MusicListFragment.class, musicListFragmentBuilderProvider);
      map.put(LabelSelectionFragment.class, labelSelectionFragmentBuilderProvider);
      map.put(PinLoginFragment.class, pinLoginFragmentBuilderProvider);
      Map injectorFactories = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      // The dispatcher stored on the activity resolves fragments by exact class through the six
      // entries above.
      instance.androidInjector = DispatchingAndroidInjector_Factory.newInstance(injectorFactories, Collections.emptyMap());
      instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
      instance.localCacheManager = AppComponent.this.getLocalCacheManager();
    }

    /**
     * Twelve values: the base set plus the auth manager, as for the other PIN login injectors.
     */
    public final class PinLoginFragmentSubcomponentImpl implements PinLoginFragmentInjector {
      public PinLoginFragmentSubcomponentImpl(PinLoginFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(PinLoginFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
        instance.fireBaseAuthManager = AppComponent.getFireBaseAuthManager(AppComponent.this);
      }
    }

    public final class PinLoginFragmentSubcomponentBuilder extends PinLoginFragmentInjector.Builder {
      public PinLoginFragment seedInstance;

      public PinLoginFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(PinLoginFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PinLoginFragment.class.getCanonicalName() + " must be set");
        }
        return new PinLoginFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Eighteen values: the base set plus screen tracker, view holder, view model and layout
     * factories, the ad manager, the auth manager and the add label use case.
     */
    public final class LabelSelectionFragmentSubcomponentImpl implements ProfileInjector {
      public LabelSelectionFragmentSubcomponentImpl(LabelSelectionFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(LabelSelectionFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
        instance.screenTracker = AppComponent.this.screenTrackerProvider.get();
        instance.viewHolderFactory = AppComponent.this.viewHolderFactoryProvider.get();
        instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        instance.layoutManagerFactory = AppComponent.this.layoutManagerFactoryProvider.get();
        instance.interstitialAdManager = AppComponent.this.adLoaderProvider.get();
        instance.fireBaseAuthManager = AppComponent.getFireBaseAuthManager(AppComponent.this);
        instance.addLabelUseCase = AppComponent.this.addLabelUseCaseProvider.get();
      }
    }

    public final class LabelSelectionFragmentSubcomponentBuilder extends ProfileInjector.Builder {
      public LabelSelectionFragment seedInstance;

      public LabelSelectionFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(LabelSelectionFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LabelSelectionFragment.class.getCanonicalName() + " must be set");
        }
        return new LabelSelectionFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Seventeen values: the base set plus screen tracker, view holder, query, view model and
     * layout factories, and the ad manager.
     */
    public final class MusicListFragmentSubcomponentImpl implements ResultInjector {
      public MusicListFragmentSubcomponentImpl(MusicListFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(MusicListFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
        instance.screenTracker = AppComponent.this.screenTrackerProvider.get();
        instance.viewHolderFactory = AppComponent.this.viewHolderFactoryProvider.get();
        instance.queryFactory = AppComponent.this.queryFactoryProvider.get();
        instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        instance.layoutManagerFactory = AppComponent.this.layoutManagerFactoryProvider.get();
        instance.interstitialAdManager = AppComponent.this.adLoaderProvider.get();
      }
    }

    public final class MusicListFragmentSubcomponentBuilder extends ResultInjector.Builder {
      public MusicListFragment seedInstance;

      public MusicListFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(MusicListFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(MusicListFragment.class.getCanonicalName() + " must be set");
        }
        return new MusicListFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Fifteen values, the last being a new LabelHelper per injection built from shared use case
     * and repositories.
     */
    public final class ContentsFragmentSubcomponentImpl implements ContentsFragmentInjector {
      public ContentsFragmentSubcomponentImpl(ContentsFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(ContentsFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
        instance.screenTracker = AppComponent.this.screenTrackerProvider.get();
        instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        instance.queryFactory = AppComponent.this.queryFactoryProvider.get();
        // The helper gets a third, separate LocalCacheManager from getLocalCacheManager, after the
        // fragment's own and the one inside its guider.
        instance.labelHelper = new LabelHelper(AppComponent.this.addLabelUseCaseProvider.get(), AppComponent.this.labelRepositoryProvider.get(),
            AppComponent.this.labelItemRepositoryProvider.get(), AppComponent.this.getLocalCacheManager());
      }
    }

    public final class ContentsFragmentSubcomponentBuilder extends ContentsFragmentInjector.Builder {
      public ContentsFragment seedInstance;

      public ContentsFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(ContentsFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ContentsFragment.class.getCanonicalName() + " must be set");
        }
        return new ContentsFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Seventeen values, matching the music list injector above.
     */
    public final class FilesFragmentSubcomponentImpl implements ItemInjector {
      public FilesFragmentSubcomponentImpl(FilesFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(FilesFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
        instance.screenTracker = AppComponent.this.screenTrackerProvider.get();
        instance.viewHolderFactory = AppComponent.this.viewHolderFactoryProvider.get();
        instance.queryFactory = AppComponent.this.queryFactoryProvider.get();
        instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        instance.layoutManagerFactory = AppComponent.this.layoutManagerFactoryProvider.get();
        instance.interstitialAdManager = AppComponent.this.adLoaderProvider.get();
      }
    }

    public final class FilesFragmentSubcomponentBuilder extends ItemInjector.Builder {
      public FilesFragment seedInstance;

      public FilesFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(FilesFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(FilesFragment.class.getCanonicalName() + " must be set");
        }
        return new FilesFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Seventeen values, matching the files injector above.
     */
    public final class VideoAndImageFragmentSubcomponentImpl implements PrefsInjector {
      public VideoAndImageFragmentSubcomponentImpl(VideoAndImageFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(VideoAndImageFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
        instance.screenTracker = AppComponent.this.screenTrackerProvider.get();
        instance.viewHolderFactory = AppComponent.this.viewHolderFactoryProvider.get();
        instance.queryFactory = AppComponent.this.queryFactoryProvider.get();
        instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        instance.layoutManagerFactory = AppComponent.this.layoutManagerFactoryProvider.get();
        instance.interstitialAdManager = AppComponent.this.adLoaderProvider.get();
      }
    }

    public final class VideoAndImageFragmentSubcomponentBuilder extends PrefsInjector.Builder {
      public VideoAndImageFragment seedInstance;

      public VideoAndImageFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(VideoAndImageFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(VideoAndImageFragment.class.getCanonicalName() + " must be set");
        }
        return new VideoAndImageFragmentSubcomponentImpl(this);
      }
    }
  }

  /**
   * Top-level builder for SecureSelectionActivity. Its provider field in the outer class is a
   * lambda, so each injection starts from a new builder.
   */
  public final class SecureSelectionActivitySubcomponentBuilder extends SecureSelectionActivityInjector.Builder {
    public SecureSelectionActivity seedInstance;

    public SecureSelectionActivitySubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

    @Override
    public void seedInstance(SecureSelectionActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      seedInstance = instance;
    }

    @Override
    public AndroidInjector build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SecureSelectionActivity.class.getCanonicalName() + " must be set");
      }
      // Null fills the ignored constructor argument of the subcomponent.
      return new SecureSelectionActivitySubcomponentImpl(this, null);
    }
  }

  /**
   * Injector for ContentsActivity. The fragment set and the values filled match PinActivity's. All
   * six fragment builder providers here are lambdas.
   */
  public final class ContentsActivitySubcomponentImpl implements ContentsActivityInjector {
    /**
     * Each get yields a new builder nested in this ContentsActivity subcomponent.
     */
    public Provider<PrefsInjector.Builder> videoAndImageFragmentBuilderProvider =
        () -> new VideoAndImageFragmentSubcomponentBuilder(null);
    public Provider<ItemInjector.Builder> filesFragmentBuilderProvider =
        () -> new FilesFragmentSubcomponentBuilder(null);
    public Provider<ContentsFragmentInjector.Builder> contentsFragmentBuilderProvider =
        () -> new ContentsFragmentSubcomponentBuilder(null);
    public Provider<ResultInjector.Builder> musicListFragmentBuilderProvider =
        () -> new MusicListFragmentSubcomponentBuilder(null);
    public Provider<ProfileInjector.Builder> labelSelectionFragmentBuilderProvider =
        () -> new LabelSelectionFragmentSubcomponentBuilder(null);
    public Provider<PinLoginFragmentInjector.Builder> pinLoginFragmentBuilderProvider =
        () -> new PinLoginFragmentSubcomponentBuilder(null);

    public ContentsActivitySubcomponentImpl(
        ContentsActivitySubcomponentBuilder builder, HomeActivityBuilderProvider ignored) {}

    @Override
    public void inject(ContentsActivity instance) {
      // Rebuilt per inject call with the same six fragment classes as PinActivity.
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(6);
      map.put(VideoAndImageFragment.class, videoAndImageFragmentBuilderProvider);
      map.put(FilesFragment.class, filesFragmentBuilderProvider);
      map.put(ContentsFragment.class, contentsFragmentBuilderProvider);
      map.put(MusicListFragment.class, musicListFragmentBuilderProvider);
      map.put(LabelSelectionFragment.class, labelSelectionFragmentBuilderProvider);
      map.put(PinLoginFragment.class, pinLoginFragmentBuilderProvider);
      // Six entries are put above, so the map is wrapped as unmodifiable before it reaches the
      // dispatcher.
      Map injectorFactories = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      instance.androidInjector = DispatchingAndroidInjector_Factory.newInstance(injectorFactories, Collections.emptyMap());
      instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
      instance.localCacheManager = AppComponent.this.getLocalCacheManager();
    }

    /**
     * Twelve values: the base set plus the cached auth manager.
     */
    public final class PinLoginFragmentSubcomponentImpl implements PinLoginFragmentInjector {
      public PinLoginFragmentSubcomponentImpl(PinLoginFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(PinLoginFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
        instance.fireBaseAuthManager = AppComponent.getFireBaseAuthManager(AppComponent.this);
      }
    }

    public final class PinLoginFragmentSubcomponentBuilder extends PinLoginFragmentInjector.Builder {
      public PinLoginFragment seedInstance;

      public PinLoginFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(PinLoginFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PinLoginFragment.class.getCanonicalName() + " must be set");
        }
        return new PinLoginFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Eighteen values, including the add label use case and the auth manager, but no query
     * factory.
     */
    public final class LabelSelectionFragmentSubcomponentImpl implements ProfileInjector {
      public LabelSelectionFragmentSubcomponentImpl(LabelSelectionFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(LabelSelectionFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
        instance.screenTracker = AppComponent.this.screenTrackerProvider.get();
        instance.viewHolderFactory = AppComponent.this.viewHolderFactoryProvider.get();
        instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        instance.layoutManagerFactory = AppComponent.this.layoutManagerFactoryProvider.get();
        instance.interstitialAdManager = AppComponent.this.adLoaderProvider.get();
        instance.fireBaseAuthManager = AppComponent.getFireBaseAuthManager(AppComponent.this);
        instance.addLabelUseCase = AppComponent.this.addLabelUseCaseProvider.get();
      }
    }

    public final class LabelSelectionFragmentSubcomponentBuilder extends ProfileInjector.Builder {
      public LabelSelectionFragment seedInstance;

      public LabelSelectionFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(LabelSelectionFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LabelSelectionFragment.class.getCanonicalName() + " must be set");
        }
        return new LabelSelectionFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Seventeen values: the base set plus the six list-screen values.
     */
    public final class MusicListFragmentSubcomponentImpl implements ResultInjector {
      public MusicListFragmentSubcomponentImpl(MusicListFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(MusicListFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
        instance.screenTracker = AppComponent.this.screenTrackerProvider.get();
        instance.viewHolderFactory = AppComponent.this.viewHolderFactoryProvider.get();
        instance.queryFactory = AppComponent.this.queryFactoryProvider.get();
        instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        instance.layoutManagerFactory = AppComponent.this.layoutManagerFactoryProvider.get();
        instance.interstitialAdManager = AppComponent.this.adLoaderProvider.get();
      }
    }

    public final class MusicListFragmentSubcomponentBuilder extends ResultInjector.Builder {
      public MusicListFragment seedInstance;

      public MusicListFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(MusicListFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(MusicListFragment.class.getCanonicalName() + " must be set");
        }
        return new MusicListFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Fifteen values. The last is a LabelHelper built with new, so no two ContentsFragments share
     * a helper.
     */
    public final class ContentsFragmentSubcomponentImpl implements ContentsFragmentInjector {
      public ContentsFragmentSubcomponentImpl(ContentsFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(ContentsFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
        instance.screenTracker = AppComponent.this.screenTrackerProvider.get();
        instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        instance.queryFactory = AppComponent.this.queryFactoryProvider.get();
        // The add label use case and both repositories here are the cached shared objects. Only
        // the cache manager is built anew.
        instance.labelHelper = new LabelHelper(AppComponent.this.addLabelUseCaseProvider.get(), AppComponent.this.labelRepositoryProvider.get(),
            AppComponent.this.labelItemRepositoryProvider.get(), AppComponent.this.getLocalCacheManager());
      }
    }

    public final class ContentsFragmentSubcomponentBuilder extends ContentsFragmentInjector.Builder {
      public ContentsFragment seedInstance;

      public ContentsFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(ContentsFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ContentsFragment.class.getCanonicalName() + " must be set");
        }
        return new ContentsFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Seventeen values, matching the music list injector in this class.
     */
    public final class FilesFragmentSubcomponentImpl implements ItemInjector {
      public FilesFragmentSubcomponentImpl(FilesFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(FilesFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
        instance.screenTracker = AppComponent.this.screenTrackerProvider.get();
        instance.viewHolderFactory = AppComponent.this.viewHolderFactoryProvider.get();
        instance.queryFactory = AppComponent.this.queryFactoryProvider.get();
        instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        instance.layoutManagerFactory = AppComponent.this.layoutManagerFactoryProvider.get();
        instance.interstitialAdManager = AppComponent.this.adLoaderProvider.get();
      }
    }

    public final class FilesFragmentSubcomponentBuilder extends ItemInjector.Builder {
      public FilesFragment seedInstance;

      public FilesFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(FilesFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(FilesFragment.class.getCanonicalName() + " must be set");
        }
        return new FilesFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Seventeen values, matching the files injector in this class.
     */
    public final class VideoAndImageFragmentSubcomponentImpl implements PrefsInjector {
      public VideoAndImageFragmentSubcomponentImpl(VideoAndImageFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(VideoAndImageFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
        instance.screenTracker = AppComponent.this.screenTrackerProvider.get();
        instance.viewHolderFactory = AppComponent.this.viewHolderFactoryProvider.get();
        instance.queryFactory = AppComponent.this.queryFactoryProvider.get();
        instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        instance.layoutManagerFactory = AppComponent.this.layoutManagerFactoryProvider.get();
        instance.interstitialAdManager = AppComponent.this.adLoaderProvider.get();
      }
    }

    public final class VideoAndImageFragmentSubcomponentBuilder extends PrefsInjector.Builder {
      public VideoAndImageFragment seedInstance;

      public VideoAndImageFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(VideoAndImageFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(VideoAndImageFragment.class.getCanonicalName() + " must be set");
        }
        return new VideoAndImageFragmentSubcomponentImpl(this);
      }
    }
  }

  /**
   * Top-level builder for ContentsActivity. The outer provider field is a separate class handed
   * the component, and build returns the subcomponent declared above.
   */
  public final class ContentsActivitySubcomponentBuilder extends ContentsActivityInjector.Builder {
    public ContentsActivity seedInstance;

    public ContentsActivitySubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

    @Override
    public void seedInstance(ContentsActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      seedInstance = instance;
    }

    @Override
    public AndroidInjector build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ContentsActivity.class.getCanonicalName() + " must be set");
      }
      return new ContentsActivitySubcomponentImpl(this, null);
    }
  }

  /**
   * Injector for EncryptionActivity, which hosts a single fragment class, EncryptionFragment.
   */
  public final class EncryptionActivitySubcomponentImpl implements EncryptionActivityInjector {
    /**
     * A new builder per get. The DialogSubcomponent type names the injector interface that
     * EncryptionFragment's injector implements.
     */
    public Provider<DialogSubcomponent.Builder> encryptionFragmentBuilderProvider =
        () -> new EncryptionFragmentSubcomponentBuilder(null);

    public EncryptionActivitySubcomponentImpl(
        EncryptionActivitySubcomponentBuilder builder, HomeActivityBuilderProvider ignored) {}

    @Override
    public void inject(EncryptionActivity instance) {
      // singletonMap is already unmodifiable, so no size check is needed for the single entry.
      Map map = Collections.singletonMap(EncryptionFragment.class, encryptionFragmentBuilderProvider);
      // The dispatcher can fill only EncryptionFragment; any other fragment class in this activity
      // finds no factory.
      instance.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, Collections.emptyMap());
      instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
      instance.localCacheManager = AppComponent.this.getLocalCacheManager();
    }

    /**
     * Fourteen values: the base set plus layout manager factory, view model factory and auth
     * manager. No screen tracker is set.
     */
    public final class EncryptionFragmentSubcomponentImpl implements DialogSubcomponent {
      public EncryptionFragmentSubcomponentImpl(EncryptionFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(EncryptionFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
        // Uses the cached layout manager factory shared with the list and detail fragments.
        instance.layoutManagerFactory = AppComponent.this.layoutManagerFactoryProvider.get();
        instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        instance.fireBaseAuthManager = AppComponent.getFireBaseAuthManager(AppComponent.this);
      }
    }

    /**
     * Builder for the encryption fragment injector. A null seed or a missing seed throws.
     */
    public final class EncryptionFragmentSubcomponentBuilder extends DialogSubcomponent.Builder {
      public EncryptionFragment seedInstance;

      public EncryptionFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(EncryptionFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EncryptionFragment.class.getCanonicalName() + " must be set");
        }
        return new EncryptionFragmentSubcomponentImpl(this);
      }
    }
  }

  /**
   * Top-level builder for EncryptionActivity. Its outer provider field is a lambda, so each
   * injection gets a new builder.
   */
  public final class EncryptionActivitySubcomponentBuilder extends EncryptionActivityInjector.Builder {
    public EncryptionActivity seedInstance;

    public EncryptionActivitySubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

    @Override
    public void seedInstance(EncryptionActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      seedInstance = instance;
    }

    @Override
    public AndroidInjector build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EncryptionActivity.class.getCanonicalName() + " must be set");
      }
      return new EncryptionActivitySubcomponentImpl(this, null);
    }
  }

  /**
   * LoginActivity binds seven fragment classes. Its PIN login entry uses the
   * LoginPinLoginFragmentInjector type, which is separate from the PIN login injectors in
   * other activities.
   */
  public final class LoginActivitySubcomponentImpl implements LoginActivityInjector {
    /**
     * A new builder per get. The seven fragment classes in this activity are all login, signup or
     * permission screens.
     */
    public Provider<EmailLoginFragmentSubcomponent.Builder> emailLoginFragmentBuilderProvider =
        () -> new EmailLoginFragmentSubcomponentBuilder(null);
    /**
     * Typed LoginPinLoginFragmentInjector.Builder, so it creates the PinLoginFragment builder
     * nested in this class.
     */
    public Provider<LoginPinLoginFragmentInjector.Builder> pinLoginFragmentBuilderProvider =
        () -> new PinLoginFragmentSubcomponentBuilder(null);
    public Provider<LoginFragmentSubcomponent.Builder> loginFragmentBuilderProvider =
        () -> new LoginFragmentSubcomponentBuilder(null);
    public Provider<SignupFragmentInjector.Builder> signupFragmentBuilderProvider =
        () -> new SignupFragmentSubcomponentBuilder(null);
    public Provider<ForgotPasswordFragmentSubcomponent.Builder> forgotPasswordFragmentBuilderProvider =
        () -> new ForgotPasswordFragmentSubcomponentBuilder(null);
    public Provider<FingerPrintLoginFragmentSubcomponent.Builder> fingerPrintLoginFragmentBuilderProvider =
        () -> new FingerPrintLoginFragmentSubcomponentBuilder(null);
    public Provider<PermissionsGrantFragmentInjector.Builder> permissionsGrantFragmentBuilderProvider =
        () -> new PermissionsGrantFragmentSubcomponentBuilder(null);

    public LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder, HomeActivityBuilderProvider ignored) {}

    @Override
    public void inject(LoginActivity instance) {
      // Sized for the seven fragment classes put below, one more than the other large activity
      // maps.
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(7);
      map.put(EmailLoginFragment.class, emailLoginFragmentBuilderProvider);
      map.put(PinLoginFragment.class, pinLoginFragmentBuilderProvider);
      map.put(LoginFragment.class, loginFragmentBuilderProvider);
      map.put(SignupFragment.class, signupFragmentBuilderProvider);
      map.put(ForgotPasswordFragment.class, forgotPasswordFragmentBuilderProvider);
      map.put(FingerPrintLoginFragment.class, fingerPrintLoginFragmentBuilderProvider);
      map.put(PermissionsGrantFragment.class, permissionsGrantFragmentBuilderProvider);
      // Seven entries are put above, so the unmodifiable branch is taken.
      Map injectorFactories = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      // The string-keyed map is empty, so lookup is by exact fragment class only.
      instance.androidInjector = DispatchingAndroidInjector_Factory.newInstance(injectorFactories, Collections.emptyMap());
      instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
      instance.localCacheManager = AppComponent.this.getLocalCacheManager();
    }

    /**
     * Twelve values: the base set plus the screen tracker.
     */
    public final class PermissionsGrantFragmentSubcomponentImpl implements PermissionsGrantFragmentInjector {
      public PermissionsGrantFragmentSubcomponentImpl(PermissionsGrantFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(PermissionsGrantFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
        // The screen tracker is the only value this fragment gets beyond the base set.
        instance.screenTracker = AppComponent.this.screenTrackerProvider.get();
      }
    }

    public final class PermissionsGrantFragmentSubcomponentBuilder extends PermissionsGrantFragmentInjector.Builder {
      public PermissionsGrantFragment seedInstance;

      public PermissionsGrantFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(PermissionsGrantFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PermissionsGrantFragment.class.getCanonicalName() + " must be set");
        }
        return new PermissionsGrantFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Base set only: nine trackers, LocalCacheManager and AppGuiderManager. No screen tracker and
     * no auth manager.
     */
    public final class FingerPrintLoginFragmentSubcomponentImpl implements FingerPrintLoginFragmentSubcomponent {
      public FingerPrintLoginFragmentSubcomponentImpl(FingerPrintLoginFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(FingerPrintLoginFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
      }
    }

    public final class FingerPrintLoginFragmentSubcomponentBuilder extends FingerPrintLoginFragmentSubcomponent.Builder {
      public FingerPrintLoginFragment seedInstance;

      public FingerPrintLoginFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(FingerPrintLoginFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(FingerPrintLoginFragment.class.getCanonicalName() + " must be set");
        }
        return new FingerPrintLoginFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Twelve values: the base set plus the cached auth manager.
     */
    public final class ForgotPasswordFragmentSubcomponentImpl implements ForgotPasswordFragmentSubcomponent {
      public ForgotPasswordFragmentSubcomponentImpl(ForgotPasswordFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(ForgotPasswordFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
        // The same cached auth manager that the other login-screen injectors receive.
        instance.fireBaseAuthManager = AppComponent.getFireBaseAuthManager(AppComponent.this);
      }
    }

    public final class ForgotPasswordFragmentSubcomponentBuilder extends ForgotPasswordFragmentSubcomponent.Builder {
      public ForgotPasswordFragment seedInstance;

      public ForgotPasswordFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(ForgotPasswordFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ForgotPasswordFragment.class.getCanonicalName() + " must be set");
        }
        return new ForgotPasswordFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Signup fragment: the base set plus screen tracker. Its auth manager is handed over through
     * its members injector rather than by a plain field assignment.
     */
    public final class SignupFragmentSubcomponentImpl implements SignupFragmentInjector {
      public SignupFragmentSubcomponentImpl(SignupFragmentSubcomponentBuilder builder) {}

      /**
       * Thirteen assignments in all. The cache manager and the guider each come from their own
       * getLocalCacheManager call.
       */
      @Override
      public void inject(SignupFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
        instance.screenTracker = AppComponent.this.screenTrackerProvider.get();
        instance.fireBaseAuthManager = AppComponent.getFireBaseAuthManager(AppComponent.this);
      }
    }

    public final class SignupFragmentSubcomponentBuilder extends SignupFragmentInjector.Builder {
      public SignupFragment seedInstance;

      public SignupFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(SignupFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SignupFragment.class.getCanonicalName() + " must be set");
        }
        return new SignupFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Base set only, eleven values, with no screen tracker or auth manager.
     */
    public final class LoginFragmentSubcomponentImpl implements LoginFragmentSubcomponent {
      public LoginFragmentSubcomponentImpl(LoginFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(LoginFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
      }
    }

    public final class LoginFragmentSubcomponentBuilder extends LoginFragmentSubcomponent.Builder {
      public LoginFragment seedInstance;

      public LoginFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(LoginFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LoginFragment.class.getCanonicalName() + " must be set");
        }
        return new LoginFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Twelve values: the base set plus the auth manager, the same fields filled as in the PIN
     * login injectors of other activities.
     */
    public final class PinLoginFragmentSubcomponentImpl implements LoginPinLoginFragmentInjector {
      public PinLoginFragmentSubcomponentImpl(PinLoginFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(PinLoginFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
        instance.fireBaseAuthManager = AppComponent.getFireBaseAuthManager(AppComponent.this);
      }
    }

    public final class PinLoginFragmentSubcomponentBuilder extends LoginPinLoginFragmentInjector.Builder {
      public PinLoginFragment seedInstance;

      public PinLoginFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(PinLoginFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PinLoginFragment.class.getCanonicalName() + " must be set");
        }
        return new PinLoginFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Email login fragment: the base set plus screen tracker. Like signup, its auth manager goes
     * through its members injector.
     */
    public final class EmailLoginFragmentSubcomponentImpl implements EmailLoginFragmentSubcomponent {
      public EmailLoginFragmentSubcomponentImpl(EmailLoginFragmentSubcomponentBuilder builder) {}

      /**
       * Thirteen assignments, the last two being the screen tracker and the cached auth manager.
       */
      @Override
      public void inject(EmailLoginFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
        instance.screenTracker = AppComponent.this.screenTrackerProvider.get();
        instance.fireBaseAuthManager = AppComponent.getFireBaseAuthManager(AppComponent.this);
      }
    }

    public final class EmailLoginFragmentSubcomponentBuilder extends EmailLoginFragmentSubcomponent.Builder {
      public EmailLoginFragment seedInstance;

      public EmailLoginFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(EmailLoginFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(EmailLoginFragment.class.getCanonicalName() + " must be set");
        }
        return new EmailLoginFragmentSubcomponentImpl(this);
      }
    }
  }

  /**
   * Top-level builder for LoginActivity. The outer provider field is a separate class handed the
   * component.
   */
  public final class LoginActivitySubcomponentBuilder extends LoginActivityInjector.Builder {
    public LoginActivity seedInstance;

    public LoginActivitySubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

    @Override
    public void seedInstance(LoginActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      seedInstance = instance;
    }

    @Override
    public AndroidInjector build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this, null);
    }
  }

  /**
   * Injector for AboutActivity, which hosts a single fragment class, AboutFragment.
   */
  public final class AboutActivitySubcomponentImpl implements AboutActivityInjector {
    public Provider<ModelInjector.Builder> aboutFragmentBuilderProvider = () -> new AboutFragmentSubcomponentBuilder(null);

    public AboutActivitySubcomponentImpl(AboutActivitySubcomponentBuilder builder, HomeActivityBuilderProvider ignored) {}

    @Override
    public void inject(AboutActivity instance) {
      // Single entry in an unmodifiable map, so no size check is needed before building the
      // dispatcher.
      Map map = Collections.singletonMap(AboutFragment.class, aboutFragmentBuilderProvider);
      instance.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, Collections.emptyMap());
      instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
      instance.localCacheManager = AppComponent.this.getLocalCacheManager();
    }

    /**
     * Base set only: nine trackers, a LocalCacheManager and an AppGuiderManager.
     */
    public final class AboutFragmentSubcomponentImpl implements ModelInjector {
      public AboutFragmentSubcomponentImpl(AboutFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(AboutFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
      }
    }

    /**
     * Builder for the about fragment injector. Seed first, then build.
     */
    public final class AboutFragmentSubcomponentBuilder extends ModelInjector.Builder {
      public AboutFragment seedInstance;

      public AboutFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(AboutFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AboutFragment.class.getCanonicalName() + " must be set");
        }
        return new AboutFragmentSubcomponentImpl(this);
      }
    }
  }

  /**
   * Top-level builder for AboutActivity. Null fills the ignored argument in build.
   */
  public final class AboutActivitySubcomponentBuilder extends AboutActivityInjector.Builder {
    public AboutActivity seedInstance;

    public AboutActivitySubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

    @Override
    public void seedInstance(AboutActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      seedInstance = instance;
    }

    @Override
    public AndroidInjector build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AboutActivity.class.getCanonicalName() + " must be set");
      }
      return new AboutActivitySubcomponentImpl(this, null);
    }
  }

  /**
   * Injector for SettingsActivity, which hosts three fragment classes: settings, change PIN and
   * PIN login.
   */
  public final class SettingsActivitySubcomponentImpl implements SettingsActivityInjector {
    public Provider<SettingsFragmentSubcomponent.Builder> settingsFragmentBuilderProvider =
        () -> new SettingsFragmentSubcomponentBuilder(null);
    public Provider<HostActivitySubcomponent.Builder> changePinFragmentBuilderProvider =
        () -> new ChangePinFragmentSubcomponentBuilder(null);
    /**
     * Built with this subcomponent as argument. What it returns is decided by that class's own
     * code.
     */
    public Provider<PinLoginFragmentSubcomponentAlt.Builder> pinLoginFragmentBuilderProvider =
        new SettingsPinLoginFragmentBuilderProvider(this);

    public SettingsActivitySubcomponentImpl(
        SettingsActivitySubcomponentBuilder builder, HomeActivityBuilderProvider ignored) {}

    @Override
    public void inject(SettingsActivity instance) {
      // Sized for the three fragment classes put below.
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(3);
      map.put(SettingsFragment.class, settingsFragmentBuilderProvider);
      map.put(ChangePinFragment.class, changePinFragmentBuilderProvider);
      map.put(PinLoginFragment.class, pinLoginFragmentBuilderProvider);
      Map injectorFactories = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      instance.androidInjector = DispatchingAndroidInjector_Factory.newInstance(injectorFactories, Collections.emptyMap());
      instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
      instance.localCacheManager = AppComponent.this.getLocalCacheManager();
    }

    /**
     * Twelve values: the base set plus the cached auth manager.
     */
    public final class PinLoginFragmentSubcomponentImpl implements PinLoginFragmentSubcomponentAlt {
      public PinLoginFragmentSubcomponentImpl(PinLoginFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(PinLoginFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
        instance.fireBaseAuthManager = AppComponent.getFireBaseAuthManager(AppComponent.this);
      }
    }

    public final class PinLoginFragmentSubcomponentBuilder extends PinLoginFragmentSubcomponentAlt.Builder {
      public PinLoginFragment seedInstance;

      public PinLoginFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(PinLoginFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PinLoginFragment.class.getCanonicalName() + " must be set");
        }
        return new PinLoginFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Twelve values: the base set plus the cached auth manager, the same fields filled as for the
     * PIN login fragment.
     */
    public final class ChangePinFragmentSubcomponentImpl implements HostActivitySubcomponent {
      public ChangePinFragmentSubcomponentImpl(ChangePinFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(ChangePinFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
        instance.fireBaseAuthManager = AppComponent.getFireBaseAuthManager(AppComponent.this);
      }
    }

    public final class ChangePinFragmentSubcomponentBuilder extends HostActivitySubcomponent.Builder {
      public ChangePinFragment seedInstance;

      public ChangePinFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(ChangePinFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ChangePinFragment.class.getCanonicalName() + " must be set");
        }
        return new ChangePinFragmentSubcomponentImpl(this);
      }
    }

    /**
     * The smallest fragment injection here, three values with no trackers, guider or view model
     * factory.
     */
    public final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent {
      public SettingsFragmentSubcomponentImpl(SettingsFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(SettingsFragment instance) {
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        // The cached event tracker, stored under the field name universalEventUseCase.
        instance.universalEventUseCase = AppComponent.this.eventTrackerProvider.get();
        // The shared auth manager, from the cached provider through the static accessor.
        instance.fireBaseAuthManager = AppComponent.getFireBaseAuthManager(AppComponent.this);
      }
    }

    public final class SettingsFragmentSubcomponentBuilder extends SettingsFragmentSubcomponent.Builder {
      public SettingsFragment seedInstance;

      public SettingsFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(SettingsFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new SettingsFragmentSubcomponentImpl(this);
      }
    }
  }

  /**
   * Top-level builder for SettingsActivity. A null seed or a missing seed throws before any
   * injector is made.
   */
  public final class SettingsActivitySubcomponentBuilder extends SettingsActivityInjector.Builder {
    public SettingsActivity seedInstance;

    public SettingsActivitySubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

    @Override
    public void seedInstance(SettingsActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      seedInstance = instance;
    }

    @Override
    public AndroidInjector build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingsActivitySubcomponentImpl(this, null);
    }
  }

  /**
   * Injector for BucketItemsActivity, which hosts one fragment class, BucketItemsFragment.
   */
  public final class BucketItemsActivitySubcomponentImpl implements BucketItemsActivityInjector {
    public Provider<BucketItemsFragmentSubcomponent.Builder> bucketItemsFragmentBuilderProvider =
        () -> new BucketItemsFragmentSubcomponentBuilder(null);

    public BucketItemsActivitySubcomponentImpl(
        BucketItemsActivitySubcomponentBuilder builder, HomeActivityBuilderProvider ignored) {}

    @Override
    public void inject(BucketItemsActivity instance) {
      // Unmodifiable single-entry map, so no size check is needed.
      Map map = Collections.singletonMap(BucketItemsFragment.class, bucketItemsFragmentBuilderProvider);
      instance.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, Collections.emptyMap());
      instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
      instance.localCacheManager = AppComponent.this.getLocalCacheManager();
      // A second, separate getLocalCacheManager call. cacheManager and localCacheManager each
      // receive the result of their own module calls.
      instance.cacheManager = AppComponent.this.getLocalCacheManager();
    }

    /**
     * Eighteen values: the base set plus screen tracker, view holder, query, view model and layout
     * factories, the ad manager and the add label use case.
     */
    public final class BucketItemsFragmentSubcomponentImpl implements BucketItemsFragmentSubcomponent {
      public BucketItemsFragmentSubcomponentImpl(BucketItemsFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(BucketItemsFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
        instance.screenTracker = AppComponent.this.screenTrackerProvider.get();
        instance.viewHolderFactory = AppComponent.this.viewHolderFactoryProvider.get();
        instance.queryFactory = AppComponent.this.queryFactoryProvider.get();
        instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        instance.layoutManagerFactory = AppComponent.this.layoutManagerFactoryProvider.get();
        instance.interstitialAdManager = AppComponent.this.adLoaderProvider.get();
        // The cached add label use case. This fragment gets no delete use case and no auth
        // manager.
        instance.addLabelUseCase = AppComponent.this.addLabelUseCaseProvider.get();
      }
    }

    public final class BucketItemsFragmentSubcomponentBuilder extends BucketItemsFragmentSubcomponent.Builder {
      public BucketItemsFragment seedInstance;

      public BucketItemsFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(BucketItemsFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(BucketItemsFragment.class.getCanonicalName() + " must be set");
        }
        return new BucketItemsFragmentSubcomponentImpl(this);
      }
    }
  }

  /**
   * Top-level builder for BucketItemsActivity. Null fills the ignored argument in build.
   */
  public final class BucketItemsActivitySubcomponentBuilder extends BucketItemsActivityInjector.Builder {
    public BucketItemsActivity seedInstance;

    public BucketItemsActivitySubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

    @Override
    public void seedInstance(BucketItemsActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      seedInstance = instance;
    }

    @Override
    public AndroidInjector build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BucketItemsActivity.class.getCanonicalName() + " must be set");
      }
      return new BucketItemsActivitySubcomponentImpl(this, null);
    }
  }

  /**
   * Injector for DetailPageActivity, which hosts two fragment classes: detail page and job.
   */
  public final class DetailPageActivitySubcomponentImpl implements DetailPageActivityInjector {
    /**
     * Built with this subcomponent as argument. What it returns is decided by that class's own
     * code.
     */
    public Provider<DetailPageFragmentInjector.Builder> detailPageFragmentBuilderProvider =
        new DetailPageFragmentBuilderProvider(this);
    public Provider<JobInjector.Builder> jobFragmentBuilderProvider =
        () -> new JobFragmentSubcomponentBuilder(null);

    public DetailPageActivitySubcomponentImpl(
        DetailPageActivitySubcomponentBuilder builder, HomeActivityBuilderProvider ignored) {}

    @Override
    public void inject(DetailPageActivity instance) {
      // Sized for the two fragment classes put below.
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
      map.put(DetailPageFragment.class, detailPageFragmentBuilderProvider);
      map.put(JobFragment.class, jobFragmentBuilderProvider);
      Map injectorFactories = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      instance.androidInjector = DispatchingAndroidInjector_Factory.newInstance(injectorFactories, Collections.emptyMap());
      instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
      instance.localCacheManager = AppComponent.this.getLocalCacheManager();
      // Like BucketItemsActivity, this activity gets two separately built cache managers in two
      // fields.
      instance.cacheManager = AppComponent.this.getLocalCacheManager();
    }

    /**
     * Twelve values: the base set plus the screen tracker.
     */
    public final class JobFragmentSubcomponentImpl implements JobInjector {
      public JobFragmentSubcomponentImpl(JobFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(JobFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
        instance.screenTracker = AppComponent.this.screenTrackerProvider.get();
      }
    }

    public final class JobFragmentSubcomponentBuilder extends JobInjector.Builder {
      public JobFragment seedInstance;

      public JobFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(JobFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(JobFragment.class.getCanonicalName() + " must be set");
        }
        return new JobFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Detail page fragment: the base set plus screen tracker. The four remaining values are handed
     * over one assignment each.
     */
    public final class DetailPageFragmentSubcomponentImpl implements DetailPageFragmentInjector {
      public DetailPageFragmentSubcomponentImpl(DetailPageFragmentSubcomponentBuilder builder) {}

      /**
       * Sixteen assignments in all. The query factory comes last.
       */
      @Override
      public void inject(DetailPageFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
        instance.screenTracker = AppComponent.this.screenTrackerProvider.get();
        instance.viewHolderFactory = AppComponent.this.viewHolderFactoryProvider.get();
        instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        instance.layoutManagerFactory = AppComponent.this.layoutManagerFactoryProvider.get();
        instance.queryFactory = AppComponent.this.queryFactoryProvider.get();
      }
    }

    public final class DetailPageFragmentSubcomponentBuilder extends DetailPageFragmentInjector.Builder {
      public DetailPageFragment seedInstance;

      public DetailPageFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(DetailPageFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(DetailPageFragment.class.getCanonicalName() + " must be set");
        }
        return new DetailPageFragmentSubcomponentImpl(this);
      }
    }
  }

  /**
   * Top-level builder for DetailPageActivity. Its outer provider field is a lambda, so each
   * injection gets a new builder.
   */
  public final class DetailPageActivitySubcomponentBuilder extends DetailPageActivityInjector.Builder {
    public DetailPageActivity seedInstance;

    public DetailPageActivitySubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

    @Override
    public void seedInstance(DetailPageActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      seedInstance = instance;
    }

    @Override
    public AndroidInjector build() {
      if (seedInstance == null) {
        throw new IllegalStateException(DetailPageActivity.class.getCanonicalName() + " must be set");
      }
      return new DetailPageActivitySubcomponentImpl(this, null);
    }
  }

  /**
   * Injector for ItemsActivity, which hosts one fragment class, ItemsFragment.
   */
  public final class ItemsActivitySubcomponentImpl implements ItemsActivityInjector {
    public Provider<ItemsFragmentSubcomponentAlt.Builder> itemsFragmentBuilderProvider =
        () -> new ItemsFragmentSubcomponentBuilder(null);

    public ItemsActivitySubcomponentImpl(ItemsActivitySubcomponentBuilder builder, HomeActivityBuilderProvider ignored) {}

    @Override
    public void inject(ItemsActivity instance) {
      // Unmodifiable single-entry map, so the dispatcher can fill only ItemsFragment.
      Map map = Collections.singletonMap(ItemsFragment.class, itemsFragmentBuilderProvider);
      instance.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, Collections.emptyMap());
      instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
      instance.localCacheManager = AppComponent.this.getLocalCacheManager();
      // A second getLocalCacheManager call, giving cacheManager a result separate from
      // localCacheManager.
      instance.cacheManager = AppComponent.this.getLocalCacheManager();
    }

    /**
     * Items fragment under ItemsActivity. Eight values go through its members injector. The delete use case
     * is fetched with the static accessor and cast back to DeleteLabelsUseCase.
     */
    public final class ItemsFragmentSubcomponentImpl implements ItemsFragmentSubcomponentAlt {
      public ItemsFragmentSubcomponentImpl(ItemsFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(ItemsFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
        instance.screenTracker = AppComponent.this.screenTrackerProvider.get();
        instance.viewHolderFactory = AppComponent.this.viewHolderFactoryProvider.get();
        instance.queryFactory = AppComponent.this.queryFactoryProvider.get();
        instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        instance.layoutManagerFactory = AppComponent.this.layoutManagerFactoryProvider.get();
        instance.interstitialAdManager = AppComponent.this.adLoaderProvider.get();
        instance.deleteLabelsUseCase = (DeleteLabelsUseCase) AppComponent.getDeleteLabelsUseCaseProvider(AppComponent.this).get();
        instance.addLabelUseCase = AppComponent.this.addLabelUseCaseProvider.get();
        instance.fireBaseAuthManager = AppComponent.getFireBaseAuthManager(AppComponent.this);
      }
    }

    public final class ItemsFragmentSubcomponentBuilder extends ItemsFragmentSubcomponentAlt.Builder {
      public ItemsFragment seedInstance;

      public ItemsFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(ItemsFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ItemsFragment.class.getCanonicalName() + " must be set");
        }
        return new ItemsFragmentSubcomponentImpl(this);
      }
    }
  }

  /**
   * Top-level builder for ItemsActivity, created by the lambda in itemsActivityBuilderProvider.
   */
  public final class ItemsActivitySubcomponentBuilder extends ItemsActivityInjector.Builder {
    public ItemsActivity seedInstance;

    public ItemsActivitySubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

    @Override
    public void seedInstance(ItemsActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      seedInstance = instance;
    }

    @Override
    public AndroidInjector build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ItemsActivity.class.getCanonicalName() + " must be set");
      }
      return new ItemsActivitySubcomponentImpl(this, null);
    }
  }

  /**
   * Injector for HomeActivity, the largest fragment set, with eight classes. DetailPageFragment
   * and ItemsFragment here use injectors nested in this class, not those under DetailPageActivity
   * or ItemsActivity, but they fill the same fields.
   */
  public final class HomeActivitySubcomponentImpl implements HomeActivityInjector {
    public Provider<SplashFragmentSubcomponent.Builder> splashFragmentBuilderProvider =
        () -> new SplashFragmentSubcomponentBuilder(null);
    public Provider<TutorialFragmentSubcomponent.Builder> tutorialFragmentBuilderProvider =
        () -> new TutorialFragmentSubcomponentBuilder(null);
    public Provider<HomeFragmentInjector.Builder> homeFragmentBuilderProvider =
        new HomeFragmentBuilderProvider(this);
    /**
     * Built with this subcomponent as argument. What it returns is decided by that class's own
     * code.
     */
    public Provider<DetailPageFragmentAltInjector.Builder> detailPageFragmentBuilderProvider =
        new HomeDetailPageFragmentBuilderProvider(this);
    public Provider<LabelFragmentSubcomponent.Builder> labelFragmentBuilderProvider =
        () -> new LabelFragmentSubcomponentBuilder(null);
    public Provider<ItemsFragmentSubcomponent.Builder> itemsFragmentBuilderProvider =
        () -> new ItemsFragmentSubcomponentBuilder(null);
    public Provider<SecuredFragmentSubcomponent.Builder> securedFragmentBuilderProvider =
        () -> new SecuredFragmentSubcomponentBuilder(null);
    public Provider<PinLoginFragmentSubcomponent.Builder> pinLoginFragmentBuilderProvider =
        () -> new PinLoginFragmentSubcomponentBuilder(null);

    public HomeActivitySubcomponentImpl(HomeActivitySubcomponentBuilder builder, HomeActivityBuilderProvider ignored) {}

    @Override
    public void inject(HomeActivity instance) {
      // Sized for the eight fragment classes put below.
      Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(8);
      map.put(SplashFragment.class, splashFragmentBuilderProvider);
      map.put(TutorialFragment.class, tutorialFragmentBuilderProvider);
      map.put(HomeFragment.class, homeFragmentBuilderProvider);
      map.put(DetailPageFragment.class, detailPageFragmentBuilderProvider);
      map.put(LabelFragment.class, labelFragmentBuilderProvider);
      map.put(ItemsFragment.class, itemsFragmentBuilderProvider);
      map.put(SecuredFragment.class, securedFragmentBuilderProvider);
      map.put(PinLoginFragment.class, pinLoginFragmentBuilderProvider);
      Map injectorFactories = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
      instance.androidInjector = DispatchingAndroidInjector_Factory.newInstance(injectorFactories, Collections.emptyMap());
      instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
      instance.localCacheManager = AppComponent.this.getLocalCacheManager();
      // The cached event tracker, under the field name universalEventUseCase, which
      // SettingsFragment also uses.
      instance.universalEventUseCase = AppComponent.this.eventTrackerProvider.get();
    }

    /**
     * Twelve values: the base set plus the cached auth manager.
     */
    public final class PinLoginFragmentSubcomponentImpl implements PinLoginFragmentSubcomponent {
      public PinLoginFragmentSubcomponentImpl(PinLoginFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(PinLoginFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
        instance.fireBaseAuthManager = AppComponent.getFireBaseAuthManager(AppComponent.this);
      }
    }

    public final class PinLoginFragmentSubcomponentBuilder extends PinLoginFragmentSubcomponent.Builder {
      public PinLoginFragment seedInstance;

      public PinLoginFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(PinLoginFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PinLoginFragment.class.getCanonicalName() + " must be set");
        }
        return new PinLoginFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Seventeen values: the base set plus screen tracker, view holder, view model and layout
     * factories, the ad manager and the auth manager. No query factory.
     */
    public final class SecuredFragmentSubcomponentImpl implements SecuredFragmentSubcomponent {
      public SecuredFragmentSubcomponentImpl(SecuredFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(SecuredFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
        instance.screenTracker = AppComponent.this.screenTrackerProvider.get();
        instance.viewHolderFactory = AppComponent.this.viewHolderFactoryProvider.get();
        instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        instance.layoutManagerFactory = AppComponent.this.layoutManagerFactoryProvider.get();
        instance.interstitialAdManager = AppComponent.this.adLoaderProvider.get();
        // The same cached auth manager the other fragments receive.
        instance.fireBaseAuthManager = AppComponent.getFireBaseAuthManager(AppComponent.this);
      }
    }

    public final class SecuredFragmentSubcomponentBuilder extends SecuredFragmentSubcomponent.Builder {
      public SecuredFragment seedInstance;

      public SecuredFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(SecuredFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SecuredFragment.class.getCanonicalName() + " must be set");
        }
        return new SecuredFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Twenty values, matching the ItemsFragment injector under ItemsActivity: the seventeen
     * list-screen values plus the delete and add label use cases and the auth manager.
     */
    public final class ItemsFragmentSubcomponentImpl implements ItemsFragmentSubcomponent {
      public ItemsFragmentSubcomponentImpl(ItemsFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(ItemsFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
        instance.screenTracker = AppComponent.this.screenTrackerProvider.get();
        instance.viewHolderFactory = AppComponent.this.viewHolderFactoryProvider.get();
        instance.queryFactory = AppComponent.this.queryFactoryProvider.get();
        instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        instance.layoutManagerFactory = AppComponent.this.layoutManagerFactoryProvider.get();
        instance.interstitialAdManager = AppComponent.this.adLoaderProvider.get();
        // The static accessor returns the raw provider. Its cached result is cast to
        // DeleteLabelsUseCase, so the object from ControllerFactory must be of that type or this
        // line throws ClassCastException.
        instance.deleteLabelsUseCase = (DeleteLabelsUseCase) AppComponent.getDeleteLabelsUseCaseProvider(AppComponent.this).get();
        instance.addLabelUseCase = AppComponent.this.addLabelUseCaseProvider.get();
        instance.fireBaseAuthManager = AppComponent.getFireBaseAuthManager(AppComponent.this);
      }
    }

    public final class ItemsFragmentSubcomponentBuilder extends ItemsFragmentSubcomponent.Builder {
      public ItemsFragment seedInstance;

      public ItemsFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(ItemsFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ItemsFragment.class.getCanonicalName() + " must be set");
        }
        return new ItemsFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Seventeen values: the base set plus screen tracker, view model factory, CloudStorage, layout
     * factory, ad manager and auth manager. Among the fragment injectors, only this one receives
     * CloudStorage.
     */
    public final class LabelFragmentSubcomponentImpl implements LabelFragmentSubcomponent {
      public LabelFragmentSubcomponentImpl(LabelFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(LabelFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
        instance.screenTracker = AppComponent.this.screenTrackerProvider.get();
        instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        // The cached result of googleSignInHelperProvider, built from the cached sign-in client.
        instance.cloudStorage = AppComponent.this.googleSignInHelperProvider.get();
        instance.layoutManagerFactory = AppComponent.this.layoutManagerFactoryProvider.get();
        instance.interstitialAdManager = AppComponent.this.adLoaderProvider.get();
        // The same cached auth manager as elsewhere, stored here in a field spelled
        // firebaseAuthManager.
        instance.firebaseAuthManager = AppComponent.getFireBaseAuthManager(AppComponent.this);
      }
    }

    public final class LabelFragmentSubcomponentBuilder extends LabelFragmentSubcomponent.Builder {
      public LabelFragment seedInstance;

      public LabelFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(LabelFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(LabelFragment.class.getCanonicalName() + " must be set");
        }
        return new LabelFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Sixteen values, matching the DetailPageFragment injector under DetailPageActivity.
     */
    public final class DetailPageFragmentSubcomponentImpl implements DetailPageFragmentAltInjector {
      public DetailPageFragmentSubcomponentImpl(DetailPageFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(DetailPageFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
        instance.screenTracker = AppComponent.this.screenTrackerProvider.get();
        instance.viewHolderFactory = AppComponent.this.viewHolderFactoryProvider.get();
        instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        instance.layoutManagerFactory = AppComponent.this.layoutManagerFactoryProvider.get();
        instance.queryFactory = AppComponent.this.queryFactoryProvider.get();
      }
    }

    public final class DetailPageFragmentSubcomponentBuilder extends DetailPageFragmentAltInjector.Builder {
      public DetailPageFragment seedInstance;

      public DetailPageFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(DetailPageFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(DetailPageFragment.class.getCanonicalName() + " must be set");
        }
        return new DetailPageFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Eighteen values. Because addLabelUseCaseProvider is cached, the addLabelUseCase field and
     * the LabelHelper's use case are the same object.
     */
    public final class HomeFragmentSubcomponentImpl implements HomeFragmentInjector {
      public HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(HomeFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
        instance.screenTracker = AppComponent.this.screenTrackerProvider.get();
        instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
        instance.queryFactory = AppComponent.this.queryFactoryProvider.get();
        // The first of two gets on the add label provider in this method. Both return the cached
        // object.
        instance.addLabelUseCase = AppComponent.this.addLabelUseCaseProvider.get();
        // A new LabelHelper per injection. Its cache manager is the third separate
        // getLocalCacheManager result in this method.
        instance.labelHelper = new LabelHelper(AppComponent.this.addLabelUseCaseProvider.get(), AppComponent.this.labelRepositoryProvider.get(),
            AppComponent.this.labelItemRepositoryProvider.get(), AppComponent.this.getLocalCacheManager());
        instance.fireBaseAuthManager = AppComponent.getFireBaseAuthManager(AppComponent.this);
        instance.interstitialAdManager = AppComponent.this.adLoaderProvider.get();
      }
    }

    public final class HomeFragmentSubcomponentBuilder extends HomeFragmentInjector.Builder {
      public HomeFragment seedInstance;

      public HomeFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(HomeFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
        }
        return new HomeFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Base set only: nine trackers, LocalCacheManager and AppGuiderManager.
     */
    public final class TutorialFragmentSubcomponentImpl implements TutorialFragmentSubcomponent {
      public TutorialFragmentSubcomponentImpl(TutorialFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(TutorialFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
      }
    }

    public final class TutorialFragmentSubcomponentBuilder extends TutorialFragmentSubcomponent.Builder {
      public TutorialFragment seedInstance;

      public TutorialFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(TutorialFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(TutorialFragment.class.getCanonicalName() + " must be set");
        }
        return new TutorialFragmentSubcomponentImpl(this);
      }
    }

    /**
     * Twelve values: the base set plus the view model factory.
     */
    public final class SplashFragmentSubcomponentImpl implements SplashFragmentSubcomponent {
      public SplashFragmentSubcomponentImpl(SplashFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(SplashFragment instance) {
        instance.searchTracker = AppComponent.this.searchTrackerProvider.get();
        instance.tabTracker = AppComponent.this.tabTrackerProvider.get();
        instance.inAppTracker = AppComponent.this.inAppTrackerProvider.get();
        instance.labelAnalytics = AppComponent.this.labelAnalyticsProvider.get();
        instance.analyticsHolder = AppComponent.this.analyticsHolderProvider.get();
        instance.eventTracker = AppComponent.this.eventTrackerProvider.get();
        instance.longPressTracker = AppComponent.this.longPressTrackerProvider.get();
        instance.labelTracker = AppComponent.this.labelTrackerProvider.get();
        instance.shareTracker = AppComponent.this.shareTrackerProvider.get();
        instance.localCacheManager = AppComponent.this.getLocalCacheManager();
        instance.appGuiderManager = AppComponent.getAppGuiderManager(AppComponent.this);
        // The cached view model factory, the only value beyond the base set.
        instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
      }
    }

    public final class SplashFragmentSubcomponentBuilder extends SplashFragmentSubcomponent.Builder {
      public SplashFragment seedInstance;

      public SplashFragmentSubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

      @Override
      public void seedInstance(SplashFragment instance) {
        if (instance == null) {
          throw new NullPointerException();
        }
        seedInstance = instance;
      }

      @Override
      public AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(SplashFragment.class.getCanonicalName() + " must be set");
        }
        return new SplashFragmentSubcomponentImpl(this);
      }
    }
  }

  /**
   * Top-level builder for HomeActivity. The outer provider field is a separate class handed the
   * component.
   */
  public final class HomeActivitySubcomponentBuilder extends HomeActivityInjector.Builder {
    public HomeActivity seedInstance;

    public HomeActivitySubcomponentBuilder(HomeActivityBuilderProvider ignored) {}

    @Override
    public void seedInstance(HomeActivity instance) {
      if (instance == null) {
        throw new NullPointerException();
      }
      seedInstance = instance;
    }

    @Override
    public AndroidInjector build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be set");
      }
      // Null fills the ignored argument. The seeded activity arrives at the injector through
      // inject.
      return new HomeActivitySubcomponentImpl(this, null);
    }
  }

  /**
   * Collects the two inputs of the root component. application is required, and appModule falls
   * back to a new AppModule when not given.
   */
  public static final class AppComponentBuilder implements ApplicationComponent.Builder {
    /**
     * Stays null unless appModule(...) is called; build fills it before the component reads it.
     */
    public AppModule appModule;
    public REApplication application;

    public AppComponentBuilder(HomeActivityBuilderProvider ignored) {}

    /**
     * Used by the AppComponent constructor on its first and last lines. It returns whatever
     * application(...) stored, which build has already checked.
     */
    public static REApplication getApplication(AppComponentBuilder builder) {
      return builder.application;
    }

    @Override
    public AppComponentBuilder application(REApplication application) {
      // checkNotNull throws NullPointerException on null, so a null application never reaches
      // build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponentBuilder appModule(AppModule appModule) {
      // Same null rule for the module; to get the default module, skip this call instead of
      // passing null.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    @Override
    public AppComponent build() {
      // Default when no module was given, so appModule(...) is optional for callers.
      if (appModule == null) {
        appModule = new AppModule();
      }
      // Throws IllegalStateException with the message com.app.REApplication must be set when
      // application(...) was never called.
      Preconditions.checkBuilderRequirement(application, REApplication.class);
      // Null fills the ignored constructor argument. The constructor reads everything it needs
      // from this builder.
      return new AppComponent(this, null);
    }
  }
}
