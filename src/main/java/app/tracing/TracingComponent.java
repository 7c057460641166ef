/*
 * Runs a component's factory inside an Android trace section named after the component.
 */
package app.tracing;

import components.Component;
import components.ComponentContainer;
import components.ComponentFactory;

import android.os.Trace;

public final class TracingComponent implements ComponentFactory {
  public final String sectionName;
  public final Component component;

  public TracingComponent(String sectionName, Component component) {
    this.sectionName = sectionName;
    this.component = component;
  }

  @Override
  public final Object create(ComponentContainer container) {
    try {
      Trace.beginSection(sectionName);
      // The finally block ends the section even when the factory throws, keeping begin and end
      // paired.
      return component.factory.create(container);
    } finally {
      Trace.endSection();
    }
  }
}
