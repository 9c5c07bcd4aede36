package ads.component;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.gms.internal.ads.ClientInfo;
import com.google.android.gms.internal.ads.PipelineStage;

import base.ContextModule;
import pipeline.ModuleValueFactory;
import pipeline.NodeRunner;
import pipeline.NodeRunnerFactory;
import pipeline.PipelineModule;
import pipeline.PipelineResult;
import pipeline.TriadFactory;
import tasks.TaskModule;
import version.VersionInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds the whole ads provider graph in one constructor. Each provider is created only after
 * every provider it takes, because reading a final field before it is assigned does not compile.
 */
public final class AdsComponentGraph {
  public final DependencyProvider<Context> contextProvider;
  public final AppComponent module;
  public final DependencyProvider<String> appName;
  public final DependencyProvider<Context> applicationContextProvider;
  public final DependencyProvider<ClientInfo> clientSource;
  public final DependencyProvider<String> userAgent;
  public final DependencyProvider<RequestEnvironment> signalProvider;
  public final DependencyProvider<StageRunner> runnerSource;
  public final DependencyProvider<StageRunner> runnerFactory;
  public final DependencyProvider<Map<PipelineStage, StageRunner>> opt;
  public final DependencyProvider<StageRunnerRegistry> registerMaps;
  public final DependencyProvider<Set<ListenerEntry<TaskListener>>> factories;
  public final DependencyProvider<EventHub> hub;
  public final DependencyProvider<CookieReader> getter;
  public final DependencyProvider signerInputs;
  public final DependencyProvider<RequestSigner> xSigner;
  public final DependencyProvider clients;
  public final DependencyProvider<TaskClock> clock;
  public final DependencyProvider<TimestampSource> instantSource;
  public final DependencyProvider<ListenerEntry<TaskListener>> factory;
  public final DependencyProvider<RequestQueue> queue;
  public final DependencyProvider<Set<ListenerEntry<TaskListener>>> onset;
  public final DependencyProvider<MultiTask> multiTask;
  public final DependencyProvider<MultiTaskSource> multiTaskSource;
  public final DependencyProvider<ListenerEntry<TaskListener>> recorderSource;
  public final DependencyProvider<Set<ListenerEntry<TaskListener>>> jobFactories;
  public final DependencyProvider jobFactoryCollector;
  public final DependencyProvider<TaskTracker> obj;
  public final DependencyProvider<EnvironmentSnapshot> environmentProvider;
  public final DependencyProvider<PreparableSource> preparableMediaSourceProvider;
  public final DependencyProvider<NodeGraph> nodesProvider;
  public final DependencyProvider<NodeRunner> nodeRunner;
  public final DependencyProvider<ApplicationInfo> source;
  public final DependencyProvider<PackageInfo> delayed;
  public final DependencyProvider<ResultFuture<String>> delegate;
  public final DependencyProvider<VersionInfo> versionProvider;
  public final DependencyProvider<RequestTimer> clockProvider;
  public final DependencyProvider<BackgroundTask> bg;
  public final DependencyProvider<SourceEntry> gSource;
  public final DependencyProvider<String> cacheKeyFactoryProvider;
  public final DependencyProvider<MultipartParser> httpMultipathParser;
  public final DependencyProvider<CacheKeySignal> httpBodyFactoryProvider;
  public final DependencyProvider<NetworkSignal> fetchSource;
  public final DependencyProvider<PlatformSignal> fetch;
  public final DependencyProvider<Set<String>> langSource;
  public final DependencyProvider<BuildSignal> timeSource;
  public final DependencyProvider<NetworkSignal> fetchSource2;
  public final DependencyProvider<ContextSignal> provide;
  public final DependencyProvider langSignal;
  public final DependencyProvider<Bundle> bundleProvider;
  public final DependencyProvider<PlatformSignal> eventProvider;
  public final DependencyProvider<ContextSignal> supplier;
  public final DependencyProvider<PackageSignal> accountProvider;
  public final DependencyProvider<ConfigDelegate> delegate2;
  public final DependencyProvider<ParameterSignal> provide2;
  public final DependencyProvider<NetworkSignal> extrasProvider;
  public final DependencyProvider<ContextSignal> extrasSource;
  public final DependencyProvider<ResultFuture<String>> destination;
  public final DependencyProvider<PlatformSignal> provide3;
  public final DependencyProvider<BuildSignal> provide4;
  public final DependencyProvider<StreamSignal> streamProvider;
  public final DependencyProvider<WorkSignal> streamSource;
  public final DependencyProvider<BuildSignal> getter2;
  public final DependencyProvider<ViewSignal> timerProvider;
  public final DependencyProvider<RuntimeSignal> provide5;
  public final DependencyProvider<PlatformSignal> bus;
  public final DependencyProvider<String> err;
  public final DependencyProvider<TaskScheduler> schedulerSource;
  public final DependencyProvider<LoaderSignal> loaderFactoryProvider;
  public final DependencyProvider<ContextSignal> provider;
  public final DependencyProvider<HandleMap> handleMap;
  public final DependencyProvider<ViewSignal> consumer;
  public final DependencyProvider<String> provide6;
  public final DependencyProvider<PlatformSignal> reply;
  public final DependencyProvider<NetworkSignal> provide7;
  public final DependencyProvider<RuntimeSignal> provider2;
  public final DependencyProvider<LocationSignal> executor;
  public final DependencyProvider<RuntimeSignal> reason;
  public final DependencyProvider<ViewSignal> completedQueue;
  public final DependencyProvider<Set<SignalSource<? extends Signal<Bundle>>>> adaptersSet;
  public final DependencyProvider<SignalCollector<Bundle>> load;
  public final DependencyProvider<AdapterManager> adapterManagerProvider;
  public final DependencyProvider<ResultFuture<PipelineResult>> registrar;

  public AdsComponentGraph(AppComponent appComponent, PipelineModule module, AdapterCreators adapterCreators, TaskModule taskModule,
      InitializationModule initialization, ContextModule context, ConfigDelegate config, HandleMap itemIdProvider) {
      // The `module` field holds the AppComponent. Inside this constructor `module` names the
      // PipelineModule parameter, which shadows the field, and the ModuleValueFactory calls below
      // use that parameter.
      this.module = appComponent;
      // This is built from appComponent.contextProvider. The field named contextProvider is a
      // different provider, set up later from the InitializationModule.
      this.applicationContextProvider = new ApplicationContextFactory(context, appComponent.contextProvider);
      this.appName = new AppNameFactory(applicationContextProvider);
      ModuleValueFactory clientFactory = new ModuleValueFactory(module, 0);
      // A provider is wrapped in a caching one unless it already is one.
      this.clientSource = (Object) clientFactory instanceof CachingProvider ? clientFactory : new CachingProvider<>(clientFactory);
      DependencyProvider userAgentFactory = UserAgentFactory.INSTANCE;
      this.userAgent = !(userAgentFactory instanceof CachingProvider) ? new CachingProvider<>(userAgentFactory) : userAgentFactory;
      // signalProvider takes appName, clientSource and userAgent from this graph, so it must come
      // after all three are assigned.
      DependencyProvider signalFactory = new FiveDependencyFactory(appComponent.contextProvider,
          appName,
          appComponent.appInfoProvider,
          clientSource,
          userAgent,
          6);
      this.signalProvider = !(signalFactory instanceof CachingProvider) ? new CachingProvider<>(signalFactory) : signalFactory;
      DependencyProvider signalsRunner = SignalsRunnerFactory.INSTANCE;
      this.runnerSource = !(signalsRunner instanceof CachingProvider) ? new CachingProvider<>(signalsRunner) : signalsRunner;
      DependencyProvider rendererRunner = RendererRunnerFactory.INSTANCE;
      this.runnerFactory = !(rendererRunner instanceof CachingProvider) ? new CachingProvider<>(rendererRunner) : rendererRunner;
      // The map is sized for the two runners put below. LinkedHashMap keeps insertion order, so
      // SIGNALS comes before RENDERER when the map is iterated.
      LinkedHashMap runners = new LinkedHashMap<>(CollectionSizes.capacityFor(2));
      runners.put(PipelineStage.SIGNALS, runnerSource);
      runners.put(PipelineStage.RENDERER, runnerFactory);
      this.opt = new MapFactory<>(runners);
      // This combines the request environment with the two-entry runner map, so opt must be
      // assigned first.
      this.registerMaps = new StageRunnerRegistryFactory(signalProvider, opt);
      ExecutorSource executorSource = ExecutorSources.DEFAULT;
      DependencyProvider collectorFactory = new TwoDependencyFactory(executorSource, registerMaps, 18);
      this.factories = !(collectorFactory instanceof CachingProvider) ? new CachingProvider<>(collectorFactory) : collectorFactory;
      this.hub = new EventHubFactory(context, appComponent.cryptoProvider);
      DependencyProvider getterFactory = new TwoDependencyFactory(appComponent.cookieStoreProvider, hub, 19);
      this.getter = !(getterFactory instanceof CachingProvider) ? new CachingProvider<>(getterFactory) : getterFactory;
      // SetFactory takes single-element providers as its first list and set-valued providers as
      // its second. Here there is one element and no sets.
      ArrayList signerParts = new ArrayList<>(1);
      List signerPartSets = Collections.emptyList();
      signerParts.add(SignerPartFactory.INSTANCE);
      this.signerInputs = new SetFactory<>(signerParts, signerPartSets);
      DependencyProvider signerFactory = new ThreeDependencyFactory(getter, signerInputs, appComponent.clockProvider, 1);
      this.xSigner = !(signerFactory instanceof CachingProvider) ? new CachingProvider<>(signerFactory) : signerFactory;
      ArrayList clientParts = new ArrayList<>(1);
      List clientPartSets = Collections.emptyList();
      clientParts.add(ClientFactory.INSTANCE);
      this.clients = new SetFactory<>(clientParts, clientPartSets);
      DependencyProvider clockFactory = new SingleDependencyFactory(userAgent, 17);
      this.clock = !(clockFactory instanceof CachingProvider) ? new CachingProvider<>(clockFactory) : clockFactory;
      DependencyProvider instantFactory = new BinaryFactory(clients, clock, 29);
      this.instantSource = !(instantFactory instanceof CachingProvider) ? new CachingProvider<>(instantFactory) : instantFactory;
      DependencyProvider listenerFactory = new ThreeDependencyFactory(xSigner, executorSource, instantSource, 0);
      this.factory = !(listenerFactory instanceof CachingProvider) ? new CachingProvider<>(listenerFactory) : listenerFactory;
      DependencyProvider queueFactory = new BinaryFactory(appComponent.localeProvider, appComponent.handlerProvider, 24);
      this.queue = !(queueFactory instanceof CachingProvider) ? new CachingProvider<>(queueFactory) : queueFactory;
      // This yields a whole set of listener entries, so it is added below as a set contribution
      // rather than as a single element.
      this.onset = (DependencyProvider<Set<ListenerEntry<TaskListener>>>) (DependencyProvider) new TripleFactory(taskModule, queue, executorSource, 8);
      DependencyProvider multiTaskFactory = MultiTaskFactory.INSTANCE;
      this.multiTask = !(multiTaskFactory instanceof CachingProvider) ? new CachingProvider<>(multiTaskFactory) : multiTaskFactory;
      this.multiTaskSource = new MultiTaskSourceFactory(multiTask);
      DependencyProvider recorderFactory = new PairedFactory(multiTaskSource, executorSource, 0);
      this.recorderSource = !(recorderFactory instanceof CachingProvider) ? new CachingProvider<>(recorderFactory) : recorderFactory;
      // Two single entries (factory, recorderSource) and two set contributions (factories, onset)
      // are merged into one listener set. A new listener goes into the list that matches its
      // provider's type.
      ArrayList jobListeners = new ArrayList<>(2);
      ArrayList jobListenerSets = new ArrayList<>(2);
      jobListenerSets.add(factories);
      jobListeners.add(factory);
      jobListenerSets.add(onset);
      jobListeners.add(recorderSource);
      this.jobFactories = new SetFactory<>(jobListeners, jobListenerSets);
      this.jobFactoryCollector = new TaskListenerCollector(jobFactories);
      // The tracker built here is shared by delegate, the adapter manager and the registrar.
      DependencyProvider trackerFactory = new ThreeDependencyFactory(executorSource, appComponent.scheduledExecutorProvider, jobFactoryCollector, 17);
      this.obj = !(trackerFactory instanceof CachingProvider) ? new CachingProvider<>(trackerFactory) : trackerFactory;
      this.environmentProvider = new EnvironmentSnapshotFactory(appComponent.contextProvider);
      this.preparableMediaSourceProvider = (DependencyProvider<PreparableSource>) (DependencyProvider) new SevenDependencyFactory(appComponent.contextProvider, appComponent.executorProvider, TimerFactories.DEFAULT, appComponent.factoryProvider, appComponent.connectivityProvider, appComponent.queueProvider, CounterFactories.DEFAULT, 1);
      this.nodesProvider = new NodeGraphFactory(appComponent.scheduledExecutorProvider, executorSource, environmentProvider, preparableMediaSourceProvider);
      this.nodeRunner = new NodeRunnerFactory(executorSource, nodesProvider);
      ContextFactory contextFactory = new ContextFactory(initialization, applicationContextProvider);
      // Unlike appComponent.contextProvider, this context comes from the InitializationModule and
      // the application context. source, delayed, delegate, provide, loaderFactoryProvider and
      // executor all use this one.
      this.contextProvider = (Object) contextFactory instanceof CachingProvider ? (DependencyProvider<Context>) (DependencyProvider) contextFactory : new CachingProvider<>(contextFactory);
      this.source = new ApplicationInfoFactory(contextProvider);
      DependencyProvider packageInfoFactory = new TwoDependencyFactory(contextProvider, source, 27);
      this.delayed = !(packageInfoFactory instanceof CachingProvider) ? new CachingProvider<>(packageInfoFactory) : packageInfoFactory;
      DependencyProvider delegateFactory = new TwoDependencyFactory(obj, contextProvider, 26);
      this.delegate = !(delegateFactory instanceof CachingProvider) ? new CachingProvider<>(delegateFactory) : delegateFactory;
      this.versionProvider = new VersionInfoFactory(context, appComponent.cryptoProvider);
      // Here clockProvider is this graph's RequestTimer, distinct from appComponent.clockProvider.
      // bg takes both. The signer and gSource take only the AppComponent one, while the
      // unqualified name below always means the RequestTimer.
      this.clockProvider = new RequestTimerFactory(initialization);
      DependencyProvider backgroundFactory = new TriadFactory(appComponent.clockProvider, hub, clockProvider, 12);
      this.bg = !(backgroundFactory instanceof CachingProvider) ? new CachingProvider<>(backgroundFactory) : backgroundFactory;
      DependencyProvider sourceEntryFactory = new BinaryFactory(appComponent.clockProvider, bg, 4);
      this.gSource = !(sourceEntryFactory instanceof CachingProvider) ? new CachingProvider<>(sourceEntryFactory) : sourceEntryFactory;
      this.cacheKeyFactoryProvider = new CacheKeyFactory(initialization, gSource);
      DependencyProvider parserFactory = new PairedFactory(applicationContextProvider, hub, 12);
      this.httpMultipathParser = !(parserFactory instanceof CachingProvider) ? new CachingProvider<>(parserFactory) : parserFactory;
      this.httpBodyFactoryProvider = (DependencyProvider<CacheKeySignal>) (DependencyProvider) new FiveDependencyFactory(cacheKeyFactoryProvider, appComponent.userAgentProvider, gSource, httpMultipathParser, clockProvider, 11);
      this.fetchSource = (DependencyProvider<NetworkSignal>) (DependencyProvider) new FourDependencyFactory(appComponent.reporterProvider, clockProvider, applicationContextProvider, appComponent.cryptoProvider, 21);
      this.fetch = (DependencyProvider<PlatformSignal>) (DependencyProvider) new DualFactory(appComponent.clockProvider, clockProvider, 1);
      // This uses the same module parameter as clientSource and err, with a different second
      // argument. The cached set feeds both timeSource and langSignal.
      DependencyProvider languageFactory = new ModuleValueFactory(module, 2);
      this.langSource = !(languageFactory instanceof CachingProvider) ? new CachingProvider<>(languageFactory) : languageFactory;
      this.timeSource = (DependencyProvider<BuildSignal>) (DependencyProvider) new ThreeDependencyFactory(executorSource, applicationContextProvider, langSource, 10);
      this.fetchSource2 = (DependencyProvider<NetworkSignal>) (DependencyProvider) new FourDependencyFactory(executorSource, appComponent.httpClientProvider, appComponent.sessionManagerProvider, appComponent.timerProvider, 22);
      this.provide = (DependencyProvider<ContextSignal>) (DependencyProvider) new PairedFactory(this.contextProvider, executorSource, 6);
      this.langSignal = new SingleDependencyFactory(langSource, 21);
      this.bundleProvider = new BundleFactory(initialization);
      this.eventProvider = (DependencyProvider<PlatformSignal>) (DependencyProvider) new DualFactory(executorSource, bundleProvider, 6);
      this.supplier = (DependencyProvider<ContextSignal>) (DependencyProvider) new PairedFactory(applicationContextProvider, executorSource, 5);
      this.accountProvider = (DependencyProvider<PackageSignal>) (DependencyProvider) new DualFactory(source, delayed, 5);
      // The provider is bound to config, and provide2 is built on it.
      this.delegate2 = InstanceProvider.of(config);
      this.provide2 = (DependencyProvider<ParameterSignal>) (DependencyProvider) new SingleDependencyFactory(delegate2, 27);
      this.extrasProvider = (DependencyProvider<NetworkSignal>) (DependencyProvider) new FourDependencyFactory(executorSource, clockProvider, appComponent.appInfoProvider, hub, 23);
      this.extrasSource = (DependencyProvider<ContextSignal>) (DependencyProvider) new PairedFactory(executorSource, applicationContextProvider, 3);
      DependencyProvider destinationFactory = new ThreeDependencyFactory(appComponent.locationProvider,
          applicationContextProvider,
          executorSource,
          2);
      // Within this graph, destination is consumed only through provide3.
      this.destination = !(destinationFactory instanceof CachingProvider) ? new CachingProvider<>(destinationFactory) : destinationFactory;
      this.provide3 = (DependencyProvider<PlatformSignal>) (DependencyProvider) new DualFactory(destination, executorSource, 2);
      this.provide4 = (DependencyProvider<BuildSignal>) (DependencyProvider) new ThreeDependencyFactory(executorSource, applicationContextProvider, appComponent.appInfoProvider, 12);
      this.streamProvider = (DependencyProvider<StreamSignal>) (DependencyProvider) new DualFactory(executorSource, applicationContextProvider, 7);
      this.streamSource = (DependencyProvider<WorkSignal>) (DependencyProvider) new SingleDependencyFactory(executorSource, 26);
      this.getter2 = (DependencyProvider<BuildSignal>) (DependencyProvider) new ThreeDependencyFactory(appComponent.jsonProvider, executorSource, applicationContextProvider, 11);
      this.timerProvider = (DependencyProvider<ViewSignal>) (DependencyProvider) new SingleDependencyFactory(executorSource, 25);
      this.provide5 = (DependencyProvider<RuntimeSignal>) (DependencyProvider) new PairedFactory(executorSource, appComponent.schedulerListProvider, 9);
      this.bus = (DependencyProvider<PlatformSignal>) (DependencyProvider) new DualFactory(executorSource, appComponent.cryptoProvider, 3);
      ModuleValueFactory errFactory = new ModuleValueFactory(module, 1);
      // err is shared by loaderFactoryProvider, provide7 and executor, so all three go through one
      // CachingProvider.
      this.err = (Object) errFactory instanceof CachingProvider ? (DependencyProvider<String>) (DependencyProvider) errFactory : new CachingProvider<>(errFactory);
      DependencyProvider schedulerFactory = new SingleDependencyFactory(appComponent.httpClientProvider, 18);
      this.schedulerSource = !(schedulerFactory instanceof CachingProvider) ? new CachingProvider<>(schedulerFactory) : schedulerFactory;
      this.loaderFactoryProvider = (DependencyProvider<LoaderSignal>) (DependencyProvider) new EightDependencyFactory(executorSource, appComponent.scheduledExecutorProvider, err, appComponent.retryPolicyProvider, contextProvider, clockProvider, schedulerSource, appComponent.httpClientProvider, 1);
      this.provider = (DependencyProvider<ContextSignal>) (DependencyProvider) new PairedFactory(executorSource, applicationContextProvider, 11);
      // Like delegate2, this provider is bound to itemIdProvider. consumer is built on it.
      this.handleMap = InstanceProvider.of(itemIdProvider);
      this.consumer = (DependencyProvider<ViewSignal>) (DependencyProvider) new SingleDependencyFactory(handleMap, 23);
      DependencyProvider extraStringFactory = ExtraStringFactory.INSTANCE;
      this.provide6 = !(extraStringFactory instanceof CachingProvider) ? new CachingProvider<>(extraStringFactory) : extraStringFactory;
      this.reply = (DependencyProvider<PlatformSignal>) (DependencyProvider) new PairedFactory(userAgent, provide6, 10);
      this.provide7 = (DependencyProvider<NetworkSignal>) (DependencyProvider) new FourDependencyFactory(executorSource, appComponent.loggerProvider, clockProvider, err, 24);
      this.provider2 = (DependencyProvider<RuntimeSignal>) (DependencyProvider) new PairedFactory(executorSource, appComponent.cacheProvider, 8);
      this.executor = (DependencyProvider<LocationSignal>) (DependencyProvider) new SixDependencyFactory(executorSource, appComponent.scheduledExecutorProvider, err, contextProvider, clockProvider, appComponent.handlerProvider, 4);
      this.reason = (DependencyProvider<RuntimeSignal>) (DependencyProvider) new PairedFactory(executorSource, clockProvider, 7);
      this.completedQueue = (DependencyProvider<ViewSignal>) (DependencyProvider) new SingleDependencyFactory(applicationContextProvider, 22);
      // The capacity of 32 matches the 32 sources added below, so the list never grows. Adding a
      // source beyond that only costs a resize.
      List signalSources = new ArrayList<>(32);
      List signalSourceSets = Collections.emptyList();
      signalSources.add(httpBodyFactoryProvider);
      signalSources.add(fetchSource);
      signalSources.add(fetch);
      signalSources.add(timeSource);
      signalSources.add(fetchSource2);
      signalSources.add(provide);
      signalSources.add(langSignal);
      signalSources.add(eventProvider);
      signalSources.add(supplier);
      signalSources.add(accountProvider);
      signalSources.add(provide2);
      signalSources.add(extrasProvider);
      signalSources.add(extrasSource);
      signalSources.add(provide3);
      signalSources.add(provide4);
      // This and the extra signal source come straight from the AppComponent rather than from
      // providers built here.
      signalSources.add(appComponent.reporterProvider);
      signalSources.add(streamProvider);
      signalSources.add(appComponent.extraSignalProvider);
      signalSources.add(streamSource);
      signalSources.add(getter2);
      signalSources.add(timerProvider);
      signalSources.add(provide5);
      signalSources.add(bus);
      signalSources.add(loaderFactoryProvider);
      signalSources.add(provider);
      signalSources.add(consumer);
      signalSources.add(reply);
      signalSources.add(provide7);
      signalSources.add(provider2);
      signalSources.add(executor);
      signalSources.add(reason);
      signalSources.add(completedQueue);
      // Every signal is a single-element contribution; no set-valued sources are merged.
      this.adaptersSet = new SetFactory<>(signalSources, signalSourceSets);
      // Signals are collected on the shared default executor. The adapter manager below then takes
      // the collector together with the tracker, package and version providers.
      this.load = new SignalCollectorFactory<>(executorSource, adaptersSet);
      // @formatter:off
      this.adapterManagerProvider = new AdapterManagerFactory(obj,
          appComponent.appInfoProvider,
          source,
          appName,
          AdapterDefaults.DEFAULT,
          delayed,
          delegate,
          versionProvider,
          userAgent,
          load);
      // @formatter:on
      DependencyProvider registrarFactory = new TriadFactory(obj, nodeRunner, adapterManagerProvider, 0);
      // The registrar joins the tracker, the node runner and the adapter manager, so it has to be
      // built last. It is wrapped so that getConfigFuture always goes through the same
      // CachingProvider.
      this.registrar = !(registrarFactory instanceof CachingProvider) ? new CachingProvider<>(registrarFactory) : registrarFactory;
  }

  /**
   * The future comes from the registrar provider, which is wrapped in CachingProvider.
   */
  public final ResultFuture<PipelineResult> getConfigFuture() {
    return this.registrar.get();
  }
}
