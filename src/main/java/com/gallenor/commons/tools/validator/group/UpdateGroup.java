package com.gallenor.commons.tools.validator.group;

/**
 * 更新数据 Group
 *
 */
public interface UpdateGroup {
}
