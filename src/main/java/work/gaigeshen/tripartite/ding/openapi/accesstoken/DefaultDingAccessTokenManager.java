/*
 * Caches one access token per appKey and asks the given source for a new one only when none is
 * cached or the cached one has expired. The method is synchronized, so a caller waiting on the
 * lock finds the token the previous caller stored instead of fetching again.
 */
package work.gaigeshen.tripartite.ding.openapi.accesstoken;

import java.util.HashMap;
import java.util.Map;

import work.gaigeshen.tripartite.ding.openapi.config.DingConfig;

/**
 * 默认的访问令牌管理器，按应用缓存访问令牌
 */
public class DefaultDingAccessTokenManager implements DingAccessTokenManager {

  private final Map<String, DingAccessToken> accessTokens = new HashMap<>();

  @Override
  public synchronized DingAccessToken getAccessToken(DingConfig dingConfig, DingAccessTokenSource accessTokenSource) {
    DingAccessToken accessToken = accessTokens.get(dingConfig.appKey);
    if (accessToken == null || !accessToken.isValid()) {
      try {
        accessToken = accessTokenSource.getAccessToken(dingConfig);
      } catch (DingAccessTokenSourceException e) {
        // A source failure is rethrown with the source exception as its cause, and nothing is
        // cached for that appKey.
        throw new DingAccessTokenManagerException("Could not get access token of " + dingConfig.appKey, e);
      }
      accessTokens.put(dingConfig.appKey, accessToken);
    }
    return accessToken;
  }
}
