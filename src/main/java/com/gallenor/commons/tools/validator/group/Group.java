package com.gallenor.commons.tools.validator.group;

import javax.validation.GroupSequence;

/**
 * 分组校验
 *
 */
@GroupSequence({AddGroup.class, UpdateGroup.class})
public interface Group {
}
