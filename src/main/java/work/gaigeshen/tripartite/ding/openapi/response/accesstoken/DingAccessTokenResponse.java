/*
 * Holds a fetched access token and its expiry; expireIn is a boxed Long, so it can be null.
 */
package work.gaigeshen.tripartite.ding.openapi.response.accesstoken;

import work.gaigeshen.tripartite.ding.openapi.response.DingResponse;

/**
 * 访问令牌响应
 *
 * @see DingResponse
 */
public class DingAccessTokenResponse implements DingResponse {

  public String accessToken;

  public Long expireIn;
}
