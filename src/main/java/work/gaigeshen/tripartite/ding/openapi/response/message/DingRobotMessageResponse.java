/*
 * Returned by DingRobotClient.batchSendMessage; its only content is the processQueryKey string.
 */
package work.gaigeshen.tripartite.ding.openapi.response.message;

import work.gaigeshen.tripartite.ding.openapi.response.DingResponse;

/**
 * 机器人单聊消息响应
 */
public class DingRobotMessageResponse implements DingResponse {

  public String processQueryKey;
}
