package analytics.proto;

import java.util.List;

/** Test helper: a message with the given field numbers and values, as a server would send it. */
public final class Protos {
    private Protos() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends ProtoMessage> T of(Class<T> type, Object... fields) {
        T message = (T) ProtoMessage.defaultOf(type).copy();
        // Arguments alternate field number and value; a List value fills a repeated field, and an
        // odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) {
            if (fields[i + 1] instanceof List) {
                message.setAll((Integer) fields[i], (List<?>) fields[i + 1]);
            } else {
                message.set((Integer) fields[i], fields[i + 1]);
            }
        }
        return message;
    }
}
