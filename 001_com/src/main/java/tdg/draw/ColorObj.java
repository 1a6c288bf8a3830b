package tdg.draw;

public class ColorObj {
}
