/*
 * Returned by DingProcessClient.createProcessInstance; its id can be passed on in
 * DingProcessInstanceGetParameters to fetch the instance.
 */
package work.gaigeshen.tripartite.ding.openapi.response.process;

import work.gaigeshen.tripartite.ding.openapi.response.DingResponse;

/**
 * 创建工作流实例响应
 *
 * @see DingResponse
 */
public class DingProcessInstanceCreateResponse implements DingResponse {

  public String process_instance_id;
}
