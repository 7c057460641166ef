/*
 * A log event carrying one content string, compared with other Log events by content alone.
 */
package app.log;

import report.Report;

public final class LogMessage extends Report.Event.Log {
  public final String content;

  @Override
  public final String toString() {
    return "Log{content=" + content + "}";
  }

  public LogMessage(String content) {
    this.content = content;
  }

  @Override
  public final String getContent() {
    return content;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Report.Event.Log with equal content counts as equal, not only LogMessage instances.
    if (o instanceof Report.Event.Log) {
      Report.Event.Log other = (Report.Event.Log) o;
      return content.equals(other.getContent());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes the content hash with a fixed constant.
    return content.hashCode() ^ 0xf4243;
  }
}
