package tdg.draw;

public class BlackBoxObj {
}
