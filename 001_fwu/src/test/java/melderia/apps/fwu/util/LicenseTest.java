/*
 * Checks which file License.getFullText reads from a directory for a name: under a German locale
 * it prefers name_de_DE.txt, then name_de.txt, then name_en.txt, and gives empty text when none of
 * them exists.
 */
package melderia.apps.fwu.util;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LicenseTest {
    /**
     * Captured at construction so the JVM-wide default locale is put back for the tests that
     * follow.
     */
    private final Locale mLocale = Locale.getDefault();

    @AfterEach
    void restoreLocale() {
        Locale.setDefault(mLocale);
    }

    @Test
    void picksLocaleThenLanguageThenEnglishFile(@TempDir Path home) throws Exception {
        Locale.setDefault(Locale.GERMANY);
        String base = home.toString();
        assertEquals("", License.getFullText(base, "license"));

        Files.write(home.resolve("license_en.txt"), "english".getBytes());
        assertEquals("english", License.getFullText(base, "license"));

        Files.write(home.resolve("license_de.txt"), "deutsch".getBytes());
        assertEquals("deutsch", License.getFullText(base, "license"));

        Files.write(home.resolve("license_de_DE.txt"), "deutsch (Deutschland)".getBytes());
        assertEquals("deutsch (Deutschland)", License.getFullText(base, "license"));
    }
}
