/*
 * Three states, SUCCESS, ERROR and LOADING, with no data attached.
 */
package com.landaren.gcband.vo;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
