/*
 * Holds the application key and secret sent when requesting an access token; both are public,
 * unchecked fields.
 */
package work.gaigeshen.tripartite.ding.openapi.parameters.accesstoken;

import work.gaigeshen.tripartite.ding.openapi.parameters.DingParameters;

/**
 * 访问令牌请求参数
 *
 * @see DingParameters
 */
public class DingAccessTokenParameters implements DingParameters{

  public String appKey;

  public String appSecret;
}
