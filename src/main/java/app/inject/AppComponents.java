/*
 * Builds the application's dependency graph. The Builder collects module instances, creates
 * defaults for the optional ones and requires the rest, then hands them to AppComponentImpl. Its
 * initialize method wires one javax.inject Provider per dependency, creating each provider before
 * any provider that takes it as input. Most providers are wrapped by DoubleCheck, so each yields
 * one lazily created instance for the life of the component. The dispatcher and network client are
 * not cached by the component. Each accessor calls get on the matching provider and casts the
 * result.
 */
package app.inject;

import android.app.Application;

import core.AdsCache;
import core.AdsConfig;
import core.Api;
import core.ApiClient;
import core.ApiClientFactory;
import core.ApiFactory;
import core.BannerManager;
import core.Database;
import core.DatabaseFactory;
import core.LocalStore;
import core.LocalStoreFactory;
import core.Repository;
import core.RepositoryFactory;

import dispatch.Dispatcher;

import images.ImageLoader;

import logging.Logger;

import modules.AdsCacheFactory;
import modules.AdsCacheModuleFactory;
import modules.AdsConfigFactory;
import modules.AdsFactory;
import modules.AdsModule;
import modules.AdsServiceFactory;
import modules.ApiServiceFactory;
import modules.AppModule;
import modules.ApplicationFactory;
import modules.BannerManagerFactory;
import modules.BannerSourceFactory;
import modules.CacheModule;
import modules.DataModule;
import modules.DatabaseModule;
import modules.DatabaseSourceFactory;
import modules.DispatcherFactory;
import modules.DispatcherModule;
import modules.HttpModule;
import modules.HttpServiceFactory;
import modules.ImageLoaderFactory;
import modules.IoExecutorFactory;
import modules.LocalStoreSourceFactory;
import modules.LoggerFactory;
import modules.MainExecutorFactory;
import modules.NetworkClientFactory;
import modules.RepositoryModule;
import modules.RoomFactory;
import modules.RoomModule;
import modules.ServiceModule;
import modules.SessionManagerFactory;
import modules.SessionSourceFactory;
import modules.SettingsFactory;
import modules.StorageModule;

import network.ExecutorFactory;
import network.NetworkClient;

import session.SessionManager;

import store.Store;

import java.util.concurrent.Executor;

public abstract class AppComponents {

  /**
   * Each call returns a fresh Builder with no modules set.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Only appModule, adsModule, storageModule, httpModule and cacheModule have setters. The other
   * six module fields are always filled with new default instances in build.
   */
  public static final class Builder {
    private ServiceModule serviceModule;

    private RepositoryModule repositoryModule;

    private StorageModule storageModule;

    private DataModule dataModule;

    private AdsModule adsModule;

    private AppModule appModule;

    private DispatcherModule dispatcherModule;

    private RoomModule roomModule;

    private DatabaseModule databaseModule;

    private HttpModule httpModule;

    private CacheModule cacheModule;

    private Builder() {}

    /**
     * Optional: if this is never called, build creates a default AppModule. A null argument is
     * rejected here by checkNotNull instead of at build time.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Required, like storageModule, httpModule and cacheModule: build throws if this setter was
     * never called.
     */
    public Builder adsModule(AdsModule adsModule) {
      this.adsModule = dagger.internal.Preconditions.checkNotNull(adsModule);
      return this;
    }

    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = dagger.internal.Preconditions.checkNotNull(storageModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = dagger.internal.Preconditions.checkNotNull(httpModule);
      return this;
    }

    public Builder cacheModule(CacheModule cacheModule) {
      this.cacheModule = dagger.internal.Preconditions.checkNotNull(cacheModule);
      return this;
    }

    /**
     * Fills each missing optional module with a new default. It then checks the four required
     * modules, and checkBuilderRequirement throws an IllegalStateException naming the missing
     * class. Calling build twice passes the same module instances to both components, but each
     * component runs its own initialize and so gets its own providers and its own cached
     * instances.
     */
    public AppComponent build() {
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(storageModule, StorageModule.class);
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(adsModule, AdsModule.class);
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (dispatcherModule == null) {
        this.dispatcherModule = new DispatcherModule();
      }
      if (roomModule == null) {
        this.roomModule = new RoomModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(httpModule, HttpModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(cacheModule, CacheModule.class);
      return new AppComponentImpl(serviceModule, repositoryModule, storageModule, dataModule, adsModule, appModule, dispatcherModule, roomModule, databaseModule, httpModule, cacheModule);
    }
  }

  /**
   * Holds every provider for one component. Only roomModule and databaseModule are kept as fields,
   * because the dispatcher and networkClient accessors pass them to static factory methods on each
   * request. The other modules are used only while initialize builds providers.
   */
  private static final class AppComponentImpl implements AppComponent {
    private final RoomModule roomModule;

    private final DatabaseModule databaseModule;

    private final AppComponentImpl appComponentImpl = this;

    /**
     * All providers are assigned in initialize, which the constructor calls, so none is null once
     * construction ends. Each raw Provider's get returns Object, so every accessor casts it.
     */
    private javax.inject.Provider applicationProvider;

    private javax.inject.Provider apiClientProvider;

    private javax.inject.Provider sessionSourceProvider;

    private javax.inject.Provider sessionManagerProvider;

    private javax.inject.Provider apiServiceProvider;

    private javax.inject.Provider adsServiceProvider;

    private javax.inject.Provider httpServiceProvider;

    private javax.inject.Provider apiProvider;

    private javax.inject.Provider settingsProvider;

    private javax.inject.Provider adsStoreProvider;

    private javax.inject.Provider adsConfigProvider;

    private javax.inject.Provider loggerProvider;

    private javax.inject.Provider adsCacheProvider;

    private javax.inject.Provider adsCacheModuleProvider;

    private javax.inject.Provider imageLoaderProvider;

    private javax.inject.Provider roomProvider;

    private javax.inject.Provider dispatcherProvider;

    private javax.inject.Provider repositoryProvider;

    private javax.inject.Provider databaseSourceProvider;

    private javax.inject.Provider databaseProvider;

    private javax.inject.Provider executorProvider;

    private javax.inject.Provider localStoreSourceProvider;

    private javax.inject.Provider localStoreProvider;

    private javax.inject.Provider bannerSourceProvider;

    private javax.inject.Provider bannerManagerProvider;

    private javax.inject.Provider mainExecutorProvider;

    private javax.inject.Provider ioExecutorProvider;

    private AppComponentImpl(ServiceModule serviceModuleParam,
        RepositoryModule repositoryModuleParam, final StorageModule storageModuleParam,
        DataModule dataModuleParam, AdsModule adsModuleParam, AppModule appModuleParam,
        DispatcherModule dispatcherModuleParam, final RoomModule roomModuleParam,
        final DatabaseModule databaseModuleParam, HttpModule httpModuleParam,
        CacheModule cacheModuleParam) {

      // Stored for the accessors that bypass providers. initialize receives the same objects as
      // parameters.
      this.roomModule = roomModuleParam;
      this.databaseModule = databaseModuleParam;

      initialize(serviceModuleParam, repositoryModuleParam, storageModuleParam, dataModuleParam, adsModuleParam, appModuleParam, dispatcherModuleParam, roomModuleParam, databaseModuleParam, httpModuleParam, cacheModuleParam);

    }

    /**
     * Creates providers in dependency order. A provider can only be passed to a factory after its
     * field has been assigned, so moving a line above the providers it uses would hand null to
     * that factory. DoubleCheck.provider makes the first get create the instance under a lock, and
     * later calls return that same object.
     */
    private void initialize(final ServiceModule serviceModuleParam,
        final RepositoryModule repositoryModuleParam, final StorageModule storageModuleParam,
        final DataModule dataModuleParam, final AdsModule adsModuleParam,
        final AppModule appModuleParam, final DispatcherModule dispatcherModuleParam,
        RoomModule roomModuleParam, final DatabaseModule databaseModuleParam,
        final HttpModule httpModuleParam, CacheModule cacheModuleParam) {

      // Created first because the ApiClient, settings, room, database source and local store
      // source providers all take the Application provider.
      this.applicationProvider = dagger.internal.DoubleCheck.provider(ApplicationFactory.create(storageModuleParam));

      this.apiClientProvider = dagger.internal.DoubleCheck.provider(ApiClientFactory.create(applicationProvider));

      this.sessionSourceProvider = dagger.internal.DoubleCheck.provider(SessionSourceFactory.create(serviceModuleParam));

      // The session manager takes the session source provider, so that provider is built on the
      // line before.
      this.sessionManagerProvider = dagger.internal.DoubleCheck.provider(SessionManagerFactory.create(serviceModuleParam, sessionSourceProvider));

      this.apiServiceProvider = dagger.internal.DoubleCheck.provider(ApiServiceFactory.create(repositoryModuleParam));

      this.adsServiceProvider = dagger.internal.DoubleCheck.provider(AdsServiceFactory.create(repositoryModuleParam));

      this.httpServiceProvider = dagger.internal.DoubleCheck.provider(HttpServiceFactory.create(repositoryModuleParam));

      // Api combines three services from the repository module, and their providers are built in
      // the three preceding steps.
      this.apiProvider = dagger.internal.DoubleCheck.provider(ApiFactory.create(apiServiceProvider, adsServiceProvider, httpServiceProvider));

      this.settingsProvider = dagger.internal.DoubleCheck.provider(SettingsFactory.create(dataModuleParam, applicationProvider));

      this.adsStoreProvider = dagger.internal.DoubleCheck.provider(AdsFactory.create(adsModuleParam));

      this.adsConfigProvider = dagger.internal.DoubleCheck.provider(AdsConfigFactory.create(adsModuleParam));

      this.loggerProvider = dagger.internal.DoubleCheck.provider(LoggerFactory.create(httpModuleParam));

      // The ads cache takes the logger provider, and the ads cache module provider in turn takes
      // the ads cache provider, so these three follow that order.
      this.adsCacheProvider = dagger.internal.DoubleCheck.provider(AdsCacheFactory.create(appModuleParam, loggerProvider));

      this.adsCacheModuleProvider = dagger.internal.DoubleCheck.provider(AdsCacheModuleFactory.create(appModuleParam, adsCacheProvider));

      this.imageLoaderProvider = dagger.internal.DoubleCheck.provider(ImageLoaderFactory.create(httpModuleParam));

      this.roomProvider = dagger.internal.DoubleCheck.provider(RoomFactory.create(dispatcherModuleParam, applicationProvider));

      // Unscoped: the factory itself serves as the provider
      DispatcherFactory dispatcherFactory = DispatcherFactory.create(roomModuleParam);
      // The same unwrapped factory is passed to RepositoryFactory below and is stored for
      // LocalStoreFactory, so neither receives a DoubleCheck-cached dispatcher from this
      // component.
      this.dispatcherProvider = dispatcherFactory;

      // Depends on room, the Application and the dispatcher factory, all assigned above.
      this.repositoryProvider = dagger.internal.DoubleCheck.provider(RepositoryFactory.create(roomProvider, applicationProvider, dispatcherFactory));

      this.databaseSourceProvider = dagger.internal.DoubleCheck.provider(DatabaseSourceFactory.create(dispatcherModuleParam, applicationProvider));

      // The database is built from the database source provider of the previous step.
      this.databaseProvider = dagger.internal.DoubleCheck.provider(DatabaseFactory.create(databaseSourceProvider));

      this.executorProvider = dagger.internal.DoubleCheck.provider(ExecutorFactory.create());

      this.localStoreSourceProvider = dagger.internal.DoubleCheck.provider(LocalStoreSourceFactory.create(dispatcherModuleParam, applicationProvider));

      // Receives the unscoped dispatcherProvider, not a cached instance.
      this.localStoreProvider = dagger.internal.DoubleCheck.provider(LocalStoreFactory.create(localStoreSourceProvider, dispatcherProvider));

      this.bannerSourceProvider = dagger.internal.DoubleCheck.provider(BannerSourceFactory.create(cacheModuleParam));

      // The banner manager combines the storage module with the banner source from the cache
      // module.
      this.bannerManagerProvider = dagger.internal.DoubleCheck.provider(BannerManagerFactory.create(storageModuleParam, bannerSourceProvider));

      // Both executors come from the cache module and are cached, so mainExecutor and ioExecutor
      // return the same object on every call.
      this.mainExecutorProvider = dagger.internal.DoubleCheck.provider(MainExecutorFactory.create(cacheModuleParam));

      this.ioExecutorProvider = dagger.internal.DoubleCheck.provider(IoExecutorFactory.create(cacheModuleParam));
    }

    @Override
    public Application applicationProvider() {
      // The first call creates the Application through ApplicationFactory, and later calls return
      // that same object.
      return (Application) applicationProvider.get();
    }

    @Override
    public AdsConfig adsConfig() {
      return (AdsConfig) adsConfigProvider.get();
    }

    @Override
    public Executor ioExecutor() {
      return (Executor) ioExecutorProvider.get();
    }

    @Override
    public NetworkClient networkClient() {
      // Not cached here: NetworkClientFactory is called with databaseModule on every request, so
      // whether callers share one client depends on that factory.
      return NetworkClientFactory.provideNetworkClient(databaseModule);
    }

    @Override
    public AdsCache adsCache() {
      return (AdsCache) adsCacheProvider.get();
    }

    @Override
    public ImageLoader imageLoader() {
      return (ImageLoader) imageLoaderProvider.get();
    }

    @Override
    public BannerManager bannerManager() {
      return (BannerManager) bannerManagerProvider.get();
    }

    @Override
    public Database database() {
      return (Database) databaseProvider.get();
    }

    @Override
    public Api api() {
      return (Api) apiProvider.get();
    }

    @Override
    public Repository repository() {
      return (Repository) repositoryProvider.get();
    }

    @Override
    public Executor mainExecutor() {
      return (Executor) mainExecutorProvider.get();
    }

    @Override
    public ApiClient apiClient() {
      return (ApiClient) apiClientProvider.get();
    }

    @Override
    public LocalStore localStore() {
      return (LocalStore) localStoreProvider.get();
    }

    @Override
    public Store settings() {
      // settings and adsStore both return Store but come from separate providers, one built from
      // the data module and one from the ads module.
      return (Store) settingsProvider.get();
    }

    @Override
    public Dispatcher dispatcher() {
      // Like networkClient, this calls the static provider method with roomModule on every request
      // instead of going through dispatcherProvider.
      return DispatcherFactory.provideDispatcher(roomModule);
    }

    @Override
    public Store adsStore() {
      return (Store) adsStoreProvider.get();
    }

    @Override
    public SessionManager sessionManager() {
      return (SessionManager) sessionManagerProvider.get();
    }

    @Override
    public Logger logger() {
      return (Logger) loggerProvider.get();
    }
  }
}
