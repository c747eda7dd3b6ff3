/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.landaren.gcband.vo;

public final class NullObj {
}
