/*
 * Builds a new object on each get, choosing what to build by variant.
 */
package app.ads;

public final class ProviderFactory implements ValueFactory {
    public final int variant;
    public final ValueProvider firstProvider;
    public final ValueProvider secondProvider;

    @Override
    public final Object get() {
        // Variant 0 builds a SettingsTask from the first provider's AdSettings and the default
        // task runner, and ignores the second provider. Any other variant builds a
        // StringPairSignal from both providers' strings.
        if (this.variant == 0) {
            AdSettings settings = (AdSettings) this.firstProvider.get();
            TaskRunner runner = TaskRunners.DEFAULT;
            inject.Checks.checkNotNull(runner);
            return new SettingsTask(settings, runner);
        } else {
            return new StringPairSignal((String) this.firstProvider.get(), (String) this.secondProvider.get());
        }
    }

    /**
     * Both providers are queried on every get, never cached here.
     */
    public ProviderFactory(ValueProvider firstProvider, ValueProvider secondProvider, int variant) {
        this.variant = variant;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }
}
