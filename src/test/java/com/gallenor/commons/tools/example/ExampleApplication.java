/*
 * Runs a small web app over the library: POST /login makes a user, stores it in Redis under a
 * random UUID token and returns the token, and GET /user returns the user resolved for the
 * request. An interceptor links the two by loading the user named by the x-access-token header
 * into SecurityUser before each handler and clearing it afterwards.
 */
package com.gallenor.commons.tools.example;

import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.gallenor.commons.tools.redis.RedisUtils;
import com.gallenor.commons.tools.security.user.SecurityUser;
import com.gallenor.commons.tools.security.user.UserDetail;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * The README's example: an app that scans the library. Its sign-in is a plain stand-in that keeps
 * the user in Redis under a new token.
 */
@SpringBootApplication(scanBasePackages = "com.gallenor.commons.tools")
@RestController
public class ExampleApplication implements WebMvcConfigurer {

    @Autowired
    private RedisUtils redisUtils;

    public static void main(String[] args) {
        new SpringApplicationBuilder(ExampleApplication.class).properties("server.address=127.0.0.1").run(args);
    }

    @PostMapping("/login")
    public String login(@RequestParam String username) {
        UserDetail user = new UserDetail();
        // The shared counter gives each login a new id; the first login on an empty Redis gets 1,
        // since incrementing an absent key starts from 0.
        user.setId(redisUtils.increment("example:user:id", 1L));
        user.setUsername(username);
        String token = UUID.randomUUID().toString();
        // Set without a time, the key gets the default expiry that RedisUtilsTest shows is over
        // 86000 seconds.
        redisUtils.set(token, user);
        return token;
    }

    @GetMapping("/user")
    public UserDetail user(UserDetail user) {
        return user;
    }

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(new HandlerInterceptor() {
            @Override
            public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
                String token = request.getHeader("x-access-token");
                if (StringUtils.isNotBlank(token)) {
                    // If the lookup gives null, setUser clears the thread's user rather than
                    // storing it.
                    SecurityUser.setUser((UserDetail) redisUtils.get(token));
                }
                // Returning true lets every request through; an unknown token is not rejected
                // here.
                return true;
            }

            @Override
            public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler,
                                        Exception ex) {
                // afterCompletion runs even when the handler throws, so the user never carries
                // over to the next request on this pooled thread.
                SecurityUser.setUser(null);
            }
        });
    }
}
