/*
 * Checked exception for failed DingTalk requests, with a message and optionally a cause.
 */
package work.gaigeshen.tripartite.ding.openapi;

/**
 * 钉钉客户端请求异常
 */
public class DingClientException extends Exception {

  public DingClientException(String message) {
    super(message);
  }

  public DingClientException(String message, Throwable cause) {
    super(message, cause);
  }
}
