package tdg.draw;

public class FillGradientObj {
}
