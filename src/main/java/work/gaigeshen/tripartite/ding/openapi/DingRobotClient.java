package work.gaigeshen.tripartite.ding.openapi;

import work.gaigeshen.tripartite.ding.openapi.parameters.message.DingRobotMessageParameters;
import work.gaigeshen.tripartite.ding.openapi.response.message.DingRobotMessageResponse;

/**
 * 钉钉单聊消息客户端
 */
public interface DingRobotClient {

  /**
   * 机器人发单聊消息
   *
   * @param parameters 单聊消息请求参数
   * @return 响应
   * @throws DingClientException 请求异常
   */
  DingRobotMessageResponse batchSendMessage(DingRobotMessageParameters parameters) throws DingClientException;
}
