package com.valvovel.img.occa.viewpoint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.jupiter.api.Test;

/** A viewpoint's dimension properties: one value per set type, several per added type, removal by identity. */
class DimensionPropertiesTest {
    @Test
    void propertiesAreKeptByTypeAndRemovedByIdentity() {
        DimensionProperties props = new DimensionProperties(null, null);
        props.set("sort", "ascending");
        props.set("sort", "descending");
        assertEquals("descending", props.get("sort"));
        assertNull(props.get("filter"));

        String first = new String("top 10");
        String equalButOther = new String("top 10");
        props.add("filter", first);
        props.add("filter", equalButOther);
        props.add("format", "#,##0");
        assertEquals(List.of("top 10", "top 10"), Collections.list(props.properties("filter")));
        assertEquals(4, Collections.list(props.properties(null)).size());
        assertEquals("format", props.getType("#,##0"));

        props.remove(first);
        List<Object> left = new ArrayList<>(Collections.list(props.properties("filter")));
        assertEquals(1, left.size());
        assertEquals(true, left.get(0) == equalButOther);
    }
}
