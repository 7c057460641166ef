/*
 * Gathers unrelated static helpers for socket streams, byte formatting, escaping, list shaping,
 * boxing and closing, next to instance methods for ad, reward, config and encoder callbacks. The
 * static helpers share no state and can be called in any order. Socket helpers pair a SocketHandle
 * with stream wrappers. Byte, list and rule helpers turn their input into new values or
 * collections, except that singletonOrEmpty hands back its own argument when it holds two or more
 * items.
 */
package COMK;

import app.ads.AdAction;
import app.ads.AdHandle;
import app.ads.AdMarker;

import stream.BufferedDataSink;
import stream.BufferedDataSource;
import stream.DataSink;
import stream.DataSource;
import stream.SinkBuffer;
import stream.SocketHandle;
import stream.SocketSink;
import stream.SocketSource;
import stream.SourceBuffer;
import stream.StreamSink;
import stream.StreamSource;

import android.widget.EditText;

import checks.NullChecks;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import analytics.proto.ByteSequence;
import analytics.proto.ConfigSource;

import text.TextSearch;

import errors.ErrorUtils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.analytics.ValueSupplier;
import app.analytics.ConfigHolder;
import app.analytics.ConfigRegistry;

import collections.EmptyCollections;

import encoding.StreamEncoder;

import unified.vpn.sdk.TrafficRule;

public class AppUtils implements AdAction, OnUserEarnedRewardListener, ValueSupplier, StreamEncoder {

    /**
     * Filled in lazily by the BufferTable constructor when still null.
     */
    public static AppUtils instance;
    public static final AdMarker sharedLock = new AdMarker(1);
    /**
     * Four separate eagerly created instances; each is a distinct object.
     */
    public static final AppUtils primaryInstance = new AppUtils();
    public static final AppUtils secondaryInstance = new AppUtils();
    public static final AppUtils tertiaryInstance = new AppUtils();
    public static final AppUtils quaternaryInstance = new AppUtils();

    @Override
    public String getId() {
        return "";
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
    }

    @Override
    public void apply(Object obj) {
        ((AdHandle) obj).process();
    }

    @Override
    public Object getValue() {
        ConfigHolder holder = ConfigRegistry.configHolder;
        // The result comes from ConfigSource.shared at call time, so successive calls can return
        // different values.
        return ConfigSource.shared.current().value();
    }

    @Override
    public boolean encode(Object content, OutputStream stream) {
        return false;
    }

    /**
     * Each call wraps the socket in a new SocketHandle shared by the StreamSink and the outer
     * SocketSink; getOutputStream may throw IOException.
     */
    public static final DataSink createWriter(Socket socket) throws IOException {
        SocketHandle handle = new SocketHandle(socket);
        OutputStream outputStream = socket.getOutputStream();
        NullChecks.checkResult(outputStream, "getOutputStream()");
        StreamSink sink = new StreamSink(outputStream, handle);
        return new SocketSink(handle, sink);
    }

    /**
     * Mirrors createWriter on the input side: one new SocketHandle is shared by the StreamSource
     * and the SocketSource.
     */
    public static final DataSource createReader(Socket socket) throws IOException {
        SocketHandle handle = new SocketHandle(socket);
        InputStream inputStream = socket.getInputStream();
        NullChecks.checkResult(inputStream, "getInputStream()");
        StreamSource source = new StreamSource(inputStream, handle);
        return new SocketSource(handle, source);
    }

    public static final boolean isSocketNameError(AssertionError assertionError) {
        // An error without a cause is never matched, even if its message contains the text.
        if (assertionError.getCause() != null) {
            String message = assertionError.getMessage();
            if (message != null && TextSearch.contains(message, "getsockname failed")) {
                return true;
            }
        }
        return false;
    }


    /**
     * Uses powers of 1024: 1536 gives exponent 1, prefix "Ki" and "1.5 KiB"; values below 1024,
     * negatives included, print as plain bytes, and any exception yields "".
     */
    public static String formatBytes(long bytes) {
        long unit = 1024;
        try {
            if (bytes < unit) {
                return bytes + " B";
            }
            // Binary prefixes: 1 -> Ki, 2 -> Mi, ...
            int exponent = (int) (Math.log(bytes) / Math.log(unit));
            String prefix = "KMGTPE".charAt(exponent - 1) + "i";
            // Locale.ENGLISH keeps the decimal point a dot whatever the device locale.
            return String.format(Locale.ENGLISH, "%.1f %sB", bytes / Math.pow(unit, exponent), prefix);
        } catch (Exception e) {
            return "";
        }
    }

    public static final BufferedDataSource buffer(DataSource source) {
        return new SourceBuffer(source);
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    public static final BufferedDataSink buffer(DataSink sink) {
        // The parameter name is only the label used in the null-check failure.
        NullChecks.checkParameter(sink, "$this$buffer");
        return new SinkBuffer(sink);
    }

    public static final List singletonList(Object element) {
        // Collections.singletonList returns an immutable one-element list.
        List<Object> singletonList = Collections.singletonList(element);
        NullChecks.checkResult(singletonList, "singletonList(element)");
        return singletonList;
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Maps each primitive class, void included, to its wrapper; other classes, wrappers among
     * them, come back unchanged.
     */
    public static Class wrapPrimitive(Class type) {
        if (type == int.class) {
            return Integer.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        if (type == byte.class) {
            return Byte.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == char.class) {
            return Character.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == short.class) {
            return Short.class;
        }
        if (type == void.class) {
            return Void.class;
        }
        return type;
    }

    public static boolean isNullOrEmpty(CharSequence chars) {
        return chars == null || chars.length() == 0;
    }

    // Only groups whose first item reports hasDomains() == true are kept in the map.
    public static Map groupByKey(List list) {
        HashMap groups = new HashMap();
        // Keys are item.getAction(). With rules A1(no domains), A2(domains): A1 opens a list that
        // is never stored, then A2 finds no entry, opens a new list, stores it and adds itself, so
        // only A2 ends up in the map.
        for (TrafficRule item : (List<TrafficRule>) list) {
            List group = (List) groups.get(item.getAction());
            if (group == null) {
                group = new LinkedList();
                if (item.hasDomains()) {
                    groups.put(item.getAction(), group);
                }
            }
            // The item is added even when its list was not put into the map.
            group.add(item);
        }
        return groups;
    }

    /**
     * With no pending cause, a close failure propagates; with one, it is attached to the cause as
     * suppressed so the original error is the one seen.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        if (closeable != null) {
            if (cause == null) {
                closeable.close();
                return;
            }
            try {
                closeable.close();
            } catch (Throwable closeError) {
                ErrorUtils.addSuppressed(cause, closeError);
            }
        }
    }

    public static float lerp(float start, float end, float fraction) {
        // Fraction 0 gives start, 1 gives end, 0.5 the midpoint; values outside 0..1 extrapolate.
        return ((1.0f - fraction) * start) + (fraction * end);
    }

    public static boolean hasInputType(EditText editText) {
        return editText.getInputType() != 0;
    }

    /**
     * Size 0 returns the shared empty list, size 1 a new immutable singleton, and larger lists the
     * same object passed in.
     */
    public static final List singletonOrEmpty(List list) {
        int size = list.size();
        if (size == 0) {
            return EmptyCollections.emptyList;
        }
        if (size != 1) {
            return list;
        }
        return singletonList(list.get(0));
    }

    // Escapes quotes, backslashes and control characters; other non-printable bytes become octal escapes.
    public static String escapeString(ByteSequence bytes) {
        // Capacity starts at the input size; escapes make the output longer.
        StringBuilder sb = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            int value = bytes.byteAt(i);
            // Checks run in order: double quote, single quote, then any non-backslash byte through
            // the switch, with backslash handled last.
            if (value == 34) {
                sb.append("\\\"");
            } else if (value == 39) {
                sb.append("\\'");
            } else if (value != 92) {
                switch (value) {
                    case 7:
                        sb.append("\\a");
                        break;
                    case 8:
                        sb.append("\\b");
                        break;
                    case 9:
                        sb.append("\\t");
                        break;
                    case 10:
                        sb.append("\\n");
                        break;
                    case 11:
                        sb.append("\\v");
                        break;
                    case 12:
                        sb.append("\\f");
                        break;
                    case 13:
                        sb.append("\\r");
                        break;
                    default:
                        // Other bytes outside printable ASCII become a backslash and three octal
                        // digits: 200 gives \310.
                        if (value < 32 || value > 126) {
                            sb.append('\\');
                            sb.append((char) (((value >>> 6) & 3) + 48));
                            sb.append((char) (((value >>> 3) & 7) + 48));
                            value = (value & 7) + 48;
                        }
                        sb.append((char) value);
                        break;
                }
            } else {
                sb.append("\\\\");
            }
        }
        return sb.toString();
    }

}
