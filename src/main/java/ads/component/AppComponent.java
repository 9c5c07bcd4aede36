/*
 * Builds the application's object graph once, in the constructor, by creating one provider per
 * public field from the five arguments, shared singletons such as DefaultConfigs.INSTANCE, and
 * providers assigned earlier. The assignment order follows the dependencies: each factory receives
 * providers that must already be set, and Java's definite-assignment rule rejects reading a blank
 * final field by simple name before it is assigned. Consumers reach the graph in three ways: the
 * public fields, the static get...Provider accessors, and the BaseComponent overrides, which
 * either call get() on a stored provider or create a builder bound to this component. Bindings
 * this component lacks are exposed as providers that yield null.
 */
package ads.component;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Wires the application's providers. Providers that are not already caching
 * are wrapped in a {@link CachingProvider} so each value is created once.
 */
public final class AppComponent extends BaseComponent {
    /**
     * Assigned by its initializer before the constructor body runs, so componentProvider and every
     * builder below receive this same reference, already set.
     */
    public final AppComponent component = this;
    public final AppModule module;
    public final ValueProvider<config.Settings> settingsProvider;
    public final ValueProvider<String> packageNameProvider;
    public final ValueProvider<SettingsStore> storeProvider;
    public final ValueProvider<RuntimeConfig> configProvider;
    /**
     * Caching view over configProvider, which itself stays unwrapped; in this constructor only the
     * reader factory reads config through this field.
     */
    public final ValueProvider<RuntimeConfig> cachedConfigProvider;
    public final ValueProvider<Context> contextProvider;
    public final ValueProvider<Environment> environmentProvider;
    public final ValueProvider<Storage> storageProvider;
    public final ValueProvider<StorageReader> readerProvider;
    public final ValueProvider<StorageWriter> writerProvider;
    public final ValueProvider<ThreadFactory> threadFactoryProvider;
    public final ValueProvider<ScheduledExecutorService> schedulerProvider;
    public final ValueProvider<Session> sessionProvider;
    public final ValueProvider<Executor> executorProvider;
    public final ValueProvider<TaskQueue> taskQueueProvider;
    public final ValueProvider<clock.Clock> clockProvider;
    public final ValueProvider<Tracker> trackerProvider;
    public final ValueProvider<TrackerState> trackerStateProvider;
    public final ValueProvider<Cache<CacheKey, Response>> responseCacheProvider;
    public final ValueProvider<Monitor> monitorProvider;
    public final ValueProvider<WeakReference<Context>> weakContextProvider;
    public final ValueProvider<String> versionProvider;
    public final ValueProvider<Loader> loaderProvider;
    public final ValueProvider<LoaderState> loaderStateProvider;
    public final ValueProvider<EventSink> eventProvider;
    public final ValueProvider<Set<ListenerEntry<Listener>>> listenerSetProvider;
    /**
     * Merged set built by SetFactory from listenerSetProvider: listenerSetProvider holds one
     * contributor's set, while this field holds the combined set that the dispatcher reads.
     */
    public final ValueProvider<Set<ListenerEntry<Listener>>> listenersProvider;
    public final ValueProvider<ListenerDispatcher> dispatcherProvider;
    public final ValueProvider<Controller> controllerProvider;
    public final ValueProvider<SystemInfo> systemInfoProvider;
    public final ValueProvider<Policy> policyProvider;
    public final ValueProvider<Connectivity> connectivityProvider;
    public final ValueProvider<Telephony> telephonyProvider;
    public final ValueProvider<AudioInfo> audioProvider;
    public final ValueProvider<DeviceState> deviceStateProvider;
    public final ValueProvider<InfoCache> cacheProvider;
    public final ValueProvider<Repository> repositoryProvider;
    public final ValueProvider<BaseComponent> componentProvider;
    public final ValueProvider<AppInfo> appInfoProvider;
    public final ValueProvider<signal.SignalSource> signalSourceProvider;
    public final ValueProvider<Adapter> adapterProvider;
    public final ValueProvider<StorageStats> storageStatsProvider;
    public final ValueProvider<LoaderStatus> loaderStatusProvider;
    public final ValueProvider<Renderer> rendererProvider;
    public final ValueProvider<Sink<RenderResult>> sinkProvider;
    public final ValueProvider<device.DeviceInfo> deviceProvider;
    public final ValueProvider<device.DisplayInfo> displayProvider;
    public final ValueProvider<MediaInfo> mediaProvider;
    public final ValueProvider<Crypto> cryptoProvider;
    public final ValueProvider<LocaleInfo> localeProvider;
    public final ValueProvider<TaskQueue> preferenceProvider;
    /**
     * Raw type, so whatever ResourceFactory yields reaches the reporter factory without a generic
     * type check.
     */
    public final ValueProvider resourceProvider;
    public final ValueProvider<Reporter<ResourceReport>> reporterProvider;
    public final ValueProvider<TimerSource> timerProvider;
    public final ValueProvider<StateObserver> observerProvider;
    public final ValueProvider<Reporter<ObserverReport>> listenerProvider;
    public final ValueProvider<SchedulerList> schedulerListProvider;
    public final ValueProvider<UiState> uiProvider;
    public final ValueProvider<ImageInfo> imageProvider;
    public final ValueProvider<Lifecycle> lifecycleProvider;
    public final ValueProvider<Cache<CacheKey, Request>> requestQueueProvider;
    public final ValueProvider<BaseComponent> parentProvider;
    public final ValueProvider<media.MediaSession> mediaSessionProvider;
    public final ValueProvider<ArrayDeque<PendingItem>> pendingQueueProvider;
    public final ValueProvider<options.RequestOptions> optionsProvider;
    public final ValueProvider<Downloader> downloaderProvider;
    public final ValueProvider<Lifecycle> appLifecycleProvider;
    public final ValueProvider<TimeoutScheduler> timeoutProvider;
    public final ValueProvider<BatteryInfo> batteryProvider;
    public final ValueProvider<NetworkState> networkStateProvider;
    public final ValueProvider<FileStore> fileProvider;
    public final ValueProvider<Vibration> vibratorProvider;
    public final ValueProvider contextInfoProvider;
    // Read by AdsComponent and AdsComponentGraph, but this component has no binding for them, so
    // each yields null.
    public final ValueProvider cookieStoreProvider = InstanceProvider.ofNullable(null);
    public final ValueProvider factoryProvider = InstanceProvider.ofNullable(null);
    public final ValueProvider handlerProvider = InstanceProvider.ofNullable(null);
    public final ValueProvider httpClientProvider = InstanceProvider.ofNullable(null);
    public final ValueProvider jsonProvider = InstanceProvider.ofNullable(null);
    public final ValueProvider loadTrackerProvider = InstanceProvider.ofNullable(null);
    public final ValueProvider locationProvider = InstanceProvider.ofNullable(null);
    public final ValueProvider loggerProvider = InstanceProvider.ofNullable(null);
    public final ValueProvider queueProvider = InstanceProvider.ofNullable(null);
    public final ValueProvider requestCounterProvider = InstanceProvider.ofNullable(null);
    public final ValueProvider sessionManagerProvider = InstanceProvider.ofNullable(null);
    public final ValueProvider userAgentProvider = InstanceProvider.ofNullable(null);

    /**
     * In this constructor requestOptions reaches only DownloaderFactory, systemModule only the
     * system-info factory and clockModule only clockProvider; settingsModule feeds
     * SettingsModuleProvider five times with distinct ints, and module feeds most of the app-level
     * factories.
     */
    public AppComponent(AppModule module, SettingsModule settingsModule, options.RequestOptions requestOptions, SystemModule systemModule, timing.ClockModule clockModule) {
        this.module = module;
        // The cast through raw ValueProvider changes only the static type: generic arguments are
        // erased, so no runtime check confirms the factory yields config.Settings, and a mismatch
        // would surface as a ClassCastException where the value is used.
        settingsProvider = (ValueProvider<config.Settings>) (ValueProvider) new SettingsModuleProvider(settingsModule, 2);
        ValueProvider packageNameSource = new AppModuleProvider(module, 3);
        // Wrap rule used throughout: a source that is already a CachingProvider is kept as is,
        // otherwise it gets exactly one CachingProvider, so no value sits behind two caching
        // layers.
        this.packageNameProvider = !(packageNameSource instanceof CachingProvider) ? new CachingProvider<>(packageNameSource) : packageNameSource;
        // Uses SingleCachingProvider.of instead of the ternary; it must follow settingsProvider
        // and packageNameProvider, which StoreFactory takes.
        storeProvider = SingleCachingProvider.of(new StoreFactory(settingsProvider, this.packageNameProvider, 2));
        // One DefaultConfig instance is shared by the config, monitor, loader, policy, controller,
        // adapter, resource, observer and several other factories below.
        DefaultConfig defaults = DefaultConfigs.INSTANCE;
        configProvider = (ValueProvider<RuntimeConfig>) (ValueProvider) new ConfigFactory(defaults, storeProvider, 8);
        // configProvider itself stays unwrapped; the reader factory reads config through this
        // cached view instead.
        cachedConfigProvider = CachingProvider.of(configProvider);
        // contextProvider, environmentProvider and storageProvider are not wrapped in a
        // CachingProvider, and contextProvider feeds more of the factories below than any other
        // input.
        contextProvider = new ContextFactory(module);
        this.environmentProvider = new EnvironmentFactory(module);
        storageProvider = new StorageFactory(contextProvider, this.environmentProvider);
        StorageDefaults storageDefaults = StorageDefaultsHolder.INSTANCE;
        // Built from the cached config rather than configProvider, plus the shared storage
        // defaults and storageProvider.
        ValueProvider readerSource = new StorageAccessFactory(cachedConfigProvider, storageDefaults, storageProvider, 19);
        readerProvider = !(readerSource instanceof CachingProvider) ? new CachingProvider<>(readerSource) : readerSource;
        // ConfigFactory is reused here with storage arguments; unlike readerProvider, the writer
        // is not wrapped, and sessionFactory receives it as is.
        writerProvider = (ValueProvider<StorageWriter>) (ValueProvider) new ConfigFactory(storageDefaults, storageProvider, 9);
        ValueProvider threadFactorySource = ThreadFactories.INSTANCE;
        threadFactoryProvider = !(threadFactorySource instanceof CachingProvider) ? new CachingProvider<>(threadFactorySource) : threadFactorySource;
        // The scheduler factory receives the cached thread-factory provider, so the two
        // assignments must stay in this order.
        ValueProvider schedulerSource = new ExecutorFactory(threadFactoryProvider, 2);
        schedulerProvider = !(schedulerSource instanceof CachingProvider) ? new CachingProvider<>(schedulerSource) : schedulerSource;
        // The session needs the reader, writer and scheduler; sessionProvider then feeds the
        // event, renderer, device and media factories and the session() override.
        StorageAccessFactory sessionFactory = new StorageAccessFactory(readerProvider, writerProvider, schedulerProvider, 18);
        // Casting to Object lets instanceof compile even if the factory's declared class could
        // never be a CachingProvider; the choice is the same wrap-unless-caching rule as above.
        sessionProvider = (Object) sessionFactory instanceof CachingProvider ? (ValueProvider<Session>) (ValueProvider) sessionFactory : new CachingProvider<>(sessionFactory);
        ValueProvider executorSource = ExecutorFactories.INSTANCE;
        executorProvider = !(executorSource instanceof CachingProvider) ? new CachingProvider<>(executorSource) : executorSource;
        ValueProvider taskQueueSource = TaskQueues.INSTANCE;
        taskQueueProvider = !(taskQueueSource instanceof CachingProvider) ? new CachingProvider<>(taskQueueSource) : taskQueueSource;
        ValueProvider clockSource = new ModuleFactory(clockModule);
        // clockProvider later feeds the locale, reporter, observer-listener, scheduler-list and
        // timeout factories, and timeoutScheduler() reads it too.
        clockProvider = !(clockSource instanceof CachingProvider) ? new CachingProvider<>(clockSource) : clockSource;
        TrackerFactory trackerFactory = Trackers.INSTANCE;
        this.trackerProvider = (Object) trackerFactory instanceof CachingProvider ? (ValueProvider<Tracker>) (ValueProvider) trackerFactory : new CachingProvider<>(trackerFactory);
        // trackerStateProvider later feeds the response cache, the controller, the repository and
        // the request cache, so it must precede all four.
        ServiceFactory trackerStateFactory = new ServiceFactory(this.trackerProvider, 12);
        trackerStateProvider = (Object) trackerStateFactory instanceof CachingProvider ? (ValueProvider<TrackerState>) (ValueProvider) trackerStateFactory : new CachingProvider<>(trackerStateFactory);
        ResponseCacheFactory responseCacheFactory = new ResponseCacheFactory(module, trackerStateProvider);
        this.responseCacheProvider = (Object) responseCacheFactory instanceof CachingProvider ? responseCacheFactory : new CachingProvider<>(responseCacheFactory);
        // ServiceFactory is reused across unrelated fields, told apart only by its arguments and
        // the trailing int.
        ServiceFactory monitorFactory = new ServiceFactory(defaults, 19);
        this.monitorProvider = (Object) monitorFactory instanceof CachingProvider ? (ValueProvider<Monitor>) (ValueProvider) monitorFactory : new CachingProvider<>(monitorFactory);
        // Left unwrapped, so each get() on this field goes straight to WeakContextFactory.
        this.weakContextProvider = new WeakContextFactory(module);
        AppModuleProvider versionFactory = new AppModuleProvider(module, 2);
        this.versionProvider = (Object) versionFactory instanceof CachingProvider ? (ValueProvider<String>) (ValueProvider) versionFactory : new CachingProvider<>(versionFactory);
        // The loader takes the store, storage provider and storage defaults, so it follows all
        // three; the loader-state and loader-status factories both read this cached loader.
        ValueProvider loaderSource = new ConfigLoaderFactory(defaults, storeProvider, storageProvider, storageDefaults, 12);
        this.loaderProvider = !(loaderSource instanceof CachingProvider) ? new CachingProvider<>(loaderSource) : loaderSource;
        // LoaderFactory builds three linked values here: loader state from version and loader,
        // events from version and session, and the listener set from events and defaults.
        LoaderFactory loaderStateFactory = new LoaderFactory(versionProvider, this.loaderProvider, 21);
        loaderStateProvider = (Object) loaderStateFactory instanceof CachingProvider ? (ValueProvider<LoaderState>) (ValueProvider) loaderStateFactory : new CachingProvider<>(loaderStateFactory);
        ValueProvider eventSource = new LoaderFactory(versionProvider, sessionProvider, 28);
        eventProvider = !(eventSource instanceof CachingProvider) ? new CachingProvider<>(eventSource) : eventSource;
        ValueProvider listenerSetSource = new LoaderFactory(eventProvider, defaults, 0);
        listenerSetProvider = !(listenerSetSource instanceof CachingProvider) ? new CachingProvider<>(listenerSetSource) : listenerSetSource;
        // The listener set comes only from collection contributions: there are no single-element
        // providers, and listenerSetProvider is the only collection. A new listener source has to
        // be added to one of these lists before the SetFactory is built.
        List individualProviders = Collections.emptyList();
        List collectionProviders = new ArrayList<>(1);
        collectionProviders.add(listenerSetProvider);
        // SetFactory is not wrapped in a CachingProvider here, unlike its single input.
        listenersProvider = new SetFactory<>(individualProviders, collectionProviders);
        // The dispatcher reads the merged listenersProvider, not listenerSetProvider, and is
        // itself left unwrapped.
        dispatcherProvider = new DispatcherFactory(listenersProvider);
        // Needs nine providers set above, among them dispatcherProvider and loaderStateProvider.
        ValueProvider controllerSource = new ControllerFactory(executorProvider, contextProvider, weakContextProvider, defaults, trackerStateProvider, schedulerProvider, loaderStateProvider, this.environmentProvider, dispatcherProvider, 2);
        controllerProvider = !(controllerSource instanceof CachingProvider) ? new CachingProvider<>(controllerSource) : controllerSource;
        // The only use of systemModule; the cached result is one of the repository's inputs.
        ModuleFactory systemInfoFactory = new ModuleFactory(systemModule);
        systemInfoProvider = (Object) systemInfoFactory instanceof CachingProvider ? systemInfoFactory : new CachingProvider<>(systemInfoFactory);
        ServiceFactory policyFactory = new ServiceFactory(defaults, 13);
        policyProvider = (Object) policyFactory instanceof CachingProvider ? (ValueProvider<Policy>) (ValueProvider) policyFactory : new CachingProvider<>(policyFactory);
        // StoreFactory is reused for connectivity; this value, telephony and audio are all inputs
        // of the InfoCache factory below.
        StoreFactory connectivityFactory = new StoreFactory(contextProvider, this.environmentProvider, 27);
        connectivityProvider = (Object) connectivityFactory instanceof CachingProvider ? (ValueProvider<Connectivity>) (ValueProvider) connectivityFactory : new CachingProvider<>(connectivityFactory);
        ServiceFactory telephonyFactory = new ServiceFactory(contextProvider, 16);
        telephonyProvider = (Object) telephonyFactory instanceof CachingProvider ? (ValueProvider<Telephony>) (ValueProvider) telephonyFactory : new CachingProvider<>(telephonyFactory);
        ServiceFactory audioFactory = new ServiceFactory(contextProvider, 15);
        audioProvider = (Object) audioFactory instanceof CachingProvider ? (ValueProvider<AudioInfo>) (ValueProvider) audioFactory : new CachingProvider<>(audioFactory);
        // Device state takes controllerProvider, so it must follow the controller block; it then
        // feeds the InfoCache factory.
        LoaderFactory deviceStateFactory = new LoaderFactory(controllerProvider, trackerProvider, 25);
        deviceStateProvider = (Object) deviceStateFactory instanceof CachingProvider ? (ValueProvider<DeviceState>) (ValueProvider) deviceStateFactory : new CachingProvider<>(deviceStateFactory);
        // cacheProvider is what infoCache() returns and is also an input of the repository; it
        // needs connectivity, telephony, audio, context, environment and device state, all set
        // above.
        ValueProvider cacheSource = new DeviceStateFactory(connectivityProvider, telephonyProvider, audioProvider, contextProvider, this.environmentProvider, deviceStateProvider, 2);
        cacheProvider = !(cacheSource instanceof CachingProvider) ? new CachingProvider<>(cacheSource) : cacheSource;
        // ControllerFactory is reused with nine inputs for the repository, the end of the chain
        // that repository() reads; cacheProvider and controllerProvider must already be set.
        ValueProvider repositorySource = new ControllerFactory(contextProvider, this.environmentProvider, trackerStateProvider, responseCacheProvider, monitorProvider, controllerProvider, systemInfoProvider, policyProvider, cacheProvider, 0);
        repositoryProvider = !(repositorySource instanceof CachingProvider) ? new CachingProvider<>(repositorySource) : repositorySource;
        // Hands out this component itself; the device factory and parentProvider take it.
        componentProvider = InstanceProvider.of(this.component);
        AppModuleProvider appInfoFactory = new AppModuleProvider(module, 1);
        appInfoProvider = (Object) appInfoFactory instanceof CachingProvider ? (ValueProvider<AppInfo>) (ValueProvider) appInfoFactory : new CachingProvider<>(appInfoFactory);
        // Unlike settingsProvider, this SettingsModuleProvider result is assigned without a cast
        // and is not wrapped.
        signalSourceProvider = new SettingsModuleProvider(settingsModule, 0);
        ValueProvider adapterSource = new AdapterFactory(contextProvider, defaults, 2);
        adapterProvider = !(adapterSource instanceof CachingProvider) ? new CachingProvider<>(adapterSource) : adapterSource;
        ConfigFactory storageStatsFactory = new ConfigFactory(defaults, storeProvider, 10);
        storageStatsProvider = (Object) storageStatsFactory instanceof CachingProvider ? (ValueProvider<StorageStats>) (ValueProvider) storageStatsFactory : new CachingProvider<>(storageStatsFactory);
        // Reuses loaderProvider, so the cached loader is shared with loaderStateProvider.
        LoaderFactory loaderStatusFactory = new LoaderFactory(loaderProvider, defaults, 20);
        loaderStatusProvider = (Object) loaderStatusFactory instanceof CachingProvider ? (ValueProvider<LoaderStatus>) (ValueProvider) loaderStatusFactory : new CachingProvider<>(loaderStatusFactory);
        DeviceDefaults deviceDefaults = DeviceDefaultsHolder.INSTANCE;
        // The renderer takes ten providers plus deviceDefaults; the sink factory below reads
        // rendererProvider, so the renderer must come first.
        ValueProvider rendererSource = new device.DeviceFactory(contextProvider, executorProvider, appInfoProvider, this.environmentProvider, signalSourceProvider, deviceDefaults, adapterProvider, storageStatsProvider, loaderStatusProvider, sessionProvider, 2);
        rendererProvider = !(rendererSource instanceof CachingProvider) ? new CachingProvider<>(rendererSource) : rendererSource;
        ValueProvider sinkSource = new StoreFactory(rendererProvider, defaults, 1);
        sinkProvider = !(sinkSource instanceof CachingProvider) ? new CachingProvider<>(sinkSource) : sinkSource;
        // Takes componentProvider and sinkProvider, so it must come after both.
        device.DeviceFactory deviceFactory = new device.DeviceFactory(componentProvider, contextProvider, appInfoProvider, sinkProvider, defaults, schedulerProvider, loaderStatusProvider, sessionProvider, storageStatsProvider, this.environmentProvider, 0);
        deviceProvider = (Object) deviceFactory instanceof CachingProvider ? deviceFactory : new CachingProvider<>(deviceFactory);
        ValueProvider displaySource = device.DisplayInfoFactory.INSTANCE;
        displayProvider = !(displaySource instanceof CachingProvider) ? new CachingProvider<>(displaySource) : displaySource;
        // mediaInfo() returns this value; the factory shares the adapter, store, loader status and
        // session providers with other factories.
        ValueProvider mediaSource = new MediaInfoFactory(contextProvider, adapterProvider, storeProvider, loaderStatusProvider, sessionProvider, 8);
        mediaProvider = !(mediaSource instanceof CachingProvider) ? new CachingProvider<>(mediaSource) : mediaSource;
        // AppModuleProvider is used with four different ints in this constructor, for packageName,
        // version, appInfo and crypto.
        ValueProvider cryptoSource = new AppModuleProvider(module, 0);
        cryptoProvider = !(cryptoSource instanceof CachingProvider) ? new CachingProvider<>(cryptoSource) : cryptoSource;
        ValueProvider localeSource = new ServiceFactory(clockProvider, 14);
        localeProvider = !(localeSource instanceof CachingProvider) ? new CachingProvider<>(localeSource) : localeSource;
        ValueProvider preferenceSource = Preferences.INSTANCE;
        preferenceProvider = !(preferenceSource instanceof CachingProvider) ? new CachingProvider<>(preferenceSource) : preferenceSource;
        // resourceProvider and observerProvider are raw and uncached.
        resourceProvider = new ResourceFactory(defaults, contextProvider);
        // The reporter is cached, but the resourceProvider it reads is not wrapped.
        ValueProvider reporterSource = new AdapterFactory(resourceProvider, clockProvider, 4);
        reporterProvider = !(reporterSource instanceof CachingProvider) ? new CachingProvider<>(reporterSource) : reporterSource;
        ValueProvider timerSource = TimerFactory.INSTANCE;
        timerProvider = !(timerSource instanceof CachingProvider) ? new CachingProvider<>(timerSource) : timerSource;
        observerProvider = new ObserverFactory(defaults, contextProvider);
        // Mirrors the reporter above: a cached result over the unwrapped observerProvider and the
        // cached clock.
        ValueProvider listenerSource = new ConfigFactory(observerProvider, clockProvider, 4);
        listenerProvider = !(listenerSource instanceof CachingProvider) ? new CachingProvider<>(listenerSource) : listenerSource;
        ValueProvider schedulerListSource = new ServiceFactory(clockProvider, 24);
        schedulerListProvider = !(schedulerListSource instanceof CachingProvider) ? new CachingProvider<>(schedulerListSource) : schedulerListSource;
        uiProvider = new UiStateFactory(contextProvider);
        ValueProvider imageSource = ImageInfoFactory.INSTANCE;
        imageProvider = !(imageSource instanceof CachingProvider) ? new CachingProvider<>(imageSource) : imageSource;
        // lifecycleProvider and appLifecycleProvider are both Lifecycle providers from
        // SettingsModuleProvider, with ints 1 and 4, and neither is wrapped.
        lifecycleProvider = (ValueProvider<Lifecycle>) (ValueProvider) new SettingsModuleProvider(settingsModule, 1);
        // Same inputs as the response cache near the top, module and trackerStateProvider, through
        // a separate factory class.
        ValueProvider requestQueueSource = new RequestCacheFactory(module, trackerStateProvider);
        requestQueueProvider = !(requestQueueSource instanceof CachingProvider) ? new CachingProvider<>(requestQueueSource) : requestQueueSource;
        // Left unwrapped; takes componentProvider, so it must follow that assignment.
        parentProvider = new ParentComponentFactory(module, componentProvider);
        mediaSessionProvider = new MediaSessionFactory(contextProvider);
        ValueProvider pendingQueueSource = PendingQueueFactory.INSTANCE;
        pendingQueueProvider = !(pendingQueueSource instanceof CachingProvider) ? new CachingProvider<>(pendingQueueSource) : pendingQueueSource;
        // optionsProvider comes from settingsModule, not from the requestOptions argument, which
        // goes only to the downloader.
        optionsProvider = (ValueProvider<options.RequestOptions>) (ValueProvider) new SettingsModuleProvider(settingsModule, 3);
        ValueProvider downloaderSource = new DownloaderFactory(requestOptions, contextProvider, this.environmentProvider);
        downloaderProvider = !(downloaderSource instanceof CachingProvider) ? new CachingProvider<>(downloaderSource) : downloaderSource;
        appLifecycleProvider = (ValueProvider<Lifecycle>) (ValueProvider) new SettingsModuleProvider(settingsModule, 4);
        // timeoutProvider is set here, but timeoutScheduler() builds its own TimeoutScheduler from
        // the same two inputs rather than reading this field.
        timeoutProvider = new TimeoutFactory(schedulerProvider, clockProvider);
        ValueProvider batterySource = BatteryInfoFactory.INSTANCE;
        batteryProvider = !(batterySource instanceof CachingProvider) ? new CachingProvider<>(batterySource) : batterySource;
        ValueProvider networkStateSource = NetworkStateFactory.INSTANCE;
        networkStateProvider = !(networkStateSource instanceof CachingProvider) ? new CachingProvider<>(networkStateSource) : networkStateSource;
        ValueProvider fileSource = new FileStoreFactory(contextProvider, 0);
        fileProvider = !(fileSource instanceof CachingProvider) ? new CachingProvider<>(fileSource) : fileSource;
        ValueProvider vibrationSource = VibrationFactory.INSTANCE;
        vibratorProvider = !(vibrationSource instanceof CachingProvider) ? new CachingProvider<>(vibrationSource) : vibrationSource;
        // Last assignment; nothing in this constructor reads contextInfoProvider, so its position
        // does not constrain the order.
        ValueProvider contextInfoSource = new ServiceFactory(contextProvider, 28);
        contextInfoProvider = !(contextInfoSource instanceof CachingProvider) ? new CachingProvider<>(contextInfoSource) : contextInfoSource;
    }

    /**
     * Each static accessor returns the field's own provider, typed raw; a caller gets the same
     * caching wrapper the component uses, not a new one.
     */
    public static ValueProvider getContextProvider(AppComponent appComponent) {
        return appComponent.contextProvider;
    }

    public static ValueProvider getEnvironmentProvider(AppComponent appComponent) {
        return appComponent.environmentProvider;
    }

    public static ValueProvider getSchedulerProvider(AppComponent appComponent) {
        return appComponent.schedulerProvider;
    }

    public static ValueProvider getSessionProvider(AppComponent appComponent) {
        return appComponent.sessionProvider;
    }

    public static ValueProvider getExecutorProvider(AppComponent appComponent) {
        return appComponent.executorProvider;
    }

    public static ValueProvider getClockProvider(AppComponent appComponent) {
        return appComponent.clockProvider;
    }

    public static ValueProvider getTrackerProvider(AppComponent appComponent) {
        return appComponent.trackerProvider;
    }

    public static ValueProvider getResponseCacheProvider(AppComponent appComponent) {
        return appComponent.responseCacheProvider;
    }

    public static ValueProvider getVersionProvider(AppComponent appComponent) {
        return appComponent.versionProvider;
    }

    public static ValueProvider getCacheProvider(AppComponent appComponent) {
        return appComponent.cacheProvider;
    }

    /**
     * Returns the provider that yields this component itself.
     */
    public static ValueProvider getComponentProvider(AppComponent appComponent) {
        return appComponent.componentProvider;
    }

    public static ValueProvider getAppInfoProvider(AppComponent appComponent) {
        return appComponent.appInfoProvider;
    }

    public static ValueProvider getSignalSourceProvider(AppComponent appComponent) {
        return appComponent.signalSourceProvider;
    }

    public static ValueProvider getStorageStatsProvider(AppComponent appComponent) {
        return appComponent.storageStatsProvider;
    }

    public static ValueProvider getLoaderStatusProvider(AppComponent appComponent) {
        return appComponent.loaderStatusProvider;
    }

    public static ValueProvider getPreferenceProvider(AppComponent appComponent) {
        return appComponent.preferenceProvider;
    }

    public static ValueProvider getSchedulerListProvider(AppComponent appComponent) {
        return appComponent.schedulerListProvider;
    }

    public static ValueProvider getUiProvider(AppComponent appComponent) {
        return appComponent.uiProvider;
    }

    public static ValueProvider getImageProvider(AppComponent appComponent) {
        return appComponent.imageProvider;
    }

    public static ValueProvider getLifecycleProvider(AppComponent appComponent) {
        return appComponent.lifecycleProvider;
    }

    public static ValueProvider getRequestQueueProvider(AppComponent appComponent) {
        return appComponent.requestQueueProvider;
    }

    public static ValueProvider getParentProvider(AppComponent appComponent) {
        return appComponent.parentProvider;
    }

    public static ValueProvider getMediaSessionProvider(AppComponent appComponent) {
        return appComponent.mediaSessionProvider;
    }

    public static ValueProvider getPendingQueueProvider(AppComponent appComponent) {
        return appComponent.pendingQueueProvider;
    }

    /**
     * Returns the stored timeoutProvider, which is separate from the object timeoutScheduler()
     * builds.
     */
    public static ValueProvider getTimeoutProvider(AppComponent appComponent) {
        return appComponent.timeoutProvider;
    }

    /**
     * The accessors AdsComponent reads; this component has no binding for them, so each yields null.
     */
    public static ValueProvider adapterRegistryProvider(AppComponent appComponent) {
        return InstanceProvider.ofNullable(null);
    }

    /**
     * Like the other no-binding accessors, this calls InstanceProvider.ofNullable(null) on each
     * call instead of reading a field.
     */
    public static ValueProvider debugFlagsProvider(AppComponent appComponent) {
        return InstanceProvider.ofNullable(null);
    }

    public static ValueProvider hostExecutorProvider(AppComponent appComponent) {
        return InstanceProvider.ofNullable(null);
    }

    public static ValueProvider mediaSettingsProvider(AppComponent appComponent) {
        return InstanceProvider.ofNullable(null);
    }

    public static ValueProvider rendererFlagsProvider(AppComponent appComponent) {
        return InstanceProvider.ofNullable(null);
    }

    public static ValueProvider rendererSettingsProvider(AppComponent appComponent) {
        return InstanceProvider.ofNullable(null);
    }

    public static ValueProvider viewExecutorProvider(AppComponent appComponent) {
        return InstanceProvider.ofNullable(null);
    }

    /**
     * The InfoCache comes from cacheProvider, which was wrapped in a CachingProvider at
     * construction unless already caching.
     */
    @Override
    public final InfoCache infoCache() {
        return cacheProvider.get();
    }

    /**
     * A new RequestComponent per call, sharing this component's providers through component;
     * params goes to that request alone.
     */
    @Override
    public final RequestComponent newRequest(RequestParams params) {
        return new RequestComponent(component, params);
    }

    /**
     * primaryBuilder and secondaryBuilder differ only in the int given to SubcomponentBuilder, 8
     * versus 9.
     */
    @Override
    public final SubcomponentBuilder primaryBuilder() {
        return new SubcomponentBuilder(component, 8);
    }

    /**
     * Reads the cached session that the event, renderer, device and media factories also receive.
     */
    @Override
    public final Session session() {
        return sessionProvider.get();
    }

    @Override
    public final Executor executor() {
        return executorProvider.get();
    }

    @Override
    public final ScheduledExecutorService scheduler() {
        return schedulerProvider.get();
    }

    @Override
    public final TaskQueue taskQueue() {
        return taskQueueProvider.get();
    }

    /**
     * Builds a new TimeoutScheduler on every call from the cached scheduler and clock, rather than
     * returning timeoutProvider's value; the scheduler is read before the clock.
     */
    @Override
    public final TimeoutScheduler timeoutScheduler() {
        ScheduledExecutorService service = schedulerProvider.get();
        clock.Clock timeSource = clockProvider.get();
        return new TimeoutScheduler(service, timeSource);
    }

    @Override
    public final TrackerState trackerState() {
        return trackerStateProvider.get();
    }

    /**
     * Reads the repository, whose factory sits at the end of a long chain of providers built in
     * the constructor.
     */
    @Override
    public final Repository repository() {
        return repositoryProvider.get();
    }

    /**
     * Each builder method returns a new builder bound to this component, so builders share the
     * component's providers.
     */
    @Override
    public final LoaderBuilder loaderBuilder() {
        return new LoaderBuilder(component);
    }

    /**
     * requestBuilder and alternateRequestBuilder use the same class, with ints 0 and 1.
     */
    @Override
    public final RequestBuilder requestBuilder() {
        return new RequestBuilder(component, 0);
    }

    /**
     * Passes 1 to TaskBuilder; taskBuilder passes 0 and periodicTaskBuilder passes 2.
     */
    @Override
    public final TaskBuilder delayedTaskBuilder() {
        return new TaskBuilder(component, 1);
    }

    @Override
    public final TaskBuilder taskBuilder() {
        return new TaskBuilder(component, 0);
    }

    /**
     * Passes 0 to EventBuilder; alternateEventBuilder passes 1.
     */
    @Override
    public final EventBuilder eventBuilder() {
        return new EventBuilder(component, 0);
    }

    @Override
    public final DownloadBuilder downloadBuilder() {
        return new DownloadBuilder(component);
    }

    @Override
    public final RequestBuilder alternateRequestBuilder() {
        return new RequestBuilder(component, 1);
    }

    @Override
    public final LifecycleBuilder lifecycleBuilder() {
        return new LifecycleBuilder(component);
    }

    @Override
    public final TaskBuilder periodicTaskBuilder() {
        return new TaskBuilder(component, 2);
    }

    @Override
    public final EventBuilder alternateEventBuilder() {
        return new EventBuilder(component, 1);
    }

    @Override
    public final SubcomponentBuilder secondaryBuilder() {
        return new SubcomponentBuilder(component, 9);
    }

    /**
     * Reads deviceProvider, whose factory was built after componentProvider and sinkProvider.
     */
    @Override
    public final device.DeviceInfo deviceInfo() {
        return deviceProvider.get();
    }

    /**
     * displayProvider wraps DisplayInfoFactory.INSTANCE unless it is already caching.
     */
    @Override
    public final device.DisplayInfo displayInfo() {
        return displayProvider.get();
    }

    @Override
    public final MediaInfo mediaInfo() {
        return mediaProvider.get();
    }

    /**
     * The sink is the cached result of the StoreFactory over rendererProvider.
     */
    @Override
    public final Sink<RenderResult> sink() {
        return sinkProvider.get();
    }
}
