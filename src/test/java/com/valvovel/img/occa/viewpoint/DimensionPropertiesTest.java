package com.valvovel.img.occa.viewpoint;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** A viewpoint copy (the worksheet opens on one) re-adds each property under the type getType finds for it. */
class DimensionPropertiesTest {
    @Test
    void aPropertysTypeIsFoundFromItsValue() {
        DimensionProperties props = new DimensionProperties(null, null);
        props.set("sort", "ascending");
        props.add("format", "#,##0");
        assertEquals("format", props.getType("#,##0"));
    }
}
