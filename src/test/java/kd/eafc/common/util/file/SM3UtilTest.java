/*
 * Checks that SM3Util's entry points agree on one digest. A string, a file holding the same UTF-8
 * bytes, and the raw bytes all give the same lower-case hex value, and a fixed Base64 string is
 * checked too. It also covers a file read over several buffers, and how null and missing inputs
 * fail.
 */
package kd.eafc.common.util.file;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SM3 digests of text, files and bytes, checked against the standard's example values. */
class SM3UtilTest {

    /**
     * Expected hex digest of the three bytes abc: 64 hex digits for the 256-bit result.
     */
    private static final String ABC = "66c7f0f462eeedd9d1f2d46bdc10e4e24167c4875cf2f7a2297da02b8f4ba8e0";

    @Test
    void textFileAndBytesGiveTheSameDigest(@TempDir Path dir) throws IOException {
        assertEquals(ABC, SM3Util.hash("abc"));
        assertEquals(ABC, SM3Util.sm3Hash("abc"));
        Path file = Files.write(dir.resolve("abc.txt"), "abc".getBytes(StandardCharsets.UTF_8));
        assertEquals(ABC, SM3Util.encryptFile(file.toFile()));
        assertEquals(ABC, HexUtil.encodeHexStr(SM3Util.doDigest("abc".getBytes(StandardCharsets.UTF_8))));
        assertEquals("Zsfw9GLu7dnR8tRr3BDk4kFnxIdc8veiKX2gK49LqOA=", SM3Util.doDigestToBase64Str("abc".getBytes(StandardCharsets.UTF_8)));
        // A file longer than the read buffer, and the 64-byte example of the standard.
        String abcd = new String(new char[16]).replace("\0", "abcd");
        // abcd holds the four-letter block 16 times, which is 64 characters; 1100 copies make a
        // 70,400-byte file, so encryptFile must carry its state across reads to equal hash of the
        // same text.
        Path longFile = Files.write(dir.resolve("long.txt"), new String(new char[1100]).replace("\0", abcd).getBytes(StandardCharsets.UTF_8));
        assertEquals(SM3Util.hash(new String(new char[1100]).replace("\0", abcd)), SM3Util.encryptFile(longFile.toFile()));
        assertEquals("debe9ff92275b8a138604889c18e5a4d6fdb70e5387e5765293dcba39c0c5732", SM3Util.sm3Hash(abcd));
    }

    @Test
    void emptyAndMissingInputs() {
        // doDigest accepts null and returns a digest, while sm3Hash rejects null with
        // IllegalArgumentException and a missing file surfaces as IOException.
        assertEquals("1ab21d8355cfa17f8e61194831e81a8f22bec8c728fefb747ed035eb5082aa2b", HexUtil.encodeHexStr(SM3Util.doDigest(null)));
        assertThrows(IllegalArgumentException.class, () -> SM3Util.sm3Hash(null));
        assertThrows(IOException.class, () -> SM3Util.encryptFile(new File("no/such/file")));
    }
}
