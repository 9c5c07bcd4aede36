/*
 * Builds and holds the dependency graph for app-open ads. The constructor wires many
 * DependencyProvider objects out of the app-wide AppComponent, the modules passed in and three
 * plain values, and stores each provider in a public final field. Request signals flow from 32
 * signal sources through a collector into requestSignalsProvider. That provider feeds the loader
 * state and, together with the fetcher, render context, command dispatcher, dismiss emitter,
 * offline loader and preload manager, the AdLoader at the top. Listener providers are gathered by
 * SetFactory into sets that are handed to emitters. The overridden methods expose the loader,
 * event emitter, request parameters and dispatcher, and build child loader components.
 */
package ads.component;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import bindings.ListenerBindingFactory;
import config.ClientConfig;
import events.EventSetModule;
import impression.ImpressionModule;
import request.RequestOptions;
import reward.RewardListener;
import settings.SettingsModule;
import video.VideoController;

/**
 * Extends BaseAdComponent and overrides five of its methods. All state is set once, during
 * construction, because every field is final.
 */
public final class AdsComponent extends BaseAdComponent {
  /**
   * Instance field initializers run before the constructor body, so this reference is already set
   * when componentProvider and newLoader use it, and it is never null there.
   */
  public final AdsComponent adsComponent = this;

  /**
   * Kept for newLoader, which passes it into each LoaderComponentImpl. The constructor also reads
   * many of its provider fields and static accessors.
   */
  public final AppComponent appComponent;

  /**
   * Kept so requestParams() can build parameters on demand. The constructor also feeds it to the
   * request-params, request-context, request-ID, bundle and extras factories.
   */
  public final RequestModule requestModule;

  /**
   * Kept so eventDispatcher() can return its dispatcher field. It also backs every
   * ListenerSetFactory set below, the event emitter binding, the renderer fetcher and the video
   * callbacks set.
   */
  public final ListenerModule listenerModule;

  public final DependencyProvider<Context> contextProvider;

  public final DependencyProvider<DeviceInfo> deviceInfoProvider;

  public final DependencyProvider<DeviceSignals> deviceSignalsProvider;

  /**
   * The first individual element of eventListenersProvider. It is bound through clickModule over
   * deviceSignalsProvider.
   */
  public final DependencyProvider<BoundListener<AdEventListener>> listenerProvider;

  public final DependencyProvider<String> packageNameProvider;

  public final DependencyProvider<String> versionStringProvider;

  public final DependencyProvider<RequestEnvironment> requestEnvironmentProvider;

  public final DependencyProvider<AdUnit> adUnitProvider;

  public final DependencyProvider<UnitEnvironment> unitEnvironmentProvider;

  public final DependencyProvider<BoundListener<AdEventListener>> unitListenerProvider;

  public final DependencyProvider<ConsentState> consentStateProvider;

  public final DependencyProvider<ConsentTracker> consentTrackerProvider;

  public final DependencyProvider<TagSource> tagSourceProvider;

  public final DependencyProvider<TagReporter> tagReporterProvider;

  public final DependencyProvider<BoundListener<AdEventListener>> consentListenerProvider;

  public final DependencyProvider<LifecycleTracker> lifecycleTrackerProvider;

  /**
   * Holds a set rather than a single listener, so it goes into the set-provider list of
   * eventListenersProvider and not into the list of individual listeners.
   */
  public final DependencyProvider<Set<BoundListener<AdEventListener>>> setProvider;

  public final DependencyProvider<Set<BoundListener<AdEventListener>>> setProvider2;

  public final DependencyProvider<RequestParams> requestParamsProvider;

  public final DependencyProvider<ParamsTracker> paramsTrackerProvider;

  public final DependencyProvider<BoundListener<AdEventListener>> listenerProvider4;

  public final DependencyProvider<StageTimer> signalsTimerProvider;

  public final DependencyProvider<StageTimer> rendererTimerProvider;

  public final DependencyProvider<Map<com.google.android.gms.internal.ads.PipelineStage, StageTimer>> stageTimerMapProvider;

  public final DependencyProvider<StageTimers> stageTimersProvider;

  public final DependencyProvider<Set<BoundListener<StageListener>>> stageTimerListenersProvider;

  /**
   * Raw-typed field holding a SetFactory over one element, StageLogFactory.INSTANCE. It is read
   * only by the stage monitor factory.
   */
  public final DependencyProvider stageLogsProvider;

  public final DependencyProvider<StageMonitor> stageMonitorProvider;

  public final DependencyProvider tagLogsProvider;

  public final DependencyProvider<TagMonitor> tagMonitorProvider;

  public final DependencyProvider<BoundListener<StageListener>> stageMonitorListenerProvider;

  public final DependencyProvider<Set<BoundListener<StageListener>>> setProvider4;

  public final DependencyProvider<LatencyClock> latencyClockProvider;

  public final DependencyProvider<LatencyRecorder> latencyRecorderProvider;

  public final DependencyProvider<BoundListener<StageListener>> latencyListenerProvider;

  public final DependencyProvider<Set<BoundListener<StageListener>>> stageListenersProvider;

  /**
   * Raw-typed aggregate over stageListenersProvider. The stage emitter factory is its only
   * consumer here.
   */
  public final DependencyProvider stageHubProvider;

  public final DependencyProvider<StageEmitter> stageEmitterProvider;

  public final DependencyProvider<Context> requestContextProvider;

  public final DependencyProvider<ApplicationInfo> applicationInfoProvider;

  public final DependencyProvider<PackageInfo> packageInfoProvider;

  public final DependencyProvider<PendingResult<String>> pendingStringProvider;

  public final DependencyProvider<ClientConfig> clientConfigProvider;

  public final DependencyProvider<ClickTracker> clickTrackerProvider;

  public final DependencyProvider<ClickState> clickStateProvider;

  public final DependencyProvider<String> requestIdProvider;

  public final DependencyProvider<ClickSignalSource> clickSignalSourceProvider;

  public final DependencyProvider<NetworkSignalSource> networkSignalSourceProvider;

  public final DependencyProvider<ParamSignalSource> paramSignalSourceProvider;

  public final DependencyProvider<Set<String>> signalKeysProvider;

  public final DependencyProvider<DeviceSignalSource> deviceSignalSourceProvider;

  public final DependencyProvider<NetworkSignalSource> networkSignalSourceProvider2;

  public final DependencyProvider<ContextSignalSource> contextSignalSourceProvider;

  /**
   * Raw-typed source built from signalKeysProvider. It joins the request signals as one of the 32
   * entries of signalSourcesProvider.
   */
  public final DependencyProvider signalKeysSourceProvider;

  public final DependencyProvider<Bundle> bundleProvider;

  public final DependencyProvider<ParamSignalSource> paramSignalSourceProvider2;

  public final DependencyProvider<ContextSignalSource> contextSignalSourceProvider2;

  public final DependencyProvider<PackageSignalSource> packageSignalSourceProvider;

  public final DependencyProvider<UnitSignalSource> unitSignalSourceProvider;

  public final DependencyProvider<NetworkSignalSource> networkSignalSourceProvider3;

  public final DependencyProvider<ContextSignalSource> contextSignalSourceProvider3;

  public final DependencyProvider<PendingResult<String>> locationStringProvider;

  public final DependencyProvider<ParamSignalSource> paramSignalSourceProvider3;

  public final DependencyProvider<DeviceSignalSource> deviceSignalSourceProvider2;

  public final DependencyProvider<AppSignalSource> appSignalSourceProvider;

  public final DependencyProvider<ExecutorSignalSource> executorSignalSourceProvider;

  public final DependencyProvider<DeviceSignalSource> deviceSignalSourceProvider3;

  public final DependencyProvider<ConfigSignalSource> configSignalSourceProvider;

  public final DependencyProvider<CacheSignalSource> cacheSignalSourceProvider;

  public final DependencyProvider<ParamSignalSource> paramSignalSourceProvider4;

  public final DependencyProvider<NetworkProbe> networkProbeProvider;

  public final DependencyProvider<AsyncSignalSource> asyncSignalSourceProvider;

  public final DependencyProvider<ContextSignalSource> contextSignalSourceProvider4;

  public final DependencyProvider<SdkInfo> sdkInfoProvider;

  public final DependencyProvider<ConfigSignalSource> configSignalSourceProvider2;

  public final DependencyProvider<String> consentStringProvider;

  public final DependencyProvider<ParamSignalSource> paramSignalSourceProvider5;

  public final DependencyProvider<NetworkSignalSource> networkSignalSourceProvider4;

  public final DependencyProvider<CacheSignalSource> cacheSignalSourceProvider2;

  public final DependencyProvider<ScheduledSignalSource> scheduledSignalSourceProvider;

  public final DependencyProvider<CacheSignalSource> cacheSignalSourceProvider3;

  public final DependencyProvider<ConfigSignalSource> configSignalSourceProvider3;

  /**
   * The combined set of signal sources. collectorProvider draws on it together with the shared
   * executor.
   */
  public final DependencyProvider<Set<SignalSource<? extends Signal<Bundle>>>> signalSourcesProvider;

  public final DependencyProvider<Collector<Bundle>> collectorProvider;

  public final DependencyProvider<RequestSignals> requestSignalsProvider;

  public final DependencyProvider<ViewabilityContext> viewabilityContextProvider;

  public final DependencyProvider<ViewabilityConfig> viewabilityConfigProvider;

  public final DependencyProvider<AdLoaderState> adLoaderStateProvider;

  public final DependencyProvider<AdLoaderSession> adLoaderSessionProvider;

  public final DependencyProvider<BoundListener<AdEventListener>> sessionListenerProvider;

  public final DependencyProvider<Set<BoundListener<AdEventListener>>> eventListenersProvider;

  public final DependencyProvider<AdEventEmitter> adEventEmitterProvider;

  public final DependencyProvider<BoundListener<ImpressionListener>> listenerProvider8;

  public final DependencyProvider<BoundListener<ImpressionListener>> unitImpressionListenerProvider;

  public final DependencyProvider<ImpressionReporter> impressionReporterProvider;

  public final DependencyProvider<BoundListener<ImpressionListener>> moduleImpressionListenerProvider;

  public final DependencyProvider<BoundListener<ImpressionListener>> consentImpressionListenerProvider;

  public final DependencyProvider<Set<BoundListener<ImpressionListener>>> setProvider9;

  public final DependencyProvider<Set<BoundListener<ImpressionListener>>> setProvider10;

  public final DependencyProvider<BoundListener<ImpressionListener>> listenerProvider11;

  /**
   * Raw-typed field assigned a StorageSource object directly, with no factory wrapper. Its only
   * use here is as the input of storageListenerProvider.
   */
  public final DependencyProvider storageSourceProvider;

  public final DependencyProvider<BoundListener<ImpressionListener>> storageListenerProvider;

  public final DependencyProvider<Set<BoundListener<ImpressionListener>>> impressionListenersProvider;

  public final DependencyProvider<ImpressionEmitter> impressionEmitterProvider;

  public final DependencyProvider<BoundListener<ClickListener>> consentClickListenerProvider;

  public final DependencyProvider<Set<BoundListener<ClickListener>>> clickListenersProvider;

  public final DependencyProvider<ClickEmitter> clickEmitterProvider;

  public final DependencyProvider<RenderContext> renderContextProvider;

  /**
   * Raw-typed field holding the one value in measurementCommandsProvider, stored under the key
   * setAppMeasurementNPA.
   */
  public final DependencyProvider measurementCommandProvider;

  public final DependencyProvider<Map<String, AppCommand>> measurementCommandsProvider;

  public final DependencyProvider<ToggleCommand> toggleCommandProvider;

  public final DependencyProvider<ToggleCommand> toggleCommandProvider2;

  public final DependencyProvider<OptOutCommand> optOutCommandProvider;

  public final DependencyProvider<OptOutCommand> optOutCommandProvider2;

  public final DependencyProvider<ConsentCommand> consentCommandProvider;

  public final DependencyProvider<DebugCommand> debugCommandProvider;

  public final DependencyProvider<DebugCommand> debugCommandProvider2;

  public final DependencyProvider<DebugCommand> debugCommandProvider3;

  public final DependencyProvider<Map<String, ConfigCommand>> configCommandsProvider;

  public final DependencyProvider<CommandDispatcher> commandDispatcherProvider;

  public final DependencyProvider<RequestLogger> requestLoggerProvider;

  public final DependencyProvider<RendererCounter> rendererCounterProvider;

  public final DependencyProvider<RendererFetcher> rendererFetcherProvider;

  public final DependencyProvider<RequestExtras> requestExtrasProvider;

  public final DependencyProvider<ResponseParser> responseParserProvider;

  /**
   * Yields this component itself. It is passed to the app-open renderer factory.
   */
  public final DependencyProvider<BaseAdComponent> componentProvider;

  public final DependencyProvider<ViewFactory> viewFactoryProvider;

  public final DependencyProvider<MediaState> mediaStateProvider;

  public final DependencyProvider<RendererHost> rendererHostProvider;

  public final DependencyProvider<AppOpenRenderer> appOpenRendererProvider;

  public final DependencyProvider<Map<String, Renderer<AppOpenAd>>> renderersProvider;

  public final DependencyProvider<RendererRegistry<AppOpenAd>> rendererRegistryProvider;

  public final DependencyProvider<AdFetcher<AppOpenAd>> adFetcherProvider;

  public final DependencyProvider<BoundListener<DismissListener>> listenerProvider14;

  public final DependencyProvider<BoundListener<DismissListener>> listenerProvider15;

  public final DependencyProvider<Set<BoundListener<DismissListener>>> dismissListenersProvider;

  public final DependencyProvider<DismissEmitter> dismissEmitterProvider;

  public final DependencyProvider<PendingRequest> pendingRequestProvider;

  public final DependencyProvider<OfflineStore> offlineStoreProvider;

  public final DependencyProvider<OfflineCache> offlineCacheProvider;

  public final DependencyProvider<OfflineLoader> offlineLoaderProvider;

  public final DependencyProvider<StorageDir> storageDirProvider;

  public final DependencyProvider<RequestLogger> storageLoggerProvider;

  public final DependencyProvider<PreloadSource> preloadSourceProvider;

  public final DependencyProvider<Map<String, DependencyProvider<PreloadEntry>>> preloadSourcesProvider;

  public final DependencyProvider<PreloadManager> preloadManagerProvider;

  public final DependencyProvider<AdLoader<AppOpenAd>> adLoaderProvider;

  public final DependencyProvider<Set<BoundListener<ClosedListener>>> setProvider14;

  public final DependencyProvider<Set<BoundListener<ClosedListener>>> setProvider15;

  public final DependencyProvider<BoundListener<OpenedListener>> listenerProvider16;

  public final DependencyProvider<Set<BoundListener<OpenedListener>>> setProvider16;

  public final DependencyProvider<Set<BoundListener<OpenedListener>>> setProvider17;

  public final DependencyProvider<BoundListener<LoadedListener>> listenerProvider17;

  public final DependencyProvider<BoundListener<LoadedListener>> listenerProvider18;

  public final DependencyProvider<Set<BoundListener<LoadedListener>>> setProvider18;

  public final DependencyProvider<Set<BoundListener<LoadedListener>>> setProvider19;

  public final DependencyProvider<Set<BoundListener<FailedListener>>> setProvider20;

  public final DependencyProvider<BoundListener<AppEventListener>> listenerProvider19;

  public final DependencyProvider<BoundListener<AppEventListener>> listenerProvider20;

  public final DependencyProvider<Set<BoundListener<AppEventListener>>> setProvider21;

  public final DependencyProvider<Set<BoundListener<AppEventListener>>> setProvider22;

  public final DependencyProvider<Set<BoundListener<VideoListener>>> setProvider23;

  public final DependencyProvider<Set<BoundListener<PaidListener>>> setProvider24;

  public final DependencyProvider<BoundListener<ShownListener>> listenerProvider21;

  public final DependencyProvider<BoundListener<ShownListener>> listenerProvider22;

  public final DependencyProvider<BoundListener<ShownListener>> listenerProvider23;

  public final DependencyProvider<Set<BoundListener<ShownListener>>> setProvider25;

  public final DependencyProvider<Set<BoundListener<ShownListener>>> setProvider26;

  public final DependencyProvider<Set<BoundListener<ShownListener>>> setProvider27;

  public final DependencyProvider<BoundListener<ShownListener>> listenerProvider24;

  public final DependencyProvider<Set<BoundListener<MetadataListener>>> setProvider28;

  public final DependencyProvider<Set<BoundListener<MetadataListener>>> setProvider29;

  public final DependencyProvider<Set<BoundListener<MetadataListener>>> metadataListenersProvider;

  public final DependencyProvider<MetadataEmitter> metadataEmitterProvider;

  public final DependencyProvider<Set<BoundListener<RewardListener>>> setProvider31;

  public final DependencyProvider<Set<BoundListener<VideoController.Callbacks>>> setProvider32;

  public final DependencyProvider<Set<BoundListener<LeftAppListener>>> setProvider33;

  public final DependencyProvider<Set<BoundListener<SwipeListener>>> setProvider34;

  public final DependencyProvider<Set<BoundListener<SwipeListener>>> swipeListenersProvider;

  public final DependencyProvider<SwipeEmitter> swipeEmitterProvider;

  public final DependencyProvider<Set<BoundListener<LoggingListener>>> setProvider36;

  public final DependencyProvider<Set<BoundListener<DestroyListener>>> setProvider37;

  /**
   * Wires the whole graph in one pass. Each provider is built only from fields and locals assigned
   * above it, so the statements must stay in dependency order. Moving one above an input would
   * hand its factory a field that is not yet assigned. The constructor itself calls get() on none
   * of the providers.
   */
  public AdsComponent(AppComponent appComponent, EventModule eventModule, ClickModule clickModule,
      ImpressionModule impressionModule, EventSetModule eventSetModule, ListenerModule listenerModule,
      RequestModule requestModule, SettingsModule settingsModule, PendingRequest pendingRequest,
      AdUnit adUnit, SdkInfo sdkInfo) {
    // Only these three modules are stored. The event, click, impression, event-set and settings
    // modules are read during construction alone.
    this.appComponent = appComponent;
    this.requestModule = requestModule;
    this.listenerModule = listenerModule;
    this.contextProvider = new ModuleContextFactory(settingsModule, appComponent.contextProvider);
    // deviceInfoProvider and clientConfigProvider are both built from settingsModule and
    // appComponent.cryptoProvider, but as separate provider objects.
    this.deviceInfoProvider = new DeviceInfoFactory(settingsModule, appComponent.cryptoProvider);
    // The local is declared raw, so the ternary below can yield either the factory or its wrapper
    // and still be assigned to the generic field without a cast.
    DependencyProvider deviceSignals = new SignalSourceFactory(this.contextProvider, this.deviceInfoProvider, 12);
    // This idiom repeats throughout: the provider is put inside a CachingProvider only when it is
    // not one already, so a CachingProvider never ends up wrapping another CachingProvider.
    this.deviceSignalsProvider = !(deviceSignals instanceof CachingProvider) ? new CachingProvider<>(deviceSignals) : deviceSignals;
    // The double cast through raw DependencyProvider forces the factory to the field's listener
    // type. Generics are erased, so a wrong element type would only surface as a
    // ClassCastException at the place where a value is used.
    this.listenerProvider = (DependencyProvider<BoundListener<AdEventListener>>) (DependencyProvider) new ModuleBindingFactory(clickModule, this.deviceSignalsProvider);
    // The package name is derived from the module context, not the app context. It feeds both the
    // request environment and requestSignalsProvider.
    this.packageNameProvider = new PackageNameFactory(this.contextProvider);
    DependencyProvider versionString = VersionStringFactory.INSTANCE;
    // Unless INSTANCE is already a CachingProvider, each component builds its own wrapper around
    // the one shared singleton factory.
    this.versionStringProvider = !(versionString instanceof CachingProvider) ? new CachingProvider<>(versionString) : versionString;
    // Combines the app context, package name, app info, client name and version string. The
    // resulting environment is shared by the unit environment, the stage timers and the renderer
    // host.
    DependencyProvider requestEnvironment = new EnvironmentFactory(appComponent.contextProvider, this.packageNameProvider, appComponent.appInfoProvider, ClientNameFactory.INSTANCE, this.versionStringProvider, 6);
    this.requestEnvironmentProvider = !(requestEnvironment instanceof CachingProvider) ? new CachingProvider<>(requestEnvironment) : requestEnvironment;
    // Turns the adUnit argument into a provider, so factories can take it like any other
    // dependency. The unit environment and the unit signal source read it.
    this.adUnitProvider = InstanceProvider.ofNullable(adUnit);
    DependencyProvider unitEnvironment = new TrackerFactory(this.requestEnvironmentProvider, this.adUnitProvider, 22);
    this.unitEnvironmentProvider = !(unitEnvironment instanceof CachingProvider) ? new CachingProvider<>(unitEnvironment) : unitEnvironment;
    // One executor object, taken from a shared INSTANCE, is passed unwrapped to many factories
    // below, including every signal source built after it except the click, package and unit
    // sources.
    ExecutorFactory executor = BackgroundExecutorFactory.INSTANCE;
    DependencyProvider unitListener = new TrackerFactory(this.unitEnvironmentProvider, executor, 19);
    this.unitListenerProvider = !(unitListener instanceof CachingProvider) ? new CachingProvider<>(unitListener) : unitListener;
    // The consent state is built from the cookie store and device info. The consent tracker then
    // takes the cookie store a second time, directly, alongside this state.
    DependencyProvider consentState = new ListenerFactory(appComponent.cookieStoreProvider, this.deviceInfoProvider, 19);
    this.consentStateProvider = !(consentState instanceof CachingProvider) ? new CachingProvider<>(consentState) : consentState;
    DependencyProvider consentTracker = new TrackerFactory(this.consentStateProvider, appComponent.cookieStoreProvider, 23);
    // Four listener providers are built on this tracker with the executor and the tag reporter:
    // the event, impression, click and shown consent listeners.
    this.consentTrackerProvider = !(consentTracker instanceof CachingProvider) ? new CachingProvider<>(consentTracker) : consentTracker;
    // tagSourceProvider feeds the tag reporter here and, together with tagLogsProvider, the tag
    // monitor further down.
    DependencyProvider tagSource = new ConfigSourceFactory(this.versionStringProvider, 17);
    this.tagSourceProvider = !(tagSource instanceof CachingProvider) ? new CachingProvider<>(tagSource) : tagSource;
    DependencyProvider tagReporter = new MonitorFactory(this.tagSourceProvider, appComponent.sessionProvider, this.deviceInfoProvider, 3);
    this.tagReporterProvider = !(tagReporter instanceof CachingProvider) ? new CachingProvider<>(tagReporter) : tagReporter;
    // Same three inputs as consentImpressionListenerProvider, consentClickListenerProvider and
    // listenerProvider23. Each is its own provider, wrapped separately, so they do not share one
    // wrapper.
    DependencyProvider consentListener = new ListenerBindingFactory(this.consentTrackerProvider, executor, this.tagReporterProvider, 28);
    // Becomes an individual element of eventListenersProvider, placed after the unit listener.
    this.consentListenerProvider = !(consentListener instanceof CachingProvider) ? new CachingProvider<>(consentListener) : consentListener;
    // Built from the locale and handler providers. Every EventSetFactory set below takes it
    // together with eventSetModule and the executor.
    DependencyProvider lifecycleTracker = new TrackerFactory(appComponent.localeProvider, appComponent.handlerProvider, 24);
    this.lifecycleTrackerProvider = !(lifecycleTracker instanceof CachingProvider) ? new CachingProvider<>(lifecycleTracker) : lifecycleTracker;
    // These are the two set-valued inputs of eventListenersProvider, one from eventSetModule and
    // one from listenerModule. The same pairing repeats for the impression, closed, opened,
    // loaded, app-event, shown and metadata sets.
    this.setProvider = (DependencyProvider<Set<BoundListener<AdEventListener>>>) (DependencyProvider) new EventSetFactory(eventSetModule, this.lifecycleTrackerProvider, executor, 1);
    this.setProvider2 = (DependencyProvider<Set<BoundListener<AdEventListener>>>) (DependencyProvider) new ListenerSetFactory(listenerModule, 5);
    // Stored without a CachingProvider, unlike most providers here. It is one of the most widely
    // shared inputs, reaching signal sources, trackers, the render context and the ad loader.
    this.requestParamsProvider = new RequestParamsFactory(requestModule);
    // Built from the app cache and the request params. Both listenerProvider4, an event listener,
    // and listenerProvider11, an impression listener, are built on this tracker.
    DependencyProvider paramsTracker = new TrackerFactory(appComponent.cacheProvider, this.requestParamsProvider, 26);
    this.paramsTrackerProvider = !(paramsTracker instanceof CachingProvider) ? new CachingProvider<>(paramsTracker) : paramsTracker;
    this.listenerProvider4 = (DependencyProvider<BoundListener<AdEventListener>>) (DependencyProvider) new ListenerFactory(this.paramsTrackerProvider, executor, 24);
    // Two stage timers come from singleton factories, each in its own wrapper. They become the
    // values of the PipelineStage map below.
    DependencyProvider signalsTimer = SignalsTimerFactory.INSTANCE;
    this.signalsTimerProvider = !(signalsTimer instanceof CachingProvider) ? new CachingProvider<>(signalsTimer) : signalsTimer;
    DependencyProvider rendererTimer = RendererTimerFactory.INSTANCE;
    this.rendererTimerProvider = !(rendererTimer instanceof CachingProvider) ? new CachingProvider<>(rendererTimer) : rendererTimer;
    // A LinkedHashMap keeps insertion order, so SIGNALS comes before RENDERER when the map is
    // iterated. It is sized through capacityFor for exactly the two entries put next.
    LinkedHashMap stageTimers = new LinkedHashMap<>(CollectionSizes.capacityFor(2));
    stageTimers.put(com.google.android.gms.internal.ads.PipelineStage.SIGNALS, this.signalsTimerProvider);
    stageTimers.put(com.google.android.gms.internal.ads.PipelineStage.RENDERER, this.rendererTimerProvider);
    // The map holds providers keyed by stage. stageTimersProvider combines it with the request
    // environment, and the listener built from that joins the stage listener sets.
    this.stageTimerMapProvider = new MapFactory<>(stageTimers);
    this.stageTimersProvider = new StageTimersFactory(this.requestEnvironmentProvider, this.stageTimerMapProvider);
    DependencyProvider stageTimerListeners = new ListenerFactory(executor, this.stageTimersProvider, 18);
    this.stageTimerListenersProvider = !(stageTimerListeners instanceof CachingProvider) ? new CachingProvider<>(stageTimerListeners) : stageTimerListeners;
    // SetFactory takes a list of single-element providers and a list of set providers. Here the
    // first list holds one element, StageLogFactory.INSTANCE, and the second is empty, so
    // stageLogsProvider carries just that one entry.
    ArrayList stageLogs = new ArrayList<>(1);
    List stageLogSets = Collections.emptyList();
    stageLogs.add(StageLogFactory.INSTANCE);
    this.stageLogsProvider = new SetFactory<>(stageLogs, stageLogSets);
    // The stage monitor is built from consent state, the stage logs and the app clock, then
    // wrapped.
    DependencyProvider stageMonitor = new MonitorFactory(this.consentStateProvider, this.stageLogsProvider, appComponent.clockProvider, 1);
    this.stageMonitorProvider = !(stageMonitor instanceof CachingProvider) ? new CachingProvider<>(stageMonitor) : stageMonitor;
    // Same shape as the stage logs: one individual element, TagLogFactory.INSTANCE, and an empty
    // set list.
    ArrayList tagLogs = new ArrayList<>(1);
    List tagLogSets = Collections.emptyList();
    tagLogs.add(TagLogFactory.INSTANCE);
    this.tagLogsProvider = new SetFactory<>(tagLogs, tagLogSets);
    // The tag monitor joins the tag logs with tagSourceProvider, the same source the tag reporter
    // uses.
    DependencyProvider tagMonitor = new TrackerFactory(this.tagLogsProvider, this.tagSourceProvider, 29);
    this.tagMonitorProvider = !(tagMonitor instanceof CachingProvider) ? new CachingProvider<>(tagMonitor) : tagMonitor;
    // Combines the stage monitor and the tag monitor with the executor into one listener. It
    // becomes the first individual element of stageListenersProvider.
    DependencyProvider stageMonitorListener = new MonitorFactory(this.stageMonitorProvider, executor, this.tagMonitorProvider, 0);
    this.stageMonitorListenerProvider = !(stageMonitorListener instanceof CachingProvider) ? new CachingProvider<>(stageMonitorListener) : stageMonitorListener;
    // Stage listeners get an eventSetModule set but, unlike the ad event listeners, no
    // listenerModule set.
    this.setProvider4 = (DependencyProvider<Set<BoundListener<StageListener>>>) (DependencyProvider) new EventSetFactory(eventSetModule, this.lifecycleTrackerProvider, executor, 8);
    // The latency clock is shared by the recorder, adLoaderStateProvider and
    // preloadSourceProvider. The recorder is stored unwrapped, while the listener built on it is
    // wrapped.
    DependencyProvider latencyClock = LatencyClockFactory.INSTANCE;
    this.latencyClockProvider = !(latencyClock instanceof CachingProvider) ? new CachingProvider<>(latencyClock) : latencyClock;
    this.latencyRecorderProvider = new LatencyRecorderFactory(this.latencyClockProvider);
    DependencyProvider latencyListener = new SignalSourceFactory(this.latencyRecorderProvider, executor, 0);
    this.latencyListenerProvider = !(latencyListener instanceof CachingProvider) ? new CachingProvider<>(latencyListener) : latencyListener;
    // The add calls alternate between the two lists, but each list keeps its own order. Worked
    // count: two individual listeners (stage monitor, latency) and two set providers (stage
    // timers, setProvider4) go into stageListenersProvider, matching both capacities of 2.
    ArrayList stageListeners = new ArrayList<>(2);
    ArrayList stageListenerSets = new ArrayList<>(2);
    stageListenerSets.add(this.stageTimerListenersProvider);
    stageListeners.add(this.stageMonitorListenerProvider);
    stageListenerSets.add(this.setProvider4);
    stageListeners.add(this.latencyListenerProvider);
    this.stageListenersProvider = new SetFactory<>(stageListeners, stageListenerSets);
    // Stage listeners reach stageEmitterProvider only through this aggregate of
    // stageListenersProvider.
    this.stageHubProvider = new StageListenerAggregator(this.stageListenersProvider);
    // The stage emitter joins the executor, the scheduler and the stage hub. It feeds the pending
    // string, request signals, the ad fetcher and the ad loader.
    DependencyProvider stageEmitter = new MonitorFactory(executor, appComponent.schedulerProvider, this.stageHubProvider, 17);
    this.stageEmitterProvider = !(stageEmitter instanceof CachingProvider) ? new CachingProvider<>(stageEmitter) : stageEmitter;
    // requestContextProvider is a separate binding layered on requestModule over contextProvider.
    // Application info, package info, several signal sources and the renderer host take it, while
    // other consumers take contextProvider directly. The two are distinct providers, so a change
    // to one binding does not carry over to the other.
    DependencyProvider requestContext = new ModuleBindingFactory(requestModule, this.contextProvider);
    this.requestContextProvider = !(requestContext instanceof CachingProvider) ? new CachingProvider<>(requestContext) : requestContext;
    // Application info is left unwrapped. Package info takes both the request context and this
    // application info and is wrapped.
    this.applicationInfoProvider = new ApplicationInfoFactory(this.requestContextProvider);
    DependencyProvider packageInfo = new ListenerFactory(this.requestContextProvider, this.applicationInfoProvider, 27);
    this.packageInfoProvider = !(packageInfo instanceof CachingProvider) ? new CachingProvider<>(packageInfo) : packageInfo;
    // Ties the stage emitter to the request context. requestSignalsProvider is its only consumer
    // here.
    DependencyProvider pendingString = new ListenerFactory(this.stageEmitterProvider, this.requestContextProvider, 26);
    this.pendingStringProvider = !(pendingString instanceof CachingProvider) ? new CachingProvider<>(pendingString) : pendingString;
    // Client config is left unwrapped. It feeds request signals, the loader state, the loader
    // session, the impression reporter and both opt-out commands.
    this.clientConfigProvider = new ClientConfigFactory(settingsModule, appComponent.cryptoProvider);
    // The click tracker is built from the clock, device info and request params. The click state
    // below takes the same clock again alongside this tracker.
    DependencyProvider clickTracker = new ListenerBindingFactory(appComponent.clockProvider, this.deviceInfoProvider, this.requestParamsProvider, 12);
    this.clickTrackerProvider = !(clickTracker instanceof CachingProvider) ? new CachingProvider<>(clickTracker) : clickTracker;
    TrackerFactory clickState = new TrackerFactory(appComponent.clockProvider, this.clickTrackerProvider, 4);
    // The ternary is reversed here, and the local is cast to Object. A TrackerFactory local has a
    // class type, and casting to Object lets the instanceof test compile however that class
    // relates to CachingProvider. The rule is the same as elsewhere: keep the object if it is
    // already a CachingProvider, otherwise wrap it.
    this.clickStateProvider = (Object) clickState instanceof CachingProvider ? (DependencyProvider<ClickState>) (DependencyProvider) clickState : new CachingProvider<>(clickState);
    // The request ID depends on click state, so it is built after it. It is read by the click
    // signal source and by the response parser.
    this.requestIdProvider = new RequestIdFactory(requestModule, this.clickStateProvider);
    // Signal sources from here on are stored without a CachingProvider. Only helpers they read,
    // such as locationStringProvider, networkProbeProvider and consentStringProvider, are wrapped.
    this.clickSignalSourceProvider = (DependencyProvider<ClickSignalSource>) (DependencyProvider) new EnvironmentFactory(this.requestIdProvider, appComponent.userAgentProvider, this.clickStateProvider, this.deviceSignalsProvider, this.requestParamsProvider, 11);
    this.networkSignalSourceProvider = (DependencyProvider<NetworkSignalSource>) (DependencyProvider) new NetworkSourceFactory(appComponent.reporterProvider, this.requestParamsProvider, this.contextProvider, appComponent.cryptoProvider, 21);
    this.paramSignalSourceProvider = (DependencyProvider<ParamSignalSource>) (DependencyProvider) new ParamSourceFactory(appComponent.clockProvider, this.requestParamsProvider, 1);
    // Same SetFactory shape as the stage logs: one individual element and an empty set list, with
    // capacity 1 matching the single add.
    ArrayList signalKeys = new ArrayList<>(1);
    List signalKeySets = Collections.emptyList();
    // This one signalExecutor value is the only element of signalKeysProvider. It is also passed
    // directly to the async and scheduled sources, networkSignalSourceProvider4 and
    // renderContextProvider.
    SignalExecutor signalExecutor = SignalExecutorFactory.INSTANCE;
    signalKeys.add(signalExecutor);
    this.signalKeysProvider = new SetFactory<>(signalKeys, signalKeySets);
    // This device source takes the one-element key set, while other sources take signalExecutor
    // itself.
    this.deviceSignalSourceProvider = (DependencyProvider<DeviceSignalSource>) (DependencyProvider) new MonitorFactory(executor, this.contextProvider, this.signalKeysProvider, 10);
    // Built from the executor and the app-wide HTTP client, session manager and timer, with no
    // per-request input.
    this.networkSignalSourceProvider2 = (DependencyProvider<NetworkSignalSource>) (DependencyProvider) new NetworkSourceFactory(executor, appComponent.httpClientProvider, appComponent.sessionManagerProvider, appComponent.timerProvider, 22);
    this.contextSignalSourceProvider = (DependencyProvider<ContextSignalSource>) (DependencyProvider) new SignalSourceFactory(this.requestContextProvider, executor, 6);
    this.signalKeysSourceProvider = new ConfigSourceFactory(this.signalKeysProvider, 21);
    // Left unwrapped. paramSignalSourceProvider2 is its only consumer here.
    this.bundleProvider = new RequestBundleFactory(requestModule);
    this.paramSignalSourceProvider2 = (DependencyProvider<ParamSignalSource>) (DependencyProvider) new ParamSourceFactory(executor, this.bundleProvider, 6);
    this.contextSignalSourceProvider2 = (DependencyProvider<ContextSignalSource>) (DependencyProvider) new SignalSourceFactory(this.contextProvider, executor, 5);
    // Both inputs derive from requestContextProvider, one directly and one through application
    // info.
    this.packageSignalSourceProvider = (DependencyProvider<PackageSignalSource>) (DependencyProvider) new ParamSourceFactory(this.applicationInfoProvider, this.packageInfoProvider, 5);
    this.unitSignalSourceProvider = (DependencyProvider<UnitSignalSource>) (DependencyProvider) new ConfigSourceFactory(this.adUnitProvider, 27);
    this.networkSignalSourceProvider3 = (DependencyProvider<NetworkSignalSource>) (DependencyProvider) new NetworkSourceFactory(executor, this.requestParamsProvider, appComponent.appInfoProvider, this.deviceInfoProvider, 23);
    this.contextSignalSourceProvider3 = (DependencyProvider<ContextSignalSource>) (DependencyProvider) new SignalSourceFactory(executor, this.contextProvider, 3);
    // The location string joins appComponent.locationProvider with the module context and is
    // wrapped before the source below reads it.
    DependencyProvider locationString = new MonitorFactory(appComponent.locationProvider, this.contextProvider, executor, 2);
    this.locationStringProvider = !(locationString instanceof CachingProvider) ? new CachingProvider<>(locationString) : locationString;
    this.paramSignalSourceProvider3 = (DependencyProvider<ParamSignalSource>) (DependencyProvider) new ParamSourceFactory(this.locationStringProvider, executor, 2);
    this.deviceSignalSourceProvider2 = (DependencyProvider<DeviceSignalSource>) (DependencyProvider) new MonitorFactory(executor, this.contextProvider, appComponent.appInfoProvider, 12);
    this.appSignalSourceProvider = (DependencyProvider<AppSignalSource>) (DependencyProvider) new ParamSourceFactory(executor, this.contextProvider, 7);
    this.executorSignalSourceProvider = (DependencyProvider<ExecutorSignalSource>) (DependencyProvider) new ConfigSourceFactory(executor, 26);
    this.deviceSignalSourceProvider3 = (DependencyProvider<DeviceSignalSource>) (DependencyProvider) new MonitorFactory(appComponent.jsonProvider, executor, this.contextProvider, 11);
    this.configSignalSourceProvider = (DependencyProvider<ConfigSignalSource>) (DependencyProvider) new ConfigSourceFactory(executor, 25);
    this.cacheSignalSourceProvider = (DependencyProvider<CacheSignalSource>) (DependencyProvider) new SignalSourceFactory(executor, appComponent.schedulerListProvider, 9);
    this.paramSignalSourceProvider4 = (DependencyProvider<ParamSignalSource>) (DependencyProvider) new ParamSourceFactory(executor, appComponent.cryptoProvider, 3);
    ConfigSourceFactory networkProbe = new ConfigSourceFactory(appComponent.httpClientProvider, 18);
    // Same reversed ternary with a cast to Object as the click state. It is the only provider here
    // given the app HTTP client alone.
    this.networkProbeProvider = (Object) networkProbe instanceof CachingProvider ? (DependencyProvider<NetworkProbe>) (DependencyProvider) networkProbe : new CachingProvider<>(networkProbe);
    // The only signal source given the vibrator provider and the network probe. It shares
    // signalExecutor and the scheduler with the scheduled source.
    this.asyncSignalSourceProvider = (DependencyProvider<AsyncSignalSource>) (DependencyProvider) new AsyncSourceFactory(executor, appComponent.schedulerProvider, signalExecutor, appComponent.vibratorProvider, this.requestContextProvider, this.requestParamsProvider, this.networkProbeProvider, appComponent.httpClientProvider, 1);
    this.contextSignalSourceProvider4 = (DependencyProvider<ContextSignalSource>) (DependencyProvider) new SignalSourceFactory(executor, this.contextProvider, 11);
    // Turns the sdkInfo argument into a provider. configSignalSourceProvider2 is its only reader.
    this.sdkInfoProvider = InstanceProvider.ofNullable(sdkInfo);
    this.configSignalSourceProvider2 = (DependencyProvider<ConfigSignalSource>) (DependencyProvider) new ConfigSourceFactory(this.sdkInfoProvider, 23);
    DependencyProvider consentString = ConsentStringFactory.INSTANCE;
    // A singleton factory wrapped like the version string. The source below pairs the two.
    this.consentStringProvider = !(consentString instanceof CachingProvider) ? new CachingProvider<>(consentString) : consentString;
    this.paramSignalSourceProvider5 = (DependencyProvider<ParamSignalSource>) (DependencyProvider) new SignalSourceFactory(this.versionStringProvider, this.consentStringProvider, 10);
    this.networkSignalSourceProvider4 = (DependencyProvider<NetworkSignalSource>) (DependencyProvider) new NetworkSourceFactory(executor, appComponent.loggerProvider, this.requestParamsProvider, signalExecutor, 24);
    this.cacheSignalSourceProvider2 = (DependencyProvider<CacheSignalSource>) (DependencyProvider) new SignalSourceFactory(executor, appComponent.cacheProvider, 8);
    // Built from the same executor, scheduler, signalExecutor, request context and request params
    // as the async source, plus the app handler in place of the vibrator, probe and HTTP client.
    this.scheduledSignalSourceProvider = (DependencyProvider<ScheduledSignalSource>) (DependencyProvider) new ScheduledSourceFactory(executor, appComponent.schedulerProvider, signalExecutor, this.requestContextProvider, this.requestParamsProvider, appComponent.handlerProvider, 4);
    this.cacheSignalSourceProvider3 = (DependencyProvider<CacheSignalSource>) (DependencyProvider) new SignalSourceFactory(executor, this.requestParamsProvider, 7);
    this.configSignalSourceProvider3 = (DependencyProvider<ConfigSignalSource>) (DependencyProvider) new ConfigSourceFactory(this.contextProvider, 22);
    // Every source that contributes to the request bundle.
    List signalSources = new ArrayList<>(32);
    // No source is set-valued, so this list stays empty and all 32 sources come in individually,
    // matching the capacity of 32.
    List signalSourceSets = Collections.emptyList();
    signalSources.add(this.clickSignalSourceProvider);
    signalSources.add(this.networkSignalSourceProvider);
    signalSources.add(this.paramSignalSourceProvider);
    signalSources.add(this.deviceSignalSourceProvider);
    signalSources.add(this.networkSignalSourceProvider2);
    signalSources.add(this.contextSignalSourceProvider);
    signalSources.add(this.signalKeysSourceProvider);
    signalSources.add(this.paramSignalSourceProvider2);
    signalSources.add(this.contextSignalSourceProvider2);
    signalSources.add(this.packageSignalSourceProvider);
    signalSources.add(this.unitSignalSourceProvider);
    signalSources.add(this.networkSignalSourceProvider3);
    signalSources.add(this.contextSignalSourceProvider3);
    signalSources.add(this.paramSignalSourceProvider3);
    signalSources.add(this.deviceSignalSourceProvider2);
    // These two entries come straight from appComponent rather than from fields of this component.
    // reporterProvider is also an input of networkSignalSourceProvider.
    signalSources.add(appComponent.reporterProvider);
    signalSources.add(this.appSignalSourceProvider);
    signalSources.add(appComponent.listenerProvider);
    signalSources.add(this.executorSignalSourceProvider);
    signalSources.add(this.deviceSignalSourceProvider3);
    signalSources.add(this.configSignalSourceProvider);
    signalSources.add(this.cacheSignalSourceProvider);
    signalSources.add(this.paramSignalSourceProvider4);
    signalSources.add(this.asyncSignalSourceProvider);
    signalSources.add(this.contextSignalSourceProvider4);
    signalSources.add(this.configSignalSourceProvider2);
    signalSources.add(this.paramSignalSourceProvider5);
    signalSources.add(this.networkSignalSourceProvider4);
    signalSources.add(this.cacheSignalSourceProvider2);
    signalSources.add(this.scheduledSignalSourceProvider);
    signalSources.add(this.cacheSignalSourceProvider3);
    signalSources.add(this.configSignalSourceProvider3);
    // The list order is the order handed to SetFactory. A new signal source has to be added to
    // this list to reach the collector.
    this.signalSourcesProvider = new SetFactory<>(signalSources, signalSourceSets);
    // The collector joins the shared executor with the combined sources and is the only way those
    // sources reach the request signals.
    this.collectorProvider = new CollectorFactory<>(executor, this.signalSourcesProvider);
    // Takes ten inputs, among them the collector, the stage emitter and the pending string.
    // SessionIdFactory.INSTANCE is passed directly, not wrapped. Both the loader state and the ad
    // loader read this provider.
    this.requestSignalsProvider = new RequestSignalsFactory(this.stageEmitterProvider, appComponent.appInfoProvider, this.applicationInfoProvider, this.packageNameProvider, SessionIdFactory.INSTANCE, this.packageInfoProvider, this.pendingStringProvider, this.clientConfigProvider, this.versionStringProvider, this.collectorProvider);
    // The viewability context is derived from the module context. The config below adds the
    // scheduler, and the loader state reads it.
    this.viewabilityContextProvider = new ViewabilityContextFactory(this.contextProvider);
    this.viewabilityConfigProvider = new ViewabilityConfigFactory(this.viewabilityContextProvider, appComponent.schedulerProvider);
    // Built from the context, request signals, the latency clock, the viewability config and the
    // client config, and left unwrapped.
    this.adLoaderStateProvider = new AdLoaderStateFactory(this.contextProvider, this.requestSignalsProvider, this.latencyClockProvider, this.viewabilityConfigProvider, this.clientConfigProvider);
    // The session is wrapped. Both sessionListenerProvider and the shown listener
    // listenerProvider24 are built on it.
    DependencyProvider adLoaderSession = new SignalSourceFactory(this.adLoaderStateProvider, this.clientConfigProvider, 1);
    this.adLoaderSessionProvider = !(adLoaderSession instanceof CachingProvider) ? new CachingProvider<>(adLoaderSession) : adLoaderSession;
    DependencyProvider sessionListener = new ListenerFactory(this.adLoaderSessionProvider, executor, 29);
    this.sessionListenerProvider = !(sessionListener instanceof CachingProvider) ? new CachingProvider<>(sessionListener) : sessionListener;
    // Five individual listeners (listener, unit, consent, params tracker, session) and two sets
    // (setProvider, setProvider2) match the capacities of 5 and 2. The alternating adds keep each
    // list's own order.
    List eventListeners = new ArrayList<>(5);
    List eventListenerSets = new ArrayList<>(2);
    eventListeners.add(this.listenerProvider);
    eventListeners.add(this.unitListenerProvider);
    eventListeners.add(this.consentListenerProvider);
    eventListenerSets.add(this.setProvider);
    eventListenerSets.add(this.setProvider2);
    eventListeners.add(this.listenerProvider4);
    eventListeners.add(this.sessionListenerProvider);
    this.eventListenersProvider = new SetFactory<>(eventListeners, eventListenerSets);
    // Binds listenerModule over the combined event listener set and is wrapped. Both
    // adEventEmitter() and the ad fetcher read it.
    DependencyProvider adEventEmitter = new ModuleBindingFactory(listenerModule, this.eventListenersProvider);
    this.adEventEmitterProvider = !(adEventEmitter instanceof CachingProvider) ? new CachingProvider<>(adEventEmitter) : adEventEmitter;
    // eventModule with clickStateProvider backs six listener providers of different types:
    // impression, dismiss, opened, loaded, app-event and shown.
    this.listenerProvider8 = (DependencyProvider<BoundListener<ImpressionListener>>) (DependencyProvider) new ImpressionListenerFactory(eventModule, this.clickStateProvider, 2);
    // Built from the same unit environment and executor as unitListenerProvider and
    // listenerProvider15, 18, 20 and 22.
    // Each is a separate provider object.
    DependencyProvider unitImpressionListener = new TrackerFactory(this.unitEnvironmentProvider, executor, 21);
    this.unitImpressionListenerProvider = !(unitImpressionListener instanceof CachingProvider) ? new CachingProvider<>(unitImpressionListener) : unitImpressionListener;
    // The impression reporter is built from the context, request params, app info, client config
    // and session manager, and is then bound through impressionModule.
    DependencyProvider impressionReporter = new EnvironmentFactory(this.contextProvider, this.requestParamsProvider, appComponent.appInfoProvider, this.clientConfigProvider, appComponent.sessionManagerProvider, 2);
    this.impressionReporterProvider = !(impressionReporter instanceof CachingProvider) ? new CachingProvider<>(impressionReporter) : impressionReporter;
    DependencyProvider moduleImpressionListener = new ModuleBindingFactory(impressionModule, this.impressionReporterProvider);
    this.moduleImpressionListenerProvider = !(moduleImpressionListener instanceof CachingProvider) ? new CachingProvider<>(moduleImpressionListener) : moduleImpressionListener;
    DependencyProvider consentImpressionListener = new ListenerBindingFactory(this.consentTrackerProvider, executor, this.tagReporterProvider, 26);
    this.consentImpressionListenerProvider = !(consentImpressionListener instanceof CachingProvider) ? new CachingProvider<>(consentImpressionListener) : consentImpressionListener;
    // The impression counterpart of setProvider and setProvider2, one set from each of the two
    // modules.
    this.setProvider9 = (DependencyProvider<Set<BoundListener<ImpressionListener>>>) (DependencyProvider) new EventSetFactory(eventSetModule, this.lifecycleTrackerProvider, executor, 4);
    this.setProvider10 = (DependencyProvider<Set<BoundListener<ImpressionListener>>>) (DependencyProvider) new ListenerSetFactory(listenerModule, 14);
    this.listenerProvider11 = (DependencyProvider<BoundListener<ImpressionListener>>) (DependencyProvider) new TrackerFactory(this.paramsTrackerProvider, executor, 25);
    // Built from the module context and the app JSON provider and left unwrapped, while the
    // listener built on it is wrapped.
    this.storageSourceProvider = new StorageSource(this.contextProvider, appComponent.jsonProvider);
    DependencyProvider storageListener = new TrackerFactory(this.storageSourceProvider, executor, 28);
    this.storageListenerProvider = !(storageListener instanceof CachingProvider) ? new CachingProvider<>(storageListener) : storageListener;
    // Six individual listeners and two sets, matching both capacities. The storage listener is
    // added last.
    List impressionListeners = new ArrayList<>(6);
    List impressionListenerSets = new ArrayList<>(2);
    impressionListeners.add(this.listenerProvider8);
    impressionListeners.add(this.unitImpressionListenerProvider);
    impressionListeners.add(this.moduleImpressionListenerProvider);
    impressionListeners.add(this.consentImpressionListenerProvider);
    impressionListenerSets.add(this.setProvider9);
    impressionListenerSets.add(this.setProvider10);
    impressionListeners.add(this.listenerProvider11);
    impressionListeners.add(this.storageListenerProvider);
    this.impressionListenersProvider = new SetFactory<>(impressionListeners, impressionListenerSets);
    // Impression listeners reach the emitter only through impressionListenersProvider, so a new
    // one must be added to the lists above.
    this.impressionEmitterProvider = new ImpressionEmitterFactory(this.impressionListenersProvider);
    // The click consent listener uses the same inputs as the other three consent listeners but is
    // its own wrapped provider.
    DependencyProvider consentClickListener = new ListenerBindingFactory(this.consentTrackerProvider, executor, this.tagReporterProvider, 27);
    this.consentClickListenerProvider = !(consentClickListener instanceof CachingProvider) ? new CachingProvider<>(consentClickListener) : consentClickListener;
    // Clicks have one individual listener and no sets, so the click emitter gets a one-element
    // set.
    List clickListeners = new ArrayList<>(1);
    List clickListenerSets = Collections.emptyList();
    clickListeners.add(this.consentClickListenerProvider);
    this.clickListenersProvider = new SetFactory<>(clickListeners, clickListenerSets);
    this.clickEmitterProvider = new ClickEmitterFactory(this.clickListenersProvider);
    // The render context takes the impression and click emitters directly. Listeners in
    // impressionListenersProvider and clickListenersProvider reach rendering only through these
    // two emitters.
    this.renderContextProvider = new RenderContextFactory(appComponent.handlerProvider, this.contextProvider, appComponent.appInfoProvider, this.requestParamsProvider, executor, signalExecutor, this.impressionEmitterProvider, this.clickEmitterProvider);
    // Built from appComponent.uiProvider. It is kept in its own map, apart from the config
    // commands, and the dispatcher receives both maps.
    this.measurementCommandProvider = new CommandFactory(appComponent.uiProvider, 8);
    LinkedHashMap measurementCommands = new LinkedHashMap<>(CollectionSizes.capacityFor(1));
    measurementCommands.put("setAppMeasurementNPA", this.measurementCommandProvider);
    this.measurementCommandsProvider = new MapFactory<>(measurementCommands);
    // Of the eight config command providers, only optOutCommandProvider is wrapped. The two
    // opt-out commands share clientConfigProvider and the three debug commands share
    // appComponent.cacheProvider, yet each is a separate provider.
    this.toggleCommandProvider = (DependencyProvider<ToggleCommand>) (DependencyProvider) new CommandFactory(this.requestContextProvider, 9);
    this.toggleCommandProvider2 = (DependencyProvider<ToggleCommand>) (DependencyProvider) new CommandFactory(appComponent.schedulerListProvider, 7);
    DependencyProvider optOutCommand = new CommandFactory(this.clientConfigProvider, 2);
    this.optOutCommandProvider = !(optOutCommand instanceof CachingProvider) ? new CachingProvider<>(optOutCommand) : optOutCommand;
    this.optOutCommandProvider2 = (DependencyProvider<OptOutCommand>) (DependencyProvider) new CommandFactory(this.clientConfigProvider, 3);
    this.consentCommandProvider = (DependencyProvider<ConsentCommand>) (DependencyProvider) new CommandFactory(this.contextProvider, 6);
    this.debugCommandProvider = (DependencyProvider<DebugCommand>) (DependencyProvider) new CommandFactory(appComponent.cacheProvider, 4);
    this.debugCommandProvider2 = (DependencyProvider<DebugCommand>) (DependencyProvider) new CommandFactory(appComponent.cacheProvider, 10);
    this.debugCommandProvider3 = (DependencyProvider<DebugCommand>) (DependencyProvider) new CommandFactory(appComponent.cacheProvider, 5);
    // Handlers for configuration commands, keyed by command name.
    LinkedHashMap configCommands = new LinkedHashMap<>(CollectionSizes.capacityFor(8));
    // The LinkedHashMap keeps these keys in insertion order, and capacityFor(8) matches the eight
    // put calls. A lookup goes by exact key: for example, setTestMode maps to
    // debugCommandProvider2.
    configCommands.put("setCookie", this.toggleCommandProvider);
    configCommands.put("setRenderInBrowser", this.toggleCommandProvider2);
    configCommands.put("contentUrlOptedOutSetting", this.optOutCommandProvider);
    configCommands.put("contentVerticalOptedOutSetting", this.optOutCommandProvider2);
    configCommands.put("setAppMeasurementConsentConfig", this.consentCommandProvider);
    configCommands.put("setInspectorGesture", this.debugCommandProvider);
    configCommands.put("setTestMode", this.debugCommandProvider2);
    configCommands.put("setPolicyViolations", this.debugCommandProvider3);
    this.configCommandsProvider = new MapFactory<>(configCommands);
    // The dispatcher gets the measurement map and the config map as separate inputs. The ad loader
    // reads the dispatcher.
    this.commandDispatcherProvider = new CommandDispatcherFactory(this.measurementCommandsProvider, this.configCommandsProvider);
    // Built from four app-wide providers: the request counter, load tracker, response cache and
    // session.
    this.requestLoggerProvider = new RequestLoggerFactory(appComponent.requestCounterProvider, appComponent.loadTrackerProvider, appComponent.responseCacheProvider, appComponent.sessionProvider);
    DependencyProvider rendererCounter = RendererCounterFactory.INSTANCE;
    // The renderer counter is shared by the renderer fetcher, the ad fetcher and the ad loader.
    this.rendererCounterProvider = !(rendererCounter instanceof CachingProvider) ? new CachingProvider<>(rendererCounter) : rendererCounter;
    DependencyProvider rendererFetcher = new NetworkSourceFactory(listenerModule, appComponent.clockProvider, this.requestLoggerProvider, this.rendererCounterProvider);
    this.rendererFetcherProvider = !(rendererFetcher instanceof CachingProvider) ? new CachingProvider<>(rendererFetcher) : rendererFetcher;
    // Extras come straight from requestModule. The response parser below is their only consumer
    // here.
    this.requestExtrasProvider = new RequestExtrasFactory(requestModule);
    AsyncSourceFactory responseParser = new AsyncSourceFactory(this.rendererFetcherProvider, appComponent.appInfoProvider, this.requestIdProvider, appComponent.userAgentProvider, this.requestContextProvider, this.requestExtrasProvider, appComponent.clockProvider, appComponent.locationProvider, 2);
    // Same reversed ternary with a cast to Object as the click state. The parser takes the
    // fetcher, app info, request ID, user agent, request context, extras, clock and location.
    this.responseParserProvider = (Object) responseParser instanceof CachingProvider ? (DependencyProvider<ResponseParser>) (DependencyProvider) responseParser : new CachingProvider<>(responseParser);
    // Wraps this component through the field set by its initializer. It is passed to the app-open
    // renderer factory.
    this.componentProvider = InstanceProvider.of(adsComponent);
    // AppComponent exposes some providers through static accessors that take the app component as
    // an argument, such as viewExecutorProvider, instead of through fields.
    this.viewFactoryProvider = CachingProvider.wrap(new ListenerBindingFactory(this.contextProvider, appComponent.schedulerProvider, AppComponent.viewExecutorProvider(appComponent), 1));
    this.mediaStateProvider = (DependencyProvider<MediaState>) (DependencyProvider) new CommandFactory(AppComponent.mediaSettingsProvider(appComponent), 16);
    // HostNameFactory.INSTANCE is passed directly. The host also takes the request context, the
    // view factory, the media state and the request environment.
    this.rendererHostProvider = CachingProvider.wrap(new AsyncSourceFactory(HostNameFactory.INSTANCE, this.requestContextProvider, AppComponent.rendererSettingsProvider(appComponent), this.viewFactoryProvider, AppComponent.rendererFlagsProvider(appComponent), AppComponent.hostExecutorProvider(appComponent), this.requestEnvironmentProvider, this.mediaStateProvider, 0));
    // The app-open renderer takes this component, the request context, the app executor, the
    // renderer host, request params and renderer flags.
    this.appOpenRendererProvider = (DependencyProvider<AppOpenRenderer>) (DependencyProvider) new RendererHostFactory(this.componentProvider, this.requestContextProvider, appComponent.executorProvider, this.rendererHostProvider, this.requestParamsProvider, AppComponent.rendererFlagsProvider(appComponent), RendererOptionsFactory.INSTANCE, 3);
    // Builder form of MapFactory with room for one entry. The renderer registry is keyed only by
    // the name FirstPartyRendererAppOpenInterstitial.
    MapFactoryBuilder renderers = MapFactory.builder(1);
    renderers.put("FirstPartyRendererAppOpenInterstitial", this.appOpenRendererProvider);
    this.renderersProvider = renderers.build();
    this.rendererRegistryProvider = CachingProvider.wrap(new CommandFactory(this.renderersProvider, 14));
    // Left unwrapped. It combines the stage emitter, renderer fetcher, ad event emitter, response
    // parser, adapter registry, renderer registry, executor, debug flags and renderer counter.
    this.adFetcherProvider = new AdFetcherFactory<>(this.stageEmitterProvider, this.rendererFetcherProvider, this.adEventEmitterProvider, this.responseParserProvider, AppComponent.adapterRegistryProvider(appComponent), this.rendererRegistryProvider, executor, AppComponent.debugFlagsProvider(appComponent), this.rendererCounterProvider);
    this.listenerProvider14 = (DependencyProvider<BoundListener<DismissListener>>) (DependencyProvider) new ClickListenerFactory(eventModule, this.clickStateProvider, 2);
    this.listenerProvider15 = CachingProvider.wrap(new TrackerFactory(this.unitEnvironmentProvider, executor, 20));
    // builder(2, 0) is sized for two individual providers and no set providers, matching the two
    // addProvider calls.
    Collector dismissListeners = SetFactory.builder(2, 0);
    dismissListeners.addProvider(this.listenerProvider14);
    dismissListeners.addProvider(this.listenerProvider15);
    this.dismissListenersProvider = dismissListeners.build();
    // The dismiss emitter is wrapped over the two-listener set built just above.
    this.dismissEmitterProvider = CachingProvider.wrap(new CommandFactory(this.dismissListenersProvider, 28));
    // Turns the pendingRequest argument into a provider. The ad loader is its only reader.
    this.pendingRequestProvider = InstanceProvider.ofNullable(pendingRequest);
    // The offline store and offline cache are built from the app-wide context rather than the
    // request context. The loader combines both with the executor.
    this.offlineStoreProvider = new OfflineStoreFactory(appComponent.contextProvider);
    this.offlineCacheProvider = (DependencyProvider<OfflineCache>) (DependencyProvider) new RendererHostFactory(appComponent.contextProvider, appComponent.executorProvider, OfflineKeys.INSTANCE, appComponent.factoryProvider, appComponent.connectivityProvider, appComponent.queueProvider, OfflineDefaults.INSTANCE, 1);
    this.offlineLoaderProvider = new OfflineLoaderFactory(executor, this.offlineStoreProvider, this.offlineCacheProvider);
    // The storage directory uses the request context. The storage logger also takes
    // offlineCacheProvider, so the offline cache is shared by the offline loader and the logger.
    this.storageDirProvider = new StorageDirFactory(this.requestContextProvider);
    this.storageLoggerProvider = new StorageLoggerFactory(StorageDefaults.INSTANCE, executor, this.storageDirProvider, this.offlineCacheProvider);
    // The preload source takes the storage logger, debug flags and the latency clock that the
    // loader state also reads.
    this.preloadSourceProvider = (DependencyProvider<PreloadSource>) (DependencyProvider) new EnvironmentFactory(this.requestParamsProvider, this.storageLoggerProvider, executor, AppComponent.debugFlagsProvider(appComponent), this.latencyClockProvider, 7);
    // A one-entry map whose values are providers themselves rather than resolved entries, matching
    // the field's Map<String, DependencyProvider<PreloadEntry>> type.
    ProviderMapFactoryBuilder preloadSources = ProviderMapFactory.builder(1);
    preloadSources.put(this.preloadSourceProvider);
    this.preloadSourcesProvider = preloadSources.build();
    // The preload manager takes the same impression emitter as the render context.
    this.preloadManagerProvider = new PreloadManagerFactory(this.preloadSourcesProvider, executor, this.impressionEmitterProvider);
    // Top of the load chain. It takes eleven providers plus the executor, and adLoader() resolves
    // it.
    this.adLoaderProvider = CachingProvider.wrap(new AdLoaderFactory(this.renderContextProvider, this.requestParamsProvider, this.stageEmitterProvider, this.commandDispatcherProvider, this.adFetcherProvider, this.dismissEmitterProvider, this.pendingRequestProvider, this.offlineLoaderProvider, this.requestSignalsProvider, executor, this.preloadManagerProvider, this.rendererCounterProvider, 1));
    // Closed listeners get only two sets, one from each module, and no individual listener.
    this.setProvider14 = (DependencyProvider<Set<BoundListener<ClosedListener>>>) (DependencyProvider) new EventSetFactory(eventSetModule, this.lifecycleTrackerProvider, executor, 2);
    this.setProvider15 = new ListenerSetFactory(listenerModule, 0);
    // Opened listeners follow the same pattern: one individual eventModule listener plus a set
    // from each module.
    this.listenerProvider16 = new ClickListenerFactory(eventModule, this.clickStateProvider, 0);
    this.setProvider16 = new EventSetFactory(eventSetModule, this.lifecycleTrackerProvider, executor, 0);
    this.setProvider17 = (DependencyProvider<Set<BoundListener<OpenedListener>>>) (DependencyProvider) new ListenerSetFactory(listenerModule, 8);
    // Loaded listeners have two individual providers, from eventModule and from the unit
    // environment, plus a set from each module.
    this.listenerProvider17 = (DependencyProvider<BoundListener<LoadedListener>>) (DependencyProvider) new ImpressionListenerFactory(eventModule, this.clickStateProvider, 1);
    this.listenerProvider18 = CachingProvider.wrap(new ListenerFactory(this.unitEnvironmentProvider, executor, 16));
    this.setProvider18 = (DependencyProvider<Set<BoundListener<LoadedListener>>>) (DependencyProvider) new EventSetFactory(eventSetModule, this.lifecycleTrackerProvider, executor, 7);
    this.setProvider19 = (DependencyProvider<Set<BoundListener<LoadedListener>>>) (DependencyProvider) new ListenerSetFactory(listenerModule, 7);
    // Failed listeners come from listenerModule alone.
    this.setProvider20 = (DependencyProvider<Set<BoundListener<FailedListener>>>) (DependencyProvider) new ListenerSetFactory(listenerModule, 13);
    // App-event listeners repeat the loaded pattern: an eventModule listener, a unit-environment
    // listener and a set from each module.
    this.listenerProvider19 = new ImpressionListenerFactory(eventModule, this.clickStateProvider, 0);
    this.listenerProvider20 = CachingProvider.wrap(new ListenerFactory(this.unitEnvironmentProvider, executor, 15));
    this.setProvider21 = (DependencyProvider<Set<BoundListener<AppEventListener>>>) (DependencyProvider) new EventSetFactory(eventSetModule, this.lifecycleTrackerProvider, executor, 6);
    this.setProvider22 = (DependencyProvider<Set<BoundListener<AppEventListener>>>) (DependencyProvider) new ListenerSetFactory(listenerModule, 4);
    // Video and paid listener sets come from listenerModule alone.
    this.setProvider23 = (DependencyProvider<Set<BoundListener<VideoListener>>>) (DependencyProvider) new ListenerSetFactory(listenerModule, 18);
    this.setProvider24 = (DependencyProvider<Set<BoundListener<PaidListener>>>) (DependencyProvider) new ListenerSetFactory(listenerModule, 16);
    // Shown listeners have four individual providers (eventModule, unit environment, consent,
    // session) and three sets, two of them from listenerModule.
    this.listenerProvider21 = CachingProvider.wrap(new ClickListenerFactory(eventModule, this.clickStateProvider, 1));
    this.listenerProvider22 = CachingProvider.wrap(new ListenerFactory(this.unitEnvironmentProvider, executor, 17));
    this.listenerProvider23 = CachingProvider.wrap(new ListenerBindingFactory(this.consentTrackerProvider, executor, this.tagReporterProvider, 29));
    this.setProvider25 = (DependencyProvider<Set<BoundListener<ShownListener>>>) (DependencyProvider) new EventSetFactory(eventSetModule, this.lifecycleTrackerProvider, executor, 3);
    this.setProvider26 = (DependencyProvider<Set<BoundListener<ShownListener>>>) (DependencyProvider) new ListenerSetFactory(listenerModule, 9);
    this.setProvider27 = (DependencyProvider<Set<BoundListener<ShownListener>>>) (DependencyProvider) new ListenerSetFactory(listenerModule, 1);
    this.listenerProvider24 = CachingProvider.wrap(new ParamSourceFactory(this.adLoaderSessionProvider, executor, 0));
    this.setProvider28 = (DependencyProvider<Set<BoundListener<MetadataListener>>>) (DependencyProvider) new EventSetFactory(eventSetModule, this.lifecycleTrackerProvider, executor, 5);
    this.setProvider29 = (DependencyProvider<Set<BoundListener<MetadataListener>>>) (DependencyProvider) new ListenerSetFactory(listenerModule, 15);
    // builder(0, 2) is sized for no individual providers and two set providers, matching the two
    // addCollectionProvider calls.
    Collector metadataListeners = SetFactory.builder(0, 2);
    metadataListeners.addCollectionProvider(this.setProvider28);
    metadataListeners.addCollectionProvider(this.setProvider29);
    this.metadataListenersProvider = metadataListeners.build();
    // The metadata emitter is wrapped over the combined metadata set.
    this.metadataEmitterProvider = CachingProvider.wrap(new CommandFactory(this.metadataListenersProvider, 27));
    // Reward, video-callback and left-app listener sets come from listenerModule alone. The video
    // callbacks use their own factory.
    this.setProvider31 = (DependencyProvider<Set<BoundListener<RewardListener>>>) (DependencyProvider) new ListenerSetFactory(listenerModule, 2);
    this.setProvider32 = new VideoCallbacksFactory(listenerModule);
    this.setProvider33 = (DependencyProvider<Set<BoundListener<LeftAppListener>>>) (DependencyProvider) new ListenerSetFactory(listenerModule, 6);
    this.setProvider34 = (DependencyProvider<Set<BoundListener<SwipeListener>>>) (DependencyProvider) new ListenerSetFactory(listenerModule, 11);
    // builder(0, 1) matches the single set provider added next. The swipe emitter below is wrapped
    // over the result.
    Collector swipeListeners = SetFactory.builder(0, 1);
    swipeListeners.addCollectionProvider(this.setProvider34);
    this.swipeListenersProvider = swipeListeners.build();
    this.swipeEmitterProvider = CachingProvider.wrap(new CommandFactory(this.swipeListenersProvider, 22));
    // Logging and destroy listener sets come from listenerModule alone and close the constructor.
    this.setProvider36 = (DependencyProvider<Set<BoundListener<LoggingListener>>>) (DependencyProvider) new ListenerSetFactory(listenerModule, 17);
    this.setProvider37 = (DependencyProvider<Set<BoundListener<DestroyListener>>>) (DependencyProvider) new ListenerSetFactory(listenerModule, 3);
  }

  /**
   * Each call builds a new LoaderComponentImpl around the app component and this component. The
   * three arguments are passed straight through.
   */
  @Override
  public final LoaderComponent newLoader(LoaderModule loaderModule, MeasurementStore measurementStore,
      RequestOptions requestOptions) {
    return new LoaderComponentImpl(appComponent, adsComponent, loaderModule, measurementStore, requestOptions);
  }

  /**
   * Resolves adLoaderProvider, the provider built from eleven providers and the executor.
   */
  @Override
  public final AdLoader<AppOpenAd> adLoader() {
    return adLoaderProvider.get();
  }

  /**
   * Resolves the emitter over the combined event listener set. The ad fetcher takes the same
   * provider.
   */
  @Override
  public final AdEventEmitter adEventEmitter() {
    return adEventEmitterProvider.get();
  }

  /**
   * Calls RequestParamsFactory.provide with requestModule directly rather than calling get() on
   * requestParamsProvider.
   */
  @Override
  public final RequestParams requestParams() {
    return RequestParamsFactory.provide(requestModule);
  }

  /**
   * Returns the dispatcher field from the stored listenerModule. No provider is involved.
   */
  @Override
  public final EventDispatcher eventDispatcher() {
    return listenerModule.dispatcher;
  }
}
