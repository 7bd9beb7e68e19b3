package work.gaigeshen.tripartite.ding.openapi.accesstoken;

import work.gaigeshen.tripartite.ding.openapi.config.DingConfig;

/**
 * @see DingAccessToken
 * @see DingAccessTokenSource
 */
public interface DingAccessTokenManager {

  /**
   * 获取访问令牌，钉钉配置决定于单个应用的访问令牌。状态并非生效时，将调用它来获取新的访问令牌。
   *
   * @param dingConfig 钉钉配置
   * @param accessTokenSource 获取访问令牌来源
   * @return 访问令牌
   * @throws DingAccessTokenManagerException 访问令牌管理器异常
   * @throws DingAccessTokenSourceException 访问令牌来源异常，它可能被包装为访问令牌管理器异常抛出
   */
  DingAccessToken getAccessToken(DingConfig dingConfig, DingAccessTokenSource accessTokenSource) throws DingAccessTokenManagerException, DingAccessTokenSourceException;
}
