/*
 * Thrown by DingAccessTokenManager when it cannot supply an access token; both constructors only
 * pass the message and cause up to DingAccessTokenException.
 */
package work.gaigeshen.tripartite.ding.openapi.accesstoken;

/**
 * @see DingAccessTokenManager
 */
public class DingAccessTokenManagerException extends DingAccessTokenException {

  /**
   * @see DingAccessTokenException#DingAccessTokenException(String)
   */
  public DingAccessTokenManagerException(String message) {
    super(message);
  }

  /**
   * @see DingAccessTokenException#DingAccessTokenException(String, Throwable)
   */
  public DingAccessTokenManagerException(String message, Throwable cause) {
    // Keeps the underlying failure as the cause, such as a wrapped source exception.
    super(message, cause);
  }
}
