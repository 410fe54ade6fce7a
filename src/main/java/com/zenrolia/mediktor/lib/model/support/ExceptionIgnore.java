package com.zenrolia.mediktor.lib.model.support;

/**
 * The error given to an operation that was stopped on purpose (e.g. its queue was cleared): its
 * subscribers are told it ended, but no error is shown.
 */
public class ExceptionIgnore extends Exception {
}
