/*
 * Request body for creating a process instance. Jackson writes the snake_case field names as JSON
 * keys and writes unset fields as null.
 */
package work.gaigeshen.tripartite.ding.openapi.parameters.process;

import java.util.List;

import work.gaigeshen.tripartite.ding.openapi.parameters.DingParameters;

/**
 * 创建工作流实例请求参数
 *
 * @see DingParameters
 */
public class DingProcessInstanceCreateParameters implements DingParameters {

  public String process_code;

  public String originator_user_id;

  public Long dept_id;

  /**
   * The get response also uses FormComponentValue for its form values.
   */
  public List<FormComponentValue> form_component_values;

  /**
   * 表单组件值
   */
  public static class FormComponentValue {

    public String name;

    public String value;
  }
}
