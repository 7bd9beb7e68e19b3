/*
 * Unchecked exception for access token errors, with a message and optionally a cause.
 */
package work.gaigeshen.tripartite.ding.openapi.accesstoken;

/**
 * 访问令牌异常
 */
public class DingAccessTokenException extends RuntimeException {

  public DingAccessTokenException(String message) {
    super(message);
  }

  public DingAccessTokenException(String message, Throwable cause) {
    super(message, cause);
  }
}
