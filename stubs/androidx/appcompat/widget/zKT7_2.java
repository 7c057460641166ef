// Stand-in for androidx.appcompat's resource manager (obfuscated name kept): the flag that lets
// vector drawables load from resources on old platforms. The framework loads them itself here.
package androidx.appcompat.widget;

public class zKT7_2 {
    public static boolean aux;
}
