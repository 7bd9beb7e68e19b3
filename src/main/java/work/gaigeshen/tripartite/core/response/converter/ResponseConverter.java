/*
 * Turns a text-bodied HTTP response into a value of type R. Failures to read it surface as
 * IOException.
 */
package work.gaigeshen.tripartite.core.response.converter;

import java.io.IOException;
import java.net.http.HttpResponse;

/**
 * 响应转换器，将响应转换为需要的类型
 */
public interface ResponseConverter<R> {

  R convert(HttpResponse<String> response) throws IOException;
}
