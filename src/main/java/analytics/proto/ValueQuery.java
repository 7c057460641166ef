package analytics.proto;

public interface ValueQuery {
    Object queryValue();
}
