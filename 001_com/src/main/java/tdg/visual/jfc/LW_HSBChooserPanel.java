package tdg.visual.jfc;

public class LW_HSBChooserPanel {
}
