/*
 * Filter message of a match type (field 1), an expression (field 2), a case-sensitivity flag
 * (field 3) and a list of expressions (field 4), all read through ProtoMessage's numbered
 * accessors.
 */
package analytics.proto;

import java.util.List;

public final class StringFilter extends ProtoMessage {
    /**
     * Slot positions match the field numbers used below; field 4's slot is an array holding
     * String.class, the form the list fields take.
     */
    private static final Object[] FIELDS = {null, Integer.class, String.class, Boolean.class, new Class[]{String.class}};

    @Override
    protected Object[] fields() {
        return FIELDS;
    }

    /** The match type, numbered from 1 (UNKNOWN_MATCH_TYPE) to 7 (IN_LIST). */
    public boolean hasMatchType() {
        return has(1);
    }

    public int getMatchType() {
        return integer(1);
    }

    public boolean hasExpression() {
        return has(2);
    }

    public String getExpression() {
        return str(2);
    }

    public boolean hasCaseSensitive() {
        return has(3);
    }

    public boolean getCaseSensitive() {
        return bool(3);
    }

    public int getExpressionListCount() {
        return list(4).size();
    }

    public List getExpressionListList() {
        return list(4);
    }
}
