/*
 * Reads and writes an upload bundle's event through the field numbers of the ProtoMessage base:
 * name is field 1, timestamp 2, previous timestamp 3, count 4 and params 5. The accessors pass
 * those numbers to the base's typed helpers, and the static setters change the given event in
 * place.
 */
package proto;

import java.util.List;

import analytics.proto.EventBuilder;
import analytics.proto.EventParam;
import analytics.proto.ProtoMessage;

/** The event message of an upload bundle: name, timestamps, count and params. */
public final class Event extends ProtoMessage {
    /**
     * Indexed by field number, so slot 0 stays null; the one-element Class array marks field 5 as
     * a list of EventParam, which is why it is read through list(5).
     */
    private static final Object[] FIELDS = {null, String.class, Long.class, Long.class, Long.class, new Class[]{EventParam.class}};

    @Override
    protected Object[] fields() {
        return FIELDS;
    }

    public static Event getDefaultInstance() {
        return defaultOf(Event.class);
    }

    public static EventBuilder newBuilder() {
        return new EventBuilder();
    }

    public String getName() {
        return str(1);
    }

    public boolean hasTimestamp() {
        return has(2);
    }

    public long getTimestamp() {
        return lng(2);
    }

    public static void setTimestamp(Event event, long millis) {
        event.set(2, millis);
    }

    public boolean hasPreviousTimestamp() {
        return has(3);
    }

    public long getPreviousTimestamp() {
        return lng(3);
    }

    public boolean hasCount() {
        return has(4);
    }

    public long getCount() {
        return lng(4);
    }

    public int getParamsCount() {
        return list(5).size();
    }

    public List getParamsList() {
        return list(5);
    }

    public static void setParams(Event event, int index, EventParam param) {
        event.setAt(5, index, param);
    }

    public static void addParams(Event event, EventParam param) {
        event.add(5, param);
    }
}
