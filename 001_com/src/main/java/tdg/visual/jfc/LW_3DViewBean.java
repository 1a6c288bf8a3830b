package tdg.visual.jfc;

public class LW_3DViewBean {
}
