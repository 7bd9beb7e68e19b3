/*
 * Empty marker interface for webhook robot responses; unlike the response classes, it does not
 * extend DingResponse.
 */
package work.gaigeshen.tripartite.ding.openapi.robotwebhook;

public interface DingRobotWebhookResponse {
}
