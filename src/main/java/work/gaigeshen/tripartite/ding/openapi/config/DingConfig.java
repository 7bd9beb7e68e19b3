/*
 * Mutable settings: app credentials, with appKey also serving as the token cache key, plus two
 * base addresses.
 */
package work.gaigeshen.tripartite.ding.openapi.config;

/**
 * 钉钉配置，包含应用信息和服务地址
 */
public class DingConfig {

  public String appKey;

  public String appSecret;

  public String apiAddress = "https://api.dingtalk.com";

  public String oapiAddress = "https://oapi.dingtalk.com";
}
