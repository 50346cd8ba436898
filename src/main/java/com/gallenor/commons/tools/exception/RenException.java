package com.gallenor.commons.tools.exception;

/**
 * 自定义异常
 */
public class RenException extends RuntimeException {
}
