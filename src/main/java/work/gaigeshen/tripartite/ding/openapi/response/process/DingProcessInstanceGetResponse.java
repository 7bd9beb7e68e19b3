/*
 * Process instance returned by the get call. The client's mapper skips keys with no matching
 * field, such as errcode. Form values reuse the name and value shape of the create request.
 */
package work.gaigeshen.tripartite.ding.openapi.response.process;

import java.util.List;

import work.gaigeshen.tripartite.ding.openapi.parameters.process.DingProcessInstanceCreateParameters.FormComponentValue;
import work.gaigeshen.tripartite.ding.openapi.response.DingResponse;

/**
 * 获取工作流实例响应
 *
 * @see DingResponse
 */
public class DingProcessInstanceGetResponse implements DingResponse {

  public ProcessInstance process_instance;

  /**
   * 工作流实例
   */
  public static class ProcessInstance {

    public String status;

    public String originator_userid;

    public List<FormComponentValue> form_component_values;
  }
}
