package tdg.utilities;

public class FileUtilities {
}
