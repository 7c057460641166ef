/*
 * Rebuilds the component list from a ComponentRegistrar so that each named component's factory
 * runs inside a system trace section.
 */
package app.tracing;

import components.Component;
import components.ComponentRegistrarProcessor;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public final class ComponentTracingRegistrar implements ComponentRegistrarProcessor {

  @Override
  public final List<Component<?>> wrapComponents(ComponentRegistrar registrar) {
    List<Component<?>> wrappedComponents = new ArrayList<>();
    for (Component<?> component : registrar.getComponents()) {
      String portableTraceName = component.name;
      // Unnamed components pass through unchanged and list order is preserved. For example, [A
      // named "x", B unnamed] gives [A rebuilt with TracingComponent, B].
      if (portableTraceName != null) {
        component =
                new Component<>(
                    portableTraceName,
                    component.providedInterfaces,
                    component.dependencies,
                    component.instantiation,
                    component.type,
                    new TracingComponent(portableTraceName, component),
                    component.publishedEvents);
      }
      wrappedComponents.add(component);
    }
    return wrappedComponents;
  }
}
