package com.gallenor.commons.tools.validator.group;

/**
 * 腾讯云 Group
 *
 */
public interface QcloudGroup {
}
