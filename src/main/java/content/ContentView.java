package content;

/** A database that a migration step works on. */
public interface ContentView {
}
