package tdg.draw;

public class Detectiv {
}
