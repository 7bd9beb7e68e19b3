package work.gaigeshen.tripartite.ding.openapi.accesstoken;

import work.gaigeshen.tripartite.ding.openapi.config.DingConfig;

/**
 * @see DingAccessToken
 */
public interface DingAccessTokenSource {

  /**
   * @param dingConfig 钉钉配置，它包含必要的应用程序信息，用于获取访问令牌
   * @return 钉钉访问令牌
   * @throws DingAccessTokenSourceException 访问令牌来源异常，它可能被包装为访问令牌管理器异常抛出
   * @see DingAccessTokenManager#getAccessToken(DingConfig, DingAccessTokenSource)
   */
  DingAccessToken getAccessToken(DingConfig dingConfig) throws DingAccessTokenSourceException;
}
