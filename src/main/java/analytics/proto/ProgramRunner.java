package analytics.proto;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the EES program engine, which is not rebuilt: a runner of one EES program of a
 * remote config keeps the built-in functions that the program may call, registered by name before
 * the program is loaded, and the loaded program, and runs nothing.
 */
public final class ProgramRunner {
    private final Map<String, ProgramFunction> functions = new HashMap<>();
    /**
     * Set only when load succeeds.
     */
    private EesProgram program;

    public void addFunction(String name, ProgramFunction function) {
        // Adding a second function with the same name replaces the first.
        functions.put(name, function);
    }

    /** Loads the program; one without a program body has nothing to run and is refused. */
    public void load(EesProgram program) throws ProgramLoadException {
        // A null program throws NullPointerException here rather than ProgramLoadException.
        if (!program.hasProgram()) {
            throw new ProgramLoadException("EES program has no body");
        }
        this.program = program;
    }
}
