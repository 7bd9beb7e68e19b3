/*
 * Empty marker interface for webhook robot request parameters; it does not extend DingParameters.
 */
package work.gaigeshen.tripartite.ding.openapi.robotwebhook;

public interface DingRobotWebhookParameters {
}
