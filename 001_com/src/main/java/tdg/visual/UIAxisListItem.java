package tdg.visual;

public class UIAxisListItem {
}
