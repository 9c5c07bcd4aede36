// Stands in for the ad SDK types that ads.component names (the SDK isn't served): the component
// bases, the classes it builds, the factories and holders it wires, and the plain types it names.
// None of them does any ad work; every value a factory yields is an SdkObject,
// but for the executor factories' idle executors.
package ads.component;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

abstract class BaseComponent {
    abstract InfoCache infoCache();
    abstract RequestComponent newRequest(RequestParams params);
    abstract SubcomponentBuilder primaryBuilder();
    abstract Session session();
    abstract Executor executor();
    abstract ScheduledExecutorService scheduler();
    abstract TaskQueue taskQueue();
    abstract TimeoutScheduler timeoutScheduler();
    abstract TrackerState trackerState();
    abstract Repository repository();
    abstract LoaderBuilder loaderBuilder();
    abstract RequestBuilder requestBuilder();
    abstract TaskBuilder delayedTaskBuilder();
    abstract TaskBuilder taskBuilder();
    abstract EventBuilder eventBuilder();
    abstract DownloadBuilder downloadBuilder();
    abstract RequestBuilder alternateRequestBuilder();
    abstract LifecycleBuilder lifecycleBuilder();
    abstract TaskBuilder periodicTaskBuilder();
    abstract EventBuilder alternateEventBuilder();
    abstract SubcomponentBuilder secondaryBuilder();
    abstract device.DeviceInfo deviceInfo();
    abstract device.DisplayInfo displayInfo();
    abstract MediaInfo mediaInfo();
    abstract Sink<RenderResult> sink();
}

abstract class BaseAdComponent {
    abstract LoaderComponent newLoader(LoaderModule module, MeasurementStore store, request.RequestOptions options);
    abstract AdLoader<AppOpenAd> adLoader();
    abstract AdEventEmitter adEventEmitter();
    abstract RequestParams requestParams();
    abstract EventDispatcher eventDispatcher();
}

// Classes the components build with new; they keep nothing.
class RequestComponent { RequestComponent(Object... a) {} }
class SubcomponentBuilder { SubcomponentBuilder(Object... a) {} }
class TimeoutScheduler { TimeoutScheduler(Object... a) {} }
class LoaderBuilder { LoaderBuilder(Object... a) {} }
class RequestBuilder { RequestBuilder(Object... a) {} }
class TaskBuilder { TaskBuilder(Object... a) {} }
class EventBuilder { EventBuilder(Object... a) {} }
class DownloadBuilder { DownloadBuilder(Object... a) {} }
class LifecycleBuilder { LifecycleBuilder(Object... a) {} }
class LoaderComponentImpl implements LoaderComponent { LoaderComponentImpl(Object... a) {} }
// AdsComponent reads its dispatcher, which is never set.
class ListenerModule { EventDispatcher dispatcher; }

// The executor factories yield a working (idle) executor, so executor(), scheduler() and
// timeoutScheduler() hand out what their types promise.
class ExecutorFactory extends StandInFactory {
    ExecutorFactory(Object... a) {}
    @Override public Object get() { return Executors.newSingleThreadScheduledExecutor(); }
}
class ExecutorSource extends ExecutorFactory {}
class ExecutorFactories extends ExecutorFactory { static final ExecutorFactories INSTANCE = new ExecutorFactories(); }
class RequestParamsFactory extends StandInFactory {
    RequestParamsFactory(Object... a) {}
    static RequestParams provide(RequestModule module) { return new SdkObject(); }
}

// Factories: each get() yields a new SdkObject and reads none of its inputs.
class AdFetcherFactory<T> extends StandInFactory { AdFetcherFactory(Object... a) {} }
class AdLoaderFactory extends StandInFactory { AdLoaderFactory(Object... a) {} }
class AdLoaderStateFactory extends StandInFactory { AdLoaderStateFactory(Object... a) {} }
class AdapterFactory extends StandInFactory { AdapterFactory(Object... a) {} }
class AdapterManagerFactory extends StandInFactory { AdapterManagerFactory(Object... a) {} }
class AppModuleProvider extends StandInFactory { AppModuleProvider(Object... a) {} }
class AppNameFactory extends StandInFactory { AppNameFactory(Object... a) {} }
class ApplicationContextFactory extends StandInFactory { ApplicationContextFactory(Object... a) {} }
class ApplicationInfoFactory extends StandInFactory { ApplicationInfoFactory(Object... a) {} }
class AsyncSourceFactory extends StandInFactory { AsyncSourceFactory(Object... a) {} }
class BundleFactory extends StandInFactory { BundleFactory(Object... a) {} }
class CacheKeyFactory extends StandInFactory { CacheKeyFactory(Object... a) {} }
class ClickEmitterFactory extends StandInFactory { ClickEmitterFactory(Object... a) {} }
class ClickListenerFactory extends StandInFactory { ClickListenerFactory(Object... a) {} }
class ClientConfigFactory extends StandInFactory { ClientConfigFactory(Object... a) {} }
class CollectorFactory<T> extends StandInFactory { CollectorFactory(Object... a) {} }
class CommandDispatcherFactory extends StandInFactory { CommandDispatcherFactory(Object... a) {} }
class CommandFactory extends StandInFactory { CommandFactory(Object... a) {} }
class ConfigFactory extends StandInFactory { ConfigFactory(Object... a) {} }
class ConfigLoaderFactory extends StandInFactory { ConfigLoaderFactory(Object... a) {} }
class ConfigSourceFactory extends StandInFactory { ConfigSourceFactory(Object... a) {} }
class ContextFactory extends StandInFactory { ContextFactory(Object... a) {} }
class ControllerFactory extends StandInFactory { ControllerFactory(Object... a) {} }
class DeviceInfoFactory extends StandInFactory { DeviceInfoFactory(Object... a) {} }
class DeviceStateFactory extends StandInFactory { DeviceStateFactory(Object... a) {} }
class DispatcherFactory extends StandInFactory { DispatcherFactory(Object... a) {} }
class DownloaderFactory extends StandInFactory { DownloaderFactory(Object... a) {} }
class EnvironmentFactory extends StandInFactory { EnvironmentFactory(Object... a) {} }
class EnvironmentSnapshotFactory extends StandInFactory { EnvironmentSnapshotFactory(Object... a) {} }
class EventHubFactory extends StandInFactory { EventHubFactory(Object... a) {} }
class EventSetFactory extends StandInFactory { EventSetFactory(Object... a) {} }
class FileStoreFactory extends StandInFactory { FileStoreFactory(Object... a) {} }
class ImpressionEmitterFactory extends StandInFactory { ImpressionEmitterFactory(Object... a) {} }
class ImpressionListenerFactory extends StandInFactory { ImpressionListenerFactory(Object... a) {} }
class LatencyRecorderFactory extends StandInFactory { LatencyRecorderFactory(Object... a) {} }
class ListenerFactory extends StandInFactory { ListenerFactory(Object... a) {} }
class ListenerSetFactory extends StandInFactory { ListenerSetFactory(Object... a) {} }
class LoaderFactory extends StandInFactory { LoaderFactory(Object... a) {} }
class MediaInfoFactory extends StandInFactory { MediaInfoFactory(Object... a) {} }
class MediaSessionFactory extends StandInFactory { MediaSessionFactory(Object... a) {} }
class ModuleBindingFactory extends StandInFactory { ModuleBindingFactory(Object... a) {} }
class ModuleContextFactory extends StandInFactory { ModuleContextFactory(Object... a) {} }
class ModuleFactory extends StandInFactory { ModuleFactory(Object... a) {} }
class MonitorFactory extends StandInFactory { MonitorFactory(Object... a) {} }
class MultiTaskSourceFactory extends StandInFactory { MultiTaskSourceFactory(Object... a) {} }
class NetworkSourceFactory extends StandInFactory { NetworkSourceFactory(Object... a) {} }
class NodeGraphFactory extends StandInFactory { NodeGraphFactory(Object... a) {} }
class ObserverFactory extends StandInFactory { ObserverFactory(Object... a) {} }
class OfflineLoaderFactory extends StandInFactory { OfflineLoaderFactory(Object... a) {} }
class OfflineStoreFactory extends StandInFactory { OfflineStoreFactory(Object... a) {} }
class PackageNameFactory extends StandInFactory { PackageNameFactory(Object... a) {} }
class ParamSourceFactory extends StandInFactory { ParamSourceFactory(Object... a) {} }
class ParentComponentFactory extends StandInFactory { ParentComponentFactory(Object... a) {} }
class PreloadManagerFactory extends StandInFactory { PreloadManagerFactory(Object... a) {} }
class RenderContextFactory extends StandInFactory { RenderContextFactory(Object... a) {} }
class RendererHostFactory extends StandInFactory { RendererHostFactory(Object... a) {} }
class RequestBundleFactory extends StandInFactory { RequestBundleFactory(Object... a) {} }
class RequestCacheFactory extends StandInFactory { RequestCacheFactory(Object... a) {} }
class RequestExtrasFactory extends StandInFactory { RequestExtrasFactory(Object... a) {} }
class RequestIdFactory extends StandInFactory { RequestIdFactory(Object... a) {} }
class RequestLoggerFactory extends StandInFactory { RequestLoggerFactory(Object... a) {} }
class RequestSignalsFactory extends StandInFactory { RequestSignalsFactory(Object... a) {} }
class RequestTimerFactory extends StandInFactory { RequestTimerFactory(Object... a) {} }
class ResourceFactory extends StandInFactory { ResourceFactory(Object... a) {} }
class ResponseCacheFactory extends StandInFactory { ResponseCacheFactory(Object... a) {} }
class ScheduledSourceFactory extends StandInFactory { ScheduledSourceFactory(Object... a) {} }
class ServiceFactory extends StandInFactory { ServiceFactory(Object... a) {} }
class SettingsModuleProvider extends StandInFactory { SettingsModuleProvider(Object... a) {} }
class SignalCollectorFactory<T> extends StandInFactory { SignalCollectorFactory(Object... a) {} }
class SignalSourceFactory extends StandInFactory { SignalSourceFactory(Object... a) {} }
class StageListenerAggregator extends StandInFactory { StageListenerAggregator(Object... a) {} }
class StageRunnerRegistryFactory extends StandInFactory { StageRunnerRegistryFactory(Object... a) {} }
class StageTimersFactory extends StandInFactory { StageTimersFactory(Object... a) {} }
class StorageAccessFactory extends StandInFactory { StorageAccessFactory(Object... a) {} }
class StorageDirFactory extends StandInFactory { StorageDirFactory(Object... a) {} }
class StorageFactory extends StandInFactory { StorageFactory(Object... a) {} }
class StorageLoggerFactory extends StandInFactory { StorageLoggerFactory(Object... a) {} }
class StorageSource extends StandInFactory { StorageSource(Object... a) {} }
class StoreFactory extends StandInFactory { StoreFactory(Object... a) {} }
class TaskListenerCollector extends StandInFactory { TaskListenerCollector(Object... a) {} }
class TimeoutFactory extends StandInFactory { TimeoutFactory(Object... a) {} }
class TrackerFactory extends StandInFactory { TrackerFactory(Object... a) {} }
class UiStateFactory extends StandInFactory { UiStateFactory(Object... a) {} }
class VersionInfoFactory extends StandInFactory { VersionInfoFactory(Object... a) {} }
class VideoCallbacksFactory extends StandInFactory { VideoCallbacksFactory(Object... a) {} }
class ViewabilityConfigFactory extends StandInFactory { ViewabilityConfigFactory(Object... a) {} }
class ViewabilityContextFactory extends StandInFactory { ViewabilityContextFactory(Object... a) {} }
class WeakContextFactory extends StandInFactory { WeakContextFactory(Object... a) {} }
// Factories held as shared instances, and holders of such an instance.
class BatteryInfoFactory extends StandInFactory { static final BatteryInfoFactory INSTANCE = new BatteryInfoFactory(); }
class ClientFactory extends StandInFactory { static final ClientFactory INSTANCE = new ClientFactory(); }
class ClientNameFactory extends StandInFactory { static final ClientNameFactory INSTANCE = new ClientNameFactory(); }
class ConsentStringFactory extends StandInFactory { static final ConsentStringFactory INSTANCE = new ConsentStringFactory(); }
class DefaultConfig extends StandInFactory {}
class DeviceDefaults extends StandInFactory {}
class ExtraStringFactory extends StandInFactory { static final ExtraStringFactory INSTANCE = new ExtraStringFactory(); }
class HostNameFactory extends StandInFactory { static final HostNameFactory INSTANCE = new HostNameFactory(); }
class ImageInfoFactory extends StandInFactory { static final ImageInfoFactory INSTANCE = new ImageInfoFactory(); }
class LatencyClockFactory extends StandInFactory { static final LatencyClockFactory INSTANCE = new LatencyClockFactory(); }
class MultiTaskFactory extends StandInFactory { static final MultiTaskFactory INSTANCE = new MultiTaskFactory(); }
class NetworkStateFactory extends StandInFactory { static final NetworkStateFactory INSTANCE = new NetworkStateFactory(); }
class OfflineDefaults extends StandInFactory { static final OfflineDefaults INSTANCE = new OfflineDefaults(); }
class OfflineKeys extends StandInFactory { static final OfflineKeys INSTANCE = new OfflineKeys(); }
class PendingQueueFactory extends StandInFactory { static final PendingQueueFactory INSTANCE = new PendingQueueFactory(); }
class Preferences extends StandInFactory { static final Preferences INSTANCE = new Preferences(); }
class RendererCounterFactory extends StandInFactory { static final RendererCounterFactory INSTANCE = new RendererCounterFactory(); }
class RendererOptionsFactory extends StandInFactory { static final RendererOptionsFactory INSTANCE = new RendererOptionsFactory(); }
class RendererRunnerFactory extends StandInFactory { static final RendererRunnerFactory INSTANCE = new RendererRunnerFactory(); }
class RendererTimerFactory extends StandInFactory { static final RendererTimerFactory INSTANCE = new RendererTimerFactory(); }
class SessionIdFactory extends StandInFactory { static final SessionIdFactory INSTANCE = new SessionIdFactory(); }
class SignalExecutor extends StandInFactory {}
class SignalsRunnerFactory extends StandInFactory { static final SignalsRunnerFactory INSTANCE = new SignalsRunnerFactory(); }
class SignalsTimerFactory extends StandInFactory { static final SignalsTimerFactory INSTANCE = new SignalsTimerFactory(); }
class SignerPartFactory extends StandInFactory { static final SignerPartFactory INSTANCE = new SignerPartFactory(); }
class StageLogFactory extends StandInFactory { static final StageLogFactory INSTANCE = new StageLogFactory(); }
class StorageDefaults extends StandInFactory { static final StorageDefaults INSTANCE = new StorageDefaults(); }
class TagLogFactory extends StandInFactory { static final TagLogFactory INSTANCE = new TagLogFactory(); }
class TaskQueues extends StandInFactory { static final TaskQueues INSTANCE = new TaskQueues(); }
class ThreadFactories extends StandInFactory { static final ThreadFactories INSTANCE = new ThreadFactories(); }
class TimerFactory extends StandInFactory { static final TimerFactory INSTANCE = new TimerFactory(); }
class UserAgentFactory extends StandInFactory { static final UserAgentFactory INSTANCE = new UserAgentFactory(); }
class VersionStringFactory extends StandInFactory { static final VersionStringFactory INSTANCE = new VersionStringFactory(); }
class VibrationFactory extends StandInFactory { static final VibrationFactory INSTANCE = new VibrationFactory(); }
class TimerFactories extends StandInFactory { static final TimerFactories DEFAULT = new TimerFactories(); }
class CounterFactories extends StandInFactory { static final CounterFactories DEFAULT = new CounterFactories(); }
class AdapterDefaults extends StandInFactory { static final AdapterDefaults DEFAULT = new AdapterDefaults(); }
final class BackgroundExecutorFactory { static final ExecutorFactory INSTANCE = new ExecutorFactory(); }
final class DefaultConfigs { static final DefaultConfig INSTANCE = new DefaultConfig(); }
final class DeviceDefaultsHolder { static final DeviceDefaults INSTANCE = new DeviceDefaults(); }
final class ExecutorSources { static final ExecutorSource DEFAULT = new ExecutorSource(); }
final class SignalExecutorFactory { static final SignalExecutor INSTANCE = new SignalExecutor(); }
final class StorageDefaultsHolder { static final StorageDefaults INSTANCE = new StorageDefaults(); }
final class Trackers { static final TrackerFactory INSTANCE = new TrackerFactory(); }
// Plain types, named as values, modules and parameters only.
interface AdEventEmitter {}
interface AdEventListener {}
interface AdFetcher<T> {}
interface AdLoader<T> {}
interface AdLoaderSession {}
interface AdLoaderState {}
interface AdUnit {}
interface Adapter {}
interface AdapterCreators {}
interface AdapterManager {}
interface AppCommand {}
interface AppEventListener {}
interface AppInfo {}
interface AppModule {}
interface AppOpenAd {}
interface AppOpenRenderer {}
interface AppSignalSource {}
interface AsyncSignalSource {}
interface AudioInfo {}
interface BackgroundTask {}
interface BatteryInfo {}
interface BoundListener<T> {}
interface BuildSignal {}
interface Cache<K, V> {}
interface CacheKey {}
interface CacheKeySignal {}
interface CacheSignalSource {}
interface ClickEmitter {}
interface ClickListener {}
interface ClickModule {}
interface ClickSignalSource {}
interface ClickState {}
interface ClickTracker {}
interface ClosedListener {}
interface CommandDispatcher {}
interface ConfigCommand {}
interface ConfigDelegate {}
interface ConfigSignalSource {}
interface Connectivity {}
interface ConsentCommand {}
interface ConsentState {}
interface ConsentTracker {}
interface ContextSignal {}
interface ContextSignalSource {}
interface Controller {}
interface CookieReader {}
interface Crypto {}
interface DebugCommand {}
interface DestroyListener {}
interface DeviceInfo {}
interface DeviceSignalSource {}
interface DeviceSignals {}
interface DeviceState {}
interface DismissEmitter {}
interface DismissListener {}
interface Downloader {}
interface Environment {}
interface EnvironmentSnapshot {}
interface EventDispatcher {}
interface EventHub {}
interface EventModule {}
interface EventSink {}
interface ExecutorSignalSource {}
interface FailedListener {}
interface FileStore {}
interface HandleMap {}
interface ImageInfo {}
interface ImpressionEmitter {}
interface ImpressionListener {}
interface ImpressionReporter {}
interface InfoCache {}
interface InitializationModule {}
interface LatencyClock {}
interface LatencyRecorder {}
interface LeftAppListener {}
interface Lifecycle {}
interface LifecycleTracker {}
interface Listener {}
interface ListenerDispatcher {}
interface ListenerEntry<T> {}
interface LoadedListener {}
interface Loader {}
interface LoaderComponent {}
interface LoaderModule {}
interface LoaderSignal {}
interface LoaderState {}
interface LoaderStatus {}
interface LocaleInfo {}
interface LocationSignal {}
interface LoggingListener {}
interface MeasurementStore {}
interface MediaInfo {}
interface MediaState {}
interface MetadataEmitter {}
interface MetadataListener {}
interface Monitor {}
interface MultiTask {}
interface MultiTaskSource {}
interface MultipartParser {}
interface NetworkProbe {}
interface NetworkSignal {}
interface NetworkSignalSource {}
interface NetworkState {}
interface NodeGraph {}
interface ObserverReport {}
interface OfflineCache {}
interface OfflineLoader {}
interface OfflineStore {}
interface OpenedListener {}
interface OptOutCommand {}
interface PackageSignal {}
interface PackageSignalSource {}
interface PaidListener {}
interface ParamSignalSource {}
interface ParameterSignal {}
interface ParamsTracker {}
interface PendingItem {}
interface PendingRequest {}
interface PendingResult<T> {}
interface PlatformSignal {}
interface Policy {}
interface PreloadEntry {}
interface PreloadManager {}
interface PreloadSource {}
interface PreparableSource {}
interface RenderContext {}
interface RenderResult {}
interface Renderer<T> {}
interface RendererCounter {}
interface RendererFetcher {}
interface RendererHost {}
interface RendererRegistry<T> {}
interface Reporter<T> {}
interface Repository {}
interface Request {}
interface RequestEnvironment {}
interface RequestExtras {}
interface RequestLogger {}
interface RequestModule {}
interface RequestParams {}
interface RequestQueue {}
interface RequestSignals {}
interface RequestSigner {}
interface RequestTimer {}
interface ResourceReport {}
interface Response {}
interface ResponseParser {}
interface ResultFuture<T> {}
interface RuntimeConfig {}
interface RuntimeSignal {}
interface ScheduledSignalSource {}
interface SchedulerList {}
interface SdkInfo {}
interface Session {}
interface SettingsModule {}
interface SettingsStore {}
interface ShownListener {}
interface Signal<T> {}
interface SignalCollector<T> {}
interface SignalSource<T> {}
interface Sink<T> {}
interface SourceEntry {}
interface StageEmitter {}
interface StageListener {}
interface StageMonitor {}
interface StageRunner {}
interface StageRunnerRegistry {}
interface StageTimer {}
interface StageTimers {}
interface StateObserver {}
interface Storage {}
interface StorageDir {}
interface StorageReader {}
interface StorageStats {}
interface StorageWriter {}
interface StreamSignal {}
interface SwipeEmitter {}
interface SwipeListener {}
interface SystemInfo {}
interface SystemModule {}
interface TagMonitor {}
interface TagReporter {}
interface TagSource {}
interface TaskClock {}
interface TaskListener {}
interface TaskQueue {}
interface TaskScheduler {}
interface TaskTracker {}
interface Telephony {}
interface TimerSource {}
interface TimestampSource {}
interface ToggleCommand {}
interface Tracker {}
interface TrackerState {}
interface UiState {}
interface UnitEnvironment {}
interface UnitSignalSource {}
interface Vibration {}
interface VideoListener {}
interface ViewFactory {}
interface ViewSignal {}
interface ViewabilityConfig {}
interface ViewabilityContext {}
interface WorkSignal {}

/**
 * The value every stand-in factory yields: it is of each plain type, and an empty set, so set
 * contributions add nothing. It equals only itself.
 */
final class SdkObject extends AbstractSet
        implements AdEventEmitter, AdEventListener, AdFetcher, AdLoader, AdLoaderSession,
        AdLoaderState, AdUnit, Adapter, AdapterCreators, AdapterManager, AppCommand,
        AppEventListener, AppInfo, AppModule, AppOpenAd, AppOpenRenderer, AppSignalSource,
        AsyncSignalSource, AudioInfo, BackgroundTask, BatteryInfo, BoundListener, BuildSignal,
        Cache, CacheKey, CacheKeySignal, CacheSignalSource, ClickEmitter, ClickListener,
        ClickModule, ClickSignalSource, ClickState, ClickTracker, ClosedListener, CommandDispatcher,
        ConfigCommand, ConfigDelegate, ConfigSignalSource, Connectivity, ConsentCommand,
        ConsentState, ConsentTracker, ContextSignal, ContextSignalSource, Controller, CookieReader,
        Crypto, DebugCommand, DestroyListener, DeviceInfo, DeviceSignalSource, DeviceSignals,
        DeviceState, DismissEmitter, DismissListener, Downloader, Environment, EnvironmentSnapshot,
        EventDispatcher, EventHub, EventModule, EventSink, ExecutorSignalSource, FailedListener,
        FileStore, HandleMap, ImageInfo, ImpressionEmitter, ImpressionListener, ImpressionReporter,
        InfoCache, InitializationModule, LatencyClock, LatencyRecorder, LeftAppListener, Lifecycle,
        LifecycleTracker, Listener, ListenerDispatcher, ListenerEntry, LoadedListener, Loader,
        LoaderComponent, LoaderModule, LoaderSignal, LoaderState, LoaderStatus, LocaleInfo,
        LocationSignal, LoggingListener, MeasurementStore, MediaInfo, MediaState, MetadataEmitter,
        MetadataListener, Monitor, MultiTask, MultiTaskSource, MultipartParser, NetworkProbe,
        NetworkSignal, NetworkSignalSource, NetworkState, NodeGraph, ObserverReport, OfflineCache,
        OfflineLoader, OfflineStore, OpenedListener, OptOutCommand, PackageSignal,
        PackageSignalSource, PaidListener, ParamSignalSource, ParameterSignal, ParamsTracker,
        PendingItem, PendingRequest, PendingResult, PlatformSignal, Policy, PreloadEntry,
        PreloadManager, PreloadSource, PreparableSource, RenderContext, RenderResult, Renderer,
        RendererCounter, RendererFetcher, RendererHost, RendererRegistry, Reporter, Repository,
        Request, RequestEnvironment, RequestExtras, RequestLogger, RequestModule, RequestParams,
        RequestQueue, RequestSignals, RequestSigner, RequestTimer, ResourceReport, Response,
        ResponseParser, ResultFuture, RuntimeConfig, RuntimeSignal, ScheduledSignalSource,
        SchedulerList, SdkInfo, Session, SettingsModule, SettingsStore, ShownListener, Signal,
        SignalCollector, SignalSource, Sink, SourceEntry, StageEmitter, StageListener, StageMonitor,
        StageRunner, StageRunnerRegistry, StageTimer, StageTimers, StateObserver, Storage,
        StorageDir, StorageReader, StorageStats, StorageWriter, StreamSignal, SwipeEmitter,
        SwipeListener, SystemInfo, SystemModule, TagMonitor, TagReporter, TagSource, TaskClock,
        TaskListener, TaskQueue, TaskScheduler, TaskTracker, Telephony, TimerSource,
        TimestampSource, ToggleCommand, Tracker, TrackerState, UiState, UnitEnvironment,
        UnitSignalSource, Vibration, VideoListener, ViewFactory, ViewSignal, ViewabilityConfig,
        ViewabilityContext, WorkSignal, device.DeviceInfo, device.DisplayInfo, config.ClientConfig,
        config.Settings, version.VersionInfo, options.RequestOptions, request.RequestOptions,
        clock.Clock, signal.SignalSource, media.MediaSession, pipeline.NodeRunner,
        pipeline.PipelineResult, com.google.android.gms.internal.ads.ClientInfo {
    @Override public Iterator iterator() { return Collections.emptyIterator(); }
    @Override public int size() { return 0; }
    @Override public boolean equals(Object o) { return o == this; }
    @Override public int hashCode() { return System.identityHashCode(this); }
}
