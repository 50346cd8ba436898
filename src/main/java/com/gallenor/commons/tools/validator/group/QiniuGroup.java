package com.gallenor.commons.tools.validator.group;

/**
 * 七牛云 Group
 *
 */
public interface QiniuGroup {
}
