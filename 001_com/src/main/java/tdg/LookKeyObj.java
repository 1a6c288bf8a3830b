package tdg;

public class LookKeyObj {
}
