// Stand-in for Firebase's ComponentRegistrar (firebase-components): a source of components, here
// of the project's own components.Component.
package com.google.firebase.components;

import java.util.List;

import components.Component;

public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}
