package stream;

/** A sink that gathers small writes in memory and hands them on in large blocks. */
public interface BufferedDataSink extends DataSink {
}
