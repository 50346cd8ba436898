/*
 * Serializes an object to JSON with fastjson and posts it over HTTP, returning the response body
 * as text. send2ws and sendRealtime choose a target URL, toWS turns the object into JSON, and
 * sendPost performs the POST through one shared static client. An error while sending or while
 * reading the reply is logged instead of thrown, and the result is then null.
 */
package com.gallenor.commons.tools.utils;

import com.alibaba.fastjson.JSON;
import com.gallenor.commons.tools.exception.RenException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WsHttpClient {
   private static final Logger log = LoggerFactory.getLogger(WsHttpClient.class);
   public static final String WS_URL_TEST = "http://203.0.113.20:8089/send2html";
   /**
    * The property is read once when the class loads, so setting ws.url later leaves this constant
    * unchanged; the same holds for ws.rt.url below.
    */
   public static final String WS_URL = System.getProperty("ws.url", "http://203.0.113.10:8089/send2html");
   public static final String WS_RT_URL = System.getProperty("ws.rt.url", "http://203.0.113.10:8089/sendRealtime");
   // One client serves every post; reading the response body releases its connection.
   private static final HttpClient httpClient = HttpClientBuilder.create().build();

   public WsHttpClient() {
   }

   /**
    * Posts to WS_URL (setting ws.url).
    */
   public static String send2ws(Object ddto) throws RenException {
      String result = toWS(WS_URL, ddto);
      return result;
   }

   public static String send2ws(String url, Object ddto) throws RenException {
      String result = toWS(url, ddto);
      return result;
   }

   /**
    * Posts to WS_RT_URL (setting ws.rt.url).
    */
   public static String sendRealtime(Object ddto) throws RenException {
      String result = toWS(WS_RT_URL, ddto);
      return result;
   }

   public static String toWS(String url, Object ddto) {
      String json = JSON.toJSONString(ddto);
      String result = sendPost(url, json);
      return result;
   }

   public static String sendPost(String url, String json) {
      StringEntity entity = new StringEntity(json, "UTF-8");
      entity.setContentType("Content-Type");
      HttpPost httpPost = new HttpPost(url);
      httpPost.setHeader("Content-Type", "application/json;charset=UTF-8");
      httpPost.setEntity(entity);
      // This stays null when execute throws, so the toString call below also fails and is caught,
      // leaving result null.
      HttpEntity resEntity = null;

      try {
         HttpResponse response = httpClient.execute(httpPost);
         resEntity = response.getEntity();
      } catch (Exception e) {
         log.error("ws send2ws =======================IOException" + e);
         e.printStackTrace();
      }

      String result = null;

      try {
         // UTF-8 applies only when the response declares no charset of its own.
         result = EntityUtils.toString(resEntity, "UTF-8");
      } catch (Exception e) {
         log.error("ws send2ws =======================IOException88" + e);
         e.printStackTrace();
      }

      // Callers must treat null as a failed send, because errors here are logged rather than
      // rethrown.
      return result;
   }
}
