/*
 * Keeps the signed-in user per thread; request handling sets it first and clears it with null at
 * the end.
 */
package com.gallenor.commons.tools.security.user;

/**
 * 当前请求线程的登录用户
 */
public class SecurityUser {

    private static final ThreadLocal<UserDetail> USER = new ThreadLocal<>();

    /**
     * 获取当前用户，未登录时为 null
     */
    public static UserDetail getUser() {
        return USER.get();
    }

    /**
     * 设置当前用户，null 清除
     */
    public static void setUser(UserDetail user) {
        if (user == null) {
            // remove drops the thread's entry entirely, so a pooled thread carries no user into
            // its next request.
            USER.remove();
        } else {
            USER.set(user);
        }
    }
}
