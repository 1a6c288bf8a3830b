package tdg.draw;

public class DetRect {
}
