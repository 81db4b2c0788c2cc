package com.garsavel.kpos.display;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

/**
 * Calls the service stand-in the way the back-office or a settings screen of another till does:
 * a cashier's session, then form posts. Used to set the service up before the till under test
 * starts.
 */
public final class ServiceCalls {
    private final HttpClient client = HttpClient.newHttpClient();
    private final String apiUrl;
    private String token = "";

    public ServiceCalls(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public void logIn(String account, String password) throws IOException, InterruptedException {
        JsonObject reply = post("v1/user/login", "account", account, "password", password);
        token = reply.getAsJsonObject("data").getAsJsonObject("user").get("token").getAsString();
    }

    /** Posts the fields (name, value, name, value ...) with the session's token; the reply must be code "0". */
    public JsonObject post(String path, String... fields) throws IOException, InterruptedException {
        StringBuilder form = new StringBuilder("token=").append(URLEncoder.encode(token, StandardCharsets.UTF_8));
        for (int i = 0; i + 1 < fields.length; i += 2) {
            form.append('&').append(URLEncoder.encode(fields[i], StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
        }
        HttpRequest request = HttpRequest.newBuilder(URI.create(apiUrl + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form.toString()))
                .build();
        String body = client.send(request, HttpResponse.BodyHandlers.ofString()).body();
        JsonObject reply = JsonParser.parseString(body).getAsJsonObject();
        if (!"0".equals(reply.get("code").getAsString())) {
            throw new IllegalStateException(path + " was refused: " + body);
        }
        return reply;
    }
}
