// Stands in for a type of the ad SDK (not served); only named by ads.component.
package pipeline;

public interface PipelineModule {
}
