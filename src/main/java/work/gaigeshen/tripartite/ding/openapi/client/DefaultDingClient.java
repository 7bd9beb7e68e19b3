/*
 * Executes DingTalk HTTP requests with java.net.http and Jackson, and authenticates each one with
 * a token from the access token manager. Every execute overload ends in the one that takes a
 * builder and a converter. That method fills endpoint placeholders, adds the token and passes the
 * request to send. Consumers are adapted into converters that return null. The private
 * requestAccessToken is the source the manager calls for a new token, and it uses send directly.
 */
package work.gaigeshen.tripartite.ding.openapi.client;

import java.io.IOException;
import java.net.URI;
import java.net.http.*;

import com.fasterxml.jackson.databind.*;

import work.gaigeshen.tripartite.core.response.consumer.ResponseConsumer;
import work.gaigeshen.tripartite.core.response.converter.ResponseConverter;
import work.gaigeshen.tripartite.ding.openapi.*;
import work.gaigeshen.tripartite.ding.openapi.accesstoken.*;
import work.gaigeshen.tripartite.ding.openapi.config.DingConfig;
import work.gaigeshen.tripartite.ding.openapi.parameters.DingParametersBuilder;
import work.gaigeshen.tripartite.ding.openapi.parameters.accesstoken.DingAccessTokenParameters;
import work.gaigeshen.tripartite.ding.openapi.response.DingResponse;
import work.gaigeshen.tripartite.ding.openapi.response.accesstoken.DingAccessTokenResponse;

/**
 * 默认的钉钉客户端，通过 HTTP 执行 API 请求
 */
public class DefaultDingClient implements DingClient {

  private final HttpClient httpClient = HttpClient.newHttpClient();

  /**
   * Unknown JSON properties are ignored, so a response class declares only the fields it reads and
   * can leave out keys such as errcode.
   */
  private final ObjectMapper objectMapper = new ObjectMapper().disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

  private final DingConfig config;

  private final DingAccessTokenManager accessTokenManager;

  public DefaultDingClient(DingConfig config, DingAccessTokenManager accessTokenManager) {
    this.config = config;
    this.accessTokenManager = accessTokenManager;
  }

  @Override
  public DingConfig getConfig() {
    return config;
  }

  @Override
  public DingAccessTokenManager getAccessTokenManager() {
    return accessTokenManager;
  }

  @Override
  public DingAccessToken getAccessToken() {
    // Passes requestAccessToken as the source, and the manager decides whether a cached token is
    // used. A token failure comes out as the unchecked DingAccessTokenManagerException, not as
    // DingClientException.
    return accessTokenManager.getAccessToken(config, this::requestAccessToken);
  }

  @Override
  public <R extends DingResponse> R execute(Class<R> responseClass, String endpoint, Object... endpointArgs) throws DingClientException {
    return execute(null, responseClass, endpoint, endpointArgs);
  }

  @Override
  public <R extends DingResponse> R execute(DingParametersBuilder parameters, Class<R> responseClass, String endpoint, Object... endpointArgs) throws DingClientException {
    // A Jackson failure here is an IOException, which send wraps in DingClientException.
    return execute(parameters, (ResponseConverter<R>) response -> objectMapper.readValue(response.body(), responseClass), endpoint, endpointArgs);
  }

  @Override
  public <R> R execute(ResponseConverter<R> responseConverter, String endpoint, Object... endpointArgs) throws DingClientException {
    return execute(null, responseConverter, endpoint, endpointArgs);
  }

  @Override
  public void execute(ResponseConsumer responseConsumer, String endpoint, Object... endpointArgs) throws DingClientException {
    execute(null, responseConsumer, endpoint, endpointArgs);
  }

  @Override
  public void execute(DingParametersBuilder parameters, ResponseConsumer responseConsumer, String endpoint, Object... endpointArgs) throws DingClientException {
    execute(parameters, response -> {
      responseConsumer.consume(response);
      return null;
    }, endpoint, endpointArgs);
  }

  @Override
  public <R> R execute(DingParametersBuilder parameters, ResponseConverter<R> responseConverter, String endpoint, Object... endpointArgs) throws DingClientException {
    // Splits at each {...} placeholder. The limit of -1 keeps trailing empty parts, so a
    // placeholder at the very end still counts. For "{address}/v1.0/oauth2/{name}" the parts are
    // "", "/v1.0/oauth2/" and "", so with two args the result is address + "/v1.0/oauth2/" + name.
    String[] parts = endpoint.split("\\{[^}]*}", -1);
    // If the number of placeholders does not match the number of args, the endpoint is used
    // unchanged, placeholders included.
    if (parts.length - 1 == endpointArgs.length) {
      StringBuilder url = new StringBuilder(parts[0]);
      for (int i = 0; i < endpointArgs.length; i++) {
        url.append(endpointArgs[i]).append(parts[i + 1]);
      }
      endpoint = url.toString();
    }
    String accessToken = getAccessToken().getAccessToken();
    // The token is sent both as the access_token query parameter (joined with & when a query is
    // already present) and as the x-acs-dingtalk-access-token header.
    endpoint += (endpoint.contains("?") ? "&" : "?") + "access_token=" + accessToken;
    HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(endpoint)).header("x-acs-dingtalk-access-token", accessToken);
    // A null builder means no body, and send then leaves the request as a GET.
    return send(request, parameters == null ? null : parameters.build(), responseConverter);
  }

  /**
   * Posts appKey and appSecret to get a new token. It calls send rather than execute, because
   * execute would ask the manager for a token in the middle of fetching one.
   */
  private DingAccessToken requestAccessToken(DingConfig dingConfig) {
    DingAccessTokenParameters parameters = new DingAccessTokenParameters();
    parameters.appKey = dingConfig.appKey;
    parameters.appSecret = dingConfig.appSecret;
    HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(dingConfig.apiAddress + "/v1.0/oauth2/accessToken"));
    try {
      DingAccessTokenResponse response = send(request, parameters, r -> objectMapper.readValue(r.body(), DingAccessTokenResponse.class));
      return new DingAccessToken(response.accessToken, response.expireIn);
    } catch (DingClientException e) {
      throw new DingAccessTokenSourceException("Could not request access token of " + dingConfig.appKey, e);
    }
  }

  private <R> R send(HttpRequest.Builder request, Object body, ResponseConverter<R> responseConverter) throws DingClientException {
    try {
      if (body != null) {
        request.header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(objectMapper.writeValueAsString(body)));
      }
      HttpResponse<String> response = httpClient.send(request.build(), HttpResponse.BodyHandlers.ofString());
      // Any status outside 200 to 299 fails; for example, 401 / 100 = 4.
      if (response.statusCode() / 100 != 2) {
        throw new DingClientException("Status " + response.statusCode() + ": " + response.body());
      }
      // A 2xx reply can still carry an error. A JSON object with a non-zero errcode fails, while a
      // missing errcode reads as 0 and passes.
      if (response.body().startsWith("{") && objectMapper.readTree(response.body()).path("errcode").asInt() != 0) {
        throw new DingClientException("Error code: " + response.body());
      }
      return responseConverter.convert(response);
    } catch (IOException | InterruptedException e) {
      throw new DingClientException("Request failed: " + request.build().uri(), e);
    }
  }
}
