package tdg;

public interface IData {
}
