// Stand-in of the host API: FileService.
package kd.bos.fileservice;

public class FileService {
}
