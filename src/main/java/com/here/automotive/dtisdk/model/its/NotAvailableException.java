package com.here.automotive.dtisdk.model.its;

/**
 * Exception for when data is not available.
 */
public class NotAvailableException extends Throwable {

}
