// Stand-in of the host API: DecodeFileFactory.
package kd.bos.fileservice.path;

public class DecodeFileFactory {
}
