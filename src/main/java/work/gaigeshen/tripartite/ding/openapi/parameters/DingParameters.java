package work.gaigeshen.tripartite.ding.openapi.parameters;

/**
 * @see DingParametersBuilder
 */
public interface DingParameters {
}
