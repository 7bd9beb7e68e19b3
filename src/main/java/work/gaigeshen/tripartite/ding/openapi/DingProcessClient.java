package work.gaigeshen.tripartite.ding.openapi;

import work.gaigeshen.tripartite.ding.openapi.parameters.process.DingProcessInstanceCreateParameters;
import work.gaigeshen.tripartite.ding.openapi.parameters.process.DingProcessInstanceGetParameters;
import work.gaigeshen.tripartite.ding.openapi.parameters.process.DingProcessInstanceTerminateParameters;
import work.gaigeshen.tripartite.ding.openapi.response.process.DingProcessInstanceCreateResponse;
import work.gaigeshen.tripartite.ding.openapi.response.process.DingProcessInstanceGetResponse;
import work.gaigeshen.tripartite.ding.openapi.response.process.DingProcessInstanceTerminateResponse;

/**
 * 工作流客户端
 */
public interface DingProcessClient {

  /**
   * 创建工作流实例
   *
   * @param parameters 创建工作流请求参数
   * @return 响应
   * @throws DingClientException 请求异常
   */
  DingProcessInstanceCreateResponse createProcessInstance(DingProcessInstanceCreateParameters parameters) throws DingClientException;

  /**
   * 获取工作流实例
   *
   * @param parameters 获取工作流实例请求参数
   * @return 响应
   * @throws DingClientException 请求异常
   */
  DingProcessInstanceGetResponse getProcessInstance(DingProcessInstanceGetParameters parameters) throws DingClientException;

  /**
   * 撤销审批实例
   *
   * @param parameters 撤销审批实例请求参数
   * @return 响应
   * @throws DingClientException 请求异常
   */
  DingProcessInstanceTerminateResponse terminateProcessInstance(DingProcessInstanceTerminateParameters parameters) throws DingClientException;
}
