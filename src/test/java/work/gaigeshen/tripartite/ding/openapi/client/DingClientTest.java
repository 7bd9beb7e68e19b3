/*
 * Tests the DingTalk client against a local DingServerStub HTTP server, which is started once on a
 * free port and stopped after all tests. Each client() call builds a fresh config and token
 * manager, so tests never share cached tokens. The tests cover suite tickets, token caching and
 * expiry, token failure, placeholder endpoints with a converter and a consumer, a refused token,
 * and the composite robot message and process instance calls.
 */
package work.gaigeshen.tripartite.ding.openapi.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.*;

import work.gaigeshen.tripartite.ding.openapi.*;
import work.gaigeshen.tripartite.ding.openapi.accesstoken.*;
import work.gaigeshen.tripartite.ding.openapi.config.DingConfig;
import work.gaigeshen.tripartite.ding.openapi.parameters.message.DingRobotMessageParameters;
import work.gaigeshen.tripartite.ding.openapi.parameters.process.*;
import work.gaigeshen.tripartite.ding.openapi.parameters.process.DingProcessInstanceCreateParameters.FormComponentValue;
import work.gaigeshen.tripartite.ding.openapi.stub.DingServerStub;

class DingClientTest {

  static DingServerStub stub;

  @BeforeAll
  static void start() throws Exception {
    // Port 0 lets the system pick a free port, and tokens from this server last 7200 seconds.
    stub = new DingServerStub(0, "key", "secret", 7200);
  }

  @AfterAll
  static void stop() {
    stub.stop();
  }

  static DingClient client(DingServerStub server, String appSecret) {
    DingConfig config = new DingConfig();
    config.appKey = "key";
    config.appSecret = appSecret;
    // Both base addresses point at the same server, which answers both v1.0 and topapi paths.
    config.apiAddress = config.oapiAddress = server.getAddress();
    return new DefaultDingClient(config, new DefaultDingAccessTokenManager());
  }

  @Test
  void keepsEachSuiteTicket() {
    DingSuiteTicketStore store = DingSuiteTicketStore.create();
    store.setTicket("suite-a", "ticket-a");
    store.setTicket("suite-b", "ticket-b");
    assertEquals("ticket-a", store.getTicket("suite-a"));
    assertEquals("ticket-b", store.getTicket("suite-b"));
    // A suite that was never set gives null.
    assertNull(store.getTicket("suite-c"));
  }

  @Test
  void reusesTokenWhileValidAndFetchesAnewOnceExpired() throws Exception {
    DingClient client = client(stub, "secret");
    // Within 7200 seconds the second call gets the cached token, so the two strings match.
    assertEquals(client.getAccessToken().getAccessToken(), client.getAccessToken().getAccessToken());
    // With expireIn 0 each token is invalid at once, so every call fetches a new random token.
    DingServerStub expiring = new DingServerStub(0, "key", "secret", 0);
    DingClient expiringClient = client(expiring, "secret");
    assertNotEquals(expiringClient.getAccessToken().getAccessToken(), expiringClient.getAccessToken().getAccessToken());
    expiring.stop();
  }

  @Test
  void wrongSecretFailsWithManagerException() {
    // The server answers 400 to the wrong secret, and send raises DingClientException.
    // requestAccessToken wraps that in DingAccessTokenSourceException, and the manager wraps it
    // again.
    Exception e = assertThrows(DingAccessTokenManagerException.class, client(stub, "wrong")::getAccessToken);
    assertInstanceOf(DingAccessTokenSourceException.class, e.getCause());
  }

  @Test
  void executesWithConverterAndConsumer() throws DingClientException {
    DingClient client = client(stub, "secret");
    Map<String, String> parameters = Map.of("appKey", "key", "appSecret", "secret");
    // The two placeholders are filled from the two arguments to form the token endpoint URL, and
    // the converter returns the raw body.
    String converted = client.execute(() -> parameters, response -> {
      return response.body();
    }, "{address}/v1.0/oauth2/{name}", stub.getAddress(), "accessToken");
    assertTrue(converted.contains("\"accessToken\""));
    AtomicReference<String> consumed = new AtomicReference<>();
    client.execute(() -> parameters, response -> {
      consumed.set(response.body());
    }, "{address}/v1.0/oauth2/accessToken", stub.getAddress());
    assertTrue(consumed.get().contains("\"accessToken\""));
  }

  @Test
  void refusedTokenIsClientException() {
    // This manager hands out a token the server never issued, so the server answers 401 and send
    // fails on the status check.
    DingClient client = new DefaultDingClient(client(stub, "secret").getConfig(), (config, source) -> new DingAccessToken("forged", 60));
    assertThrows(DingClientException.class, () -> client.execute(response -> {}, stub.getAddress() + "/v1.0/robot/oToMessages/batchSend"));
  }

  @Test
  void sendsRobotMessage() throws DingClientException {
    DingRobotMessageParameters parameters = new DingRobotMessageParameters();
    parameters.robotCode = "robot";
    parameters.userIds = List.of("user1", "user2");
    parameters.msgKey = "sampleText";
    assertNotNull(new DefaultDingCompositeClient(client(stub, "secret")).batchSendMessage(parameters).processQueryKey);
  }

  @Test
  void createsGetsAndTerminatesProcessInstance() throws DingClientException {
    DingCompositeClient client = new DefaultDingCompositeClient(client(stub, "secret"));
    FormComponentValue value = new FormComponentValue();
    value.name = "reason";
    value.value = "leave";
    DingProcessInstanceCreateParameters create = new DingProcessInstanceCreateParameters();
    create.process_code = "PROC-1";
    create.originator_user_id = "user1";
    create.form_component_values = List.of(value);
    DingProcessInstanceGetParameters get = new DingProcessInstanceGetParameters();
    // Create and get are chained through the instance id that create returns.
    get.process_instance_id = client.createProcessInstance(create).process_instance_id;
    var instance = client.getProcessInstance(get).process_instance;
    assertEquals("RUNNING", instance.status);
    assertEquals("leave", instance.form_component_values.get(0).value);
    DingProcessInstanceTerminateParameters terminate = new DingProcessInstanceTerminateParameters();
    terminate.process_instance_id = get.process_instance_id;
    assertTrue(client.terminateProcessInstance(terminate).result);
    assertEquals("TERMINATED", client.getProcessInstance(get).process_instance.status);
    // A second terminate fails because the instance is no longer RUNNING. The server replies 200
    // with a non-zero errcode, which send turns into an exception.
    assertThrows(DingClientException.class, () -> client.terminateProcessInstance(terminate));
    get.process_instance_id = "unknown";
    assertThrows(DingClientException.class, () -> client.getProcessInstance(get));
  }
}
