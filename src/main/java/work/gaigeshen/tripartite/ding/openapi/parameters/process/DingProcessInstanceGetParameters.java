/*
 * Identifies, by one public id field, the workflow instance that
 * DingProcessClient.getProcessInstance looks up.
 */
package work.gaigeshen.tripartite.ding.openapi.parameters.process;

import work.gaigeshen.tripartite.ding.openapi.parameters.DingParameters;

/**
 * 获取工作流实例请求参数
 *
 * @see DingParameters
 */
public class DingProcessInstanceGetParameters implements DingParameters {

  public String process_instance_id;
}
