package kd.ebg.egf.common.framework.communication;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

// Platform stand-in: 与银行前置机的连接，HTTP POST
public class ConnectionFactory {
    // 前置机地址取自系统属性
    public static final String FRONT_URL = "ebg.front.url";

    private final Map<String, String> httpHeaders = new LinkedHashMap<>();
    private String url;

    public void setHttpHeader(String name, String value) {
        httpHeaders.put(name, value);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String post(String body) {
        HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(url))
                .POST(HttpRequest.BodyPublishers.ofString(body, StandardCharsets.UTF_8));
        httpHeaders.forEach(builder::header);
        try {
            return HttpClient.newHttpClient().send(builder.build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8)).body();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("与银行前置机通讯失败：" + e.getMessage(), e);
        }
    }
}
