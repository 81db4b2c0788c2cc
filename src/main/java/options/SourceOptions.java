package options;

/**
 * The options that go with a data source.
 */
public interface SourceOptions {
}
