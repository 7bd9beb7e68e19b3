package work.gaigeshen.tripartite.ding.openapi.parameters;

/**
 * 请求参数构建器
 *
 * @see DingParameters
 */
public interface DingParametersBuilder {

  /**
   * @return 作为请求体写出的对象
   */
  Object build();
}
