package work.gaigeshen.tripartite.ding.openapi;

import work.gaigeshen.tripartite.core.response.consumer.ResponseConsumer;
import work.gaigeshen.tripartite.core.response.converter.ResponseConverter;
import work.gaigeshen.tripartite.ding.openapi.accesstoken.DingAccessToken;
import work.gaigeshen.tripartite.ding.openapi.accesstoken.DingAccessTokenManager;
import work.gaigeshen.tripartite.ding.openapi.config.DingConfig;
import work.gaigeshen.tripartite.ding.openapi.parameters.DingParametersBuilder;
import work.gaigeshen.tripartite.ding.openapi.response.DingResponse;

/**
 * 钉钉客户端，通过这里来执行 API 请求
 */
public interface DingClient {

  /**
   * 获取钉钉配置
   *
   * @return 钉钉配置
   */
  DingConfig getConfig();

  /**
   * 获取访问令牌管理器
   *
   * @return 访问令牌管理器
   */
  DingAccessTokenManager getAccessTokenManager();

  /**
   * 获取当前钉钉客户端的实际访问令牌，此方法在大多数场景下都适用，如果无法从钉钉配置中获取任何用于获取访问令牌的特有信息，此方法可以不用关心
   *
   * @return 访问令牌
   */
  DingAccessToken getAccessToken();

  /**
   * 执行 API 请求，不传递参数
   *
   * @param responseClass 响应的类型
   * @param endpoint 请求的地址，{id} 表示通过变量替换的方式
   * @param endpointArgs 请求地址的可替换的变量，如果此数量和请求地址的可替换变量一致，将使用此数组来替换
   * @param <R> 响应的类型
   * @return 响应
   * @throws DingClientException 请求异常
   */
  <R extends DingResponse> R execute(Class<R> responseClass, String endpoint, Object... endpointArgs) throws DingClientException;

  /**
   * 执行 API 请求，携带参数
   *
   * @param parameters 参数
   * @param responseClass 响应的类型
   * @param endpoint 请求的地址，{id} 表示通过变量替换的方式
   * @param endpointArgs 请求地址的可替换的变量，如果此数量和请求地址的可替换变量一致，将使用此数组来替换
   * @param <R> 响应的类型
   * @return 响应
   * @throws DingClientException 请求异常
   */
  <R extends DingResponse> R execute(DingParametersBuilder parameters, Class<R> responseClass, String endpoint, Object... endpointArgs) throws DingClientException;

  /**
   * 执行 API 请求，不传递参数
   *
   * @param responseConverter 响应转换器
   * @param endpoint 请求的地址，{id} 表示通过变量替换的方式
   * @param endpointArgs 请求地址的可替换的变量，如果此数量和请求地址的可替换变量一致，将使用此数组来替换
   * @param <R> 响应的类型
   * @return 响应
   * @throws DingClientException 请求异常
   */
  <R> R execute(ResponseConverter<R> responseConverter, String endpoint, Object... endpointArgs) throws DingClientException;

  /**
   * 执行 API 请求，不传递参数
   *
   * @param responseConsumer 响应消费者
   * @param endpoint 请求的地址，{id} 表示通过变量替换的方式
   * @param endpointArgs 请求地址的可替换的变量，如果此数量和请求地址的可替换变量一致，将使用此数组来替换
   * @throws DingClientException 请求异常
   */
  void execute(ResponseConsumer responseConsumer, String endpoint, Object... endpointArgs) throws DingClientException;

  /**
   * 执行 API 请求，携带参数
   *
   * @param parameters 参数
   * @param responseConverter 响应转换器
   * @param endpoint 请求的地址，{id} 表示通过变量替换的方式
   * @param endpointArgs 请求地址的可替换的变量，如果此数量和请求地址的可替换变量一致，将使用此数组来替换
   * @param <R> 响应的类型
   * @return 响应
   * @throws DingClientException 请求异常
   */
  <R> R execute(DingParametersBuilder parameters, ResponseConverter<R> responseConverter, String endpoint, Object... endpointArgs) throws DingClientException;

  /**
   * 执行 API 请求，携带参数
   *
   * @param parameters 参数
   * @param responseConsumer 响应消费者
   * @param endpoint 请求的地址，{id} 表示通过变量替换的方式
   * @param endpointArgs 请求地址的可替换的变量，如果此数量和请求地址的可替换变量一致，将使用此数组来替换
   * @throws DingClientException 请求异常
   */
  void execute(DingParametersBuilder parameters, ResponseConsumer responseConsumer, String endpoint, Object... endpointArgs) throws DingClientException;
}
