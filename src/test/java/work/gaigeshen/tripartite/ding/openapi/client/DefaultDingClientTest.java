package work.gaigeshen.tripartite.ding.openapi.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import work.gaigeshen.tripartite.ding.openapi.DingClient;
import work.gaigeshen.tripartite.ding.openapi.DingClientException;
import work.gaigeshen.tripartite.ding.openapi.accesstoken.DefaultDingAccessTokenManager;
import work.gaigeshen.tripartite.ding.openapi.accesstoken.DingAccessToken;
import work.gaigeshen.tripartite.ding.openapi.accesstoken.DingAccessTokenManagerException;
import work.gaigeshen.tripartite.ding.openapi.accesstoken.DingAccessTokenSourceException;
import work.gaigeshen.tripartite.ding.openapi.config.DingConfig;
import work.gaigeshen.tripartite.ding.openapi.parameters.accesstoken.DingAccessTokenParameters;
import work.gaigeshen.tripartite.ding.openapi.response.message.DingRobotMessageResponse;
import work.gaigeshen.tripartite.ding.openapi.stub.DingServerStub;

class DefaultDingClientTest {

  static DingServerStub stub;

  @BeforeAll
  static void start() throws IOException {
    stub = new DingServerStub(0, "key", "secret", 7200);
  }

  @AfterAll
  static void stop() {
    stub.stop();
  }

  static DingConfig config(DingServerStub server, String appSecret) {
    DingConfig config = new DingConfig();
    config.appKey = "key";
    config.appSecret = appSecret;
    config.apiAddress = config.oapiAddress = server.getAddress();
    return config;
  }

  @Test
  void reusesTokenWhileValidAndFetchesAnewOnceExpired() throws IOException {
    DingClient client = new DefaultDingClient(config(stub, "secret"), new DefaultDingAccessTokenManager());
    assertEquals(client.getAccessToken().getAccessToken(), client.getAccessToken().getAccessToken());
    DingServerStub expiring = new DingServerStub(0, "key", "secret", 0);
    DingClient expiringClient = new DefaultDingClient(config(expiring, "secret"), new DefaultDingAccessTokenManager());
    assertNotEquals(expiringClient.getAccessToken().getAccessToken(), expiringClient.getAccessToken().getAccessToken());
    expiring.stop();
  }

  @Test
  void wrongSecretFailsWithManagerException() {
    DingClient client = new DefaultDingClient(config(stub, "wrong"), new DefaultDingAccessTokenManager());
    DingAccessTokenManagerException e = assertThrows(DingAccessTokenManagerException.class, client::getAccessToken);
    assertInstanceOf(DingAccessTokenSourceException.class, e.getCause());
  }

  @Test
  void executesWithConverterAndConsumer() throws DingClientException {
    DingClient client = new DefaultDingClient(config(stub, "secret"), new DefaultDingAccessTokenManager());
    DingAccessTokenParameters parameters = new DingAccessTokenParameters();
    parameters.appKey = "key";
    parameters.appSecret = "secret";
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
  void refusedRequestIsClientException() {
    DingClient client = new DefaultDingClient(config(stub, "secret"), (config, source) -> new DingAccessToken("forged", 60));
    assertThrows(DingClientException.class, () -> client.execute(DingRobotMessageResponse.class, stub.getAddress() + "/v1.0/robot/oToMessages/batchSend"));
  }
}
