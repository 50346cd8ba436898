package com.gallenor.commons.tools;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.FilterType;
import org.springframework.data.redis.connection.lettuce.LettuceConnectionFactory;

/**
 * What an app gives the library: a component scan of the package and a Redis connection (the one
 * that .ci/run starts). The README's example app is left out.
 */
@ComponentScan(basePackages = "com.gallenor.commons.tools", excludeFilters = @ComponentScan.Filter(
        type = FilterType.REGEX, pattern = "com\\.gallenor\\.commons\\.tools\\.example\\..*"))
public class LibraryTestConfig {

    @Bean
    public LettuceConnectionFactory redisConnectionFactory() {
        return new LettuceConnectionFactory("127.0.0.1", 6379);
    }
}
