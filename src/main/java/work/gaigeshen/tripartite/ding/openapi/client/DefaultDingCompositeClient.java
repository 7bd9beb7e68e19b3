/*
 * Maps each DingTalk operation onto one DingClient.execute call, choosing the base address from
 * the config and the response class to decode. The robot message endpoint uses apiAddress, and the
 * process instance endpoints use oapiAddress. Each parameters object is returned from a lambda
 * builder, so the client serializes it as the JSON body.
 */
package work.gaigeshen.tripartite.ding.openapi.client;

import java.util.Map;

import work.gaigeshen.tripartite.ding.openapi.*;
import work.gaigeshen.tripartite.ding.openapi.config.DingConfig;
import work.gaigeshen.tripartite.ding.openapi.parameters.message.DingRobotMessageParameters;
import work.gaigeshen.tripartite.ding.openapi.parameters.process.*;
import work.gaigeshen.tripartite.ding.openapi.response.message.DingRobotMessageResponse;
import work.gaigeshen.tripartite.ding.openapi.response.process.*;

/**
 * 默认的复合客户端，通过钉钉客户端执行各个请求
 */
public class DefaultDingCompositeClient implements DingCompositeClient {

  private final DingClient client;

  public DefaultDingCompositeClient(DingClient client) {
    this.client = client;
  }

  @Override
  public DingConfig getConfig() {
    return client.getConfig();
  }

  @Override
  public DingRobotMessageResponse batchSendMessage(DingRobotMessageParameters parameters) throws DingClientException {
    return client.execute(() -> parameters, DingRobotMessageResponse.class, getConfig().apiAddress + "/v1.0/robot/oToMessages/batchSend");
  }

  @Override
  public DingProcessInstanceCreateResponse createProcessInstance(DingProcessInstanceCreateParameters parameters) throws DingClientException {
    return client.execute(() -> parameters, DingProcessInstanceCreateResponse.class, getConfig().oapiAddress + "/topapi/processinstance/create");
  }

  @Override
  public DingProcessInstanceGetResponse getProcessInstance(DingProcessInstanceGetParameters parameters) throws DingClientException {
    return client.execute(() -> parameters, DingProcessInstanceGetResponse.class, getConfig().oapiAddress + "/topapi/processinstance/get");
  }

  @Override
  public DingProcessInstanceTerminateResponse terminateProcessInstance(DingProcessInstanceTerminateParameters parameters) throws DingClientException {
    // Terminate nests the parameters under a "request" key and sends {"request": {...}} instead of
    // the bare object.
    return client.execute(() -> Map.of("request", parameters), DingProcessInstanceTerminateResponse.class, getConfig().oapiAddress + "/topapi/process/instance/terminate");
  }
}
