package com.valvovel.img.query.datadefinition;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.valvovel.img.xmlserializer.XMLNodeInfoDriver;
import com.valvovel.img.xmlserializer.XMLNodeInfoProviderNode;
import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import org.junit.jupiter.api.Test;
import org.xml.sax.InputSource;

class DataDefinitionXMLSerializerTest {
    private static DataDefinitionXMLSerializer serializer() {
        DataDefinitionXMLSerializer s = new DataDefinitionXMLSerializer();   // as its main sets it up
        s.setEasyReading(8);
        s.setSimpleString(true);
        s.setNoHierarchy(true);
        s.setSimpleCrVector(true);
        s.setDiversifiedField(true);
        s.registerPackageSerializeInterface(new DataDefinitionXMLPackageSerializeInterface());
        return s;
    }

    @Test
    void cubeDefinitionWrittenAndReadBack() throws Exception {
        CField field = new CField("_", ".", "a_field", FieldValueType.stringField, 0);
        CGroup group = new CGroup(field);
        CHierarchyLevel level = new CHierarchyLevel();
        level.setName("a_level");
        CHierarchy hierarchy = new CHierarchy();
        hierarchy.setName("a_hierarchy");
        hierarchy.addHierarchyLevel(level);
        hierarchy.addDateHierarchyOptions(DateHierarchyOptions.year);
        CDimension dimension = new CDimension();
        dimension.setName("a_dimension");
        dimension.addHierarchy(hierarchy);
        CMeasure measure = new CMeasure();
        measure.setName("a_measure");
        measure.setSummaryField(new CSummaryField(SummaryOperation.maximum, field, group));
        CCubeDefinition cube = new CCubeDefinition();
        cube.setName("test cube");
        cube.addDimension(dimension);
        cube.addMeasure(measure);

        StringWriter out = new StringWriter();
        serializer().serializeSingleton(cube, out);
        String xml = out.toString();
        CCubeDefinition back = (CCubeDefinition) serializer().deserializeSingletone(new XMLNodeInfoProviderNode(
                XMLNodeInfoDriver.StartDriving(new InputSource(new ByteArrayInputStream(xml.getBytes())))));

        assertEquals("test cube", back.getName());
        IHierarchy backHierarchy = back.getDimension(0).getHierarchy(0);
        assertEquals("a_level", backHierarchy.getHierarchyLevel(0).getName());
        assertEquals(hierarchy.getDateHierarchyOptions(), backHierarchy.getDateHierarchyOptions());
        CSummaryField summary = (CSummaryField) back.getMeasure(0).getSummaryField();
        assertSame(SummaryOperation.maximum, summary.getOperation());
        assertSame(summary.getSummarizedField(), summary.getGroup().getConditionField());
        assertEquals("a_field", summary.getSummarizedField().getName());
        StringWriter again = new StringWriter();
        serializer().serializeSingleton(back, again);
        assertEquals(xml, again.toString());
    }
}
