/*
 * Returned by DingProcessClient.terminateProcessInstance; result is a boxed Boolean, so callers
 * must handle null as well as true and false.
 */
package work.gaigeshen.tripartite.ding.openapi.response.process;

import work.gaigeshen.tripartite.ding.openapi.response.DingResponse;

/**
 * 撤销工作流实例响应
 *
 * @see DingResponse
 */
public class DingProcessInstanceTerminateResponse implements DingResponse {

  public Boolean result;
}
