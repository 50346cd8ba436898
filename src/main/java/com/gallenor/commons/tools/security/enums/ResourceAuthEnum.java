/*
 * Three access levels a resource can require, each tied to a fixed int code from 0 to 2 that
 * value() returns.
 */
package com.gallenor.commons.tools.security.enums;

public enum ResourceAuthEnum {

    /** 权限控制 */
    PERMISSIONS_AUTH(0),
    /** 登陆控制 */
    LOGIN_AUTH(1),
    /** 开放连接 */
    NO_AUTH(2);

    private int value;

    ResourceAuthEnum(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
