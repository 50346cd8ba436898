package com.gallenor.commons.tools.validator.group;

/**
 * 新增数据 Group
 *
 */
public interface AddGroup {
}
