/*
 * Sends GET and POST requests through one static RestTemplate, adding an x-access-token header
 * when a token is given and returning the response body converted to the requested type.
 * getInstance lazily creates a single HttpClient, which holds no state of its own, and every
 * instance method uses the shared template.
 */
package com.gallenor.commons.tools.utils;

import com.alibaba.fastjson.JSONObject;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

/**
 * http 请求客户端
 */
public class HttpClient {
    private static final Logger log = LoggerFactory.getLogger(HttpClient.class);

    private static RestTemplate restTemplate = new RestTemplate();

    private static HttpClient client = null;

    private HttpClient() {
    }

    /**
     * synchronized keeps two first callers from each creating an instance.
     */
    public static synchronized HttpClient getInstance(){
        if (client == null) {
            client = new HttpClient();
        }
        return client;
    }

    /**
     * 发送 get 请求
     */
    public <T> T sendGet(String url, String token, Class<T> resType) throws Exception {
        HttpHeaders headers = new HttpHeaders();
        // A null, empty or whitespace-only token sends no header at all.
        if (StringUtils.isNotBlank(token)) {
            headers.add("x-access-token", token);
        }

        HttpEntity<String> reqEntity = new HttpEntity<>(headers);
        // With RestTemplate's default error handler, a 4xx or 5xx status throws instead of
        // returning, and getBody may be null for an empty response.
        ResponseEntity<T> response = restTemplate.exchange(url, HttpMethod.GET, reqEntity, resType);
        return response.getBody();
    }

    /**
     * 发送 post 请求
     */
    public <T> T sendPost(String url, String token, Class<T> resType, Object object) throws Exception {
        HttpHeaders headers = new HttpHeaders();
        if (StringUtils.isNotBlank(token)) {
            headers.add("x-access-token", token);
        }

        // No content type is set here, so the template picks a message converter for the body
        // object itself; the declared HttpEntity<String> type does not limit what is sent.
        HttpEntity<String> reqEntity = new HttpEntity(object, headers);
        ResponseEntity<T> response = restTemplate.exchange(url, HttpMethod.POST, reqEntity, resType);
        return response.getBody();
    }

    /**
     * 发送 post 请求，不关注返回值
     */
    public <T> void sendPostNoRes(String url, String token, Class<T> resType, Object object) throws Exception {
        HttpHeaders headers = new HttpHeaders();
        if (StringUtils.isNotBlank(token)) {
            headers.add("x-access-token", token);
        }

        HttpEntity<String> reqEntity = new HttpEntity(object, headers);
        // The response is still read and converted to resType, then dropped.
        restTemplate.exchange(url, HttpMethod.POST, reqEntity, resType);
    }

    /**
     * 发送 post 请求
     */
    public <T> T sendPost(String url, String token, Class<T> resType, JSONObject jsonObject) throws Exception {
        HttpHeaders headers = new HttpHeaders();
        if (StringUtils.isNotBlank(token)) {
            headers.add("x-access-token", token);
        }

        HttpEntity<String> reqEntity = new HttpEntity(jsonObject, headers);
        ResponseEntity<T> response = restTemplate.exchange(url, HttpMethod.POST, reqEntity, resType);
        return response.getBody();
    }
}
