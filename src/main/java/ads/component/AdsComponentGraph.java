/*
 * Wires a graph of DependencyProvider objects in one constructor and exposes a single result, the
 * PipelineResult future from getConfigFuture. Each field is a final provider built from
 * AppComponent providers, from the module arguments, or from fields assigned earlier. The
 * assignment order is therefore a dependency order: a provider must be assigned before any later
 * one takes it as an argument. Most factories are wrapped in CachingProvider unless they already
 * are one. Thirty-two signal providers converge into one set read by the signal collector, which
 * feeds the adapter manager. That manager, the task tracker and the node runner are then combined
 * into configFutureProvider.
 */
package ads.component;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.gms.internal.ads.ClientInfo;
import com.google.android.gms.internal.ads.PipelineStage;

import base.ContextModule;
import bindings.ListenerBindingFactory;
import pipeline.ModuleValueFactory;
import pipeline.NodeRunner;
import pipeline.NodeRunnerFactory;
import pipeline.PipelineModule;
import pipeline.PipelineResult;
import tasks.TaskModule;
import version.VersionInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The class holds no state beyond its public final provider fields. The constructor never calls
 * get on any provider, so it only connects objects, and getConfigFuture is the one place the class
 * asks for a value.
 */
public final class AdsComponentGraph {
  /**
   * Declared first but assigned only after the task tracker is built. Every provider created
   * before that point uses applicationContextProvider or appComponent.contextProvider, which are
   * different providers.
   */
  public final DependencyProvider<Context> contextProvider;
  public final AppComponent appComponent;
  public final DependencyProvider<String> appName;
  public final DependencyProvider<Context> applicationContextProvider;
  public final DependencyProvider<ClientInfo> clientSource;
  public final DependencyProvider<String> userAgent;
  public final DependencyProvider<RequestEnvironment> requestEnvironmentProvider;
  public final DependencyProvider<StageRunner> signalsRunnerProvider;
  public final DependencyProvider<StageRunner> rendererRunnerProvider;
  public final DependencyProvider<Map<PipelineStage, StageRunner>> stageRunnerMapProvider;
  public final DependencyProvider<StageRunnerRegistry> stageRunnerRegistryProvider;
  public final DependencyProvider<Set<ListenerEntry<TaskListener>>> runnerListenersProvider;
  public final DependencyProvider<EventHub> eventHubProvider;
  public final DependencyProvider<CookieReader> cookieReaderProvider;
  /**
   * Raw-typed, like clientPartsProvider, taskListenerCollectorProvider and languageSignalProvider,
   * so the compiler does not check what element type these providers yield. Consumers receive them
   * through unchecked arguments.
   */
  public final DependencyProvider signerPartsProvider;
  public final DependencyProvider<RequestSigner> requestSignerProvider;
  public final DependencyProvider clientPartsProvider;
  public final DependencyProvider<TaskClock> taskClockProvider;
  public final DependencyProvider<TimestampSource> timestampSourceProvider;
  public final DependencyProvider<ListenerEntry<TaskListener>> signerListenerProvider;
  public final DependencyProvider<RequestQueue> requestQueueProvider;
  public final DependencyProvider<Set<ListenerEntry<TaskListener>>> moduleListenersProvider;
  public final DependencyProvider<MultiTask> multiTaskProvider;
  public final DependencyProvider<MultiTaskSource> multiTaskSourceProvider;
  public final DependencyProvider<ListenerEntry<TaskListener>> multiTaskListenerProvider;
  public final DependencyProvider<Set<ListenerEntry<TaskListener>>> taskListenersProvider;
  public final DependencyProvider taskListenerCollectorProvider;
  public final DependencyProvider<TaskTracker> taskTrackerProvider;
  public final DependencyProvider<EnvironmentSnapshot> environmentProvider;
  public final DependencyProvider<PreparableSource> preparableSourceProvider;
  public final DependencyProvider<NodeGraph> nodeGraphProvider;
  public final DependencyProvider<NodeRunner> nodeRunnerProvider;
  public final DependencyProvider<ApplicationInfo> applicationInfoProvider;
  public final DependencyProvider<PackageInfo> packageInfoProvider;
  public final DependencyProvider<ResultFuture<String>> stringFutureProvider;
  public final DependencyProvider<VersionInfo> versionProvider;
  public final DependencyProvider<RequestTimer> requestTimerProvider;
  public final DependencyProvider<BackgroundTask> backgroundTaskProvider;
  public final DependencyProvider<SourceEntry> sourceEntryProvider;
  public final DependencyProvider<String> cacheKeyProvider;
  public final DependencyProvider<MultipartParser> multipartParserProvider;
  public final DependencyProvider<CacheKeySignal> cacheKeySignalProvider;
  public final DependencyProvider<NetworkSignal> networkSignalProvider;
  public final DependencyProvider<PlatformSignal> platformSignalProvider;
  public final DependencyProvider<Set<String>> languagesProvider;
  public final DependencyProvider<BuildSignal> buildSignalProvider;
  /**
   * Each numbered variant such as networkSignalProvider2 is a separate provider of the same
   * declared type. It is built from different inputs and added to the signal source list as its
   * own element.
   */
  public final DependencyProvider<NetworkSignal> networkSignalProvider2;
  public final DependencyProvider<ContextSignal> contextSignalProvider;
  public final DependencyProvider languageSignalProvider;
  public final DependencyProvider<Bundle> bundleProvider;
  public final DependencyProvider<PlatformSignal> platformSignalProvider2;
  public final DependencyProvider<ContextSignal> contextSignalProvider2;
  public final DependencyProvider<PackageSignal> packageSignalProvider;
  public final DependencyProvider<ConfigDelegate> configDelegateProvider;
  public final DependencyProvider<ParameterSignal> parameterSignalProvider;
  public final DependencyProvider<NetworkSignal> networkSignalProvider3;
  public final DependencyProvider<ContextSignal> contextSignalProvider3;
  public final DependencyProvider<ResultFuture<String>> locationFutureProvider;
  public final DependencyProvider<PlatformSignal> platformSignalProvider3;
  public final DependencyProvider<BuildSignal> buildSignalProvider2;
  public final DependencyProvider<StreamSignal> streamSignalProvider;
  public final DependencyProvider<WorkSignal> workSignalProvider;
  public final DependencyProvider<BuildSignal> buildSignalProvider3;
  public final DependencyProvider<ViewSignal> viewSignalProvider;
  public final DependencyProvider<RuntimeSignal> runtimeSignalProvider;
  public final DependencyProvider<PlatformSignal> platformSignalProvider4;
  public final DependencyProvider<String> moduleStringProvider;
  public final DependencyProvider<TaskScheduler> taskSchedulerProvider;
  public final DependencyProvider<LoaderSignal> loaderSignalProvider;
  public final DependencyProvider<ContextSignal> contextSignalProvider4;
  public final DependencyProvider<HandleMap> handleMapProvider;
  public final DependencyProvider<ViewSignal> viewSignalProvider2;
  public final DependencyProvider<String> extraStringProvider;
  public final DependencyProvider<PlatformSignal> platformSignalProvider5;
  public final DependencyProvider<NetworkSignal> networkSignalProvider4;
  public final DependencyProvider<RuntimeSignal> runtimeSignalProvider2;
  public final DependencyProvider<LocationSignal> locationSignalProvider;
  public final DependencyProvider<RuntimeSignal> runtimeSignalProvider3;
  public final DependencyProvider<ViewSignal> viewSignalProvider3;
  /**
   * Set of every signal source, assembled at the end of the constructor. Its elements come only
   * from single-element providers, since the set-contribution list given to its SetFactory is
   * empty.
   */
  public final DependencyProvider<Set<SignalSource<? extends Signal<Bundle>>>> signalSourcesProvider;
  public final DependencyProvider<SignalCollector<Bundle>> signalCollectorProvider;
  public final DependencyProvider<AdapterManager> adapterManagerProvider;
  public final DependencyProvider<ResultFuture<PipelineResult>> configFutureProvider;

  /**
   * The constructor checks none of its arguments for null. config and handleMap are bound as
   * instances, pipelineModule, taskModule, initialization and contextModule are passed to
   * factories, and appComponent supplies most outside providers.
   */
  public AdsComponentGraph(AppComponent appComponent, PipelineModule pipelineModule, AdapterCreators adapterCreators, TaskModule taskModule,
      InitializationModule initialization, ContextModule contextModule, ConfigDelegate config, HandleMap handleMap) {
      // The field stores the parameter, but every later line in this body reads the parameter
      // appComponent, which shadows the field.
      this.appComponent = appComponent;
      // The application context comes from contextModule applied to appComponent.contextProvider
      // and is not wrapped in CachingProvider. appName and many later signal providers take it
      // directly.
      this.applicationContextProvider = new ApplicationContextFactory(contextModule, appComponent.contextProvider);
      this.appName = new AppNameFactory(applicationContextProvider);
      // The same factory class, with second argument 0, 1 and 2, backs clientSource,
      // moduleStringProvider and languagesProvider, whose declared types differ (ClientInfo,
      // String and a Set of String).
      ModuleValueFactory clientFactory = new ModuleValueFactory(pipelineModule, 0);
      // A provider is wrapped in a caching one unless it already is one.
      this.clientSource = (Object) clientFactory instanceof CachingProvider ? clientFactory : new CachingProvider<>(clientFactory);
      DependencyProvider userAgentFactory = UserAgentFactory.INSTANCE;
      // The same instanceof test guards every wrap below: a factory that is already a
      // CachingProvider is stored as it is rather than nested inside a second one.
      this.userAgent = !(userAgentFactory instanceof CachingProvider) ? new CachingProvider<>(userAgentFactory) : userAgentFactory;
      // requestEnvironmentProvider takes appName, clientSource and userAgent from this graph, so it
      // must come after all three are assigned.
      DependencyProvider requestEnvironmentFactory = new EnvironmentFactory(appComponent.contextProvider,
          appName,
          appComponent.appInfoProvider,
          clientSource,
          userAgent,
          6);
      // EnvironmentFactory appears again for cacheKeySignalProvider, with five other providers and
      // 11 as its last argument, so the factory class alone does not tell which product a provider
      // yields.
      this.requestEnvironmentProvider = !(requestEnvironmentFactory instanceof CachingProvider) ? new CachingProvider<>(requestEnvironmentFactory) : requestEnvironmentFactory;
      DependencyProvider signalsRunner = SignalsRunnerFactory.INSTANCE;
      // Both runner providers are wrapped before they go into the stage map, so the map holds the
      // stored providers rather than the raw singletons whenever a wrap happened.
      this.signalsRunnerProvider = !(signalsRunner instanceof CachingProvider) ? new CachingProvider<>(signalsRunner) : signalsRunner;
      DependencyProvider rendererRunner = RendererRunnerFactory.INSTANCE;
      this.rendererRunnerProvider = !(rendererRunner instanceof CachingProvider) ? new CachingProvider<>(rendererRunner) : rendererRunner;
      // LinkedHashMap keeps insertion order, so anything iterating this map sees SIGNALS before
      // RENDERER. A third stage needs its own put here and a larger count passed to capacityFor.
      LinkedHashMap runners = new LinkedHashMap<>(CollectionSizes.capacityFor(2));
      runners.put(PipelineStage.SIGNALS, signalsRunnerProvider);
      runners.put(PipelineStage.RENDERER, rendererRunnerProvider);
      // The map holds runner providers, not runners, and MapFactory itself is left unwrapped.
      this.stageRunnerMapProvider = new MapFactory<>(runners);
      // This combines the request environment with the two-entry runner map, so
      // stageRunnerMapProvider must be assigned first.
      this.stageRunnerRegistryProvider = new StageRunnerRegistryFactory(requestEnvironmentProvider, stageRunnerMapProvider);
      // One ExecutorSource value is passed to most of the factories below, so all of them share
      // ExecutorSources.DEFAULT.
      ExecutorSource executorSource = ExecutorSources.DEFAULT;
      // ListenerFactory also builds cookieReaderProvider with 19, packageInfoProvider with 27 and
      // stringFutureProvider with 26. Those fields have different declared types, so the trailing
      // integer, not the class, tells the products apart.
      DependencyProvider runnerListenersFactory = new ListenerFactory(executorSource, stageRunnerRegistryProvider, 18);
      this.runnerListenersProvider = !(runnerListenersFactory instanceof CachingProvider) ? new CachingProvider<>(runnerListenersFactory) : runnerListenersFactory;
      // Left unwrapped. cookieReaderProvider, backgroundTaskProvider, multipartParserProvider and
      // networkSignalProvider3 all take it.
      this.eventHubProvider = new EventHubFactory(contextModule, appComponent.cryptoProvider);
      DependencyProvider cookieReaderFactory = new ListenerFactory(appComponent.cookieStoreProvider, eventHubProvider, 19);
      this.cookieReaderProvider = !(cookieReaderFactory instanceof CachingProvider) ? new CachingProvider<>(cookieReaderFactory) : cookieReaderFactory;
      // SetFactory takes single-element providers as its first list and set-valued providers as
      // its second. Here there is one element and no sets.
      ArrayList signerParts = new ArrayList<>(1);
      List signerPartSets = Collections.emptyList();
      signerParts.add(SignerPartFactory.INSTANCE);
      // signerPartsProvider holds exactly one element provider, SignerPartFactory.INSTANCE, and
      // within this constructor it is passed only to the signer factory.
      this.signerPartsProvider = new SetFactory<>(signerParts, signerPartSets);
      // The signer needs the cookie reader and the signer part set, which is why both are assigned
      // just above.
      DependencyProvider signerFactory = new MonitorFactory(cookieReaderProvider, signerPartsProvider, appComponent.clockProvider, 1);
      this.requestSignerProvider = !(signerFactory instanceof CachingProvider) ? new CachingProvider<>(signerFactory) : signerFactory;
      ArrayList clientParts = new ArrayList<>(1);
      List clientPartSets = Collections.emptyList();
      clientParts.add(ClientFactory.INSTANCE);
      // Like signerPartsProvider, this is a one-element set, and timestampSourceProvider is its
      // only consumer here.
      this.clientPartsProvider = new SetFactory<>(clientParts, clientPartSets);
      // ConfigSourceFactory is reused for many providers of unrelated declared types, told apart
      // by the trailing integer. Here it wraps userAgent for the task clock.
      DependencyProvider taskClockFactory = new ConfigSourceFactory(userAgent, 17);
      this.taskClockProvider = !(taskClockFactory instanceof CachingProvider) ? new CachingProvider<>(taskClockFactory) : taskClockFactory;
      DependencyProvider timestampSourceFactory = new TrackerFactory(clientPartsProvider, taskClockProvider, 29);
      this.timestampSourceProvider = !(timestampSourceFactory instanceof CachingProvider) ? new CachingProvider<>(timestampSourceFactory) : timestampSourceFactory;
      // The signer listener joins the request signer, the executor and the timestamp source, and
      // enters the task listener set as a single entry.
      DependencyProvider signerListenerFactory = new MonitorFactory(requestSignerProvider, executorSource, timestampSourceProvider, 0);
      this.signerListenerProvider = !(signerListenerFactory instanceof CachingProvider) ? new CachingProvider<>(signerListenerFactory) : signerListenerFactory;
      // The request queue is built from the AppComponent locale and handler providers and is
      // consumed only by moduleListenersProvider.
      DependencyProvider queueFactory = new TrackerFactory(appComponent.localeProvider, appComponent.handlerProvider, 24);
      this.requestQueueProvider = !(queueFactory instanceof CachingProvider) ? new CachingProvider<>(queueFactory) : queueFactory;
      // The double cast through raw DependencyProvider assigns the factory to a field whose
      // element type the compiler cannot check, and the factory is left unwrapped. The same
      // pattern recurs for most signal providers below.
      this.moduleListenersProvider = (DependencyProvider<Set<ListenerEntry<TaskListener>>>) (DependencyProvider) new EventSetFactory(taskModule, requestQueueProvider, executorSource, 8);
      DependencyProvider multiTaskFactory = MultiTaskFactory.INSTANCE;
      this.multiTaskProvider = !(multiTaskFactory instanceof CachingProvider) ? new CachingProvider<>(multiTaskFactory) : multiTaskFactory;
      // multiTaskSourceProvider is unwrapped and sits between the wrapped multiTaskProvider and
      // the wrapped multiTaskListenerProvider.
      this.multiTaskSourceProvider = new MultiTaskSourceFactory(multiTaskProvider);
      DependencyProvider multiTaskListenerFactory = new SignalSourceFactory(multiTaskSourceProvider, executorSource, 0);
      this.multiTaskListenerProvider = !(multiTaskListenerFactory instanceof CachingProvider) ? new CachingProvider<>(multiTaskListenerFactory) : multiTaskListenerFactory;
      // Two single entries (signerListenerProvider, multiTaskListenerProvider) and two set
      // contributions (runnerListenersProvider, moduleListenersProvider) are merged into one
      // listener set. A new listener goes into the list that matches its provider's type.
      ArrayList taskListeners = new ArrayList<>(2);
      ArrayList taskListenerSets = new ArrayList<>(2);
      // The adds alternate between the two lists. Order within each list follows the add calls:
      // runner listeners come before module listeners, and the signer listener comes before the
      // multi-task listener.
      taskListenerSets.add(runnerListenersProvider);
      taskListeners.add(signerListenerProvider);
      taskListenerSets.add(moduleListenersProvider);
      taskListeners.add(multiTaskListenerProvider);
      this.taskListenersProvider = new SetFactory<>(taskListeners, taskListenerSets);
      // The collector wraps the merged set and is the only consumer of taskListenersProvider. The
      // tracker below takes the collector rather than the set.
      this.taskListenerCollectorProvider = new TaskListenerCollector(taskListenersProvider);
      // The tracker built here is shared by stringFutureProvider, the adapter manager and
      // configFutureProvider.
      DependencyProvider trackerFactory = new MonitorFactory(executorSource, appComponent.schedulerProvider, taskListenerCollectorProvider, 17);
      this.taskTrackerProvider = !(trackerFactory instanceof CachingProvider) ? new CachingProvider<>(trackerFactory) : trackerFactory;
      // environmentProvider uses appComponent.contextProvider, not this graph's contextProvider,
      // and is left unwrapped.
      this.environmentProvider = new EnvironmentSnapshotFactory(appComponent.contextProvider);
      // RendererHostFactory takes six AppComponent providers plus default timer and counter
      // factories, and its only consumer is nodeGraphProvider.
      this.preparableSourceProvider = (DependencyProvider<PreparableSource>) (DependencyProvider) new RendererHostFactory(appComponent.contextProvider, appComponent.executorProvider, TimerFactories.DEFAULT, appComponent.factoryProvider, appComponent.connectivityProvider, appComponent.queueProvider, CounterFactories.DEFAULT, 1);
      // The node graph needs the scheduler, the executor, the environment snapshot and the
      // renderer host, so those are assigned before it. nodeRunnerProvider builds on it and
      // reaches only configFutureProvider.
      this.nodeGraphProvider = new NodeGraphFactory(appComponent.schedulerProvider, executorSource, environmentProvider, preparableSourceProvider);
      this.nodeRunnerProvider = new NodeRunnerFactory(executorSource, nodeGraphProvider);
      ContextFactory contextFactory = new ContextFactory(initialization, applicationContextProvider);
      // Unlike appComponent.contextProvider, this context comes from the InitializationModule and
      // the application context. applicationInfoProvider, packageInfoProvider,
      // stringFutureProvider, contextSignalProvider, loaderSignalProvider and
      // locationSignalProvider all use this one.
      this.contextProvider = (Object) contextFactory instanceof CachingProvider ? (DependencyProvider<Context>) (DependencyProvider) contextFactory : new CachingProvider<>(contextFactory);
      // applicationInfoProvider must precede packageInfoProvider, which takes it. Both are later
      // passed to packageSignalProvider and to the adapter manager.
      this.applicationInfoProvider = new ApplicationInfoFactory(contextProvider);
      DependencyProvider packageInfoFactory = new ListenerFactory(contextProvider, applicationInfoProvider, 27);
      this.packageInfoProvider = !(packageInfoFactory instanceof CachingProvider) ? new CachingProvider<>(packageInfoFactory) : packageInfoFactory;
      // stringFutureProvider needs both the task tracker and this graph's contextProvider, so this
      // is the first point at which both exist.
      DependencyProvider stringFutureFactory = new ListenerFactory(taskTrackerProvider, contextProvider, 26);
      this.stringFutureProvider = !(stringFutureFactory instanceof CachingProvider) ? new CachingProvider<>(stringFutureFactory) : stringFutureFactory;
      // versionProvider is built from contextModule and the AppComponent crypto provider and is
      // consumed only by the adapter manager.
      this.versionProvider = new VersionInfoFactory(contextModule, appComponent.cryptoProvider);
      // requestTimerProvider is this graph's RequestTimer, distinct from appComponent.clockProvider.
      // backgroundTaskProvider takes both. The signer and sourceEntryProvider take only the
      // AppComponent one.
      this.requestTimerProvider = new RequestTimerFactory(initialization);
      DependencyProvider backgroundFactory = new ListenerBindingFactory(appComponent.clockProvider, eventHubProvider, requestTimerProvider, 12);
      this.backgroundTaskProvider = !(backgroundFactory instanceof CachingProvider) ? new CachingProvider<>(backgroundFactory) : backgroundFactory;
      // sourceEntryProvider feeds both cacheKeyProvider and cacheKeySignalProvider, and it must
      // follow backgroundTaskProvider, which it takes.
      DependencyProvider sourceEntryFactory = new TrackerFactory(appComponent.clockProvider, backgroundTaskProvider, 4);
      this.sourceEntryProvider = !(sourceEntryFactory instanceof CachingProvider) ? new CachingProvider<>(sourceEntryFactory) : sourceEntryFactory;
      // cacheKeyProvider is unwrapped, and its only consumer is cacheKeySignalProvider.
      this.cacheKeyProvider = new CacheKeyFactory(initialization, sourceEntryProvider);
      DependencyProvider parserFactory = new SignalSourceFactory(applicationContextProvider, eventHubProvider, 12);
      this.multipartParserProvider = !(parserFactory instanceof CachingProvider) ? new CachingProvider<>(parserFactory) : parserFactory;
      // Four of the five inputs are built in this graph: cacheKeyProvider, sourceEntryProvider,
      // multipartParserProvider and requestTimerProvider. The user agent comes from appComponent
      // rather than this graph's userAgent field.
      this.cacheKeySignalProvider = (DependencyProvider<CacheKeySignal>) (DependencyProvider) new EnvironmentFactory(cacheKeyProvider, appComponent.userAgentProvider, sourceEntryProvider, multipartParserProvider, requestTimerProvider, 11);
      this.networkSignalProvider = (DependencyProvider<NetworkSignal>) (DependencyProvider) new NetworkSourceFactory(appComponent.reporterProvider, requestTimerProvider, applicationContextProvider, appComponent.cryptoProvider, 21);
      this.platformSignalProvider = (DependencyProvider<PlatformSignal>) (DependencyProvider) new ParamSourceFactory(appComponent.clockProvider, requestTimerProvider, 1);
      // This uses the same module parameter as clientSource and moduleStringProvider, with a
      // different second argument. The cached set feeds both buildSignalProvider and
      // languageSignalProvider.
      DependencyProvider languageFactory = new ModuleValueFactory(pipelineModule, 2);
      this.languagesProvider = !(languageFactory instanceof CachingProvider) ? new CachingProvider<>(languageFactory) : languageFactory;
      this.buildSignalProvider = (DependencyProvider<BuildSignal>) (DependencyProvider) new MonitorFactory(executorSource, applicationContextProvider, languagesProvider, 10);
      this.networkSignalProvider2 = (DependencyProvider<NetworkSignal>) (DependencyProvider) new NetworkSourceFactory(executorSource, appComponent.httpClientProvider, appComponent.sessionManagerProvider, appComponent.timerProvider, 22);
      // contextSignalProvider is the only context signal built on this graph's contextProvider.
      // contextSignalProvider2, 3 and 4 use applicationContextProvider.
      this.contextSignalProvider = (DependencyProvider<ContextSignal>) (DependencyProvider) new SignalSourceFactory(this.contextProvider, executorSource, 6);
      this.languageSignalProvider = new ConfigSourceFactory(languagesProvider, 21);
      // bundleProvider comes from the initialization module and is consumed only by
      // platformSignalProvider2.
      this.bundleProvider = new BundleFactory(initialization);
      this.platformSignalProvider2 = (DependencyProvider<PlatformSignal>) (DependencyProvider) new ParamSourceFactory(executorSource, bundleProvider, 6);
      this.contextSignalProvider2 = (DependencyProvider<ContextSignal>) (DependencyProvider) new SignalSourceFactory(applicationContextProvider, executorSource, 5);
      this.packageSignalProvider = (DependencyProvider<PackageSignal>) (DependencyProvider) new ParamSourceFactory(applicationInfoProvider, packageInfoProvider, 5);
      // The provider is bound to config, and parameterSignalProvider is built on it.
      this.configDelegateProvider = InstanceProvider.of(config);
      this.parameterSignalProvider = (DependencyProvider<ParameterSignal>) (DependencyProvider) new ConfigSourceFactory(configDelegateProvider, 27);
      // networkSignalProvider3 is the only signal provider that takes eventHubProvider.
      this.networkSignalProvider3 = (DependencyProvider<NetworkSignal>) (DependencyProvider) new NetworkSourceFactory(executorSource, requestTimerProvider, appComponent.appInfoProvider, eventHubProvider, 23);
      this.contextSignalProvider3 = (DependencyProvider<ContextSignal>) (DependencyProvider) new SignalSourceFactory(executorSource, applicationContextProvider, 3);
      DependencyProvider locationFutureFactory = new MonitorFactory(appComponent.locationProvider,
          applicationContextProvider,
          executorSource,
          2);
      // Within this graph, locationFutureProvider is consumed only through platformSignalProvider3.
      this.locationFutureProvider = !(locationFutureFactory instanceof CachingProvider) ? new CachingProvider<>(locationFutureFactory) : locationFutureFactory;
      this.platformSignalProvider3 = (DependencyProvider<PlatformSignal>) (DependencyProvider) new ParamSourceFactory(locationFutureProvider, executorSource, 2);
      this.buildSignalProvider2 = (DependencyProvider<BuildSignal>) (DependencyProvider) new MonitorFactory(executorSource, applicationContextProvider, appComponent.appInfoProvider, 12);
      this.streamSignalProvider = (DependencyProvider<StreamSignal>) (DependencyProvider) new ParamSourceFactory(executorSource, applicationContextProvider, 7);
      this.workSignalProvider = (DependencyProvider<WorkSignal>) (DependencyProvider) new ConfigSourceFactory(executorSource, 26);
      this.buildSignalProvider3 = (DependencyProvider<BuildSignal>) (DependencyProvider) new MonitorFactory(appComponent.jsonProvider, executorSource, applicationContextProvider, 11);
      this.viewSignalProvider = (DependencyProvider<ViewSignal>) (DependencyProvider) new ConfigSourceFactory(executorSource, 25);
      this.runtimeSignalProvider = (DependencyProvider<RuntimeSignal>) (DependencyProvider) new SignalSourceFactory(executorSource, appComponent.schedulerListProvider, 9);
      this.platformSignalProvider4 = (DependencyProvider<PlatformSignal>) (DependencyProvider) new ParamSourceFactory(executorSource, appComponent.cryptoProvider, 3);
      ModuleValueFactory moduleStringFactory = new ModuleValueFactory(pipelineModule, 1);
      // moduleStringProvider is shared by loaderSignalProvider, networkSignalProvider4 and
      // locationSignalProvider, so all three go through one CachingProvider.
      this.moduleStringProvider = (Object) moduleStringFactory instanceof CachingProvider ? (DependencyProvider<String>) (DependencyProvider) moduleStringFactory : new CachingProvider<>(moduleStringFactory);
      DependencyProvider taskSchedulerFactory = new ConfigSourceFactory(appComponent.httpClientProvider, 18);
      this.taskSchedulerProvider = !(taskSchedulerFactory instanceof CachingProvider) ? new CachingProvider<>(taskSchedulerFactory) : taskSchedulerFactory;
      // loaderSignalProvider takes eight inputs. The task scheduler, moduleStringProvider, this
      // graph's contextProvider and requestTimerProvider must all be assigned above it.
      this.loaderSignalProvider = (DependencyProvider<LoaderSignal>) (DependencyProvider) new AsyncSourceFactory(executorSource, appComponent.schedulerProvider, moduleStringProvider, appComponent.vibratorProvider, contextProvider, requestTimerProvider, taskSchedulerProvider, appComponent.httpClientProvider, 1);
      this.contextSignalProvider4 = (DependencyProvider<ContextSignal>) (DependencyProvider) new SignalSourceFactory(executorSource, applicationContextProvider, 11);
      // Like configDelegateProvider, this provider is bound to handleMap. viewSignalProvider2 is
      // built on it.
      this.handleMapProvider = InstanceProvider.of(handleMap);
      this.viewSignalProvider2 = (DependencyProvider<ViewSignal>) (DependencyProvider) new ConfigSourceFactory(handleMapProvider, 23);
      DependencyProvider extraStringFactory = ExtraStringFactory.INSTANCE;
      // extraStringProvider is wrapped and consumed only by platformSignalProvider5, which pairs
      // it with userAgent.
      this.extraStringProvider = !(extraStringFactory instanceof CachingProvider) ? new CachingProvider<>(extraStringFactory) : extraStringFactory;
      // SignalSourceFactory is assigned here to a PlatformSignal field, while other calls to it
      // are assigned to context, runtime and multi-task listener fields. Each field's type
      // therefore comes only from its cast.
      this.platformSignalProvider5 = (DependencyProvider<PlatformSignal>) (DependencyProvider) new SignalSourceFactory(userAgent, extraStringProvider, 10);
      this.networkSignalProvider4 = (DependencyProvider<NetworkSignal>) (DependencyProvider) new NetworkSourceFactory(executorSource, appComponent.loggerProvider, requestTimerProvider, moduleStringProvider, 24);
      this.runtimeSignalProvider2 = (DependencyProvider<RuntimeSignal>) (DependencyProvider) new SignalSourceFactory(executorSource, appComponent.cacheProvider, 8);
      // locationSignalProvider takes seven inputs, including moduleStringProvider, this graph's
      // contextProvider and the AppComponent handler, which also feeds the request queue.
      this.locationSignalProvider = (DependencyProvider<LocationSignal>) (DependencyProvider) new ScheduledSourceFactory(executorSource, appComponent.schedulerProvider, moduleStringProvider, contextProvider, requestTimerProvider, appComponent.handlerProvider, 4);
      this.runtimeSignalProvider3 = (DependencyProvider<RuntimeSignal>) (DependencyProvider) new SignalSourceFactory(executorSource, requestTimerProvider, 7);
      this.viewSignalProvider3 = (DependencyProvider<ViewSignal>) (DependencyProvider) new ConfigSourceFactory(applicationContextProvider, 22);
      // Thirty-two element providers are added below, matching the initial capacity of 32. Adding
      // a signal means adding one more add call here.
      List signalSources = new ArrayList<>(32);
      List signalSourceSets = Collections.emptyList();
      signalSources.add(cacheKeySignalProvider);
      signalSources.add(networkSignalProvider);
      signalSources.add(platformSignalProvider);
      signalSources.add(buildSignalProvider);
      signalSources.add(networkSignalProvider2);
      signalSources.add(contextSignalProvider);
      signalSources.add(languageSignalProvider);
      signalSources.add(platformSignalProvider2);
      signalSources.add(contextSignalProvider2);
      signalSources.add(packageSignalProvider);
      signalSources.add(parameterSignalProvider);
      signalSources.add(networkSignalProvider3);
      signalSources.add(contextSignalProvider3);
      signalSources.add(platformSignalProvider3);
      signalSources.add(buildSignalProvider2);
      // This and appComponent.listenerProvider come straight from the AppComponent rather than from
      // providers built here.
      signalSources.add(appComponent.reporterProvider);
      signalSources.add(streamSignalProvider);
      signalSources.add(appComponent.listenerProvider);
      signalSources.add(workSignalProvider);
      signalSources.add(buildSignalProvider3);
      signalSources.add(viewSignalProvider);
      signalSources.add(runtimeSignalProvider);
      signalSources.add(platformSignalProvider4);
      signalSources.add(loaderSignalProvider);
      signalSources.add(contextSignalProvider4);
      signalSources.add(viewSignalProvider2);
      signalSources.add(platformSignalProvider5);
      signalSources.add(networkSignalProvider4);
      signalSources.add(runtimeSignalProvider2);
      signalSources.add(locationSignalProvider);
      signalSources.add(runtimeSignalProvider3);
      signalSources.add(viewSignalProvider3);
      this.signalSourcesProvider = new SetFactory<>(signalSources, signalSourceSets);
      // The collector pairs the shared executor with the signal set. The adapter manager built
      // next takes the collector, not the set.
      this.signalCollectorProvider = new SignalCollectorFactory<>(executorSource, signalSourcesProvider);
      // @formatter:off
      this.adapterManagerProvider = new AdapterManagerFactory(taskTrackerProvider,
          appComponent.appInfoProvider,
          applicationInfoProvider,
          appName,
          AdapterDefaults.DEFAULT,
          packageInfoProvider,
          stringFutureProvider,
          versionProvider,
          userAgent,
          signalCollectorProvider);
      // @formatter:on
      DependencyProvider configFutureFactory = new ListenerBindingFactory(taskTrackerProvider, nodeRunnerProvider, adapterManagerProvider, 0);
      // configFutureProvider joins the tracker, the node runner and the adapter manager, so it has
      // to be built last. It is wrapped so that getConfigFuture always goes through the same
      // CachingProvider.
      this.configFutureProvider = !(configFutureFactory instanceof CachingProvider) ? new CachingProvider<>(configFutureFactory) : configFutureFactory;
  }

  /**
   * The future comes from configFutureProvider, which is wrapped in CachingProvider.
   */
  public final ResultFuture<PipelineResult> getConfigFuture() {
    // Every field is assigned in the constructor, so any caller of this method always finds
    // configFutureProvider set.
    return this.configFutureProvider.get();
  }
}
