package com.valvovel.img.query.client.lib.awt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import org.junit.jupiter.api.Test;

/** The query client's menu bar menu: its menu listeners, which refresh the items' states. */
class WindowsCoolMenuTest {

    @Test
    void selectingAndDeselectingTheMenuTellsItsListenersOnce() {
        WindowsCoolMenu menu = new WindowsCoolMenu("File");
        List<String> events = new ArrayList<>();
        menu.addMenuListener(new MenuListener() {
            public void menuSelected(MenuEvent e) { events.add("selected"); }
            public void menuDeselected(MenuEvent e) { events.add("deselected"); }
            public void menuCanceled(MenuEvent e) { events.add("canceled"); }
        });
        menu.getModel().setSelected(true);
        menu.getModel().setSelected(false);
        assertEquals(List.of("selected", "deselected"), events);
    }
}
