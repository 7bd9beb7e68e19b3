/*
 * Keeps the token string and the instant it expires, which is fixed at construction as now plus
 * expireIn seconds.
 */
package work.gaigeshen.tripartite.ding.openapi.accesstoken;

import java.time.Instant;

/**
 * 钉钉访问令牌，到期时间由钉钉返回的有效秒数计算
 */
public class DingAccessToken {

  private final String accessToken;

  private final Instant expiresAt;

  public DingAccessToken(String accessToken, long expireIn) {
    this.accessToken = accessToken;
    this.expiresAt = Instant.now().plusSeconds(expireIn);
  }

  public String getAccessToken() {
    return accessToken;
  }

  /**
   * An expireIn of 0 makes the token invalid at once, because isBefore is false for an equal
   * instant.
   */
  public boolean isValid() {
    return Instant.now().isBefore(expiresAt);
  }
}
