/*
 * Immutable value holding fleet totals: online count, vehicle count, today's mileage and odometer
 * sum. Equality, hashing and the text form cover all four fields.
 */
package com.landaren.gcband.ui.main;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MainReport {
  private final int onlines;
  private final int sum;
  private final double mileageToday;
  private final double odometer;

  public MainReport() {
    // Mask 15 sets all four default bits, so every field becomes zero.
    this(0, 0, 0.0, 0.0, 15, (DefaultConstructorMarker)null);
  }

  public MainReport(int onlines, int sum, double mileageToday, double odometer) {
    this.onlines = onlines;
    this.sum = sum;
    this.mileageToday = mileageToday;
    this.odometer = odometer;
  }

  public MainReport(int onlines, int sum, double mileageToday, double odometer, int mask, DefaultConstructorMarker marker) {
    // Each mask bit replaces one argument with zero: bit 1 onlines, bit 2 sum, bit 4 mileageToday
    // and bit 8 odometer. For example, mask 5 zeroes onlines and mileageToday.
    this((mask & 1) != 0?0:onlines, (mask & 2) != 0?0:sum, (mask & 4) != 0?0.0:mileageToday, (mask & 8) != 0?0.0:odometer);
  }

  public final int getOnlines() {
    return this.onlines;
  }

  public final int getSum() {
    return this.sum;
  }

  public final double getMileageToday() {
    return this.mileageToday;
  }

  public final double getOdometer() {
    return this.odometer;
  }

  @Override
  public boolean equals(Object other) {
    if(this != other) {
      if(other instanceof MainReport) {
        MainReport report = (MainReport)other;
        // The doubles are compared with Double.compare, so two NaN values count as equal while 0.0
        // and -0.0 do not. This matches hashCode, which works from the raw bit patterns.
        if((this.onlines == report.onlines?1:0) != 0 && (this.sum == report.sum?1:0) != 0 && Double.compare(this.mileageToday, report.mileageToday) == 0 && Double.compare(this.odometer, report.odometer) == 0) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    int result = (this.onlines * 31 + this.sum) * 31;
    long mileageBits = Double.doubleToLongBits(this.mileageToday);
    // Each double is folded into an int by XORing the high and low 32 bits of its raw bit pattern.
    int partial = (result + (int)(mileageBits ^ mileageBits >>> 32)) * 31;
    long odometerBits = Double.doubleToLongBits(this.odometer);
    return partial + (int)(odometerBits ^ odometerBits >>> 32);
  }

  @Override
  public String toString() {
    return "MainReport(onlines=" + this.onlines + ", sum=" + this.sum + ", mileageTodaies=" + this.mileageToday + ", odometers=" + this.odometer + ")";
  }
}
