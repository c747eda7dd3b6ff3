/*
 * Marker subtype of IOException with no state or behaviour of its own.
 */
package com.landaren.gcband.api;

import java.io.IOException;

public final class NetworkException extends IOException {

}
