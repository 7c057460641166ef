package analytics.proto;

public final class ProgramActivity extends ProtoMessage {
    private static final Object[] FIELDS = {null, String.class};

    @Override
    protected Object[] fields() {
        return FIELDS;
    }

    public static ProgramActivity getDefaultInstance() {
        return defaultOf(ProgramActivity.class);
    }

    public String getActivityName() {
        return str(1);
    }
}
