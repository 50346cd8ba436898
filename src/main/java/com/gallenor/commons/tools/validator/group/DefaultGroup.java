package com.gallenor.commons.tools.validator.group;

/**
 * 默认 Group
 *
 */
public interface DefaultGroup {
}
