// Stand-in for the Unified VPN SDK (obfuscated name kept): the continuation after the
// notification config is applied; it passes the job's result on.
package unified.vpn.sdk;

import tasks.BackgroundTask;

public class zh implements BackgroundTask.Continuation<Object, Object> {
    public static final zh aux = new zh();

    @Override
    public Object then(BackgroundTask<Object> task) throws Exception {
        if (task.getError() != null) {
            throw task.getError();
        }
        return task.getResult();
    }
}
