/*
 * Supplies the object that DefaultDingClient serializes as a request's JSON body.
 */
package work.gaigeshen.tripartite.ding.openapi.parameters;

/**
 * 请求参数构建器
 *
 * @see DingParameters
 */
public interface DingParametersBuilder {

  Object build();
}
