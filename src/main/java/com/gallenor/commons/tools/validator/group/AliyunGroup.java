package com.gallenor.commons.tools.validator.group;

/**
 * 阿里云 Group
 *
 */
public interface AliyunGroup {
}
