/*
 * Builder whose first change copies the shared default PropertyCriterion instance.
 */
package analytics.proto;

public final class PropertyCriterionBuilder extends MessageDescriptorBase {
    public PropertyCriterionBuilder() {
        super(PropertyCriterion.getDefaultInstance());
    }
}
