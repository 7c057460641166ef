/*
 * A class with no state; TaskRunners keeps one shared instance.
 */
package app.ads;

public class TaskRunner {
}
