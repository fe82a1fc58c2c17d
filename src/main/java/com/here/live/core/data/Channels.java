/*
 * List of Channel objects with no behavior beyond ArrayList.
 */
package com.here.live.core.data;

import java.util.ArrayList;

public class Channels extends ArrayList<Channel> {

}
