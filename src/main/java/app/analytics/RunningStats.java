/*
 * Mutable holder of count, sum, min, max and last long values.
 */
package app.analytics;

public final class RunningStats {
  public long count;
  public long sum;
  public long minValue;
  public long maxValue;
  public long last;
}
