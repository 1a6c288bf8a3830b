package com.valvovel.img.xmlserializer;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.xml.parser.Parser;
import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;
import org.junit.jupiter.api.Test;
import org.xml.sax.InputSource;

class XMLSerializerTest {
    public static class Item {
        public String m_name;
        public int m_count;
        public char m_mark;
        public double[] m_values;
        public Item m_next;
        public Vector m_list;
        public Hashtable m_map;
        public Date m_when;
    }

    private static XMLSerializer serializer() {
        XMLSerializer s = new XMLSerializer();     // the options the client's zipped settings files use
        s.setEasyReading(true);
        s.setSimpleString(true);
        s.setNoHierarchy(true);
        s.setDiversifiedField(true);
        s.setSpecialEmptyVector(true);
        return s;
    }

    private static String write(Object o) throws Exception {
        StringWriter w = new StringWriter();
        serializer().serializeSingleton(o, w);
        return w.toString();
    }

    @Test
    void writesObjectGraphAndReadsItBackThroughBothReaders() throws Exception {
        Item shared = new Item();
        shared.m_name = "shared <&> \"quoted\"";
        shared.m_list = new Vector();
        Item top = new Item();
        top.m_name = "top";
        top.m_count = -7;
        top.m_mark = '\'';
        top.m_values = new double[] {1.5, -2.0, 0.0};
        top.m_next = shared;
        top.m_list = new Vector();
        top.m_list.addElement(shared);
        top.m_list.addElement(null);
        top.m_list.addElement("x".repeat(60) + "]]>" + "y");
        top.m_list.addElement(Integer.valueOf(42));
        top.m_map = new Hashtable();
        top.m_map.put("k", shared);
        top.m_when = new Date(2001 - 1900, 4, 6, 7, 8, 9);
        String xml = write(top);

        XMLNode fromStream = new XMLNodeInfoProviderNode(
                XMLNodeInfoDriver.StartDriving(new InputSource(new ByteArrayInputStream(xml.getBytes()))));
        XMLNode fromTree = XMLParseTreeNode.CreateNode(new Parser("test").readStream(new ByteArrayInputStream(xml.getBytes())));
        for (XMLNode root : new XMLNode[] {fromStream, fromTree}) {
            Item back = (Item) serializer().deserializeSingletone(root);
            assertEquals("top", back.m_name);
            assertEquals(-7, back.m_count);
            assertEquals('\'', back.m_mark);
            assertArrayEquals(top.m_values, back.m_values);
            assertEquals(top.m_when, back.m_when);
            assertEquals(shared.m_name, back.m_next.m_name);
            assertSame(back.m_next, back.m_list.elementAt(0));
            assertSame(back.m_next, back.m_map.get("k"));
            assertEquals(top.m_list.subList(1, 4), back.m_list.subList(1, 4));
            assertEquals(xml, write(back));
        }
    }

    @Test
    void textOutsideAsciiSurvivesItsAsciiDocument() throws Exception {
        Item item = new Item();
        item.m_name = "M\u00fcller";
        item.m_mark = '\u00e9';
        item.m_list = new Vector();
        item.m_list.addElement("Umsatz \u00d6sterreich \u65e5\u672c ".repeat(4));
        byte[] ascii = write(item).getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        Item back = (Item) serializer().deserializeSingletone(new XMLNodeInfoProviderNode(
                XMLNodeInfoDriver.StartDriving(new InputSource(new ByteArrayInputStream(ascii)))));
        assertEquals(item.m_name, back.m_name);
        assertEquals(item.m_mark, back.m_mark);
        assertEquals(item.m_list, back.m_list);
    }

    @Test
    void refusesAnotherDocumentType() {
        String xml = "<?xml version=\"1.0\"?><other><value/></other>";
        XMLNode root = new XMLNodeInfoProviderNode(
                XMLNodeInfoDriver.StartDriving(new InputSource(new ByteArrayInputStream(xml.getBytes()))));
        assertThrows(XMLDeserializeException.class, () -> serializer().deserializeSingletone(root));
    }
}
