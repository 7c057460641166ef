package stream;

/** A source that reads ahead in large blocks and serves small reads from memory. */
public interface BufferedDataSource extends DataSource {
}
