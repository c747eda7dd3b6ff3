/*
 * Writes an AppExecutors instance straight into a VehicleSheetFragment's field, so that field
 * cannot be private.
 */
package com.landaren.gcband.ui.main;

import com.landaren.gcband.AppExecutors;

public final class BaseFragmentMembersInjector {
  public static void injectAppExecutors(VehicleSheetFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }
}
