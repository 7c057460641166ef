package com.onesignal;

/**
 * The notification manager handle that the analytics hub hands to its components; they call no
 * member of it.
 */
public final class NotificationManagerHandle {
}
