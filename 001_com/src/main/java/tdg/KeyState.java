package tdg;

public class KeyState {
}
