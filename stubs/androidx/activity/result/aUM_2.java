// Stand-in for androidx.activity's ActivityResultLauncher (obfuscated name kept).
package androidx.activity.result;

public abstract class aUM_2<I> {
    public abstract void launch(I input);
}
