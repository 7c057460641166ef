/*
 * Number filter message whose fields 1 to 5 hold the comparison type, a match-as-float flag, and
 * either one comparison value or a min and max bound, all three kept as strings.
 */
package analytics.proto;

import java.util.List;

public final class NumberFilter extends ProtoMessage {
    /**
     * Index 0 is null because field numbers start at 1; each later entry is the value class of
     * that field.
     */
    private static final Object[] FIELDS = {null, Integer.class, Boolean.class, String.class, String.class, String.class};

    @Override
    protected Object[] fields() {
        return FIELDS;
    }

    /** The comparison type, numbered from 1 (UNKNOWN_COMPARISON_TYPE) to 5 (BETWEEN). */
    public boolean hasComparisonType() {
        return has(1);
    }

    public int getComparisonType() {
        // Reads 0 when unset, which lies outside the 1 to 5 range, so hasComparisonType tells a
        // missing type apart.
        return integer(1);
    }

    public boolean hasMatchAsFloat() {
        return has(2);
    }

    public boolean getMatchAsFloat() {
        return bool(2);
    }

    public boolean hasComparisonValue() {
        return has(3);
    }

    public String getComparisonValue() {
        return str(3);
    }

    public boolean hasMinComparisonValue() {
        return has(4);
    }

    public String getMinComparisonValue() {
        return str(4);
    }

    public boolean hasMaxComparisonValue() {
        return has(5);
    }

    public String getMaxComparisonValue() {
        return str(5);
    }
}
