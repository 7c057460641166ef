/*
 * Contract for finishing a job, stopping one by start id, and handling intents.
 */
package app.analytics;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobHandler
{
    public abstract void finishJob(JobParameters jobParameters);

    public abstract boolean stopJob(int startId);

    public abstract void handleIntent(Intent intent);
}
