/*
 * Runs the composite client end to end: it sends a robot message, then creates, reads, terminates
 * and rereads a process instance, printing each result. The arguments are the base address used
 * for both APIs, the appKey, the appSecret, and then one or more user ids. At least four are
 * needed because the first user id is also the process originator.
 */
package work.gaigeshen.tripartite.ding.openapi.client;

import java.util.List;

import work.gaigeshen.tripartite.ding.openapi.accesstoken.DefaultDingAccessTokenManager;
import work.gaigeshen.tripartite.ding.openapi.config.DingConfig;
import work.gaigeshen.tripartite.ding.openapi.parameters.message.DingRobotMessageParameters;
import work.gaigeshen.tripartite.ding.openapi.parameters.process.*;
import work.gaigeshen.tripartite.ding.openapi.parameters.process.DingProcessInstanceCreateParameters.FormComponentValue;

/**
 * Example, run with the stand-in's address, an appKey, an appSecret and user ids.
 */
public class DingExample {

  public static void main(String[] args) throws Exception {
    DingConfig config = new DingConfig();
    config.apiAddress = config.oapiAddress = args[0];
    config.appKey = args[1];
    config.appSecret = args[2];
    var client = new DefaultDingCompositeClient(new DefaultDingClient(config, new DefaultDingAccessTokenManager()));
    var message = new DingRobotMessageParameters();
    // The appKey is also used as the robot code.
    message.robotCode = args[1];
    // Every argument from the fourth on receives the message.
    message.userIds = List.of(args).subList(3, args.length);
    message.msgKey = "sampleText";
    message.msgParam = "{\"content\":\"hello\"}";
    System.out.println("processQueryKey: " + client.batchSendMessage(message).processQueryKey);
    var value = new FormComponentValue();
    value.name = "reason";
    value.value = "leave";
    var create = new DingProcessInstanceCreateParameters();
    create.process_code = "PROC-EXAMPLE";
    create.originator_user_id = args[3];
    create.form_component_values = List.of(value);
    var get = new DingProcessInstanceGetParameters();
    get.process_instance_id = client.createProcessInstance(create).process_instance_id;
    System.out.println("process instance: " + get.process_instance_id);
    System.out.println("status: " + client.getProcessInstance(get).process_instance.status);
    var terminate = new DingProcessInstanceTerminateParameters();
    terminate.process_instance_id = get.process_instance_id;
    System.out.println("terminated: " + client.terminateProcessInstance(terminate).result);
    // This second get shows the status after termination.
    System.out.println("status: " + client.getProcessInstance(get).process_instance.status);
  }
}
