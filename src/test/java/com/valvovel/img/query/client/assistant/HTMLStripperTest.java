package com.valvovel.img.query.client.assistant;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import org.junit.jupiter.api.Test;

class HTMLStripperTest {
    @Test
    void stripsTagsAndEntitiesAndBreaksLinesAtParagraphs() {
        String html = "<HTML><B>Sales</B>&nbsp;&amp;   costs<P>next &lt;line&gt;<BR>end</HTML>";
        assertEquals("Sales & costs\r\nnext <line>\r\nend",
                HTMLStripper.PlainTextFromHTMLStream(new ByteArrayInputStream(html.getBytes())));
    }

    @Test
    void keepsCharactersAboveLatin1() {
        assertEquals("\u03a9mega \u65e5\u672c", HTMLStripper.StripHTMLTags("<B>\u03a9mega</B>   \u65e5\u672c"));
    }
}
