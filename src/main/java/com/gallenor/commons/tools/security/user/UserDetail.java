/*
 * Serializable bean for a signed-in user, with a Long id and a username, stored in Redis and
 * passed to controllers.
 */
package com.gallenor.commons.tools.security.user;

import java.io.Serializable;

/**
 * 登录用户信息
 */
public class UserDetail implements Serializable {

    private Long id;
    private String username;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
