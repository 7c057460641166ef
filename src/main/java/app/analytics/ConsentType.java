/*
 * Lists two consent types, each carrying its string value; ALL_TYPES holds both.
 */
package app.analytics;

public enum ConsentType {
  AD_STORAGE("ad_storage"),
  ANALYTICS_STORAGE("analytics_storage");

  public static final ConsentType[] ALL_TYPES = {AD_STORAGE, ANALYTICS_STORAGE};

  public final String value;

  private ConsentType(String value) {
    this.value = value;
  }
}
