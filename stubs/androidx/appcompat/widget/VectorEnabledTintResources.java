// Stand-in for androidx.appcompat's VectorEnabledTintResources: the flag that lets vector drawables
// load from resources on old platforms. The framework loads them itself here.
package androidx.appcompat.widget;

public class VectorEnabledTintResources {
    public static boolean sCompatVectorFromResourcesEnabled;
}
