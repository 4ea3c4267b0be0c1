package com.vellaza.baselib.model.notification_logger_model;

/**
 * The continuation key of a notification page.
 */
public class LastEvaluatedKey {
}
