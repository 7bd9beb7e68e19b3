// Stand-in for DingTalk's servers on localhost, for the tests and the example; not DingTalk itself.
package work.gaigeshen.tripartite.ding.openapi.stub;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.*;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * DingTalk stand-in for one application: access tokens, robot messages, process instances.
 */
public class DingServerStub {

  private final ObjectMapper objectMapper = new ObjectMapper();

  /**
   * Issued tokens are never removed, so this stub accepts a token even after its expireIn has
   * passed. DingTalk tokens, unlike these, stop working once they expire, so here expiry is
   * checked only on the client side.
   */
  private final Set<String> accessTokens = new HashSet<>();

  private final Map<String, ObjectNode> instances = new HashMap<>();

  private final String appKey;

  private final String appSecret;

  private final long expireIn;

  private final HttpServer server;

  public DingServerStub(int port, String appKey, String appSecret, long expireIn) throws IOException {
    this.appKey = appKey;
    this.appSecret = appSecret;
    this.expireIn = expireIn;
    server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  public static void main(String[] args) throws IOException {
    DingServerStub stub = new DingServerStub(Integer.parseInt(args[0]), args[1], args[2], 7200);
    System.out.println("DingTalk stand-in at " + stub.getAddress());
  }

  public String getAddress() {
    return "http://localhost:" + server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  private void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    JsonNode request = objectMapper.readTree(exchange.getRequestBody());
    ObjectNode response = objectMapper.createObjectNode();
    int status = 200;
    if (path.equals("/v1.0/oauth2/accessToken")) {
      if (appKey.equals(request.path("appKey").asText()) && appSecret.equals(request.path("appSecret").asText())) {
        String accessToken = UUID.randomUUID().toString();
        accessTokens.add(accessToken);
        response.put("accessToken", accessToken).put("expireIn", expireIn);
      } else {
        status = 400;
        response.put("code", "invalidClientIdOrSecret").put("message", "wrong appKey or appSecret");
      }
    } else if (!accessTokens.contains(path.startsWith("/v1.0/") ? exchange.getRequestHeaders().getFirst("x-acs-dingtalk-access-token")
        : String.valueOf(exchange.getRequestURI().getQuery()).replaceFirst("^(.*&)?access_token=([^&]*).*$", "$2"))) {
      status = 401;
      response.put("code", "InvalidAuthentication").put("message", "access token not issued here");
    } else if (path.equals("/v1.0/robot/oToMessages/batchSend")) {
      for (JsonNode userId : request.path("userIds")) {
        System.out.println(String.join(" ", request.path("robotCode").asText(), userId.asText(), request.path("msgKey").asText(), request.path("msgParam").asText()));
      }
      response.put("processQueryKey", UUID.randomUUID().toString());
    } else if (path.equals("/topapi/processinstance/create")) {
      String id = UUID.randomUUID().toString();
      ObjectNode instance = response.objectNode().put("status", "RUNNING").put("originator_userid", request.path("originator_user_id").asText());
      instances.put(id, instance.set("form_component_values", request.path("form_component_values")));
      response.put("errcode", 0).put("process_instance_id", id);
    } else if (path.equals("/topapi/processinstance/get")) {
      ObjectNode instance = instances.get(request.path("process_instance_id").asText());
      if (instance == null) {
        response.put("errcode", 400).put("errmsg", "no such process instance");
      } else {
        response.put("errcode", 0).set("process_instance", instance);
      }
    } else if (path.equals("/topapi/process/instance/terminate")) {
      ObjectNode instance = instances.get(request.path("request").path("process_instance_id").asText());
      if (instance == null || !instance.path("status").asText().equals("RUNNING")) {
        response.put("errcode", 400).put("errmsg", "no such running process instance");
      } else {
        instance.put("status", "TERMINATED");
        response.put("errcode", 0).put("result", true);
      }
    } else {
      status = 404;
    }
    byte[] body = objectMapper.writeValueAsBytes(response);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(status, body.length);
    exchange.getResponseBody().write(body);
    exchange.close();
  }
}
