/*
 * Opens the private "cloudprefs" SharedPreferences file and keeps one editor for it. It also turns
 * on vector drawables from resources for the whole process.
 */
package app.android;

import collect.CompactSet;
import compat.CompatDelegate;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.widget.VectorEnabledTintResources;

import java.lang.ref.WeakReference;

public final class CloudPrefs {
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;

    public CloudPrefs(Context context) {
        try {
            // Reading the field makes sure the delegate class is initialised first.
            CompactSet<WeakReference<CompatDelegate>> activeDelegates = CompatDelegate.activeDelegates;
            // A static flag, so this setting applies across the app and not only to this instance.
            VectorEnabledTintResources.sCompatVectorFromResourcesEnabled = true;
            this.preferences = context.getSharedPreferences("cloudprefs", Context.MODE_PRIVATE);
            // The editor is created once and reused, and its edits stay pending until the caller
            // applies or commits them. If any step throws, the exception is swallowed and the
            // later fields stay null.
            this.editor = this.preferences.edit();
        } catch (Exception unused) {
        }
    }
}
