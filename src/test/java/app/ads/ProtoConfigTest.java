package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ProtoConfigTest {

    @Test
    public void dispatchAnswersEachMethod() {
        ProtoConfig defaults = ProtoConfig.getDefaultInstance();
        assertEquals((byte) 1, defaults.dispatch(1, null));
        assertSame(defaults, ((MessageSchemaInfo) defaults.dispatch(3, null)).defaultInstance);
        assertNotSame(defaults, defaults.dispatch(LiteMessage.NEW_MUTABLE_INSTANCE, null));
        assertSame(defaults, defaults.dispatch(LiteMessage.GET_DEFAULT_INSTANCE, null));
        assertNull(defaults.dispatch(7, null));
        assertSame(defaults, LiteMessage.getDefault(ProtoConfig.class));

        ProtoBuilder builder = (ProtoBuilder) defaults.dispatch(LiteMessage.NEW_BUILDER, null);
        Object built = builder.build();
        assertTrue(built instanceof ProtoConfig);
        assertNotSame(defaults, built);
    }

    @Test
    public void noOpResolverSupportsNoClass() {
        NoOpResolver resolver = new NoOpResolver();
        assertFalse(resolver.supports(ProtoConfig.class));
        assertThrows(IllegalStateException.class, () -> resolver.resolve(ProtoConfig.class));
    }
}
