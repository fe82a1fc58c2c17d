package com.here.components.restclient.common.model.response.common;

/**
 * The access point ("AP") of a departure or destination: the station entrance to use.
 */
public class TransitAccessPointInfo {
}
