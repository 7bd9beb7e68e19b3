/*
 * Request parameters for a robot sending one message to the several users in userIds, passed to
 * DingRobotClient.batchSendMessage.
 */
package work.gaigeshen.tripartite.ding.openapi.parameters.message;

import java.util.Collection;

import work.gaigeshen.tripartite.ding.openapi.parameters.DingParameters;

/**
 * 机器人单聊消息请求参数
 */
public class DingRobotMessageParameters implements DingParameters {

  public String robotCode;

  public Collection<String> userIds;

  public String msgKey;

  public String msgParam;
}
