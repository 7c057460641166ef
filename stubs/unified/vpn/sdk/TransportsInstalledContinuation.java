// Stand-in for the Unified VPN SDK: the continuation after the transports
// are installed; it passes the job's result on.
package unified.vpn.sdk;

import tasks.BackgroundTask;

public class TransportsInstalledContinuation implements BackgroundTask.Continuation<Object, Object> {
    @Override
    public Object then(BackgroundTask<Object> task) throws Exception {
        if (task.getError() != null) {
            throw task.getError();
        }
        return task.getResult();
    }
}
