/*
 * Reads a localized text file whole into a string, using the first existing file among one named
 * with the full default locale, one with only its language, and a fixed English file in the same
 * directory. Read errors are logged, and an empty or partial string is returned.
 */
package melderia.apps.fwu.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public class License {

    public static String getFullText(String base, String prefix) {
        StringBuffer buf = new StringBuffer();
        // For base docs, prefix license and locale de_DE, this is docs/license_de_DE.txt.
        String fname = base + "/" + prefix + "_" + Locale.getDefault().toString() + ".txt";
        File f = new File(fname);
        if (!f.exists()) {
            fname = base + "/" + prefix + "_" + Locale.getDefault().getLanguage() + ".txt";
            f = new File(fname);
            if ( !f.exists() ) {
                fname = base + "/license_en.txt";
                f = new File(fname);
            }
        }
        if (f.exists()) {
            try {
                char s[] = new char[128];
                InputStreamReader reader = new InputStreamReader(new FileInputStream(f));
                // read returns the number of chars filled, or -1 at end, so only that many are
                // appended.
                int bytes = reader.read(s);
                while (bytes > -1) {
                    buf.append(s, 0, bytes);
                    bytes = reader.read(s);
                }
            } catch (FileNotFoundException ex) {
                Logger.getLogger(License.class.getName()).log(Level.SEVERE, null, ex);
            } catch (IOException ex) {
                Logger.getLogger(License.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return buf.toString();
    }
}
