package work.gaigeshen.tripartite.ding.openapi;

import work.gaigeshen.tripartite.ding.openapi.config.DingConfig;

/**
 * 复合客户端，实现多种客户端的综合接口
 *
 * @see DingClient
 * @see DingRobotClient
 * @see DingProcessClient
 */
public interface DingCompositeClient extends DingRobotClient, DingProcessClient {

  /**
   * 获取钉钉配置
   *
   * @return 钉钉配置
   */
  DingConfig getConfig();
}
