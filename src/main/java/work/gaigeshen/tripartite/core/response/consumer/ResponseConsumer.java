/*
 * Interface for handling an HTTP response with a text body without returning anything.
 */
package work.gaigeshen.tripartite.core.response.consumer;

import java.io.IOException;
import java.net.http.HttpResponse;

/**
 * 响应消费者，处理响应而不返回结果
 */
public interface ResponseConsumer {

  void consume(HttpResponse<String> response) throws IOException;
}
