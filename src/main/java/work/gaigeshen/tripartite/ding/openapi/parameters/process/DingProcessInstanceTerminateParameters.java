/*
 * Terminate request fields, which the composite client sends nested under a "request" key.
 */
package work.gaigeshen.tripartite.ding.openapi.parameters.process;

import work.gaigeshen.tripartite.ding.openapi.parameters.DingParameters;

/**
 * 撤销工作流实例请求参数
 *
 * @see DingParameters
 */
public class DingProcessInstanceTerminateParameters implements DingParameters {

  public String process_instance_id;

  public Boolean is_system;

  public String remark;

  public String operating_userid;
}
