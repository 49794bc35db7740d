package debug;

/** A named action that a screen offers in its debug menu. */
public abstract class DebugFunction {

    private final String name;

    public DebugFunction(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract String call() throws Exception;
}
