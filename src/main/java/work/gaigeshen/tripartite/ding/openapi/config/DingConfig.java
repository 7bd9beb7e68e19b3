package work.gaigeshen.tripartite.ding.openapi.config;

/**
 * 钉钉配置，包含应用信息和服务地址
 */
public class DingConfig {

  public String appKey;

  public String appSecret;

  /**
   * 新版服务端 API 地址，用于访问令牌和机器人
   */
  public String apiAddress = "https://api.dingtalk.com";

  /**
   * 旧版服务端 API 地址，用于工作流实例
   */
  public String oapiAddress = "https://oapi.dingtalk.com";
}
