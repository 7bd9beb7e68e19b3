/*
 * Thrown by a DingAccessTokenSource that fails to fetch a token from the config it was given; a
 * manager may rethrow it wrapped in its own exception.
 */
package work.gaigeshen.tripartite.ding.openapi.accesstoken;

/**
 * @see DingAccessTokenSource
 */
public class DingAccessTokenSourceException extends DingAccessTokenException {

  /**
   * @see DingAccessTokenException#DingAccessTokenException(String)
   */
  public DingAccessTokenSourceException(String message) {
    super(message);
  }

  /**
   * @see DingAccessTokenException#DingAccessTokenException(String, Throwable)
   */
  public DingAccessTokenSourceException(String message, Throwable cause) {
    super(message, cause);
  }
}
