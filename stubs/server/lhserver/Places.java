// Stand-in of the app's backend: the places table it shares with the map stand-in
// (stubs/android/com/baidu/mapapi/places.txt: name|address|city|latitude|longitude, more columns may follow).
package lhserver;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

final class Places {
    static final Path FILE = Path.of("stubs/android/com/baidu/mapapi/places.txt");

    private Places() {
    }

    /** Each row of the table split at '|'. */
    static List<String[]> rows() {
        List<String[]> rows = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(FILE)) {
                if (!line.isBlank()) {
                    rows.add(line.split("\\|"));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return rows;
    }

}
