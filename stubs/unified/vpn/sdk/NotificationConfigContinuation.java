// Stand-in for the Unified VPN SDK: the continuation after the
// notification config is applied; it passes the job's result on.
package unified.vpn.sdk;

import tasks.BackgroundTask;

public class NotificationConfigContinuation implements BackgroundTask.Continuation<Object, Object> {
    public static final NotificationConfigContinuation INSTANCE = new NotificationConfigContinuation();

    @Override
    public Object then(BackgroundTask<Object> task) throws Exception {
        if (task.getError() != null) {
            throw task.getError();
        }
        return task.getResult();
    }
}
