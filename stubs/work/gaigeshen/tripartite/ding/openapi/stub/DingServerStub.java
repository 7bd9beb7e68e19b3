// A stand-in for DingTalk's open API servers, on localhost, for the tests and the example; it is not DingTalk.
package work.gaigeshen.tripartite.ding.openapi.stub;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * DingTalk stand-in knowing one application: it issues access tokens and refuses any other.
 */
public class DingServerStub {

  private final ObjectMapper objectMapper = new ObjectMapper();

  private final Set<String> accessTokens = ConcurrentHashMap.newKeySet();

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
    } else if (!accessTokens.contains(String.valueOf(accessToken(exchange, path)))) {
      status = 401;
      response.put("code", "InvalidAuthentication").put("message", "access token not issued here");
    } else {
      status = 404;
      response.put("code", "NotFound").put("message", path);
    }
    byte[] body = objectMapper.writeValueAsBytes(response);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(status, body.length);
    exchange.getResponseBody().write(body);
    exchange.close();
  }

  private static String accessToken(HttpExchange exchange, String path) {
    if (path.startsWith("/v1.0/")) {
      return exchange.getRequestHeaders().getFirst("x-acs-dingtalk-access-token");
    }
    for (String pair : String.valueOf(exchange.getRequestURI().getQuery()).split("&")) {
      if (pair.startsWith("access_token=")) {
        return pair.substring("access_token=".length());
      }
    }
    return null;
  }
}
