package messaging;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.regex.Pattern;

/**
 * Stand-in for the push messaging client (Firebase Messaging), which is not rebuilt: one per
 * process, bound to the app's instance id once started.
 */
public final class MessagingClient {
    /** The allowed form of a topic name. */
    public static final Pattern NAME_PATTERN = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    /**
     * Null until assigned. Nothing in this class sets it.
     */
    public static MessagingClient instance;

    public final FirebaseInstanceId instanceId;
    /**
     * Null until start() runs.
     */
    public String id;

    public MessagingClient(FirebaseInstanceId instanceId) {
        this.instanceId = instanceId;
    }

    /** Binds the client to the app's instance id. */
    public void start() {
        id = instanceId.getId();
    }
}
