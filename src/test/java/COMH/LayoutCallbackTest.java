/*
 * Checks that a LayoutCallback subclass built with versions 1 and 2 sees them as startVersion and
 * endVersion when migrate runs.
 */
package COMH;

import static org.junit.Assert.assertEquals;

import content.ContentView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LayoutCallbackTest {

    @Test
    public void migrateRunsTheStepBetweenItsVersions() {
        List<String> steps = new ArrayList<>();
        LayoutCallback migration = new LayoutCallback(1, 2) {
            @Override
            public void migrate(ContentView database) {
                steps.add(startVersion + "->" + endVersion);
            }
        };
        // An empty anonymous ContentView is enough, because the override never touches its
        // argument.
        migration.migrate(new ContentView() {});
        assertEquals(List.of("1->2"), steps);
    }
}
