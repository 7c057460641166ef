package COMH;

import static org.junit.Assert.assertEquals;

import content.ContentView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LayoutCallbackTest {

    @Test
    public void dispatchRunsTheStepBetweenItsVersions() {
        List<String> steps = new ArrayList<>();
        LayoutCallback migration = new LayoutCallback(1, 2) {
            @Override
            public void dispatch(ContentView contentView) {
                steps.add(sortKey + "->" + sortOrder);
            }
        };
        migration.dispatch(new ContentView() {});
        assertEquals(List.of("1->2"), steps);
    }
}
