package tdg;

public interface PFJEditor {
}
