/*
 * Plugs the UserDetail argument resolver into Spring MVC, so a controller method that declares a
 * UserDetail parameter receives the current thread's signed-in user.
 */
package com.gallenor.commons.tools.security.resolver;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * 注册 UserDetail 参数解析器
 */
@Configuration
public class UserDetailWebMvcConfig implements WebMvcConfigurer {

    @Autowired
    private UserDetailHandlerMethodArgumentResolver userDetailHandlerMethodArgumentResolver;

    @Override
    public void addArgumentResolvers(List<HandlerMethodArgumentResolver> argumentResolvers) {
        // Appending to the given list leaves Spring's own resolvers in place; the package test
        // checks that a String parameter still binds from the request beside it.
        argumentResolvers.add(userDetailHandlerMethodArgumentResolver);
    }
}
