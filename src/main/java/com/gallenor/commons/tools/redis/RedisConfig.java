/*
 * Builds the RedisTemplate bean used by RedisUtils, writing keys and hash keys as plain strings
 * and values and hash values as JSON. Only the connection factory comes from the app, as
 * LibraryTestConfig shows with its Lettuce factory.
 */
package com.gallenor.commons.tools.redis;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.GenericJackson2JsonRedisSerializer;
import org.springframework.data.redis.serializer.StringRedisSerializer;

/**
 * Redis配置，RedisUtils 使用的 RedisTemplate
 */
@Configuration
public class RedisConfig {

  @Bean
  public RedisTemplate<String, Object> redisTemplate(RedisConnectionFactory factory) {
    RedisTemplate<String, Object> redisTemplate = new RedisTemplate<>();
    redisTemplate.setConnectionFactory(factory);
    StringRedisSerializer keySerializer = new StringRedisSerializer();
    // One JSON serializer serves both values and hash values; it records each object's class in
    // the JSON, so a read gives back the stored type, which is why the example can cast a token's
    // value to UserDetail.
    GenericJackson2JsonRedisSerializer valueSerializer = new GenericJackson2JsonRedisSerializer();
    redisTemplate.setKeySerializer(keySerializer);
    redisTemplate.setHashKeySerializer(keySerializer);
    redisTemplate.setValueSerializer(valueSerializer);
    redisTemplate.setHashValueSerializer(valueSerializer);
    return redisTemplate;
  }
}
