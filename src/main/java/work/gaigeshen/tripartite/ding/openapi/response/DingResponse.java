/*
 * Bounds the response classes that the class-based DingClient.execute overloads return.
 */
package work.gaigeshen.tripartite.ding.openapi.response;

public interface DingResponse {

  // 标识接口，无需实现
}
