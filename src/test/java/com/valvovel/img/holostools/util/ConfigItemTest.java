package com.valvovel.img.holostools.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.jupiter.api.Test;

class ConfigItemTest {
    @Test
    void worksheetDefinitionReadsBackQuotesPathsAndNumbers() throws Exception {
        ConfigItem root = new ConfigItem("Worksheet");
        ConfigItem name = new ConfigItem("Name");
        name.addParameter(new ConfigItem.QuotedString("Q1 \"best\" C:\\temp\\new ! not a comment"));
        name.addParameter(Integer.valueOf(-12));
        name.addParameter(Double.valueOf(2.5));
        root.addItem(name);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("!!! banner comment !!!\n".getBytes());
        root.write(out);

        ConfigItem back = ConfigItem.parseDefinition(new ByteArrayInputStream(out.toByteArray()));
        ConfigItem backName = back.firstElement("Name");
        assertEquals("Worksheet", back.getName());
        assertEquals("Q1 \"best\" C:\\temp\\new ! not a comment", backName.getParameter(0));
        assertEquals(-12, backName.getParameter(1));
        assertEquals(2.5, backName.getParameter(2));
    }

    @Test
    void fractionWithoutLeadingZeroReadsAsNumber() throws Exception {
        ConfigItem back = ConfigItem.parseDefinition(new ByteArrayInputStream("Worksheet\nZoom .5\nEnd Worksheet\n".getBytes()));
        assertEquals(0.5, back.firstElement("Zoom").getParameter(0));
    }
}
